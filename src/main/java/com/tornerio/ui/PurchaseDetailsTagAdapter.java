/*
 * Binds one purchase-detail row for each string of the form "title:values". The text up to and
 * including the first colon becomes the row title. The rest is split on commas into orange rounded
 * tags, which are added to a FlowLayout. The tags are rebuilt on every bind, because the holder's
 * views are reused.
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

class PurchaseDetailsTagAdapter extends LayoutItemAdapter<String> {
    final PurchaseDetailsActivity activity;

    PurchaseDetailsTagAdapter(PurchaseDetailsActivity activity, Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);

        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, String data) {
        // With "Color:red,blue", the title is "Color:" and tag holds "red,blue". With no colon,
        // indexOf returns -1, so the whole string becomes the tag and the title is empty.
        String tag = data.substring(data.indexOf(":") + 1, data.length());
        String[] tags;
        // split drops trailing empty strings, so "a,b," yields two tags, while a string without
        // commas becomes a single tag.
        if (tag.contains(",")) {
            tags = tag.split(",");
        }else{
            tags = new String[1];
            tags[0] = tag;
        }

        FlowLayout tagALayout = (FlowLayout) viewHolder.getRootView().findViewById(R.id.fl_data_val);
        // Clears tags left over from the previous item bound to this recycled row.
        tagALayout.removeAllViews();

        // Margins of 6dp horizontally and 3dp vertically are converted to pixels once per bind.
        int hp = CommonUtils.dp2px(activity.mContext, 6);
        int vp = CommonUtils.dp2px(activity.mContext, 3);
        for (int i=0;i<tags.length;i++) {
            TextView textView = new TextView(MChatApplication.getInstance());
            // A 20-character tag shows its first 15 characters followed by "..."; single-line END
            // ellipsizing also trims any text that still overflows the width.
            if (tags[i].length() > 15) {
                textView.setText(tags[i].substring(0, 15) + "...");
            }else{
                textView.setText(tags[i]);
            }

            // Ids are the loop index, so they repeat across rows and only tell tags apart within
            // one layout.
            textView.setId(i);
            textView.setTextSize(11);

            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.corners_round_bg_orange);
            textView.setTextColor(0xFFFC4902);

            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(hp, vp, hp, vp);
            tagALayout.addView(textView,params);
        }

        viewHolder.setText(R.id.content_title, data.substring(0, data.indexOf(":") + 1));
    }
}
