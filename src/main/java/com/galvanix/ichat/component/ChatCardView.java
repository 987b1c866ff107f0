/*
 * Renders a card shared in a chat message (business card, micro-site, news, product, article or
 * 生意经) and opens a matching screen when the card is tapped. onFinishInflate binds the child views.
 * initMessage parses the message's JSON content, fills those views and caches ids, URLs and flags
 * in fields. onClick reads those cached fields to build the Intent. The calls must come in that
 * order: initMessage writes to views found by onFinishInflate, and onClick reads fields that
 * initMessage sets.
 */
package com.galvanix.ichat.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

@SuppressLint("NewApi")
public class ChatCardView extends LinearLayout implements View.OnClickListener{

	private ImageView headimg;
	private EmoticonsTextView name;
	private TextView company,type_title_name;
	
	/**
	 * These string fields are filled by initMessage from the card JSON and read later by onClick,
	 * so a click always uses the values from the most recent initMessage call; fields a given card
	 * type does not set keep whatever an earlier call left in them.
	 */
	private String companyName;
	private String niName;
	private String UserCustomerID;
	private String headImg;
	private Context _context;
	private Message msg;
	private String CompanyNet,storeName,storeLogo,account;
	private String shangqingID,shangqingImg,shangqingtitle,shangqing_isTrad;
	private String ShangQingUrl,providerID;
	private String shangqingAcountid;
	private String flag;
	private String ShouCangedUserCustomerId; // 生意经名片
	private String content;
	public ChatCardView(Context context) 
	{
		super(context);
		_context=context;
	}
   
	public ChatCardView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		_context=context;
	}

   
	public ChatCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context=context;
	}

	
	 
	public void initMessage(Message msg) {
		this.msg=msg;
		
		Logger.debug("ccccccccccc", "msg.content = " + msg.content);
	
		String content="";
		
		// Types 1, 3, 16 and 17 carry the card JSON as a string inside an outer object's content
		// field; other types hold the card JSON directly in msg.content.
		if(msg.type.equals("1") || msg.type.equals("3") || "17".equals(msg.type)||"16".equals(msg.type)){
			com.alibaba.fastjson.JSONObject obj = JSON
					.parseObject(msg.content);

			content = obj.getString("content");

			if(content != null){
				// A second wrapper is peeled only when the string contains both words. For
				// example, {"content":"{\"infotype\":2,\"content\":\"{card}\"}"} reaches the card
				// after two parses, while a plain card string is parsed only once, at the next
				// step.
				if(content.contains("infotype")&& content.contains("content")){
					com.alibaba.fastjson.JSONObject innerWrapper = JSON
							.parseObject(content);
					
					content = innerWrapper.getString("content");
				}
			}
			
		
		}else{
			content=msg.content;
		}
	
		JSONObject ob =JSON.parseObject(content);
		// Shown first so that only the 生意经 branch, when it has no image, ends with the image
		// hidden.
		headimg.setVisibility(View.VISIBLE);
		if(msg.fileType.equals("4")){
			type_title_name.setText("名片");
			niName=ob.getString("niName");
			company.setText((CharSequence) ob.getString("CompanyName"));
			ImageLoader.showImage(ob.getString("HeadImg"),headimg);
			account=ob.getString("UserCustomerName");
			UserCustomerID=ob.getString("UserCustomerId");
			headImg=ob.getString("HeadImg");
			// The shown name comes from CommonUtils.getFriendMotto, given the card owner's id and
			// nickname; UserCustomerID here is also what onClick compares with the current user.
			name.setText(CommonUtils.getFriendMotto(UserCustomerID, niName));
		}else if(msg.fileType.equals("6")){//微站
			type_title_name.setText("微站");
			companyName=ob.getString("CompanyName");
			UserCustomerID=ob.getString("UserCustomerId");
			name.setText(CommonUtils.getFriendMotto(UserCustomerID, companyName));
			company.setText((CharSequence) ob.getString("CompanyAddress"));
			headImg=ob.getString("CompanyLogoUrl");
			CompanyNet=ob.getString("CompanyNet");
			// The cast means the view's context must be an Activity for this branch and the news
			// and product branches.
			ImageLoader.displayImage(ob.getString("CompanyLogoUrl"),headimg,CommonUtils.getScreenWidth((Activity)_context));
		}else if(msg.fileType.equals("7")){//新闻
			shangqingtitle=ob.getString("net_title");
			
			type_title_name.setText(ob.getString("net_title"));
			name.setText(ob.getString("net_content"));
			// Stored in the content field, not in the local variable of the same name used for
			// parsing above.
			this.content=ob.getString("net_content");
			ShangQingUrl=ob.getString("net_url");
			shangqingID=ob.getString("net_shangyezixunID");
			ImageLoader.displayImage(ob.getString("net_img"),headimg,CommonUtils.getScreenWidth((Activity)_context));
		}else if(msg.fileType.equals("15")||msg.fileType.equals("8")||msg.fileType.equals("9")||msg.fileType.equals("10")||msg.fileType.equals("11")){//产品、文章和生意经
			if(msg.fileType.equals("15")||msg.fileType.equals("8")){
				type_title_name.setText("产品");
				shangqingAcountid=ob.getString("shangqing_accountid");
				ShangQingUrl=ob.getString("shangqing_url");
				// If a product card has no URL, its image URL is kept in ShangQingUrl instead.
				if(StringUtils.isEmpty(ShangQingUrl))
				{
					ShangQingUrl=ob.getString("shangqing_img");;
				}
				// The flag is what onClick uses to choose among the three product URL forms.
				flag=ob.getString("shangqing_flag");
			}else if(msg.fileType.equals("9")||msg.fileType.equals("10")){	
				type_title_name.setText("文章");
				ShangQingUrl=ob.getString("shangqing_url");
				flag=ob.getString("shangqing_flag");
			}else if(msg.fileType.equals("11")){//生意经
				type_title_name.setText("生意经");
				ShouCangedUserCustomerId=ob.getString("ShouCangedUserCustomerId");
				if(ob.getString("shangqing_img")!=null&&!ob.getString("shangqing_img").equals("")) 
				{
					headimg.setVisibility(View.VISIBLE);
				}else
				{
					headimg.setVisibility(View.GONE);
				}
			}
		    // These values are read for all five types in this branch: 15, 8, 9, 10 and 11.
		    name.setText(ob.getString("shangqing_title"));
		    shangqingID=ob.getString("shangqing_infoid");
		    shangqingImg=ob.getString("shangqing_img");
		    shangqingtitle=ob.getString("shangqing_title");
		    shangqing_isTrad=ob.getString("shangqing_isTrad");
			ImageLoader.displayImage(ob.getString("shangqing_img"),headimg,CommonUtils.getScreenWidth((Activity)_context));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent=null;
		
		// Trimmed here, unlike the comparisons in initMessage.
		String fileType=msg.fileType.trim();

		if(fileType.equals("4")){
			 // Tapping your own card opens your own profile feed with details from CurrentUser;
			 // any other user's card opens their information page.
			 if(UserCustomerID.equals(CurrentUser.getInstance().userCustomerId)){
				 intent = new Intent(_context,PersonDongTanActivity2.class);
				 intent.putExtra("UserCustomerId",CurrentUser.getInstance().userCustomerId);
				 intent.putExtra("othersName", CurrentUser.getInstance().niName);
				 intent.putExtra("headimg", CurrentUser.getInstance().headImg);
				 intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
			 }else{
				intent = new Intent(_context,PersonanInformationActivity.class);
				intent.putExtra("othersId",UserCustomerID);
				intent.putExtra("niName", niName);
				intent.putExtra("HeadImg", headImg);
			 }
		 }else if(fileType.equals("6")){//微站
			 intent = new Intent(_context,ShowNetPagesActivity.class);
			 intent.putExtra("url",CompanyNet);
			 intent.putExtra("CompanyName", companyName);
			 intent.putExtra("scaleImg", headImg);
			 intent.putExtra("scaleAnimation", true);
		 }else if(fileType.equals("15")||msg.fileType.trim().equals("8")){//产品
			 intent = new Intent(_context,ShowNetPagesActivity.class);
			 intent.putExtra("ProductImage",shangqingImg);
			 intent.putExtra("ShangQingID",shangqingID);
			 // isTrad is computed here but never put into the Intent.
			 boolean isTrad="1".equals(shangqing_isTrad);
			 // Example: with flag "o2o", shangqingID "42" and account id "7", the url is
			 // o2oProductDetailUrl + "&ProductId=42&SoleAccountId=7&SoleUserId=".
			 if("o2o".equals(flag) || "o2oBulk".equals(flag))
			 {
				 intent.putExtra("isO2OBulk", true);
				 intent.putExtra("url", ApiUrls.o2oProductDetailUrl+"&ProductId="+shangqingID+"&SoleAccountId="+shangqingAcountid+"&SoleUserId="+"");
				 intent.putExtra("AccountID", "" + shangqingAcountid);
			 }
			 else if("chanyedai".equals(flag))
			 {
				 intent.putExtra("isBeltProduct", true);
				 intent.putExtra("AccountID", "" + shangqingAcountid);
				 intent.putExtra("url", ApiUrls.productDetail3Url+"ShangQingID="+shangqingID+"&MyUserCustomerId="
                         + CurrentUser.getInstance().userCustomerId+"&IsPreview="+1);
			 }
			 else
			 {
				 intent.putExtra("ProductName",shangqingtitle);
				 intent.putExtra("isProductDetail", true);
				 intent.putExtra("url", ApiUrls.productDetailUrl+shangqingID+"&MyUserCustomerId="
	                        + CurrentUser.getInstance().userCustomerId+"&IsPreview="+1);
			}
		 }else if(fileType.equals("11")){// 生意经
			 intent = new Intent(_context,ZhaopianqiangMainActivity.class);
			 intent.putExtra("id", shangqingID);
			 intent.putExtra("UserCustomerID", ShouCangedUserCustomerId);
			 intent.putExtra("scaleAnimation", true);
		 }else{
			 // News (7), article (9, 10) and any other type open nothing when tapped.
			 return;
		 }
		
		_context.startActivity(intent);
		
	}

	 @Override
	 public void onFinishInflate() { 
		 // These lookups must run before initMessage, which writes to all four views without null
		 // checks.
		 headimg=(ImageView) findViewById(R.id.card_img);
		 name=(EmoticonsTextView) findViewById(R.id.card_name);
		 company=(TextView) findViewById(R.id.card_company);
		 type_title_name = (TextView) findViewById(R.id.type_title_name);
		 
		 super.onFinishInflate();

	 }

	
	

}
