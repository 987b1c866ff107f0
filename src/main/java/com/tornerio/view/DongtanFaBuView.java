/*
 * A RelativeLayout that, once inflated, looks up its content image, head images, text views and
 * delete layout by the fabu_ and headimage_fabu ids and keeps them in private fields.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class DongtanFaBuView extends RelativeLayout implements View.OnClickListener {
	public Context context;
	/**
	 * A view built through this constructor is not inflated, so onFinishInflate does not run and
	 * the child fields stay null.
	 */
	public DongtanFaBuView(Context context) {
		super(context);
		this.context = context;
	}

	public DongtanFaBuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public DongtanFaBuView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	//获取子布局
	private TextView content;
	private TextView person;
	private TextView title;
	private TextView titleRight;
	private TextView update;
	private ImageView contentImage;
	private ImageView headImage;
	private ImageView headImageFabu;
	private RelativeLayout deleteLayout;
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// A missing id leaves its field null, while a view of another type under one of these ids
		// throws ClassCastException.
		contentImage = (ImageView)findViewById(R.id.fabu_content_img);
		headImage = (ImageView)findViewById(R.id.fabu_headimg);
		content = (TextView)findViewById(R.id.fabu_content);
		person = (TextView)findViewById(R.id.fabu_person);
		title = (TextView)findViewById(R.id.fabu_title);
		titleRight = (TextView)findViewById(R.id.fabu_title_right);
		update = (TextView)findViewById(R.id.fabu_update);
		headImageFabu = (ImageView)findViewById(R.id.headimage_fabu);
		deleteLayout = (RelativeLayout)findViewById(R.id.fabu_delete_rl);
	}

	@Override
	public void onClick(View v) {
	}
}
