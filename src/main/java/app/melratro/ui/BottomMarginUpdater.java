/*
 * Per-frame update for the drop animation: it shrinks the text container's bottom margin and grows
 * the audio layout's height by the same amount, so the two always add up to targetMargin.
 */
package app.melratro.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 文字展示高度变化更新
 */
public class BottomMarginUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final WillFragment fragment;
    public final int targetMargin;

    public BottomMarginUpdater(WillFragment will, int margin) {
        fragment = will;
        targetMargin = margin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        RelativeLayout.LayoutParams params;
        ViewGroup.LayoutParams innerParams;

        int value = (Integer) valueAnimator.getAnimatedValue();

        params = (RelativeLayout.LayoutParams) fragment.textAniContainer.getLayoutParams();
        // At value 0 the margin equals targetMargin, and at value targetMargin it reaches 0; the
        // animated value must be an Integer, as produced by ValueAnimator.ofInt.
        params.bottomMargin = targetMargin - value;
        fragment.textAniContainer.setLayoutParams(params);

        innerParams = fragment.audioLayout.getLayoutParams();
        innerParams.height = value;
        fragment.audioLayout.setLayoutParams(innerParams);
    }
}
