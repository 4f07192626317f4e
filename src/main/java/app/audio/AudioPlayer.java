package app.audio;

import android.media.MediaPlayer;

import logging.WillLogger;

public class AudioPlayer {
	public MediaPlayer mediaPlayer;

	/**
	 * Once released, repeated calls do nothing. If stop() throws, release is skipped and the
	 * reference stays set.
	 */
	public void stopPlay() {
		if (mediaPlayer != null) {
			WillLogger.debug("WbAudioPlayer", "stopPlay");
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public interface PlayerCallback {
	}
}
