/*
 * Updates a VolumeDetector from the recorder's latest level and decides when the answer ends. A
 * run does nothing unless detection is on and the detector exists, is active and is not yet
 * finished.
 */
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
            detector.voiceHeard = true;
            detector.lastVoiceTime = now;
            detector.count++;
        }
        // silenceOver stays false until some voice has been heard, so leading silence never ends
        // an answer.
        boolean silenceOver = detector.voiceHeard && now - detector.lastVoiceTime >= detector.silenceDuration;
        boolean timeUp = now - detector.startTime >= detector.timeout;
        // Example: with endOnSilence, silenceDuration 1500 and the last voice at 10000 ms, a run
        // at 11500 finishes with 1. A read-aloud detector finishes at its timeout with 1 if voice
        // was ever heard, else 0.
        if ((detector.endOnSilence && silenceOver) || (timeUp && (detector.voiceHeard || !detector.endOnSilence))) {
            detector.onDetectFinished(detector.voiceHeard ? 1 : 0);
        }
    }
}
