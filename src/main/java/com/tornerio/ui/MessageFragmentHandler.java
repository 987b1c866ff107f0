/*
 * Dispatches messages sent to the fragment by msg.what. One code refreshes the unread count, and
 * others delete message rows and hide the admin entry, remove the selected conversation, update a
 * notice view, swap in a freshly loaded message list, or redraw the unread badges.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.db.DraftMessageDBManager;
import com.galvanix.ichat.db.MessageDBManager;

import java.util.List;
import java.util.Map;

class MessageFragmentHandler extends Handler {
	final MessageFragment fragment;

    MessageFragmentHandler(MessageFragment messageFragment) {
		fragment = messageFragment;
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 4000:
				fragment.refreshUnreadCount();
				break;

			case HandlerConstant.DELECT_XIAOMISHU:
				// Rows of types "2", "0" and "200" and the admin draft for the current user are
				// removed before the views are hidden and other screens are told through the
				// clear_message broadcast.
				MessageDBManager.getManager().deleteByType("2");
				MessageDBManager.getManager().deleteByType("0");

				MessageDBManager.getManager().deleteByType("200");
				//草稿箱
				DraftMessageDBManager.getManager().deleteDraftMessageBean("admin", CurrentUser.getInstance().userCustomerId);
				fragment.toolMessageContent.setVisibility(View.GONE);
				fragment.messageTimeView.setVisibility(View.GONE);
				//消息列表小红点
				fragment.kefuDot.setVisibility(View.GONE);
				fragment.adminLayout.invalidate();
				fragment.getActivity().sendBroadcast(new Intent("com.ui.MessageFragment.clear_message"));
				fragment.refreshUnreadCount();
				break;
			case 3002:
				MessageDBManager.getManager().deleteBySender(fragment.selectedName);

				// selectedIndex is one past the list position: selectedIndex 3 removes element 2,
				// while 0 or anything beyond the list size removes nothing, though the sender's
				// rows are already deleted.
				if (fragment.messageList.size() > (fragment.selectedIndex - 1) && (fragment.selectedIndex - 1) >= 0) {
					fragment.messageList.remove(fragment.selectedIndex - 1);
				}
				fragment.adapter.notifyDataSetChanged();
				if (fragment.dialog != null && fragment.dialog.isShowing()) {
					fragment.dialog.dismiss();
				}
				fragment.refreshUnreadCount();
				break;
			case 129:
				int action = msg.arg1;
				com.galvanix.ichat.bean.Message message = (com.galvanix.ichat.bean.Message) msg.obj;
				fragment.updateNoticeView(message, action, message.content);
				break;
			case 128:
				int what = msg.arg1;
				List<Map<String, String>> temp = (List<Map<String, String>>) msg.obj;
				if (what == 0 && fragment.messageTimeView != null && fragment.toolMessageContent != null && fragment.kefuDot != null) {
					fragment.messageTimeView.setVisibility(View.GONE);
					fragment.toolMessageContent.setVisibility(View.GONE);
					fragment.kefuDot.setVisibility(View.GONE);
				}
				fragment.messageList.clear();
				fragment.messageList.addAll(temp);
				if (fragment.adapter != null) {
					fragment.refreshUnreadCount();
					fragment.adapter.notifyDataSetChanged();
				}
				// loading is cleared here; a refresh requested while loading set
				// reloadAfterLoading, and it is honoured now with one more refreshMessages() call.
				fragment.loading = false;
				if (fragment.reloadAfterLoading) {
					fragment.reloadAfterLoading = false;
					fragment.refreshMessages();
				}
				break;

			case 20000:
				if (fragment.unreadCount > 0) {
					// Badges cap their text at "99": a count of 150 shows "99", 42 shows "42", and
					// zero or less hides both.
					fragment.unreadDot.setText(fragment.unreadCount > 99 ? "99" : String.valueOf(fragment.unreadCount));
					fragment.topDot.setText(fragment.unreadCount > 99 ? "99" : String.valueOf(fragment.unreadCount));
					fragment.unreadDot.setVisibility(View.VISIBLE);
					fragment.topDot.setVisibility(View.VISIBLE);
				} else {
					fragment.unreadDot.setVisibility(View.GONE);
					fragment.topDot.setVisibility(View.GONE);
				}
				fragment.adapter.notifyDataSetChanged();
				break;
		}
	}
}
