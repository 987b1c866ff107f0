/*
 * Handles a tap on a group-space item's type label, but only when the item's creator is the
 * current user. It records the tapped position and a numeric type on the owning adapter, then
 * shows that adapter's shared dialog with a title built from the label.
 */
package com.tornerio.adapter;

import android.view.View;

import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

// 动态类型点击事件,弹框
class GroupTypeClickListener implements View.OnClickListener {

    final GroupSpaceAdapter owner;
    final String creatorId;
    final String type;

    GroupTypeClickListener(GroupSpaceAdapter groupSpaceAdapter, String creatorId, String type) {
        super();
        this.owner = groupSpaceAdapter;
        this.creatorId = creatorId;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // 确定点击那条数据的type
        if (creatorId.equals(CurrentUser.getInstance().userCustomerId)) {
            // The tapped view's tag must hold an Integer position, or this cast fails.
            owner.selectedPosition = (Integer) v.getTag();
            // Maps the four known labels to 1 to 4, and any other label leaves selectedType at its
            // previous value.
            if (type.equals("动态")) {
                owner.selectedType = 1;
            } else if (type.equals("活动")) {
                owner.selectedType = 2;
            } else if (type.equals("公告")) {
                owner.selectedType = 3;
            } else if (type.equals("调查")) {
                owner.selectedType = 4;
            }

            // The type label is formatted into the dialog title string resource.
            String permissionsString = owner.context.getString(
                    R.string.group_delete_item_dialog_title, type);
            owner.dialog.setPromptText(permissionsString);
            owner.dialog.setButtonTexts("取消", "确认");
            owner.dialog.show();

        }

    }
}
