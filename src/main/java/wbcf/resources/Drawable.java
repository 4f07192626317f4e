/*
 * Holds integer identifiers for drawable resources as public static final int fields, with no
 * methods or other state. Each value is one more than the field before it in alphabetical order,
 * running without gaps from 2131165529 to 2131165554 across all 26 fields.
 */
package wbcf.resources;

/**
 * A field given its value in its declaration is a constant variable, so the compiler copies its
 * number into each class that reads it, and changing it needs those classes rebuilt. A field set
 * in the static block is read from this class at run time instead.
 */
public final class Drawable {
    public static final int wbcf_checkbox_style_b = 2131165529;
    public static final int wbcf_custom_auth_btn_checked;
    public static final int wbcf_custom_auth_btn_unchecked;
    public static final int wbcf_custom_long_tip_bg = 2131165532;
    public static final int wbcf_customer_long_tip_bg;
    public static final int wbcf_customer_long_tip_bg_white;
    public static final int wbcf_network_retry_tip_bg = 2131165535;
    public static final int wbcf_permission_tip_bg = 2131165536;
    public static final int wbcf_protocol_btn_checked;
    public static final int wbcf_protocol_btn_unchecked;
    public static final int wbcf_protocol_text_bg = 2131165539;
    public static final int wbcf_protocol_text_bg_white = 2131165540;
    public static final int wbcf_round = 2131165541;
    public static final int wbcf_round_corner_dialog_bg = 2131165542;
    public static final int wbcf_round_corner_protocol_pop_bg = 2131165543;
    public static final int wbcf_round_corner_tip_bg = 2131165544;
    public static final int wbcf_will_asr_progress_bar = 2131165545;
    public static final int wbcf_will_audio_bg = 2131165546;
    public static final int wbcf_will_count_down_bg = 2131165547;
    public static final int wbcf_will_nod_ani;
    public static final int wbcf_will_nod_success_ani;
    public static final int wbcf_will_play_ani;
    public static final int wbcf_will_progress_bar = 2131165551;
    public static final int wbcf_will_progress_bar_reached = 2131165552;
    public static final int wbcf_will_progress_bar_unreach = 2131165553;
    public static final int wbcf_will_text_bg = 2131165554;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These values keep the sequence: wbcf_custom_auth_btn_checked is 2131165530, between
        // wbcf_checkbox_style_b at 2131165529 and wbcf_custom_long_tip_bg at 2131165532, so each
        // number stays distinct.
        wbcf_custom_auth_btn_checked = 2131165530;
        wbcf_custom_auth_btn_unchecked = 2131165531;
        wbcf_customer_long_tip_bg = 2131165533;
        wbcf_customer_long_tip_bg_white = 2131165534;
        wbcf_protocol_btn_checked = 2131165537;
        wbcf_protocol_btn_unchecked = 2131165538;
        wbcf_will_nod_ani = 2131165548;
        wbcf_will_nod_success_ani = 2131165549;
        wbcf_will_play_ani = 2131165550;
    }
}
