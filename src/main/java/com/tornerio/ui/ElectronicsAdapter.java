/*
 * Adapter that shows each electronics category entry's name and logo through the shared
 * LayoutItemAdapter view-holder binding.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ElectronicsBean;
import com.example.ui.R;

import java.util.List;

class ElectronicsAdapter extends LayoutItemAdapter <ElectronicsBean.TypesBean.DataListBean> {
    final ElectronicsActivity activity;
    ElectronicsAdapter(ElectronicsActivity a,Context context, int layoutId, List<ElectronicsBean.TypesBean.DataListBean> data){
        super(context,layoutId,data);
        activity=a;
    }

    /**
     * Binds the item's category name to tv_name and its category image URL to iv_logo on the given
     * holder.
     */
    @Override
    protected void bindItem(CommonViewHolder holder, int position, ElectronicsBean.TypesBean.DataListBean item) {
        holder.setText(R.id.tv_name, (CharSequence) item.getCategoryName());
        holder.setImageUrl(R.id.iv_logo, item.getCategoryImg());
    }
}
