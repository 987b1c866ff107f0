/*
 * Opens ShowNetPagesActivity for the tapped item, passing the detail URL built from the item id,
 * its image URL and title, and the isHangQi flag set to true.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.HangqingBean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

/**
 * 行情Item点击监听
 */
class HangqingItemClickListener implements View.OnClickListener {

    final HangqingAdapter outerAdapter;
    final HangqingBean bean;

    HangqingItemClickListener(HangqingAdapter outerAdapter, HangqingBean bean) {
        this.outerAdapter = outerAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The adapter's fragment both supplies the Context for the Intent and starts it, so that
        // fragment must be attached when the row is tapped.
        Intent intent = new Intent(outerAdapter.fragment.getActivity(), ShowNetPagesActivity.class);
        intent.putExtra("url", ApiUrls.newsDetailUrl + bean.getId());
        intent.putExtra("imgUrl", bean.getImgUrl());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("isHangQi", true);
        outerAdapter.fragment.startActivity(intent);


    }
}
