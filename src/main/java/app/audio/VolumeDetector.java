/*
 * Closes a voice answer and passes it on, but only on the first call to onDetectFinished.
 * Finishing stops video recording and audio capture, then wraps the captured PCM as a WAV and
 * Base64-encodes it. An empty result reports an error. Otherwise the audio goes straight to the
 * result callback or to an ASR request, depending on willType and how many answers remain.
 */
package app.audio;

import android.text.TextUtils;
import android.util.Base64;

import app.melratro.ui.HideProgressTask;
import app.melratro.ui.ResultCallbackTask;
import app.melratro.ui.ShowAsrWaitTask;
import app.melratro.ui.VideoCancelCallback;
import app.melratro.ui.WillFragment;

import api.WillCallback;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c;

import face.asr.AsrRequester;

import java.io.ByteArrayOutputStream;

import common.EventReporter;

import logging.WillLogger;

import app.record.AudioRecorder;

import threads.ThreadPools;

import app.util.ThreadHelper;

public class VolumeDetector {
	public DetectListener listener;
	public boolean active = true;
	public boolean enabled = true;
	public boolean voiceHeard = false;
	// 是否检测结束
	public boolean finished = false;
	public int result = 0;
	public long startTime;
	public long lastVoiceTime;
	public int state;
	public int count;
	public double threshold;
	public long timeout;
	public long silenceDuration;
	public boolean endOnSilence;

	/**
	 * Stores the detection settings; the listener is later cast to
	 * WillRecorder.RecordDetectListener to reach the owning recorder.
	 */
	public VolumeDetector(double threshold, long timeout, long silenceDuration, boolean endOnSilence, DetectListener detectListener) {
		this.threshold = threshold;
		this.timeout = timeout;
		this.silenceDuration = silenceDuration;
		this.endOnSilence = endOnSilence;
		listener = detectListener;
	}

	public void onDetectFinished(int result) {
		// Only the first call does any work; later calls just log a warning, so the recording is
		// closed and reported at most once.
		if (!finished) {
			WillLogger.info("VolumeDetector", "detect finish:" + result);
			finished = true;
			this.result = result;
			DetectListener callback = listener;
			if (callback != null) {
				WillRecorder owner = ((WillRecorder.RecordDetectListener) callback).owner;
				// The owner's detector is reset to count 0, state 0 and active, and is marked
				// finished, so a later finish call on it is also ignored.
				VolumeDetector detector = owner.volumeDetector;
				detector.finished = true;
				detector.count = 0;
				detector.active = true;
				detector.state = 0;
				// The owner's record callback must be the WillFragment whose flags, recorder and
				// callbacks are used below.
				WillFragment fragment = (WillFragment) owner.recordCallback;
				WillLogger.debug("MelraTroFragment", "onVadFinished:" + result);
				EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_record_answer_end", null, null);
				if (fragment.recordVideo) {
					WillRecorder videoRecorder = fragment.recorder;
					WillLogger.info("WbVideoAudioRecorder", "stopRecordVideo");
					// videoRecording is cleared first, then VideoStopTask is queued on the shared
					// executor so the stop runs off this thread.
					videoRecorder.videoRecording = false;
					ThreadPools.executor.submit(new VideoStopTask(videoRecorder));
				}
				WillRecorder answerRecorder = fragment.recorder;
				answerRecorder.audioRecording = false;
				answerRecorder.audioDetecting = false;
				c encoder = answerRecorder.encoder;
				if (encoder != null) {
					WillLogger.info("WillVideoEncoder", "stopAudioRecord");
					encoder.a = null;
					encoder.B = true;
				}
				AudioRecorder pcmRecorder = answerRecorder.audioRecorder;
				// Stays empty when there is no recorder, when its stream is already gone or when
				// the header step throws, and each of these leads to the error below.
				String audio = "";
				if (pcmRecorder != null) {
					ByteArrayOutputStream stream = pcmRecorder.outputStream;
					if (stream == null) {
						WillLogger.error("PcmAudioDataCallback", "fos already finished!");
					} else {
						byte[] pcm = stream.toByteArray();
						int length = pcm.length;
						// 44-byte WAV header followed by the PCM data
						int totalLength = length + 44;
						byte[] wav = new byte[totalLength];
						boolean encoded = true;
						if (pcmRecorder.writeHeader) {
							try {
								// The header is copied first and the PCM placed right after it, at
								// offset header.length; e.g. 32000 PCM bytes give a 32044-byte
								// array.
								byte[] header = pcmRecorder.getWavHeader(length, totalLength, 16000, 1, 4000);
								System.arraycopy(header, 0, wav, 0, header.length);
								System.arraycopy(pcm, 0, wav, header.length, pcm.length);
							} catch (Exception e) {
								e.printStackTrace();
								encoded = false;
							}
						} else {
							// Without writeHeader the raw PCM is encoded as it is.
							wav = pcm;
						}
						if (encoded) {
							audio = Base64.encodeToString(wav, Base64.NO_WRAP);
						}
					}
				}
				// An empty recording reports error 41101 and ends the flow here.
				if (TextUtils.isEmpty(audio)) {
					WillLogger.error("MelraTroFragment", "record failed!");
					EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_record_answer_failed", null, null);
					if (fragment.callback != null) {
						WbFaceInnerError error = new WbFaceInnerError();
						error.a = "WBFaceErrorDomainNativeProcess";
						error.b = "41101";
						error.c = "音频录制中出错";
						error.d = "音频录制中出错";
						fragment.callback.onError(error);
					}
					return;
				}
				WillLogger.debug("MelraTroFragment", "audio len=" + audio.length());
				if ("3".equals(fragment.willType)) {
					ThreadHelper.runOnUiThread(new HideProgressTask(fragment));
					String index = String.valueOf(fragment.willIndex);
					ThreadHelper.runOnUiThread(new ResultCallbackTask(fragment, "0", index, audio));
				} else if (fragment.willIndex < fragment.willCount) {
					WillLogger.debug("MelraTroFragment", "startWillAsr");
					ThreadHelper.runOnUiThread(new ShowAsrWaitTask(fragment));
					WillCallback willCallback = fragment.callback;
					if (willCallback != null) {
						willCallback.onAsrStart();
					}
					// The new requester is kept on the fragment, and its results go to a
					// VideoCancelCallback for this answer's index.
					String index = String.valueOf(fragment.willIndex);
					(fragment.asrRequester = new AsrRequester(fragment.asrRetry)).requestAsr(fragment.appContext, fragment.asrType, audio, index, new VideoCancelCallback(fragment, index));
				} else {
					WillLogger.debug("MelraTroFragment", "last asr");
					ThreadHelper.runOnUiThread(new HideProgressTask(fragment));
					String index = String.valueOf(fragment.willIndex);
					ThreadHelper.runOnUiThread(new ResultCallbackTask(fragment, "0", index, audio));
				}
				// Cleared only on the success path; after the early return above the listener
				// stays set, though finished already blocks a second run.
				listener = null;
			}
		} else {
			WillLogger.warn("VolumeDetector", "already finish detect!");
		}
	}

	public interface DetectListener {
	}
}
