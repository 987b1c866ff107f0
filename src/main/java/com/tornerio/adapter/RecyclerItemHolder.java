/*
 * A RecyclerView holder for one row with id-based setters, so adapters can fill any layout without
 * writing a holder class. Each method looks the child up through ViewFinder.findViewOrNull within
 * the row view, and most skip the change when the lookup gives null. SimpleRecyclerAdapter creates
 * one of these for every row and passes it to its subclass's convert method.
 */
package com.tornerio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.tornerio.view.RoundAngleImageView;
import com.tornerio.view.SoleImageView;

public class RecyclerItemHolder extends RecyclerView.ViewHolder {

    /**
     * The same view handed to super; every lookup searches within it.
     */
    private View itemView;

    public RecyclerItemHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setClickListener(int viewId, View.OnClickListener outsideListener) {
        View view = ViewFinder.findViewOrNull(itemView, viewId);
        if (view != null) {
            view.setOnClickListener(outsideListener);
        }
    }

    /**
     * The tag goes on the child view so a shared listener can read the row's data from the view it
     * receives.
     */
    public void setClickListenerWithTag(int viewId, View.OnClickListener listener, Object tagDataObject) {
        View view = ViewFinder.findViewOrNull(itemView, viewId);
        if (view != null) {
            view.setOnClickListener(listener);
            view.setTag(tagDataObject);
        }
    }

    /**
     * Writes the same tag slot as setClickListenerWithTag, so a view given both listeners keeps
     * only the last tag set.
     */
    public void setLongClickListener(int viewId, View.OnLongClickListener listener, Object tagDataObject) {
        View view = ViewFinder.findViewOrNull(itemView, viewId);
        if (view != null) {
            view.setOnLongClickListener(listener);
            view.setTag(tagDataObject);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = ViewFinder.findViewOrNull(itemView, viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * colorId goes to setTextColor unchanged, so it must be a resolved color value, not a resource
     * id.
     */
    public void setTextWithColor(int viewId, CharSequence text, int colorId) {
        TextView textView = ViewFinder.findViewOrNull(itemView, viewId);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(colorId);
        }
    }

    public void setUserHeadImage(int viewId, String url) {
        RoundAngleImageView iv = ViewFinder.findViewOrNull(itemView, viewId);
        iv.setUserHeadImageUrl(url);
    }

    public void setBackgroundResource(int viewId, int resId) {
        View view = ViewFinder.findViewOrNull(itemView, viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Passes the URL to ImageLoader.displayImage, while setProductImageUrl routes through
     * SoleImageView instead.
     */
    public void loadImage(int viewId, String url) {
        ImageView imageView = ViewFinder.findViewOrNull(itemView, viewId);
        if (imageView != null) {
            ImageLoader.displayImage(url, imageView);
        }
    }

    public <T extends View> T findView(int viewId) {
        return ViewFinder.findViewOrNull(itemView, viewId);
    }

    public void setImageResource(int imageViewId, int resId) {
        ImageView imageView = ViewFinder.findViewOrNull(itemView, imageViewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setProductImageUrl(int viewId, String url) {
        SoleImageView imageView = ViewFinder.findViewOrNull(itemView, viewId);
        if (imageView != null) {
            imageView.setImageUrl(url);
        }
    }

    public void setVisibility(int viewId, int visibility) {
        View view = ViewFinder.findViewOrNull(itemView, viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
