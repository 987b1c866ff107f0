/*
 * Runs the user's shop dashboard. It takes over the host activity's title bar, loads the shop
 * summary on every resume, and routes taps on the menu entries to other screens or to sharing,
 * WeChat binding and unbinding. Shop data arrives asynchronously through WShopManageCallback into
 * package-visible fields such as shopResponse and wechatBound, which the click handlers then read,
 * so taps before the first load fall back to empty values or a reload. A broadcast receiver is
 * registered when the view is created and unregistered in onDestroy, so senders of the refresh
 * action can reach the fragment.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.bean.response.WShopResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.OrderManagementActivity;
import com.tornerio.ui.ProductCategoryActivity;
import com.tornerio.ui.ProductManagerActivity;
import com.tornerio.ui.ShopManagementActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.WShopPromptActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 我的微店【店铺管理】
 */
public class WshopingManageFragment extends Fragment implements View.OnClickListener {


    private TextView titleView;
    TextView totalMoneyView;
    TextView todayCustomerView;
    TextView weekOrderView;
    TextView weekSaleView;
    TextView productNumView;
    private RelativeLayout addProductLayout;

    private LinearLayout productManageLayout;
    private LinearLayout orderManageLayout;
    private LinearLayout shopManageLayout;
    private LinearLayout shopPreviewLayout;   // 店铺预览

    CircleLoadingDialog loadingDialog;

    private ImageView rightImageView;

    /**
     * Stays null until something assigns it; every read below checks types and manager along the
     * chain before use.
     */
    WShopResponse shopResponse;
    SoleImageView logoImageView;
    TextView shopNameView;
    int mode=0;
    TextView bindingTypeView;
    TextView bindingNameView;
    TextView cancelBindingView;
    /**
     * Defaults to false, so the binding entry opens the prompt screen until this is set to true.
     */
    boolean wechatBound;    // 是否绑定了微信


    /**
     * Holds this fragment so a refresh broadcast can reach it; it is registered in onViewCreated
     * for the refresh-product action.
     */
    private BroadcastReceiver refreshReceiver=new ProductRefreshReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wshoping_manage,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取组件
        initViews(view);

        //注册刷新广播
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("receiver_refresh_product_manage_data");
        getActivity().registerReceiver(refreshReceiver,intentFilter);


    }

    private void initViews(View view) {
        // The title text and the right-hand icon are looked up in the host activity, so the host
        // layout must contain title_mid_tv and title_right_iv; a missing id yields null, and the
        // setText below then throws.
        titleView= (TextView) getActivity().findViewById(R.id.title_mid_tv);
        totalMoneyView= (TextView) view.findViewById(R.id.tv_total_money);
        todayCustomerView= (TextView) view.findViewById(R.id.tv_today_customer);
        weekOrderView= (TextView) view.findViewById(R.id.tv_seven_order);
        weekSaleView= (TextView) view.findViewById(R.id.tv_seven_sale);
        productNumView= (TextView) view.findViewById(R.id.tv_product_num);
        addProductLayout= (RelativeLayout) view.findViewById(R.id.rl_add_product);
        bindingNameView= (TextView) view.findViewById(R.id.bingding_name_tv);
        cancelBindingView= (TextView) view.findViewById(R.id.cancel_binding_tv);
        // The add-product entry is hidden and gets no click listener here.
        addProductLayout.setVisibility(View.GONE);

        productManageLayout= (LinearLayout) view.findViewById(R.id.ll_product_manage);
        orderManageLayout= (LinearLayout) view.findViewById(R.id.ll_order_manage);
        shopManageLayout= (LinearLayout) view.findViewById(R.id.ll_shop_manage);
        shopPreviewLayout= (LinearLayout) view.findViewById(R.id.ll_shop_preview);
        rightImageView=(ImageView) getActivity().findViewById(R.id.title_right_iv);
        logoImageView=(SoleImageView)view.findViewById(R.id.iv_wshop_logo);
        shopNameView=(TextView)view.findViewById(R.id.tv_wshop_name);

        bindingTypeView=(TextView)view.findViewById(R.id.bingding_type_tv);

        titleView.setText(R.string.my_wshop);
        rightImageView.setImageResource(R.drawable.wshop_share);
        rightImageView.setVisibility(View.VISIBLE);

        rightImageView.setOnClickListener(this);    // 右上角：微店分享
        productManageLayout.setOnClickListener(this); // 商品管理
        orderManageLayout.setOnClickListener(this);
        shopManageLayout.setOnClickListener(this);
        shopPreviewLayout.setOnClickListener(this);
        bindingTypeView.setOnClickListener(this);

        cancelBindingView.setOnClickListener(this);

        // A single dialog instance is kept; onBindingTypeClick dismisses it before opening the
        // prompt screen.
        loadingDialog=new CircleLoadingDialog(getActivity());
    }

    /**
     * 分享
     */
    private void showShareDialog(boolean silent, String platform, boolean foreDirect) {
        // Builds and shows the share panel. The title is the share text followed by the store name
        // and a space. The URL, text and image stay empty strings when the shop data has not
        // loaded. silent and a non-null platform are passed to OnekeyShare; onClick passes false
        // and null, which leaves the choice of platform to the user.
        final OnekeyShare oks = new OnekeyShare();
        String text = getString(R.string.wshop_share_text);
        String storeUrl="";
        String storeLogo="";

        if(shopResponse != null && shopResponse.getTypes() != null && shopResponse.getTypes().getManager() != null){
            text+=shopResponse.getTypes().getManager().getStoreName()+" ";
            storeUrl=shopResponse.getTypes().getManager().getStoreUrl();
            storeLogo=shopResponse.getTypes().getManager().getStoreLogo();
        }


        oks.setAddress("");
        oks.setTitle(text);
        oks.setTitleUrl(storeUrl);
        oks.setText(storeUrl);
        oks.setImageUrl(storeLogo);
        oks.setUrl(storeUrl);

        // QQ and Weibo are hidden from the panel when their apps are not installed.
        if (CommonUtils.isQqNotInstalled(getActivity())) {
            oks.addHiddenPlatform(QQ.NAME);

        }
        if (CommonUtils.isWeiboNotInstalled(getActivity())) {
            oks.addHiddenPlatform(SinaWeibo.NAME);
        }

        oks.setComment(getActivity().getString(R.string.share));
        oks.setSite(getActivity().getString(R.string.app_name));
        oks.setSiteUrl("http://www.company.example");

        oks.setVenueName(getResources().getString(R.string.app_name));
        // Coordinates are attached only when CurrentUser holds non-empty strings; Float.parseFloat
        // throws NumberFormatException for text that is not a number.
        if (TextUtils.isEmpty(CurrentUser.getInstance().latitudeStr)) {
            // do nothing
        } else {
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if (TextUtils.isEmpty(CurrentUser.getInstance().longitudeStr)) {
            // do nothing
        } else {
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }

        oks.setSilent(silent);
        if (platform != null) {
            oks.setPlatform(platform);

        }
        // Dialog mode shows the panel as a dialog, and disabling SSO makes authorization go
        // through the web flow rather than the installed client.
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();

        oks.show(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs the activity, so it is skipped when the fragment is no longer
        // attached.
        if(getActivity()!=null){
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the dashboard after the user returns from any of the
        // screens opened below.
        loadShopInfo();
    }

    private void loadShopInfo() {
        // The user id, key and industry id are concatenated as-is into the query string.
        String url= ApiUrls.storeManagerUrl
                +"UserCustomerId="+ CurrentUser.getInstance().userCustomerId
                +"&UserKey="+ MChatApplication.getInstance().UserKey
                +"&BigIndustryId="+CurrentUser.getInstance().bigIndustryId;

        HttpRequestManager.getInstance().getText(url,new WShopManageCallback(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the clicked view's id, matching the views that were given this listener in
        // initViews.
        switch (v.getId()){
            case R.id.title_right_iv:   // 右上角：微店分享
                showShareDialog(false,null,false);
                break;
            case R.id.ll_product_manage: // 商品管理
                intent=new Intent();
                intent.setClass(getActivity(), ProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shop_manage:   // 店铺管理
                Intent girlIntent=new Intent();
                girlIntent.setClass(getActivity(), ShopManagementActivity.class);
                // The store editor opens only when the manager data has loaded; otherwise a
                // waiting toast is shown and the shop info is fetched again, so a later tap can
                // succeed.
                if(shopResponse != null && shopResponse.getTypes() != null && shopResponse.getTypes().getManager() != null) {
                    girlIntent.putExtra("storeName", shopResponse.getTypes().getManager().getStoreName());
                    girlIntent.putExtra("storeIcon", shopResponse.getTypes().getManager().getStoreLogo());
                    girlIntent.putExtra("storeCompanyDesc", shopResponse.getTypes().getManager().getCompanyDesc());
                    girlIntent.putExtra("storeUrl", shopResponse.getTypes().getManager().getStoreUrl());
                    girlIntent.putExtra("storePrevUrl", shopResponse.getTypes().getManager().getStorePrevUrl());
                    // templateID is appended to an empty string, so it is sent as text whatever
                    // its type.
                    girlIntent.putExtra("templateID", shopResponse.getTypes().getManager().getTemplateID()+"");
                    girlIntent.putExtra("authInfo", shopResponse.getTypes().getManager().getAuthInfo());
                    // onActivityResult matches request code 131 to apply name and logo changes.
                    startActivityForResult(girlIntent,131);
                }else{
                    Toast.makeText(getActivity(),"网络加载中...请稍候",Toast.LENGTH_SHORT).show();
                    loadShopInfo();
                }

                break;
            case R.id.ll_shop_preview:  // 店铺预览
                Intent previewIntent=new Intent(getActivity(), ShowNetPagesActivity.class);
                previewIntent.putExtra("url",ApiUrls.weixinStoreIndexUrl +"UserCustomerId="+CurrentUser.getInstance().userCustomerId);
                previewIntent.putExtra("title","店铺预览");

                getActivity().startActivity(previewIntent);
                break;
            case R.id.ll_order_manage:  // 订单管理
                intent=new Intent();
                intent.setClass(getActivity(), OrderManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.bingding_type_tv: // 绑定微信
                // wechatBound decides between showing the QR code and opening the binding prompt.
                onBindingTypeClick(wechatBound);
                break;
            case R.id.rl_add_product:
                intent=new Intent(getActivity(), ProductCategoryActivity.class);
                startActivity(intent);
                break;
            case R.id.cancel_binding_tv:    // 解绑
                unbindWechat();
                break;
        }
    }

    private void unbindWechat() {
        // The URL is built before the dialog opens and is handed to WshopUnbindDialogListener
        // together with the dialog, so the listener has both when it acts on the user's choice.
        String url= ApiUrls.weixinUnsetBindUrl +CurrentUser.getInstance().userCustomerId;

        InputDialog dialog=new InputDialog(getContext());
        dialog.setTitle("提示");
        dialog.setPromptText("确定要解除微信绑定?");
        dialog.setButtonTexts("取消","确定");
        dialog.show();

        dialog.setListener(new WshopUnbindDialogListener(this,dialog,url));
    }

    private void onBindingTypeClick(boolean isBinding) {
        Intent intent=new Intent();
        if(isBinding){  // 已绑定，加载二维码
            loadQrCode();
        }else{
            // The prompt activity is started only while the host activity exists and is not
            // finishing.
            if(getActivity()!=null && !getActivity().isFinishing()){
                loadingDialog.dismiss();
                intent.setClass(getActivity(), WShopPromptActivity.class);
                getActivity().startActivity(intent);
            }
        }

    }

    private void loadQrCode() {
        String url= ApiUrls.weixinWebUrlJumpUrl + CurrentUser.getInstance().userCustomerId;
        Logger.log("sampledev","ErCode url:"+url);
        HttpRequestManager.getInstance().getText(url, new MicroStationCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Changes are applied only for request 131 with result code 64 and non-null data.
        if (requestCode == 131 && resultCode == 64) {
            if (data != null) {
                if (data.getBooleanExtra("isNameChange",false)) {
                    // The new name is read from CurrentUser.spareA, not from the intent; the flag
                    // only signals that the name changed.
                    shopNameView.setText(CurrentUser.getInstance().spareA);
                }
                // The logo is replaced only when the returned storeLogo extra is non-empty, so an
                // empty string leaves the current image in place.
                if (!TextUtils.isEmpty(data.getStringExtra("storeLogo"))) {
                    logoImageView.setImageUrl(data.getStringExtra("storeLogo"));
                }
            }
        }
    }
}
