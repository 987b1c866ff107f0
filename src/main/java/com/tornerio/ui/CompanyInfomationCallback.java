/*
 * Fills the company details screen from a company lookup response. The response is stored on the
 * activity, then the header image, the base info rows, the chat contact identifiers and the
 * product images are set, each only when its list in the response is non-empty. Only the first
 * element of the company-info, base-info and chat-info lists is used. Values such as mobilePhone,
 * otherUserId, accountId and companyId are kept on the activity so its other code can read them.
 * Errors are ignored and leave the screen as it was.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;

import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class CompanyInfomationCallback extends ResponseCallback<CommonCompanyItem> {
    final SearchCompanyInfomationActivity activity;

    CompanyInfomationCallback(SearchCompanyInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonCompanyItem response) {
        // A null response leaves the activity untouched; a non-null one replaces companyItem
        // before any view is updated.
        if(response != null) {
            activity.companyItem = response;
            List<CommonCompanyItem.TypesEntity.CompanyInfosEntity> companyInfos = activity.companyItem.getTypes().getCompanyInfos();
            int firstIndex = 0;
            // The background URL is applied only if the first company-info entry exists and its
            // URL is non-empty; otherwise the header keeps its current image.
            if(companyInfos != null && activity.companyItem.getTypes().getCompanyInfos().size() > 0 && activity.companyItem.getTypes().getCompanyInfos().get(0) != null && !TextUtils.isEmpty(activity.companyItem.getTypes().getCompanyInfos().get(0).getBgImgUrl())) {
                activity.headerImage.setImageUrl(activity.companyItem.getTypes().getCompanyInfos().get(0).getBgImgUrl());
            }

            ArrayList<String> productImages;
            if(activity.companyItem.getTypes().getBaseInfo() != null && activity.companyItem.getTypes().getBaseInfo().size() > 0) {
                CommonCompanyItem.TypesEntity.BaseInfoEntity baseInfo = activity.companyItem.getTypes().getBaseInfo().get(0);
                // Each row is made visible only when its field is non-empty; nothing here hides a
                // row again.
                if(StringUtils.isNotEmpty(baseInfo.getName())) {
                    activity.nameText.setVisibility(View.VISIBLE);
                    activity.nameText.setText(baseInfo.getName());
                }

                if(StringUtils.isNotEmpty(baseInfo.getRegLocation())) {
                    activity.addressLayout.setVisibility(View.VISIBLE);
                    activity.addressText.setText(baseInfo.getRegLocation());
                }

                if(StringUtils.isNotEmpty(baseInfo.getLegalPersonName())) {
                    activity.contactLayout.setVisibility(View.VISIBLE);
                    activity.contactText.setText(baseInfo.getLegalPersonName());
                }

                if(StringUtils.isNotEmpty(baseInfo.getPhoneNumber())) {
                    activity.phoneLayout.setVisibility(View.VISIBLE);
                    // The phone number is stored on the activity as well as displayed.
                    activity.mobilePhone = baseInfo.getPhoneNumber();
                    activity.phoneText.setText(activity.mobilePhone);
                }

                activity.cardArrow.setVisibility(View.VISIBLE);
            }

            if(activity.companyItem.getTypes().getChatInfos() != null && activity.companyItem.getTypes().getChatInfos().size() > 0) {
                CommonCompanyItem.TypesEntity.ChanInfosEntity chatInfo = activity.companyItem.getTypes().getChatInfos().get(0);
                // Numeric IDs become strings by concatenation with an empty string, so an ID of 42
                // becomes "42"; companyId is left unchanged when the ID is 0.
                activity.otherUserId = "" + chatInfo.getUserCustomerId();
                activity.othersId = chatInfo.getUserCustomerName();
                activity.accountId = "" + chatInfo.getAccountID();
                activity.headImage = chatInfo.getHeadImg();
                if(chatInfo.getCompanyID() != 0) {
                    activity.companyId = "" + chatInfo.getCompanyID();
                }

                // When the company's chat user is the signed-in user, the relation layout is
                // hidden; for any other user it is shown.
                if(activity.otherUserId.equals(CurrentUser.getInstance().userCustomerId)) {
                    activity.sendMessageButton.setVisibility(View.GONE);
                    activity.relateLayout.setVisibility(View.GONE);
                } else {
                    activity.sendMessageButton.setVisibility(View.GONE);
                    activity.relateLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.sendMessageButton.setVisibility(View.GONE);
            }

            if(activity.companyItem.getTypes().getProducts() != null && activity.companyItem.getTypes().getProducts().size() > 0) {
                activity.productLayout.setVisibility(View.GONE);
                productImages = new ArrayList<>();

                // firstIndex is 0, so every product's image URL is collected in order and handed
                // to the grid in a single setData call.
                for(int index = firstIndex; index < activity.companyItem.getTypes().getProducts().size(); ++index) {
                    productImages.add(activity.companyItem.getTypes().getProducts().get(index).getProductImage());
                }

                activity.productGrid.setData(productImages);
            }
        }

    }

    @Override
    public void onError() {}
}
