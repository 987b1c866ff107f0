/*
 * Renders an order, purchase or inquiry notification card received in chat, with a layout chosen
 * by the message's fileType, and opens the matching screen when it is tapped. initMessage inflates
 * a fresh layout each time, parses msg.content with org.json and fills the title, content line,
 * number line, transport label and product image. For types 32 to 36 it also keeps PurchaseId in
 * shangqingID. onClick parses the same content again with fastjson and builds one Intent per
 * fileType: a web page for 22 and 23, purchase details for 27 and 28, inquiry screens for 32 and
 * 33, and H5 pages with a state parameter for 34 to 36. onClick relies on initMessage having run
 * for the same message, because shangqingID is only set there.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.ui.InquiryOfferDetialActivity;
import com.tornerio.ui.InquiryProcessingAcitivity;
import com.tornerio.ui.PurchaseDetailsActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import org.json.JSONObject;

public class NewOrderView extends LinearLayout implements View.OnClickListener{
	private Context _context;
	private Message msg;
	private TextView type_transport,titleName,titleOrderId,titleContent;
	private SoleImageView orderImg;
	private float itemHeight;
	private OthersChatItemView parentView;
	private String shangqingID;
	public NewOrderView(Context context)
	{
		super(context);
		_context=context;
	}

	public NewOrderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		_context=context;
	}

	public NewOrderView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		_context=context;
	}

	public void initMessage(OthersChatItemView others_Chat_View, Message _message){
		this.parentView = others_Chat_View;
		this.msg = _message;
		// Earlier children are removed before inflating, so a reused view never stacks two
		// layouts, and the findViewById calls below find the fresh one.
		removeAllViews();
		View v=LayoutInflater.from(_context).inflate(R.layout.orther_neworder_view, null);
				addView(v, 0);
		LinearLayout order_liner=(LinearLayout)findViewById(R.id.order_liner);
		order_liner.setOnClickListener(this);
		titleName=(TextView)findViewById(R.id.type_title_name);
		titleContent=(TextView)findViewById(R.id.order_title_name);
		titleOrderId=(TextView)findViewById(R.id.order_number_txt);
		orderImg=(SoleImageView)findViewById(R.id.order_img);
		type_transport=(TextView)findViewById(R.id.type_transport_name);
		// Empty content, or content that fails to parse, leaves the freshly inflated layout with
		// its default texts.
		if (StringUtils.isNotEmpty(msg.content)) {
			JSONObject ob = null;
			try {
				ob = new JSONObject(msg.content);
			} catch (Exception e) {
				return;
			}
			// fileType must be non-null from here on. Each test below is a separate if, but
			// fileType holds one value, so at most one block fills the card.
			if (msg.fileType.equals("22")) {
				titleContent.setText(ob.optString("ProductName"));
				String orderNumber=ob.optString("OrderID");
				// optString gives "" for a missing key, so a missing OrderID shows "运单号: 暂无".
				titleOrderId.setText("运单号: "+ (StringUtils.isNotEmpty(orderNumber)?orderNumber:"暂无"));
				titleName.setText("订单已发货");
				type_transport.setText(" ("+ob.optString("logisticsCompanyZh")+")");
				orderImg.setProductCategoryImageUrl(ob.optString("ProductImage"));
			}
			if (msg.fileType.equals("23")) {
				titleContent.setText(ob.optString("ProductName"));
				titleOrderId.setVisibility(View.GONE);
				type_transport.setVisibility(View.GONE);
				// Only "1" gives the agreed text. Any other value, including a missing key, shows
				// the refusal text.
				if(ob.optString("Agreen").equals("1")){
					titleName.setText("卖家同意您的退款申请");
				}else{
					titleName.setText("卖家拒绝您的退款申请");
				}
				orderImg.setProductCategoryImageUrl(ob.optString("ProductImage"));
			}
			if(msg.fileType.equals("28")){//有人报价你的采购信息
				String bigIndustryName=ob.optString("BigIndustryName");
				String minIndustryName=ob.optString("MinIndustryName");
				String smallName=ob.optString("SmallIndustryName");
				// SmallIndustryName is preferred; MinIndustryName is used when it is empty.
				String newIndustryName=StringUtils.isNotEmpty(smallName)?smallName:minIndustryName;
				String cgCount=ob.optString("CaiGouCount");
				// A count of "0" is shown as "不限". For example CaiGouCount "5" gives "name(数量: 5)"
				// in a grey span, while a missing key gives "" and shows an empty count.
				String newStrings=newIndustryName+"<font color=\"#969696\">(数量: "+(!"0".equals(cgCount)?ob.optString("CaiGouCount"):"不限")+")</font>";
				titleContent.setText(Html.fromHtml(newStrings));
				titleName.setText("有人给您报价,点击查看!");
				titleOrderId.setVisibility(View.VISIBLE);
				type_transport.setVisibility(View.GONE);
				// The orange span opened here is closed in both branches, so the unit falls inside
				// it; for example memo "12" with Unit "吨" reads "报价:￥12/吨".
				String  hou="报价:<font color=\"#f89636\">￥"+ob.optString("memo");
				String units=ob.optString("Unit");
				if(StringUtils.isNotEmpty(units)){
					hou+="/"+ob.optString("Unit")+"</font>";
				}else{
					hou+="</font>";
				}
				titleOrderId.setText(Html.fromHtml(hou));
				orderImg.setProductCategoryImageUrl(ob.optString("ImgUrl"));
			}
			
			if(msg.fileType.equals("27")){//收到一条采购新信息
				String bigIndustryName=ob.optString("BigIndustryName");
				String minIndustryName=ob.optString("MinIndustryName");
				String smallName=ob.optString("SmallIndustryName");
				String dataVal=ob.optString("DataVal");
				String CaiGouID=ob.optString("WoYaoCaiGouID");
				String cgCount=ob.optString("CaiGouCount");
				String ImgUrl=ob.optString("ImgUrl");
				String newIndustryName=StringUtils.isNotEmpty(smallName)?smallName:minIndustryName;	
				// Same count rule as type 28, with the condition written the other way round.
				String newStrings=newIndustryName+"<font color=\"#969696\">(数量: "+("0".equals(cgCount)?"不限":cgCount)+")</font>";
				titleContent.setText(Html.fromHtml(newStrings));
				titleName.setText("您收到了一条采购信息,点击报价!");
				titleOrderId.setVisibility(View.VISIBLE);
				type_transport.setVisibility(View.GONE);
				titleOrderId.setText(dataVal);
				orderImg.setProductCategoryImageUrl(ob.optString("ImgUrl"));
			}
			if(msg.fileType.equals("32")||msg.fileType.equals("33")||msg.fileType.equals("34")||msg.fileType.equals("35")||msg.fileType.equals("36")){
				titleContent.setText(ob.optString("ProductName"));
				String PurchaseId = ob.optString("PurchaseId");//询价ID
				// Kept for onClick, which passes it as inquiryId for types 32 and 33.
				shangqingID = PurchaseId;
				titleOrderId.setVisibility(View.VISIBLE);
				type_transport.setVisibility(View.GONE);
				orderImg.setProductCategoryImageUrl(ob.optString("ProductImage"));
				if(msg.fileType.equals("32")){
					titleName.setText("有人询价您的产品，点击报价");
				}else if(msg.fileType.equals("33")){
					titleName.setText("您收到一条报价信息，点击查看");
					// Price and Unit are always joined with "/", so an empty Unit gives for
					// example "报价:￥8/".
					titleOrderId.setText(Html.fromHtml("<font color=\"#f89636\">报价:￥"+ob.optString("Price")+"/"+ob.optString("Unit")+"</font>"));
				}else if(msg.fileType.equals("34")){
					titleName.setText("采购商已付款，点击查看");
					titleOrderId.setText(Html.fromHtml("<font color=\"#f89636\">交易总价:￥"+ob.optString("TotalPrice")+"</font>"));
				}else if(msg.fileType.equals("35")){
					titleName.setText("供应商已发货，点击查看");
				}else if(msg.fileType.equals("36")){
					titleName.setText("采购商已确认收货，点击查看");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		
		Intent	intent = null;
		com.alibaba.fastjson.JSONObject  ob = null;
		
		// Only a tap on the card container is handled.
		if(v.getId() == R.id.order_liner){
			if(msg != null){
				try {
					ob=JSON.parseObject(msg.content);
				} catch (Exception e) {
					return;
				}
			}
			// Types 22, 23, 27 and 28 need ids from the parsed JSON, so they stop here when there
			// is no object. Types 32 to 36 do not read ob.
			if(ob == null && (msg.fileType.equals("22")||msg.fileType.equals("23")||msg.fileType.equals("27")||msg.fileType.equals("28"))){
				return;
			}
			if(msg.fileType.equals("22")||msg.fileType.equals("23")){//订单详情
				intent = new Intent(_context, ShowNetPagesActivity.class);
				String url;
				// The URL is orderDetailUrl followed directly by OrderID, then
				// "&MyUserCustomerId=" and the current user's id.
				url = ApiUrls.orderDetailUrl+ob.getString("OrderID")+"&MyUserCustomerId="+CurrentUser.getInstance().userCustomerId;
				intent.putExtra("url", url);
			}else if(msg.fileType.equals("28")){//采购详情
				intent = new Intent(_context, PurchaseDetailsActivity.class);
				String url = ob.getString("WoYaoCaiGouID");
				intent.putExtra("WOYAOCAIGOUID", url);
			}else if(msg.fileType.equals("27")){//采购详情
				intent = new Intent(_context, PurchaseDetailsActivity.class);
				String url = ob.getString("WoYaoCaiGouID");
				intent.putExtra("WOYAOCAIGOUID", url);
			}else if(msg.fileType.equals("32")){
				intent = new Intent(_context, InquiryProcessingAcitivity.class);
				intent.putExtra("inquiryId", shangqingID);
			}else if(msg.fileType.equals("33")){
				// The flag is set on the application before startActivity, so it is already set
				// when the offer screen starts.
				MChatApplication.getInstance().isFromChat = true;//标识是从聊天界面进入报价界面
				intent = new Intent(_context, InquiryOfferDetialActivity.class);
				intent.putExtra("inquiryId", shangqingID);
			}else if(msg.fileType.equals("34")){
				// Types 34 and 36 use the same inquiryInfoH5Url and differ only in state (2 and
				// 4); type 35 uses inquiryDeliveryH5Url with state 3.
				String url = ApiUrls.inquiryInfoH5Url + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&state=2";
				intent = new Intent(_context, ChamberAlertH5Activity.class);
				intent.putExtra("url", url);
			}else if(msg.fileType.equals("35")){
				String url = ApiUrls.inquiryDeliveryH5Url + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&state=3";
				intent = new Intent(_context, ChamberAlertH5Activity.class);
				intent.putExtra("url", url);
			}else if(msg.fileType.equals("36")){
				String url = ApiUrls.inquiryInfoH5Url + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&state=4";
				intent = new Intent(_context, ChamberAlertH5Activity.class);
				intent.putExtra("url", url);
			}else{
				//不处理
				return;
			}
			_context.startActivity(intent);
		}
	}
}
