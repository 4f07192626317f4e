/*
 * Listener for the text drop animation that starts the answer phase once the animation ends
 * without being cancelled. For willType "3" it reports the read step, starts video recording,
 * starts audio recording with a timeout based on text length, and starts text scrolling. For other
 * types it raises the volume if needed and replaces any previous MediaPlayer on the shared
 * AudioPlayer with a new one wired to AudioPlayCallback. It then loads the Base64 question audio,
 * starts playback and starts video recording.
 */
package app.melratro.ui;

import android.animation.Animator;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.audio.AudioCompletionListener;
import app.audio.AudioErrorListener;
import app.audio.AudioPlayer;
import common.EventReporter;
import logging.WillLogger;

/**
 * 文字出现动画监听
 */
public class DropAnimListener implements Animator.AnimatorListener{


    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so this flag is what stops a
     * cancelled animation from starting recording or playback.
     */
    public boolean canceled;
    public final WillFragment fragment;

    public DropAnimListener(WillFragment will){
        fragment = will;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        WillLogger.debug("MelraTroFragment","drop animator end!");
        if (!canceled){
            if ("3".equals(fragment.willType)){
                // 上报事件并回调当前步骤
                EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_read_enter", null,null);
                if (fragment.stepCallback != null) {
                    fragment.stepCallback.onStepStart(3, null);
                }
                // 开始录像
                fragment.startVideoRecord();
                // Read timeout in ms; e.g. 30 characters at speed 5.0 gives 6000 plus readExtraTime.
                long readTimeout = (long) (fragment.willText.length()/fragment.readSpeed*1000.0F+fragment.readExtraTime);
                WillLogger.debug("MelraTroFragment", "read timeout =" + readTimeout);
                //录音，等待用户朗读结束
                fragment.startAudioRecording(readTimeout,false);
                //开启文字滚动
                fragment.startScrollText();
            } else {
                // 开始播放音频
                WillLogger.info("MelraTroFragment", "startPlayAudioInfo");

                // Raises the volume to playVolume only when it is lower; a louder setting is left
                // as it is.
                fragment.volume = fragment.volumeObserver.getVolumePercent();
                WillLogger.debug("MelraTroFragment", "curVolume =" + fragment.volume);
                // The level read before any change stays in fragment.volume.
                if (fragment.volume < fragment.playVolume) {
                    fragment.volumeObserver.setVolumePercent(fragment.playVolume);
                } else {
                    WillLogger.info("MelraTroFragment", "current volume is satisfied,no need change.");
                }

                // -1 means no stream type is set, so MediaPlayer keeps its default; with a headset
                // the voice-call stream is used.
                int audioStream = -1;
                if (fragment.isHeadset){
                    audioStream = AudioManager.STREAM_VOICE_CALL;
                }
                // 播放问题音频
                AudioPlayer player = fragment.audioPlayer;
                AudioPlayCallback playCallback = new AudioPlayCallback(fragment);
                // A player left from an earlier run is stopped if playing and then released;
                // failures here are only printed, and the new player below overwrites the
                // reference either way.
                if (player.audioInfoPlayer != null) {
                    WillLogger.warn("WbAudioPlayer", "audioInfoPlayer already exist!");
                    boolean playing = player.audioInfoPlayer.isPlaying();
                    try {
                        if (playing) {
                            WillLogger.warn("WbAudioPlayer", "audioInfoPlayer is already playing");
                            player.audioInfoPlayer.stop();
                        }
                        player.audioInfoPlayer.release();
                        player.audioInfoPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WillLogger.debug("WbAudioPlayer", "init audioInfoPlayer:" + audioStream);
                // Stream type and listeners are set while the new player is idle, because
                // setAudioStreamType must come before prepare in playAudio.
                player.audioInfoPlayer = new MediaPlayer();
                player.audioInfoPlayer.setOnErrorListener(new AudioErrorListener(player, playCallback));
                player.audioInfoPlayer.setOnCompletionListener(new AudioCompletionListener(player, playCallback));
                if (audioStream >= 0) {
                    player.audioInfoPlayer.setAudioStreamType(audioStream);
                }
                player.audioInfoPlayer.setLooping(false);
                // playAudio reports its own failures through playCallback, but startVideoRecord
                // below runs whether or not playback started.
                playAudio(player, fragment.willAudio, playCallback);
                // 音频准备后，开始录屏
                fragment.startVideoRecord();
            }

        }
    }

    /**
     * 将Base64音频写入临时文件，加载并开始播放
     */
    private void playAudio(AudioPlayer player, String audio, AudioPlayCallback playCallback) {
        // MediaPlayer cannot read the Base64 data directly, so it is written to a temp file that
        // is deleted, with its stream closed, once the player holds the data source.
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below reports as a setDataSource error.
            byte[] audioData = Base64.decode(audio, Base64.NO_WRAP);
            File file = File.createTempFile("question", ".wav");
            // Also marked for deletion at exit in case a step throws before the explicit delete.
            file.deleteOnExit();
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(audioData);
            outputStream.close();
            FileInputStream inputStream = new FileInputStream(file);
            try {
                player.audioInfoPlayer.setDataSource(inputStream.getFD());
            } finally {
                inputStream.close();
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WillLogger.error("WbAudioPlayer", "audioInfoPlayer source error:" + e.getMessage());
            // Each stage returns on failure, so prepare and start never run on a player that
            // failed the step before; the stage name becomes the error title.
            playCallback.onPrepareError("setDataSource error", e.toString());
            return;
        }
        try {
            player.audioInfoPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            playCallback.onPrepareError("prepare error", e.toString());
            return;
        }
        int duration = player.audioInfoPlayer.getDuration();
        WillLogger.debug("MelraTroFragment", "audio prepared:" + duration);
        // Read after the synchronous prepare() returns; MediaPlayer gives milliseconds, or -1 if
        // unknown.
        fragment.totalDuration = duration;
        try {
            player.audioInfoPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            playCallback.onPlayError("start play error", e.toString());
            return;
        }
        WillLogger.info("MelraTroFragment", "onStartPlay");
        EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_play_enter", null, null);
        // Scrolling begins only after start() succeeded.
        fragment.startScrollText();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        WillLogger.debug("MelraTroFragment","drop animator cancel!");
        canceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
