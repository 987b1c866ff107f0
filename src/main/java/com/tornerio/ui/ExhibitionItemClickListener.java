/*
 * Opens the detail web page of one exhibition in ShowNetPagesActivity. The URL joins the
 * exhibition detail base with the exhibition id and the current user's customer id. The item is
 * sent as the serializable "dateBean" extra, and its id also goes as the string extra "ExhId".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.ZHBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

class ExhibitionItemClickListener implements View.OnClickListener {
    final ExhibitionActivitiesActivity activity;
    final ZHBean.TypesBean.DataListBean bean;

    ExhibitionItemClickListener(ExhibitionActivitiesActivity activity, ZHBean.TypesBean.DataListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        // The parameters begin with "&", not "?". For example, id 7 and user 12 append
        // "&ExhId=7&UserCustomerId=12".
        intent.putExtra("url", ApiUrls.zhanHuiDetailUrl + "&ExhId=" + bean.getId() + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
        intent.putExtra("isZHdetatil", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bean);
        intent.putExtras(bundle);
        intent.putExtra("ExhId", bean.getId() + "");
        activity.startActivity(intent);
    }
}
