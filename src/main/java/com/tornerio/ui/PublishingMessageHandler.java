/*
 * Main-thread handler for the publishing screen, chosen by msg.what. Codes 0 and 1 close the
 * loading dialog and toast failure or success, and 1 also hands the published item back with
 * result code 11 and finishes. Codes 2 and 3 show an empty-content dialog, 3004 and 8888 refresh
 * or shrink the image list, 3002 clears BitmapUtils' shared paths, index and bitmaps before
 * finishing, and 3003 just finishes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tornerio.dialog.EmptyContentDialog;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class PublishingMessageHandler extends Handler {
  final Dynamic_Publishing_Group holder;

  PublishingMessageHandler(Dynamic_Publishing_Group dynamicPublishingGroup) {
    this.holder = dynamicPublishingGroup;
  }

  @Override
  public void handleMessage(Message msg) {
      final Dynamic_Publishing_Group holder=this.holder;
    switch (msg.what) {
      case 0:
         holder.loadingDialog.dismiss();
        Dynamic_Publishing_Group.toastMessage = "发送失败！";
         holder.showToast();
        break;
      case 1:
        Logger.debug("yyc", "resultStr==========" + msg.obj);
         holder.loadingDialog.dismiss();
        Dynamic_Publishing_Group.toastMessage = "发送成功";
         holder.showToast();
        String strresult = (String) msg.obj;
        int startIndex = strresult.indexOf("@");
        int endIndex = strresult.lastIndexOf("@");
        String name = strresult.substring(startIndex + 1, endIndex);
        Map<String, String> results = new HashMap<>();
        int size =  holder.fileParams.size();
        String path = strresult.substring(endIndex + 1);
        String[] paths = path.split(",");
        // One server path is read per entry in fileParams, keyed imgpath0, imgpath1 and so on, so
        // the reply must list at least that many paths.
        for (int i = 0; i < size; i++) {
          results.put("imgpath" + i, paths[i]);
        }
        Intent data = new Intent();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
          Bundle mBundle = new Bundle();
        // The caller receives the local and server image maps, the text, InfoType "1" and the
        // parsed id as infoID.
        mBundle.putSerializable("localpath", ( Serializable)  holder.fileParams);
        mBundle.putSerializable("netpath", ( Serializable) results);
        mBundle.putString("content", holder.contentText);
        mBundle.putString("InfoType", String.valueOf(1));
        mBundle.putString("infoID", name);
        data.putExtras(mBundle);
         holder.setResult(11, data);
         holder.finish();
        break;
      case 3004:
         holder.imageAdapter.notifyDataSetChanged();
        break;
      case 8888:
        int position = msg.arg1;
        for (int i = 0; i <  holder.selectedPaths.size(); i++) {
          String path1 =  holder.selectedPaths.get(i).substring( holder.selectedPaths.get(i).lastIndexOf("/") + 1);
          // Drops every selected path whose file name matches the value stored under "image_path"
          // plus position in the tapped row's map.
          if (path1.equals( holder.imageList.get(position).get("image_path" + position))) {
             holder.selectedPaths.remove(i);
          }
        }
         holder.imageList.remove(position);
         holder.imageAdapter.notifyDataSetChanged();
        break;
      case 3002:
          if (BitmapUtils.paths != null) {
              BitmapUtils.paths.clear();
              BitmapUtils.index = 0;
          }
          if (BitmapUtils.bitmaps != null)
              BitmapUtils.bitmaps.clear();
          holder.finish();
          break;
      case 3003:
          holder.finish();
          break;
      case 2:
         holder.tipDialog = new EmptyContentDialog(holder.mContext);
         holder.tipDialog.show();
        break;
      case 3:
         holder.tipDialog = new EmptyContentDialog(holder.mContext, "标题不能为空,请填写再发布");
         holder.tipDialog.show();
        break;
      default:
        break;
    }
  }
}
