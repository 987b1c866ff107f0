/*
 * Shows the current user's orders fetched with status "8_9" in a pull-down list, inside a page of
 * the order screen. Unlike the all-orders page, building the view does not load data. Loading
 * starts when the page becomes visible with the static inboundOrders list empty, when onResume
 * finds the static inboundState equal to 3, or when refreshOrders is called. Each of these resets
 * pageIndex to 1 and calls requestInboundOrders, whose response goes to InboundRefreshCallback.
 * onCreate must run before the list and wait dialog exist; both visibility and resume reloads
 * depend on it.
 */
package com.tornerio.ui;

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

import java.util.ArrayList;
import java.util.List;

public class OrderManagementInboundFragment extends OrderFragment implements PullDownView.PullDownListener{
    TextView titleView;
    TextView emptyTextView;
    LinearLayout emptyLayout;
    OrderDeleteDialog loadingDialog;
    PullDownView pullDownView;
    OrderListAdapter listAdapter;
    ListView listView ;
    protected boolean created = false;
    CircleLoadingDialog waitDialog;
    int lastRequest;
    /**
     * Static, shared by all instances. onCreate sets it to 1, and onResume reloads only when it is
     * 3.
     */
    public static int inboundState = 1;
    String currentUrl;
    private int pageIndex = 1;
    int lastPosition = -100;
    /**
     * Per-instance list, allocated in onCreate. The visibility check looks at the static
     * inboundOrders instead.
     */
    private List<OrderListResphone.TypesBean.OrderListBean> orders;
    
    public Handler handler = new OrderInboundMessageHandler(this);

    /**
     * Builds a one-key share from CurrentUser's spareA, spareB and spareC, the same way as the
     * all-orders page. QQ and Weibo are hidden when not installed. Coordinates are parsed only
     * from non-empty strings, and Float.parseFloat throws on non-numeric ones.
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
    
    /**
     * Static, so it is shared across instances. onCreate replaces it with a new empty list, which
     * makes the next visible hint trigger a load.
     */
    static List<OrderListResphone.TypesBean.OrderListBean> inboundOrders;

    public static OrderManagementInboundFragment newInstance() {
        return new OrderManagementInboundFragment();
    }






    /**
     * The response goes to OrderInboundConfirmCallback along with this fragment.
     */
    void requestOrders(String url){

        HttpRequestManager.getInstance().getText(url, new OrderInboundConfirmCallback(this));
    }

    /**
     * Returns the pull-down view to idle: it enables loading, unlocks scrolling, shows the footer,
     * then ends the loading indicator.
     */
    void resetPullDown(){
        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();
    }

    public void setTitleView(TextView titleView){
        this.titleView = titleView;
    }

    /**
     * Hides the empty layout first, so an old "no orders" view is not left over while the first
     * page reloads. The request is always the same status "8_9" URL built in requestInboundOrders.
     */
    public void refreshOrders(String keyword, String filter){
        if (emptyLayout != null){
            emptyLayout.setVisibility(View.GONE);
        }
        pageIndex = 1;
        requestInboundOrders();
    }




    private void requestInboundOrders(){
        // The status value is the literal "8_9". For example, with userCustomerId 42 the URL ends
        // in "&uid=42&status=8_9".
        String url = ApiUrls.orderListUrl+"&uid="+CurrentUser.getInstance().userCustomerId+"&status="+"8_9";
        HttpRequestManager.getInstance().getText(url, new InboundRefreshCallback(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached after onCreateView, when listView has been set.
        listView.setOnItemClickListener(new OrderManagementItemClickListener(this));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        created = true;
        // The wait dialog is created here, in onCreate, rather than in onCreateView as on the
        // all-orders page.
        waitDialog = new CircleLoadingDialog(getActivity());
        pageIndex = 1;
        inboundState = 1;
        inboundOrders = new ArrayList<>();
        orders = new ArrayList<>();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.order_management_main_all,container,false);
        emptyTextView = (TextView) view.findViewById(R.id.no_orderlist_top);
        emptyTextView.setText("没有退款中的订单");
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_management_main_all_null_layout);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(new OrderInboundClickListener(this));
        pullDownView = (PullDownView) view.findViewById(R.id.order_management_main_all_pulldownview);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setFooterDividersEnabled(false);
        emptyTextView.setVisibility(View.GONE);
        // No request is made here; the first load comes from setUserVisibleHint or onResume.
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
    public void onResume(){
        super.onResume();
        Logger.log("msg", ">>>>>>>>>>>>>>>>====inboundOnresume=");
        // Reloads from the first page only when the shared inboundState has been set to 3.
        if(inboundState == 3){
            pageIndex = 1;
            requestInboundOrders();
        }
    }
    @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
				
			// The static inboundOrders decides whether to reload. Before onCreate it may still be
			// null, and then only the adapter refresh path is tried.
			if(inboundOrders!=null&&inboundOrders.size()==0){
				pageIndex = 1;
				requestInboundOrders();
				// waitDialog exists only after onCreate; if the hint arrives before that,
				// the dialog is not shown.
				if (waitDialog != null) {
					waitDialog.show();
				}
			}else{				
				if (listAdapter != null){
					listAdapter.notifyDataSetChanged();
				}
			}
			
			
		}
		
	}
}
