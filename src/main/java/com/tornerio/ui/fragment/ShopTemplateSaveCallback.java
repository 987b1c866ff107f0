/*
 * Handles the reply to choosing a shop template, always dismissing the fragment's loading dialog
 * first. On return code "1" it marks the template whose SkinID equals this request's skinId as
 * selected, unmarks the rest and refreshes the list. On "0" it toasts the server message.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.ShopTemplateItemBean;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class ShopTemplateSaveCallback extends ResponseCallback<CommonResponse> {
    ShopTemplateSaveCallback(ShopTemplateSettingsFragment shopTemplateSettingsFragment, int skinId) {
        this.fragment = shopTemplateSettingsFragment;
        this.skinId = skinId;
    }

    @Override
    public void onError() {
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        fragment.loadingDialog.dismiss();
        // Return codes other than "1" and "0" only dismiss the dialog.
        if (response.ReturnCode.equals("1")) {
            Toast.makeText(fragment.getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
            // Every template is rewritten. Choosing skin 3 sets IsSelected to 1 on the template
            // with SkinID 3 and to 0 on the others, which clears the previous choice.
            for (ShopTemplateItemBean dataBean : fragment.templates) {
                if (dataBean.getSkinID() == skinId) {
                    dataBean.setIsSelected(1);
                } else {
                    dataBean.setIsSelected(0);
                }
            }
            fragment.adapter.notifyDataSetChanged();
        } else if (response.ReturnCode.equals("0")) {
            Toast.makeText(fragment.getActivity(), response.Message, Toast.LENGTH_SHORT).show();
        }
    }
    final ShopTemplateSettingsFragment fragment;
    /**
     * This is the skin the request asked for, fixed when the callback is built.
     */
    final int skinId;
}
