/*
 * Stand-in for the face-verify SDK's session parameters (the SDK is closed and not served): what
 * the host set for this verification and what the will login returned.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public final class Param {
    private static volatile String appId;
    private static volatile String userId;
    private static volatile String csrfToken;
    private static volatile String gradeCompareType;

    private Param() {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * The SDK's version; with the build number when asked.
     */
    public static String getVersion(boolean withBuild) {
        return withBuild ? "1.0.0.1" : "1.0.0";
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String token) {
        csrfToken = token;
    }

    public static void setGradeCompareType(String type) {
        gradeCompareType = type;
    }
}
