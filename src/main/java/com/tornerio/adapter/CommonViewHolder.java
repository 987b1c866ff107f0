/*
 * Wraps one inflated row layout for ListView-style adapters and offers setters that find a child
 * view by id and change it. obtain either inflates a new layout, which the constructor tags with
 * its own holder, or returns the holder stored in the tag of a recycled convertView. Because of
 * that, the root view's tag must not be replaced. Each setter looks its view up through
 * ViewFinder.findViewOrNull against the root and does nothing when the lookup gives null, so an id
 * absent from the layout is ignored. Typical use is obtain in getView, then a series of setters,
 * then returning getRootView.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.tornerio.view.RoundAngleImageView;
import com.tornerio.view.SoleImageView;
import com.galvanix.ichat.component.MGridView;

import java.util.ArrayList;

public class CommonViewHolder {

    /**
     * The inflated layout; every lookup searches within it.
     */
    private View rootView;

    /**
     * attachToRoot is false, so the parent's layout params apply without adding the view to it;
     * tagging the root with this holder is what lets obtain recover it later.
     */
    protected CommonViewHolder(Context context, ViewGroup parent, int layoutRes) {
        rootView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        rootView.setTag(this);
    }

    /**
     * Falls back to the parent's context when none is given. A non-null convertView is expected to
     * come from an earlier obtain call, since its tag is cast straight to CommonViewHolder.
     */
    public static CommonViewHolder obtain(Context context, View inConvertView, ViewGroup parent, int layoutRes) {
        if (context == null && parent != null) {
            context = parent.getContext();
        }
        if (inConvertView == null) {
            return new CommonViewHolder(context, parent, layoutRes);
        }
        return (CommonViewHolder) inConvertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Returns the lookup result as is, so callers must handle null themselves.
     */
    public ImageView getImageView(int viewId) {
        return ViewFinder.findViewOrNull(rootView, viewId);
    }

    public void setBackgroundResource(int viewId, int resId) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public void setImageBitmap(int imageViewId, Bitmap bitmap) {
        ImageView imageView = ViewFinder.findViewOrNull(rootView, imageViewId);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setSpannableText(int textViewId, SpannableStringBuilder spannable) {
        TextView textView = ViewFinder.findViewOrNull(rootView, textViewId);
        if (textView != null) {
            textView.setText(spannable);
        }
    }

    public void setClickListener(int viewId, View.OnClickListener outsideListener) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setOnClickListener(outsideListener);
        }
    }

    /**
     * The tag goes on the child view, not the root, so the root's holder tag stays intact and a
     * shared listener can read the row's data from the clicked view.
     */
    public void setClickListenerWithTag(int viewId, View.OnClickListener listener, Object tagDataObject) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setOnClickListener(listener);
            view.setTag(tagDataObject);
        }
    }

    /**
     * Stores the data on the grid's own tag so the item-click listener can read it back from the
     * AdapterView it receives.
     */
    public void setGridItemClickListener(int viewId, AdapterView.OnItemClickListener listener, Object tagDataObject, int index) {
        MGridView view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setOnItemClickListener(listener);
            view.setTag(tagDataObject);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = ViewFinder.findViewOrNull(rootView, viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * colorId goes straight to TextView.setTextColor, so it must be a resolved color value, not a
     * color resource id; the same holds for setTextColor and setBackgroundColor below.
     */
    public void setTextWithColor(int viewId, CharSequence text, int colorId) {
        TextView textView = ViewFinder.findViewOrNull(rootView, viewId);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(colorId);
        }
    }

    /**
     * background, unlike colorId, is a resource id passed to setBackgroundResource.
     */
    public void setTextWithColorAndBackground(int viewId, CharSequence text, int colorId, int background) {
        TextView textView = ViewFinder.findViewOrNull(rootView, viewId);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(colorId);
            textView.setBackgroundResource(background);
        }
    }

    public void setProductCategoryImage(int textViewId, String url) {
        SoleImageView view = ViewFinder.findViewOrNull(rootView, textViewId);
        if (view != null) {
            view.setProductCategoryImageUrl(url);
        }
    }

    public void setGridData(int viewId, ArrayList<String> data) {
        MGridView gridView = ViewFinder.findViewOrNull(rootView, viewId);
        if (gridView != null) {
            gridView.setData(data);
        }
    }

    public void setChecked(int viewId, boolean checked) {
        CheckBox checkBox = ViewFinder.findViewOrNull(rootView, viewId);
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    /**
     * The return type is inferred from the assignment target, so callers need no cast.
     */
    public <T extends View> T findView(int viewId) {
        return ViewFinder.findViewOrNull(rootView, viewId);
    }

    public void setBackgroundColor(int viewId, int colorId) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setBackgroundColor(colorId);
        }
    }

    /**
     * Has the same effect as setClickListenerWithTag: a listener plus data stored on the child
     * view's tag.
     */
    public void setClickListenerWithData(int viewId, View.OnClickListener listener, Object tagDataObject) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setOnClickListener(listener);
            view.setTag(tagDataObject);
        }
    }

    public void setUserHeadImage(int viewId, String url) {
        RoundAngleImageView view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setUserHeadImageUrl(url);
        }
    }

    public void setImageUrl(int viewId, String url) {
        SoleImageView imageView = ViewFinder.findViewOrNull(rootView, viewId);
        if (imageView != null) {
            imageView.setImageUrl(url);
        }
    }

    public void setImageResource(int imageViewId, int resId) {
        ImageView imageView = ViewFinder.findViewOrNull(rootView, imageViewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Hands a path to ImageLoader.displayImageByPath, whereas setImageUrl passes a URL to
     * SoleImageView.
     */
    public void loadImage(int imageViewId, String path) {
        ImageView imageView = ViewFinder.findViewOrNull(rootView, imageViewId);
        if (imageView != null) {
            ImageLoader.displayImageByPath(path, imageView);
        }
    }

    public void setTextColor(int viewId, int colorId) {
        TextView textView = ViewFinder.findViewOrNull(rootView, viewId);
        if (textView != null) {
            textView.setTextColor(colorId);
        }
    }

    public void setVisibility(int viewId, int visibility) {
        View view = ViewFinder.findViewOrNull(rootView, viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
