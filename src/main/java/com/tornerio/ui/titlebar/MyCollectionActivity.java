/*
 * Shows the collection screen: a back-button title bar, three tab labels with an underline cursor,
 * and a ViewPager holding one collection fragment built from the "from" intent extra. onCreate
 * runs initView, then setupCursor, then setupViewPager, because setupCursor attaches a listener to
 * a tab view that initView looks up. The activity registers itself with the application on create
 * and unregisters on destroy, also clearing the image loader's memory cache.
 */
package com.tornerio.ui.titlebar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.ui.fragment.OthersCollectionFragment;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import app.ui.callback.FinishOnClickListener;

import java.util.ArrayList;

/**
 * 我的收藏主界面
 *
 */
public class MyCollectionActivity extends CommonBaseActivity {

    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private OthersCollectionFragment othersFragment;
    public TextView sendedText;
    public TextView pendingPaymentText;
    public TextView shippedText;
    private MyFragmentPagerAdapter pagerAdapter;
    private ImageView cursorImage;
    Context mContext = this;
    private int tabWidth;
    private int cursorWidth;

    private int currentPage = 0;
    private int secondTabOffset;
    private int cursorStartOffset = 0;

    private int statusBarHeight = 0;

    /**
     * Builds a one-page pager whose only fragment is made from fileName, which is null when the
     * intent carries no "from" extra.
     */
    private void setupViewPager(String fileName) {
        viewPager = (ViewPager) findViewById(R.id.my_collection_layout_vPager);
        fragments = new ArrayList<Fragment>();

        othersFragment = OthersCollectionFragment.newInstance(fileName);

        fragments.add(othersFragment);

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);

        viewPager.setCurrentItem(0);
    }


    /**
     * Must run after initView, since sendedText is assigned there; a tap on that tab requests
     * pager position 2.
     */
    private void setupCursor() {
        sendedText.setOnClickListener(new TabClickListener(2));
        cursorImage = (ImageView) findViewById(R.id.iv_bottom_line);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth()/3;              //获取屏幕的宽度
        ViewGroup.LayoutParams params = cursorImage.getLayoutParams();
        params.width = width;
        cursorWidth = width;
        Logger.d("lisi", "cursor imageview width=" + cursorWidth);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the cursor inside one third of the screen. For example, a 1080-pixel screen
        // gives cursorWidth 1080/3 = 360 and offset (360.0 - 360) / 2 = 0.
        cursorStartOffset = (int) ((screenW / 3.0 - cursorWidth) / 2);
        Logger.d("lisi", "offset=" + cursorStartOffset);
        tabWidth = (int)(screenW / 3.0);
        // tabWidth is one third of the screen and secondTabOffset is twice that, the left edge of
        // the third tab: 360 and 720 on a 1080-pixel screen.
        secondTabOffset = tabWidth * 2;
    }

    private void initView(){

        /**
         * 初始化控件
         */
        ((ImageView) findViewById(R.id.imageView_back)).setOnClickListener(new FinishOnClickListener(MyCollectionActivity.this));
        ((TextView) findViewById(R.id.back_name)).setText(getResources().getString(R.string.text45));
        cursorImage = (ImageView) findViewById(R.id.iv_bottom_line);
        shippedText = (TextView) findViewById(R.id.order_management_main_layout_shipped);
        pendingPaymentText = (TextView) findViewById(R.id.order_management_main_layout_pending_payment);
        sendedText = (TextView) findViewById(R.id.order_management_main_layout_sended);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollection_layout);
        MChatApplication.addActivity(this);
        // The extra marks which screen opened this one and is passed unchanged to the fragment.
        String fileName = getIntent().getStringExtra("from"); //标注从那个页面跳转过来的
        initView();
        setupCursor();
        setupViewPager(fileName);

        currentPage = 0;
        // Takes the top of the window's visible display frame as the status bar height.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
    }

    /**
     * Moves the pager to the fixed position given at construction whenever its view is clicked.
     */
    public class TabClickListener implements View.OnClickListener {
        private int position = 0;
        public TabClickListener(int pos) {
            position = pos;
        }
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroy(){
        // Undoes the addActivity registration from onCreate and frees the image loader's in-memory
        // bitmaps.
        MChatApplication.removeActivity(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
}
