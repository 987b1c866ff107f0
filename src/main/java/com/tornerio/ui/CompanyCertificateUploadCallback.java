/*
 * Handles the certificate upload reply: it shows the server message for any response. When the
 * upload succeeds with return code "1", it resets the preview image, shows the re-upload label,
 * sets the activity's audit status to "0" and posts an "update" event.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import org.simple.eventbus.EventBus;

class CompanyCertificateUploadCallback extends ResponseCallback<CommonResponse> {
    private final CompanyCertificatePhotoPickListener holder;

    CompanyCertificateUploadCallback(CompanyCertificatePhotoPickListener photoPickListener) {
        holder = photoPickListener;
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        if (null != commonResponse)
            Toast.makeText(holder.activity, commonResponse.Message, Toast.LENGTH_SHORT).show();
        // ReturnCode is the receiver of equals, so this branch needs a non-null ReturnCode on a
        // successful reply.
        if (null != commonResponse && commonResponse.IsSuccess && commonResponse.ReturnCode.equals("1")) {
            if (StringUtils.isNotEmpty(holder.activity.defaultImageUrl))
                holder.activity.leftImg.setImageUrl(holder.activity.defaultImageUrl);
            else holder.activity.leftImg.setImageResource(R.drawable.ysc_bg);
            holder.activity.tvUploadNew.setVisibility(View.VISIBLE);
            holder.activity.auditStatus = "0";
            EventBus.getDefault().post("", "update");
        }
    }

    @Override
    public void onError() {
    }
}
