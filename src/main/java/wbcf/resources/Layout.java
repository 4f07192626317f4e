/*
 * Holds seven layout resource identifiers, consecutive from 2131427603 to 2131427609 in
 * alphabetical field order.
 */
package wbcf.resources;

public final class Layout {
    public static final int wbcf_base_fragment_layout;
    public static final int wbcf_dialog_layout;
    public static final int wbcf_face_guide_layout;
    public static final int wbcf_face_protocol_layout;
    public static final int wbcf_face_verify_layout;
    public static final int wbcf_fragment_face_intention;
    public static final int wbcf_fragment_face_live;

    static {
        // Every field here is set in this block, so none is a constant variable and none can serve
        // as a switch case label.
        wbcf_base_fragment_layout = 2131427603;
        wbcf_dialog_layout = 2131427604;
        wbcf_face_guide_layout = 2131427605;
        wbcf_face_protocol_layout = 2131427606;
        wbcf_face_verify_layout = 2131427607;
        wbcf_fragment_face_intention = 2131427608;
        wbcf_fragment_face_live = 2131427609;
    }
}
