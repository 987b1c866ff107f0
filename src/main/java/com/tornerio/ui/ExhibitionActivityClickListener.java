/*
 * Opens the exhibition detail web page for one exhibition item when its view is clicked, passing
 * the item as a serialized bean and also as an id string.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.ZHBean;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ApiUrls;

class ExhibitionActivityClickListener implements View.OnClickListener {

    private final ExhibitionActivitiesActivity activity;
    private final ZHBean.TypesBean.DataListBean mDateBean;

    ExhibitionActivityClickListener(ExhibitionActivitiesActivity activity, ZHBean.TypesBean.DataListBean mDateBean) {
        this.activity = activity;
        this.mDateBean = mDateBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        // The item id and the current user's customer id are appended as query parameters to the
        // base URL; an id of 42 adds "&ExhId=42&UserCustomerId=" and then the user id.
        intent.putExtra("url", ApiUrls.zhanHuiDetailUrl + "&ExhId=" + mDateBean.getId() + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
        intent.putExtra("isZHdetatil", true);
        Bundle data = new Bundle();
        data.putSerializable("dateBean", mDateBean);
        intent.putExtras(data);
        // The id is also sent as a separate string extra, converted by concatenating it with an
        // empty string.
        intent.putExtra("ExhId", mDateBean.getId() + "");
        activity.startActivity(intent);


    }
}
