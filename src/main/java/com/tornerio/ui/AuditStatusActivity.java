/*
 * Shows the result of an identity check. onCreate inflates the layout, binds the views and reads
 * the "type" extra. Each onResume then picks an icon and texts from the status held in
 * MChatApplication. The extra only decides whether that refresh runs at all: status "0" shows
 * pending, "1" shows approved, and "2" shows rejected with the stored reason and a tappable
 * prompt. Any other status leaves the views as they are.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 认证
 *
 */
public class AuditStatusActivity extends CommonBaseActivity implements OnClickListener {
	private TextView back_name,txt_quditstatus,txt_quditdetial;
	private ImageView top_quditimg,imageView_back;
	private String type;//类型

	private void initView() {
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		back_name = (TextView)findViewById(R.id.back_name);
		back_name.setText("身份证");
		imageView_back = (ImageView)findViewById(R.id.imageView_back);
		imageView_back.setOnClickListener(this);
		top_quditimg = (ImageView)findViewById(R.id.top_quditimg);
		txt_quditstatus = (TextView)findViewById(R.id.txt_quditstatus);
		txt_quditdetial = (TextView)findViewById(R.id.txt_quditdetial);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;

		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auditstatus_layout);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A null or empty extra skips the whole refresh, so the layout keeps its default icon and
		// texts.
		if(type!=null && !type.equals("")){

			// The launch value is overwritten on every resume, so the screen follows the
			// application-wide status rather than the extra it was opened with.
			type = MChatApplication.getInstance().isSendApplication;
			if(type.equals("1")){
				top_quditimg.setImageResource(R.drawable.icon_autook);
				txt_quditstatus.setText(R.string.type_result_yes);
				txt_quditdetial.setText(R.string.type_result_yes_detail);
			}else if(type.equals("2")){
				top_quditimg.setImageResource(R.drawable.icon_autono);
				// Built as HTML so only the trailing prompt is coloured; Html.fromHtml turns the
				// font tag into a coloured span.
				String txt = "很抱歉，由于 “" + MChatApplication.getInstance().isRefuseStr + "” 您的认证未能通过审核，<font color=\"#50CEBC\">请重新填写认证信息</font>" ;
				txt_quditstatus.setText(R.string.type_result_no);
				txt_quditdetial.setText(Html.fromHtml(txt));
				// Only the rejected case makes the detail text clickable;
				// AuditStatusOnClickListener handles the tap.
				txt_quditdetial.setOnClickListener(new AuditStatusOnClickListener(this));
			}else if(type.equals("0")){
				top_quditimg.setImageResource(R.drawable.icon_autoing);
				txt_quditstatus.setText(R.string.type_result_ing);
				txt_quditdetial.setText(R.string.type_result_ing_detial);
			}
		}
	}
}
