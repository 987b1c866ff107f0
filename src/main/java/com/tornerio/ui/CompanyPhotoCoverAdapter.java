/*
 * Binds company photo album covers into a grid and sizes each cell as a square from the activity's
 * screen width. The host activity supplies screenWidth and editMode and listens for every item
 * click. Each clickable view carries its row position as a tag, so the handler can find the item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CompanyPhotoCoverBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

class CompanyPhotoCoverAdapter extends SimpleRecyclerAdapter<CompanyPhotoCoverBean.TypesBean.DataBean> {
    /**
     * Host activity. It gives the screen width and edit mode, and it is the click listener for the
     * cover, delete and edit views of each item.
     */
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverAdapter(CompanyPhotoCoverActivity activity, Context context, int i, List<CompanyPhotoCoverBean.TypesBean.DataBean> data) {
        super(context, i, data);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder vh, int position, CompanyPhotoCoverBean.TypesBean.DataBean item) {
        RelativeLayout rl_cover = (RelativeLayout) vh.findView(R.id.rl_cover);
        SoleImageView siv_cover = (SoleImageView) vh.findView(R.id.siv_cover);
        ViewGroup.LayoutParams params = rl_cover.getLayoutParams();
        // Half the screen minus 10dp. On a 1080px screen at 3x density that is 540 - 30 = 510px.
        // The height copies the width to make a square.
        params.width = (this.activity.screenWidth / 2) - CommonUtils.dp2px(this.activity.getApplicationContext(), 10);
        params.height = params.width;
        siv_cover.setImageUrl(item.getIndexImgUrl());
        vh.setText(R.id.tv_title, (CharSequence) item.getImagesCategoryName());
        vh.setClickListenerWithTag(R.id.ll_item_cover, this.activity, Integer.valueOf(position));
        vh.setText(R.id.tv_count, (CharSequence) ("" + item.getCounts()));
        // The delete and edit controls show only in edit mode, and only for covers whose isEditor
        // flag is 1.
        vh.setVisibility(R.id.iv_del_cover, (this.activity.editMode && item.getIsEditor() == 1) ? View.VISIBLE : View.GONE);
        vh.setVisibility(R.id.tv_edit_cover, (this.activity.editMode && item.getIsEditor() == 1) ? View.VISIBLE : View.GONE);
        vh.setClickListenerWithTag(R.id.iv_del_cover, this.activity, Integer.valueOf(position));
        vh.setClickListenerWithTag(R.id.tv_edit_cover, this.activity, Integer.valueOf(position));
    }
}
