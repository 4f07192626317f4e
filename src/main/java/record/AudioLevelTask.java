package record;

import app.audio.VolumeDetector;
import app.audio.WillRecorder;

/**
 * Run for each preview frame while an answer is recorded: checks the microphone's level against
 * the detector and ends the answer when it is over. A detector that ends on silence (type 0
 * answers) finishes once the voice has been silent for its silence time; a read-aloud detector
 * runs to its time limit. A silent type 0 answer is left to the page's mute timer.
 */
public class AudioLevelTask implements Runnable {
    public final WillRecorder recorder;

    public AudioLevelTask(WillRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        VolumeDetector detector = recorder.volumeDetector;
        if (!recorder.audioDetecting || detector == null || detector.finished || !detector.active) {
            return;
        }
        long now = System.currentTimeMillis();
        if (detector.enabled && recorder.audioLevel >= detector.threshold) {
            // voice heard
            detector.recording = true;
            detector.timestamp = now;
            detector.count++;
        }
        boolean silenceOver = detector.recording && now - detector.timestamp >= detector.durationMs;
        boolean timeUp = now - detector.startTime >= detector.startTime2;
        if ((detector.recordingOff && silenceOver) || (timeUp && (detector.recording || !detector.recordingOff))) {
            detector.onDetectFinished(detector.recording ? 1 : 0);
        }
    }
}
