/*
 * Stand-in for the will back end (a server that cannot be had here), answering the plug-in's
 * requests in this process. It keeps one session: login checks the request's parameters and
 * spends its nonce, then issues the csrf token the other requests must carry. The will resources
 * are one will per type with a generated prompt tone; the compare checks the video against its MD5
 * and keeps the hash, which the video upload must then name. Speech recognition is a plain
 * stand-in: an answer with any audio passes. Replies are sealed with the request's key (AES-GCM,
 * 12-byte IV first, Base64). While offline, every request fails as a refused connection.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillAsrResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WillBackend {
    private static final WillBackend INSTANCE = new WillBackend();
    private static final String[][] WILLS = {
            {"0", "您是否本人自愿办理此业务？请回答是或否"},
            {"1", "请仔细听取本业务的风险提示"},
            {"2", "您是否同意办理此业务？同意请点头"},
            {"3", "本人自愿办理此业务并知悉相关风险"},
    };

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> spentNonces = new HashSet<>();
    private final Set<String> keptVideos = new HashSet<>();
    private volatile boolean online = true;
    private String csrfToken;
    private String willId;

    private WillBackend() {
    }

    public static WillBackend get() {
        return INSTANCE;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    synchronized LoginResult login(String url) throws IOException {
        connect();
        Uri uri = Uri.parse(url);
        LoginResult result = new LoginResult();
        String nonce = uri.getQueryParameter("nonce");
        for (String name : new String[]{"app_id", "user_id", "nonce", "sign", "version"}) {
            if (TextUtils.isEmpty(uri.getQueryParameter(name))) {
                return fail(result, "400101", name + " is missing");
            }
        }
        if (!spentNonces.add(nonce)) {
            return fail(result, "400102", "nonce already used");
        }
        csrfToken = UUID.randomUUID().toString();
        result.code = "0";
        result.msg = "success";
        result.gradeCompareType = "WILL";
        result.optimalGradeType = "1";
        result.csrfToken = csrfToken;
        return result;
    }

    synchronized FaceWillResResult willResources() throws IOException {
        connect();
        FaceWillResResult result = new FaceWillResResult();
        if (!signedIn()) {
            result.code = "400201";
            result.msg = "not logged in";
            return result;
        }
        willId = UUID.randomUUID().toString();
        result.code = "0";
        result.msg = "success";
        result.willId = willId;
        result.willList = new ArrayList<>();
        for (String[] will : WILLS) {
            FaceWillResResult.Will w = new FaceWillResResult.Will();
            w.willType = will[0];
            w.willText = will[1];
            // read-aloud wills have no prompt
            w.willAudio = "3".equals(will[0]) ? null : Base64.getEncoder().encodeToString(tone(will[1].length() * 150));
            result.willList.add(w);
        }
        return result;
    }

    synchronized FaceWillAsrResult asr(String audio, String id, int retry) throws IOException {
        connect();
        FaceWillAsrResult result = new FaceWillAsrResult();
        result.requestId = UUID.randomUUID().toString();
        result.asrRetryNum = String.valueOf(retry);
        if (!signedIn()) {
            result.code = "400201";
            result.msg = "not logged in";
            return result;
        }
        byte[] wav = TextUtils.isEmpty(audio) ? new byte[0] : Base64.getDecoder().decode(audio);
        result.code = "0";
        result.msg = "success";
        result.answer = id;
        result.result = wav.length > 44 ? "1" : "0";
        return result;
    }

    synchronized FaceWillResult compare(String willId, byte[] video, String videoMd5, byte[] compressVideo,
                                        String compressVideoMd5) throws IOException {
        connect();
        FaceWillResult result = new FaceWillResult();
        if (!signedIn()) {
            result.code = "400201";
            result.msg = "not logged in";
        } else if (this.willId == null || !this.willId.equals(willId)) {
            result.code = "400301";
            result.msg = "unknown willId";
        } else if (video == null || !md5(video).equalsIgnoreCase(videoMd5)) {
            result.code = "400302";
            result.msg = "video does not match its md5";
        } else if (compressVideo != null && !md5(compressVideo).equalsIgnoreCase(compressVideoMd5)) {
            result.code = "400303";
            result.msg = "compressed video does not match its md5";
        } else {
            keptVideos.add(videoMd5.toLowerCase());
            result.code = "0";
            result.msg = "success";
            result.isRecorded = video.length > 0 ? "1" : "0";
        }
        return result;
    }

    synchronized FaceWillVideoUploadResult upload(String videoKey, String videoHash) throws IOException {
        connect();
        FaceWillVideoUploadResult result = new FaceWillVideoUploadResult();
        if (!signedIn()) {
            result.code = "400201";
            result.msg = "not logged in";
        } else if (TextUtils.isEmpty(videoKey) || videoHash == null || !keptVideos.contains(videoHash.toLowerCase())) {
            result.code = "400401";
            result.msg = "no video with this hash";
        } else {
            result.code = "0";
            result.msg = "success";
        }
        return result;
    }

    /**
     * The login reply sealed with the request's key; the login request is in another package.
     */
    public String answerLogin(String url, String key) throws IOException {
        return seal(login(url), key);
    }

    /**
     * The reply's JSON sealed with the request's key.
     */
    String seal(Object reply, String key) throws IOException {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(iv);
            out.write(sealed);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("seal failed", e);
        }
    }

    private void connect() throws IOException {
        if (!online) {
            throw new ConnectException("Connection refused");
        }
    }

    private boolean signedIn() {
        return csrfToken != null && csrfToken.equals(Param.getCsrfToken());
    }

    private static LoginResult fail(LoginResult result, String code, String msg) {
        result.code = code;
        result.msg = msg;
        return result;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 440 Hz prompt tone of the given length as a 16 kHz mono 16-bit WAV file.
     */
    private static byte[] tone(int millis) {
        int samples = 16000 * millis / 1000;
        byte[] wav = new byte[44 + samples * 2];
        byte[] header = ("RIFF    WAVEfmt ").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, wav, 0, header.length);
        putInt(wav, 4, wav.length - 8);
        putInt(wav, 16, 16);
        wav[20] = 1;
        wav[22] = 1;
        putInt(wav, 24, 16000);
        putInt(wav, 28, 32000);
        wav[32] = 2;
        wav[34] = 16;
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, wav, 36, 4);
        putInt(wav, 40, samples * 2);
        for (int i = 0; i < samples; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
            wav[44 + 2 * i] = (byte) v;
            wav[45 + 2 * i] = (byte) (v >> 8);
        }
        return wav;
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /**
     * The transport part of every reply; the result itself is in enMsg.
     */
    public static class Response {
        public String code = "0";
        public String msg = "success";
        public String enMsg;
    }
}
