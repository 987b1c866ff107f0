/*
 * Renders each "title:values" string as a row. The title is the text up to and including the
 * colon, and the comma-separated values become orange tag TextViews in a FlowLayout. The
 * FlowLayout is emptied first, so a recycled row does not keep its old tags.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.List;

class OfferDetailTagAdapter extends LayoutItemAdapter<String> {

    final InquiryOfferDetialActivity activity;

    OfferDetailTagAdapter(InquiryOfferDetialActivity activity, Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String bean) {
        String[] flowlayoutStr;
        // Without a colon, indexOf returns -1, so the content is the whole string and the title
        // set below is empty. For example, "Size:S,M" gives content "S,M" and title "Size:".
        String trueContentStr = bean.substring(bean.indexOf(":") + 1, bean.length());

        if (trueContentStr.contains(",")) {
            flowlayoutStr = trueContentStr.split(",");
        } else {
            flowlayoutStr = new String[1];
            flowlayoutStr[0] = trueContentStr;
        }

        FlowLayout flowLayoutContent = (FlowLayout) holder.getRootView().findViewById(R.id.fl_data_val);
        flowLayoutContent.removeAllViews();

        // The 6dp value is used for the left and right margins, and the 3dp value for top and
        // bottom, through setMargins below.
        int verticalSpace = CommonUtils.dp2px(activity.mContext, 6);
        int horizontalSpace = CommonUtils.dp2px(activity.mContext, 3);

        for (int i = 0; i < flowlayoutStr.length; i++) {
            String tempStr = flowlayoutStr[i];

            TextView tw = new TextView(MChatApplication.getInstance());
            // Values longer than 15 characters are cut to 15 plus "...", so a 20-character value
            // shows as 18 characters. setEllipsize still trims whatever the single line cannot
            // fit.
            if (tempStr.length() > 15) {
                tempStr = tempStr.substring(0, 15) + "...";
            }
            tw.setText(tempStr);
            // Ids are loop indexes, so they repeat across rows and are unique only within one
            // FlowLayout.
            tw.setId(i);
            tw.setTextSize(11);
            tw.setSingleLine(true);
            tw.setEllipsize(TextUtils.TruncateAt.END);
            tw.setGravity(Gravity.CENTER);
            tw.setBackgroundResource(R.drawable.corners_round_bg_orange);
            tw.setTextColor(0xFFFC4902);

            LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tParams.setMargins(verticalSpace, horizontalSpace, verticalSpace, horizontalSpace);

            flowLayoutContent.addView(tw, tParams);
        }
        holder.setText(R.id.content_title, bean.substring(0, bean.indexOf(":") + 1));
    }
}
