/*
 * Builds the account tab: a list view whose header shows either the logged-in user's avatar,
 * nickname and phone or a logged-out layout, followed by a fixed menu of seven entries. The menu
 * is rebuilt in onViewCreated before the view is set up, because initView hands it to the adapter.
 * refreshState runs on resume and whenever the tab becomes visible. It compares the login state
 * and cached user fields with CurrentUser and MChatApplication, redraws only what changed, sets
 * the authentication entry's state and requests red-dot data. The bind-phone dialog reports its
 * buttons back through the ButtonClickListener methods.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.BindIphoneActivity;
import com.tornerio.ui.navigationDrawer.NavigationDrawerAdapter;
import com.tornerio.ui.navigationDrawer.NavigationDrawerItem;
import com.tornerio.ui.navigationDrawer.NavigationTypeEnum;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyUserInfoFragment extends CIMMonitorFragment implements InputDialog.ButtonClickListener {

    private String param1;
    private String param2;

    private ListView menuListView;
    /**
     * Menu order matters: refreshRedDot writes index 2 and refreshState writes index 4, so
     * inserting or moving entries changes which items they update.
     */
    ArrayList<NavigationDrawerItem> menuItems;
    NavigationDrawerAdapter menuAdapter;

    private View headerView;
    private RelativeLayout alreadyLoginLayout;
    private RelativeLayout notLoginLayout;

    private RoundImageView headImage;
    private RoundImageView defaultHeadImage;
    private TextView userNameText;
    private TextView userPhoneText;
    private TextView dotView;

    private InputDialog bindDialog;
    private SharedPreferences settings;
    private SharedPreferences.Editor settingsEditor;
    /**
     * Starts true, so when the user is logged out the first refreshState sees a change and redraws
     * the header once more, after initView has already drawn it.
     */
    private boolean lastLoginState = true;
    /**
     * Last values written to the header, compared with CurrentUser so text is only reset when it
     * really changed.
     */
    private String cachedUserName = "";
    private String cachedUserPhone = "";
    private String cachedHeadUrl = "";

    public MyUserInfoFragment() {
    }

    private void initView(View view) {
        ((TextView) view.findViewById(R.id.mtv_app_top_title)).setText(R.string.tab_4);
        menuListView = (ListView) view.findViewById(R.id.menu_listview);
        menuAdapter = new NavigationDrawerAdapter(getActivity(), menuItems);
        // The header is inflated without a parent and added before setAdapter below, an order
        // ListView required on older platform versions.
        headerView = View.inflate(getContext(), R.layout.my_is_login, null);
        alreadyLoginLayout = (RelativeLayout) headerView.findViewById(R.id.rl_already_login);
        notLoginLayout = (RelativeLayout) headerView.findViewById(R.id.rl_not_login);
        headImage = (RoundImageView) headerView.findViewById(R.id.iv_heading);
        defaultHeadImage = (RoundImageView) headerView.findViewById(R.id.iv_default_heading);
        userNameText = (TextView) headerView.findViewById(R.id.tv_user_name);
        userPhoneText = (TextView) headerView.findViewById(R.id.tv_user_phone);
        // Fills the header before it is attached; refreshUserInfo also looks up the dot view from
        // the activity.
        refreshUserInfo();
        menuListView.addHeaderView(headerView);
        menuListView.setAdapter(menuAdapter);
        menuListView.setOnItemClickListener(new MyUserInfoItemClickListener(this));
    }

    public static MyUserInfoFragment newInstance(String param1, String param2) {
        MyUserInfoFragment fragment = new MyUserInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_user_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initMenu must run first because initView passes menuItems to the adapter; on first
        // creation the refreshRedDot call inside initMenu still sees menuAdapter as null.
        initMenu();
        initView(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initMenu() {
        settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        settingsEditor = settings.edit();
        // On view recreation the old list is emptied before a new one is built; the previous
        // adapter still points at the emptied list until initView makes a new adapter.
        if (menuItems != null) {
            menuItems.clear();
            menuItems = null;
        }
        menuItems = new ArrayList<NavigationDrawerItem>();
        NavigationDrawerItem myWSHop = new NavigationDrawerItem();
        myWSHop.title = "我的微店";
        // Each entry reuses its icon resource id as its sortOrder.
        myWSHop.sortOrder = R.drawable.my_wshop;
        myWSHop.iconRes = R.drawable.my_wshop;
        myWSHop.type = NavigationTypeEnum.myWshop;
        menuItems.add(myWSHop);

        NavigationDrawerItem myCollection = new NavigationDrawerItem();
        myCollection.title = getResources().getString(R.string.text45);
        myCollection.sortOrder = R.drawable.mycollet;
        myCollection.iconRes = R.drawable.mycollet;
        myCollection.type = NavigationTypeEnum.myCollection;
        menuItems.add(myCollection);

        NavigationDrawerItem myAccount = new NavigationDrawerItem();
        // Index 2: refreshRedDot clears this entry's newMsgFlag when the red icon preference is
        // off.
        myAccount.title = getResources().getString(R.string.text47);
        myAccount.sortOrder = R.drawable.icon_account_management;
        myAccount.iconRes = R.drawable.icon_account_management;
        myAccount.type = NavigationTypeEnum.myAccount;
        menuItems.add(myAccount);

        //企业管理
        NavigationDrawerItem companySetting = new NavigationDrawerItem();
        companySetting.title = getResources().getString(R.string.enterprise_account_settings);
        companySetting.sortOrder = R.drawable.company_setting;
        companySetting.iconRes = R.drawable.company_setting;
        companySetting.type = NavigationTypeEnum.companySetting;
        menuItems.add(companySetting);

        //实名认证
        NavigationDrawerItem authentication = new NavigationDrawerItem();
        // Index 4: refreshState writes this entry's authState.
        authentication.title = "实名认证";
        authentication.sortOrder = R.drawable.icon_auto;
        authentication.iconRes = R.drawable.icon_auto;
        authentication.type = NavigationTypeEnum.Authentication;
        menuItems.add(authentication);

        NavigationDrawerItem extensionCenter = new NavigationDrawerItem();
        extensionCenter.title = "示例网推广中心";
        extensionCenter.sortOrder = R.drawable.icon_acount_product;
        extensionCenter.iconRes = R.drawable.icon_acount_product;
        extensionCenter.type = NavigationTypeEnum.extensionCenter;
        menuItems.add(extensionCenter);

        NavigationDrawerItem mySetting = new NavigationDrawerItem();
        mySetting.title = getResources().getString(R.string.text50);
        mySetting.sortOrder = R.drawable.mysetting;
        mySetting.iconRes = R.drawable.mysetting;
        mySetting.type = NavigationTypeEnum.mySettings;
        menuItems.add(mySetting);
        // Returns at once when logged out; otherwise it can send the red-dot request before the
        // view is built.
        refreshRedDot();
    }

    /**
     * Creates a new dialog on each call and keeps it in bindDialog, which both button callbacks
     * dismiss; they rely on this having run first.
     */
    final void showBindDialog() {
        bindDialog = new InputDialog(getActivity());
        bindDialog.setTitle("提示");
        bindDialog.setPromptText("您的账号尚未绑定手机号码，请先绑定手机号码再进行认证");
        bindDialog.setButtonTexts("取消", "马上绑定");
        bindDialog.setListener(this);
        bindDialog.show();
    }

    private void refreshUserInfo() {
        // Looked up in the activity's layout rather than this fragment's header.
        dotView = (TextView) getActivity().findViewById(R.id.dot);
        if (MChatApplication.getInstance().isLogin) {
            alreadyLoginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
            headImage.setUserHeadImageUrl(CurrentUser.getInstance().headImg);
            userNameText.setText(CurrentUser.getInstance().niName);
            userPhoneText.setText(CurrentUser.getInstance().mobilePhone);
            cachedUserName = CurrentUser.getInstance().niName;
            cachedUserPhone = CurrentUser.getInstance().mobilePhone;
            // Seeds the caches so refreshState only rewrites fields that differ afterwards.
            cachedHeadUrl = CurrentUser.getInstance().headImg;
        } else {
            dotView.setVisibility(View.GONE);
            alreadyLoginLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
            defaultHeadImage.setLoadSrcDrawable(R.drawable.icon_048);
        }
    }

    public void refreshState() {
        // Returns before onViewCreated has built the header, since setUserVisibleHint can arrive
        // earlier.
        if (userNameText == null || userPhoneText == null || headImage == null) {
            return;
        }
        // Redraws the whole header only when the login state changes: e.g. a stored true with a
        // current false switches to the logged-out layout and stores false.
        if (lastLoginState != MChatApplication.getInstance().isLogin) {
            refreshUserInfo();
            lastLoginState = MChatApplication.getInstance().isLogin;
        }
        if (MChatApplication.getInstance().isLogin) {
            // An empty nickname or phone never overwrites what is shown.
            if (StringUtils.isNotEmpty(CurrentUser.getInstance().niName) && !cachedUserName.equals(CurrentUser.getInstance().niName)) {
                cachedUserName = CurrentUser.getInstance().niName;
                userNameText.setText(CurrentUser.getInstance().niName);
            }
            if (StringUtils.isNotEmpty(CurrentUser.getInstance().mobilePhone) && !cachedUserPhone.equals(CurrentUser.getInstance().mobilePhone)) {
                cachedUserPhone = CurrentUser.getInstance().mobilePhone;
                userPhoneText.setText(CurrentUser.getInstance().mobilePhone);
            }
            if (!cachedHeadUrl.equals(CurrentUser.getInstance().headImg)) {
                cachedHeadUrl = CurrentUser.getInstance().headImg;
            }
            // The avatar URL is applied on every logged-in call, whatever the cache holds.
            headImage.setUserHeadImageUrl(CurrentUser.getInstance().headImg);
            refreshRedDot();
            if (StringUtils.isNotEmpty(MChatApplication.getInstance().isSendApplication)) {
                // authState mirrors isSendApplication, and is empty when that is empty or the user
                // is logged out.
                menuItems.get(4).authState = MChatApplication.getInstance().isSendApplication;
            } else {
                menuItems.get(4).authState = "";
            }
        } else {
            menuItems.get(4).authState = "";
        }
        // notifyDataSetInvalidated makes the list rebuild its rows so the new entry state shows.
        menuAdapter.notifyDataSetInvalidated();
    }

    public void refreshRedDot() {
        // Logged-out users get neither the local flag change nor the request.
        if (!MChatApplication.getInstance().isLogin) {
            return;
        }
        // With the showRedIcon preference off, the account entry's flag is set to 0 locally and no
        // request is sent; the size check keeps index 2 in range.
        if (!PreferenceUtils.getInstance().getBoolean("showRedIcon") && menuAdapter != null && menuItems.size() > 3) {
            menuItems.get(2).newMsgFlag = "0";
            menuAdapter.notifyDataSetChanged();
            return;
        }
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = sdf.format(PreferenceUtils.getInstance().getLong("StartTime"));
        String cgStartTime = sdf.format(PreferenceUtils.getInstance().getLong("cgStartTime"));
        String wtStartTime = sdf.format(PreferenceUtils.getInstance().getLong("wtStartTime"));
        String gyStartTime = sdf.format(PreferenceUtils.getInstance().getLong("gyStartTime"));
        // In the yyyy-MM-dd HH:mm:ss pattern the space sits at index 10 and is swapped for %20, so
        // each value can go into the query without further encoding.
        startTime = startTime.substring(0, 10) + "%20" + startTime.substring(11);
        cgStartTime = cgStartTime.substring(0, 10) + "%20" + cgStartTime.substring(11);
        wtStartTime = wtStartTime.substring(0, 10) + "%20" + wtStartTime.substring(11);
        gyStartTime = gyStartTime.substring(0, 10) + "%20" + gyStartTime.substring(11);
        // The base URL is followed directly by &-prefixed keys, so it must already hold a query;
        // RedCodeCallback receives the response.
        String url = ApiUrls.disRedDotUrl
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
                + "&UserKey=" + MChatApplication.getInstance().UserKey
                + "&StartTime=" + startTime
                + "&cgStartTime=" + cgStartTime
                + "&wtStartTime=" + wtStartTime
                + "&gyStartTime=" + gyStartTime;
        HttpRequestManager.getInstance().getText(url, new RedCodeCallback(this));
    }

    @Override
    public void getMessageRequestRefresh(Intent intent) {

    }

    @Override
    public void onLeftClick() {
        // Only reachable after showBindDialog has created the dialog, which sets this fragment as
        // its listener.
        bindDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        bindDialog.dismiss();
        // Closes the dialog first, then opens the bind screen with two string extras naming where
        // it was opened from.
        Intent myIntent = new Intent(getActivity(), BindIphoneActivity.class);
        myIntent.putExtra("NotGoMain", "true");
        myIntent.putExtra("isFrom", "myUserBindIphone");
        startActivity(myIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the header and menu in step with any login or profile change made while the tab
        // was away.
        refreshState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager tab switches can call this before the view exists; refreshState returns early in
        // that case.
        if (isVisibleToUser) {
            refreshState();
        }
    }
}
