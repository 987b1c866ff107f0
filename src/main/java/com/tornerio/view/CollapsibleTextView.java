/*
 * Shows post text with a toggle label that expands and collapses it. After a layout pass, text of
 * at most three lines hides the toggle. Longer text posts ToggleTask, which switches between three
 * visible lines and unlimited lines and updates the label. A tap on the toggle clears laidOut and
 * requests layout, so the same check and toggle run again.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;

/**
 * 发帖内容__收缩文本的标签
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	/**不需要展开收缩*/
	private static final int STATE_NONE = 0;
	/**已收缩，下次切换时展开*/
	private static final int STATE_COLLAPSED = 1;
	/**已展开，下次切换时收缩*/
	private static final int STATE_EXPANDED = 2;
	
	/**帖子内容TextView和展开收缩按钮*/
	private TextView contentView, toggleView;
	
	/**展开--国际化*/
	private String expandText;
	
	/**收缩--国际化*/
	private String shrinkText;
	
	/**
	 * Limits the line check to one layout pass after construction or after each toggle tap, so
	 * ordinary relayouts do not flip the state.
	 */
	private boolean laidOut = false;
	
	/**展开收缩的状态*/
	private int expandState;
	
	/**切换展开收缩的任务*/
	private ToggleTask toggleTask = new ToggleTask();
	
	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		shrinkText = context.getString(R.string.desc_shrinkup);//国际化--收缩
		expandText = context.getString(R.string.desc_spread);//国际化--展开
		
		View view = View.inflate(context, R.layout.fatie_neirong_shousuo_layout, this);
		// The inflated view is this layout itself, so the padding applies to the whole control.
		view.setPadding(0, -1, 0, 0);
		contentView = (TextView) view.findViewById(R.id.comment_fatie_neirong);
        
		toggleView = (TextView) view.findViewById(R.id.desc_op_tv);
        toggleView.setOnClickListener(this);
	}
	
	/**展开，收缩的点击事件*/
	@Override
	public void onClick(View v) {
		// Toggling is driven through layout, so the line count is read after measurement.
		laidOut = false;
		requestLayout();
	}
	
	/**重新布局*/
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!laidOut) {
			laidOut = true;
			// Line count is known only after layout. Short text keeps the toggle hidden, and four
			// max lines leave it unclipped.
			if (contentView.getLineCount() <= 3) {
				expandState = STATE_NONE;
				/**隐藏展开收缩TextView*/
	            toggleView.setVisibility(View.GONE);
	          //设置TextView显示行数
	            contentView.setMaxLines(4);
			} else {
				// Posting defers the max-lines change until after the current layout pass
				// finishes.
				this.post(toggleTask);
			}
		}
	}
	
	/**
	 * 扩展收缩实现
	 */
	class ToggleTask implements Runnable {
		
		/**
		 * 切换内容展开或收缩的状态
		 */
		@Override
		public void run() {

				// expandState starts at STATE_NONE, so the first run for long text collapses it to
				// three lines.
				if (expandState == STATE_EXPANDED || expandState == STATE_NONE) {
	                contentView.setMaxLines(3);
	                toggleView.setVisibility(View.VISIBLE);
	                toggleView.setText(expandText);
                    expandState = STATE_COLLAPSED;
	            } else if (expandState == STATE_COLLAPSED) {
	                // Integer.MAX_VALUE lifts the line limit to show the full text. The next tap
	                // makes onLayout see more than three lines again, so it posts the collapse.
	                contentView.setMaxLines(Integer.MAX_VALUE);
	                toggleView.setVisibility(View.VISIBLE);
	                toggleView.setText(shrinkText);
                    expandState = STATE_EXPANDED;
	            }
		}
	}
	
}
