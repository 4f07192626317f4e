/*
 * Moves the will flow to its answer step once a MediaPlayer prompt finishes playing. The step
 * depends on the fragment's willType. For "0" it starts step 0, shows the answer tip and a reset
 * wave, arms a mute timer and starts audio recording. For "1" it starts the upload. For "2" it
 * installs a nod listener and plays the nod animation.
 */
package app.audio;

import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.view.View;

import app.melratro.ui.ActDetectListener;
import app.melratro.ui.AudioPlayCallback;
import app.melratro.ui.MuteTimeoutTimer;
import app.melratro.ui.WillFragment;

import api.WillStepCallback;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import logging.WillLogger;

import wbcf.resources.Drawable;

public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
	public final AudioPlayer player;
	public final AudioPlayer.PlayerCallback callback;

	public AudioCompletionListener(AudioPlayer audioPlayer, AudioPlayer.PlayerCallback callback) {
		player = audioPlayer;
		this.callback = callback;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		WillLogger.debug("WbAudioPlayer", "audioInfoPlayer play end!");
		// The stored callback must be an AudioPlayCallback, whose fragment drives every step here;
		// any other PlayerCallback makes this cast throw.
		AudioPlayCallback playCallback = (AudioPlayCallback) callback;
		WillLogger.info("MelraTroFragment", "onPlayFinish");
		WillFragment.setScrollingFlag(playCallback.fragment, false);
		playCallback.fragment.expressTv.setHorizontalScrollBarEnabled(true);
		WillFragment fragment = playCallback.fragment;
		// Restores the stream volume to the fragment's saved volume percent now that the prompt
		// has finished.
		fragment.volumeObserver.setVolumePercent(fragment.volume);
		if ("0".equals(fragment.willType)) { // 语音问答
			WillLogger.info("MelraTroFragment", "startDetectAnswerAndUpload");
			WillStepCallback stepCallback = fragment.stepCallback;
			if (stepCallback != null) {
				stepCallback.onStepStart(0, null);
			}
			fragment.faceView.setTipText(fragment.uiTips.kyc_will_answer_question);
			((Animatable) fragment.playingImage.getDrawable()).stop();
			fragment.playingImage.setVisibility(View.GONE);
			fragment.detectWave.setVisibility(View.VISIBLE);
			WaveView waveView = fragment.detectWave;
			// Holds the wave view's lock while it is reset, then redraws it with postInvalidate,
			// which may be called from any thread.
			synchronized (waveView) {
				waveView.e.clear();
				waveView.b(waveView.g, waveView.d);
				waveView.postInvalidate();
			}
			// An existing timer is kept; otherwise one is built from answerTimeout and half of it,
			// e.g. 10000 gives (10000, 5000).
			if (fragment.muteTimer == null) {
				long answerTime = fragment.answerTimeout;
				fragment.muteTimer = new MuteTimeoutTimer(fragment, answerTime, answerTime / 2L).start();
			}
			fragment.startAudioRecording(fragment.answerTimeout, true);
		} else if ("1".equals(fragment.willType)) {
			WillFragment.startUpload(fragment);
		} else if ("2".equals(fragment.willType)) { // 点头验证
			WillLogger.info("MelraTroFragment", "startWillNod");
			// The same listener becomes the fragment's tipsListener and is passed to the step
			// callback for step 2.
			ActDetectListener nodListener = new ActDetectListener(fragment);
			fragment.tipsListener = nodListener;
			WillStepCallback stepCallback = fragment.stepCallback;
			if (stepCallback != null) {
				stepCallback.onStepStart(2, nodListener);
			}
			fragment.faceView.setTipText(fragment.uiTips.kyc_will_answer_nod);
			((Animatable) fragment.playingImage.getDrawable()).stop();
			fragment.playingImage.setImageResource(Drawable.wbcf_will_nod_ani);
			((Animatable) fragment.playingImage.getDrawable()).start();
			fragment.showAnswerProgress(fragment.answerTimeout);
		}
		// Runs after every branch, including an unmatched willType, so the MediaPlayer is released
		// once playback completes.
		player.stopPlay();
	}
}
