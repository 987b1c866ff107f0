/*
 * Copies twelve fields of a ZhaoMeiCommonBean into a new CompanyReleaseBean.DataListBean, attaches
 * it as "data" and passes the fragment's keyword as strType. Keyword "666" or "777" opens
 * ShowNetPagesActivity with the matching detail URL and isBulk true. Any other keyword opens
 * Bulk_SlEntrustCaigouActivity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.ApiUrls;

class ZhaoMeiStrTypeClickListener implements View.OnClickListener {
    final XianHuoResourceAdapter holder;
    final ZhaoMeiCommonBean bean;

    ZhaoMeiStrTypeClickListener(XianHuoResourceAdapter holder, ZhaoMeiCommonBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        CompanyReleaseBean.DataListBean dataBean = new CompanyReleaseBean.DataListBean();
        dataBean.setId(bean.getId());
        dataBean.setMaterialName(bean.getMaterialName());
        dataBean.setBrandName(bean.getBrandName());
        dataBean.setCreateTime(bean.getCreateTime());
        dataBean.setCurrency(bean.getCurrency());
        dataBean.setAddress(bean.getAddress());
        dataBean.setAreaName(bean.getAreaName());
        dataBean.setEnterpriseName(bean.getEnterpriseName());
        dataBean.setNumber(bean.getNumber());
        dataBean.setPrice(bean.getPrice());
        dataBean.setProductname(bean.getProductname());
        dataBean.setQnet(bean.getQnet());
        bundle.putSerializable("data", dataBean);
        intent.putExtras(bundle);
        // strType is set from the keyword before branching, so every branch carries it. For
        // example, keyword "666" sends strType "666".
        intent.putExtra("strType", holder.fragment.keyword);

        // keyword must be non-null, because equals is called on it.
        if (holder.fragment.keyword.equals("666")) {
            intent.setClass(holder.fragment.getActivity(), ShowNetPagesActivity.class);
            // The URL is the zhaoMei detail base with the bean id appended directly.
            intent.putExtra("url", ApiUrls.zhaoMeiSupplyDetailUrl + bean.getId());
            intent.putExtra("isBulk", true);
        } else if (holder.fragment.keyword.equals("777")) {
            intent.setClass(holder.fragment.getActivity(), ShowNetPagesActivity.class);
            intent.putExtra("url", ApiUrls.zhaoGangSupplyDetailUrl + bean.getId());
            intent.putExtra("isBulk", true);
        } else {

            // Any keyword other than "666" and "777", including an empty one, reaches this screen
            // with no url or isBulk extra.
            intent.setClass(holder.fragment.getActivity(), Bulk_SlEntrustCaigouActivity.class);
            if (holder.fragment.keyword.equals("999")) {
                intent.putExtra("strType", "999");

            }
        }
        holder.fragment.startActivity(intent);
    }
}
