package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import org.simple.eventbus.EventBus;

/**
 * Handles the upload result for one of three images and updates the slot that was tapped.
 */
class ProductImageUploadCallback extends ResponseCallback<CommonResponse> {
    final PersonAuthPhotoCallback holder;

    ProductImageUploadCallback(PersonAuthPhotoCallback personAuthPhotoCallback) {
        this.holder = personAuthPhotoCallback;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(CommonResponse response) {
        // Only a successful response whose ReturnCode is "1" updates the UI. A null ReturnCode
        // throws here.
        if (response != null && response.IsSuccess) {
            if (!response.ReturnCode.equals("1")) {
                return;
            }
            // clickedViewId picks the slot. At most one of the three branches matches.
            if (this.holder.activity.clickedViewId == R.id.left_img) {
                // Falls back to the placeholder drawable when there is no uploaded image or its
                // default URL is empty.
                if (this.holder.activity.uploadedImage == null || !StringUtils.isNotEmpty(this.holder.activity.uploadedImage.getDefault())) {
                    this.holder.activity.leftImg.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.leftImg.setImageUrl(this.holder.activity.uploadedImage.getDefault());
                }
                this.holder.activity.leftStatusView.setVisibility(View.VISIBLE);
                // The per-slot uploaded flag is set even when the placeholder is shown.
                this.holder.activity.leftUploaded = true;
            }
            if (this.holder.activity.clickedViewId == R.id.content_img) {
                if (this.holder.activity.uploadedImage == null || !StringUtils.isNotEmpty(this.holder.activity.uploadedImage.getDefault())) {
                    this.holder.activity.contentImg.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.contentImg.setImageUrl(this.holder.activity.uploadedImage.getDefault());
                }
                this.holder.activity.contentStatusView.setVisibility(View.VISIBLE);
                this.holder.activity.contentUploaded = true;
            }
            if (this.holder.activity.clickedViewId == R.id.right_img) {
                if (this.holder.activity.uploadedImage == null || !StringUtils.isNotEmpty(this.holder.activity.uploadedImage.getDefault())) {
                    this.holder.activity.rightImg.setImageResource(R.drawable.ysc_bg);
                } else {
                    this.holder.activity.rightImg.setImageUrl(this.holder.activity.uploadedImage.getDefault());
                }
                this.holder.activity.rightStatusView.setVisibility(View.VISIBLE);
                this.holder.activity.rightUploaded = true;
            }
            // Posts an empty event on the "update" tag for subscribers.
            EventBus.getDefault().post("", "update");
        }
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }
}
