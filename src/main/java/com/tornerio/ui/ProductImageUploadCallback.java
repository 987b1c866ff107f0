/*
 * Handles the reply to an image upload and reaches the upload screen through holder.activity. Only
 * a reply with IsSuccess set and ReturnCode "1" changes anything. It updates whichever of three
 * image slots selectedViewId names: left, content or right. That slot shows either sampleBean's
 * default URL or the ysc_bg drawable, its upload button becomes visible and its flag is set
 * (zmUpdate, fmUpdate or allUpdate). An empty event tagged "update" is then posted on the default
 * EventBus. Errors are ignored.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import org.simple.eventbus.EventBus;

class ProductImageUploadCallback extends ResponseCallback<CommonResponse> {
    final PersonAuthPhotoCallback holder;

    ProductImageUploadCallback(PersonAuthPhotoCallback personAuthPhotoCallback) {
        this.holder = personAuthPhotoCallback;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(CommonResponse response) {
        if (response != null && response.IsSuccess) {
            // Any return code other than "1" stops here, before any view change or event.
            if (!response.ReturnCode.equals("1")) {
                return;
            }
            // Resource ids are distinct, so at most one of the three slot blocks runs. If
            // selectedViewId matches none of them, no slot changes but the event below is still
            // posted.
            if (this.holder.activity.selectedViewId == R.id.left_img) {
                // The placeholder drawable is used when there is no sampleBean or its default URL
                // is empty; otherwise the URL is loaded.
                if (this.holder.activity.sampleBean == null || !StringUtils.isNotEmpty(this.holder.activity.sampleBean.getDefault())) {
                    this.holder.activity.leftImage.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.leftImage.setImageUrl(this.holder.activity.sampleBean.getDefault());
                }
                this.holder.activity.leftUploadButton.setVisibility(View.VISIBLE);
                this.holder.activity.zmUpdate = true;
            }
            if (this.holder.activity.selectedViewId == R.id.content_img) {
                if (this.holder.activity.sampleBean == null || !StringUtils.isNotEmpty(this.holder.activity.sampleBean.getDefault())) {
                    this.holder.activity.contentImage.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.contentImage.setImageUrl(this.holder.activity.sampleBean.getDefault());
                }
                this.holder.activity.contentUploadButton.setVisibility(View.VISIBLE);
                this.holder.activity.fmUpdate = true;
            }
            if (this.holder.activity.selectedViewId == R.id.right_img) {
                if (this.holder.activity.sampleBean == null || !StringUtils.isNotEmpty(this.holder.activity.sampleBean.getDefault())) {
                    this.holder.activity.rightImage.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.rightImage.setImageUrl(this.holder.activity.sampleBean.getDefault());
                }
                this.holder.activity.rightUploadButton.setVisibility(View.VISIBLE);
                this.holder.activity.allUpdate = true;
            }
            // Subscribers registered for the "update" tag receive this empty string after any
            // successful upload reply.
            EventBus.getDefault().post("", "update");
        }
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }
}
