/*
 * Carousel pager that shows one image per URL. Each page is inflated when the pager asks for it,
 * loads the larger "b_" variant of its URL through Universal Image Loader, and is removed from the
 * container in destroyItem. The imageView and progressBar fields always point to the most recently
 * built page, and the load-log and click listeners receive this adapter so they can reach that
 * state.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 图片轮播适配器
 *
 */
public class MyPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> imageUrls;
    private ImageView imageView ;
    private LayoutInflater inflater ;
    private DisplayImageOptions options;
    private ProgressBar progressBar ;
    int currentPosition = 0 ;

    public MyPagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;

        // One placeholder drawable is used while loading, for an empty URI and on failure. Images
        // are cached in memory and on disk, and EXIF orientation is respected.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.icon_189).
                showImageForEmptyUri(R.drawable.icon_189).
                showImageOnFail(R.drawable.icon_189)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .considerExifParams(true);
        options = builder.build();

    }


    /**
     * 设置当前页码
     */
    public int setCurrentPosition(int position) {
        // Stores the position and returns the same value.
        return currentPosition = position;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's key object is its inflated view, so the key can be removed from the
        // container directly.
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Matches by identity because instantiateItem returns the page view itself as the key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // These fields are overwritten for every page built, so after several pages they refer
        // only to the last one.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.zhaopianqiang_top_image, null);
        imageView = (ImageView) view.findViewById(R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.loadImagePprogressbar);
        // load the large image instead of the thumbnail
        String s = imageUrls.get(position).replace("s_", "b_");

        Logger.info("Zhangsan", "url地址****************************************" + s);

        // String.replace swaps every "s_" in the URL, so "x/s_1.jpg" becomes "x/b_1.jpg".
        ImageLoader.getInstance().displayImage(s, imageView, options, new ImageLoadLogListener(MyPagerAdapter.this));

        imageView.setOnClickListener(new CarouselImageClickListener(MyPagerAdapter.this, position));

        // Inserts the page at index 0 of the container.
        container.addView(view, 0);

        return view;
    }

}
