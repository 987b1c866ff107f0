/*
 * Inflates the rotate layout and adds it as this view's only child, keeping references to its
 * image and container. setBackground changes the inner image's background by resource id.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ui.R;

public class RotateView extends RelativeLayout {
    private ImageView refreshImage ;
    private View refreshLayout  ;
    public RotateView(Context context) {
        super(context);
        init(context);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rotate_view_layout, null) ;
        refreshImage = (ImageView) view.findViewById(R.id.refresh_iv) ;
        refreshLayout = view.findViewById(R.id.refresh_view) ;
        this.addView(view) ;
    }


    /**
     * Overloads View.setBackground with a resource id and applies it to the inner image, not to
     * this layout.
     */
    public void setBackground(int resourceId){
        refreshImage.setBackgroundResource(resourceId);
    }
}
