package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ShengyijingBean;

/**
 * Click listener that opens a friend's xiangpianqiang (photo wall) when an item is tapped.
 */
class ZhaopianqiangClickListener implements View.OnClickListener {

    private final SearchDynamicAdapter owner;
    private final ShengyijingBean bean;

    ZhaopianqiangClickListener(SearchDynamicAdapter adapter, ShengyijingBean bean) {
        this.owner = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // open the friend's photo wall
        Intent intent = new Intent(
                owner.fragment.getContext(),
                ZhaopianqiangMainActivity.class);
        // Appending "" turns the ids into strings, so a null id is passed as "null".
        intent.putExtra("id", bean.getXiangPianQiangID() + "");
        intent.putExtra("UserCustomerID", bean.getUserCustomerId() + "");//自己跳转时的用户id
        // "moments" marks the dynamic feed as the entry point.
        intent.putExtra("type", "moments");//从动弹跳转   friend 是从好友圈跳转
        owner.fragment.startActivity(intent);
    }
}
