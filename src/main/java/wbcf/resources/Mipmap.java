/*
 * Holds 34 image resource identifiers, numbered without gaps from 2131558544 for wbcf_back to
 * 2131558577 for wbcf_will_protocol in alphabetical field order.
 */
package wbcf.resources;

public final class Mipmap {
    public static final int wbcf_back;
    public static final int wbcf_change_camera_facing;
    public static final int wbcf_permission_icon = 2131558546;
    public static final int wbcf_protocal_b;
    public static final int wbcf_protocol_checked_b = 2131558548;
    public static final int wbcf_protocol_triangel = 2131558549;
    public static final int wbcf_protocol_uncheck_b = 2131558550;
    /**
     * The order is by text, not by number: wbcf_will_nod10 to wbcf_will_nod14 (2131558552 to
     * 2131558556) fall between wbcf_will_nod1 (2131558551) and wbcf_will_nod2 (2131558557), so the
     * id for wbcf_will_nodN is not wbcf_will_nod1 plus N minus 1.
     */
    public static final int wbcf_will_nod1 = 2131558551;
    public static final int wbcf_will_nod10 = 2131558552;
    public static final int wbcf_will_nod11 = 2131558553;
    public static final int wbcf_will_nod12 = 2131558554;
    public static final int wbcf_will_nod13 = 2131558555;
    public static final int wbcf_will_nod14 = 2131558556;
    public static final int wbcf_will_nod2 = 2131558557;
    public static final int wbcf_will_nod3 = 2131558558;
    public static final int wbcf_will_nod4 = 2131558559;
    public static final int wbcf_will_nod5 = 2131558560;
    public static final int wbcf_will_nod6 = 2131558561;
    public static final int wbcf_will_nod7 = 2131558562;
    public static final int wbcf_will_nod8 = 2131558563;
    public static final int wbcf_will_nod9 = 2131558564;
    /**
     * The nine wbcf_will_nod_success suffixes are single digits, so these ids do follow suffix
     * order, 2131558565 for 1 up to 2131558573 for 9.
     */
    public static final int wbcf_will_nod_success1 = 2131558565;
    public static final int wbcf_will_nod_success2 = 2131558566;
    public static final int wbcf_will_nod_success3 = 2131558567;
    public static final int wbcf_will_nod_success4 = 2131558568;
    public static final int wbcf_will_nod_success5 = 2131558569;
    public static final int wbcf_will_nod_success6 = 2131558570;
    public static final int wbcf_will_nod_success7 = 2131558571;
    public static final int wbcf_will_nod_success8 = 2131558572;
    public static final int wbcf_will_nod_success9 = 2131558573;
    public static final int wbcf_will_play1 = 2131558574;
    public static final int wbcf_will_play2 = 2131558575;
    public static final int wbcf_will_play3 = 2131558576;
    public static final int wbcf_will_protocol;

    static {
        // wbcf_back is set here rather than inline, so readers fetch it from this class at run
        // time and its number is not copied into them.
        wbcf_back = 2131558544;
        wbcf_change_camera_facing = 2131558545;
        wbcf_protocal_b = 2131558547;
        wbcf_will_protocol = 2131558577;
    }
}
