/*
 * Displays a business item or project received in a group chat: an image, a title and, depending
 * on the trade flag, a price line. initMessage unwraps the JSON content, caches the shangqing_*
 * fields and writes them straight into child views looked up by id on each call. Taps are accepted
 * but do nothing.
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
import com.galvanix.ichat.util.StringUtils;

/**
 * 群中收到的商情或项目展示
 *
 */
public class OthersGroupShangqingView extends RelativeLayout implements View.OnClickListener {
	public OthersGroupShangqingView(Context context) {
		super(context);
		_context = context;
	}

	public OthersGroupShangqingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;

	}

	public OthersGroupShangqingView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		_context = context;
	}

	private Context _context;


	private String shangqing_infoid;
	private String shangqing_title;
	private String shangqing_url;
	private String shangqing_img;
	private String shangqing_type;
	private String shangqing_price;
	private String isTrad;// 是否可以交易(0:否 1:是)

	private Message message;

	public void initMessage(Message message) {
		this.message = message;
		Logger.log("ccccccccccc", "msg.content = " + message.content);
		JSONObject json;
		// For types "1", "3", "16" and "17" the payload may be wrapped once or twice. An inner
		// string holding both "infotype" and "content" is unwrapped again. A string without
		// "infotype" is parsed as is. A null string, or any parse error, falls back to the outer
		// content.
		if (message.type.equals("1") || message.type.equals("3") || "17".equals(message.type)|| "16".equals(message.type)) {
			try {
				String str = JSON.parseObject(message.content).getString("content");
				if (str != null && str.contains("infotype") && str.contains("content")) {
					json = JSON.parseObject(JSON.parseObject(str).getString("content"));
				} else if(str != null&&!str.contains("infotype")) {
					json = JSON.parseObject(str);
				}else{
					json = JSON.parseObject(message.content);
				}
			}catch (Exception err){
				json = JSON.parseObject(message.content);
			}

		}else{
			json = JSON.parseObject(message.content);
		}
			shangqing_infoid = json.getString("shangqing_infoid");
			shangqing_title = json.getString("shangqing_title");
			shangqing_url = json.getString("shangqing_url");
			shangqing_img = json.getString("shangqing_img");
			shangqing_type = json.getString("shangqing_type");
			shangqing_price = json.getString("shangqing_price");
			isTrad = json.getString("shangqing_isTrad");

		// shangqing_img is preferred and shangqing_url is the fallback; when both are empty the
		// image view is left untouched.
		if (!StringUtils.isEmpty(shangqing_img)) {
			ImageLoader.displayImage(shangqing_img, (ImageView) findViewById(R.id.group_shangqing_img_iv), 0);
		} else if (!StringUtils.isEmpty(shangqing_url)) {
			ImageLoader.displayImage(shangqing_url, (ImageView) findViewById(R.id.group_shangqing_img_iv), 0);
		}

		((TextView) findViewById(R.id.group_shangqing_pinpai_tv)).setText(shangqing_title);


		TextView price_tv = (TextView) findViewById(R.id.group_shangqing_price_tv);
		// Only isTrad "0" hides the price. "1", null or any other value shows shangqing_price
		// formatted through the string resource.
		if ("0".equals(this.isTrad)) {//项目
			price_tv.setVisibility(View.GONE);
		} else if ("1".equals(this.isTrad)) {//商情
			price_tv.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.group_shangqing_price_tv)).setText(_context.getString(R.string.moments_dynamic_shagnqing_price, shangqing_price));
		} else {
			price_tv.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.group_shangqing_price_tv)).setText(_context.getString(R.string.moments_dynamic_shagnqing_price, shangqing_price));
		}
	}

	@Override
	public void onClick(View v) {
	}

}
