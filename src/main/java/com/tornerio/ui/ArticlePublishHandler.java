/*
 * Reacts to message codes posted to it by clearing the publish activity's progress dialog, and for
 * some codes also finishing the activity or rebuilding its form. One code carries an info ID in
 * msg.obj. That ID goes into an upload URL with the current user and the title, and the form is
 * then cleared for the next entry. Every branch reads and writes the activity's fields and views
 * directly, so messages must be handled on the thread that owns those views.
 */
package com.tornerio.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.SnsImageGridAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class ArticlePublishHandler extends Handler {
    final ArticlePublishActivity activity;

    ArticlePublishHandler(ArticlePublishActivity a) {
        activity=a;
    }

    /**
     * 使用Handler进行信息传递
     */
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 2006:
            case 2007:
            case 2009:
                activity.hideProgressDialog();
                break;
            case 2008:
                activity.hideProgressDialog();
                // The title is read and URI-encoded here, before the reset below empties
                // titleEdit; the other values are appended unencoded. msg.obj is joined by string
                // concatenation, so a null obj becomes the text "null".
                String imageUrl = ApiUrls.addYingXiaoInfo2Url + "UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId + "&txtTitle="
                        + Uri.encode(activity.titleEdit.getText().toString().trim())
                        + "&YingXiaoInfoID=" + msg.obj + "&UserKey=" +
                        MChatApplication.getInstance().UserKey;
                activity.uploadImage(imageUrl);
                // 恢复初始状态
                activity.publishType = "yingxiao";
                activity.titleEdit.setText("");
                activity.titleEdit.setHint(R.string.friendtitle);
                activity.publicContentEdit.setText("");
                activity.dongtaiLayout.setVisibility(View.GONE);
                if (activity.selectedImages != null) {
                    activity.selectedImages.clear();
                }
                // The list is left holding a single null entry, and the new adapter below receives
                // it along with the cleared image path.
                activity.selectedImages.add(null);//恢复到初始化状态
                activity.imagePath = "";
                // A new adapter is built over the same list and set on the grid, and the grid's
                // context menu is registered again.
                activity.photoAdapter = new SnsImageGridAdapter(activity.mContext, activity.selectedImages);
                activity.imageGridView.setAdapter(activity.photoAdapter);
                activity.registerForContextMenu(activity.imageGridView);
                break;
            case 3002:
                // Only for these two publish types are BitmapUtils' static path and bitmap lists
                // emptied and its index reset to 0 before finishing.
                if (activity.publishType.equals("dongtai") || activity.publishType.equals("shangqing")) {
                    if (BitmapUtils.paths != null) {
                        BitmapUtils.paths.clear();
                        BitmapUtils.index = 0;
                    }
                    if (BitmapUtils.bitmaps != null) {
                        BitmapUtils.bitmaps.clear();
                    }
                }
                activity.finish();
                break;
            case 3004:
                if (activity.publishType.equals("dongtai") || activity.publishType.equals("shangqing")) {//动态
                    activity.gridAdapter.notifyDataSetChanged();
                }
                activity.hideProgressDialog();
                activity.finish();
                break;
            case 123654:
                activity.hideProgressDialog();
                activity.finish();
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                // This branch shows only a short timeout toast; the progress dialog is left as it
                // is.
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT)
                        .show();
                break;
            case 100:
                activity.hideProgressDialog();
                break;
            default:
                break;
        }
    }
}
