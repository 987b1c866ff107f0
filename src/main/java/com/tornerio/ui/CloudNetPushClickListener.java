/*
 * Handles taps on the push list by opening ShowNetPagesActivity with the tapped item's pin URL as
 * "url" and its plat name as "title".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CloudNetPushClickListener implements BaseQuickAdapter.OnItemClickListener
{

    final CloudNetcomPushActivity activity;

    CloudNetPushClickListener(CloudNetcomPushActivity cloudnetcompushactivity)
    {
        activity = cloudnetcompushactivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baserecyclerviewadapter, View view, int i)
    {
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        intent.putExtra("url", activity.dataList.get(i).getPinUrl());
        intent.putExtra("title", activity.dataList.get(i).getPlatName());
        // The intent is built for every tap, but it is only started when getIsPush() is 1. Any
        // other value makes the tap do nothing.
        if (activity.dataList.get(i).getIsPush() == 1)
        {
            activity.startActivity(intent);
        }
    }
}
