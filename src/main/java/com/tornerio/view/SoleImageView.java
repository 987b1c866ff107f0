/*
 * ImageView that darkens itself with a translucent black overlay while pressed and loads images
 * from files, URLs or resources through Picasso, each URL or file variant with its own placeholder
 * and error drawable; loadImage instead goes through Universal Image Loader with a
 * ScaledImageLoadListener sized by the caller. onTouchEvent invalidates on down, up and cancel so
 * that onDraw adds or removes the overlay to match the pressed state.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.ui.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class SoleImageView extends AppCompatImageView {

    /**
     * Each constructor sets this to black at alpha 80 of 255, about a third opaque.
     */
    Paint pressOverlay = new Paint();

    public SoleImageView(Context context) {
        super(context);
        pressOverlay.setColor(Color.argb(80, 0, 0, 0));
    }

    public SoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pressOverlay.setColor(Color.argb(80, 0, 0, 0));
    }

    public SoleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pressOverlay.setColor(Color.argb(80, 0, 0, 0));
    }

    public void loadImage(String url, int size) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, this, null, new ScaledImageLoadListener(this, size));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isPressed()) {
            // Drawn after super.onDraw so it covers the whole image area.
            canvas.drawRect(0,0,canvas.getWidth(),canvas.getHeight(),pressOverlay);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        // Only events the base class consumed update the press visuals.
        if(ret) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // UP and CANCEL clear the pressed state and fall through to invalidate, so the
                    // overlay is gone on the next draw; DOWN only invalidates, so the overlay
                    // appears.
                    setPressed(false);
                case MotionEvent.ACTION_DOWN:
                    invalidate();
            }
        }
        return ret;
    }

    public void setImageFile(File f) {
        // Exceptions thrown while building the request fall back to icon_190 through
        // setImageResource, which itself loads via Picasso; failures during the asynchronous load
        // show the error drawable instead.
        try {
            Picasso.with(getContext())
                    .load(f)
                    .error(R.drawable.icon_190)
                    .placeholder(R.drawable.icon_190)
                    .into(this);
        }catch (Exception e) {
            setImageResource(R.drawable.icon_190);
        }
    }

    @Override
    public void setImageResource(int id) {
        // Routes resource images through Picasso rather than setting them directly, with no
        // placeholder or error drawable.
        Picasso.with(getContext())
                .load(id)
                .into(this);
    }

    public void setImageUrl(String url) {
        // Same pattern as setImageFile, with category_unclassify_default_icon as placeholder,
        // error image and fallback.
        try {
            Picasso.with(getContext())
                    .load(url)
                    .error(R.drawable.category_unclassify_default_icon)
                    .placeholder(R.drawable.category_unclassify_default_icon)
                    .into(this);
        }catch (Exception e) {
            setImageResource(R.drawable.category_unclassify_default_icon);
        }
    }

    public void setLoadSrcDrawable(int defId) {
        // Loads the drawable id the same way as setImageResource.
        Picasso.with(getContext())
                .load(defId)
                .into(this);
    }

    public void setPortraitImageUrl(String url) {
        // Same pattern as setImageFile, with icon_048 as placeholder, error image and fallback.
        try {
            Picasso.with(getContext())
                    .load(url)
                    .error(R.drawable.icon_048)
                    .placeholder(R.drawable.icon_048)
                    .into(this);
        }catch (Exception e) {
            setImageResource(R.drawable.icon_048);
        }
    }

    public void setProductCategoryImageUrl(String url) {
        try {
            Picasso.with(getContext())
                    .load(url)
                    .error(R.drawable.category_unclassify_default_icon)
                    .placeholder(R.drawable.category_unclassify_default_icon)
                    .into(this);
        }catch (Exception e) {
            setImageResource(R.drawable.category_unclassify_default_icon);
        }
    }
}
