/*
 * Holds four identifiers, consecutive from 2131689473 to 2131689476, all set in the static block
 * rather than as constants.
 */
package wbcf.resources;

public final class Id {
    public static final int wbcf_blinking;
    public static final int wbcf_keep_face_in;
    public static final int wbcf_open_mouth;
    public static final int wbcf_shake_head;

    static {
        wbcf_blinking = 2131689473;
        wbcf_keep_face_in = 2131689474;
        wbcf_open_mouth = 2131689475;
        wbcf_shake_head = 2131689476;
    }
}
