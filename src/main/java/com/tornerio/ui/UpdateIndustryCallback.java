/*
 * Handles the reply to saving the user's chosen industry on CategorySeleteActivity. On success it
 * saves the industry to the user, returns the chosen categories with result code 104 and finishes
 * the activity. A network error or any other reply shows a short toast instead.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class UpdateIndustryCallback extends ResponseCallback<CommonResponse> {
    final CategorySeleteActivity activity;

    UpdateIndustryCallback(CategorySeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // Success needs both IsSuccess and a ReturnCode of "1". ReturnCode is dereferenced here,
        // so it must not be null on a reply with IsSuccess set.
        if (response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
            Toast.makeText(activity, "成功", Toast.LENGTH_SHORT).show();
            activity.saveIndustryToUser();
            Intent data = new Intent();

            data.putExtra("categroyFirstId", activity.bigIndustryId);
            data.putExtra("categroyFirstName", activity.bigIndustryName);
            data.putExtra("categroySecondId", activity.midIndustryId);
            data.putExtra("categroySecondName", activity.midIndustryName);

            // A third level is used when thirdCategory is set or splitParts has more than two
            // parts. For example, three parts give level "3" with the small industry id as
            // parentId; otherwise the level is "2" with the mid industry id.
            activity.parentId = activity.midIndustryId;
            if (activity.thirdCategory != null || activity.splitParts.length > 2) {
                data.putExtra("categroyThirdId", activity.smallIndustryId);
                data.putExtra("categroyThirdName", activity.smallIndustryName);

                activity.level = "3";
                activity.parentId = activity.smallIndustryId;
            } else {
                activity.level = "2";
                activity.parentId = activity.midIndustryId;
            }

            // The extras keys are spelled as they stand, so any reader of this result must use the
            // same spellings.
            data.putExtra("parentId", activity.parentId);

            data.putExtra("frist_position", activity.selectedFirstIndex);
            data.putExtra("level", activity.level);
            activity.setResult(104, data);
            activity.finish();
        } else {
            Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
        }
    }
}
