/*
 * Gathers the view ids the will screens look up into a package of their own, so callers such as
 * the will tests name IdRes fields rather than the app's R. The private constructor leaves it a
 * holder of constants only.
 */
package wbcf.resources;

import com.gallerel.daonerbao.R;

/**
 * View ids of the will layouts. They have no fixed numbers, so they are the ones aapt gives.
 */
public final class IdRes {
    public static final int wbcf_will_text_ani_container = R.id.wbcf_will_text_ani_container;
    public static final int wbcf_will_express_tv = R.id.wbcf_will_express_tv;
    public static final int wbcf_will_count_down_rl = R.id.wbcf_will_count_down_rl;
    public static final int wbcf_will_count_down_tv = R.id.wbcf_will_count_down_tv;
    public static final int wbcf_will_audio_rl = R.id.wbcf_will_audio_rl;
    public static final int wbcf_will_playing_ani = R.id.wbcf_will_playing_ani;
    public static final int wbcf_will_detect_wv = R.id.wbcf_will_detect_wv;
    public static final int wbcf_will_answer_progress_bar = R.id.wbcf_will_answer_progress_bar;
    public static final int wbcf_will_asr_progress_bar = R.id.wbcf_will_asr_progress_bar;
    public static final int wbcf_face_header = R.id.wbcf_face_header;
    public static final int wbcf_face_title = R.id.wbcf_face_title;
    public static final int wbcf_face_prompt = R.id.wbcf_face_prompt;
    public static final int wbcf_face_tip = R.id.wbcf_face_tip;
    /**
     * The container that startWill places the will fragment into, as WillFragmentTest passes it.
     */
    public static final int wbcf_will_container = R.id.wbcf_will_container;

    private IdRes() {
    }
}
