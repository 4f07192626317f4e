package app.audio;

import android.media.MediaPlayer;

import logging.WillLogger;

/**
 * Reports the error as "what,extra" and then releases the player.
 */
public class AudioErrorListener implements MediaPlayer.OnErrorListener {
	public final AudioPlayer player;
	public final AudioPlayer.PlayerCallback callback;

	public AudioErrorListener(AudioPlayer audioPlayer, AudioPlayer.PlayerCallback playerCallback) {
		player = audioPlayer;
		callback = playerCallback;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
		WillLogger.error("WbAudioPlayer", "audioInfoPlayer error:" + i + "," + i2);
		callback.onPlayError("play error", i + "," + i2);
		player.stopPlay();
		// Returning true marks the error handled, so MediaPlayer does not also call the completion
		// listener.
		return true;
	}
}
