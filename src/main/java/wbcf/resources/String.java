/*
 * Holds three text resource identifiers, 2131755384 to 2131755386; inside wbcf.resources its
 * simple name hides java.lang.String.
 */
package wbcf.resources;

public final class String {
    public static final int wbcf_light_get_pic_failed;
    public static final int wbcf_open_camera_permission;
    public static final int wbcf_request_fail = 2131755386;

    static {
        wbcf_light_get_pic_failed = 2131755384;
        wbcf_open_camera_permission = 2131755385;
    }
}
