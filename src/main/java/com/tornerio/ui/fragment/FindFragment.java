/*
 * Runs the discovery tab. It has menu entries that open other screens, a dynamic feed entry whose
 * last-seen time is kept in SharedPreferences, and a QR scan flow. Views and preferences are bound
 * in onActivityCreated, and MenuClickListener routes each tap by view id. A scan starts the
 * capture screen with request code 9998 when the camera permission is held, or asks for it under
 * code 16. onActivityResult then opens links in a viewer, or fetches the user named after "&&"
 * through FindUserCallback. The first onResume sends message 10 to FindHandler.
 */
package com.tornerio.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.service.DataService;
import com.tornerio.ui.ExhibitionActivitiesActivity;
import com.tornerio.ui.GroupBusiness;
import com.tornerio.ui.MipcaActivityCapture;
import com.tornerio.ui.PersonDongTanActivity;
import com.tornerio.ui.ZMLogisticsActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindFragment extends CIMMonitorFragment implements AppPermissions.PermissionCallbacks {
    public static FindFragment newInstance(){
        return new FindFragment();
    }
    private View rootView;
    Activity activity;
    /**
     * The "settings" preferences file; here it holds newest_dynamic_time.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor settingsEditor;
    private ImageView qianggouPoint;
    private RelativeLayout dynamicLayout;
    private LinearLayout logisticsLayout, exhibitionLayout, businessGroupLayout, friendScanLayout;
    private String scanResult = "";
    TextView functionDot;
    ImageView dynamicDot;
    SoleImageView dynamicHead;
    private SimpleDateFormat dateFormat;
    /**
     * The last-seen dynamic time, with "%20" in place of the space between date and time, the form
     * it takes in a query string.
     */
    String newestDynamicTime;
    DataService service;
    CircleLoadingDialog progressDialog;
    private String userCustomerId;
    ArrayList<UserInfoResponse> users;
    String pendingText = "";
    String lastText = "";

    /**
     * Makes onResume send the refresh message only once per instance.
     */
    private boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = DataService.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lay_find_main, container, false);
        return rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        activity = getActivity();
        settings = activity.getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        settingsEditor = settings.edit();
        qianggouPoint = (ImageView) rootView.findViewById(R.id.qianggou_point);// 红点
        qianggouPoint.setVisibility(View.GONE);

        logisticsLayout = (LinearLayout) rootView.findViewById(R.id.linear15);// 智能物流
        exhibitionLayout = (LinearLayout) rootView.findViewById(R.id.ll_zh);// 展会活动
        businessGroupLayout = (LinearLayout) rootView.findViewById(R.id.ll_business_group);
        friendScanLayout = (LinearLayout) rootView.findViewById(R.id.ll_find_friend_scan);// 朋友扫一扫
        dynamicLayout = (RelativeLayout) rootView.findViewById(R.id.find_dynamic_layout);
        dynamicDot = (ImageView) rootView.findViewById(R.id.find_dynamic_dot);

        MenuClickListener menuClickListener = new MenuClickListener();
        logisticsLayout.setOnClickListener(menuClickListener);
        exhibitionLayout.setOnClickListener(menuClickListener);
        businessGroupLayout.setOnClickListener(menuClickListener);
        dynamicLayout.setOnClickListener(menuClickListener);
        friendScanLayout.setOnClickListener(menuClickListener);

        // function_dot is looked up in the host activity, not in this fragment's view, so it must
        // exist in the activity's layout.
        functionDot = (TextView) activity.findViewById(R.id.function_dot);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dynamicHead = (SoleImageView) findViewById(R.id.find_dynamic_head_iv);
        // The default "" means no stored value. In that case the current time is formatted,
        // substring(0,10) takes the date part and substring(11) the time part, and the two are
        // joined by %20, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd%20HH:mm:ss". The value is
        // not written back here.
        newestDynamicTime = settings.getString("newest_dynamic_time", "");
        if(StringUtils.isEmpty(newestDynamicTime)){
            long curTime = System.currentTimeMillis();
            Date date = new Date(curTime);//获取当前时间
            String time = dateFormat.format(date);
            newestDynamicTime = time.substring(0 , 10) + "%20" + time.substring(11);
        }

        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Routes menu taps by view id. Cases that return start their own screen or the scan. Cases
     * that break reach the single startActivity call at the end with the intent they filled.
     */
    class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                // Logistics and exhibition start through startActivityThrottled and return, so the
                // shared startActivity below is not reached.
                case R.id.linear15:
                    intent.setClass(getActivity(),ZMLogisticsActivity.class);
                    CommonUtils.startActivityThrottled(getActivity(),intent);
                    return;
                case R.id.ll_zh:
                    intent.setClass(getActivity(),ExhibitionActivitiesActivity.class);
                    CommonUtils.startActivityThrottled(getActivity(),intent);
                    return;
                case R.id.ll_business_group:
                    intent.setClass(activity, GroupBusiness.class);
                    // setFlags replaces any other flags on the intent with
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case R.id.find_dynamic_layout:
                    // Opening the feed clears its dots and avatar. It then stamps
                    // newest_dynamic_time with the current time in the same %20 form and commits
                    // it synchronously before the feed screen starts.
                    functionDot.setVisibility(View.GONE);
                    dynamicDot.setVisibility(View.INVISIBLE);
                    dynamicHead.setVisibility(View.INVISIBLE);

                    long curTime = System.currentTimeMillis();
                    Date date = new Date(curTime);//获取当前时间
                    String time = dateFormat.format(date);
                    newestDynamicTime = time.substring(0 , 10) + "%20" + time.substring(11);
                    settingsEditor.putString("newest_dynamic_time" , newestDynamicTime);
                    settingsEditor.commit();
                    intent.setClass(activity, PersonDongTanActivity.class);
                    break;
                case R.id.ll_find_friend_scan:
                    //朋友扫一扫
                    scanQrCode();
                    return;
                // Unknown ids return without starting anything.
                default:
                    return;
            }
            startActivity(intent);
        }
    }

    @PermissionRequest(16)
    public void scanQrCode(){
        // The scanner starts only when the camera permission is held. Otherwise the permission is
        // requested with code 16, the same value as the annotation, and a denial is answered in
        // onPermissionsDenied.
        if (AppPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(activity,
                    MipcaActivityCapture.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The capture screen receives from_where naming the main activity class.
            intent.putExtra("from_where", "com.tornerio.ui.MainActivity");
            startActivityForResult(intent, 9998);
        }else {
            AppPermissions.requestPermissions(this, "是否允许访问摄像头", 16, Manifest.permission.CAMERA);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the 9998 scan request is handled.
        if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The scanned text is trimmed before the prefix checks.
            scanResult = bundle.getString("result").trim();
            Logger.log("FindScan", "扫一扫====扫到的内容========" + scanResult);
            Intent intent;
            if (scanResult.startsWith("http")) {
                if(scanResult.equals("http://d.app.example")){
                    Toast.makeText(activity, "您已下载本应用", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent("android.intent.action.VIEW");
            } else if(scanResult.startsWith("www")){
                scanResult = "http://"+scanResult;
                if(scanResult.equals("http://d.app.example")){
                    Toast.makeText(activity, "您已下载本应用", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent("android.intent.action.VIEW");
            }else{
                // For a user code, everything after the first "&&" is the user id, so "abc&&42"
                // gives "42". Text without "&&" is ignored. A logged-in user gets a loading dialog
                // and the lookup; otherwise a login dialog is shown.
                if(scanResult != null && scanResult.contains("&&")){
                    userCustomerId = scanResult.substring(scanResult.indexOf("&&") + 2);
                    Logger.log("FindUser","用户usercustomerid======"+userCustomerId);
                    if(userCustomerId != null) {
                        if(MChatApplication.getInstance().isLogin)
                        {
                            progressDialog = new CircleLoadingDialog(activity);
                            progressDialog.show();
                            loadCustomerInfo(userCustomerId);
                        }else{
                            CommonUtils.showLoginDialog(getActivity());
                        }
                    }
                }
                return;
            }
            // Both link branches reach here with an ACTION_VIEW intent whose data is the parsed
            // scan text.
            Uri uri = Uri.parse(scanResult);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 请求扫码得到的用户的信息
     * @param userCustomerId
     */
    public void loadCustomerInfo(String userCustomerId) {
        // The scanned id is URL-encoded, the current user's id is appended as it stands, and
        // FindUserCallback receives the reply.
        String url = com.tornerio.utils.ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + Uri.encode(userCustomerId)+"&MyUserCustomerId="+CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new FindUserCallback(this));
    }

    @Override
    public void onResume() {
        // The first resume sends message 10 to refreshHandler before super.onResume; later resumes
        // only record the page start.
        if (firstResume) {
            refreshHandler.sendEmptyMessage(10);
            firstResume = false;
        }
        super.onResume();
        MobclickAgent.onPageStart("FindFragment");
    }

    /**
     * Created with the instance, so it exists before the first onResume uses it.
     */
    Handler refreshHandler = new FindHandler(this);

    @Override
    public void onPause() {
        super.onPause();
        // onPageStart in onResume and onPageEnd here form a pair for page analytics.
        MobclickAgent.onPageEnd("FindFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMessageRequestRefresh(Intent mIntent) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded to AppPermissions with this fragment as the callback
        // target.
        AppPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    /**
     * A grant does nothing here; scanQrCode is not called again from this method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows a dialog with the camera permission text.
        CommonUtils.showPermissionDialog(getActivity(),getString(R.string.camera_permissions));
    }
}
