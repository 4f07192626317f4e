package app.audio;

import android.media.MediaPlayer;

import logging.WillLogger;

public class AudioPlayer {
	public MediaPlayer audioInfoPlayer;

	/**
	 * Once released, repeated calls do nothing. If stop() throws, release is skipped and the
	 * reference stays set.
	 */
	public void stopPlay() {
		if (audioInfoPlayer != null) {
			WillLogger.debug("WbAudioPlayer", "stopPlay");
			try {
				audioInfoPlayer.stop();
				audioInfoPlayer.release();
				audioInfoPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public interface PlayerCallback {
		void onPlayError(String errorTitle, String errorDetail);

		void onPrepareError(String errorTitle, String errorDetail);
	}
}
