/*
 * Hosts four order-list pages in a ViewPager under a row of four tabs, each tab paired with a
 * count TextView, and slides a bottom line under the selected tab. onAttach keeps the host
 * activity, and onCreate resets the child pages' shared static states. onCreateView measures the
 * screen into quarter widths and wires the tabs, child pages and pager; onActivityCreated resets
 * the states again and reads the visible window frame. A tab click only changes the pager's page,
 * and MyOnPageChangeListener then recolours the tabs and animates the line from the old
 * selectedIndex to the new page.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.service.DataService;
import com.tornerio.ui.OrderManagementAllFragment;
import com.tornerio.ui.OrderManagementInboundFragment;
import com.tornerio.ui.OrderManagementPaymentFragment;
import com.tornerio.ui.OrderManagementShippedFragment;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

/**
 * 物流单Fragment
 */
public class RunningFragment extends Fragment {
    /**
     * Host activity saved in onAttach; onCreate, onCreateView and the page listener all read it,
     * so it must be set before they run.
     */
    private Activity activity;

    /**
     * 选项卡标题
     */
    private TextView pendingPaymentTab;
    private TextView shippedTab;
    private TextView inboundTab;
    private TextView sendedTab;

    /**
     * 订单数量
     */
    private TextView pendingPaymentSize;
    private TextView shippedSize;
    private TextView inboundSize;
    private TextView sendedSize;

    /**
     * Indicator image under the tabs; its width is set to one tab width, and it is moved only by
     * TranslateAnimation with fill-after.
     */
    private ImageView bottomLine;
    private ViewPager viewPager;
    /**
     * Child pages in pager order: index 0 shipped, 1 payment, 2 all, 3 inbound. The
     * TabClickListener indexes and the onPageSelected cases rely on this order.
     */
    private ArrayList<Fragment> fragments;

    private MyFragmentPagerAdapter pagerAdapter;
    private DataService service;

    /**
     * Static, so it is shared by all instances; it is set true in onCreateView once the quarter
     * widths have been computed.
     */
    public static boolean tabsReady = false;

    /**
     * 单个tab宽度
     */
    private int tabWidth;
    /**
     * 1/4 tab总宽度
     */
    private int quarterWidth;
    /**
     * 1/2 tab总宽度
     */
    private int halfWidth;
    /**
     * 3/4 tab总宽度
     */
    private int threeQuarterWidth;
    /**
     * 资源
     */
    private Resources resources;

    /**
     * Page currently highlighted, 0 to 3, kept equal to the pager's current item. onPageSelected
     * uses it as the line's start position and as the tab to grey out, then overwrites it.
     */
    private int selectedIndex = 0;
    /**
     * Half the gap between a quarter of the screen and tabWidth. Both come from the default
     * display's width, so the result is 0 or a fraction truncated to 0; for example, 1081 px gives
     * (270.25 - 270) / 2 = 0.
     */
    private int offset = 0;

    /**
     * 窗口顶端
     */
    private int windowTop = 0;

    /**
     * 页面数量
     */
    private static final int PAGE_COUNT = 4;
    /**
     * Child pages are created with this fragment instance, so setUserVisibleHint can reach
     * inboundFragment even before the view exists.
     */
    private OrderManagementPaymentFragment paymentFragment = OrderManagementPaymentFragment.newInstance();
    private OrderManagementShippedFragment shippedFragment = OrderManagementShippedFragment.newInstance();
    private OrderManagementInboundFragment inboundFragment = OrderManagementInboundFragment.newInstance();
    private OrderManagementAllFragment allFragment = OrderManagementAllFragment.newInstance();

    /**
     * Runs after onCreateView, so the tab views and quarter widths read here are already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These are static fields of the child page classes, so setting them affects every
        // instance of those pages; they are set to 1 in onCreate as well.
        OrderManagementAllFragment.orderStatus = 1;
        OrderManagementPaymentFragment.pageState = 1;
        OrderManagementInboundFragment.inboundState = 1;
        OrderManagementShippedFragment.shippedState = 1;


        TranslateAnimation animation = null;

        // selectedIndex is 0 on a fresh instance, so only the first branch normally runs. A value
        // of 2 leaves animation null, so the animation settings below are then skipped.
        if (selectedIndex == 0) {
            animation = new TranslateAnimation(0, halfWidth, 0, 0);
            pendingPaymentTab.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.gray));
            pendingPaymentSize.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.gray));
        } else if (selectedIndex == 1) {
            animation = new TranslateAnimation(quarterWidth, halfWidth, 0, 0);
            shippedTab.setTextColor(resources
                    .getColor(R.color.gray));
            shippedSize.setTextColor(resources
                    .getColor(R.color.gray));
        } else if (selectedIndex == 3) {
            animation = new TranslateAnimation(threeQuarterWidth, halfWidth, 0, 0);
            inboundTab.setTextColor(resources
                    .getColor(R.color.gray));
            inboundSize.setTextColor(resources
                    .getColor(R.color.gray));
        }
        // Page 0 is the shipped tab, so that tab is highlighted whichever branch above ran.
        shippedTab.setTextColor(resources
                .getColor(R.color.customer_text_color1));

        shippedSize.setTextColor(resources
                .getColor(R.color.customer_text_color1));

        // Uses 10 ms with fill-after, against 300 ms for tab changes in onPageSelected.
        if (animation != null) {
            animation.setFillAfter(true);// true:图片停在动画结束位置
            animation.setDuration(10);
        }
        // Matches viewPager.setCurrentItem(0) in onCreateView, so the first page change animates
        // from quarter 0.
        selectedIndex = 0;

        // frame.top is the top of the window's visible area, below the status bar, and is kept in
        // windowTop.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
         windowTop = frame.top;

        service = DataService.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach precedes onCreate in the fragment lifecycle, so activity is set before onCreate
        // passes it on.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the activity stored in onAttach to MChatApplication.addActivity.
        MChatApplication.addActivity(activity);
        resources = getResources();
        OrderManagementInboundFragment.inboundState = 1;

        OrderManagementPaymentFragment.pageState = 1;

        OrderManagementAllFragment.orderStatus = 1;

        OrderManagementShippedFragment.shippedState = 1;

    }

    /**
     * Builds the tab row and the pager; every view field and width used by the listeners and by
     * onActivityCreated is assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningfragment_layout, container, false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.container);
        bottomLine = (ImageView) view.findViewById(R.id.iv_bottom_line);
        DisplayMetrics screenSize = new DisplayMetrics();
        // Integer division of the display width by PAGE_COUNT; for example, 1080 px gives tabWidth
        // 270, and the line image is given this width.
        tabWidth = activity.getWindowManager().getDefaultDisplay().getWidth() / PAGE_COUNT;
        view.findViewById(R.id.iv_bottom_line).getLayoutParams().width = tabWidth;

        activity.getWindowManager().getDefaultDisplay().getMetrics(screenSize);
        offset = (int) ((screenSize.widthPixels / 4.0 - tabWidth) / 2.0);
        Logger.debug("Zhongweigang", "offset=" + offset);
        // Quarter, half and three-quarter widths are the line's x positions for pages 1 to 3, with
        // page 0 at x 0. On a 1080 px screen the four positions are 0, 270, 540 and 810.
        this.quarterWidth = (int) (screenSize.widthPixels / 4.0);
        this.halfWidth = quarterWidth * 2;
        this.threeQuarterWidth = quarterWidth * 3;
        tabsReady = true;
        sendedTab = (TextView) view.findViewById(R.id.order_management_main_layout_sended);
        sendedSize = (TextView) view.findViewById(R.id.sended_size);

        pendingPaymentTab = (TextView) view.findViewById(R.id.order_management_main_layout_pending_payment);
        pendingPaymentSize = (TextView) view.findViewById(R.id.pending_payment_size);

        shippedTab = (TextView) view.findViewById(R.id.order_management_main_layout_shipped);
        shippedSize = (TextView) view.findViewById(R.id.shipped_size);

        inboundTab = (TextView) view.findViewById(R.id.order_management_main_layout_inbound);
        inboundSize = (TextView) view.findViewById(R.id.inbound_size);
        // Tab-to-page mapping follows the fragments list order below: shipped 0, pending payment
        // 1, sended 2, inbound 3.
        shippedTab.setOnClickListener(new TabClickListener(0));
        pendingPaymentTab.setOnClickListener(new TabClickListener(1));
        sendedTab.setOnClickListener(new TabClickListener(2));
        inboundTab.setOnClickListener(new TabClickListener(3));

        viewPager = (ViewPager) view.findViewById(R.id.order_management_main_layout_vPager);
        fragments = new ArrayList<Fragment>();

        // Each child page is given the count TextView of its own tab, through setCountView or
        // setTitleView.
        shippedFragment.setCountView(shippedSize);
        paymentFragment.setCountView(pendingPaymentSize);
        allFragment.setTitleView(sendedSize);
        inboundFragment.setTitleView(inboundSize);

        fragments.add(shippedFragment);
        fragments.add(paymentFragment);
        fragments.add(allFragment);
        fragments.add(inboundFragment);
        pagerAdapter = new MyFragmentPagerAdapter<Fragment>(getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every page's fragment alive while any one page is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // The tab colours and the line change only through this listener, which fires for both
        // swipes and tab clicks.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, the inbound page is asked to reload
        // through refreshOrders with two empty strings.
        if (isVisibleToUser) {
            Logger.info("msg", ">>>>>>>>>>>>>>>>>=setUserVisibleHint==");
            inboundFragment.refreshOrders("", "");
        }
    }

    /**
     * Keeps the tab row in step with the pager. The scroll callbacks do nothing, and all the work
     * happens when a page is selected.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Greys the tab at selectedIndex, highlights the tab at position and slides the line from
         * selectedIndex times quarterWidth to position times quarterWidth. For example, going from
         * page 1 to page 3 on a 1080 px screen moves the line from 270 to 810.
         */
        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            switch (position) {
                case 0:
                    if (selectedIndex == 1) {
                        animation = new TranslateAnimation(quarterWidth, 0, 0, 0);
                        pendingPaymentTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        pendingPaymentSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 2) {
                        animation = new TranslateAnimation(halfWidth, 0, 0, 0);
                        sendedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        sendedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 3) {
                        animation = new TranslateAnimation(threeQuarterWidth, 0, 0, 0);
                        inboundTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        inboundSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    }

                    // In every case the newly selected tab is highlighted after the previous one
                    // has been greyed.
                    shippedTab.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    shippedSize.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    break;
                case 1:
                    if (selectedIndex == 0) {
                        animation = new TranslateAnimation(0, quarterWidth, 0, 0);
                        shippedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        shippedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 2) {
                        animation = new TranslateAnimation(halfWidth, quarterWidth, 0, 0);
                        sendedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        sendedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 3) {
                        animation = new TranslateAnimation(threeQuarterWidth, quarterWidth, 0, 0);
                        inboundTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        inboundSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    }
                    pendingPaymentTab.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    pendingPaymentSize.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    break;
                case 2:
                    if (selectedIndex == 0) {
                        animation = new TranslateAnimation(0, halfWidth, 0, 0);
                        shippedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        shippedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 1) {
                        animation = new TranslateAnimation(quarterWidth, halfWidth, 0, 0);
                        pendingPaymentTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        pendingPaymentSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 3) {
                        animation = new TranslateAnimation(threeQuarterWidth, halfWidth, 0, 0);
                        inboundTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        inboundSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    }
                    sendedTab.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    sendedSize.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    break;

                case 3:
                    if (selectedIndex == 0) {
                        animation = new TranslateAnimation(0, threeQuarterWidth, 0, 0);
                        shippedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        shippedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 1) {
                        animation = new TranslateAnimation(quarterWidth, threeQuarterWidth, 0, 0);
                        pendingPaymentTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        pendingPaymentSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    } else if (selectedIndex == 2) {
                        animation = new TranslateAnimation(halfWidth, threeQuarterWidth, 0, 0);
                        sendedTab.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                        sendedSize.setTextColor(ContextCompat
                                .getColor(activity, R.color.gray));
                    }
                    inboundTab.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    inboundSize.setTextColor(ContextCompat
                            .getColor(activity, R.color.customer_text_color1));
                    break;
            }
            // Stored before the animation starts so that the next selection slides from this page.
            selectedIndex = position;
            // Fill-after keeps the line drawn at the end position, since a TranslateAnimation does
            // not move the view itself; the next slide starts from that same x.
            animation.setFillAfter(true);
            animation.setDuration(300);
            bottomLine.startAnimation(animation);
        }

    }

    /**
     * Switches the pager to a fixed page; the pager's page-change listener then updates the
     * colours and the line.
     */
    public class TabClickListener implements View.OnClickListener {

        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }
}
