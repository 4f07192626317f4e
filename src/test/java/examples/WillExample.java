/*
 * Drives the will plug-in end to end under Robolectric and prints every callback. run() sets up
 * the device and ids, builds WbMelraTroImpl over HostBase, logs in and fetches the will resources,
 * and stops quietly if either fails. For each will type, runWill hosts a page fragment, starts the
 * will in the page's child fragment manager and feeds blank frames every 40 ms until a final
 * callback arrives. It then stops the will and, only after a result, sends the video for the
 * compare and the upload. The step callback turns the microphone's voice on and answers the nod.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.WbMelraTroImpl;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.UUID;
import java.util.function.Consumer;

import api.PermissionList;
import api.RecordCallback;
import api.WbFaceCallback;
import api.WbMelraTro;
import api.WillCallback;
import api.WillStepCallback;
import app.melratro.FaceViewFragment;
import callbacks.AnimationFinishCallback;
import callbacks.TipsCallback;
import wbcf.resources.IdRes;

/**
 * The will plug-in driven the way its host, the face-verify SDK, drives it: WbMelraTroImpl over
 * the host's own base, login, will resources, then for each will type the back end has: the face
 * page, startWill into the page's fragment manager, preview frames, the nod step answered,
 * stopWill, the compare (getFaceResult) and the video upload. Every callback is printed.
 *
 * <p>Run: {@code mvn -B -q test -Dtest=WillExample -Dsurefire.failIfNoSpecifiedTests=false}
 *
 * <p>Robolectric is the phone: device() gives it what a phone has (the prompt audio plays for
 * 1.5 s, the microphone hears the user while they speak, an AVC video encoder). The will back end
 * is the in-process stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class WillExample {
    /**
     * Used by the frame buffer, the WillParam preview size and the encoder's video format, so all
     * three agree on 320 by 240.
     */
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    /** real time until which the user speaks into the microphone */
    private volatile long speakingUntil;
    /**
     * Delays posted here run only as pump advances the main looper's clock.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Test
    public void run() throws Exception {
        // Must come first so the plug-in's player, recorder and codec lookups find the configured
        // device.
        device();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Param.setAppId("IDAWILL01");
        Param.setUserId("user-1");

        WbMelraTroImpl will = new WbMelraTroImpl(new HostBase());
        will.onStartFaceVerify(activity);
        will.onEnterFaceLivePage(new WbUiTips());

        // The nonce is a random UUID with its hyphens removed, 32 hex characters; 20000 is passed
        // as timeOut.
        LoginResult login = await("login", cb -> will.login(UUID.randomUUID().toString().replace("-", ""),
                "host-sign", 20000, cb));
        WbFaceWillRes res = await("getFaceResource", cb -> will.getFaceResource(true, "ssid-1", cb));
        // await returns null on onError or after 10 s without a callback, so either failure ends
        // the run without assertions.
        if (login == null || res == null) {
            return;
        }
        // Every will type the response lists runs in turn on the same activity, each with a new
        // page.
        for (FaceWillResResult.Will w : res.res.willList) {
            runWill(activity, will, res.res.willId, w);
        }
    }

    private void runWill(Activity activity, WbMelraTroImpl will, String willId, FaceWillResResult.Will w)
            throws Exception {
        System.out.println("==== will type " + w.willType + ": " + w.willText);
        FaceViewFragment page = new FaceViewFragment();
        // commitNow attaches the page synchronously, so its child fragment manager belongs to an
        // attached fragment before startWill uses it.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FragmentManager fm = page.getChildFragmentManager();

        // One-element arrays let the anonymous callbacks hand values back. outcome[0] becomes
        // "result", "cancel" or the error, and any non-null value ends the frame loop; onRestart
        // and onAsrStart leave it unset.
        final Object[] outcome = {null};
        final String[] videoPath = {null};
        // Keeps the nod step's listener so showTipAnimation can report the repeated nod.
        final TipsCallback[] nodListener = {null};
        WillCallback callback = new WillCallback() {
            @Override
            public void onResult(String token, String message, String detail, String screenshot) {
                // Detail and screenshot are printed by length only.
                print("onResult", "token=" + token + ", message=" + message + ", detail="
                        + (detail == null ? null : detail.length() + " chars") + ", screenshot="
                        + (screenshot == null ? null : screenshot.length() + " chars"));
                outcome[0] = "result";
            }

            @Override
            public void onError(WbFaceInnerError error) {
                print("onError", error);
                outcome[0] = error;
            }

            @Override
            public void onMuteTimeout(WbFaceInnerError error) {
                print("onMuteTimeout", error);
                outcome[0] = error;
            }

            @Override
            public void onUserExit(WbFaceInnerError error) {
                print("onUserExit", error);
                outcome[0] = error;
            }

            @Override
            public void onRestart(boolean confirm) {
                print("onRestart", confirm);
            }

            @Override
            public void onCancel() {
                print("onCancel", "");
                outcome[0] = "cancel";
            }

            @Override
            public void onAsrStart() {
                print("onAsrStart", "");
            }

            @Override
            public void showTipAnimation(String tip, int animationRes, AnimationFinishCallback done) {
                print("showTipAnimation", tip);
                // the host plays the animation, then the user nods again
                main.postDelayed(done::onFinish, 500);
                // The second nod comes 1000 ms after the animation's finish is reported, 1500 ms
                // after the tip.
                main.postDelayed(() -> nodListener[0].onDetectResult(1), 1500);
            }
        };
        WillStepCallback steps = (step, listener) -> {
            print("onStepStart", step);
            // Step 0 makes the microphone hear a voice for 1.5 s and step 3 for 3 s; any other
            // step number is only printed.
            if (step == 0) {
                speakingUntil = System.currentTimeMillis() + 1500;
            } else if (step == 3) {
                speakingUntil = System.currentTimeMillis() + 3000;
            } else if (step == 2) {
                // the host's face detection sees a nod a second later
                nodListener[0] = listener;
                main.postDelayed(() -> listener.onDetectResult(1), 1000);
            }
        };
        RecordCallback record = path -> {
            print("onRecordComplete", path);
            videoPath[0] = path;
        };

        will.startWill(fm, IdRes.wbcf_will_container, param(willId, w), record, callback, steps);
        // Runs any transaction startWill queued right away, so the will's fragment is in place
        // before the first frame.
        fm.executePendingTransactions();
        // 320 * 240 * 3 / 2 = 115200 bytes, the size of one YUV 4:2:0 frame; every byte is zero.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // At most 1500 frames * 40 ms, about 60 s; one frame per 40 ms is 25 per second, matching
        // frameRate and imagingFrameRate.
        for (int i = 0; i < 1500 && outcome[0] == null; i++) {
            will.onPreviewFrame(frame);
            pump(40);
        }
        // Called whatever ended the loop, including no outcome after 60 s.
        will.stopWill(fm);
        fm.executePendingTransactions();
        // Removing the page here means the next will type starts on a new page.
        activity.getFragmentManager().beginTransaction().remove(page).commitNow();
        // Waits up to 250 * 20 ms = 5 s for onRecordComplete.
        for (int i = 0; i < 250 && videoPath[0] == null; i++) {
            pump(20);
        }
        // Errors, a cancel, and a loop that ended with no outcome all skip the compare and the
        // upload.
        if (!"result".equals(outcome[0])) {
            return;
        }

        File file = videoPath[0] == null ? null : new File(videoPath[0]);
        // Without a path or file the video is an empty array, and its MD5 is still computed and
        // sent.
        byte[] video = file != null && file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
        String md5 = md5(video);
        System.out.println("video: " + video.length + " bytes, md5 " + md5);
        // videoType 1, an empty FlashReq and null for the compressed video and speech fields;
        // willId ties the compare to this will.
        FaceWillResult result = await("getFaceResult", cb -> will.getFaceResult(1, video, null, md5, null, null,
                new FlashReq(), null, null, null, null, willId, cb));
        if (result != null) {
            // The video key is the recorded file's name, or "" when there is no file.
            await("uploadMelraTroVideo", cb -> will.uploadMelraTroVideo(1, file == null ? "" : file.getName(), md5, cb));
        }
    }

    /**
     * Takes type, text and audio from the listed will and the shared willId; every other field is
     * a fixed setting, with the preview size set to WIDTH by HEIGHT.
     */
    private WillParam param(String willId, FaceWillResResult.Will w) {
        WillParam p = new WillParam();
        p.willType = w.willType;
        p.willText = w.willText;
        p.willId = willId;
        p.willAudio = w.willAudio;
        p.recordVideo = true;
        p.screenshot = true;
        p.needAudio = true;
        p.lowVolume = 0.1f;
        p.playVolume = 0.5f;
        p.screenshotRatio = 0.5f;
        p.audioThreshold = 45;
        p.answerTimeout = 8000;
        p.silenceDuration = 1000;
        p.uploadTimeout = 2000;
        p.frameRate = 25;
        p.willIndex = 0;
        p.willCount = 1;
        p.nodRetry = 1;
        p.readSpeed = 6;
        p.readExtraTime = 500;
        p.previewWidth = WIDTH;
        p.previewHeight = HEIGHT;
        p.bufferScale = 1.5f;
        p.imagingFrameRate = 25;
        p.nodMaxCount = 2;
        p.asrRetry = 1;
        p.circleBaseY = 100;
        p.scale = 1;
        return p;
    }

    /** Calls the plug-in and runs the main thread until its callback comes. */
    private <T> T await(String name, Consumer<WbFaceCallback<T>> call) {
        // got[1] stays null while waiting, becomes true on success and false on error; got[0] is
        // written only by onSuccess.
        final Object[] got = {null, null};
        call.accept(new WbFaceCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(T result) {
                print(name + " onSuccess", result);
                got[0] = result;
                got[1] = true;
            }

            @Override
            public void onError(WbFaceInnerError error) {
                print(name + " onError", error);
                got[1] = false;
            }
        });
        // Up to 500 * 20 ms = 10 s.
        for (int i = 0; i < 500 && got[1] == null; i++) {
            pump(20);
        }
        // The cast holds because got[0] is written only by onSuccess(T), or stays null.
        @SuppressWarnings("unchecked")
        T result = (T) got[0];
        return result;
    }

    /** Lets real time and the main thread's time go on together. */
    private static void pump(long millis) {
        // Sleeps first so worker threads really get the time, then advances the looper by the same
        // amount so delays due within it run; pump(40) moves both clocks 40 ms.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(String callback, Object value) {
        System.out.println(callback + ": " + value);
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        // The 16-byte digest becomes 32 lowercase hex characters; %02x keeps the leading zero, so
        // 0x0a prints as "0a", and a negative byte such as -1 prints as "ff".
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** What the phone has: the player, the microphone and a video encoder. */
    private void device() {
        // Every media source reports 1500 ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // a real microphone delivers 16 kHz 16-bit audio as time passes: a voice while the user speaks
        ShadowAudioRecord.setSourceProvider(recorder -> new ShadowAudioRecord.AudioRecordSource() {
            // Counts samples across reads, so the sine continues between buffers without a jump.
            private long sample;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Paces reads at 32 bytes per millisecond, so a 640-byte read blocks 20 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 bytes.
                    return 0;
                }
                boolean speaking = System.currentTimeMillis() < speakingUntil;
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    // A 220 Hz sine at 16000 samples per second repeats about every 72.7 samples;
                    // amplitude 6000 while speaking, otherwise silence.
                    short v = speaking ? (short) (6000 * Math.sin(2 * Math.PI * 220 * sample / 16000)) : 0;
                    // Little-endian: the low byte first, then the high byte.
                    buffer[offset + i] = (byte) v;
                    buffer[offset + i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
        // Registers an encoder that accepts 320 by 240 AVC in YUV420 semi-planar, so a lookup for
        // an AVC encoder finds one.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("device.avc.encoder")
                .setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT))
                        .setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        // Input and output buffers are one frame, 115200 bytes, and each input buffer is copied to
        // the output unchanged.
        ShadowMediaCodec.addEncoder("device.avc.encoder", new ShadowMediaCodec.CodecConfig(
                WIDTH * HEIGHT * 3 / 2, WIDTH * HEIGHT * 3 / 2, (in, out) -> out.put(in)));
    }

    /** The host's own part of the face-verify SDK: its page, its verify and its base resources. */
    private static class HostBase implements WbMelraTro {
        /**
         * Methods that act print with a "base" prefix, so the log shows which calls reached the
         * host.
         */
        @Override
        public void onEnterFaceLivePage(WbUiTips tips) {
            print("base onEnterFaceLivePage", "");
        }

        @Override
        public void onQuitFaceLivePage() {
            print("base onQuitFaceLivePage", "");
        }

        @Override
        public void onFaceStatusChanged(int status) {
        }

        @Override
        public void onStartFaceVerify(Context context) {
            print("base onStartFaceVerify", "");
        }

        @Override
        public void getFaceResource(boolean update, String ssid, WbFaceCallback<WbFaceWillRes> callback) {
            print("base getFaceResource", ssid);
            // Reports success with null resources.
            callback.onSuccess(null);
        }

        @Override
        public void getFaceResult(int videoType, byte[] video, byte[] compressVideo, String videoMd5,
                                  String compressVideoMd5, String compressAlgorithm, FlashReq bestRes, String asrKey,
                                  String asrId, String asrCopyWriting, String asrCopyWritingEnc, String willId,
                                  WbFaceCallback<FaceWillResult> callback) {
        }

        @Override
        public void uploadMelraTroVideo(int videoType, String videoKey, String videoHash, WbFaceCallback callback) {
        }

        @Override
        public PermissionList getPermissionList() {
            // An empty permission list; getProtocolImgSrc returns 0.
            return new PermissionList();
        }

        @Override
        public int getProtocolImgSrc() {
            return 0;
        }

        @Override
        public void login(String nonce, String sign, long timeOut, WbFaceCallback<LoginResult> callback) {
        }

        @Override
        public void startWill(FragmentManager fragmentManager, int containerViewId, WillParam willParam,
                              RecordCallback recordCallback, WillCallback callback, WillStepCallback stepCallback) {
        }

        @Override
        public void stopWill(FragmentManager fragmentManager) {
        }

        @Override
        public void onPreviewFrame(byte[] data) {
        }
    }
}
