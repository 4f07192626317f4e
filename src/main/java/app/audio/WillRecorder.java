package app.audio;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c;

import java.io.File;

import app.record.AudioRecorder;
import app.record.RecordConfig;
import app.record.WillRecordCallback;

/**
 * The will page's recording state: the microphone and video encoder, the answer's PCM, the level
 * of the latest microphone read and the detector that decides when the answer is over.
 */
public class WillRecorder {
    public RecordConfig config = new RecordConfig();
    public c encoder;
    public AudioRecorder audioRecorder;
    public VolumeDetector volumeDetector;
    public WillRecordCallback recordCallback;
    public String videoPath;
    public volatile boolean videoRecording;
    public volatile boolean audioRecording;
    public volatile boolean audioDetecting;
    /** level of the latest microphone read, in dB (0 silence, about 90 full scale) */
    public volatile double audioLevel;

    public final VolumeDetector.DetectListener volumeListener = new RecordDetectListener(this);

    public final c.AudioDataListener audioDataListener = new c.AudioDataListener() {
        @Override
        public void onAudioData(byte[] pcm, int length) {
            double sum = 0;
            for (int i = 0; i + 1 < length; i += 2) {
                short sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += sample * (double) sample;
            }
            audioLevel = 10 * Math.log10(1 + sum / Math.max(1, length / 2));
            AudioRecorder recorder = audioRecorder;
            if (audioRecording && recorder != null && recorder.outputStream != null) {
                recorder.outputStream.write(pcm, 0, length);
            }
        }
    };

    public void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Ends the answer: no more PCM is kept, the detector stops and the microphone is closed.
     */
    public void stopRecord() {
        audioRecording = false;
        audioDetecting = false;
        c encoder = this.encoder;
        if (encoder != null) {
            encoder.a = null;
            encoder.B = true;
        }
    }

    /**
     * Ends everything when the page goes: the answer, the microphone and the video.
     */
    public void release() {
        stopRecord();
        videoRecording = false;
        c encoder = this.encoder;
        if (encoder != null) {
            encoder.stopVideo();
        }
        this.encoder = null;
    }

    /**
     * Hands the detector's end of the answer to the recorder that owns it.
     */
    public static class RecordDetectListener implements VolumeDetector.DetectListener {
        public final WillRecorder owner;

        public RecordDetectListener(WillRecorder owner) {
            this.owner = owner;
        }
    }
}
