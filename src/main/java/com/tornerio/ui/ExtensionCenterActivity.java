/*
 * Shows the promotion-center menu. onCreate binds the views, sets the title and hides the
 * right-hand title text. It then fills a vertical RecyclerView with seven fixed labels through
 * ExtensionCenterAdapter, whose row taps go to ExtensionCenterItemClickListener.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广中心: the list of the shop's promotion tools; ExtensionCenterItemClickListener opens the
 * screen of the tapped row by its position, so the rows stay in this order.
 */
public class ExtensionCenterActivity extends CommonBaseActivity {
    ImageView imageViewBack;
    MyTextView titleRightTv;
    MyTextView backName;
    RecyclerView extensionRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_center);
        // Binding must follow setContentView. The fields have no other assignment and stay null
        // until the binder looks them up in the inflated layout.
        ButterKnife.bind(this);
        backName.setText("推广中心");
        titleRightTv.setVisibility(View.GONE);

        // Index 0 is 我的网店 and index 6 is 留言管理. Adding or reordering a label shifts the positions
        // the click listener maps to screens.
        List<String> items = new ArrayList<>();
        items.add("我的网店");
        items.add("产品管理");
        items.add("发布产品");
        items.add("资讯管理");
        items.add("商铺设置");
        items.add("流量统计");
        items.add("留言管理");
        ExtensionCenterAdapter adapter = new ExtensionCenterAdapter(this, R.layout.item_extension_center, items);
        adapter.setOnItemClickListener(new ExtensionCenterItemClickListener(this));
        // Without a layout manager RecyclerView lays out no rows, so a vertical linear manager is
        // set alongside the adapter.
        extensionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        extensionRecyclerview.setAdapter(adapter);
    }

    /**
     * Only the back image finishes the screen; any other view id passed here is ignored.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.imageView_back) {
            finish();
        }
    }
}
