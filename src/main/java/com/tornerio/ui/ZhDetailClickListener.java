/*
 * Opens ShowNetPagesActivity for one exhibition bean from ExhibitionAdapter. The intent carries
 * the detail URL with the bean id appended as ExhId, a detail flag, the bean itself as the
 * serializable "dateBean" and the id again as a separate extra.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.ZHBean;
import com.tornerio.utils.ApiUrls;

class ZhDetailClickListener implements View.OnClickListener {

    final ExhibitionAdapter adapter;
    final ZHBean.TypesBean.DataListBean bean;

    ZhDetailClickListener(ExhibitionAdapter adapter, ZHBean.TypesBean.DataListBean bean) {

        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent inten = new Intent(adapter.activity, ShowNetPagesActivity.class);
        inten.putExtra("url", ApiUrls.zhanHuiDetailUrl + "&ExhId=" + bean.getId());
        inten.putExtra("isZHdetatil", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bean);
        inten.putExtras(bundle);
        // Concatenating with "" always sends ExhId as a String, whatever type getId returns.
        inten.putExtra("ExhId", bean.getId() + "");
        adapter.activity.startActivity(inten);
    }
}
