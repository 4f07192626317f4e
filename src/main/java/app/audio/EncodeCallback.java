package app.audio;

import app.record.VideoStateCallback;

import threads.ThreadPools;

/**
 * Holds the recorder and the state listener for a pool task whose result is a Boolean.
 */
public class EncodeCallback implements ThreadPools.TaskCallback<Boolean> {
	public final VideoStateCallback listener;
	public final WillRecorder recorder;

	public EncodeCallback(WillRecorder recorder, VideoStateCallback encodeListener) {
		this.recorder = recorder;
		listener = encodeListener;
	}

	/**
	 * Preview frames go to the encoder from the moment it has started.
	 */
	@Override
	public void onResult(Boolean started) {
		recorder.videoRecording = Boolean.TRUE.equals(started);
	}
}
