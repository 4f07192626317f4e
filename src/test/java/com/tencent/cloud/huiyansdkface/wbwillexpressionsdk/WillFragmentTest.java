/*
 * Runs WbMelraTroImpl.startWill inside a FaceViewFragment on a Robolectric activity and feeds it a
 * blank preview frame until the WillCallback reports. The step listener passed to startWill plays
 * the user. At step 3 it sets WillTestSupport.speakingUntil 800 ms ahead, at step 2 it answers the
 * nod detector after 300 ms, and showTipAnimation finishes at once and answers the second nod.
 * Outcomes and steps land in fields for the asserts.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import api.WbMelraTro;
import api.WillCallback;
import app.audio.AudioPlayer;
import app.melratro.FaceViewFragment;
import app.melratro.ui.WillFragment;
import callbacks.AnimationFinishCallback;
import callbacks.TipsCallback;
import wbcf.resources.IdRes;

/** The will fragment from startWill to its outcome, for a read-aloud, a nod and a silent answer. */
@RunWith(RobolectricTestRunner.class)
public class WillFragmentTest {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> steps = new ArrayList<>();
    private ActivityController<Activity> host;
    private WbMelraTroImpl will;
    private FaceViewFragment page;
    /**
     * Holds token, message and detail from onResult; the screenshot is not kept.
     */
    private String[] result;
    private WbFaceInnerError error;
    /**
     * Kept apart from error, so silentAnswerTimesOut can tell the timeout path from a failure.
     */
    private WbFaceInnerError muteTimeout;
    /**
     * The detector listener from step 2, kept so showTipAnimation can answer the second nod.
     */
    private TipsCallback nod;

    private final WillCallback callback = new WillCallback() {
        @Override
        public void onResult(String token, String message, String detail, String screenshot) {
            result = new String[]{token, message, detail};
        }

        @Override
        public void onError(WbFaceInnerError e) {
            error = e;
        }

        @Override
        public void onMuteTimeout(WbFaceInnerError e) {
            muteTimeout = e;
        }

        // A user exit counts as an error too, so run stops on it.
        @Override
        public void onUserExit(WbFaceInnerError e) {
            error = e;
        }

        @Override
        public void onRestart(boolean confirm) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onAsrStart() {
        }

        @Override
        public void showTipAnimation(String tip, int animationRes, AnimationFinishCallback done) {
            steps.add("tip animation");
            done.onFinish();
            main.postDelayed(() -> nod.onDetectResult(1), 300);
        }
    };

    @Before
    public void setUp() {
        WillTestSupport.device();
        host = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = host.get();
        page = new FaceViewFragment();
        // commitNow attaches the page at once, so its child fragment manager is ready for
        // startWill.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        will = new WbMelraTroImpl((WbMelraTro) Proxy.newProxyInstance(WbMelraTro.class.getClassLoader(),
                new Class<?>[]{WbMelraTro.class}, (proxy, method, args) -> null));
    }

    @After
    public void tearDown() {
        will.stopWill(page.getChildFragmentManager());
        page.getChildFragmentManager().executePendingTransactions();
    }

    @Test
    public void readAloudEndsWithTheRecordedAnswer() {
        run("3", null);

        assertNull(error);
        assertEquals("0", result[0]);
        assertEquals("0", result[1]);
        // The detail is a Base64 WAV that starts with RIFF. Bytes 40 to 43 hold the data length,
        // little-endian, which must equal what follows the 44-byte header; for example, 00 7D 00
        // 00 reads as 0x7D00 = 32000.
        byte[] wav = Base64.decode(result[2], Base64.NO_WRAP);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        int dataLength = (wav[40] & 0xff) | (wav[41] & 0xff) << 8 | (wav[42] & 0xff) << 16 | (wav[43] & 0xff) << 24;
        assertTrue(dataLength > 0);
        assertEquals(wav.length - 44, dataLength);
    }

    @Test
    public void nodTwiceEndsWithAResult() {
        int questionFiles = questionFiles();
        run("2", Base64.encodeToString(new byte[64], Base64.NO_WRAP));
        // Question files in the temp directory are counted before and after, so one left behind by
        // playback fails the test.
        assertEquals(questionFiles, questionFiles()); // the played question's temp file is gone

        assertNull(error);
        assertEquals("0", result[1]);
        // Only step 2 is reported before the tip. The first nod brings the nod-again tip, checked
        // on the page below, and the second nod, answered from showTipAnimation, ends the will.
        assertEquals(List.of("step 2", "tip animation"), steps);
        assertEquals(will.willFragment.uiTips.kyc_will_answer_nod_again_please, page.tipTv.getText().toString());
    }

    @Test
    public void silentAnswerTimesOut() {
        // With no speech window the answer stays silent and ends in the mute timeout rather than a
        // result.
        WillTestSupport.speakingUntil = 0;
        run("0", Base64.encodeToString(new byte[64], Base64.NO_WRAP));

        assertNull(result);
        assertEquals("41102", muteTimeout.b);
    }

    @Test
    public void aTooLowPlayVolumeAfterTheAppReturnsEndsTheWillAndThePageLetsGo() {
        // Every media source reports a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        byte[] frame = start("2", Base64.encodeToString(new byte[64], Base64.NO_WRAP), false);
        WillFragment fragment = will.willFragment;
        // Frames are fed until the fragment is scrolling, and pausing and resuming the host then
        // acts as the app leaving and coming back.
        WillTestSupport.pumpUntil(() -> fragment.isScrolling, 10000, () -> will.onPreviewFrame(frame));
        host.pause().resume();

        AudioManager audio = (AudioManager) host.get().getSystemService(Context.AUDIO_SERVICE);
        // Sets music volume to 0 and sends the platform's volume-changed broadcast for that
        // stream. Against the lowVolume of 0.3 set in start, the will ends with the error
        // asserted.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        host.get().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        WillTestSupport.pumpUntil(() -> error != null, 2000, null);
        assertEquals("41106", error.b);

        will.stopWill(page.getChildFragmentManager());
        page.getChildFragmentManager().executePendingTransactions();
        // After stopWill the fragment's bitmap executor is shut down, so no frame work outlives
        // the page.
        assertTrue(fragment.bitmapExecutor.isShutdown());
    }

    @Test
    public void aPlayerThatFailsToStopIsStillReleased() {
        // A player whose stop throws; stopPlay must still release it and clear the field.
        MediaPlayer mediaPlayer = new MediaPlayer() {
            @Override
            public void stop() {
                throw new IllegalStateException("stop in the error state");
            }
        };
        AudioPlayer player = new AudioPlayer();
        player.audioInfoPlayer = mediaPlayer;

        player.stopPlay();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
        assertNull(player.audioInfoPlayer);
    }

    private static int questionFiles() {
        // list gives null when the directory cannot be read, and that counts as 0.
        String[] names = new File(System.getProperty("java.io.tmpdir")).list((dir, name) -> name.startsWith("question"));
        return names == null ? 0 : names.length;
    }

    private void run(String type, String audio) {
        byte[] frame = start(type, audio, true);
        // The same frame is fed until a result, an error or a mute timeout arrives, within a limit
        // of 20000.
        WillTestSupport.pumpUntil(() -> result != null || error != null || muteTimeout != null, 20000,
                () -> will.onPreviewFrame(frame));
    }

    private byte[] start(String type, String audio, boolean needAudio) {
        WillParam p = new WillParam();
        p.willType = type;
        p.willText = "本人自愿办理此业务";
        p.willAudio = audio;
        p.needAudio = needAudio;
        p.lowVolume = 0.3f;
        p.audioThreshold = 45;
        p.answerTimeout = 3000;
        p.silenceDuration = 500;
        p.uploadTimeout = 500;
        p.readSpeed = 8;
        p.previewWidth = 320;
        p.previewHeight = 240;
        p.willCount = 1;
        p.scale = 1;
        FragmentManager fm = page.getChildFragmentManager();
        will.startWill(fm, IdRes.wbcf_will_container, p, null, callback, (step, listener) -> {
            steps.add("step " + step);
            if (step == 3) {
                WillTestSupport.speakingUntil = System.currentTimeMillis() + 800;
            } else if (step == 2) {
                nod = listener;
                main.postDelayed(() -> listener.onDetectResult(1), 300);
            }
        });
        fm.executePendingTransactions();
        // A zeroed frame of YUV 4:2:0 size for the 320 by 240 preview: 76800 luma bytes plus 38400
        // chroma, 115200 in all.
        return new byte[320 * 240 * 3 / 2];
    }
}
