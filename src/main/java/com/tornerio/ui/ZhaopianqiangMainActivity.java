package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A post of a person's photo wall (minimal: written for the start issue while the screen was
 * missing): the post "id" of UserCustomerID is read from getXiangPianQiang.aspx and its owner,
 * text and photos (Img1 to Img6) are shown.
 */
public class ZhaopianqiangMainActivity extends CommonBaseActivity {

	String photoId;
	String ownerCustomerId;

	private TextView nameText;
	TextView contentText;
	TextView noInfoHint;
	private final List<String> photos = new ArrayList<String>();
	private PhotoAdapter photoAdapter;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 2244: the posts of the reply (ResponseParser.dispatchCircleEvents).
			if (msg.what == 2244) {
				showPost((List<Map<String, String>>) msg.obj);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhaopianqiang_main);
		photoId = getIntent().getStringExtra("id");
		ownerCustomerId = getIntent().getStringExtra("UserCustomerID");
		nameText = (TextView) findViewById(R.id.zhaopianqiang_name);
		contentText = (TextView) findViewById(R.id.zhaopianqiang_content);
		noInfoHint = (TextView) findViewById(R.id.zhaopianqiang_no_info);
		photoAdapter = new PhotoAdapter();
		((ListView) findViewById(R.id.zhaopianqiang_photo_list)).setAdapter(photoAdapter);
		loadPost();
	}

	private void loadPost() {
		final String url = ApiUrls.xiangPianQiangUrl + "XiangPianQiangId=" + photoId;
		new Thread() {
			@Override
			public void run() {
				InputStream stream = HttpClientUtil.getInstance().openStream(url);
				if (stream == null) {
					return;
				}
				try {
					ResponseParser.getInstance().dispatchCircleEvents(stream, mHandler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	void showPost(List<Map<String, String>> posts) {
		Map<String, String> post = posts == null || posts.isEmpty() ? null : posts.get(0);
		if (post == null || StringUtils.isEmpty(post.get("XiangPianQiangId"))) {
			noInfoHint.setVisibility(View.VISIBLE);
			return;
		}
		String name = post.get("niName");
		nameText.setText(StringUtils.isEmpty(name) ? post.get("UserCustomerName") : name);
		contentText.setText(post.get("TxtContent"));
		photos.clear();
		for (int i = 1; i <= 6; i++) {
			String img = post.get("Img" + i);
			if (StringUtils.isNotEmpty(img)) {
				photos.add(img);
			}
		}
		photoAdapter.notifyDataSetChanged();
	}

	private class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public String getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ZhaopianqiangMainActivity.this);
			image.setAdjustViewBounds(true);
			ImageLoader.getInstance().displayImage(getItem(position), image);
			return image;
		}
	}
}
