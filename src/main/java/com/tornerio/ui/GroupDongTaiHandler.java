/*
 * Drives the group post detail screen by message code and reads and writes GroupDongTaiActivity's
 * fields directly. 1122 asks the activity's service manager to fetch the post detail. 5566 takes a
 * list of maps and fills the author, the text and the image area from its first entry, then sends
 * 2244. 2244 loads the first page of comments. 5544 finishes a newly posted comment, 2255 sends
 * the delete request for the comment at pendingIndex, 128 scrolls to the end and the timeout code
 * closes the loading dialog.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import common.image.loader.ImageLoader;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.GroupChatMoveImageView_temp;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

class GroupDongTaiHandler extends Handler {
    final GroupDongTaiActivity activity;

    GroupDongTaiHandler(GroupDongTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed here are dropped with no effect.
        switch (msg.what) {
            case 1122: {
                // The query string is appended straight after the base URL, with no separator
                // added here.
                String url = ApiUrls.appIMGroupInfoDetailUrl + "InfoId=" + activity.infoId;
                Logger.info("Zhangsan", "groupdetailinfoUrl-------" + url);
                // The fetch result is addressed to activity.mHandler, which is passed as the
                // receiver.
                activity.serviceManager.fetchRecords(url, activity.mHandler);
                break;
            }
            case 5566: {
                // The dialog closes before the empty check, so it is dismissed whether or not the
                // post exists.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // On a null or empty list only the toast is shown and 2244 is never sent, so no
                // comments are loaded.
                activity.list = (ArrayList) msg.obj;
                if (activity.list == null || activity.list.size() == 0) {
                    Toast.makeText(activity.mContext, "该动态已删除", Toast.LENGTH_SHORT).show();
                } else {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.replayLayout.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.group_dongtai_fenge).setVisibility(View.VISIBLE);
                    // Only element 0 of the list is read, as a map keyed by field name.
                    ImageLoader.displayAvatar(activity.list.get(0).get("HeadImg"), activity.headImage);
                    //有备注名时显示备注名
                    if (StringUtils.isNotEmpty(activity.mottoMap.get(activity.list.get(0).get("UserCustomerId")))) {
                        // A non-empty remark name from mottoMap, keyed by the author's
                        // UserCustomerId, takes priority over niName.
                        activity.memberNameText.setText((CharSequence) activity.mottoMap.get(activity.list.get(0).get("UserCustomerId")));
                    } else {
                        activity.memberNameText.setText((CharSequence) activity.list.get(0).get("niName"));
                    }

                    //动态内容
                    activity.timeText.setText((CharSequence) activity.list.get(0).get("CreateTime"));
                    activity.contentText.setText((CharSequence) activity.list.get(0).get("InfoContent"));

                    // FileUrl through FileUrl6 are checked in order, and each non-null, non-empty
                    // value is appended, so this step adds at most six paths.
                    if (activity.list.get(0).get("FileUrl") != null && !activity.list.get(0).get("FileUrl").equals("")) {  //照片
                        activity.paths.add(activity.list.get(0).get("FileUrl"));
                    }
                    if (activity.list.get(0).get("FileUrl2") != null && !activity.list.get(0).get("FileUrl2").equals("")) {
                        activity.paths.add(activity.list.get(0).get("FileUrl2"));
                    }
                    if (activity.list.get(0).get("FileUrl3") != null && !activity.list.get(0).get("FileUrl3").equals("")) {
                        activity.paths.add(activity.list.get(0).get("FileUrl3"));
                    }
                    if (activity.list.get(0).get("FileUrl4") != null && !activity.list.get(0).get("FileUrl4").equals("")) {
                        activity.paths.add(activity.list.get(0).get("FileUrl4"));
                    }
                    if (activity.list.get(0).get("FileUrl5") != null && !activity.list.get(0).get("FileUrl5").equals("")) {
                        activity.paths.add(activity.list.get(0).get("FileUrl5"));
                    }
                    if (activity.list.get(0).get("FileUrl6") != null && !activity.list.get(0).get("FileUrl6").equals("")) {
                        activity.paths.add(activity.list.get(0).get("FileUrl6"));
                    }
                    // With no paths the whole image area is hidden. One path uses the single image
                    // view and several use the grid panel.
                    if (activity.paths != null && activity.paths.size() > 0) {
                        activity.imageLayout.setVisibility(View.VISIBLE);

                        //是否是1个图片
                        if (activity.paths.size() > 1) {
                            // The grid is 2 rows of 3 cells. Path index j maps to row j / 3 and
                            // cell j - row * 3.
                            activity.imagePanel.setVisibility(View.VISIBLE);
                            activity.image.setVisibility(View.GONE);
                            //隐藏所有图片父布局和图片布局
                            for (int i = 0; i < 2; i++) {
                                // Every row is hidden and all six cells are set INVISIBLE before
                                // the needed ones are shown again.
                                activity.imagePanel.getChildAt(i).setVisibility(View.GONE);
                                for (int j = i * 3; j < (i + 1) * 3; j++) {
                                    ((LinearLayout) activity.imagePanel.getChildAt(i)).getChildAt(j - i * 3)
                                            .setVisibility(View.INVISIBLE);
                                }

                            }
                            // The rows needed are (n - 1) / 3 + 1. For n = 4 that is 3 / 3 + 1 =
                            // 2: row 0 shows cells 0 to 2 and row 1 shows cell 0, while its cells
                            // 1 and 2 stay INVISIBLE and keep their space.
                            for (int i = 0; i < (((activity.paths.size() - 1) / 3)) + 1; i++) {
                                activity.imagePanel.getChildAt(i).setVisibility(View.VISIBLE);
                                // Each shown cell displays its path and gets the activity, the
                                // full paths list and its own index j through goIntoImagePager.
                                for (int j = i * 3; j < activity.paths.size() && j < (i + 1) * 3; j++) {
                                    (
                                            (LinearLayout) activity.imagePanel.getChildAt(i)).getChildAt(j - i * 3)
                                            .setVisibility(
                                                    View.VISIBLE);
                                    ((GroupChatMoveImageView_temp)
                                            ((LinearLayout) activity.imagePanel.getChildAt(i)).getChildAt(j - i * 3)).
                                            display_img(activity.paths.get(j));
                                    ((GroupChatMoveImageView_temp)
                                            ((LinearLayout) activity.imagePanel.getChildAt(i)).getChildAt(j - i * 3)).
                                            goIntoImagePager(activity, activity.paths, j);

                                }

                            }
                        } else {
                            if (activity.paths.size() == 1) {
                                activity.image.setVisibility(View.VISIBLE);
                                activity.imagePanel.setVisibility(View.GONE);

                                // Every "s_" in the URL is replaced by "b_" before the image is
                                // loaded into the single view.
                                ImageLoader.displayImage(
                                        activity.paths.get(0).replace("s_", "b_"),
                                        activity.image, R.drawable.icon_190);
                                // The click listener is built with this handler.
                                activity.image.setOnClickListener(new ImagePagerOpenClickListener(this));
                            }
                        }
                    } else {
                        activity.imageLayout.setVisibility(View.GONE);
                    }
                    // After the post renders, 2244 loads its comments.
                    activity.mHandler.sendEmptyMessage(2244);
                }
                break;
            }
            case 2244: {
                // The counter is reset to 1, so comments always reload from the first page, 100
                // per page.
                activity.counter = 1;
                activity.loadDetail(ApiUrls.appIMGroupInfoPingLunUrl
                        + "InfoId=" + activity.infoId + "&PageSize=100&page=" + activity.counter);
                break;
            }
            case 128: {
                // The selected index equals the comment count, which puts the list at its end.
                activity.listView.setSelection(activity.gList.size());
                break;
            }
            case 5544: {
                // Sent after a comment is posted. The reply target is cleared (replayId empty,
                // replyIndex -1) and the hint is reset.
                activity.toastText = "评论成功";
                activity.toast.setText(activity.toastText);
                activity.edit.setHint("评论(限150个字符)");
                activity.replayId = "";
                activity.replyIndex = -1;
                activity.pinglunString = (String) msg.obj;
                // msg.obj is stored as the comment id on the last gList entry, so the new comment
                // must already be appended and gList must not be empty.
                activity.gList.get(activity.gList.size() - 1).setPingLunId(activity.pinglunString);
                // accountText must hold a plain integer. For example, "7" becomes "8".
                int count = Integer.parseInt(activity.accountText.getText().toString().trim());
                activity.accountText.setText(count + 1 + "");
                activity.listView.setSelection(activity.listView.getTop());

                activity.adapter.notifyDataSetChanged();
                Logger.debug("Zhangsan", "------------------------------------------" + activity.pinglunString);
                activity.edit.setText("");
                CommonUtils.hideKeyboard(activity.mContext, activity.edit);
                if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
                    activity.waitingDialog.dismiss();
                }
                break;
            }
            case 2255: {
                // After the confirmation dialog closes, the delete request is sent only when
                // pendingIndex is below gList.size(). The URL carries the trimmed comment id, the
                // current user id and the UserKey.
                if (activity.msgDialog != null && activity.msgDialog.isShowing()) {
                    activity.msgDialog.dismiss();
                }
                activity.add = true;
                if (activity.pendingIndex < activity.gList.size()) {
                    String url2 = ApiUrls.deleteGroupInfoPingLunUrl + "InfoId=" + activity.infoId + "&PingLunId="
                            + activity.gList.get(activity.pendingIndex).getPingLunId().trim()
                            + "&UserCustomerId="
                            + CurrentUser.getInstance().userCustomerId
                            + "&UserKey=" + MChatApplication.getInstance().UserKey;
                    activity.loadInfo(url2);
                }
                break;
            }
            // On timeout, the loading dialog is dismissed and a toast with the
            // connect_timeout_text string is shown.
            case HandlerConstant.CONNECT_TIME_OUT: {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
