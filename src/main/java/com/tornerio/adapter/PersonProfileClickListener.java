/*
 * Click handler for a contact row in the search results. It asks for login first; once logged in,
 * it opens the person information screen with the row's user data as extras.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class PersonProfileClickListener implements View.OnClickListener{
    final RenmaiItemAdapter owner;
    final Search_ALL_Bean.TypesBean.RenmaiBean bean;
    PersonProfileClickListener(RenmaiItemAdapter renmaiItemAdapter,Search_ALL_Bean.TypesBean.RenmaiBean bean){
        this.owner =renmaiItemAdapter;
        this.bean=bean;
    }
    @Override
    public void onClick(View view) {
        // When the application reports no login, a login dialog is shown on the search adapter's
        // activity and nothing is started.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(owner.searchAdapter.activity, "要先登录才能查看他的资料哦");
        } else {

            Intent intent = new Intent(owner.searchAdapter.activity, PersonanInformationActivity.class);
            // The numeric id becomes a string by concatenating an empty string; the same value is
            // sent again as UserCustomerId.
            intent.putExtra("othersId", bean.getUserCustomerId() + "");
            // The display name follows the search list's rule: the nickname if it is non-empty,
            // else the customer name.
            intent.putExtra("othersName",  StringUtils.isNotEmpty(bean.getNiName())?bean.getNiName():bean.getUserCustomerName());
            intent.putExtra("BgImgUrl", "");
            intent.putExtra("HeadImg", bean.getHeadImg());
            intent.putExtra("AccountName", "");
            intent.putExtra("AccountID", "");
            intent.putExtra("Company", bean.getCompanyName());
            intent.putExtra("CompanyLogoUrl", "");
            intent.putExtra("UserCustomerId", bean.getUserCustomerId() + "");
            owner.searchAdapter.activity.startActivity(intent);
        }
    }
}
