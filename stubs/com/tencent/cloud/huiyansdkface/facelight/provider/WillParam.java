/*
 * Stand-in for the face-verify SDK's will parameters (the SDK is closed and not served): the host
 * fills the fields, the plug-in reads them through the one-letter getters.
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WillParam {
    /** 0 question, 1 listen and confirm, 2 nod, 3 read aloud */
    public String willType;
    public String willText;
    public String willId;
    /** prompt WAV, Base64 */
    public String willAudio;
    public boolean recordVideo;
    public boolean screenshot;
    public boolean pixelCopy;
    public boolean needAudio;
    /** volume (0 to 1) at or below which playing counts as the user leaving */
    public float lowVolume;
    /** volume (0 to 1) the prompt is raised to */
    public float playVolume;
    /** share of the text shown when the screen is captured */
    public float screenshotRatio;
    /** microphone level (dB) that counts as voice */
    public double audioThreshold;
    /** ms */
    public long answerTimeout;
    /** ms of silence that ends an answer */
    public long silenceDuration;
    /** ms */
    public long uploadTimeout;
    public int frameRate;
    public int asrType;
    /** index of this will among the session's */
    public int willIndex;
    /** wills in the session */
    public int willCount;
    public int nodRetry;
    /** characters per second */
    public float readSpeed;
    /** ms added to the read time */
    public int readExtraTime;
    public int previewWidth;
    public int previewHeight;
    public float bufferScale;
    public int imagingFrameRate;
    public int nodMaxCount;
    public int asrRetry;
    public float bgOffsetX;
    public float bgOffsetY;
    public float circleBaseY;
    public float scale;

    public String N() {
        return willType;
    }

    public String H() {
        return willText;
    }

    public String a() {
        return willId;
    }

    public String f() {
        return willAudio;
    }

    public boolean Q() {
        return recordVideo;
    }

    public boolean R() {
        return screenshot;
    }

    public boolean S() {
        return pixelCopy;
    }

    public boolean P() {
        return needAudio;
    }

    public float E() {
        return lowVolume;
    }

    public float l() {
        return playVolume;
    }

    public float L() {
        return screenshotRatio;
    }

    public double m() {
        return audioThreshold;
    }

    public long n() {
        return answerTimeout;
    }

    public long o() {
        return silenceDuration;
    }

    public long D() {
        return uploadTimeout;
    }

    public int d() {
        return frameRate;
    }

    public int c() {
        return asrType;
    }

    public int b() {
        return willIndex;
    }

    public int e() {
        return willCount;
    }

    public int C() {
        return nodRetry;
    }

    public float J() {
        return readSpeed;
    }

    public int I() {
        return readExtraTime;
    }

    public int j() {
        return previewWidth;
    }

    public int h() {
        return previewHeight;
    }

    public float O() {
        return bufferScale;
    }

    public int i() {
        return imagingFrameRate;
    }

    public int G() {
        return nodMaxCount;
    }

    public int F() {
        return asrRetry;
    }

    public float k() {
        return bgOffsetX;
    }

    public float M() {
        return bgOffsetY;
    }

    public float g() {
        return circleBaseY;
    }

    public float K() {
        return scale;
    }

    @Override
    public String toString() {
        return "WillParam{willType=" + willType + ", willText=" + willText + ", willId=" + willId
                + ", recordVideo=" + recordVideo + ", willIndex=" + willIndex + "/" + willCount + "}";
    }
}
