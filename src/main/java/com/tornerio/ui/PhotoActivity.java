/*
 * Shows a swipeable full-screen preview of bitmaps copied from the shared lists in BitmapUtils,
 * with exit, delete and save buttons handled by separate listener classes that each receive this
 * activity. The isTwoAdapter intent extra picks the source: thumbnails and thumbPaths together
 * with BitmapUtils.limit, or bitmaps and paths together with BitmapUtils.index. Each copied bitmap
 * is wrapped in a black ImageView, and these views go to PhotoPagerAdapter, which the ViewPager
 * pages through starting at the ID extra. Page changes go to PhotoPageChangeListener, and
 * destroying the screen clears the image loader's memory cache.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片文件
 */
public class PhotoActivity extends CommonBaseActivity {

    private RelativeLayout photoLayout;
    ViewPager pager;
    int position;
    public int pickedIndex;
    public int currentIndex;
    PhotoPagerAdapter adapter;
    ArrayList<View> listViews = null;
    /**
     * bmp and drr hold the copies used in the normal mode, while twoAdapterbmp and twoAdapterdrr
     * hold the copies used when isTwoAdapter is set.
     */
    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    public List<Bitmap> twoAdapterbmp = new ArrayList<Bitmap>();
    public List<String> drr = new ArrayList<String>();
    public List<String> twoAdapterdrr = new ArrayList<String>();
    public List<String> max = new ArrayList<String>();
    private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
    boolean isTwoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photoLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        photoLayout.setBackgroundColor(0x70000000);
        // Read before the lists are filled, because it decides both which shared lists are copied
        // and which bitmap list becomes the pages below.
        isTwoAdapter = getIntent().getBooleanExtra("isTwoAdapter", false);
        if (isTwoAdapter) {

            // Element-by-element copies, so later adds or removes on these activity lists do not
            // change the BitmapUtils lists, although the Bitmap objects themselves are shared.
            for (int i = 0; i < BitmapUtils.thumbnails.size(); i++) {
                twoAdapterbmp.add(BitmapUtils.thumbnails.get(i));
            }
            for (int i = 0; i < BitmapUtils.thumbPaths.size(); i++) {
                twoAdapterdrr.add(BitmapUtils.thumbPaths.get(i));
            }
            currentIndex = BitmapUtils.limit;
        } else {
            for (int i = 0; i < BitmapUtils.bitmaps.size(); i++) {
                Logger.b("Linhaitao", "Bimp.bmp.get(i)------" + BitmapUtils.bitmaps.get(i) + "");
                bmp.add(BitmapUtils.bitmaps.get(i));
            }
            for (int i = 0; i < BitmapUtils.paths.size(); i++) {
                Logger.b("Linhaitao", "Bimp.drr.get(i)------" + BitmapUtils.paths.get(i));
                drr.add(BitmapUtils.paths.get(i));
            }
            pickedIndex = BitmapUtils.index;
        }
        Button bt_exit = (Button) findViewById(R.id.photo_bt_exit);
        bt_exit.setOnClickListener(new PhotoActivityCloseListener(this));


        Button bt_del = (Button) findViewById(R.id.photo_bt_del);
        bt_del.setOnClickListener(new PhotoDeleteClickListener(this));


        Button bt_enter = (Button) findViewById(R.id.photo_bt_enter);
        bt_enter.setOnClickListener(new PhotoSaveClickListener(this));

        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setOnPageChangeListener(pageChangeListener);
        if (isTwoAdapter) {
            for (int i = 0; i < twoAdapterbmp.size(); i++) {
                addImageView(twoAdapterbmp.get(i));
            }
        } else {
            for (int i = 0; i < bmp.size(); i++) {
                addImageView(bmp.get(i));
            }
        }
        // If the chosen bitmap list is empty, addImageView never runs, listViews stays null and
        // the adapter reports a count of zero.
        adapter = new PhotoPagerAdapter(listViews);
        pager.setAdapter(adapter);
        int startItem = getIntent().getIntExtra("ID", 0);
        pager.setCurrentItem(startItem);
    }

    /**
     * Creates the page list lazily on first use, so page order matches the order in which bitmaps
     * are added.
     */
    private void addImageView(Bitmap bimp) {

        if (listViews == null)
            listViews = new ArrayList<View>();
        ImageView img = new ImageView(this);
        img.setBackgroundColor(0xff000000);
        img.setImageBitmap(bimp);
        img.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        listViews.add(img);
    }

    /**
     * Serves prebuilt views by index, and its size is captured in the constructor or in
     * setListViews, so getCount changes only when a list is passed in again.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private ArrayList<View> listViews;

        private int size;

        public PhotoPagerAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return size;
        }

        /**
         * The page key returned by instantiateItem is the view itself, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(listViews.get(position % size));
        }

        @Override
        public void finishUpdate(View container) {
        }

        /**
         * Returning POSITION_NONE makes the ViewPager treat every page as gone after
         * notifyDataSetChanged and rebuild them all.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Adds the same prebuilt view that destroyItem later removes. An exception from addView is
         * only printed, and the view is still returned as the page key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            try {
                ((ViewPager) container).addView(listViews.get(position % size), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return listViews.get(position % size);
        }

    }

    @Override
    public void onDestroy() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

}
