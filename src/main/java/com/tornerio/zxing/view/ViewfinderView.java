/*
 * Paints the scanner overlay on every frame: it shades everything outside CameraManager's framing
 * rectangle, then shows either a frozen result bitmap or green corner marks, a moving scan line, a
 * hint and the decoder's candidate points. Points come in through addPossibleResultPoint under the
 * view's monitor, and onDraw swaps the collection so each batch is drawn as large dots once, then
 * small and faded on the following frame. While no result bitmap is set, each frame posts a redraw
 * of the frame area only, which keeps the animation going.
 */
package com.tornerio.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tornerio.zxing.camera.CameraManager;

import com.example.ui.R;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 *
 */
public final class ViewfinderView extends View {

    /**
     * 画笔对象的引用
     */
    private Paint paint;

    /**
     * 扫描框外阴影的颜色
     */
    private final int maskColor;
    /**
     * 有结果图片时扫描框外的颜色
     */
    private final int resultColor;

    /**
     * 可能的结果点的颜色
     */
    private final int resultPointColor;

    /**
     * When non-null, the shaded area uses resultColor and this bitmap replaces the animation;
     * clearResultBitmap resets it to null.
     */
    private Bitmap resultBitmap;

    /**
     * 可能的结果点
     */
    private Collection<ResultPoint> possibleResultPoints;

    /**
     * Points drawn on the previous frame, drawn once more as small faded dots and then dropped.
     */
    private Collection<ResultPoint> lastResultPoints;

    /**
     * 中间扫描线的位置
     */
    private Rect scanLineRect;

    /**
     * scan line
     */
    private int scanLineY ;

    private int frameBottom ;

    /**
     * 扫描框的长边
     */
    private int cornerLength;

    /**
     * 是否初始化
     */
    boolean frameInitialized ;

    /**
     * Static, so every instance overwrites it with its own context's density; the corner length
     * and the hint text size scale by it.
     */
    private static float density;// 屏幕密度

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;

        // Corners are 15 dp long, which is 45 px at density 3.0.
        cornerLength = (int) (15 * density) ;

        this.scanLineRect = new Rect();
        this.paint = new Paint();

        // 初始化成员变量
        Resources resources = getResources();
        this.maskColor = resources.getColor(R.color.viewfinder_mask);
        this.resultColor = resources.getColor(R.color.result_view);
        this.resultPointColor = resources.getColor(R.color.possible_result_points);
        // A set ignores duplicate points; the capacity of 5 only sizes the initial table.
        this.possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    /**
     * 清空二维码的显示
     */
    public void clearResultBitmap() {
        this.resultBitmap = null;
        // The invalidate is needed so the mask colour and the animation come back on the next
        // draw.
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // Locks the view so that adding a point cannot overlap onDraw's swap of the set.
        synchronized (this) {
            possibleResultPoints.add(point);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 中间那个矩形框
        Rect frame = CameraManager.get().getFramingRect();
        // With no framing rectangle nothing is drawn and no redraw is posted, so the animation
        // stays stopped until something else invalidates the view.
        if (frame == null) {
            return;
        }

        // The scan line starts at the frame top only on the first drawn frame; later changes to
        // the frame do not reset it.
        if (!frameInitialized) {
            frameInitialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }

        // 获取屏幕的宽和高
        int width = canvas.getWidth();
        // The four shading bands use the canvas size; the side bands run to frame.bottom + 1, and
        // the lower band starts there, so the unshaded area covers columns frame.left through
        // frame.right and rows frame.top through frame.bottom inclusive.
        int height = canvas.getHeight();

        // 画出扫描框外面的阴影部分，共四个部分
        // 设置画笔颜色，如果 resultBitmap不为空则为results的颜色，否则为viewfinder_mask的颜色
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 上
        canvas.drawRect(0, 0, width, frame.top, paint);
        // 左
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // 右
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // 下
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // A result bitmap is drawn at full alpha at the frame's top-left and no redraw is posted,
        // so the view stays still until invalidated.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);

        } else {
            // 画扫描框边上的角
            paint.setColor(0xFF00FF00);
            //左上
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 5, paint);
            // Each corner is an L made of two bars, cornerLength long and 5 px thick, drawn inside
            // the frame edges.
            canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + cornerLength, paint);
            //右上
            canvas.drawRect(frame.right - cornerLength, frame
                            .top, frame.right, frame.top + 5, paint);
            canvas.drawRect(frame.right - 5, frame
                            .top, frame.right, frame.top + cornerLength, paint);
            //左下
            canvas.drawRect(frame.left, frame
                            .bottom - 5, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 5, frame.bottom, paint);
            //右下
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 5, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 5, frame.bottom - cornerLength, frame.right, frame.bottom, paint);


            // 绘制中间的线,每次刷新界面，中间的线往下移动6个像素

            scanLineY += 6;
            // The line moves 6 px per frame and wraps at the bottom: with top 100 and bottom 400
            // it runs 106, 112, … 394, then 400 wraps back to 100.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }

            // The line bitmap is stretched into a strip 2 px tall, inset 8 px from each side.
            scanLineRect.left = frame.left + 8;
            scanLineRect.right = frame.right - 8;
            scanLineRect.top = scanLineY;
            scanLineRect.bottom = scanLineY + 2;
            canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.scan_qr_code_line)).getBitmap(), null, scanLineRect, paint);

            // 扫描框下方的提示文字
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            // setAlpha must come after setColor, which sets the alpha as well; the hint is 14 dp
            // bold white at half alpha, centred 40 dp below the frame.
            paint.setAlpha(0x80);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            String str = getResources().getString(R.string.scan_qr_code_text);
            canvas.drawText(str, (width - paint.measureText(str)) / 2, frame.bottom + 40 * density, paint);

            Collection<ResultPoint> currentPossible;
            Collection<ResultPoint> currentLast;
            // Both references are read under the lock, so the set that a concurrent add writes
            // into is the one swapped out below.
            synchronized (this) {
                currentPossible = possibleResultPoints;
                currentLast = lastResultPoints;
            }

            // An empty batch clears lastResultPoints, so faded dots last only one frame after new
            // points stop arriving.
            if (currentPossible.isEmpty()) {
                lastResultPoints = null;
            } else {
                synchronized (this) {
                    // A fresh set replaces the one about to be drawn, so points added while
                    // drawing go to the next frame and the loop below never walks a set that is
                    // still receiving points.
                    possibleResultPoints = new HashSet<ResultPoint>(5);
                }
                // The current points are drawn as opaque dots of radius 6 px, offset from the
                // frame's top-left, and the same set is kept to be drawn next frame as
                // half-transparent dots of radius 3 px.
                lastResultPoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 6.0f, paint);
                }
            }

            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.

            postInvalidateDelayed(6, frame.left, frame.top, frame.right,
                    frame.bottom);
        }
    }
}
