package app.audio;

import android.media.MediaPlayer;

import logging.WillLogger;

public class AudioPlayer {
	public MediaPlayer audioInfoPlayer;

	/**
	 * Once released, repeated calls do nothing. The player is released even if stop() throws.
	 */
	public void stopPlay() {
		if (audioInfoPlayer != null) {
			WillLogger.debug("WbAudioPlayer", "stopPlay");
			try {
				audioInfoPlayer.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				audioInfoPlayer.release();
				audioInfoPlayer = null;
			}
		}
	}

	public interface PlayerCallback {
		void onPlayError(String errorTitle, String errorDetail);

		void onPrepareError(String errorTitle, String errorDetail);
	}
}
