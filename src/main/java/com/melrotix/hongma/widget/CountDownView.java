/*
 * Draws a square ring: a full grey track with a red arc sweeping clockwise from the top in
 * proportion to elapsedMs out of 15000 ms, and the whole seconds left as centred white text.
 * startCountDown clamps the value it gets and asks for a redraw. onDraw derives every size from
 * the smaller side of the view.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as a video plays towards its 15 s watch award, with the seconds left in its
 * middle. startCountDown takes the time played so far; a smaller value (a new video) starts over.
 */
public class CountDownView extends View {
    private static final long TOTAL_MS = 15000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long elapsedMs;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void startCountDown(long elapsedMs) {
        // Clamping keeps the sweep within 0..360 degrees and the seconds within 0..15. For
        // example, -200 becomes 0 and 20000 becomes 15000.
        this.elapsedMs = Math.max(0, Math.min(elapsedMs, TOTAL_MS));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the side, and the oval is inset by half of it so the stroke's
        // outer edge meets the view's edge. A 200 px side gives a 20 px stroke on an oval from 10
        // to 190.
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.RED);
        // The angle -90 starts the arc at the top. With 6000 ms played, the arc sweeps
        // 360*6000/15000 = 144 degrees.
        canvas.drawArc(oval, -90, 360f * elapsedMs / TOTAL_MS, false, ringPaint);
        textPaint.setTextSize(size / 3);
        // Adding 999 rounds up, so a partial second still counts. 9000 ms left shows 9, 500 ms
        // left shows 1, and 0 appears only at the full 15000.
        long secondsLeft = (TOTAL_MS - elapsedMs + 999) / 1000;
        // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs sit centred on size/2.
        canvas.drawText(String.valueOf(secondsLeft), size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
