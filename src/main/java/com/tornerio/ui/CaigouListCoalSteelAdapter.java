/*
 * Fills a coal and steel purchase row from one ZhaoMeiCommonBean: material and product names,
 * tonnage, company, area, price, contact name and date, with placeholders for empty text. The call
 * button gets CoalSteelContactPhoneClickListener, which reaches the screen through this adapter's
 * activity field to show the phone dialog, and the follow button gets its own listener.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.TextUtils;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class CaigouListCoalSteelAdapter extends LayoutItemAdapter<ZhaoMeiCommonBean> {

    final CaigouListActivity activity;

    /**
     * The second argument is the row layout resource id, handed on to LayoutItemAdapter.
     */
    CaigouListCoalSteelAdapter(CaigouListActivity activity1, Context context, int i, List<ZhaoMeiCommonBean> list) {
        super(context, i, list);
        activity = activity1;
    }


    @Override
    protected void bindItem(CommonViewHolder commonviewholder, int i, ZhaoMeiCommonBean zhaomeiCommonBean) {
        // The material name is set unchecked, so a null or empty name is passed to the view as it
        // is.
        commonviewholder.setText(R.id.item_caigou_name, zhaomeiCommonBean.getMaterialName());
        // An empty product name is shown as "- -".
        String productname = (new StringBuilder()).append("").append(!TextUtils.isEmpty(zhaomeiCommonBean.getProductname()) ? zhaomeiCommonBean.getProductname() : "- -").toString();
        commonviewholder.setText(R.id.item_caigou_no, productname);
        commonviewholder.setText(R.id.item_caigou_tamp1, "品名 : ");
        // The quantity is appended with no formatting before the ton unit, for example 30 becomes
        // "30吨".
        commonviewholder.setText(R.id.item_caigou_num, (new StringBuilder()).append(zhaomeiCommonBean.getNumber()).append("吨").toString());
        commonviewholder.setText(R.id.item_caigou_tamp, "厂家 : ");
        // The productname variable is reused for the company text, which falls back to "- -" the
        // same way.
        productname = (new StringBuilder()).append("").append(!TextUtils.isEmpty(zhaomeiCommonBean.getCompanyName()) ? zhaomeiCommonBean.getCompanyName() : "- -").toString();
        commonviewholder.setText(R.id.item_caigou_hot, productname);
        // The area falls back to "--" without a space, unlike the fields around it.
        commonviewholder.setText(R.id.item_caigou_adress, StringUtils.isNotEmpty(zhaomeiCommonBean.getAreaName()) ? zhaomeiCommonBean.getAreaName() : "--");
        String formatPrice;
        // The price is truncated to int, so any price below 1 (for example 0.5) also shows "面议"
        // (negotiable).
        if ((int) zhaomeiCommonBean.getPrice() == 0) {
            formatPrice = "面议";
        } else {
            formatPrice = CommonUtils.formatPrice(zhaomeiCommonBean.getPrice()) + "元/吨";
        }
        commonviewholder.setText(R.id.item_caigou_price, formatPrice);
        commonviewholder.setText(R.id.item_caigou_persion, !TextUtils.isEmpty(zhaomeiCommonBean.getRealName()) ? zhaomeiCommonBean.getRealName() : "- -");
        // The call button gets the green background only when a mobile number is present; the
        // click listener is attached either way.
        commonviewholder.setBackgroundResource(R.id.item_caigou_call, StringUtils.isNotEmpty(zhaomeiCommonBean.getMobilePhone()) ? R.drawable.corners_btn_green : R.drawable.corners_btn_unuse);
        if (!TextUtils.isEmpty(zhaomeiCommonBean.getLastUpdateTime())) {
            // Keeps only the part before the first space, for example "2020-01-02 10:00" becomes
            // "2020-01-02"; with no valid time the view keeps whatever it showed before.
            commonviewholder.setText(R.id.item_caigou_time, zhaomeiCommonBean.getLastUpdateTime().split(" ")[0]);
        }
        // The call listener is attached even when there is no number; it checks login and the
        // number itself at click time.
        commonviewholder.setClickListener(R.id.item_caigou_call, new CoalSteelContactPhoneClickListener(this, zhaomeiCommonBean));
        commonviewholder.setClickListener(R.id.item_caigou_gh, new ZhaoMeiZhaoGangItemClickListener(this, zhaomeiCommonBean));
    }
}
