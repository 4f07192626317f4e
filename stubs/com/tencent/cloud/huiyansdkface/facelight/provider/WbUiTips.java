/*
 * Stand-in for the face-verify SDK's page texts (the SDK is closed and not served).
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WbUiTips {
    public String kyc_camera_open_ios = "请允许使用相机";
    public String kyc_camera_setup_ios = "请在设置中开启相机权限";
    public String kyc_camera_setup_android = "请在设置-应用-权限中开启相机权限";
    public String kyc_internet_check = "网络异常，请检查网络";
    public String kyc_get_error = "获取资源失败，请重试";
}
