/*
 * Draws up to six black dots over the image, one centred in each of six equal-width boxes. The
 * number of dots is the count last given to setCirclePointNum, which clamps it and schedules a
 * redraw.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The six boxes of a payment password: draws a filled dot in each box already typed.
 */
public class PayPasswordImageView extends ImageView {

    private static final int BOX_COUNT = 6;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circlePointNum;

    public PayPasswordImageView(Context context) {
        super(context);
        init();
    }

    public PayPasswordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPasswordImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /** Number of digits typed (0 to 6); that many dots are drawn. */
    public void setCirclePointNum(int num) {
        // Out-of-range input is clamped: -2 draws no dots and 9 draws six.
        circlePointNum = Math.max(0, Math.min(BOX_COUNT, num));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float boxWidth = (float) getWidth() / BOX_COUNT;
        // The dot radius is a sixth of the smaller of the box width and the view height: a 600×80
        // view has 100 px boxes and a radius of about 13.3 px.
        float radius = Math.min(boxWidth, getHeight()) / 6f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < circlePointNum; i++) {
            // Dot i sits at the middle of box i: with 100 px boxes, the third dot (i = 2) is at x
            // = 250.
            canvas.drawCircle(boxWidth * i + boxWidth / 2f, cy, radius, dotPaint);
        }
    }
}
