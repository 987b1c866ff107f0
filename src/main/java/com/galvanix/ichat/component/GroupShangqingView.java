/*
 * Fills a card view from a chat message: it extracts a JSON object of shangqing_ fields, keeps
 * them on the view, and shows the image, title and a price line. Messages of type 1, 3, 16 and 17
 * wrap the fields in one or two levels of nested JSON strings, while other types carry them at the
 * top level. Clicks do nothing.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;

public class GroupShangqingView extends RelativeLayout implements View.OnClickListener {

    private Context _context;
    private Message message;

    private String isTrad;
    private String shangqing_infoid;
    private String shangqing_title;
    private String shangqing_url;
    private String shangqing_img;
    private String shangqing_type;
    private String shangqing_price;

    public GroupShangqingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this._context = context;
    }

    public GroupShangqingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
    }

    public GroupShangqingView(Context context) {
        super(context);
        this._context = context;
    }

    public void initMessage(Message msg) {
        this.message = msg;
        Logger.debug("ccccccccccc", "msg.content = " + message.content);

        JSONObject json;
        if (message.type.equals("1") || message.type.equals("3")
                || "17".equals(message.type) || "16".equals(message.type)) {
            try {
                String contentStr = JSON.parseObject(message.content).getString("content");
                // A substring test on the raw text: if it mentions both infotype and content, the
                // fields are read one level deeper under content; otherwise the string itself is
                // parsed as the fields object.
                if (contentStr != null && contentStr.contains("infotype") && contentStr.contains("content"))
                    json = JSON.parseObject(JSON.parseObject(contentStr).getString("content"));
                else
                    json = JSON.parseObject(contentStr);
            } catch (Exception e) {
                // A parse failure here, or a null result below, falls back to reading the fields
                // from the outer content.
                json = JSON.parseObject(message.content);
            }
            if (json == null)
                json = JSON.parseObject(message.content);

        } else {
            json = JSON.parseObject(message.content);
        }

        shangqing_infoid = json.getString("shangqing_infoid");
        shangqing_title = json.getString("shangqing_title");
        shangqing_url = json.getString("shangqing_url");
        shangqing_img = json.getString("shangqing_img");
        shangqing_type = json.getString("shangqing_type");
        isTrad = json.getString("shangqing_isTrad");
        shangqing_price = json.getString("shangqing_price");

        ImageView picIv = (ImageView) findViewById(R.id.group_shangqing_img_iv);
        ImageLoader.display(shangqing_img, picIv, 0);
        TextView titleTV = (TextView) findViewById(R.id.group_shangqing_pinpai_tv);
        titleTV.setText(json.getString("shangqing_title"));

        TextView priceTv = (TextView) findViewById(R.id.group_shangqing_price_tv);
        // Only "0" hides the price; "1", null and any other value show it formatted into the price
        // string resource.
        if ("0".equals(isTrad)) {
            priceTv.setVisibility(View.GONE);
        } else if ("1".equals(isTrad)) {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(_context.getString(R.string.moments_dynamic_shagnqing_price,
                    shangqing_price));
        } else {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(_context.getString(R.string.moments_dynamic_shagnqing_price,
                    shangqing_price));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
