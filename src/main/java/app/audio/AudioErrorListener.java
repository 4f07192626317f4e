/*
 * Reports MediaPlayer errors to the player callback as "what,extra" and then releases the player.
 */
package app.audio;

import android.media.MediaPlayer;

import logging.WillLogger;

public class AudioErrorListener implements MediaPlayer.OnErrorListener {
	public final AudioPlayer player;
	public final AudioPlayer.PlayerCallback callback;

	public AudioErrorListener(AudioPlayer audioPlayer, AudioPlayer.PlayerCallback playerCallback) {
		player = audioPlayer;
		callback = playerCallback;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		WillLogger.error("WbAudioPlayer", "audioInfoPlayer error:" + what + "," + extra);
		callback.onPlayError("play error", what + "," + extra);
		player.stopPlay();
		// Returning true marks the error as handled, so MediaPlayer does not also call its
		// completion listener.
		return true;
	}
}
