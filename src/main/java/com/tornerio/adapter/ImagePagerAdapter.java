/*
 * Pages through a list of images in which each item is either a String path, loaded through
 * ImageLoader, or an Integer drawable resource. Each page is a new center-cropped ImageView added
 * to the pager and removed again in destroyItem. Taps and long presses on a page go to listeners
 * built with this adapter and the page index, and an OnImageItemListener set through
 * setOnItemListener is kept in itemListener.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import common.image.loader.ImageLoader;

import java.util.List;

/**
 * 简单的图片PageAdapter封装
 */
public class ImagePagerAdapter extends PagerAdapter {
	private List<?> items;
	private Context  context;
    public ImagePagerAdapter(Context context , List<?> items)
    {
       this.context = context;
       this.items   = items;
    }
    private void showResource(int resId ,ImageView view)
    {
        view.setImageResource(resId);
    }
    private void loadImage(String path ,ImageView view)
    {
        ImageLoader.displayImage(path,view);
    }

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

    OnImageItemListener itemListener;

    public interface OnImageItemListener
    {
        public void OnLongClick(int index);
        public void OnItemClick(int index);
    }

    public void setOnItemListener(OnImageItemListener listener)
    {
        this.itemListener = listener;
    }

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null list yields an image loaded from an empty path, returned without listeners.
        if(items == null)
        {
            loadImage("",view);
            return view;
        }
        // Items of any other type leave the page blank but still get listeners and are added to
        // the pager.
        Object image   = items.get(arg1);
        if(image instanceof String)
        {
            loadImage( (String)image,view);
        }else if( image instanceof Integer)
        {
            showResource((Integer)image,view);
        }


        view.setOnLongClickListener(new ImagePagerLongClickListener(this,arg1));

        view.setOnClickListener(new ImagePagerClickListener(this,arg1));

		((ViewPager) arg0).addView(view);

		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page's key object is its own ImageView, so identity comparison matches a page to
		// its view.
		return arg0 == arg1;
	}


}
