/*
 * Binds each DianZiProductBean to a list row, showing its model and short description and
 * attaching a click listener that holds the row position.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.DianZiProductBean;
import com.example.ui.R;

import java.util.List;

class DianziProductAdapter extends SimpleRecyclerAdapter<DianZiProductBean> {
    final DianziProductActivity activity;

    DianziProductAdapter(DianziProductActivity dianziProductActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = dianziProductActivity;
    }

    @Override
    protected void convert(RecyclerItemHolder recyclerItemHolder, int i, DianZiProductBean dianZiProductBean) {
        recyclerItemHolder.setText(R.id.item_dianzi_title, dianZiProductBean.getProductModel());
        recyclerItemHolder.setText(R.id.item_dianzi_datail, dianZiProductBean.getProductDescMin());
        // A new listener is created on every bind, so a recycled row always carries the position
        // of the item it now shows.
        recyclerItemHolder.setClickListener(R.id.dianzi_item_ll, new DianZiProductClickListener(this, i));
    }
}
