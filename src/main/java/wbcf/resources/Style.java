/*
 * Holds eight style identifiers, consecutive from 2131821700 to 2131821707; only the first and
 * last are set inline.
 */
package wbcf.resources;

public final class Style {
    public static final int wbcfAlertButton = 2131821700;
    public static final int wbcfFaceProtocolThemeBlack;
    public static final int wbcfFaceProtocolThemeCustom;
    public static final int wbcfFaceProtocolThemeWhite;
    public static final int wbcfFaceThemeBlack;
    public static final int wbcfFaceThemeCustom;
    public static final int wbcfFaceThemeWhite;
    public static final int wbcf_white_text_16sp_style = 2131821707;

    static {
        // The Protocol themes take 2131821701 to 2131821703 and the Face themes 2131821704 to
        // 2131821706, each three ordered Black, Custom, White.
        wbcfFaceProtocolThemeBlack = 2131821701;
        wbcfFaceProtocolThemeCustom = 2131821702;
        wbcfFaceProtocolThemeWhite = 2131821703;
        wbcfFaceThemeBlack = 2131821704;
        wbcfFaceThemeCustom = 2131821705;
        wbcfFaceThemeWhite = 2131821706;
    }
}
