/*
 * Handles the reply to an image upload and reaches the activity through the PhotoSelectedCallback
 * it holds. On a good reply, the activity's clickedViewId picks which of three tiles (left,
 * content or right) gets a new image, its upload-new label and a flag on the activity. An EventBus
 * event is then posted even when the id matches none of the three. A failed reply, or a network
 * error, changes nothing.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import org.simple.eventbus.EventBus;

class TsjyImageUploadCallback extends ResponseCallback<CommonResponse> {

    /**
     * The holder's activity owns the tiles, labels, sampleBean and flags that a good reply
     * changes.
     */
    final PhotoSelectedCallback holder;

    TsjyImageUploadCallback(PhotoSelectedCallback holder) {
        this.holder = holder;
    }
    /**
     * A request that fails at the network level leaves every tile and flag as it was.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(CommonResponse commonEntity) {

        // ReturnCode "1" plus IsSuccess marks a good upload; a null ReturnCode here would throw.
        if (commonEntity != null && commonEntity.IsSuccess == true && commonEntity.ReturnCode.equals("1")) {
            // Only the tile that was tapped gets the default sample image, or ysc_bg when there is
            // none.
            if (holder.activity.clickedViewId == R.id.left_img) {
                if (holder.activity.sampleBean != null && StringUtils.isNotEmpty(holder.activity.sampleBean.getDefault()))
                    holder.activity.leftImg.setImageUrl(holder.activity.sampleBean.getDefault());
                else
                    holder.activity.leftImg.setImageResource(R.drawable.ysc_bg);
                holder.activity.leftTvUploadnew.setVisibility(View.VISIBLE);
                // Marks the left tile as updated on the activity; the content tile uses
                // updateContent in the same way.
                holder.activity.updateLeft = true;
            } else if (holder.activity.clickedViewId == R.id.content_img) {
                if (holder.activity.sampleBean != null && StringUtils.isNotEmpty(holder.activity.sampleBean.getDefault()))
                    holder.activity.contentImg.setImageUrl(holder.activity.sampleBean.getDefault());
                else
                    holder.activity.contentImg.setImageResource(R.drawable.ysc_bg);
                holder.activity.contentTvUploadnew.setVisibility(View.VISIBLE);
                holder.activity.updateContent = true;
            } else if (holder.activity.clickedViewId == R.id.right_img) {
                if (holder.activity.sampleBean != null && StringUtils.isNotEmpty(holder.activity.sampleBean.getDefault()))
                    holder.activity.rightImg.setImageUrl(holder.activity.sampleBean.getDefault());
                else
                    holder.activity.rightImg.setImageResource(R.drawable.ysc_bg);
                holder.activity.rightTvUploadnew.setVisibility(View.VISIBLE);
                // The right tile sets updateAll, not an updateRight flag, unlike the other two
                // tiles.
                holder.activity.updateAll = true;
            }

            // Posts an empty string under the "update" tag so subscribers refresh.
            EventBus.getDefault().post("", "update");
        }
    }
}
