/*
 * On click, copies one ZhaoMeiCommonBean into a new CompanyReleaseBean.DataListBean and opens
 * Bulk_SlEntrustCaigouActivity from the adapter's fragment. The bean is passed under "data",
 * together with strType "888".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.bean.ZhaoMeiCommonBean;

class ZhaoMeiOrderClickListener implements View.OnClickListener {
    private final SuliaoResourceAdapter owner;
    private final ZhaoMeiCommonBean bean;

    ZhaoMeiOrderClickListener(SuliaoResourceAdapter holder, ZhaoMeiCommonBean bean) {
        owner = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        // A new bean is built on every click, so the extra carries only the fields copied below.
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
        // The product name and Qnet are not copied from the source bean; they get fixed values, an
        // empty string and 0.
        dataBean.setProductname("");
        dataBean.setQnet(0);

        data.putSerializable("data", dataBean);
        intent.putExtras(data);
        intent.setClass(owner.fragment.getActivity(), Bulk_SlEntrustCaigouActivity.class);
        intent.putExtra("strType", "888");
        owner.fragment.startActivity(intent);
    }
}
