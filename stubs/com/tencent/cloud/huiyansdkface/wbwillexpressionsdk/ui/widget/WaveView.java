/*
 * Stand-in for the face-verify SDK's voice wave view (the SDK is closed and not served): it keeps
 * the wave's points, b(count, level) lays a flat wave of count points, c() clears it.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {
    /** the wave's points, 0 to 1 */
    public final List<Float> e = new ArrayList<>();
    /** baseline level */
    public float d = 0.1f;
    /** number of points */
    public int g = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1D7FFF);
        paint.setStrokeWidth(4);
    }

    public synchronized void b(int count, float level) {
        for (int i = 0; i < count; i++) {
            e.add(level);
        }
    }

    public synchronized void c() {
        e.clear();
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int n = e.size();
        float mid = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float x = getWidth() * (i + 0.5f) / n;
            float half = e.get(i) * mid;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
