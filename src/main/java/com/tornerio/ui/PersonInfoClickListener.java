/*
 * Opens the personal information screen for one contact from the search results, passing the
 * contact's id, display name, head image and company as extras. The display name is the nickname
 * when it is non-empty, otherwise the account name. The id is sent under both othersId and
 * UserCustomerId, and the remaining extras are empty strings.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.galvanix.ichat.util.StringUtils;

class PersonInfoClickListener implements View.OnClickListener {
    final SearchMoreStateAdapter mTarget;
    final Search_ALL_Bean.TypesBean.RenmaiBean mBean;

    PersonInfoClickListener(SearchMoreStateAdapter adapter, Search_ALL_Bean.TypesBean.RenmaiBean renmai) {
        this.mTarget = adapter;
        this.mBean = renmai;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mTarget.activity, PersonanInformationActivity.class);
        intent.putExtra("othersId", mBean.getUserCustomerId()+"");
        intent.putExtra("othersName", StringUtils.isNotEmpty(mBean
                .getNiName()) ? mBean.getNiName() : mBean
                .getUserCustomerName());
        intent.putExtra("BgImgUrl", "");
        intent.putExtra("HeadImg", mBean.getHeadImg());
        intent.putExtra("AccountName", "");
        intent.putExtra("AccountID", "");
        intent.putExtra("Company", mBean.getCompanyName());
        intent.putExtra("CompanyLogoUrl", "");
        intent.putExtra("UserCustomerId", mBean.getUserCustomerId()+"");
        mTarget.activity.startActivity(intent);
    }
}
