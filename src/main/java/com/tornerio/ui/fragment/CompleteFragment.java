/*
 * Shows the current user's completed orders (status 3) in a pull-down list and can open a share
 * dialog. requestOrders builds a paged order-list URL from pageNumber and passes the reply to
 * OrderListCallback. onMore moves to the next page only when moreOrderList holds at least 10
 * entries. onResume reloads from page 1 once the static needReload flag has been set to 0, and
 * setUserVisibleHint reloads page 1 while orderList is still empty. share fills a OnekeyShare from
 * the user's spare fields and stored coordinates.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends OrderFragment implements PullDownView.PullDownListener {

    public CompleteFragment() {
        // Required empty public constructor
    }

    /**
     * 需要刷新页面的标识，为0时重新加载
     */
    public static int needReload = 1;
    ListView listView;
    OrderListAdapter adapter;
    PullDownView pullDownView;
    List<OrderListResphone.TypesBean.OrderListBean> orderList;
    List<OrderListResphone.TypesBean.OrderListBean> moreOrderList;
    Activity activity;
    CircleLoadingDialog loadingDialog;

    /**
     * One-based page number sent as the Page query parameter; it is reset to 1 whenever loading
     * restarts from the top.
     */
    int pageNumber = 1;
    LinearLayout emptyLayout;
    private TextView emptyTextView;

    /**
     * Handler bound to this fragment so it can update the fragment's state from messages.
     */
    public Handler handler = new CompleteFragmentHandler(this);

    /**
     * silent and platform are passed through to OnekeyShare; a null platform leaves the platform
     * choice to the user in the share menu.
     */
    final void share(boolean silent, String platform, boolean isDialog){

        OnekeyShare oks = new OnekeyShare();

        // The title is the share text, then spareA, then a trailing space; spareB is used as both
        // the title link and the page URL, and spareC as the image URL.
        String title = getString(R.string.wshop_share_text) + CurrentUser.getInstance().spareA + " ";
        String url = CurrentUser.getInstance().spareB;
        String img = CurrentUser.getInstance().spareC;
        String address = "";

        // QQ and Weibo are hidden from the share menu when their apps are not installed.
        if (CommonUtils.isQqNotInstalled(getActivity())) {
            oks.addHiddenPlatform(QQ.NAME);
        }

        if (CommonUtils.isWeiboNotInstalled(getActivity())) {
            oks.addHiddenPlatform(SinaWeibo.NAME);
        }

        // address是接收人地址，仅在信息和邮件使用
        oks.setAddress(address);
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(title+url);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(img);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(getString(R.string.share));
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://www.shop.example");

        // 指定分享平台，和slience一起使用可以直接分享到指定的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setVenueName(getResources().getString(R.string.app_name));

        // Latitude and longitude are set only for non-empty strings; Float.parseFloat still throws
        // NumberFormatException if the stored text is not a number.
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0){
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0){
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }

        // 是否直接分享
        oks.setSilent(silent);

        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();

        // 启动分享GUI
        oks.show(getActivity());
    }


    /**
     * Every request asks for status 3 only, page pageNumber.
     */
    private void requestOrders() {
        String url = ApiUrls.orderListUrl + "&uid=" + CurrentUser.getInstance().userCustomerId + "&status=3&Page=" + pageNumber;
        // The reply arrives later through OrderListCallback, which is given this fragment.
        HttpRequestManager.getInstance().getText(url, new OrderListCallback(this));
    }

    /**
     * Re-enables pulling and hides the header, ending any refresh or load-more indicator; the
     * footer stays as the page's size left it.
     */
    final void resetPullDown() {
        pullDownView.setLoadState(true, 1);
        pullDownView.notifyRefreshFinish();
        pullDownView.unlockScroll();
        pullDownView.notifyLoadFinish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Taps on order rows are handled by OrderItemClickListener, which is given this fragment.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity as a context for the layout manager and other code that needs
        // one.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog and both lists are created here, before any request can fill them.
        loadingDialog = new CircleLoadingDialog(getActivity());
        orderList = new ArrayList<>();
        moreOrderList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.complete_order_layout, container, false);
        pullDownView = (PullDownView) view.findViewById(R.id.order_ok_Recyclerlist);
        // The fragment acts as the pull-down listener, so onMore and onRefresh are called from
        // pullDownView.
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);

        emptyLayout = (LinearLayout) view.findViewById(R.id.no_orderlist_layout);
        emptyTextView = (TextView) view.findViewById(R.id.no_orderlist_top);
        // The empty view starts hidden, and tapping it runs QueryClickListener with this fragment.
        emptyTextView.setText("你还没有已完成的订单");
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(new QueryClickListener(this));
        Logger.info("msg", ">>>>>>>>>>>>>>>>>=CompleonCreateView==");

        return view;
    }

    @Override
    public void onMore() {
        // A null list or one with fewer than 10 entries ends the load-more indicator. For example,
        // 7 entries stop paging, while 10 entries raise pageNumber from 1 to 2 and request that
        // page.
        if (null == moreOrderList || (moreOrderList.size() == 0) || (moreOrderList.size() < 10)) {
            // 无更多的订单时关闭等待
            pullDownView.notifyLoadFinish();
            return;
        }
        // 有更多订单时，请求下一页
        pageNumber++;
        requestOrders();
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
        // Setting the flag back to 1 means each external request to reload causes exactly one
        // reload, starting at page 1, with the loading dialog shown.
        if(needReload == 0){
            needReload = 1;
            pageNumber = 1; // 返回前台时从第一页重新加载
            requestOrders();
            loadingDialog.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, an empty orderList starts a fresh load from page 1. Otherwise the
        // existing adapter just redraws its data.
        if (isVisibleToUser) {
            emptyLayout.setVisibility(View.GONE);
            if(orderList!=null&&orderList.size()==0){
                pageNumber = 1;
                requestOrders();
                emptyLayout.setVisibility(View.GONE);
            }else {
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
