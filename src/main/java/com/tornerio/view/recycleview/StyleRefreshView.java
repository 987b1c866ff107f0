/*
 * Draws a grey ring that turns while running and redraws itself once per animation frame. start
 * sets the flag and schedules the first frame. Each onDraw then draws a 270-degree arc, moves its
 * start angle on and schedules the next frame, until stop or detachment clears the flag. The four
 * public methods map refresh and load-more events onto that one shared state.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinner of the pull-to-refresh headers and load-more footers: a turning arc while refreshing
 * or loading, a still ring otherwise.
 */
public class StyleRefreshView extends View {

    /**
     * At 12 degrees per frame the arc makes a full turn every 30 frames.
     */
    private static final int DEGREES_PER_FRAME = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean running;
    private int startAngle;

    public StyleRefreshView(Context context) {
        super(context);
        init();
    }

    public StyleRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StyleRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    /** Pull-to-refresh started. */
    public void startRefresh() {
        start();
    }

    /** Pull-to-refresh finished. */
    public void stopRefresh() {
        stop();
    }

    /** Loading more started. */
    public void startLoading() {
        start();
    }

    /** Loading more finished. */
    public void stopLoading() {
        stop();
    }

    private void start() {
        // The guard keeps a second start from posting an extra frame request while the loop
        // already runs.
        if (!running) {
            running = true;
            postInvalidateOnAnimation();
        }
    }

    private void stop() {
        running = false;
        // Resetting the angle makes the next start begin from the same position.
        startAngle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width is a twelfth of the shorter side, at least 2 px; a 48 px view gets 4 px and
        // is inset by 2 px on each side, so the stroke is not clipped.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        float half = stroke / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (running) {
            canvas.drawArc(bounds, startAngle, 270, false, paint);
            // Taken modulo 360, so the angle stays within 0..359.
            startAngle = (startAngle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(bounds, 0, 360, false, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag ends the self-scheduling redraw loop once the view leaves the window.
        running = false;
        super.onDetachedFromWindow();
    }
}
