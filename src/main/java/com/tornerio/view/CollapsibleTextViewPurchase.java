/*
 * Shows a text body (contentView) with a toggle label (toggleView) that folds long text to three
 * lines and unfolds it again. Each click on the toggle clears checked and requests a layout. The
 * next onLayout reads the line count once, hides the toggle for short text, and for longer text
 * posts ExpandRunnable, which flips state between collapsed and expanded. Posting delays the
 * maxLines and label changes until after the current layout pass.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;

public class CollapsibleTextViewPurchase extends LinearLayout implements View.OnClickListener{
	  
    /**
     * 2 means expanded (the next run collapses), 1 means collapsed (the next run expands), 0 means
     * short text, for which ExpandRunnable changes nothing.
     */
    private int state = 2;  
    /**
     * Makes onLayout examine the line count only once per click; it starts false so the first
     * layout does it.
     */
    private boolean checked = false;  
    private ExpandRunnable toggleAction;  
    private TextView contentView;//评论内容  
    private String shrinkLabel, spreadLabel;
    private TextView toggleView;  
      
    public CollapsibleTextViewPurchase(Context context) {  
        this(context, null);  
    }  
  
    public CollapsibleTextViewPurchase(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        toggleAction = new ExpandRunnable();  
        shrinkLabel = context.getString(R.string.desc_shrinkup);  
        spreadLabel = context.getString(R.string.desc_spread);  
        View view = LinearLayout.inflate(context,  
                R.layout.purchase_neirong_shousuo_layout, this);  
        view.setPadding(0, -1, 0, 0);  
        contentView = (TextView) view.findViewById(R.id.comment_fatie_neirong);  
        toggleView = (TextView) view.findViewById(R.id.desc_op_tv);  
        toggleView.setOnClickListener(this);  
    }  
      
   
    
	public void onClick(View v) {
		checked = false;  
		requestLayout();
	}
	@Override  
	protected void onLayout(boolean changed, int left, int top, int right,  
                   int bottom) {  
		super.onLayout(changed, left, top, right, bottom);  
		// checked is set before the views change, so the relayout caused by setMaxLines or
		// setVisibility does not toggle again.
		if (!checked) {  
			checked = true;  
			int lines = contentView.getLineCount(); 
			
				if (lines == 1) {  
					state = 0;  
					toggleView.setVisibility(View.GONE);
					 contentView.setMaxLines(1); 
				} else if (lines <= 3) {  
					state = 0;  
					toggleView.setVisibility(View.GONE);
					contentView.setMaxLines(4); 
				} else {  
					// Because state starts at 2, the first layout of long text collapses it to
					// three lines and shows the spread label.
					post(toggleAction);  
					}
			}
		}
     
  
    class ExpandRunnable implements Runnable {  
        @Override  
        public void run() {  
            // Trace: state 2 gives 3 lines, the spread label and state 1; the next click gives
            // unlimited lines, the shrink label and state 2 again.
            if (state == 2) {  
                contentView.setMaxLines(3);           
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(spreadLabel);  
                state = 1;  
            } else if (state == 1) {  
                contentView.setMaxLines(Integer.MAX_VALUE);  
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(shrinkLabel);  
                state = 2;          
            }  
        }  
    }  
  
}
