/*
 * Drives the screen of ZhaopianqiangMainActivity from its message loop and keeps all state in the
 * activity's fields. Load messages fill the info, praise and comment views from lists passed in
 * message.obj. Action messages build request URLs from photoId and the current user's id and key
 * and pass them to the activity's request methods. Reply messages update the lists, counts and
 * toasts. A praise starts with 5566, which adds a local entry at index 0 and sends the request;
 * MSG_DIANZAN_SUCESS or MSG_DIANZAN_FAIL follows, and 50003 removes the entry. Comment and praise
 * changes go to the shared DynamicCircleEventHolder.selectedEvent and out in a
 * receiver_refresh_dongtan_data broadcast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.DongTanEventUtil_PingLun;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.DynamicCircleEventHolder;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.FavoriteSender;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.DongTanDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ZhaopianqiangMainHandler extends Handler {
    final ZhaopianqiangMainActivity activity;

    ZhaopianqiangMainHandler(ZhaopianqiangMainActivity zhaopianqiangMainActivity) {
        this.activity = zhaopianqiangMainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Each case returns on its own, so no case falls through into the next.
        switch (message.what) {
            case 128:
                // Scrolls the list to the position given by the current number of comments.
                this.activity.listView.setSelection(this.activity.commentList.size());
                return;
            case 1122:
                // The id is joined straight onto the base URL with no separator added here, and
                // the activity's mHandler is passed along with the request.
                String detailUrl = ApiUrls.xiangPianQiangUrl + "XiangPianQiangId=" + this.activity.photoId;
                Logger.info("Orion", "zhaopianqiangUrl--------" + detailUrl);
                this.activity.dataService.fetchInfo(detailUrl, this.activity.mHandler);
                return;
            case 2244:
                this.activity.infoList = (ArrayList) message.obj;
                // extraInfo starts as an empty map, so a null or empty list leads to the no-info
                // branch below rather than leaving a stale map in place.
                this.activity.extraInfo = new HashMap<>();
                if (this.activity.infoList != null && this.activity.infoList.size() > 0) {
                    this.activity.extraInfo = (Map) this.activity.infoList.get(0);
                }
                // A record counts as missing when the map is null or has no XiangPianQiangId. In
                // that case the no-info hint is shown, the keyboard is hidden and
                // DongTanDBManager's memory cache is cleared instead of calling setView.
                if (this.activity.extraInfo == null || !StringUtils.isNotEmpty(this.activity.extraInfo.get("XiangPianQiangId"))) {
                    this.activity.contentLayout.setVisibility(View.VISIBLE);
                    this.activity.rightMoreIcon.setVisibility(View.INVISIBLE);
                    CommonUtils.hideKeyboard(this.activity.mContext, this.activity.commentEdit);
                    this.activity.noInfoHint.setVisibility(View.VISIBLE);
                    DongTanDBManager.getManager().deleteMemoryCach();
                    // The loading dialog is dismissed only if it is still showing, and both paths
                    // return without calling setView.
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.dismiss();
                        return;
                    }
                    return;
                }
                Logger.debug("cccccccccccccc", "2244 map = " + this.activity.extraInfo);
                this.activity.setView(this.activity.extraInfo);
                return;
            case 2255:
                // The praise list is rebuilt from scratch on each 2255 message, and count keeps
                // the raw list size.
                this.activity.rawList = (ArrayList) message.obj;
                this.activity.praiseList = new ArrayList<>();
                if (this.activity.rawList != null) {
                    this.activity.count = this.activity.rawList.size();
                    Logger.info("Orion", "dianzanlist----size-----" + this.activity.rawList.size());
                    // The two clauses together hold for any non-empty list: sizes 1 to 6 meet the
                    // first and 7 or more meet the second.
                    if ((this.activity.rawList.size() > 0 && this.activity.rawList.size() < 7) || this.activity.rawList.size() >= 7) {
                        this.activity.moveSelfToTop();
                    }
                }
                // praiseList is checked after moveSelfToTop, which is called only for a non-empty
                // raw list; an empty praiseList shows the placeholder label and hides the praise
                // area.
                if (this.activity.praiseList.size() == 0) {
                    this.activity.zanCountText.setText("赞");
                    this.activity.praiseCommentLayout.setVisibility(View.GONE);
                } else {
                    this.activity.replyAdapter = this.activity.new PraiseAdapter(this.activity.mContext, this.activity.praiseList);
                    // Uses one grid column per praise, so 4 praises give a single row of 4
                    // columns.
                    this.activity.picGridView.setNumColumns(this.activity.praiseList.size());
                    this.activity.picGridView.setAdapter(this.activity.replyAdapter);
                    this.activity.zanCountText.setText(String.valueOf(this.activity.praiseList.size()));
                    this.activity.praiseCommentLayout.setVisibility(View.VISIBLE);
                }
                // setupImageGrid runs whether or not any praise exists.
                this.activity.setupImageGrid();
                return;
            case 2266:
                // Comments are appended to the existing list rather than replacing it. message.obj
                // must be a non-null list here, because addAll is called before the null check
                // below.
                this.activity.commentList.addAll((ArrayList) message.obj);
                // The count label shows the number of comments held, or the placeholder text when
                // there are none.
                if (this.activity.commentList != null && this.activity.commentList.size() != 0) {
                    this.activity.commentCountText.setText("" + this.activity.commentList.size());
                    this.activity.commentAdapter.notifyDataSetChanged();
                    return;
                }
                this.activity.commentCountText.setText("评论");
                return;
            case 3002:
                // The tip dialog, if it is showing, is closed before the request starts.
                if (this.activity.tipDialog != null && this.activity.tipDialog.isShowing()) {
                    this.activity.tipDialog.dismiss();
                }
                // collectState serves here as the index of the comment to delete in commentList
                // and must be in range. That comment's XiangPianQiangPingLunID, the user id and
                // the user key make up the delete URL.
                this.activity.requestFollow(ApiUrls.delXiangPianQiangPingLunUrl + "XiangPianQiangPingLunID=" + ((Map) this.activity.commentList.get(this.activity.collectState)).get("XiangPianQiangPingLunID") + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                return;
            case 3003:
                if (this.activity.tipDialog != null && this.activity.tipDialog.isShowing()) {
                    this.activity.tipDialog.dismiss();
                }
                // Builds the operate URL for the current photoId with the user id and key, and
                // hands it to requestCollect.
                this.activity.requestCollect(ApiUrls.ZHAOPIANQIANG_OPERATE_URL + "XiangPianQiangID=" + this.activity.photoId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                return;
            case 3456:
                // dataLoaded is set before the fromShengYiJing check, so it is true even when that
                // mode skips filling the view.
                this.activity.dataLoaded = true;
                if (this.activity.fromShengYiJing) {
                    return;
                }
                // message.obj must be an EventListsEntity. It is kept in eventEntity, which 4488
                // reads later, and its UpdateTime goes to newGetData after fillContent has drawn
                // it.
                this.activity.eventEntity = (DynamicCircleEventUtil.TypesEntity.EventListsEntity) message.obj;
                this.activity.fillContent(this.activity.eventEntity, this.activity.position);
                this.activity.newGetData(this.activity.eventEntity.UpdateTime);
                return;
            case 4488:
                HashMap shareMap = new HashMap<>();
                // eventEntity must already be set by 3456, because its UserCustomerId is read here
                // without a check.
                shareMap.put("userCustomerId", this.activity.eventEntity.UserCustomerId);
                if (this.activity.infoList != null && this.activity.infoList.size() > 0) {
                    this.activity.extraInfo = (Map) this.activity.infoList.get(0);
                    // selectedImageIndex counts from zero while the image keys start at Img1, so
                    // index 2 picks Img3. A value of -1 means no image was chosen; it falls back
                    // to Img1, or to an empty string when Img1 is absent.
                    if (this.activity.selectedImageIndex != -1) {
                        shareMap.put("imgUrl", this.activity.extraInfo.get("Img" + (this.activity.selectedImageIndex + 1)));
                    } else if (this.activity.extraInfo.get("Img1") == null) {
                        shareMap.put("imgUrl", "");
                    } else {
                        shareMap.put("imgUrl", this.activity.extraInfo.get("Img1"));
                    }
                }
                // When infoList is empty, these keys come from whatever extraInfo last held after
                // 2244.
                shareMap.put("xiangPianQiangId", this.activity.photoId);
                shareMap.put("txtContent", this.activity.extraInfo.get("TxtContent"));
                shareMap.put("headImg", this.activity.extraInfo.get("HeadImg"));
                shareMap.put("niName", this.activity.extraInfo.get("niName"));
                FavoriteSender.sendCollect(shareMap, this.activity.shareCallback, this.activity.mContext);
                return;
            case 5544:
                // The success text is only placed on the toast; nothing in this case calls show().
                this.activity.toastMessage = "发表成功";
                this.activity.toast.setText(this.activity.toastMessage);
                this.activity.replyToUserId = "";
                this.activity.cachedList = (ArrayList) message.obj;
                // A null or empty reply list leaves the screen unchanged apart from the toast text
                // and the cleared reply target.
                if (this.activity.cachedList != null && this.activity.cachedList.size() != 0) {
                    Logger.debug("Liuchen", "评论总数************" + this.activity.cachedList);
                    if (this.activity.commentList != null && this.activity.commentList.size() > 0) {
                        // The last comment entry is dropped before the returned entries are added,
                        // so [a, b, c] with a reply of [d] becomes [a, b, d].
                        this.activity.commentList.remove(this.activity.commentList.size() - 1);
                    }
                    if (this.activity.commentList != null) {
                        this.activity.commentList.addAll(this.activity.cachedList);
                    }
                    // The PingLunCount of the first returned entry is the total shown. It must
                    // parse as an integer, and 0 shows the placeholder label instead.
                    String commentCount = (String) ((Map) this.activity.cachedList.get(0)).get("PingLunCount");
                    if (Integer.valueOf(commentCount).intValue() == 0) {
                        this.activity.commentCountText.setText("评论");
                    } else {
                        this.activity.commentCountText.setText(commentCount);
                    }
                    // The input, emoticon panel and keyboard are cleared and the adding dialog is
                    // closed only after a non-empty reply.
                    this.activity.commentEdit.setText("");
                    this.activity.emoticonPanel.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(this.activity.mContext, this.activity.commentEdit);
                    if (this.activity.addingDialog != null && this.activity.addingDialog.isShowing()) {
                        this.activity.addingDialog.dismiss();
                    }
                    // The rest runs only when a shared event is selected. It copies the first
                    // returned comment into a DongTanEventUtil_PingLun and raises that event's
                    // comment count.
                    if (DynamicCircleEventHolder.selectedEvent != null) {
                        ArrayList arrayList = new ArrayList<>();
                        DongTanEventUtil_PingLun dongTanEventUtil_PingLun = new DongTanEventUtil_PingLun();
                        dongTanEventUtil_PingLun.setXiangPianQiangPingLunID((String) ((Map) this.activity.cachedList.get(0)).get("XiangPianQiangPingLunID"));
                        dongTanEventUtil_PingLun.setXiangPianQiangID((String) ((Map) this.activity.cachedList.get(0)).get("XiangPianQiangID"));
                        dongTanEventUtil_PingLun.setAccountID((String) ((Map) this.activity.cachedList.get(0)).get("AccountID"));
                        dongTanEventUtil_PingLun.setUserCustomerId((String) ((Map) this.activity.cachedList.get(0)).get("UserCustomerId"));
                        dongTanEventUtil_PingLun.setPingLunContent((String) ((Map) this.activity.cachedList.get(0)).get("PingLunContent"));
                        dongTanEventUtil_PingLun.setUpdateTime((String) ((Map) this.activity.cachedList.get(0)).get("UpdateTime"));
                        dongTanEventUtil_PingLun.setHeadImg((String) ((Map) this.activity.cachedList.get(0)).get("HeadImg"));
                        dongTanEventUtil_PingLun.setUserCustomerName((String) ((Map) this.activity.cachedList.get(0)).get("UserCustomerName"));
                        // ownerCustomerId must be non-null. When the commenter is that owner, the
                        // activity's nickName is used instead of the reply's niName.
                        if (this.activity.ownerCustomerId.equals(((Map) this.activity.cachedList.get(0)).get("UserCustomerId"))) {
                            dongTanEventUtil_PingLun.setNiName(this.activity.nickName);
                        } else {
                            dongTanEventUtil_PingLun.setNiName((String) ((Map) this.activity.cachedList.get(0)).get("niName"));
                        }
                        String huiFuedUserCustomerId = (String) ((Map) this.activity.cachedList.get(0)).get("HuiFuedUserCustomerId");
                        Logger.debug("MoveView", "HuiFuedUserCustomerId = " + huiFuedUserCustomerId);
                        String huiFuedNiName = "";
                        String huiFuedHeadImg;
                        String huiFuedUserCustomerName;
                        // The reply-target fields are copied only when the target id is non-empty
                        // and is not the current user; otherwise the nickname, image and name are
                        // all empty strings.
                        if (!StringUtils.isEmpty(huiFuedUserCustomerId) && !huiFuedUserCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                            huiFuedNiName = (String) ((Map) this.activity.cachedList.get(0)).get("HuiFuedniName");
                            huiFuedHeadImg = (String) ((Map) this.activity.cachedList.get(0)).get("HuiFuedHeadImg");
                            huiFuedUserCustomerName = (String) ((Map) this.activity.cachedList.get(0)).get("HuiFuedUserCustomerName");
                        } else {
                            huiFuedHeadImg = "";
                            huiFuedUserCustomerName = "";
                        }
                        dongTanEventUtil_PingLun.setHuiFuedUserCustomerId(huiFuedUserCustomerId);
                        dongTanEventUtil_PingLun.setHuiFuedHeadImg(huiFuedHeadImg);
                        dongTanEventUtil_PingLun.setHuiFuedUserCustomerName(huiFuedUserCustomerName);
                        dongTanEventUtil_PingLun.setHuiFuedniName(huiFuedNiName);
                        arrayList.add(dongTanEventUtil_PingLun);
                        // The shared count rises by one, so "4" becomes "5", and it must already
                        // be numeric; the broadcast carries this new count together with the
                        // praise list size.
                        int parseInt = Integer.parseInt(DynamicCircleEventHolder.selectedEvent.PingLunCount) + 1;
                        DynamicCircleEventHolder.selectedEvent.PingLunCount = String.valueOf(parseInt);
                        Intent intent2 = new Intent("receiver_refresh_dongtan_data");
                        intent2.putExtra("position", this.activity.position);
                        intent2.putExtra("zhaopianqiangid", this.activity.photoId);
                        intent2.putExtra("PingLunCount", String.valueOf(parseInt));
                        intent2.putExtra("dianzanCount", String.valueOf(this.activity.praiseList.size()));
                        this.activity.sendBroadcast(intent2);
                        return;
                    }
                    return;
                }
                return;
            case 5566:
                // message.obj is the praise type as a string. A value outside 0 to 4 leaves the
                // new entry's DianZanType at -1 and keeps the previous defaultId, which the
                // request below still sends.
                String obj = (String) message.obj;
                Map hashMap = new HashMap<>();
                hashMap.put("XiangPianQiangDianZanID", "");
                hashMap.put("DianZanType", "-1");
                hashMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                hashMap.put("UserCustomerName", CurrentUser.getInstance().userCustomerName);
                hashMap.put("niName", "");
                hashMap.put("HeadImg", CurrentUser.getInstance().headImg);
                hashMap.put("CreateTime", "");
                // The current user's praise is shown at once at index 0 with an empty ID;
                // MSG_DIANZAN_SUCESS fills the ID in later when the server answers.
                this.activity.praiseList.add(0, hashMap);
                // count rises in step with the local entry just added.
                this.activity.count = this.activity.count + 1;
                if ("0".equals(obj)) {
                    this.activity.defaultId = "0";
                    ((Map) this.activity.praiseList.get(0)).put("DianZanType", "0");
                } else if ("1".equals(obj)) {
                    this.activity.defaultId = "1";
                    ((Map) this.activity.praiseList.get(0)).put("DianZanType", "1");
                } else if ("2".equals(obj)) {
                    this.activity.defaultId = "2";
                    ((Map) this.activity.praiseList.get(0)).put("DianZanType", "2");
                } else if ("3".equals(obj)) {
                    this.activity.defaultId = "3";
                    ((Map) this.activity.praiseList.get(0)).put("DianZanType", "3");
                } else if ("4".equals(obj)) {
                    this.activity.defaultId = "4";
                    ((Map) this.activity.praiseList.get(0)).put("DianZanType", "4");
                }
                if (this.activity.praiseList.size() == 0) {
                    this.activity.zanCountText.setText("赞");
                    this.activity.praiseCommentLayout.setVisibility(View.GONE);
                } else {
                    // Sets one column per praise entry; an existing adapter is refreshed, and
                    // otherwise one is created on first use.
                    this.activity.picGridView.setNumColumns(this.activity.praiseList.size());
                    if (this.activity.replyAdapter != null) {
                        this.activity.replyAdapter.notifyDataSetChanged();
                    } else {
                        this.activity.replyAdapter = this.activity.new PraiseAdapter(this.activity.mContext, this.activity.praiseList);
                        this.activity.picGridView.setAdapter(this.activity.replyAdapter);
                    }
                    this.activity.setupImageGrid();
                    this.activity.zanCountText.setText(String.valueOf(this.activity.praiseList.size()));
                    this.activity.praiseCommentLayout.setVisibility(View.VISIBLE);
                }
                // commentAdapter is refreshed here as well, so it must already exist.
                this.activity.commentAdapter.notifyDataSetChanged();
                // The request carries photoId, the account and user ids, the type held in
                // defaultId and the user key, and the activity's mHandler is passed along with it.
                String str = (ApiUrls.addXiangPianQiangDianZanUrl + "XiangPianQiangID=" + this.activity.photoId + "&AccountID=" + CurrentUser.getInstance().accountId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&DianZanType=" + this.activity.defaultId) + "&UserKey=" + MChatApplication.getInstance().UserKey;
                this.activity.dataService.likeItem(str, this.activity.mHandler);
                return;
            case HandlerConstant.MSG_DIANZAN_FAIL:
                Logger.info("Orion", "点赞失败");
                // Only isPraising is cleared; the entry added by 5566 stays at index 0 of
                // praiseList.
                this.activity.isPraising = false;
                return;
            case HandlerConstant.MSG_DIANZAN_SUCESS:
                String praiseReply = (String) message.obj;
                Logger.info("Orion", "点赞成功============" + praiseReply);
                if (this.activity.mContext != null) {
                    Toast.makeText(this.activity.mContext, "已点赞", Toast.LENGTH_SHORT).show();
                }
                // isPraising is cleared whether or not the reply carries an id.
                this.activity.isPraising = false;
                if (StringUtils.isNotEmpty(praiseReply)) {
                    // The first character of the reply is dropped and the rest is kept as
                    // praiseId, so "x42" gives "42". The id is written into entry 0, which is the
                    // entry 5566 inserted.
                    this.activity.praiseId = praiseReply.substring(1, praiseReply.length());
                    Logger.info("Orion", "点赞成功==============" + this.activity.praiseId);
                    ((Map) this.activity.praiseList.get(0)).put("XiangPianQiangDianZanID", this.activity.praiseId);
                }
                Intent intent = new Intent("receiver_refresh_dongtan_data");
                intent.putExtra("position", this.activity.position);
                intent.putExtra("zhaopianqiangid", this.activity.photoId);
                // These counts come from the local list sizes, unlike 5544, which uses the
                // server's comment total.
                intent.putExtra("PingLunCount", String.valueOf(this.activity.commentList.size()));
                intent.putExtra("dianzanCount", String.valueOf(this.activity.praiseList.size()));
                this.activity.sendBroadcast(intent);
                DynamicCircleEventUtil.TypesEntity.EventListsEntity eventListsEntity = DynamicCircleEventHolder.selectedEvent;
                if (eventListsEntity != null) {
                    // The shared praise count is raised by parsing its string, so it must hold an
                    // integer.
                    eventListsEntity.DianZanCount = String.valueOf(Integer.parseInt(eventListsEntity.DianZanCount) + 1);
                }
                return;
            // The three share outcomes below only show a toast with the matching text.
            case HandlerConstant.DYNAMIC_SHARE_SUCCESSTWO:
                this.activity.toast.setText(this.activity.getResources().getString(R.string.toast_share_two));
                this.activity.toast.show();
                return;
            case 9001:
                // A successful upload shows a notification and empties AppConfig's shared extras
                // when they exist.
                Logger.info("Mira", "分享以上传服务器成功");
                CommonUtils.showNotification("分享成功", this.activity);
                if (AppConfig.getInstance().extras != null) {
                    AppConfig.getInstance().extras.clear();
                    return;
                }
                return;
            case HandlerConstant.DYNAMIC_SHARE_FAILURE:
                this.activity.toast.setText("分享失败");
                this.activity.toast.show();
                return;
            case HandlerConstant.DYNAMIC_SHARE_SUCCESS:
                this.activity.toast.setText(this.activity.getResources().getString(R.string.share_completed));
                this.activity.toast.show();
                return;
            case HandlerConstant.CONNECT_TIME_OUT:
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                return;
            case 50003:
                // The index is unboxed to an int so that remove(int) deletes by position rather
                // than searching for an equal Integer element; it must be within praiseList.
                int intValue = ((Integer) message.obj).intValue();
                this.activity.praiseList.remove(intValue);
                int size = this.activity.praiseList.size();
                if (size == 0) {
                    this.activity.zanCountText.setText("赞");
                    this.activity.praiseCommentLayout.setVisibility(View.GONE);
                } else {
                    // A non-empty list resizes the grid to one column per praise and refreshes
                    // replyAdapter, which must already exist.
                    this.activity.picGridView.setNumColumns(size);
                    this.activity.setupImageGrid();
                    this.activity.replyAdapter.notifyDataSetChanged();
                    this.activity.zanCountText.setText(String.valueOf(size));
                    this.activity.praiseCommentLayout.setVisibility(View.VISIBLE);
                }
                this.activity.commentAdapter.notifyDataSetChanged();
                DynamicCircleEventUtil.TypesEntity.EventListsEntity currentEvent = DynamicCircleEventHolder.selectedEvent;
                if (currentEvent != null) {
                    // Here the shared count is set to the list size rather than decremented,
                    // unlike MSG_DIANZAN_SUCESS which adds one.
                    currentEvent.DianZanCount = String.valueOf(size);
                }
                // The server cancel is sent only once a praise ID is known, so removing before the
                // MSG_DIANZAN_SUCESS reply changes only the local list.
                if (!StringUtils.isEmpty(this.activity.praiseId)) {
                    this.activity.requestDelete(ApiUrls.delXiangPianQiangDianZanUrl + "XiangPianQiangDianZanID=" + this.activity.praiseId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
