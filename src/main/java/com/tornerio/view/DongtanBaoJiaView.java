/*
 * A RelativeLayout that, once its children are inflated from XML, looks up three rows of content
 * text, content image, person and update views, plus header, title, more, line and delete views,
 * by id. It keeps them in private fields.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class DongtanBaoJiaView extends RelativeLayout {
	/**
	 * Public, so other code can read the context passed at construction.
	 */
	public Context context;
	
	/**
	 * Only constructors taking an AttributeSet exist, which are the forms used when the view is
	 * inflated from XML.
	 */
	public DongtanBaoJiaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public DongtanBaoJiaView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		this.context = context;
	}	
	
	//获取子布局
	private TextView content;
	private TextView content1;
	private TextView content2;
	private ImageView contentImage;
	private ImageView contentImage1;
	private ImageView contentImage2;
	private ImageView headImage;
	private TextView name;
	private TextView person;
	private TextView person1;
	private TextView person2;
	private TextView titleRight;
	private TextView update;
	private TextView update1;
	private TextView update2;
	private RelativeLayout lineLayout;
	private TextView moreText;
	private LinearLayout verticalLine;
	private ImageView headImageBaoJia;
	private RelativeLayout linear;
	private RelativeLayout linear1;
	private RelativeLayout linear2;
	private RelativeLayout moreLayout;
	private RelativeLayout deleteLayout;
	
	/**
	 * The child fields stay null until this runs, which happens after the XML children have been
	 * added, so a lookup made earlier would find nothing.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// findViewById returns null for an id missing from the inflated children, and casting null
		// succeeds, so a missing id leaves its field null; a view of another type under one of
		// these ids throws ClassCastException here.
		content = (TextView)findViewById(R.id.baojia_content);
		content1 = (TextView)findViewById(R.id.baojia_content1);
		content2 = (TextView)findViewById(R.id.baojia_content2);
		contentImage = (ImageView)findViewById(R.id.baojia_content_img);
		contentImage1 = (ImageView)findViewById(R.id.baojia_content_img1);
		contentImage2 = (ImageView)findViewById(R.id.baojia_content_img2);
		headImage = (ImageView)findViewById(R.id.baojia_headimg);
		name = (TextView)findViewById(R.id.baojia_name);
		person = (TextView)findViewById(R.id.baojia_person);
		person1 = (TextView)findViewById(R.id.baojia_person1);
		person2 = (TextView)findViewById(R.id.baojia_person2);
		titleRight = (TextView)findViewById(R.id.baojia_title_right);
		update = (TextView)findViewById(R.id.baojia_update);
		update1 = (TextView)findViewById(R.id.baojia_update1);
		update2 = (TextView)findViewById(R.id.baojia_update2);
		lineLayout = (RelativeLayout)findViewById(R.id.line);
		moreText = (TextView)findViewById(R.id.more_text);
		verticalLine = (LinearLayout)findViewById(R.id.line_vertial1);
		headImageBaoJia = (ImageView)findViewById(R.id.headimage_baojia);
		linear = (RelativeLayout)findViewById(R.id.linear);
		linear1 = (RelativeLayout)findViewById(R.id.linear1);
		linear2 = (RelativeLayout)findViewById(R.id.linear2);
		moreLayout = (RelativeLayout)findViewById(R.id.relative_more);
		deleteLayout = (RelativeLayout)findViewById(R.id.baojia_delete_rl);
		
	}
}
