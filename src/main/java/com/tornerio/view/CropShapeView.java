/*
 * Lets the user trace a free-hand outline over the image by touch and saves the enclosed area to a
 * file. onTouchEvent extends cropPath, and onDraw strokes it in red over the image. saveCrop fills
 * the path with a shader of the view's drawing cache, cuts the result to the path's bounds and
 * hands it to BitmapUtil. clearCrop empties the path and drops the fill objects, ready for a new
 * trace; saveCrop relies on the drawing cache that initPaint enables.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.galvanix.ichat.util.BitmapUtil;

import java.io.File;

public class CropShapeView extends ImageView {
 
  // the paint to draw the crop path outline.
  private Paint strokePaint;
  // the paint to crop.
  private Paint fillPaint;
  // the path to crop.
  private Path cropPath;
  Bitmap croppedBitmap;
  BitmapShader shader;
  private Canvas cropCanvas;
  
 
  public CropShapeView(Context context) {
    super(context);
    strokePaint = new Paint();
    cropPath = new Path();
    initPaint();
  }
  public CropShapeView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        strokePaint = new Paint();
	        cropPath = new Path();
	        initPaint();
	  }
  /**
   * Sets a red, round-joined, 5px stroke for the outline, and turns on the drawing cache that
   * saveCrop reads the rendered view from.
   */
  public void initPaint(){
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(Color.RED);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    this.strokePaint.setStrokeWidth(5);
    this.setDrawingCacheEnabled(true);
  }
  public boolean saveCrop(String saveFile){
	  RectF rect = new RectF();
	  cropPath.computeBounds(rect, false);
	  // A path with no area, such as a single tap or a straight line, leaves nothing to crop, so
	  // nothing is saved.
	  if (rect.width() == 0 || rect.height() == 0) {
		return false;
	  }
	  croppedBitmap = Bitmap.createBitmap(this.getDrawingCache().getWidth(),this.getDrawingCache().getHeight(),
			  								Bitmap.Config.ARGB_8888);//创建位图
	  shader = new BitmapShader(this.getDrawingCache(),Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);//设置渲染
	  cropCanvas = new Canvas(croppedBitmap);//配置画布  
	  fillPaint = new Paint();
	  fillPaint.setAntiAlias(true);
	  fillPaint.setShader(shader);
	  // Only pixels under the path are painted; the rest of the fresh ARGB_8888 bitmap stays
	  // transparent.
	  cropCanvas.drawPath(cropPath, fillPaint);
	  // Bounds are truncated to int: left 10.7 and width 50.9 give x 10 and width 50.
	  Bitmap outputBitmap = Bitmap.createBitmap(croppedBitmap, (int)rect.left, (int)rect.top, (int)rect.width(), (int)rect.height(), null, false);//剪切好的图像
	  croppedBitmap.recycle();
	  croppedBitmap = null;
	  BitmapUtil.compressionAndSavePhoto(outputBitmap,  new File(saveFile));
	  // Rebuilds the cache so that the next save reads the view's current content.
	  this.destroyDrawingCache();
	  this.buildDrawingCache(true);
	  return true;
  }
  public void clearCrop(){
	  cropPath.reset();
	  croppedBitmap = null;
	  shader = null;
	  cropCanvas = null;
	  fillPaint = null;
	  this.postInvalidate();
  }
  
  @Override
  protected void onDraw(Canvas canvas){
    super.onDraw(canvas);
    canvas.drawPath(cropPath, strokePaint);
  }
 
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
    	// Points outside the view are dropped, for example x = -3; if the down point is dropped,
    	// later lineTo calls continue from the path's last point.
    	if (y >= 0 && y <= this.getHeight()
    			&& x >= 0 && x <= this.getWidth()) {
    		cropPath.moveTo(x, y);
		}
      // consume the down event so that the following move events are delivered
      return true;
    case MotionEvent.ACTION_MOVE:
    	if (y >= 0 && y <= this.getHeight()
    			&& x >= 0 && x <= this.getWidth()) {
    		cropPath.lineTo(x, y);
		}
      break;
    case MotionEvent.ACTION_UP:
      break;
    default:
      return false;
    }
    postInvalidate();
    // Move and up events return false after the redraw request; only the down event is consumed.
    return false;
  }
}
