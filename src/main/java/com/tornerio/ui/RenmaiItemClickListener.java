/*
 * Opens the profile screen of a person from a search result row. The bean's customer id goes under
 * both othersId and UserCustomerId, along with the nickname (or the customer name when the
 * nickname is empty), head image and company name. Background, account and company logo extras are
 * sent as empty strings. The fragment held by the adapter supplies the context and starts the
 * activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.RenmaiBean;
import com.galvanix.ichat.util.StringUtils;

class RenmaiItemClickListener implements View.OnClickListener {

    final RenmaiSearchAdapter holder;
    final RenmaiBean bean;

    RenmaiItemClickListener(RenmaiSearchAdapter holder, RenmaiBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent customteintent;
        customteintent = new Intent(holder.fragment.getContext(), PersonanInformationActivity.class);
        // Appending an empty string turns the numeric id into a String extra.
        customteintent.putExtra("othersId", bean.getUserCustomerId() + "");//---用户Id
        customteintent.putExtra("othersName", StringUtils.isNotEmpty(bean.getNiName()) ? bean.getNiName() : bean.getUserCustomerName());//---用户Name
        customteintent.putExtra("BgImgUrl", "");//背景URL
        customteintent.putExtra("HeadImg", bean.getHeadImg());//头像路径
        customteintent.putExtra("AccountName", "");//用户标识
        customteintent.putExtra("AccountID", "");//用户标识
        customteintent.putExtra("Company", bean.getCompanyName());//公司名
        customteintent.putExtra("CompanyLogoUrl", "");//标识
        customteintent.putExtra("UserCustomerId", bean.getUserCustomerId() + "");
        holder.fragment.startActivity(customteintent);
    }
}
