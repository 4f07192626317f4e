package app.audio;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c;

import logging.WillLogger;

/**
 * Ends the video on the pool: the encoder writes out what it has and closes the file.
 */
public class VideoStopTask implements Runnable {
    public final WillRecorder recorder;

    public VideoStopTask(WillRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        c encoder = recorder.encoder;
        WillLogger.i("WillVideoEncoder", "stopVideo:" + recorder.videoPath);
        if (encoder != null) {
            encoder.stopVideo();
        }
    }
}
