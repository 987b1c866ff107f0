/*
 * Copies twelve fields of a ZhaoMeiCommonBean into a new CompanyReleaseBean.DataListBean and
 * attaches it as the Serializable extra "data". The fragment's accountId3 then picks the target.
 * "999" opens Bulk_SlEntrustCaigouActivity with strType "999". Any other value opens
 * ShowNetPagesActivity with isBulk true and a detail URL built from the bean id.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.ApiUrls;

class ZhaoMeiBulkOpenClickListener implements View.OnClickListener {
    final ZhaomeiResourceAdapter holder;
    final ZhaoMeiCommonBean bean;

    ZhaoMeiBulkOpenClickListener(ZhaomeiResourceAdapter holder, ZhaoMeiCommonBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Fields not copied here keep whatever DataListBean's constructor gives them.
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
        // accountId3 must be non-null, because equals is called on it.
        if (holder.fragment.accountId3.equals("999")) {
            intent.setClass(holder.fragment.getActivity(), Bulk_SlEntrustCaigouActivity.class);
            intent.putExtra("strType", "999");

        } else {
            intent.setClass(holder.fragment.getActivity(), ShowNetPagesActivity.class);
            if (holder.fragment.accountId3.equals("666")) {
                intent.putExtra("strType", "666");
                // The bean id is appended straight after the base detail URL. For example, id 42
                // gives the base followed by "42".
                intent.putExtra("url", ApiUrls.zhaoMeiSupplyDetailUrl + bean.getId());

            } else {
                intent.putExtra("strType", "777");
                intent.putExtra("url", ApiUrls.zhaoGangSupplyDetailUrl + bean.getId());

            }
            intent.putExtra("isBulk", true);
        }
        holder.fragment.startActivity(intent);

    }
}
