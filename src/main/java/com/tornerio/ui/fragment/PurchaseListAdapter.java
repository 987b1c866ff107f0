/*
 * Binds each PurchaseEntityBean to a purchase-list row. The owning fragment's purchaseType decides
 * which time is shown, how tall the separator lines are and whether a status badge appears. Time
 * formatting and the dp-to-pixel conversion are borrowed from the fragment, and the adapter holds
 * no other state than that reference. Most views get their visibility set in both branches of each
 * check, so an earlier bind does not leak into them.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.PurchaseEntityBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class PurchaseListAdapter extends LayoutItemAdapter<PurchaseEntityBean> {
    final MyPurchaseListFragment fragment;

    PurchaseListAdapter(MyPurchaseListFragment myPurchaseListFragment, Context context, int i, List<PurchaseEntityBean> list) {
        super(context, i, list);
        this.fragment = myPurchaseListFragment;
    }

    @Override // com.tornerio.adapter.LayoutItemAdapter
    protected void bindItem(CommonViewHolder viewHolder, int position, PurchaseEntityBean item) {
        String provinceName;
        viewHolder.setText(R.id.purchase_name, item.getSmallIndustryName());
        viewHolder.setText(R.id.purchase_detail, item.getCaiGouInfo());
        // The creation time is written first. For type 2 the quote time replaces it when present,
        // and if both are empty the time view keeps whatever text it already had.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            viewHolder.setText(R.id.purchase_time, this.fragment.formatTime(item.getCreateTime()));
        }
        if (this.fragment.purchaseType == 2 && !TextUtils.isEmpty(item.getBaoJiaTime())) {
            viewHolder.setText(R.id.purchase_time, this.fragment.formatTime(item.getBaoJiaTime()));
        }
        // A count of 0 shows "不限". Any other count is joined with the unit as a string, so 5 with
        // unit "件" gives "5件".
        viewHolder.setText(R.id.purchase_num, item.getCaiGouCount() == 0 ? "不限" : item.getCaiGouCount() + item.getDanWei());
        if (StringUtils.isNotEmpty(item.getProvinceName())) {
            // Municipalities show province and city together, other provinces only the city
            if (item.getProvinceName().equals("北京") || item.getProvinceName().equals("上海") || item.getProvinceName().equals("天津") || item.getProvinceName().equals("重庆")) {
                // The outer check already guarantees a non-empty province, so this takes the first
                // branch: "上海" with city "浦东" gives "上海 浦东".
                provinceName = StringUtils.isNotEmpty(item.getProvinceName()) ? item.getProvinceName() + " " + item.getCityName() : "不限";
            } else {
                // Other provinces show only the city, or "不限" when the city is empty.
                provinceName = StringUtils.isNotEmpty(item.getCityName()) ? item.getCityName() : "不限";
            }
        } else {
            provinceName = "不限";
        }
        viewHolder.setText(R.id.purchase_local, provinceName);
        // The price_types marker appears only for a type ID of -1; any other value hides it.
        if (StringUtils.isNotEmpty(item.getTypeID()) && item.getTypeID() == -1) {
            viewHolder.setVisibility(R.id.price_types, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.price_types, View.GONE);
        }
        // A numeric memo becomes a price, so "120" with unit "kg" gives "￥120/kg", and with no
        // unit gives "￥120". A non-numeric memo is shown unchanged.
        viewHolder.setText(R.id.purchase_price, StringUtils.isNumeric(item.getMemo()) ? "￥" + item.getMemo() + (StringUtils.isNotEmpty(item.getBjDanWei()) ? "/" + item.getBjDanWei() : "") : item.getMemo());
        // An empty quote explanation shows "无".
        viewHolder.setText(R.id.purchase_tips, StringUtils.isNotEmpty(item.getBaojiashuoming()) ? item.getBaojiashuoming() : "无");
        viewHolder.setImageUrl(R.id.purchase_image, item.getZMImgUrl());
        // When isPull is set, the arrow shows, and a type ID of -1 also reveals the result block
        // with the rejection reason, or " 无 " when the reason is empty. When isPull is false, only
        // the arrow is hidden and the result block's visibility is left as it was.
        if (item.isPull()) {
            viewHolder.setVisibility(R.id.purchase_arrow, View.VISIBLE);
            if (item.getTypeID() == -1) {
                viewHolder.setVisibility(R.id.purchase_result_layout, View.VISIBLE);
                viewHolder.setText(R.id.purchase_result, StringUtils.isNotEmpty(item.getJuJueYuanYin()) ? item.getJuJueYuanYin() : " 无 ");
            } else {
                viewHolder.setVisibility(R.id.purchase_result_layout, View.GONE);
            }
        } else {
            viewHolder.setVisibility(R.id.purchase_arrow, View.GONE);
        }
        if (this.fragment.purchaseType != 2) {
            // The LayoutParams height is in raw pixels, so this draws a one-pixel line.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            viewHolder.setVisibility(R.id.boom_layout_line, View.GONE);
            viewHolder.getRootView().findViewById(R.id.mypurchase_top_line).setLayoutParams(layoutParams);
            viewHolder.getRootView().findViewById(R.id.mypurchase_bottom_line).setLayoutParams(layoutParams);
            viewHolder.setVisibility(R.id.purchase_shuoming_ll, View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.fragment.dpToPx(6.0f));
            viewHolder.setVisibility(R.id.boom_layout_line, View.VISIBLE);
            viewHolder.getRootView().findViewById(R.id.mypurchase_top_line).setLayoutParams(layoutParams2);
            viewHolder.getRootView().findViewById(R.id.mypurchase_bottom_line).setLayoutParams(layoutParams2);
        }
        // A count of 3 shows "3家供应商报价"; zero or less hides the label.
        if (item.getBaoJiaCount() > 0) {
            viewHolder.setVisibility(R.id.purchase_local_num, View.VISIBLE);
            viewHolder.setText(R.id.purchase_local_num, item.getBaoJiaCount() + "家供应商报价");
        } else {
            viewHolder.setVisibility(R.id.purchase_local_num, View.GONE);
        }
        // The badge is shown only for type 1: finished (1) shows "已完成" and ongoing (0) shows
        // "采购中". Colours need a Context, so they are skipped while the fragment is detached.
        if (this.fragment.purchaseType == 1 && item.getIsJieSu() == 1) {
            viewHolder.setVisibility(R.id.purchase_statu, View.VISIBLE);
            viewHolder.setText(R.id.purchase_statu, "已完成");
            if (this.fragment.getActivity() != null) {
                viewHolder.setBackgroundResource(R.id.purchase_statu, R.drawable.corners_check_false);
                viewHolder.setTextColor(R.id.purchase_statu, ContextCompat.getColor(this.fragment.getActivity(), R.color.caigou_corlor));
            }
        } else if (this.fragment.purchaseType == 1 && item.getIsJieSu() == 0) {
            viewHolder.setVisibility(R.id.purchase_statu, View.VISIBLE);
            viewHolder.setText(R.id.purchase_statu, "采购中");
            if (this.fragment.getActivity() != null) {
                viewHolder.setTextColor(R.id.purchase_statu, ContextCompat.getColor(this.fragment.getActivity(), R.color.textwenzi));
                viewHolder.setBackgroundResource(R.id.purchase_statu, R.drawable.corners_check);
            }
        }
    }
}
