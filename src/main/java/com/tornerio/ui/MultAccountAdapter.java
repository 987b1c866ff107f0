/*
 * Reads editMode and deletePosition from MultAccoutManageActivity on every bind, so the activity
 * switches modes by changing those fields and refreshing the list. Taps on iv_delete and tv_delete
 * go to the activity as their click listener, with the row position as the tag, which is how the
 * activity knows which row was meant.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * Rows of the accounts stored on the device: head image, name and account, a mark on the one
 * logged in; in edit mode a delete icon (tagged with the row index) and, on the row chosen for
 * deletion, the delete button. Both controls report to the activity.
 */
class MultAccountAdapter extends LayoutItemAdapter<User> {

    final MultAccoutManageActivity activity;

    MultAccountAdapter(Context context, MultAccoutManageActivity activity, int itemLayoutId, List<User> users) {
        super(context, itemLayoutId, users);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, User user) {
        // Uses icon when headImg is empty, and the account when the name is empty.
        holder.setUserHeadImage(R.id.iv_account_head, StringUtils.isNotEmpty(user.headImg) ? user.headImg : user.icon);
        holder.setText(R.id.tv_account_name, StringUtils.isNotEmpty(user.name) ? user.name : user.account);
        holder.setText(R.id.tv_account, user.account);
        holder.findView(R.id.iv_account_current).setVisibility("1".equals(user.currentLogin) ? View.VISIBLE : View.GONE);

        View deleteIcon = holder.findView(R.id.iv_delete);
        View deleteButton = holder.findView(R.id.tv_delete);
        // Both visibilities are set both ways on every bind, because row views are reused for
        // other users.
        deleteIcon.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
        // Only the row at deletePosition shows the button, and only in edit mode.
        deleteButton.setVisibility(activity.editMode && activity.deletePosition == position ? View.VISIBLE : View.GONE);
        holder.setClickListenerWithTag(R.id.iv_delete, activity, position);
        holder.setClickListenerWithTag(R.id.tv_delete, activity, position);
    }
}
