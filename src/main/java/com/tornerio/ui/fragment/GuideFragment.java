/*
 * Shows a swipeable guide of three inflated pages with a row of indicator dots under them. The
 * host activity must implement GuideSlideHide, since onAttach casts to it. That listener is handed
 * to the pager adapter. onViewCreated runs initPager before setupViews, because setupViews fills
 * the list and sizes the dots from it. A dot tap and a page swipe both end in updatePoints, which
 * highlights the current dot and hides the dot row on the last page.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornerio.adapter.WelcomleViewPagerAdapter;
import com.example.ui.R;

import java.util.ArrayList;

public class GuideFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private String firstParam;
    private String secondParam;
    /**
     * Set in onAttach, which runs before onViewCreated, so it is non-null when initPager passes it
     * to the adapter.
     */
    private GuideSlideHide slideHideListener;
    private ViewPager viewPager;
    private WelcomleViewPagerAdapter pagerAdapter;
    /**
     * The same list instance is given to the adapter, so pages added later in setupViews are the
     * ones the adapter sees.
     */
    private ArrayList<View> pageViews;
    private ImageView[] pointViews;
    private LinearLayout pointContainer;


    public GuideFragment() {

    }

    /**
     * 隐藏引导页的接口
     */
    public interface GuideSlideHide {
        void hideGuide();
    }

    /**
     * The values are stored in the arguments Bundle so that onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static GuideFragment newInstance(String param1, String param2) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPager(view);
        setupViews(view);
    }

    private void initPager(View view) {
        pageViews = new ArrayList<>();
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Must run before setupViews, which adds pages to pageViews and would fail on a null list.
        pagerAdapter = new WelcomleViewPagerAdapter(pageViews, slideHideListener);
    }

    private void setupViews(View view) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        pageViews.add(inflater.inflate(R.layout.guide_viewpage_one, null));
        pageViews.add(inflater.inflate(R.layout.guide_viewpage_two, null));
        pageViews.add(inflater.inflate(R.layout.guide_viewpage_five, null));
        // The adapter is attached only after all three pages are in the list, so the pager starts
        // with its full page count.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Runs last, because it creates one dot per entry already in pageViews.
        initPoints(view);
    }

    private void goToPage(int index) {
        // An out-of-range index is ignored rather than passed to the pager.
        if (index < 0 || index >= pageViews.size())
            return;
        viewPager.setCurrentItem(index);
    }

    /**
     * Marks the dot at index white and every other dot translucent; for example, with 3 dots and
     * index 1, dots 0 and 2 become translucent.
     */
    private void updatePoints(int index) {
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[index].setBackgroundResource(R.drawable.guide_point_white);
            if (index != i) {
                pointViews[i].setBackgroundResource(R.drawable.guide_point_alpha);
            }
        }

        // The dot row is hidden only on the last page; with 3 pages, index 2 gives GONE and
        // indexes 0 and 1 give VISIBLE.
        pointContainer.setVisibility(index == pointViews.length - 1 ? View.GONE : View.VISIBLE);
    }

    private void initPoints(View view) {
        pointContainer = (LinearLayout) view.findViewById(R.id.ll);
        pointViews = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView view1 = new ImageView(getActivity());
            // Each dot is 30 by 30 pixels with 18 pixels on each side, and dot 0 starts
            // highlighted to match the pager's first page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            params.setMargins(18, 0, 18, 0);
            view1.setLayoutParams(params);
            pointViews[i] = view1;
            if (i == 0) {
                pointViews[i].setBackgroundResource(R.drawable.guide_point_white);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.guide_point_alpha);
            }
            pointViews[i].setOnClickListener(this);
            // The tag is the page index that onClick reads back to jump to that page.
            pointViews[i].setTag(i);
            pointContainer.addView(pointViews[i]);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a message naming the activity if it does not implement
            // GuideSlideHide.
            slideHideListener = (GuideSlideHide) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement GuideSlideHide");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        slideHideListener = null;
    }

    @Override
    public void onClick(View v) {
        // Only the dots register this listener, and each carries an Integer page index as its tag.
        int position = (Integer) v.getTag();
        goToPage(position);
        updatePoints(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the dots in step when the user swipes instead of tapping a dot.
     */
    @Override
    public void onPageSelected(int position) {
        updatePoints(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
