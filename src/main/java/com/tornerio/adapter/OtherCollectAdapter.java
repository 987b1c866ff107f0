/*
 * Supplies rows for a list of collected items, choosing one of three row kinds from each item's
 * numeric info type string. Each row is filled from the item's own fields and from JSON embedded
 * in its info content. getItemViewType and getViewTypeCount tell the list how to recycle rows.
 * getView relies on that: it inflates one of two layouts once, keeps the looked-up child views in
 * a holder stored as the view's tag, and reuses that holder on later calls. First-kind rows use
 * plain fields plus a nested preview image and title, while second-kind rows are decoded as a chat
 * Message whose file type or embedded infotype decides what the title, image and subject show.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.FileTypeIconBuilder;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCollectAdapter extends BaseAdapter {
    /**
     * Used to inflate both row layouts and to build file icons. Several second-kind image calls
     * cast it to Activity to read the screen width, so any other Context type throws
     * ClassCastException when such a row is bound.
     */
    Context context;
    /**
     * Stored as passed in, so getView's writes to items (the image URL rewrite on the preview
     * step) land in the caller's objects too. A null list is treated as empty by getCount and
     * getItem.
     */
    private ArrayList<OtherCollectResponse> collections;
    String emptyText = "";

    public OtherCollectAdapter(Context context, ArrayList<OtherCollectResponse> collections) {
        this.context = context;
        this.collections = collections;
    }

    @Override
    public int getCount() {
        return collections != null ? collections.size() : 0;
    }

    @Override
    public OtherCollectResponse getItem(int position) {
        // While the list is null getCount reports 0, so no position is requested then. Otherwise a
        // position outside 0..size-1 throws from ArrayList.get.
        return collections != null ? collections.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The info type string is parsed as a decimal int, so a null or non-numeric value throws
        // NumberFormatException here, and getView calls this first. Example: "9" maps to 0, "13"
        // to 1, and "3" or "4" fall to 2, which getView draws as a blank view.
        int infoType = Integer.parseInt(getItem(position).getInfoType());
        switch (infoType) {
            // Kind 0 uses the collection layout. getView gives info type 2 its own branch and
            // binds 1, 7, 9 and 11 together.
            case 1:
            case 2:
            case 7:
            case 9:
            case 11:
                return 0;

            // Kind 1 uses the voice/text layout. Info types 12 and 13 get dedicated branches,
            // while 6 and 8 are decoded as serialized chat messages.
            case 6:
            case 8:
            case 12:
            case 13:
                return 1;

            default:
                return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2), because
        // the list keeps one recycle pool per type and indexes those pools by the returned type.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only view types 0 and 1 inflate and bind a row. Any other type falls through to default
        // and returns the convertView it was given, or an empty view when there is none.
        int type = getItemViewType(position);

        switch (type) {

            case 0://产品、话题、个人动态
                final CollectionHolder holder;
                // The list only passes back a convertView of the same view type, so the tag can be
                // cast to CollectionHolder without checking. A fresh row is inflated and its child
                // views are looked up once, then cached in the tag.
                if (convertView == null) {
                    holder = new CollectionHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_collection_adapter_layout, null);
                    holder.headImage = (ImageView) convertView.findViewById(R.id.my_collection_image_head);
                    holder.publisherName = (TextView) convertView.findViewById(R.id.my_collection_fabiaoren_name);
                    holder.collectTime = (TextView) convertView.findViewById(R.id.my_collection_collect_time);
                    holder.titleImage = (ImageView) convertView.findViewById(R.id.my_collection_image_title);
                    holder.contentText = (TextView) convertView.findViewById(R.id.my_collection_fabiao_neirong_title);
                    holder.infoTypeText = (TextView) convertView.findViewById(R.id.info_type);
                    holder.subjectText = (TextView) convertView.findViewById(R.id.my_collection_fabiao_kemu);
                    convertView.setTag(holder);
                } else {
                    holder = (CollectionHolder) convertView.getTag();
                }
                // info is the same object as collections.get(position), so the later reads through
                // collections see the same values, including the URL rewritten below.
                final OtherCollectResponse info = getItem(position);
                Logger.log("cccccccccccc", " adapter map = " + info);
                String i = info.getInfoType();
                holder.infoTypeText.setVisibility(View.VISIBLE);
                // Info types 1, 7, 9 and 11 share this branch. Type 2, the other kind-0 value,
                // takes the website branch further down.
                if (i.equals("1") || i.equals("7")
                        || i.equals("9") || i.equals("11")) {
                    // A null or empty head URL falls back to the bundled icon_048, so a recycled
                    // row never keeps the previous item's avatar.
                    String headImgUrl = info.getHeadImg();
                    if (headImgUrl != null && headImgUrl.length() > 0) {
                        ImageLoader.display(headImgUrl, holder.headImage);
                    } else {
                        holder.headImage.setImageResource(R.drawable.icon_048);
                    }
                    // The nickname is shown unless it is exactly the empty string, in which case
                    // the customer name takes its place.
                    if (info.getNiName().equals("")) {
                        holder.publisherName.setText(collections.get(position)
                                .getUserCustomerName());
                    } else {
                        holder.publisherName.setText(collections.get(position).getNiName());
                    }
                    // Within this branch only info types 1 and 11 match a label, and 7 and 9 reach
                    // the final else.
                    if (info.getInfoType().equals("1")) {//产品
                        holder.infoTypeText.setText("产品");
                    } else if (info.getInfoType().equals("2")) {
                        holder.infoTypeText.setText("生意圈话题");
                    } else if (info.getInfoType().equals("3")) {
                        holder.infoTypeText.setText("朋友圈话题");
                    } else if (info.getInfoType().equals("4")) {//动态
                        holder.infoTypeText.setText("动态");
                    } else if (info.getInfoType().equals("5")) {//同事圈相册
                        holder.infoTypeText.setText("同事圈相册");
                    } else if (info.getInfoType().equals("11")) {//个人动态
                        holder.infoTypeText.setText("个人动态");
                    } else {
                        // The label view is hidden for unlisted types. It is made visible again at
                        // the start of every bind, so a recycled row shows a later item's label.
                        holder.infoTypeText.setVisibility(View.GONE);
                    }
                    //用户头像、名字、类型、图片、产品名称、企业名称、描述
                    if (info.getInfoImgUrl().equals("")) {
                        holder.titleImage.setVisibility(View.GONE);
                    } else {
                        holder.titleImage.setVisibility(View.VISIBLE);
                    }
                    // The stock picture replaces any bitmap left from a recycled row before the
                    // loader is asked for this item's image.
                    holder.titleImage.setImageResource(R.drawable.picture);
                    String infoImgUrlStr = "";
                    // Looks for a preview image two levels deep: infoContent is a JSON object
                    // whose "content" value is itself a JSON string holding shangqing_img. A
                    // missing level is skipped by the null checks and a parse failure is only
                    // printed. Either way infoImgUrlStr stays "" unless shangqing_img was present,
                    // and it becomes null if that key's value is absent in the inner object.
                    try {
                        //解析动态图片的预览图
                        if (info.getInfoContent() != null) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(info.getInfoContent());
                            if (jsonObject != null) {
                                com.alibaba.fastjson.JSONObject contentJson = JSON.parseObject(jsonObject.getString("content"));

                                if (contentJson != null) {
                                    infoImgUrlStr = contentJson.getString("shangqing_img");//解析后预览图
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only URLs ending in .jpg or .png are kept. Anything else, including "", is
                    // replaced on the item itself by the parsed preview, or by "" when none was
                    // found. Example: a stored a.gif with a nested shangqing_img of p.png becomes
                    // p.png, and a later rebind of the same item keeps p.png because it now ends
                    // in .png.
                    if (!info.getInfoImgUrl().endsWith(".jpg") && !info.getInfoImgUrl().endsWith(".png")) {
                        info.setInfoImgUrl(infoImgUrlStr == null ? "" : infoImgUrlStr);
                    }
                    ImageLoader.displayPreview(info.getInfoImgUrl(), holder.titleImage);
                    // The publisher field feeds the main text line. The raw info content, the same
                    // JSON string parsed above, feeds the subject.
                    String companyNameStr = collections.get(position).getInfoPublisher();
                    String productNameStr = collections.get(position).getInfoContent();
                    // The publisher line is shown only for a non-empty value other than the
                    // literal "0". A value of "0" or "" hides the line entirely.
                    if (StringUtils.isNotEmpty(companyNameStr) && !companyNameStr.equals("0")) {
                        holder.contentText.setVisibility(View.VISIBLE);
                        holder.contentText.setText(companyNameStr);
                    }else {
                        holder.contentText.setVisibility(View.GONE);

                    }
                    // The subject is blank when the content is empty or identical to the publisher
                    // text. Otherwise the nested shangqing_title is shown after replaceForString,
                    // unless its trimmed value equals the publisher text, which also blanks it. A
                    // missing "content" or title key makes a call in the chain throw, which also
                    // lands in the catch below.
                    if (StringUtils.isEmpty(productNameStr) || productNameStr.equals(companyNameStr)) {
                        holder.subjectText.setText("");
                    } else {
                        //内容不是JSON时fastjson会解析失败，直接显示原文
                        try {
                            com.alibaba.fastjson.JSONObject jsondo = null;
                            jsondo = JSON.parseObject(productNameStr);
                            jsondo = JSON.parseObject(jsondo.getString("content"));
                            String theme = jsondo.getString("shangqing_title");
                            if (theme.trim().equals(companyNameStr)) {
                                holder.subjectText.setText("");
                            }else
                                holder.subjectText.setText(StringUtils.replaceForString(jsondo.getString("shangqing_title")));
                        }catch (Exception e) {
                            holder.subjectText.setText(productNameStr);
                        }
                    }
                } else if (i.equals("2")) {
                    ImageLoader.display(info.getWebSiteSmallLogoUrl(), holder.headImage);
                    holder.infoTypeText.setText("生意圈话题");
                    holder.contentText.setVisibility(View.VISIBLE);
                    holder.publisherName.setText(collections.get(position)
                            .getWebSiteName());
                    //用户头像、名字、类型、图片、产品名称、企业名称、描述
                    if (info.getInfoImgUrl().equals("")) {
                        holder.titleImage.setVisibility(View.GONE);
                    } else {
                        holder.titleImage.setVisibility(View.VISIBLE);
                    }
                    holder.titleImage.setImageResource(R.drawable.picture);
                    // Unlike the branch above, the image is loaded with display rather than
                    // displayPreview, and no parsed preview URL is substituted.
                    ImageLoader.display(info.getInfoImgUrl(), holder.titleImage);
                    String companyNameStr = collections.get(position).getInfoPublisher();
                    String productNameStr = collections.get(position).getInfoContent();
                    holder.contentText.setText(companyNameStr);
                    // The subject here is the raw info content with no JSON unwrapping, blanked
                    // only when empty or equal to the publisher text.
                    if (StringUtils.isEmpty(productNameStr) || productNameStr.equals(companyNameStr)) {
                        holder.subjectText.setText("");
                    } else {
                        holder.subjectText.setText(productNameStr);
                    }
                }
                // Reattached on every bind, so a recycled row's head image acts on the current
                // item rather than the one it last showed. Both kind-0 branches then get the
                // update time.
                holder.headImage.setOnClickListener(new CollectClickListener(this, info));
                holder.collectTime.setText(info.getUpdateTime());
                break;

            case 1:
                final VoiceTextHolder voiceTextHolder;
                // Same recycling scheme as kind 0, with VoiceTextHolder cached in the tag of the
                // voice/text layout.
                if (convertView == null) {
                    voiceTextHolder = new VoiceTextHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.my_collection_voice_wenzhi, null);
                    voiceTextHolder.headImage = (ImageView) convertView.findViewById(R.id.my_collection_image_head);
                    voiceTextHolder.publisherName = (TextView) convertView.findViewById(R.id.my_collection_fabiaoren_name);
                    voiceTextHolder.collectTime = (TextView) convertView.findViewById(R.id.my_collection_collect_time);
                    voiceTextHolder.titleImage = (ImageView) convertView.findViewById(R.id.my_collection_image_title);
                    voiceTextHolder.contentTitle = (TextView) convertView.findViewById(R.id.my_collection_fabiao_neirong_title);
                    voiceTextHolder.subjectText = (TextView)convertView.findViewById(R.id.my_collection_fabiao_kemu);
                    voiceTextHolder.msgImage = (ImageView) convertView.findViewById(R.id.my_collection_image_msg);
                    voiceTextHolder.mapImage = (ImageView) convertView.findViewById(R.id.my_collection_image_map);
                    voiceTextHolder.voiceImage = (ImageView) convertView.findViewById(R.id.my_collection_image_voice_wenzhi);
                    voiceTextHolder.infoTypeText = (TextView)convertView.findViewById(R.id.info_type);
                    convertView.setTag(voiceTextHolder);
                } else {
                    voiceTextHolder = (VoiceTextHolder) convertView.getTag();
                }
                // Every optional image is hidden and the subject cleared before branching. Each
                // branch below then turns on only what its content needs, and nothing shows
                // through from the item a recycled row last displayed.
                voiceTextHolder.titleImage.setVisibility(View.GONE);
                voiceTextHolder.msgImage.setVisibility(View.GONE);
                voiceTextHolder.mapImage.setVisibility(View.GONE);
                voiceTextHolder.voiceImage.setVisibility(View.GONE);
                voiceTextHolder.subjectText.setText("");
                final OtherCollectResponse info1 = getItem(position);

                if(info1.getInfoType().equals("1")){
                    voiceTextHolder.infoTypeText.setText("产品");
                }else if(info1.getInfoType().equals("2")){
                    voiceTextHolder.infoTypeText.setText("生意圈话题");
                }else if(info1.getInfoType().equals("3")){
                    voiceTextHolder.infoTypeText.setText("朋友圈话题");
                }else if(info1.getInfoType().equals("4")){
                    voiceTextHolder.infoTypeText.setText("动态");
                }else if(info1.getInfoType().equals("5")){
                    voiceTextHolder.infoTypeText.setText("同事圈相册");
                }else{
                    voiceTextHolder.infoTypeText.setVisibility(View.GONE);
                }


                // This row kind uses a different listener class for the head image than kind 0,
                // built from this adapter and the current item in the same way.
                voiceTextHolder.headImage.setOnClickListener(new OtherCollectClickListener(this, info1));
                // Info type 12 is plain text: the raw info content becomes the title, the avatar
                // goes through displayAvatar, and only this branch attaches a click listener to
                // the title.
                if (info1.getInfoType().equals("12")) {
                    voiceTextHolder.voiceImage.setVisibility(View.GONE);
                    ImageLoader.displayAvatar(info1.getHeadImg(), voiceTextHolder.headImage);
                    voiceTextHolder.voiceImage.setVisibility(View.GONE);
                    voiceTextHolder.contentTitle.setText(info1.getInfoContent());
                    if (info1.getNiName().equals("")) {
                        voiceTextHolder.publisherName.setText(collections.get(position)
                                .getUserCustomerName());
                    } else {
                        voiceTextHolder.publisherName.setText(collections.get(position).getNiName());
                    }
                    voiceTextHolder.contentTitle
                            .setOnClickListener(new CollectDetailClickListener(this,
                                    info1));
                } else if (info1.getInfoType().equals("13")) {//图片
                    voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                    ImageLoader.displayAvatar(info1.getHeadImg(), voiceTextHolder.headImage);
                    ImageLoader.displayImage(info1.getInfoImgUrl(), voiceTextHolder.titleImage,
                            CommonUtils.getScreenWidth((Activity) context));
                    if (info1.getNiName().equals("")) {
                        voiceTextHolder.publisherName.setText(collections.get(position)
                                .getUserCustomerName());
                    } else {
                        voiceTextHolder.publisherName.setText(collections.get(position).getNiName());
                    }
                    voiceTextHolder.contentTitle.setText("（图片）");
                } else {
                    // The remaining kind-1 items (6 and 8) store a serialized chat Message in
                    // their info content. The clone lets the unwrapping below change only the
                    // copy, so msg keeps the original wrapper content, which the info type 8
                    // branch reads.
                    Message msg = JSON.parseObject(info1.getInfoContent(), Message.class);
                    Message unwrappedMsg = null;
                    try {
                        unwrappedMsg = (Message) msg.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // For message types 3 and 1 whose content text contains both "infotype" and
                    // "user", the content is treated as a wrapper and its inner "content" string
                    // is lifted out. Example: {"infotype":"2","user":{...},"content":"hello"}
                    // leaves unwrappedMsg.content as hello while msg.content is unchanged.
                    if ((unwrappedMsg.type.equals("3") || unwrappedMsg.type.equals("1")) && unwrappedMsg.content.contains("infotype") && unwrappedMsg.content.contains("user")) {
                        unwrappedMsg.content = JSON.parseObject(msg.content).getString("content");
                    }
                    // Type 6 avatars go through displayAvatar and type 8 avatars through plain
                    // display, both taken from the message's headimg.
                    if (info1.getInfoType().equals("6")) {
                        ImageLoader.displayAvatar(unwrappedMsg.headimg, voiceTextHolder.headImage);
                    } else {
                        ImageLoader.display(unwrappedMsg.headimg, voiceTextHolder.headImage);
                    }
                    // When the item has a nickname, the message's own niname is shown rather than
                    // the item's. An empty item nickname falls back to the item's customer name.
                    if (info1.getNiName().equals("")) {
                        voiceTextHolder.publisherName.setText(collections.get(position).getUserCustomerName());
                    } else {
                        voiceTextHolder.publisherName.setText(unwrappedMsg.niname);
                    }
                    // For type 6 the message file type picks the layout: empty for text, 1 image,
                    // 2 voice, 3 file, 4 card, 5 location, 6 microsite, 7 link, and 8, 9, 10, 11
                    // and 15 titled posts. An unlisted file type keeps the reset state, with only
                    // the avatar, name and time filled.
                    if (info1.getInfoType().equals("6")) {
                        // Text: optString returns "" when the inner content key is absent, and
                        // content that is not JSON at all is shown as it is.
                        if (StringUtils.isEmpty(unwrappedMsg.fileType)) {//只是文字
                            voiceTextHolder.voiceImage.setVisibility(View.GONE);
                            voiceTextHolder.voiceImage.setImageResource(R.drawable.icon_217);
                            try {
                                JSONObject jsonObject =   new JSONObject(unwrappedMsg.content);
                                voiceTextHolder.contentTitle.setText(jsonObject.optString("content"));
                            } catch (JSONException e) {
                                voiceTextHolder.contentTitle.setText(unwrappedMsg.content);
                            }
                        } else if (unwrappedMsg.fileType.equals("2")) {//语音
                            voiceTextHolder.voiceImage.setVisibility(View.VISIBLE);
                            voiceTextHolder.voiceImage.setImageResource(R.drawable.icon_216);
                            try {
                                String text = new JSONObject(unwrappedMsg.content).getString("content");
                                voiceTextHolder.contentTitle.setText(text + "\"");
                            } catch (JSONException e) {
                                voiceTextHolder.contentTitle.setText(unwrappedMsg.content + "\"");
                            }
                        } else if (unwrappedMsg.fileType.equals("4")) {//名片
                            voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            try {
                                String content = new JSONObject(unwrappedMsg.content).getString("content");
                                // A card's payload is nested twice. The outer JSON holds a
                                // "content" string, which is itself JSON with HeadImg and niName.
                                // The catch falls back to reading the same keys directly from
                                // unwrappedMsg.content with fastjson.
                                JSONObject jsondoo = new JSONObject(content);
                                ImageLoader.displayImage(jsondoo.getString("HeadImg"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                if (jsondoo.getString("niName") != null) {
                                    voiceTextHolder.contentTitle.setText((jsondoo.getString("niName") + "(名片)"));
                                } else {
                                    voiceTextHolder.contentTitle.setText(jsondoo.getString("UserCustomerName") + "(名片)");
                                }
                            } catch (JSONException e) {
                                ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("HeadImg"),
                                        voiceTextHolder.titleImage,
                                        CommonUtils.getScreenWidth((Activity) context));
                                if (JSON.parseObject(unwrappedMsg.content).getString("niName")!= null) {
                                    voiceTextHolder.contentTitle.setText((JSON.parseObject(unwrappedMsg.content).getString("niName"))
                                            + "(名片)");
                                } else {
                                    voiceTextHolder.contentTitle
                                            .setText((JSON.parseObject(unwrappedMsg.content)
                                                    .getString("UserCustomerName"))
                                                    + "(名片)");
                                }
                            }
                        } else if (unwrappedMsg.fileType.equals("6")) {//微站
                            // Microsite: this branch sets and shows the type label itself, after
                            // the label chain above may have hidden it. optString yields "" for
                            // absent keys, so only a parse failure at either level reaches the
                            // flat fastjson fallback.
                            voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            voiceTextHolder.infoTypeText.setText("微站");
                            voiceTextHolder.infoTypeText.setVisibility(View.VISIBLE);
                            try {
                                String text = new JSONObject(unwrappedMsg.content).optString("content");
                                JSONObject jsondoo = new JSONObject(text);
                                ImageLoader.displayImage(jsondoo.optString("CompanyLogoUrl"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                voiceTextHolder.contentTitle.setText(jsondoo.optString("CompanyName"));
                                voiceTextHolder.subjectText.setText(jsondoo.optString("CompanyAddress"));
                                voiceTextHolder.subjectText.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("CompanyLogoUrl"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                voiceTextHolder.contentTitle.setText(JSON.parseObject(unwrappedMsg.content).getString("CompanyName"));
                                voiceTextHolder.subjectText.setText(JSON.parseObject(unwrappedMsg.content).getString("CompanyAddress"));
                                voiceTextHolder.subjectText.setVisibility(View.VISIBLE);
                            }
                        } else if (unwrappedMsg.fileType.equals("7")) {//网址
                            voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            // Link, subject and similar cases read flat keys directly from
                            // unwrappedMsg.content with fastjson. These lookups have no try/catch, so
                            // malformed content throws out of getView.
                            ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("net_img"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                            voiceTextHolder.contentTitle.setText(JSON.parseObject(unwrappedMsg.content).getString("net_title"));

                        } else if (unwrappedMsg.fileType.equals("8")) {
                            // File type 8 reads a flat shangqing_img and shangqing_title from the
                            // unwrapped content, passing the title through replaceForString like
                            // the posts further down.
                            voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                            voiceTextHolder.contentTitle.setText(StringUtils.replaceForString(JSON.parseObject(unwrappedMsg.content).getString("shangqing_title")));
                        } else if (unwrappedMsg.fileType.equals("1")) {//图片
                            voiceTextHolder.msgImage.setVisibility(View.VISIBLE);
                            try {
                                String content = new JSONObject(unwrappedMsg.content).getString("content");
                                JSONObject jsondo = new JSONObject(content);
                                String imgurl = jsondo.getString("thumbnail");
                                if (StringUtils.isNotEmpty(imgurl) && imgurl.startsWith("http://")) {
                                    ImageLoader.displayImage(imgurl, voiceTextHolder.msgImage, CommonUtils.getScreenWidth((Activity) context));
                                } else {
                                    imgurl = StringUtils.getOSSFileURI(imgurl);
                                    ImageLoader.displayImage(imgurl, voiceTextHolder.msgImage, CommonUtils.getScreenWidth((Activity) context));
                                }
                            } catch (JSONException e) {
                                if (StringUtils.isNotEmpty(JSON.parseObject(unwrappedMsg.content).getString("thumbnail"))
                                        && JSON.parseObject(unwrappedMsg.content).getString("thumbnail").startsWith("http://")) {
                                    ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("thumbnail"), voiceTextHolder.msgImage, CommonUtils.getScreenWidth((Activity) context));
                                } else {
                                    ImageLoader.displayImage(StringUtils.getOSSFileURI(JSON.parseObject(unwrappedMsg.content).getString("thumbnail")), voiceTextHolder.msgImage, CommonUtils.getScreenWidth((Activity) context));
                                }
                            }
                            voiceTextHolder.contentTitle.setText("(图片)");
                        } else if (unwrappedMsg.fileType.equals("5")) {//地理
                            // Location rows take the map image from the message's file field
                            // rather than its content, always through getOSSFileURI.
                            voiceTextHolder.mapImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImage(StringUtils.getOSSFileURI(unwrappedMsg.file), voiceTextHolder.mapImage, CommonUtils.getScreenWidth((Activity) context));
                            voiceTextHolder.contentTitle.setText("(地图)");

                        } else if (unwrappedMsg.fileType.equals("3")) {//文件
                            // File rows pick a bundled icon from the file name and show the
                            // numeric size key formatted by FileUtil.getSizeName.
                            voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            voiceTextHolder.titleImage.setImageResource(FileTypeIconBuilder.create(context).getFileIcon(JSON.parseObject(unwrappedMsg.content).getString("name"), false));
                            voiceTextHolder.contentTitle.setText("文件大小:" + FileUtil.getSizeName(JSON.parseObject(unwrappedMsg.content).getLong("size")));

                        }else if(unwrappedMsg.fileType.equals("9")||unwrappedMsg.fileType.equals("10")){
                            // File types 9 and 10 show the image view only when shangqing_img is
                            // non-null and non-empty, and take the title from shangqing_title
                            // after replaceForString.
                            if(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img")==null || JSON.parseObject(unwrappedMsg.content).getString("shangqing_img").equals("")){
                                voiceTextHolder.titleImage.setVisibility(View.GONE);
                            }else{
                                voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                            }
                            voiceTextHolder.contentTitle.setText(StringUtils.replaceForString(JSON.parseObject(unwrappedMsg.content).getString("shangqing_title")));

                        }else if(unwrappedMsg.fileType.equals("11")){
                            // File type 11 is bound exactly like 9 and 10.
                            if(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img")==null || JSON.parseObject(unwrappedMsg.content).getString("shangqing_img").equals("")){
                                voiceTextHolder.titleImage.setVisibility(View.GONE);
                            }else{
                                voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                            }
                            voiceTextHolder.contentTitle.setText(StringUtils.replaceForString(JSON.parseObject(unwrappedMsg.content).getString("shangqing_title")));

                        }else if(unwrappedMsg.fileType.equals("15")){
                            // File type 15 is also bound exactly like 9 and 10.
                            if(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img")==null || JSON.parseObject(unwrappedMsg.content).getString("shangqing_img").equals("")){
                                voiceTextHolder.titleImage.setVisibility(View.GONE);
                            }else{
                                voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImage(JSON.parseObject(unwrappedMsg.content).getString("shangqing_img"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                            }
                            voiceTextHolder.contentTitle.setText(StringUtils.replaceForString(JSON.parseObject(unwrappedMsg.content).getString("shangqing_title")));

                        }
                    } else if(info1.getInfoType().equals("8")){//消息
                        // Info type 8 reads infotype from msg.content, the wrapper the clone kept
                        // intact, not from the unwrapped copy. An empty or missing infotype draws
                        // the row like a product from the item's own fields. Values 1, 2, 4 and 5
                        // draw a dynamic, activity, announcement or survey, and any other value
                        // leaves the reset state.
                        Logger.log("ccccccccccc", "msg1.content = "+msg.content);
                        String infotype = JSON.parseObject(msg.content).getString("infotype");
                        if(!StringUtils.isEmpty(infotype)) {
                            if (!infotype.equals("1")) {
                                if (infotype.equals("2")) {
                                    voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                    String imgUrl = null;
                                    // The activity image sits at content, then imgurl. A parse
                                    // failure or missing level is printed and leaves the URL null.
                                    try {
                                        imgUrl = JSON.parseObject(JSON.parseObject(msg.content).getString("content")).getString("imgurl");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!StringUtils.isEmpty(msg.file) && msg.file.contains("/")) {
                                        imgUrl = "file://" + msg.file;
                                        ImageLoader.displayImage(imgUrl, voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                    } else if (!StringUtils.isEmpty(imgUrl)) {
                                        ImageLoader.displayImage(imgUrl, voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                    }

                                    voiceTextHolder.contentTitle.setText("【活动】" + JSON.parseObject(JSON.parseObject(msg.content).getString("content")).getString("InfoTitle"));

                                } else if (infotype.equals("4")) {
                                    // Announcements and surveys both use the sender's icon from
                                    // the user object as the image. Their titles differ: the
                                    // announcement shows the outer content, and the survey shows
                                    // the nested InvestigationTitle.
                                    voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                    ImageLoader.displayImage(JSON.parseObject(JSON.parseObject(msg.content).getString("user")).getString("icon"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                    voiceTextHolder.contentTitle.setText("【公告】" + JSON.parseObject(msg.content).getString("content"));

                                } else if (infotype.equals("5")) {
                                    voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                    ImageLoader.displayImage(JSON.parseObject(JSON.parseObject(msg.content).getString("user")).getString("icon"), voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                    voiceTextHolder.contentTitle.setText("【调查】" + JSON.parseObject(JSON.parseObject(msg.content).getString("content")).getString("InvestigationTitle"));
                                }
                            } else {
                                // Dynamic posts look for the image at netmap, then FileUrl, with
                                // the same local-file precedence as activities.
                                String FileUrl = null;
                                try {
                                    FileUrl = JSON.parseObject(JSON.parseObject(msg.content).getString("netmap")).getString("FileUrl");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                                if (!StringUtils.isEmpty(msg.file) && msg.file.contains("/")) {
                                    FileUrl = "file://" + msg.file;
                                    ImageLoader.displayImage(FileUrl, voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                } else if (!StringUtils.isEmpty(FileUrl)) {
                                    ImageLoader.displayImage(FileUrl, voiceTextHolder.titleImage, CommonUtils.getScreenWidth((Activity) context));
                                }

                                voiceTextHolder.contentTitle.setText("【动态】" + JSON.parseObject(msg.content).getString("content"));

                            }
                        }else{
                            // With no infotype the row is filled like a kind-0 product. It uses
                            // the item's avatar with the icon_048 fallback, the nickname or
                            // customer name, and the product label. The subject is blank when the
                            // content is empty or matches the publisher text.
                            if(info1.getHeadImg()!= null && info1.getHeadImg().length()>0){
                                ImageLoader.display(info1.getHeadImg(), voiceTextHolder.headImage);
                            }else{
                                voiceTextHolder.headImage.setImageResource(R.drawable.icon_048);
                            }
                            if (info1.getNiName().equals("")) {
                                voiceTextHolder.publisherName.setText(collections.get(position)
                                        .getUserCustomerName());
                            } else {
                                voiceTextHolder.publisherName.setText(collections.get(position).getNiName());
                            }
                            voiceTextHolder.infoTypeText.setText("产品");
                            if (info1.getInfoImgUrl().equals("")) {
                                voiceTextHolder.titleImage.setVisibility(View.GONE);
                            } else {
                                voiceTextHolder.titleImage.setVisibility(View.VISIBLE);
                            }
                            voiceTextHolder.titleImage.setImageResource(R.drawable.picture);
                            ImageLoader.display(info1.getInfoImgUrl(), voiceTextHolder.titleImage);
                            String companyNameStr = collections.get(position).getInfoPublisher();
                            String productNameStr = collections.get(position).getInfoContent();
                            voiceTextHolder.contentTitle.setText(companyNameStr);
                            if(!StringUtils.isEmpty(productNameStr) && !productNameStr.equals(companyNameStr)){
                                voiceTextHolder.subjectText.setText(productNameStr);
                            }else{
                                voiceTextHolder.subjectText.setText("");
                            }

                        }

                    }
                }
                // Set after all branches, so every kind-1 row shows the item's update time
                // whatever its content.
                voiceTextHolder.collectTime.setText(info1.getUpdateTime());

                break;
            default:
                // The list recycles per view type, so any convertView arriving here was created by
                // this branch. A fresh blank View carries no holder tag and needs no binding.
                if (convertView == null) {
                    convertView = new View(context);
                }
                break;
        }
        return convertView;
    }


    /**
     * Caches the kind-0 row's child views in the row's tag, so findViewById runs only when a row
     * is first inflated.
     */
    private class CollectionHolder {
        private ImageView headImage;
        private TextView publisherName;
        private TextView collectTime;
        private ImageView titleImage;
        private TextView contentText;
        private TextView infoTypeText;
        private TextView subjectText;
    }

    /**
     * Plays the same role for the kind-1 layout. Its extra voice, message-image and map views are
     * hidden on every bind before a branch picks which to show.
     */
    private class VoiceTextHolder {
        private ImageView headImage;
        private TextView publisherName;
        private TextView collectTime;
        private ImageView titleImage;
        private TextView contentTitle;
        private TextView infoTypeText;
        private TextView subjectText;
        private ImageView voiceImage;
        private ImageView msgImage;
        private ImageView mapImage;

    }
}
