/*
 * Reads and sets the music stream volume as a fraction of its maximum. Its VolumeChangeReceiver
 * watches volume-change broadcasts for a given stream and passes the new level to the WillFragment
 * registered as callback for its low-volume exit check.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.melratro.ui.WillFragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import java.lang.ref.WeakReference;

import logging.WillLogger;

public class VolumeController {
	private static final String TAG = "VolumeChangeObserver";

	public Context context;
	public VolumeChangeReceiver receiver;
	public VolumeCallback callback;
	public AudioManager audioManager;
	/**
	 * The stream queried and set by both volume methods; it defaults to the music stream.
	 */
	public int streamType = AudioManager.STREAM_MUSIC;
	public boolean registered = false;

	public VolumeController(Context context) {
		this.context = context;
		this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	}

	public float getVolumePercent() {
		if (audioManager == null) {
			WillLogger.error(TAG, "getCurrentMusicVolume:mAudioManager is null!");
			return 0;
		}
		// 15 stays as the maximum only if the AudioManager call throws.
		int streamMaxVolume = 15;
		int current = 0;
		try {
			streamMaxVolume = audioManager.getStreamMaxVolume(streamType);
			current = audioManager.getStreamVolume(streamType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WillLogger.debug(TAG, "cur=" + current + ",max=" + streamMaxVolume);
		// Rounded to one decimal: cur=7, max=15 gives 0.467, intValue 5, result 0.5. A null
		// AudioManager returns 0 without any query.
		float percent = 1.0f * current / streamMaxVolume;
		int intValue = Math.round(percent * 10);
		float result = intValue / 10.0f;
		WillLogger.debug(TAG, "percent=" + percent + ";intValue=" + intValue + ";result=" + result);
		return result;
	}

	public boolean setVolumePercent(float percent) {
		WillLogger.info(TAG, "set Volume percent:" + percent);
		int streamMaxVolume = 15;
		try {
			streamMaxVolume = audioManager.getStreamMaxVolume(streamType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Truncates toward zero: 0.5 of 15 gives volume 7, not 8.
		int volume = (int) (streamMaxVolume * percent);
		WillLogger.info(TAG, "max=" + streamMaxVolume + ",set Volume=" + volume);
		try {
			// Flag 0 changes the volume without showing the system volume UI or playing a sound.
			audioManager.setStreamVolume(streamType, volume, 0);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned only when setStreamVolume throws.
		return false;
	}

	public static class VolumeChangeReceiver extends BroadcastReceiver {

		/**
		 * Held weakly so the receiver does not keep the controller alive; once it is collected,
		 * broadcasts are ignored.
		 */
		public WeakReference<VolumeController> controllerRef;

		public int streamType;

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
				// Broadcasts for other streams, or without the stream-type extra (read as -1), are
				// ignored.
				if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == streamType) {
					VolumeController controller = controllerRef.get();
					if (controller != null) {
						VolumeCallback callback = controller.callback;
						if (callback != null) {
							float percent = controller.getVolumePercent();
							if (percent >= 0) {
								// The callback must be a WillFragment, and the check runs only
								// while the fragment does not need audio.
								WillFragment fragment = (WillFragment) callback;
								if (!fragment.needAudio) {
									WillLogger.debug("MelraTroFragment", "check play audio Volume:" + percent);
									// While the fragment's scrolling flag is set, a volume at or
									// below lowVolume ends the flow as a user exit.
									if (fragment.isScrolling && percent <= fragment.lowVolume) {
										WillLogger.error("MelraTroFragment", "lower than threshold!");
										if (fragment.callback != null) {
											WbFaceInnerError error = new WbFaceInnerError();
											error.a = "WBFaceErrorDomainNativeProcess";
											error.b = "41106";
											error.c = "播报音量太低，用户主动退出";
											error.d = "播报音量太低，用户主动退出";
											fragment.callback.onUserExit(error);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		public VolumeChangeReceiver(VolumeController controller, int streamType) {
			controllerRef = new WeakReference<>(controller);
			this.streamType = streamType;
		}
	}

	public interface VolumeCallback {
	}
}
