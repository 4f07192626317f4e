/*
 * Holds the one colour id the will page uses, under a name outside the app's R class.
 */
package wbcf.resources;

import com.gallerel.daonerbao.R;

/**
 * Colours of the will page; no fixed numbers, so they are the ones aapt gives.
 */
public final class ColorRes {
    public static final int wbcf_will_express_text_changed = R.color.wbcf_will_express_text_changed;

    private ColorRes() {
    }
}
