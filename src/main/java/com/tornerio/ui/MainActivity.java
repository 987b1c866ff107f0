/*
 * Hosts the app's five-page main screen, where five tab layouts drive a ViewPager of fragments: a
 * tab click moves the pager, and each page change moves the selected highlight to the matching
 * tab. onCreate registers a broadcast receiver and EventBus, binds the chat connector service and
 * sets up push notifications; onDestroy undoes the receiver, the bus registration and the binding.
 * Each onResume with a logged-in user syncs the profile through the CurrentUser singleton, opens
 * any page a push notification left pending, and fires several HTTP requests whose replies go to
 * separate callback classes. Connector events such as closing, failing, a failed send or a network
 * change schedule the same delayed message 2 on reconnectHandler. Before scheduling, any pending
 * copy of that message is removed, so at most one is queued.
 */
package com.tornerio.ui;

import android.Manifest;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.bean.Business;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.push.MyReceiver;
import com.tornerio.service.DataService;
import com.tornerio.ui.fragment.FindFragment;
import com.tornerio.ui.fragment.MyUserInfoFragment;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.Ft_CrashHandler;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.FileUtil;
import com.galvanix.ichat.util.StringUtils;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Combines the connector-monitor base class with three roles: a share-result listener, a
 * Handler.Callback that receives relayed share results, and the receiver of permission results
 * from AppPermissions.
 */
public class MainActivity extends CIMMonitorFragmentActivity implements
        PlatformActionListener, Handler.Callback,
        AppPermissions.PermissionCallbacks {

    private static final int PERMISSION_REQUEST_CODE = 2;


    /**
     * Static copies of the current user's location and area town. onCreate writes them, so they
     * keep the values from the most recent creation of this activity.
     */
    public static String userLocation;
    public static String userRegion;
    boolean isReady;
    /**
     * Filled by checkPermissions. The same array is checked with hasPermissions and then requested
     * as a whole when any entry is missing.
     */
    private String[] requiredPermissions;

    public static boolean isCached;
    /**
     * Holds the "types" extra of the launching intent. When it is non-empty and the user is logged
     * in, onCreate opens page 4 instead of page 0.
     */
    private String launchType;
    private MyUserInfoFragment userInfoFragment;
    private ViewPager viewPager;
    ArrayList<CIMMonitorFragment> fragments;
    private RelativeLayout discoveryTab;
    private RelativeLayout dynamicTab;
    private RelativeLayout messageTab;
    private RelativeLayout businessTab;
    private RelativeLayout findProductTab;
    private Resources resources;
    private MyFragmentPagerAdapter pagerAdapter;
    private MessageFragment messageFragment;
    private RelativeLayout container;

    CIMConnectorService connectorService;


    /**
     * Holds the page index the pager showed before the latest onPageSelected, so that listener
     * knows which tab highlight to clear before it stores the new position.
     */
    private int currentTab = 0;//当前选项卡
    private DataService requestService;
    private MChatApplication chatApp;
    SharedPreferences settings;
    SharedPreferences.Editor settingsEditor;
    private IntentFilter receiverFilter;
    private FindFragment findFragment;
    private HomeFindProductFragment findProductFragment;
    /**
     * Set true in onResume, and in onCreate when the connector is not yet connected.
     * onConnectionSucceed then runs checkAppUpdate once and clears it.
     */
    private boolean needsRefresh = false;
    /**
     * Set by onPageSelected: "" for pages 0 and 1, "0" for pages 2 and 3, and "1" for page 4.
     */
    public String tabMode = "0";

    /**
     * Created and shown in onActivityResult just before a scanned user id is looked up with
     * getUserCustorme.
     */
    com.tornerio.dialog.CircleLoadingDialog loadingDialog;

    /**
     * Receives message 2 from onCreate on a first install, and message 1, 500 ms after onResume,
     * when AppConfig.forceUpdate is set.
     */
    Handler uiHandler = new MainMessageHandler(this);

    /**
     * Posts a profile update form; only syncUserInfo calls this, and the reply is handled by
     * MyInfoUpdateCallback.
     */
    private void postWithParams(Map<String, String> params, String url) {
        HttpRequestManager.getInstance().postWithContext(url, params, this, new MyInfoUpdateCallback(this));
    }

    /**
     * Issues a GET whose text reply goes to MainSessionCheckCallback; onResume uses it to validate
     * the stored UserKey.
     */
    private void fetchData(String url) {
        HttpRequestManager.getInstance().getText(url, new MainSessionCheckCallback(this));
    }

    /**
     * Binding for CIMConnectorService, made in onCreate and released in onDestroy with
     * unbindService.
     */
    ServiceConnection connection = new MainServiceConnection(this);
    /**
     * Takes the delayed message 2 that every connector failure path schedules. Callers remove a
     * pending copy first, so repeated failures within 3000 ms leave a single message.
     */
    private Handler reconnectHandler = new MainActivityHandler(this);
    /**
     * Registered in onCreate for six custom actions and unregistered in onDestroy.
     */
    private BroadcastReceiver messageReceiver = new MainActivityReceiver(this);

    /**
     * Each listener carries the pager index of its tab: find product 0, dynamic 1, discovery 2,
     * message 3 and business 4. These indices must match the fragment order that initViewPager
     * adds.
     */
    private void initTabViews() {
        findProductTab = (RelativeLayout) findViewById(R.id.main_tab_find_product_layout);
        discoveryTab = (RelativeLayout) findViewById(R.id.main_tab_discovery_layout);
        dynamicTab = (RelativeLayout) findViewById(R.id.main_tab_dynamic_layout);
        messageTab = (RelativeLayout) findViewById(R.id.main_tab_message_layout);
        businessTab = (RelativeLayout) findViewById(R.id.main_tab_business_layout);

        findProductTab.setOnClickListener(new TabClickListener(0));
        dynamicTab.setOnClickListener(new TabClickListener(1));
        discoveryTab.setOnClickListener(new TabClickListener(2));
        messageTab.setOnClickListener(new TabClickListener(3));
        businessTab.setOnClickListener(new TabClickListener(4));
    }


    /**
     * Moves the pager to a fixed page without animation. The page-change listener, not this class,
     * updates which tab is highlighted.
     */
    public class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int i) {
            tabIndex = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex, false);
        }
    }

    /**
     * Builds the five pages in a fixed order that defines the indices the tabs use. With
     * TabClickListener(4), the business tab therefore shows userInfoFragment, the fifth page.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        fragments = new ArrayList<CIMMonitorFragment>();
        // The business page starts from this empty list.
        final ArrayList<Business> list = new ArrayList<Business>();

        findProductFragment = HomeFindProductFragment.newInstance();
        findFragment = FindFragment.newInstance();
        messageFragment = MessageFragment.newInstance();
        BusinessFragment businessFragment = BusinessFragment.newInstance(list);
        userInfoFragment = MyUserInfoFragment.newInstance("", "");

        fragments.add(findProductFragment);
        fragments.add(findFragment);
        fragments.add(messageFragment);
        fragments.add(businessFragment);
        fragments.add(userInfoFragment);

        pagerAdapter = new MyFragmentPagerAdapter<CIMMonitorFragment>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 with only five pages keeps every fragment attached, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * Only onPageSelected does work. It clears the highlight of the tab stored in currentTab,
     * highlights the tab for the new page and sets tabMode.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The dynamic tab is cleared first on every selection, whatever the previous tab was;
            // each branch below then clears the previous tab by currentTab.
            dynamicTab.setSelected(false);

            // Example: moving from page 3 to page 0 clears messageTab through currentTab == 3,
            // sets tabMode to "" and selects findProductTab.
            if (position == 0) {
                if (currentTab == 1) {
                    dynamicTab.setSelected(false);
                } else if (currentTab == 2) {
                    discoveryTab.setSelected(false);
                } else if (currentTab == 3) {
                    messageTab.setSelected(false);
                } else if (currentTab == 4) {
                    businessTab.setSelected(false);
                }

                tabMode = "";
                findProductTab.setSelected(true);
            } else if (position == 1) {
                if (currentTab == 0) {
                    findProductTab.setSelected(false);
                } else if (currentTab == 2) {
                    discoveryTab.setSelected(false);
                } else if (currentTab == 3) {
                    messageTab.setSelected(false);
                } else if (currentTab == 4) {
                    businessTab.setSelected(false);
                }

                tabMode = "";
                dynamicTab.setSelected(true);
            } else if (position == 2) {
                if (currentTab == 0) {
                    findProductTab.setSelected(false);
                } else if (currentTab == 1) {
                    dynamicTab.setSelected(false);
                } else if (currentTab == 3) {
                    messageTab.setSelected(false);
                } else if (currentTab == 4) {
                    businessTab.setSelected(false);
                }

                // Pages 2 and 3 need a login. The page is still selected and highlighted, and
                // LoginNewActivity is only started on top through the throttled helper.
                tabMode = "0";
                discoveryTab.setSelected(true);
                if (!MChatApplication.getInstance().isLogin) {
                    Intent it = new Intent(MainActivity.this, LoginNewActivity.class);
                    CommonUtils.startActivityThrottled(MainActivity.this, it);
                }
            } else if (position == 3) {
                if (currentTab == 0) {
                    findProductTab.setSelected(false);
                } else if (currentTab == 1) {
                    dynamicTab.setSelected(false);
                } else if (currentTab == 2) {
                    discoveryTab.setSelected(false);
                } else if (currentTab == 4) {
                    businessTab.setSelected(false);
                }

                tabMode = "0";
                messageTab.setSelected(true);
                if (!MChatApplication.getInstance().isLogin) {
                    Intent it = new Intent(MainActivity.this, LoginNewActivity.class);
                    CommonUtils.startActivityThrottled(MainActivity.this, it);
                }
            } else if (position == 4) {

                if (currentTab == 0) {
                    findProductTab.setSelected(false);
                } else if (currentTab == 1) {
                    dynamicTab.setSelected(false);
                } else if (currentTab == 2) {
                    discoveryTab.setSelected(false);
                } else if (currentTab == 3) {
                    messageTab.setSelected(false);
                }

                // Page 4 sets tabMode to "1" and needs no login check here.
                tabMode = "1";
                businessTab.setSelected(true);

            }


            // Storing the position last lets the next call find this tab to clear.
            currentTab = position;
        }
    }


    /**
     * Online, this pushes the in-memory profile to the server and the local database; offline, it
     * reloads the in-memory profile from the local database. onResume calls it only when the user
     * is logged in.
     */
    private void syncUserInfo() {
        // The shared AppConfig params map is emptied on every call, even when nothing is sent
        // afterwards.
        if (AppConfig.getInstance().params != null)
            AppConfig.getInstance().params.clear();
        if (CommonUtils.isNetworkAvailable(this)) {
            // AppConfig.isLoggedIn acts as a one-shot flag that is cleared before the upload.
            // Later resumes skip the upload until something sets the flag again.
            if (AppConfig.getInstance().isLoggedIn) {
                AppConfig.getInstance().isLoggedIn = false;
                UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();

                // Each non-null CurrentUser field is copied both into the request map, under the
                // server's key, and into the stored UserDetail. Null fields are left out of both,
                // so they never overwrite a stored value. City is only logged here and is not
                // sent.
                if (userDetail != null) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    if (CurrentUser.getInstance().niName != null) {
                        map.put("niName", CurrentUser.getInstance().niName);
                        userDetail.niName = CurrentUser.getInstance().niName;
                    }
                    if (CurrentUser.getInstance().sex != null) {
                        map.put("Sex", CurrentUser.getInstance().sex);
                        userDetail.Sex = CurrentUser.getInstance().sex;
                    }
                    if (CurrentUser.getInstance().profession != null) {
                        map.put("Profession", CurrentUser.getInstance().profession);
                        userDetail.Profession = CurrentUser.getInstance().profession;
                    }
                    if (CurrentUser.getInstance().email != null) {
                        map.put("Email", CurrentUser.getInstance().email);
                        userDetail.Email = CurrentUser.getInstance().email;
                    }
                    if (CurrentUser.getInstance().deptName != null) {
                        map.put("DeptName", CurrentUser.getInstance().deptName);
                        userDetail.DeptName = CurrentUser.getInstance().deptName;
                    }
                    if (CurrentUser.getInstance().mobilePhone != null) {
                        map.put("MobilePhone", CurrentUser.getInstance().mobilePhone);
                        userDetail.MobilePhone = CurrentUser.getInstance().mobilePhone;
                    }
                    if (CurrentUser.getInstance().location != null) {
                        map.put("Location", CurrentUser.getInstance().location);
                        userDetail.location = CurrentUser.getInstance().location;
                    }
                    if (CurrentUser.getInstance().jobTitle != null) {
                        map.put("ZhiYe", CurrentUser.getInstance().jobTitle);
                        userDetail.ZhiYe = CurrentUser.getInstance().jobTitle;
                    }
                    if (CurrentUser.getInstance().hobby != null) {
                        map.put("XingQuAiHao", CurrentUser.getInstance().hobby);
                        userDetail.XingQuAiHao = CurrentUser.getInstance().hobby;
                    }
                    if (CurrentUser.getInstance().selfIntroduction != null) {
                        map.put("GeRenShuoMing", CurrentUser.getInstance().selfIntroduction);
                        userDetail.GeRenShuoMing = CurrentUser.getInstance().selfIntroduction;
                    }
                    Logger.i("msg", ">>>>>>>>>>city=====" + CurrentUser.getInstance().city);
                    // UserKey is added without a null check, unlike the profile fields.
                    map.put("UserKey", MChatApplication.getInstance().UserKey);

                    // The local copy is saved before the request is posted, so the database is
                    // updated even if the upload fails.
                    UserDetailDBManager.getManager().insert(userDetail);
                    postWithParams(map, ApiUrls.updateUserCustomerByParamUrl);
                }

            }
        } else {
            // Offline path: every listed field is overwritten from the stored record, including
            // null values, and City is restored even though the online path never sends it.
            UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
            if (userDetail != null) {
                CurrentUser.getInstance().niName = userDetail.niName;
                CurrentUser.getInstance().sex = userDetail.Sex;
                CurrentUser.getInstance().profession = userDetail.Profession;
                CurrentUser.getInstance().email = userDetail.Email;
                CurrentUser.getInstance().deptName = userDetail.DeptName;
                CurrentUser.getInstance().mobilePhone = userDetail.MobilePhone;
                CurrentUser.getInstance().location = userDetail.location;
                CurrentUser.getInstance().jobTitle = userDetail.ZhiYe;
                CurrentUser.getInstance().hobby = userDetail.XingQuAiHao;
                CurrentUser.getInstance().selfIntroduction = userDetail.GeRenShuoMing;
                CurrentUser.getInstance().city = userDetail.City;
            }
        }
    }

    /**
     * 执行登录操作
     */
    final void doLogin2() {
        // Returns at once when the application is not logged in. With no stored User, it writes
        // "0" under "guanbi" in settings, opens LoginNewActivity and finishes this activity.
        // Otherwise it hands the User to the application and, if the network is up, requests the
        // feed for the current user name.
        Logger.d("qrx", "doLogin=============>>>>>>>doLogin()====");
        if (!MChatApplication.getInstance().isLogin) {
            return;
        }

        User user = UserDBManager.getManager().getCurrentUser();

        if (user == null) {
            settingsEditor = settings.edit();
            settingsEditor.putString("guanbi", "0");
            settingsEditor.apply();
            Intent it = new Intent(MainActivity.this, LoginNewActivity.class);
            startActivity(it);
            finish();
            return;
        }

        MChatApplication.getInstance().doLogin(user);

        if (AppTools.netWorkAvailable(MainActivity.this)) {
            requestService.fetchWithActivity(ApiUrls.feedUrl + CurrentUser.getInstance().userCustomerName, this);
        }
    }

    /**
     * Marks the connector as logging out before closing every tracked activity, then sends a
     * CLIENT_LOGOUT body carrying the account name through the connector manager.
     */
    private void logout() {
        CIMConnectorService.isLoginOut = true;
        MChatApplication.finishAllActivity();


        SentBody body = new SentBody();
        body.setKey(CIMConstant.RequestKey.CLIENT_LOGOUT);
        body.put("account", CurrentUser.getInstance().userCustomerName);
        CIMConnectorManager.getManager(MainActivity.this).send(body);
    }

    /**
     * Asks for the user's certification info with the common user parameters appended;
     * MainAutoStatusCallback handles the reply.
     */
    private void fetchCertificationInfo() {
        String str = ApiUrls.renzhengMethodUrl + "getRenzhengInfo" + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(str, new MainAutoStatusCallback(this));
    }

    // 根据推送通知打开对应页面
    private void handleNotificationIntent() {
        // At most one pending target is opened per call, in this priority order: purchase launch,
        // purchase message, then, unless MyReceiver.suppressOpen is set, news detail, private
        // chat, group chat and photo wall. Each flag is reset after its activity starts, so the
        // next onResume does not open it again.
        if (MyReceiver.pendingPurchaseLaunch) {
            Intent intent = new Intent(this, PurchaseDetailsActivity.class);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, MyReceiver.pendingPurchaseId);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, CurrentUser.getInstance().userCustomerId);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_QUOTE_ID, "0");
            startActivity(intent);
            MyReceiver.pendingPurchaseLaunch = false;
        } else if (MyReceiver.pendingPurchaseMessage) {
            Intent intent = new Intent(this, PurchaseDetailsActivity.class);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, MyReceiver.pendingPurchaseId);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, CurrentUser.getInstance().userCustomerId);
            intent.putExtra(PurchaseDetailsActivity.EXTRA_QUOTE_ID, "0");
            startActivity(intent);
            MyReceiver.pendingPurchaseMessage = false;
        } else if (!MyReceiver.suppressOpen) {
            if (MyReceiver.pendingNewsDetail) {
                Logger.i("mira", "=aaaaa=>>");
                Intent intent = new Intent(this, NewsDetailInfoActivity.class);
                intent.putExtra("TongZhiID", MyReceiver.pendingNewsId);
                startActivity(intent);
                MyReceiver.pendingNewsDetail = false;
            } else if (MyReceiver.pendingChat) {
                Intent intent = new Intent(this, ChatFriendMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("othersId", MyReceiver.pendingSender);
                intent.putExtra("othersName", MyReceiver.pendingNiname);
                intent.putExtra("headimg", MyReceiver.pendingHeadImg);
                intent.putExtra("UserCustomerId", MyReceiver.pendingUserCustomerId);
                intent.putExtra("type", MyReceiver.pendingMessageType);
                startActivity(intent);
                MyReceiver.pendingChat = false;
            } else if (MyReceiver.pendingChatLaunch) {
                Intent intent = new Intent();
                intent.setClass(this,
                        MyReceiver.msgType.equals("0") ? GroupMessageActivity.class : GroupInfomationActivity.class);
                intent.putExtra("GroupID", MyReceiver.pendingChatSender);
                intent.putExtra("GroupName", MyReceiver.pendingChatNiname);
                intent.putExtra("GroupImageUrl", MyReceiver.pendingChatHeadImg);
                startActivity(intent);
                MyReceiver.pendingChatLaunch = false;
            } else if (MyReceiver.pendingPhotoGrab) {
                Intent intent = new Intent(this, ZhaopianqiangMainActivity.class);
                intent.putExtra("UserCustomerID", MyReceiver.pendingUserCustomerId);
                intent.putExtra("id", MyReceiver.pendingPurchaseId);
                startActivity(intent);
                MyReceiver.pendingPhotoGrab = false;
            }
        }
    }


    /**
     * Only request code 9998, a scan result, is handled here; every other code falls to the
     * default branch and does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9998:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result").trim();

                    Logger.i("Hanlinzhou", "扫一扫====扫到的内容========" + scanResult);


                    // Text starting with "http" is opened in a browser through ACTION_VIEW. The
                    // single fixed address compared here shows a toast and returns without opening
                    // anything.
                    if (scanResult.startsWith("http")) {

                        if (scanResult.equals("http://d.example")) {
                            Toast.makeText(getApplicationContext(), "您已下载搜脉", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(scanResult);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (scanResult.startsWith("www")) {
                        scanResult = "http://" + scanResult;


                        if (scanResult.equals("http://d.example")) {
                            Toast.makeText(getApplicationContext(), "您已下载搜脉", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(scanResult);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        // Any other text is treated as a user code. Only the part after the first
                        // "&&" is used: for "abc&&123", index is 3 and the id is substring(5),
                        // which is "123". Text without "&&" is ignored.
                        int index = 0;

                        if (scanResult != null && scanResult.contains("&&")) {
                            index = scanResult.indexOf("&&");

                            String CustorMeId = scanResult.substring(index + 2);

                            Logger.i("Orion", "用户usercustomerid======" + CustorMeId);

                            if (CustorMeId != null) {
                                // A logged-in user gets a loading dialog and a profile lookup;
                                // otherwise the login prompt is shown instead.
                                if (MChatApplication.getInstance().isLogin) {
                                    loadingDialog = new CircleLoadingDialog(this);
                                    loadingDialog.show();

                                    getUserCustorme(CustorMeId);
                                } else {
                                    CommonUtils.showLoginDialog(this);
                                }

                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The scanned id is URL-encoded, so "12 3" is sent as "12%203". The viewer's own id is
     * appended unencoded, and UserInfoCallback receives the reply.
     */
    public void getUserCustorme(String UserCustomerId) {
        String getUserCustomerUrl = ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + Uri.encode(UserCustomerId) + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;

        HttpRequestManager.getInstance().getText(getUserCustomerUrl, new UserInfoCallback(this));
    }


    /**
     * The three share callbacks relay the outcome through UIHandler to handleMessage below: arg1
     * is 1 for complete, 2 for error and 3 for cancel, arg2 carries the action and obj the
     * platform.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * The stack trace is printed before the error is relayed like the other outcomes.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Returns false without reading the message, so the relayed share results take no action here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    /**
     * A reconnect is scheduled only when the network is up and the service binding has already
     * delivered connectorService.
     */
    @Override
    public void onConnectionClosed() {
        Logger.d("qrx", "connect=======COLSED=============COLSED>>>");
        if (AppTools.netWorkAvailable(MainActivity.this) && connectorService != null) {
            if (reconnectHandler.hasMessages(2))
                reconnectHandler.removeMessages(2);
            reconnectHandler.sendEmptyMessageDelayed(2, 3000);
        }
    }

    /**
     * Unlike onConnectionClosed, this path does not check connectorService, and it still passes
     * the exception to the base class afterwards.
     */
    @Override
    public void onConnectionFailed(Exception e) {

        if (AppTools.netWorkAvailable(MainActivity.this)) {
            if (reconnectHandler.hasMessages(2))
                reconnectHandler.removeMessages(2);
            reconnectHandler.sendEmptyMessageDelayed(2, 3000);
        }


        super.onConnectionFailed(e);
    }

    /**
     * Runs checkAppUpdate once per refresh request. Because onResume sets needsRefresh, the first
     * successful connection after each resume triggers the version check.
     */
    @Override
    public void onConnectionSucceed() {
        Logger.d("qrx", "connect=======SUCESS============SUCESS>>>");
        if (needsRefresh) {
            checkAppUpdate();
            needsRefresh = false;
        }
    }

    /**
     * Order matters here: settings must be loaded before checkPermissions and the first-install
     * check, and the tab and pager views must exist before the starting page is selected below.
     * requestService is assigned only after those steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_drawer_layout);
        chatApp = (MChatApplication) getApplicationContext();
        MChatApplication.getInstance().appVersionName = CommonUtils.getVersionName(this);
        ShareSDK.initSDK(this);
        ShareSDK.setConnTimeout(5000);
        ShareSDK.setReadTimeout(10000);

        // These actions match the broadcasts that messageReceiver handles; onDestroy must
        // unregister the same receiver.
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("notice.send.loadmsg");
        receiverFilter.addAction("network.to.refresh");
        receiverFilter.addAction("notice.send.refresh");
        receiverFilter.addAction("again.refresh.send.doLogin");
        receiverFilter.addAction("com.example.ui.MESSAGE_RECEIVED_ACTIONE");
        receiverFilter.addAction("receiver_refresh_dongtan_data");
        registerReceiver(messageReceiver, receiverFilter);
        EventBus.getDefault().register(this);
        MobclickAgent.onProfileSignIn(CurrentUser.getInstance().userCustomerId);

        if (getIntent().getStringExtra("types") != null) {
            launchType = getIntent().getStringExtra("types");
        }
        // Clears the logging-out flag that logout sets, so a new session's connector is not
        // treated as logging out.
        CIMConnectorService.isLoginOut = false;
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        bindService(new Intent(this, CIMConnectorService.class), connection, Context.BIND_AUTO_CREATE);
        CommonUtils.saveLogoIfMissing(this);
        checkPermissions();
        // A missing or "0" value under "firstinstall" sends message 2 to uiHandler right away.
        if (settings.getString("firstinstall", "0").trim().equals("0")) {
            uiHandler.sendEmptyMessage(2);
        }
        MChatApplication.addActivity(this);
        resources = getResources();
        initTabViews();
        // initTabViews must run first, because the page-change listener set here uses the tab
        // views.
        initViewPager();
        container = (RelativeLayout) findViewById(R.id.container);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        initPushNotification();
        requestService = DataService.getInstance();
        // When the connector is already up, the version check runs now; otherwise needsRefresh
        // defers it to onConnectionSucceed.
        if (MChatApplication.isConnect()) {
            checkAppUpdate();
        }
        if (!MChatApplication.isConnect()) {
            needsRefresh = true;
        }
        userLocation = CurrentUser.getInstance().location;
        userRegion = CurrentUser.getInstance().areaTown;

        // 已登录且带有启动类型时直接打开“我的”页
        if (MChatApplication.getInstance().isLogin && StringUtils.isNotEmpty(launchType)) {
            // Page 4 holds userInfoFragment, so a logged-in launch that carries a type opens the
            // user's own page.
            viewPager.setCurrentItem(4);
            currentTab = 4;
        } else {
            viewPager.setCurrentItem(0);
            currentTab = 0;
        }
        // The highlight is set by hand here because setCurrentItem on a freshly attached pager may
        // not call onPageSelected for the starting page.
        if (currentTab == 0) {
            findProductTab.setSelected(true);
        } else if (currentTab == 1) {
            dynamicTab.setSelected(true);
        } else if (currentTab == 2) {
            discoveryTab.setSelected(true);
        } else if (currentTab == 3) {
            messageTab.setSelected(true);
        } else if (currentTab == 4) {
            businessTab.setSelected(true);
        }
        currentTab = 0;
    }

    /**
     * Asks for all ten runtime permissions together. When every one is already granted, it creates
     * the cache, download and log folders, starts the crash handler and reads the device id.
     * Otherwise it starts a request with a rationale message, and the outcome comes back through
     * onRequestPermissionsResult.
     */
    @PermissionRequest(PERMISSION_REQUEST_CODE)
    public void checkPermissions() {
        requiredPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECEIVE_SMS
        };
        if (AppPermissions.hasPermissions(this, requiredPermissions)) {
            FileUtil.creatSDDir(Constant.CACHE_DIR);
            FileUtil.creatSDDir(Constant.DOWNLOAD_DIR);
            FileUtil.creatSDDir(Constant.LOG_DIR);
            Ft_CrashHandler.getInstance().init(getApplicationContext());
            // Failure to read the device id is only printed, so startup continues without it.
            try {
                MChatApplication.getInstance().deviceId = AppTools.getIMEI(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppPermissions.requestPermissions(this,
                    "\u7f3a\u5c11\u6743\u9650\u5bfc\u81f4\u90e8\u5206\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528,\u662f\u5426\u8bbe\u7f6e",
                    PERMISSION_REQUEST_CODE, requiredPermissions);
        }
    }

    /**
     * Undoes each registration from onCreate: the service binding, the receiver, the EventBus
     * subscription and the application's activity list. It then clears the image loader's memory
     * cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(connection);
        unregisterReceiver(messageReceiver);
        EventBus.getDefault().unregister(this);
        MChatApplication.removeActivity(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends the logout and closes the tracked activities, then falls through to
                // super, which still applies the default back handling.
                logout();
                break;
            // Returning true here consumes the menu key, so the default handling never sees it.
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageOfflineNotReceived(com.galvanix.cim.nio.mutual.Message message) {
        super.onMessageOfflineNotReceived(message);
        // An offline message whose type is "999" makes the user page refresh its state, once that
        // page has been created.
        if ("999".equals(message.getType())) {
            if (userInfoFragment != null)
                userInfoFragment.refreshState();
        }
    }

    @Override
    public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
    }

    /**
     * A null NetworkInfo, or a connector that is already connected, schedules nothing.
     */
    @Override
    public void onNetworkChanged(NetworkInfo info) {
        if (info != null && !CIMConnectorManager.getManager(MainActivity.this).isConnected()) {
            if (reconnectHandler.hasMessages(2))
                reconnectHandler.removeMessages(2);
            reconnectHandler.sendEmptyMessageDelayed(2, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
        // CommonUtils.flagEnabled is false while this screen is paused and set back to true in
        // onResume.
        CommonUtils.flagEnabled = false;
    }

    /**
     * Any denial shows one fixed dialog that uses the storage permissions text, whichever
     * permissions were refused.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CommonUtils.showPermissionDialog(this, getString(R.string.storage_permissions));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Forwards the raw result to AppPermissions, which reports the outcome back to
     * onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Every resume flags a refresh for the next connection. A logged-in user also triggers the
     * profile sync, push registration upload, pending notification page, certification and shop
     * lookups, feed fetch, an industry fetch when needed and a UserKey validation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DetailRelaseActivity.typeData = null;
        CommonUtils.flagEnabled = true;
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
        needsRefresh = true;
        if (MChatApplication.getInstance().isLogin) {
            syncUserInfo();
            AccountUtils.uploadRegisterId();
            handleNotificationIntent();
            fetchCertificationInfo();
            fetchShopInfo();
            requestService.fetchWithActivity(ApiUrls.feedUrl + CurrentUser.getInstance().userCustomerName, MainActivity.this);

            // With bigIndustryId "0", industry info is fetched on every resume. With any other id
            // it is fetched once, the first time "firstStar" is still false, and that flag is then
            // saved as true.
            if (CurrentUser.getInstance().bigIndustryId.equals("0")) {
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("firstStar", true).commit();
                Logger.i("msg", ">>>>>>>>firstStar00===");
                fetchIndustryInfo();
            } else {
                if (!settings.getBoolean("firstStar", false)) {
                    settingsEditor = settings.edit();
                    settingsEditor.putBoolean("firstStar", true).commit();
                    Logger.i("msg", ">>>>>>>>firstStar11===");
                    fetchIndustryInfo();
                }
            }
            fetchData(ApiUrls.validateUserKeyUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
        }

        // A forced update is signalled 500 ms after resume through message 1 on uiHandler.
        if (AppConfig.getInstance().forceUpdate)
            uiHandler.sendEmptyMessageDelayed(1, 500);

        if (userInfoFragment != null)
            userInfoFragment.refreshRedDot();
    }

    /**
     * Requests the user's shop info; the reply goes to MainShopResponseCallback.
     */
    private void fetchShopInfo() {
        String httpUrl = ApiUrls.weixinShopBaseUrl + "shopInfo" + "&uid=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(httpUrl, new MainShopResponseCallback(this));
    }

    /**
     * A failed send schedules a reconnect only when the network is up and the connector reports it
     * is not connected, so a failure on a live connection triggers nothing.
     */
    @Override
    public void onSentFailed(Exception e, SentBody sentBody) {
        Logger.d("qrx", e.toString());
        Logger.d("qrx", "SentFailded===========================>>>>>>>>>>");
        if (AppTools.netWorkAvailable(MainActivity.this)) {
            if (!CIMConnectorManager.getManager(MainActivity.this).isConnected()) {
                if (reconnectHandler.hasMessages(2))
                    reconnectHandler.removeMessages(2);
                reconnectHandler.sendEmptyMessageDelayed(2, 3000);
            }
        }
    }

    /**
     * 获取行业信息
     */
    private void fetchIndustryInfo() {
        // The industry request and its handling by IndustryInfoCallback run only from onResume,
        // gated by the "firstStar" setting.
        String httpUrl = ApiUrls.industryUrl + "?Method=GetO2OIndustry&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(httpUrl, new IndustryInfoCallback(this));
    }


    /**
     * Starts push and registers builder id 1. Devices older than Lollipop get one status bar icon
     * and newer ones another, each with default lights, sound and vibration.
     */
    private void initPushNotification() {
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.drawable.desk_logo1 : R.drawable.desk_logo_2;
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        JPushInterface.setPushNotificationBuilder(1, builder);

    }

    // 版本号变化后向服务器上报一次当前版本
    private void checkAppUpdate() {
        // The setting starts as "0", meaning no version has been reported yet.
        String updateTimeIntervalStr = settings.getString("updateVersion", "0");
        int ver = 0;
        ver = Integer.parseInt(updateTimeIntervalStr.trim());
        // Example: with "12" stored and version code 13, 12 < 13, so version 13 is reported and
        // "13" is saved. On the next call 13 < 13 is false, so nothing is sent until the version
        // code rises again.
        if (ver < (AppTools.getVersionCode(this)) || updateTimeIntervalStr.equals("0")) {
            String asURL = ApiUrls.updateVersionUrl + "AccountID=" + CurrentUser.getInstance().accountId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UpdateVersion=" + AppTools.getVersionCode(this) + "&UserKey=" + MChatApplication.getInstance().UserKey;
            HttpRequestManager.getInstance().getText(asURL, new MainActivityResultCallback(this));

            // The new version is saved right after the request is queued, without waiting for its
            // reply, so a failed report is not retried for this version.
            android.content.SharedPreferences.Editor editor = settings.edit();
            editor.putString("updateVersion", AppTools.getVersionCode(this) + "");
            editor.apply();

        }
    }


    /**
     * Adds nothing to the default back handling; the logout on back happens earlier, in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Returns the base class's action bar unchanged.
     */
    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }
}
