package app.record;

import android.media.MediaRecorder;

/**
 * Settings of one will recording: preview size and frame buffer, video bitrate and orientation,
 * and the microphone source.
 */
public class RecordConfig {
    public int width = 640;
    public int height = 480;
    public int bufferSize = (int) (640 * 480 * 2.1f);
    public int frameRate = 25;
    public int bitrate = 1000 * 1000;
    public int rotation;
    public int orientation;
    public int audioSource = MediaRecorder.AudioSource.MIC;
}
