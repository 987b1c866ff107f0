/*
 * Shows mobile shop templates in a two-column grid, loaded 50 per page, and sends a chosen
 * template to the server through setTemplate. onCreateView binds the views and builds the grid,
 * keeping the adapter across view re-creations. onViewCreated then loads page 1, and
 * ShopTemplateCallback fills templates and reports load completion back to the grid. A Handler
 * passed to newInstance is kept in a static field and told whenever the fragment's visibility to
 * the user changes.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.bean.MobileShopTemplateItemBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileShopTemplateSettingsFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener{
     SoleRecyclerView mobile_shop_templete_rv;
    private View rootView;
    /**
     * Kept across view re-creations; its data list is templates.
     */
    com.chad.library.adapter.base.BaseQuickAdapter adapter;

    /**
     * Static, so every instance shares the Handler from the most recent newInstance call;
     * setUserVisibleHint needs it to be set.
     */
    private static Handler handler;
    private View mView;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    public ViewStub custom_empty_layout;
    private boolean emptyNotInflated = true;
    int pageIndex = 1;
    /**
     * Filled by ShopTemplateCallback; the adapter is built over this same list.
     */
    List<MobileShopTemplateItemBean> templates = new ArrayList<>();
    /**
     * Created in initRecyclerView, so setTemplate may only run after the view exists.
     */
    CircleLoadingDialog loadingDialog;

    public static MobileShopTemplateSettingsFragment newInstance(Handler handler) {

        MobileShopTemplateSettingsFragment.handler = handler;
        return new MobileShopTemplateSettingsFragment();
    }
    /**
     * Shows the loading dialog and posts SkinID and SkinName; TemplateSetCallback receives the
     * fragment and the chosen SkinID.
     */
    final void setTemplate(int SkinID, String SkinName){
        loadingDialog.show();
        String url= ApiUrls.siteTemplate2MethodUrl+"SetMobileTemplate&"+ApiUrls.CommonQuery+"UserKey="+MChatApplication.getInstance().UserKey+"&UserCustomerId="+ CurrentUser.getInstance().userCustomerId;
        Log.i("Draco", "设置模板==========="+url);
        Map<String,String> params = new HashMap<>();
        params.put("SkinID", String.valueOf(SkinID));
        params.put("SkinName", SkinName);
        HttpRequestManager.getInstance().postWithContext(url,params, getActivity(), new TemplateSetCallback(this, SkinID));
    }
    private void loadTemplates() {
        // GET query with a page size of 50 and the current pageIndex.
        String url= ApiUrls.siteTemplateMethodUrl+"MobileTemplate&"+ApiUrls.CommonQuery+"UserKey="+MChatApplication.getInstance().UserKey+"&UserCustomerId="+CurrentUser.getInstance().userCustomerId+"&pageSize=50"+"&pageIndex="+pageIndex;
        Log.i("Draco", "调用接口========"+url);

        HttpRequestManager.getInstance().getText(url, new ShopTemplateCallback(this));
    }

    private void initRecyclerView(){
        // A kept adapter is reused on view re-creation and attached to the new grid.
        GridLayoutManager layoutmanger = new GridLayoutManager(getActivity(),2);
        mobile_shop_templete_rv.setLayoutManager(layoutmanger);
        if(adapter == null){
            adapter = createAdapter();
        }else{
            adapter.notifyDataSetChanged();
        }
        mobile_shop_templete_rv.setAdapter(adapter);
        // A new dialog is made on each view creation, tied to the current activity.
        loadingDialog = new CircleLoadingDialog(getActivity());
        mobile_shop_templete_rv.setOnAdapterLoadingListener(this);
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; ShopTemplateCallback steps it back if the request fails.
        pageIndex++;
        loadTemplates();
    }

    public void showEmptyView(String text) {
        Log.i("Draco", "显示无数据=========");
        // The first call inflates the ViewStub, which can happen only once; later calls set it
        // visible, which applies to the inflated view. A null stub leaves the flag set, so a later
        // call can retry.
        if (emptyNotInflated) {
            if (custom_empty_layout != null) {
                mView = custom_empty_layout.inflate();
                emptyNotInflated = false;
            }
        }else {
            custom_empty_layout.setVisibility(View.VISIBLE);
        }
        if(mView != null) {
            emptyTitleView = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(text);
            emptySubtitleView = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            emptySubtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstItemVisible(boolean loading) {

    }

    public  com.chad.library.adapter.base.BaseQuickAdapter createAdapter(){
        // Passes the fragment itself and the shared templates list.
        return    new MobileShopTemplateAdapter(this, R.layout.shop_template_setting_item_layout,  templates);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mobile_shop_template_fragment_layout, container, false);
        // Binds the views before initRecyclerView uses mobile_shop_templete_rv.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTemplates();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Message msg = handler.obtainMessage();
        msg.what = 9999;
        // what is 9999; arg1 is 2 when the fragment becomes visible to the user and 1 when it
        // stops being visible.
        msg.arg1 = isVisibleToUser ? 2 : 1;
        msg.sendToTarget();
    }
}
