/*
 * Binds one AboutMeResponse per list row for AboutmeTopicsActivity, through the bindItem hook of
 * LayoutItemAdapter. Each row shows the head image, then a title area, then a name, a fixed action
 * caption, optional content text and the create time. The title area is either an image or text,
 * chosen by info type and image URL. Display names are looked up in the activity's mottoByUserId
 * map, so that map must be filled before rows bind for it to have any effect. Text taken from the
 * response is cut at the first "</title>" marker before it is displayed.
 */
package com.tornerio.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.AboutMeResponse;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class AboutmeTopicsAdapter extends LayoutItemAdapter<AboutMeResponse> {
    /**
     * Owning activity; read only for its mottoByUserId map of display names keyed by commenter id.
     */
    final AboutmeTopicsActivity activity;

    AboutmeTopicsAdapter(AboutmeTopicsActivity activity, Context context, int layoutId, List<AboutMeResponse> items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, AboutMeResponse data) {
        // A null item sets nothing, so every view keeps whatever an earlier bind left in it.
        if (data != null) {
            holder.setUserHeadImage(R.id.aboutme_image_head, data.getHeadImg());
            // Info types "6" and "1" may show an image title; every other type always shows the
            // text title. Each branch sets the visibility of both title views, so no visibility is
            // left over from an earlier bind.
            if (data.getInfoType().equals("6")) {
                if (data.getImgUrl() == null || data.getImgUrl().trim().equals("")) {
                    holder.setVisibility(R.id.aboutme_image_title, View.GONE);
                    holder.setVisibility(R.id.aboutme_text_title, View.VISIBLE);
                    String text = data.getInfoContent();
                    // Keeps only the part before the first "</title>", e.g. "Sale</title>extra"
                    // becomes "Sale"; text without the marker is shown whole.
                    if (text.contains("</title>")) {
                        text = text.substring(0, text.indexOf("</title>"));
                    }
                    holder.setText(R.id.aboutme_text_title, text);
                } else {
                    holder.setVisibility(R.id.aboutme_image_title, View.VISIBLE);
                    holder.setVisibility(R.id.aboutme_text_title, View.GONE);
                    holder.setImageUrl(R.id.aboutme_image_title, data.getImgUrl());
                }
            } else if (data.getInfoType().equals("1")) {
                // Same choice as for type "6", but the emptiness test uses StringUtils.isEmpty
                // instead of a trim-and-compare check.
                if (StringUtils.isEmpty(data.getImgUrl())) {
                    holder.setVisibility(R.id.aboutme_image_title, View.GONE);
                    holder.setVisibility(R.id.aboutme_text_title, View.VISIBLE);
                    String text2 = data.getInfoContent();
                    if (text2.contains("</title>")) {
                        text2 = text2.substring(0, text2.indexOf("</title>"));
                    }
                    holder.setText(R.id.aboutme_text_title, text2);
                } else {
                    holder.setVisibility(R.id.aboutme_image_title, View.VISIBLE);
                    holder.setVisibility(R.id.aboutme_text_title, View.GONE);
                    holder.setImageUrl(R.id.aboutme_image_title, data.getImgUrl());
                }
            } else {
                holder.setVisibility(R.id.aboutme_image_title, View.GONE);
                holder.setVisibility(R.id.aboutme_text_title, View.VISIBLE);
                String text3 = data.getInfoContent();
                if (text3.contains("</title>")) {
                    text3 = text3.substring(0, text3.indexOf("</title>"));
                }
                holder.setText(R.id.aboutme_text_title, text3);
            }
            // The isDianZan value picks the row shape. "1" hides the content line and shows only
            // the name and caption, while "0" and "2" show the content line with the commenter's
            // text. Each value pairs its caption with info type "6" or "1". Any other value sets
            // none of these views here.
            if (data.getIsDianZan().equals("1")) {
                holder.setVisibility(R.id.aboutme_listitem_content, View.GONE);
                // A stored name from mottoByUserId, keyed by getPingLunUserCustomerId, wins over
                // the nickname, but only when the nickname is not blank. A blank nickname falls
                // back to getUserCustomerName.
                if (!data.getNiName().trim().equals("")) {
                    if (StringUtils.isNotEmpty(this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()))) {
                        Log.i("backNameMap==", this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                        holder.setText(R.id.aboutme_listitem_name, this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                    } else {
                        holder.setText(R.id.aboutme_listitem_name, data.getNiName());
                    }
                } else {
                    holder.setText(R.id.aboutme_listitem_name, data.getUserCustomerName());
                }
                // Info types other than "6" and "1" set no caption, so aboutme_listitem_text keeps
                // whatever it held before.
                if (data.getInfoType() != null && data.getInfoType().equals("6")) {
                    holder.setText(R.id.aboutme_listitem_text, "赞了您的动态");
                } else if (data.getInfoType() != null && data.getInfoType().equals("1")) {
                    holder.setText(R.id.aboutme_listitem_text, "赞了您的产品");
                }
            } else if (data.getIsDianZan().equals("0")) {
                holder.setVisibility(R.id.aboutme_listitem_content, View.VISIBLE);
                if (!data.getNiName().trim().equals("")) {
                    if (StringUtils.isNotEmpty(this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()))) {
                        Log.i("backNameMap==", this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                        holder.setText(R.id.aboutme_listitem_name, this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                    } else {
                        holder.setText(R.id.aboutme_listitem_name, data.getNiName());
                    }
                } else {
                    holder.setText(R.id.aboutme_listitem_name, data.getUserCustomerName());
                }
                if (data.getInfoType() != null && data.getInfoType().equals("6")) {
                    holder.setText(R.id.aboutme_listitem_text, "评论了您的动态");
                } else if (data.getInfoType() != null && data.getInfoType().equals("1")) {
                    holder.setText(R.id.aboutme_listitem_text, "评论了您的产品");
                }
                // Comment text gets the same "</title>" cut as the title text before it fills the
                // content line.
                String pingLunContent = data.getPingLunContent();
                if (pingLunContent.contains("</title>")) {
                    pingLunContent = pingLunContent.substring(0, pingLunContent.indexOf("</title>"));
                }
                holder.setText(R.id.aboutme_listitem_content, pingLunContent);
            } else if (data.getIsDianZan().equals("2")) {
                holder.setVisibility(R.id.aboutme_listitem_content, View.VISIBLE);
                if (!data.getNiName().trim().equals("")) {
                    if (StringUtils.isNotEmpty(this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()))) {
                        Log.i("backNameMap==", this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                        holder.setText(R.id.aboutme_listitem_name, this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                    } else {
                        holder.setText(R.id.aboutme_listitem_name, data.getNiName());
                    }
                } else {
                    holder.setText(R.id.aboutme_listitem_name, data.getUserCustomerName());
                }
                if (data.getInfoType() != null && data.getInfoType().equals("6")) {
                    holder.setText(R.id.aboutme_listitem_text, "扩散您的动态");
                } else if (data.getInfoType() != null && data.getInfoType().equals("1")) {
                    holder.setText(R.id.aboutme_listitem_text, "扩散您的产品");
                }
                String pingLunContent2 = data.getPingLunContent();
                if (pingLunContent2.contains("</title>")) {
                    pingLunContent2 = pingLunContent2.substring(0, pingLunContent2.indexOf("</title>"));
                }
                holder.setText(R.id.aboutme_listitem_content, pingLunContent2);
            }
            // A non-empty getHuiFuedUserCustomerId is checked after the isDianZan branches and
            // overrides them. The content line becomes visible, the caption becomes the fixed "评论"
            // text and the content is set again. With a blank nickname, the name set above is
            // kept, because this block has no fallback.
            if (StringUtils.isNotEmpty(data.getHuiFuedUserCustomerId())) {
                holder.setVisibility(R.id.aboutme_listitem_content, View.VISIBLE);
                if (!data.getNiName().trim().equals("")) {
                    if (StringUtils.isNotEmpty(this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()))) {
                        Log.i("backNameMap==", this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                        holder.setText(R.id.aboutme_listitem_name, this.activity.mottoByUserId.get(data.getPingLunUserCustomerId()));
                    } else {
                        holder.setText(R.id.aboutme_listitem_name, data.getNiName());
                    }
                }
                holder.setText(R.id.aboutme_listitem_text, "评论");
                String pingLunContent3 = data.getPingLunContent();
                if (pingLunContent3.contains("</title>")) {
                    pingLunContent3 = pingLunContent3.substring(0, pingLunContent3.indexOf("</title>"));
                }
                holder.setText(R.id.aboutme_listitem_content, pingLunContent3);
            }
            // The create time string is shown exactly as received, with no formatting.
            holder.setText(R.id.aboutme_listitem_time, data.getCreateTime());
        }
    }
}
