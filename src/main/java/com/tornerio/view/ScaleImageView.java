/*
 * Gives the view the full width it is offered and, when it has a drawable, sets its height to keep
 * that drawable's aspect ratio.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
	
	protected Context context;
	
	public ScaleImageView(Context context) {
		super(context);
		this.context = context;
	}
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = this.getDrawable();
		 
		if (d == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return ;
		}
		
		// 按图片宽高比计算高度
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The multiplication comes before the division to keep integer precision. For example, a
        // 400x300 image at 1080 px wide gets a height of 300*1080/400 = 810.
        int height = d.getIntrinsicHeight() * width / d.getIntrinsicWidth();
              
        this.setMeasuredDimension(width, height);
		
	}

}
