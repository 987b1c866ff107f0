/*
 * Builds one page of a development history timeline and slides its entries in when the page
 * becomes visible. newInstance packs the page index and the full entry list. buildHistory inflates
 * a row for each entry whose fragment index matches this page, hides its date and content views,
 * and sorts them into leftViews and rightViews by layout direction. When the page becomes visible,
 * a delayed message goes to DevelopHistoryHandler. slideInFromLeft and slideInFromRight reveal one
 * view each, attach an animator listener and count the slides.
 */
package com.tornerio.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.response.DevelopHistoryResponse;
import com.example.ui.R;

import java.util.ArrayList;

public class DevelopHistoryFragment extends Fragment {

    private int pageIndex;
    private ArrayList<DevelopHistoryResponse.TypesBean.DeveBean> developItems;
    private LinearLayout container;

    public DevelopHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DevelopHistoryFragment.
     */
    public static DevelopHistoryFragment newInstance(int pageIndex, ArrayList<DevelopHistoryResponse.TypesBean.DeveBean> items) {
        DevelopHistoryFragment fragment = new DevelopHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        args.putSerializable("data", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set by newInstance; getArguments is dereferenced without a
        // null check, and a missing pageIndex defaults to 0.
        pageIndex = getArguments().getInt("pageIndex", 0);
        developItems = (ArrayList<DevelopHistoryResponse.TypesBean.DeveBean>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_develop_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildHistory(view);
    }

    private void buildHistory(View view) {
        container = (LinearLayout) view.findViewById(R.id.ll_history);
        // The rocket image is shown only on the first page.
        if (pageIndex == 0) {
            view.findViewById(R.id.develop_history_rocket).setVisibility(View.VISIBLE);
        }
        // Integer division: with 7 entries, 7 / 3 = 2, so page 2 hides the arrow; with 6 entries
        // it is also page 2.
        if (pageIndex == developItems.size() / 3) {
            view.findViewById(R.id.iv_development_history_arrow).setVisibility(View.GONE);
        }
        // Every entry is scanned, and matching rows are added in list order.
        for (int i = 0; i < developItems.size(); i++) {
            if (developItems.get(i).getFragmentIndex() == pageIndex) {
                View convertView;
                if (developItems.get(i).isNormal()) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_develop_history_normal, container, false);
                } else {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_develop_history_reverse, container, false);
                }
                TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                RelativeLayout rl_date = (RelativeLayout) convertView.findViewById(R.id.rl_date);
                tv_title.setText(developItems.get(i).getCategory());
                // INVISIBLE keeps the space these views take in the layout, so rows do not jump
                // when the slide animations reveal them later.
                rl_date.setVisibility(View.INVISIBLE);
                tv_content.setVisibility(View.INVISIBLE);
                String createTime = developItems.get(i).getCreateTime();
                // Values longer than 10 characters keep only their first 10; for example, a
                // 19-character value is cut to 10, and shorter or null values pass through
                // unchanged.
                if (createTime != null && createTime.length() > 10) {
                    createTime = createTime.substring(0, 10);
                }

                tv_date.setText(createTime);

                tv_content.setText(developItems.get(i).getTitle());
                // Normal rows put the date on the left and the content on the right, and reverse
                // rows swap them. Either way each row adds exactly one view to each list, so both
                // lists stay index-aligned with the rows on this page.
                if (developItems.get(i).isNormal()) {

                    leftViews.add(rl_date);
                    rightViews.add(tv_content);
                } else {
                    leftViews.add(tv_content);
                    rightViews.add(rl_date);
                }

                container.addView(convertView);
            }
        }
    }

    /**
     * leftViews and rightViews hold the hidden views to reveal, and the counts grow by one each
     * time a slide starts from that side.
     */
    ArrayList<View> leftViews = new ArrayList<>();
    ArrayList<View> rightViews = new ArrayList<>();
    int leftCount = 0;
    int rightCount = 0;

    boolean animateFirst = true;

    private ObjectAnimator slideLeftAnimator;

    final void slideInFromLeft(View targetView) {
        targetView.setVisibility(View.VISIBLE);
        // The view is made visible first, then moved from 300 px left of its place back to 0 over
        // 500 ms.
        slideLeftAnimator = ObjectAnimator.ofFloat(targetView, "translationX", -300, 0F);
        slideLeftAnimator.addListener(new HistoryAnimatorListener(this));
        slideLeftAnimator.setDuration(500);
        slideLeftAnimator.start();
        leftCount++;
    }

    private ObjectAnimator slideRightAnimator;

    final void slideInFromRight(View targetView) {
        targetView.setVisibility(View.VISIBLE);
        // Mirror of slideInFromLeft, starting 300 px to the right and using
        // HistoryAnimationListener.
        slideRightAnimator = ObjectAnimator.ofFloat(targetView, "translationX", 300, 0F);
        slideRightAnimator.addListener(new HistoryAnimationListener(this));
        slideRightAnimator.setDuration(500);
        slideRightAnimator.start();
        rightCount++;
    }

    private Handler handler = new DevelopHistoryHandler(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // Each time the page becomes visible, message 0x10 is posted to the handler 300 ms later,
        // so showing the page again posts it again.
        handler.sendEmptyMessageDelayed(0x10, 300);
    }
}
