/*
 * Handles taps on rows of a list of collected items, each row an OtherCollectResponse. When the
 * fragment's type string is non-empty, a tap builds a Message for the item and shows a
 * ShareConfirmDialog to send it to the current chat. That Message is parsed from the item's JSON
 * info content, or built from the item's own fields when parsing yields nothing. Otherwise a tap
 * opens a detail screen: the item's infoType, and for type "6" the embedded message's fileType,
 * pick the activity and the Intent extras. State is shared with the fragment through its type,
 * message, deleteHandler and isPerson fields, and fragment.message is overwritten on every
 * share-mode tap.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.ui.GroupDongTaiActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.CollectDetailActivity;
import com.galvanix.ichat.activity.FileViewerActivity;
import com.galvanix.ichat.activity.MapViewActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;
import app.popup.ShareConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Item click listener bound to one OthersCollectionFragment; it keeps no state of its own beyond
 * that reference.
 */
class OthersCollectionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning fragment, used for its activity as Context, for starting activities, and as the
     * holder of type, message, deleteHandler and isPerson, which this listener reads and writes.
     */
    final OthersCollectionFragment fragment;

    OthersCollectionItemClickListener(OthersCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes the adapter holds OtherCollectResponse items; only the detail branch
        // below returns early when the item is null.
        OtherCollectResponse collect = (OtherCollectResponse) parent.getItemAtPosition(position);
        // Only the emptiness of fragment.type matters here; any non-empty value selects the
        // send-to-chat path and its content is not inspected.
        if (StringUtils.isNotEmpty(fragment.type)) {//查看聊天收藏
            //类型：1上传图片  2上传语音  3文件  4名片  5地图  6微站
            ShareConfirmDialog confirmDialog = null;
            // Stays empty unless the text case below extracts a picture URL; an empty path leads
            // to the dialog's image view being hidden.
            String imgPath = "";

            // No info content leaves message null, which sends control to the fallback at the else
            // branch further down that builds a Message from the item's fields.
            if (StringUtils.isEmpty(collect.getInfoContent())) {
                fragment.message = null;
            } else {
                // A parse failure is treated exactly like missing content: message becomes null
                // and the fallback path builds one instead.
                try {
                    fragment.message = JSON.parseObject(collect.getInfoContent(),Message.class);
                } catch (Exception e) {
                    fragment.message = null;
                }
            }
            if(fragment.message!=null){
                // A null or blank fileType marks a plain text message; trim makes a
                // whitespace-only fileType count as blank too.
                if(fragment.message.fileType==null||fragment.message.fileType.trim().length()==0){//文字
                    // Only message type "3" can carry nested JSON with a picture. With infotype
                    // "2" the URL is content.imgurl; with "1" it is netmap.imgpath0; any other
                    // infotype leaves imgPath empty. For example content
                    // {"infotype":"2","content":"{\"imgurl\":\"a.jpg\"}"} yields imgPath a.jpg.
                    if(StringUtils.isNotEmpty(fragment.message.type) && fragment.message.type.equals("3"))
                    {
                        try {
                            JSONObject obj = JSON.parseObject(fragment.message.content);
                            if(obj.getString("infotype").equals("2"))
                                imgPath = JSON.parseObject(obj.getString("content")).getString("imgurl");
                            else if(obj.getString("infotype").equals("1"))
                                imgPath = JSON.parseObject(obj.getString("netmap")).getString("imgpath0");
                        } catch (Exception e) {
                            // Malformed JSON, or a missing infotype (equals is then called on
                            // null), ends up here, so imgPath stays empty and the preview image is
                            // hidden.
                            e.printStackTrace();
                        }
                    }
                    // This text dialog is the only one here that passes true as the seventh
                    // argument; every other dialog in both share paths passes false.
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", fragment.message.content,imgPath,fragment.deleteHandler,0,true, fragment.isPerson);
                    if(StringUtils.isEmpty(imgPath))
                        confirmDialog.hideView(R.id.share_to_friend_popuwindow_image);
                }else{
                    // The check is on substrings of the raw JSON text, not on keys: when both
                    // words appear, the image JSON is taken to be wrapped in a content field and
                    // the thumbnail is read one level deeper.
                    if(fragment.message.fileType.equals("1")){//图片
                        if(fragment.message.content.contains("content")&&fragment.message.content.contains("infotype")){
                            String cont=JSON.parseObject(fragment.message.content).getString("content");
                            String tumnail = JSON.parseObject(cont).getString("thumbnail");
                            if(StringUtils.isNotEmpty(tumnail) && tumnail.startsWith("http://")){
                                confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "(图片)", tumnail, fragment.deleteHandler, 0, false, fragment.isPerson);
                            }else{
                                confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "(图片)", StringUtils.getOSSFileURI(tumnail), fragment.deleteHandler, 0, false, fragment.isPerson);
                            }
                        }else{
                            // Unwrapped image content: thumbnail is read directly, which matches
                            // the JSON built for info type "13" in the fallback below.
                            String tumnail = JSON.parseObject(fragment.message.content).getString("thumbnail");
                            if(StringUtils.isNotEmpty(tumnail) && tumnail.startsWith("http://")){
                                confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "(图片)", tumnail, fragment.deleteHandler, 0, false, fragment.isPerson);
                            }else{
                                confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "(图片)", StringUtils.getOSSFileURI(tumnail), fragment.deleteHandler, 0, false, fragment.isPerson);
                            }
                        }
                    }else if(fragment.message.fileType.equals("3")){//文件
                        // File preview text is the size formatted by FileUtil.getSizeName from the
                        // size field; no image path is passed, so the image view is hidden.
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "文件大小:" + FileUtil.getSizeName(JSON.parseObject(fragment.message.content).getLong("size")), "", fragment.deleteHandler, 0, false, fragment.isPerson);
                        confirmDialog.hideView(R.id.share_to_friend_popuwindow_image);
                    }else if(fragment.message.fileType.equals("2")){//语音
                        // Same substring-based unwrap as for images; the text shown is the voice
                        // content followed by a double-quote character, so content 5 is shown
                        // after the prefix as 5".
                        if(fragment.message.content.contains("content")&&fragment.message.content.contains("infotype")){
                            String cont=JSON.parseObject(fragment.message.content).getString("content");
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "语音:" + cont + "\"", "", fragment.deleteHandler, 0, false, fragment.isPerson);
                        }else{
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(), "确定发送该内容到当前聊天？", "语音:" + fragment.message.content + "\"", "", fragment.deleteHandler, 0, false, fragment.isPerson);
                        }

                        // Voice previews carry no picture, so the image view is hidden for both
                        // variants.
                        confirmDialog.hideView(R.id.share_to_friend_popuwindow_image);
                    }else if(fragment.message.fileType.equals("4")){
                        // Name cards unwrap when only the word content appears, then show niName
                        // with a card suffix and use HeadImg as the preview picture.
                        if(fragment.message.content.contains("content")){
                            String cont= JSON.parseObject(fragment.message.content).getString("content");
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(cont).getString("niName")+"(名片)",JSON.parseObject(cont).getString("HeadImg"),fragment.deleteHandler,0,false, fragment.isPerson);
                        }else{
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("niName")+"(名片)",JSON.parseObject(fragment.message.content).getString("HeadImg"),fragment.deleteHandler,0,false, fragment.isPerson);
                        }

                    }else if(fragment.message.fileType.equals("5")){
                        // Maps take their preview picture from message.file rather than from
                        // content, always converted by getOSSFileURI.
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？","(地图)", StringUtils.getOSSFileURI(fragment.message.file),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("6")){
                        // Micro-site entries show CompanyName with a suffix and CompanyLogoUrl as
                        // picture, with the same single-word unwrap test as name cards.
                        if(fragment.message.content.contains("content")){
                            String cont= JSON.parseObject(fragment.message.content).getString("content");
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(cont).getString("CompanyName")+"(微站)",JSON.parseObject(cont).getString("CompanyLogoUrl"),fragment.deleteHandler,0,false, fragment.isPerson);
                        }else{
                            confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("CompanyName")+"(微站)",JSON.parseObject(fragment.message.content).getString("CompanyLogoUrl"),fragment.deleteHandler,0,false, fragment.isPerson);
                        }

                    }else if(fragment.message.fileType.equals("7")){
                        // Web page entries read net_title and net_img straight from content, with
                        // no unwrapping.
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("net_title"),JSON.parseObject(fragment.message.content).getString("net_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("8")){
                        // File types 8, 9, 10, 11 and 15 are previewed identically from
                        // shangqing_title and shangqing_img; any fileType not listed leaves
                        // confirmDialog null, so nothing is shown.
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("shangqing_title"),JSON.parseObject(fragment.message.content).getString("shangqing_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("9")){
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("shangqing_title"),JSON.parseObject(fragment.message.content).getString("shangqing_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("10")){
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("shangqing_title"),JSON.parseObject(fragment.message.content).getString("shangqing_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("11")){
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("shangqing_title"),JSON.parseObject(fragment.message.content).getString("shangqing_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }else if(fragment.message.fileType.equals("15")){
                        // Debug log of the raw content before it is parsed for the preview.
                        Logger.debug("cccccccccccccc", "collect msg.content = " + fragment.message.content);
                        confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",JSON.parseObject(fragment.message.content).getString("shangqing_title"),JSON.parseObject(fragment.message.content).getString("shangqing_img"),fragment.deleteHandler,0,false, fragment.isPerson);
                    }
                }
            }else{
                // Fallback when no Message could be parsed: a fresh one is built from the
                // collected item and the current user, replacing the null in fragment.message.
                fragment.message = new Message();
                // isPerson chooses the message type: "0" for a person chat, "1" otherwise.
                if(fragment.isPerson){
                    fragment.message.type="0";

                }else{
                    fragment.message.type="1";

                }
                fragment.message.sender = CurrentUser.getInstance().userCustomerName;
                // No receiver is set on the built message.
                fragment.message.receiver = null;
                fragment.message.usercustomerid= CurrentUser.getInstance().userCustomerId;
                String infoContent=collect.getInfoContent();
                // Empty info content falls back to the publisher, which then serves as the title
                // or text below.
                if(StringUtils.isEmpty(infoContent)) {
                    infoContent=collect.getInfoPublisher();
                }
                // Types "1" and "11" build the same five-key JSON and differ only in fileType, "8"
                // versus "11". The values are concatenated into the string, so info ID 42 becomes
                // "shangqing_infoid":"42", and shangqing_flag is the fixed text 123. These are the
                // keys the preview and detail code read back for those file types.
                if("1".equals(collect.getInfoType())){//商情
                    fragment.message.fileType="8";
                    fragment.message.content="{\"ShouCangedUserCustomerId\":\""+ collect.getShouCangedUserCustomerId()+"\",\"shangqing_flag\":\""+"123"
                            +"\",\"shangqing_img\":\""+collect.getInfoImgUrl()
                            +"\",\"shangqing_infoid\":\"" + collect.getInfoID()
                            +"\",\"shangqing_title\":\"" + infoContent
                            +"\"}";
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",infoContent,collect.getInfoImgUrl(),fragment.deleteHandler,0,false, fragment.isPerson);
                }else if("11".equals(collect.getInfoType())){
                    fragment.message.fileType="11";
                    fragment.message.content="{\"ShouCangedUserCustomerId\":\""+ collect.getShouCangedUserCustomerId()+"\",\"shangqing_flag\":\""+"123"
                            +"\",\"shangqing_img\":\""+collect.getInfoImgUrl()
                            +"\",\"shangqing_infoid\":\"" + collect.getInfoID()
                            +"\",\"shangqing_title\":\""+ infoContent
                            +"\"}";
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",infoContent,collect.getInfoImgUrl(),fragment.deleteHandler,0,false, fragment.isPerson);
                }else if("6".equals(collect.getInfoType())){//微站

                    // Micro-site and web page entries only get a fileType; content is left unset
                    // and the dialog shows just a suffix or empty text.
                    fragment.message.fileType="6";
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？","(微站)","",fragment.deleteHandler,0,false, fragment.isPerson);
                }else if("7".equals(collect.getInfoType())){//网页

                    fragment.message.fileType="7";
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？","","",fragment.deleteHandler,0,false, fragment.isPerson);
                }else if("4".equals(collect.getInfoType())){//名片

                    // Name cards get fileType "4" and are previewed from the item's nickname and
                    // head image; content is left unset.
                    fragment.message.fileType="4";
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",collect.getNiName()+"(名片)",collect.getHeadImg(),fragment.deleteHandler,0,false, fragment.isPerson);
                }else if("12".equals(collect.getInfoType())){//文字

                    // Text items keep fileType unset, so they count as text messages, with the
                    // info content as the body; the image view is hidden although a head image is
                    // passed.
                    fragment.message.content=infoContent;
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？",infoContent,collect.getHeadImg(),fragment.deleteHandler,0,false, fragment.isPerson);
                    confirmDialog.hideView(R.id.share_to_friend_popuwindow_image);
                }else if("13".equals(collect.getInfoType())){//图片
                    fragment.message.fileType="1";
                    // Image items get JSON content with ow/oh from the large-image size, tw/th
                    // from the small-image size, and the same URL under both image and thumbnail,
                    // the shape that fileType "1" previews read. Any other info type leaves
                    // confirmDialog null.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ow",collect.getBimgWidth());
                    map.put("oh", collect.getBimgHeight());
                    map.put("image", collect.getInfoImgUrl());
                    map.put("tw", collect.getSimgWidth());
                    map.put("th", collect.getSimgHeight());
                    map.put("thumbnail", collect.getInfoImgUrl());
                    fragment.message.content = JSON.toJSONString(map);
                    confirmDialog = new ShareConfirmDialog(fragment.getActivity(),"确定发送该内容到当前聊天？","(图片)",collect.getInfoImgUrl(),fragment.deleteHandler,0,false, fragment.isPerson);
                }
            }
            // The dialog is shown only when one of the branches above created it; unmatched types
            // produce no dialog, although fragment.message has already been replaced.
            if(confirmDialog!=null)confirmDialog.show();
        } else {
            if(collect == null) {
                return;
            }
            // Both stay null unless the nested JSON below supplies them; they are used later for
            // the o2o product links.
            String userCustomerID = null;
            String flag = null;
            String infoType ;

            try {
                // Looks first at info content, then at its content field, for shangqing_accountid
                // and shangqing_flag. When the flag is missing at that level, both are read one
                // level deeper from a content object. For example
                // {"content":"{\"content\":{\"shangqing_flag\":\"o2o\",\"shangqing_accountid\":\"7\"}}"}
                // gives flag o2o and account 7.
                JSONObject object = JSON.parseObject(collect.getInfoContent());
                JSONObject jo1 = JSON.parseObject(object.getString("content"));
                userCustomerID = jo1.getString("shangqing_accountid");
                flag = jo1.getString("shangqing_flag");
                if(flag==null){
                    JSONObject jo2= jo1.getJSONObject("content");
                    flag=jo2.getString("shangqing_flag");
                    userCustomerID=jo2.getString("shangqing_accountid");
                }
            } catch (Exception e) {
                // Any failure, such as a non-JSON info content, is only logged; flag and
                // userCustomerID then stay as far as they got, possibly null.
                e.printStackTrace();
            }
            //非数字ID会抛出异常
            Long.parseLong(collect.getInfoID());
            final String infoPublisher = collect.getInfoPublisher();
            // infoType must be non-null, since each branch below calls equals on it.
            infoType = collect.getInfoType();
            Logger.debug("Cathy","消息类型==="+infoType);
            //跳转
            Intent mIntent;
            // Product items open the web page screen on a product detail URL.
            if (infoType.equals("1")) {//商情
                mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);

                try {
                    JSONObject jo1 = JSON.parseObject(collect.getInfoContent());
                    JSONObject jo2 = JSON.parseObject(jo1.getString("content"));
                    String shangqingimg = jo2.getString("shangqing_img");
                    String imgInfoUrl = collect.getInfoImgUrl();
                    // A stored image URL not ending in .jpg is replaced by shangqing_img from the
                    // nested content; a null URL or bad JSON throws, is logged, and the original
                    // URL is kept.
                    if (!imgInfoUrl.endsWith(".jpg")) {
                        collect.setInfoImgUrl(shangqingimg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mIntent.putExtra("ProductImage", collect.getInfoImgUrl());
                mIntent.putExtra("ShangQingID"
                        , collect.getInfoID() + "");
                String url;
                // An o2o or o2oBulk flag selects the o2o link. With info ID 42 and account 7 the
                // URL is o2oProductDetailUrl followed by &ProductId=42&SoleAccountId=7&SoleUserId=
                // with an empty last value. A null account is written as the text null because of
                // string concatenation.
                if ("o2o".equals(flag) || "o2oBulk".equals(flag)) {
                    mIntent.putExtra("isO2OBulk", true);
                    mIntent.putExtra("AccountID", userCustomerID + "");
                    url = ApiUrls.o2oProductDetailUrl + "&ProductId="
                            + collect.getInfoID()
                            + "&SoleAccountId="
                            + userCustomerID
                            + "&SoleUserId=";

                } else {
                    mIntent.putExtra("ProductName", infoPublisher);
                    mIntent.putExtra("ProductPrice", "");
                    mIntent.putExtra("isProductDetail", true);    //商情详情
                    // Other products use productDetailUrl with the item ID, the current user's ID
                    // and IsPreview=1.
                    url = ApiUrls.productDetailUrl + collect.getInfoID()
                            + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId
                            + "&IsPreview=" + 1;

                }
                mIntent.putExtra("url", url);
                fragment.getActivity().startActivity(mIntent);
            } else if (infoType.equals("2")) {
            } else if (infoType.equals("7")) {//网页
                // Types "7" and "9" open the same product detail page as a plain type "1", but
                // without IsPreview and without the image fallback.
                mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                mIntent.putExtra("ProductImage", collect.getInfoImgUrl());
                mIntent.putExtra("ProductName", infoPublisher);
                mIntent.putExtra("ShangQingID", collect.getInfoID() + "");
                mIntent.putExtra("ProductPrice", "");
                mIntent.putExtra("isProductDetail", true);
                mIntent.putExtra("url", ApiUrls.productDetailUrl + collect.getInfoID() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                fragment.getActivity().startActivity(mIntent);
            } else if (infoType.equals("9")) {
                mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                mIntent.putExtra("ProductImage", collect.getInfoImgUrl());
                mIntent.putExtra("ProductName", infoPublisher);
                mIntent.putExtra("ShangQingID", collect.getInfoID() + "");
                mIntent.putExtra("ProductPrice", "");
                mIntent.putExtra("isProductDetail", true);
                mIntent.putExtra("url", ApiUrls.productDetailUrl + collect.getInfoID() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                fragment.getActivity().startActivity(mIntent);
            } else if (infoType.equals("11")) {
                // Type "11" passes the item's ID and the ID of the collected user to
                // ZhaopianqiangMainActivity.
                mIntent = new Intent(fragment.getActivity(), ZhaopianqiangMainActivity.class);
                mIntent.putExtra("id", collect.getInfoID());
                mIntent.putExtra("UserCustomerID",collect.getShouCangedUserCustomerId());
                fragment.getActivity().startActivity(mIntent);
            } else if (infoType.equals("6")) {
                // Type "6" holds a whole chat Message as JSON; unlike the share path, a parse
                // error here is not caught.
                Message msg= JSON.parseObject(collect.getInfoContent().toString(), Message.class);

                // When the body contains both words content and user, the real body is taken from
                // its content field before the fileType is examined.
                if(msg.content.contains("content")&&msg.content.contains("user")){
                    msg.content=JSON.parseObject(msg.content).getString("content");
                }
                String type=msg.fileType;
                // Text, image "1" and voice "2" messages all open CollectDetailActivity with the
                // message and the item's update time.
                if(type==null||type.trim().length()==0||msg.fileType.equals("2")||msg.fileType.equals("1")){
                    mIntent = new Intent(fragment.getActivity(), CollectDetailActivity.class);
                    mIntent.putExtra("collect_msg", msg);
                    mIntent.putExtra("collect_time", collect.getUpdateTime());
                    fragment.getActivity().startActivity(mIntent);
                    return;
                }
                else if(msg.fileType.equals("4")) {//名片
                    // A name card of another user opens that user's profile with most extras
                    // blank. A card of the current user instead opens the user's own timeline when
                    // logged in, or the login screen with NotGoMain otherwise.
                    String UserCustomerName = JSON.parseObject(msg.content).getString("UserCustomerName");
                    String UserCustomerId = JSON.parseObject(msg.content).getString("UserCustomerId");
                    if (!CurrentUser.getInstance().userCustomerId.equals(UserCustomerId)) {
                        mIntent = new Intent(fragment.getActivity(), PersonanInformationActivity.class);
                        mIntent.putExtra("othersId", UserCustomerId);
                        mIntent.putExtra("othersName", UserCustomerName);
                        mIntent.putExtra("niName", JSON.parseObject(msg.content).getString("niName"));
                        mIntent.putExtra("BgImgUrl", "");
                        mIntent.putExtra("HeadImg", JSON.parseObject(msg.content).getString("HeadImg"));
                        mIntent.putExtra("AccountName", "");
                        mIntent.putExtra("AccountID", "");
                        mIntent.putExtra("Company", "");
                        mIntent.putExtra("CompanyLogoUrl", "");
                        mIntent.putExtra("ProductCount", "");
                        mIntent.putExtra("CaiGouCount", "");
                        mIntent.putExtra("JobCount", "");
                        mIntent.putExtra("ZiZhiCount", "");
                        mIntent.putExtra("UserCustomerId", UserCustomerId);
                        fragment.startActivity(mIntent);
                    } else {
                        mIntent = new Intent();
                        if (MChatApplication.getInstance().isLogin) {
                            mIntent.setClass(fragment.getActivity(), PersonDongTanActivity2.class);
                            mIntent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                            mIntent.putExtra("othersName", CurrentUser.getInstance().niName);
                            mIntent.putExtra("headimg", CurrentUser.getInstance().headImg);
                            mIntent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                        } else {
                            mIntent.setClass(fragment.getActivity(), LoginNewActivity.class);
                            mIntent.putExtra("NotGoMain", true);
                        }
                        fragment.startActivity(mIntent);
                    }
                    return;
                }else if(msg.fileType.equals("6")){
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    // Micro-site messages open the CompanyNet address from the card content,
                    // titled by CompanyName.
                    mIntent.putExtra("url", JSON.parseObject(msg.content).getString("CompanyNet"));
                    mIntent.putExtra("CompanyName",JSON.parseObject(msg.content).getString("CompanyName"));
                    fragment.getActivity().startActivity(mIntent);
                    return;
                }else if(msg.fileType.equals("8")){
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    // The flag tested here comes from the outer info content parsed earlier, not
                    // from this message. An o2o flag builds the o2o link from shangqing_infoid and
                    // the earlier account ID, with an empty SoleUserId.
                    if("o2o".equals(flag)||"o2oBulk".equals(flag)){
                        mIntent.putExtra("isO2OBulk", true);
                        // Prefixing with an empty string turns a missing shangqing_infoid into the
                        // text null rather than a null extra.
                        String infoID=""+JSON.parseObject(msg.content).getString("shangqing_infoid");
                        String url= ApiUrls.o2oProductDetailUrl+"ProductId="
                                + infoID
                                + "&SoleAccountId="
                                +userCustomerID
                                + "&SoleUserId=";
                        mIntent.putExtra("url",url);
                        mIntent.putExtra("AccountID",userCustomerID);
                        mIntent.putExtra("productName",JSON.parseObject(msg.content).getString("shangqing_title"));
                        mIntent.putExtra("ProductImage", JSON.parseObject(msg.content).getString("shangqing_img"));
                        mIntent.putExtra("ShangQingID", "" + JSON.parseObject(msg.content).getString("shangqing_infoid"));
                    }else{
                        // Non-o2o product messages use the standard detail link with IsPreview=1,
                        // taking image, title and ID from the message content.
                        mIntent.putExtra("ProductImage", JSON.parseObject(msg.content).getString("shangqing_img"));
                        mIntent.putExtra("ProductName", JSON.parseObject(msg.content).getString("shangqing_title"));
                        mIntent.putExtra("ShangQingID", "" + JSON.parseObject(msg.content).getString("shangqing_infoid"));
                        mIntent.putExtra("ProductPrice", "");
                        mIntent.putExtra("isProductDetail", true);
                        mIntent.putExtra("url", ApiUrls.productDetailUrl + JSON.parseObject(msg.content).getString("shangqing_infoid") + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId+"&IsPreview="+1);
                    }
                }else if(msg.fileType.equals("5")){
                    // Maps pass the raw message content as mapData.
                    mIntent = new Intent(fragment.getActivity(), MapViewActivity.class);
                    mIntent.putExtra("mapData", msg.content);
                }else if(msg.fileType.equals("3")){
                    // Files pass the whole Message object to the viewer.
                    mIntent = new Intent(fragment.getActivity(), FileViewerActivity.class);
                    mIntent.putExtra("message", msg);
                } else if (msg.fileType.equals("9")) {
                    // File types 9, 10 and 15 build the same product extras as the non-o2o "8"
                    // case, but without IsPreview.
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    mIntent.putExtra("ProductImage", JSON.parseObject(msg.content).getString("shangqing_img"));
                    mIntent.putExtra("ProductName", JSON.parseObject(msg.content).getString("shangqing_title"));
                    mIntent.putExtra("ShangQingID", "" + JSON.parseObject(msg.content).getString("shangqing_infoid"));
                    mIntent.putExtra("ProductPrice", "");
                    mIntent.putExtra("isProductDetail", true);
                    mIntent.putExtra("url", ApiUrls.productDetailUrl + JSON.parseObject(msg.content).getString("shangqing_infoid") + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                } else if (msg.fileType.equals("10")) {
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    mIntent.putExtra("ProductImage", JSON.parseObject(msg.content).getString("shangqing_img"));
                    mIntent.putExtra("ProductName", JSON.parseObject(msg.content).getString("shangqing_title"));
                    mIntent.putExtra("ShangQingID", "" + JSON.parseObject(msg.content).getString("shangqing_infoid"));
                    mIntent.putExtra("ProductPrice", "");
                    mIntent.putExtra("isProductDetail", true);
                    mIntent.putExtra("url", ApiUrls.productDetailUrl + JSON.parseObject(msg.content).getString("shangqing_infoid") + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                } else if (msg.fileType.equals("11")) {
                    mIntent = new Intent(fragment.getActivity(), ZhaopianqiangMainActivity.class);
                    // Reads the ID and the collected user's ID from the shangqing_infoid and
                    // ShouCangedUserCustomerId keys that the share-mode fallback writes for type
                    // "11".
                    mIntent.putExtra("id", JSON.parseObject(msg.content).getString("shangqing_infoid"));
                    mIntent.putExtra("UserCustomerID",JSON.parseObject(msg.content).getString("ShouCangedUserCustomerId"));
                    fragment.getActivity().startActivity(mIntent);
                    return;
                }else if (msg.fileType.equals("15")) {
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    mIntent.putExtra("ProductImage", JSON.parseObject(msg.content).getString("shangqing_img"));
                    mIntent.putExtra("ProductName", JSON.parseObject(msg.content).getString("shangqing_title"));
                    mIntent.putExtra("ShangQingID", "" + JSON.parseObject(msg.content).getString("shangqing_infoid"));
                    mIntent.putExtra("ProductPrice", "");
                    mIntent.putExtra("isProductDetail", true);
                    mIntent.putExtra("url", ApiUrls.productDetailUrl + JSON.parseObject(msg.content).getString("shangqing_infoid") + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                }else{
                    // Unknown file types open nothing.
                    return;
                }
                // Shared start for branches 5, 3, 8, 9, 10 and 15. Text, image, voice, branches 4,
                // 6, 11 and unknown types return or start their own activity before reaching here.
                fragment.getActivity().startActivity(mIntent);
            } else if (infoType.equals("12")) {
                // Text items are wrapped in a new Message whose content is the raw info content
                // and whose type is the info type, here "12".
                Message msg = new Message();
                msg.content = collect.getInfoContent();
                msg.type = infoType;
                msg.headimg = collect.getHeadImg();
                msg.niname = collect.getNiName();
                Intent intent = new Intent(fragment.getActivity(), CollectDetailActivity.class);
                intent.putExtra("collect_msg", msg);
                intent.putExtra("collect_time", collect.getUpdateTime());
                fragment.getActivity().startActivity(intent);
                return;
            } else if (infoType.equals("13")) {//图片
                Message msg = new Message();
                // Image items carry the image URL itself as content, not the JSON shape used in
                // share mode.
                msg.content = collect.getInfoImgUrl();
                msg.type = infoType;
                msg.headimg = collect.getHeadImg();
                msg.niname = collect.getNiName();
                Intent intent = new Intent(fragment.getActivity(), CollectDetailActivity.class);
                intent.putExtra("collect_msg", msg);
                intent.putExtra("collect_time", collect.getUpdateTime());
                fragment.getActivity().startActivity(intent);
                return;
            } else if (infoType.equals("8")) {
                // Type "8" content is a Message whose body holds an infotype. Empty infotype opens
                // the product detail for the item's ID; "1" opens GroupDongTaiActivity with the
                // body's infoID; any other value opens nothing. Parse errors are not caught here.
                Message chatMsg = JSON.parseObject(collect.getInfoContent(), Message.class);
                String infotype = JSON.parseObject(chatMsg.content).getString("infotype");
                if (StringUtils.isEmpty(infotype)) {
                    mIntent = new Intent(fragment.getActivity(), ShowNetPagesActivity.class);
                    mIntent.putExtra("ProductImage", collect.getInfoImgUrl());
                    mIntent.putExtra("ProductName", infoPublisher);
                    mIntent.putExtra("ShangQingID", collect.getInfoID() + "");
                    mIntent.putExtra("ProductPrice", "");
                    mIntent.putExtra("isProductDetail", true);
                    mIntent.putExtra("url", ApiUrls.productDetailUrl + collect.getInfoID() + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
                } else if (infotype.equals("1")) {
                    String infoID = JSON.parseObject(chatMsg.content).getString("infoID");
                    mIntent = new Intent(fragment.getActivity(), GroupDongTaiActivity.class);
                    mIntent.putExtra("infoID", infoID);
                } else
                    return;
                // Reached only by the empty-infotype and infotype "1" branches, each of which has
                // assigned mIntent.
                fragment.getActivity().startActivity(mIntent);
            } else
                return;
        }

    }
}
