/*
 * Shows a paged list of orders fetched with status 100 in a pull-down list view, and can open a
 * share panel for the current user's shop. loadOrders asks for page pageIndex and hands the reply
 * to ClosedOrderListCallback. onMore moves to the next page only when loadedOrders holds at least
 * ten entries. Becoming visible with an empty list, or a refreshState of 0 at resume, reloads from
 * page 1. orderList and loadedOrders are created in onCreate and shared with the callback, the
 * handler and the listeners, each of which is built with this fragment.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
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
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class EndingFragment extends OrderFragment implements PullDownView.PullDownListener{

    PullDownView pullDownView ;
    Activity activity;
    ListView listView;
    /**
     * The page number is 1-based and sent as Page; it is reset to 1 before each full reload and
     * increased by onMore.
     */
    int pageIndex = 1;

    List<OrderListResphone.TypesBean.OrderListBean> orderList;
    /**
     * Read by onMore: fewer than ten entries here means no further page is requested.
     */
    List<OrderListResphone.TypesBean.OrderListBean> loadedOrders;
    LinearLayout emptyLayout;
    private TextView noOrderTopText;
    CircleLoadingDialog loadingDialog;
    OrderListAdapter adapter;
/**
 * Static, so it is shared across instances. When it is 0, the next onResume reloads page 1 behind
 * the loading dialog and sets it back to 1, so one 0 causes one reload.
 */
public static int refreshState=1;
	//分享调用方法
	final void showShareDialog(boolean silent, String platform,boolean isSMS){
		OnekeyShare oks = new OnekeyShare();

		String url=CurrentUser.getInstance().spareB;
		String contentText = getString(R.string.wshop_share_text)+
				CurrentUser.getInstance().spareA+" ";
		// QQ and Weibo are hidden from the panel when the checks report them as not installed.
		if (CommonUtils.isQqNotInstalled(getActivity())) {
			oks.addHiddenPlatform(QQ.NAME);
		}
		if (CommonUtils.isWeiboNotInstalled(getActivity())) {
			oks.addHiddenPlatform(SinaWeibo.NAME);
		}

		oks.setAddress("");
		oks.setTitle(contentText);
		oks.setTitleUrl(url);
		oks.setText(contentText+url);
		oks.setImageUrl(CurrentUser.getInstance().spareC);
		oks.setUrl(url);
		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.app.example");
		oks.setVenueName(getResources().getString(R.string.app_name));
		// Coordinates are set only from non-empty stored strings; Float.parseFloat throws
		// NumberFormatException on text that is not a number.
		if(CurrentUser.getInstance().latitudeStr!=null&&CurrentUser.getInstance().latitudeStr.length()>0)
			oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
		if(CurrentUser.getInstance().longitudeStr!=null&&CurrentUser.getInstance().longitudeStr.length()>0)
			oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));

		oks.setSilent(silent);
		// A null platform leaves the choice to the user in the panel.
		if (platform != null) {
			oks.setPlatform(platform);
		}

		oks.setDialogMode();//面板分享模式

		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.show(getActivity());
	}

    private void loadOrders(){

        // Status 100 selects the orders shown here, page pageIndex; the user id comes from the
        // current user at call time.
        String url = ApiUrls.orderListUrl+"&uid="+
                CurrentUser.getInstance().userCustomerId+"&status=100&Page="+pageIndex;
        HttpRequestManager.getInstance().getText(url, new ClosedOrderListCallback(this));
    
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.ending_order_layout,container,false);
        pullDownView = (PullDownView) layout.findViewById(R.id.order_end_Recyclerlist);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        emptyLayout = (LinearLayout) layout.findViewById(R.id.no_orderlist_layout);
        noOrderTopText = (TextView) layout.findViewById(R.id.no_orderlist_top);
        noOrderTopText.setText("你还没有已关闭的订单");
        // The empty-state layout starts hidden after its text is set.
        emptyLayout.setVisibility(View.GONE);

        emptyLayout.setOnClickListener(new EndingClickListener(this));
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnItemClickListener(new EndingItemClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(emptyLayout!=null)
                emptyLayout.setVisibility(View.GONE);
            // orderList is null before onCreate runs, so that case takes the adapter branch, which
            // does nothing while adapter is null.
            if(orderList!=null&&orderList.size() == 0){
                pageIndex = 1;
                loadOrders();
                emptyLayout.setVisibility(View.GONE);
            }else{
                if(adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Messages posted here are handled by EndingHandler, which is built with this fragment.
     */
    public Handler handler = new EndingHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new CircleLoadingDialog(getActivity());
        orderList = new ArrayList<>();
        loadedOrders = new ArrayList<>();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(refreshState==0){
            pageIndex = 1;
            loadOrders();
            loadingDialog.show();
            refreshState=1;
        }

    }


    /**
     * The move and refresh pull callbacks are empty; only load-more acts.
     */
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
    public void onMore() {
        // If loadedOrders holds 10 entries, the next page is fetched. If it is null or holds 0 or
        // 9 entries, the footer is hidden and pageIndex stays the same.
        if(loadedOrders == null||
                loadedOrders.size() == 0
                ||loadedOrders.size()<10){
            pullDownView.hideFooter();
        }else{
            pageIndex++;
            loadOrders();
        }
    }

    /**
     * Resets the pull view after a load: it sets the load state, unlocks scrolling, shows the
     * footer and marks the load as finished.
     */
    final void refreshOrderList(){

        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();

    }
}
