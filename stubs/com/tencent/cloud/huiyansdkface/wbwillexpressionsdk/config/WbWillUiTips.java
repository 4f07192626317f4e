/*
 * Stand-in for the face-verify SDK's will page texts (the SDK is closed and not served).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config;

public class WbWillUiTips {
    public String kyc_will_audio_open = "请允许使用麦克风";
    public String kyc_will_audio_tip = "意愿表达需要录音";
    public String kyc_will_audio_setup = "请在设置-应用-权限中开启麦克风权限";
    public String kyc_will_read = "请大声朗读";
    public String kyc_will_play_text_in_frame = "请将人脸保持在框内";
    public String kyc_will_listen_and_confirm = "请听完问题后回答";
    public String kyc_will_answer_question = "请回答问题";
    public String kyc_will_answer_nod = "请点头确认";
    public String kyc_will_answer_nod_again = "点头成功";
    public String kyc_will_answer_nod_again_please = "请再次点头确认";
    public String kyc_will_asr_wait_tip = "正在识别，请稍候";
}
