/*
 * Shows the current user's orders fetched with status=2 in a pull-down list, inside a page of the
 * order screen. onAttach stores the activity and application. onCreate allocates the order lists
 * and the WeChat API object. onCreateView builds the list views and sends the first request. The
 * request methods all go through HttpRequestManager.getText, each with its own callback that
 * receives this fragment. Results from the refund-reason and pay-mode screens come back through
 * onActivityResult. The list reloads on resume when the shared static orderStatus is 2, and on
 * becoming visible when no orders are held.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.OrderDeleteDialog;
import com.tornerio.ui.fragment.OrderFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderManagementAllFragment extends OrderFragment implements PullDownView.PullDownListener{
    TextView titleTextView;
    TextView emptyTextView;
    LinearLayout emptyLayout;
    OrderListAdapter listAdapter;
    ListView listView ;
    OrderDeleteDialog loadingDialog;
    PullDownView pullDownView;
    /**
     * orders holds the rows of the list; setUserVisibleHint treats an empty list as "not loaded
     * yet" and requests again.
     */
    List<OrderListResphone.TypesBean.OrderListBean> orders;
    private List<OrderListResphone.TypesBean.OrderListBean> pendingOrders;
    Activity activity;
    protected boolean created = false;
    private int pageIndex = 1;
    private MChatApplication chatApplication;
    CircleLoadingDialog waitDialog;

    private int lastRequest = -100;
    /**
     * Static, so every instance and any other class see one value. onCreate sets it to 1, and
     * onResume reloads only when it has become 2.
     */
    public static int orderStatus = 1;
    int payMode;
    IWXAPI wxApi;
    String payParam;
    int lastPosition = -100;
    int lastStatus = -100;
    /**
     * Holds the selected order's OrderUserCustomerId and OrderId. It starts null and must be
     * filled before a refund result (3333) arrives, or the get calls throw NullPointerException.
     */
    Map<String,String> extraParams = null;
    String currentUrl;
    String payUrl="";
    
    public Handler handler = new OrderMessageHandler(this);

    /**
     * Builds a one-key share from CurrentUser's spareA, spareB and spareC: the text is the share
     * string plus spareA, and the link and image are spareB and spareC. QQ and Weibo are hidden
     * from the platform list when CommonUtils reports them not installed. Latitude and longitude
     * are set only from non-empty strings, and Float.parseFloat throws if those strings are not
     * numbers. If platform is null, no single platform is set, so the dialog offers the choice.
     */
    final void showShareDialog(boolean silent, String platform,
                               boolean showClassic) {
        OnekeyShare oks = new OnekeyShare();
        String shareText = getString(R.string.wshop_share_text) + CurrentUser.getInstance().spareA + " ";
        String shareUrl = CurrentUser.getInstance().spareB;
        String imgUrl = CurrentUser.getInstance().spareC;
        
        oks.setAddress("");
        oks.setTitle(shareText);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText + shareUrl);
        oks.setImageUrl(imgUrl);
        oks.setUrl(shareUrl);
        oks.setComment(this.getActivity().getString(R.string.share));
        oks.setSite(this.getActivity().getString(R.string.app_name));
        String siteURL = "http://www.tradeportal.example";
        oks.setSiteUrl(siteURL);
        oks.setVenueName(this.getResources().getString(R.string.app_name));
        

		if (CommonUtils.isQqNotInstalled(this.getActivity())) {
			oks.addHiddenPlatform(QQ.NAME);
		}
		if(CommonUtils.isWeiboNotInstalled(this.getActivity())){
			oks.addHiddenPlatform(SinaWeibo.NAME);
		}

        if(CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0){
        	oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if(CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0){
        	oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }
              
        oks.setSilent(silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.setDialogMode();
        
        oks.disableSSOWhenAuthorize();

        oks.show(this.getActivity());
    }
    
  	
    
    public void onResultReceived(String result){
    	
    }

    public static OrderManagementAllFragment newInstance() {
        return new OrderManagementAllFragment();
    }

    /**
     * Each request method differs only in its callback; the response goes to that callback along
     * with this fragment.
     */
    void requestOrderList(String url){
        HttpRequestManager.getInstance().getText(url, new OrderManagementDeleteCallback(this));
    }
    

    private void reservedHook(){

    }

    void requestOrderDetail(String url){
        HttpRequestManager.getInstance().getText(url, new OrderManagementAllCallback(this));
    }

    /**
     * Always asks for the first result set with status=2 for the current user. For example, with
     * userCustomerId 42 the URL ends in "&uid=42&status=2". pageIndex is not part of the URL.
     */
    private void requestAllOrders(){
        String url = ApiUrls.orderListUrl+"&uid="+CurrentUser.getInstance().userCustomerId+"&status=2";
        HttpRequestManager.getInstance().getText(url, new OrderListCallback(this));
    }


    void requestCancelOrder(String url){
        HttpRequestManager.getInstance().getText(url, new OrderAllCallback(this));
    }

    /**
     * Returns the pull-down view to its idle state after a load: it enables loading, unlocks
     * scrolling, shows the footer, then ends the loading indicator.
     */
    void resetPullDown(){
        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();
    }

    public void setTitleView(TextView titleView){
        titleTextView = titleView;
    }

	private void requestRefund(String url) {
		
		// The URL is also given to CancelOrderCallback along with the fragment.
		HttpRequestManager.getInstance().getText(url, new CancelOrderCallback(this,url));
	}
    

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // The item listener is attached here, after onCreateView has set listView.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        
        
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// 3333 returns a refund reason, 6666 returns the chosen pay mode
		if(resultCode==3333){
			Bundle extras = data.getExtras();
			String refundText = extras.getString("refundText");
				// refundText is percent-encoded so spaces or & in the reason stay inside its
				// parameter.
				String url = ApiUrls.applyRefundUrl+
		                "UserCustomerId="+CurrentUser.getInstance().userCustomerId+"&"+
		                "saleUserId="+extraParams.get("OrderUserCustomerId")+"&"+
		                "OrderID="+extraParams.get("OrderId")+"&LiYou="+Uri.encode(refundText)+"&UserKey=" +MChatApplication.getInstance().UserKey;
		                ;
		        requestRefund(url);
		}else{
			if(resultCode==6666){
				// pay_mode must be present in the result, since equals is called on it. "1" passes
				// payParam on through onResultReceived; "2" shows the wait dialog and calls
				// reservedHook; other values do nothing.
				String pay_mode=data.getStringExtra("pay_mode");
				if(pay_mode.equals("1")){
					Logger.log("Milo", "调用支付宝支付=====");
					payUrl=payParam;
					onResultReceived(payUrl);
				}else if(pay_mode.equals("2")){
					waitDialog.show();
					reservedHook();
				}
				
			}
		}
		// The parent's handling runs after these result codes are processed, whatever the code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        // The application context is cast to MChatApplication, so this fragment only works inside
        // that application.
        chatApplication =(MChatApplication) activity.getApplicationContext();
         super.onAttach(activity);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        created = true;
        // onAttach has already set activity by now, so the WeChat API object is created with it.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        pageIndex = 1;
        orderStatus = 1;

        // New lists on every create, so a recreated fragment starts with no orders and reloads
        // when shown.
        orders = new ArrayList<>();
        pendingOrders = new ArrayList<>();

    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
         ;
        // waitDialog exists only from here on, so setUserVisibleHint shows it only after the view
        // has been built.
        waitDialog = new CircleLoadingDialog(activity);
        View view = inflater.inflate(R.layout.order_management_main_all,container,false);
        emptyTextView = (TextView) view.findViewById(R.id.no_orderlist_top);
        emptyTextView.setText("没有已发货的订单");
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_management_main_all_null_layout);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(new OrderManagementClickListener(this));
        pullDownView = (PullDownView) view.findViewById(R.id.order_management_main_all_pulldownview);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        emptyTextView.setVisibility(View.GONE);
        // Unlike the inbound fragment, this one requests its list as soon as its view is built.
        requestAllOrders();
        return view;
    }


    @Override
    public void onMore() {
        // Loading more only closes the footer's loading state; no further page is requested.
        pullDownView.notifyLoadFinish();
    }

    @Override
    public void onMoveDown() {
    	
    }

    @Override
    public void onMoveUp() {
      
    }

 

    @Override
    public void onRefresh() {
     
    }

    @Override
    public void onResume() {
       super.onResume();
        
       	Logger.log("msg", ">>>>>>>>>>>>>>>>====allOnresume=");
	      // Reloads from the first page only when another part of the app has set the shared
	      // orderStatus to 2.
	      if(orderStatus == 2){
	      	pageIndex=1;
	    	requestAllOrders();
	      }
    }
    
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.log("msg", ">>>>>>>>>>>>>>>>>>>>===setUserVisile_all");
		if (isVisibleToUser) {
			// Before onCreate, orders is null. The else branch then runs, and with no adapter
			// nothing happens. After onCreate, an empty list triggers a fresh request and the wait
			// dialog.
			if(orders!=null&&orders.size()==0){
				pageIndex = 1;
				requestAllOrders();
				waitDialog.show();
						
			}else{
				if (listAdapter != null){
					listAdapter.notifyDataSetChanged();
				}
			}
			

        }
	}

}
