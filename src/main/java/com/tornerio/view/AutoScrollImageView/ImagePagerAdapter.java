/*
 * Supplies ViewPager pages that show images from a list whose entries are URLs (String) or
 * drawable resource ids (Integer). Pages are TouchImageViews recycled through
 * RecyclingPagerAdapter, each holding a ViewHolder in its tag and refilled in getView. In infinite
 * mode the page count is Integer.MAX_VALUE and positions wrap onto list indices.
 * notifyDataSetChanged records the page count so that the following getItemPosition calls report
 * POSITION_NONE, which makes the pager rebuild its pages.
 */
package com.tornerio.view.AutoScrollImageView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.image.loader.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private int count;
    /**
     * Entries of any type other than String or Integer load nothing.
     */
    private List<?> items;
    private int realCount;
    /**
     * When true, pages loop past the end of the list.
     */
    private boolean infinite;

    public ImagePagerAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    private void loadResource(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    private void loadImage(String url, ImageView imageView) {
        ImageLoader.display(url,imageView);
    }

    @Override
    public int getCount() {
        // A null, empty or single-entry list gives one page that never loops.
        if (this.items != null && this.items.size() > 1) {
            return this.infinite ? Integer.MAX_VALUE : this.items.size();
        } else {
            return 1;
        }
    }

    private int toRealPosition(int position) {
        // In infinite mode position 7 with realCount 3 gives list index 1.
        return this.infinite ? position % this.realCount : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The view keeps this adapter and reports touch-downs to its AutoScrollViewPager
            // parent.
            holder.imageView = new TouchImageView(this,context);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view = holder.imageView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (this.items == null) {
            // With no list, the single page gets an empty URL.
            this.loadImage("", holder.imageView);
        } else {
            Object content = this.items.get(this.toRealPosition(position));
            if (content instanceof String) {
                this.loadImage((String) content, holder.imageView);
            } else if (content instanceof Integer) {
                this.loadResource(((Integer) content).intValue(), holder.imageView);
            }
        }
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: after a change with 3 pages, the next 3 calls return POSITION_NONE and later
        // calls fall back to the default answer.
        if (this.count > 0) {
            --this.count;
            return PagerAdapter.POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Must be set before the base call, because the pager queries getItemPosition during that
        // notification.
        this.count = this.getCount();
        super.notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
