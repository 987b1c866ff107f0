/*
 * Handles the server reply after a mobile shop skin is chosen. The loading dialog closes in both
 * the error and success paths. Return code 1 marks the matching template as selected and refreshes
 * the list, and return code 0 shows the server's message.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.MobileShopTemplateItemBean;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class TemplateSetCallback extends ResponseCallback<CommonResponse> {
        final int skinId;
        final MobileShopTemplateSettingsFragment fragment;

        @Override
        public void onError() {
            fragment.loadingDialog.dismiss();
        }

        @Override
        public void onSuccess(CommonResponse commonResponse) {
            fragment.loadingDialog.dismiss();
            // Codes other than "1" and "0" do nothing beyond closing the dialog.
            if (commonResponse.ReturnCode.equals("1")) {//success
                Toast.makeText(fragment.getActivity(), "设置成功", Toast.LENGTH_SHORT).show();

                // Every template is rewritten: items whose id equals skinId get 1 and all others
                // get 0, so skinId 7 leaves only item 7 selected.
                for (MobileShopTemplateItemBean item : fragment.templates) {
                    if (item.getMobileSkinID() == skinId) {
                        item.setIsSelected(1);
                    } else {
                        item.setIsSelected(0);
                    }
                }

                fragment.adapter.notifyDataSetChanged();
            } else if (commonResponse.ReturnCode.equals("0")) {//fail

                Toast.makeText(fragment.getActivity(), commonResponse.Message, Toast.LENGTH_SHORT).show();
            }
        }

        TemplateSetCallback(MobileShopTemplateSettingsFragment settingsFragment,int selectedSkinId) {
            fragment=settingsFragment;
            skinId=selectedSkinId;
        }
    }
