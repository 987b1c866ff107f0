/*
 * Shows a chat group's settings screen: the member's nickname in the group, a do-not-disturb flag
 * kept in SharedPreferences, a push switch kept on the server, and a button that quits the group
 * or, for user type "1", dissolves it. onCreate reads the intent extras and the group's database
 * row, then wires the switches. The preferences editor is created before the switch listeners are
 * attached because their callbacks commit through it. Both dialogs report back through one
 * Handler, which either stores a new nickname or starts the quit request. A successful quit
 * deletes the group locally, posts an exit message to the group and opens a list or search screen,
 * while both back paths return any changed push state to the caller.
 */
package com.galvanix.ichat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.dialog.ModifyNicknameDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.ui.GroupBusiness;
import com.tornerio.ui.MessageFragment;
import com.tornerio.ui.SearchAllKeyWordsActivity;
import com.tornerio.ui.SearchMoreStateActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ApiUrls;
import com.tornerio.view.SlipButtonMes;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click listener and as the do-not-disturb switch's listener; the push switch
 * gets a separate anonymous listener, so the two switches write different state.
 */
public class GroupSettingsActivity extends CommonBaseActivity implements View.OnClickListener, OnchangeListener.OnChangedListener {
    private ImageView SetUpBack;//设置返回按钮
    private TextView settingTitle;
    private RelativeLayout Relative91, Relative94; //修改群昵称
    private TextView NickName;//群昵称

    private SlipButtonMes MessageBtn, mSbmIsPush;
    //声音  消息 免打扰
    private static boolean isOpenSound, isOpenMessage;
    private String GroupID, GroupName, GroupLogo;//群ID
    private SharedPreferences.Editor editor;//获取编辑器
    private SharedPreferences mSharedPreferences;
    private Button enter;
    private String UserType;
    private Group group;
    private Map<String, String> tempMap;
    private MsgSelectDialog mDelMsgSelectDialog;
    private DataService mHttpDownThread;
    private CircleLoadingDialog mLoadingDialog;
    /**
     * mOldIsPush holds the value passed in by the caller, and mNewIsPush holds the latest
     * requested or reverted value; returnPushState compares the two.
     */
    private boolean mNewIsPush; //true是開啟推送
    private boolean mOldIsPush = false;
    private String isfrome = "";

    @Override
    public void OnChanged(boolean mIsPush) {
        if (mIsPush) {
            editor.putString(GroupID, GroupID);
        } else {
            editor.putString(GroupID, "0");
        }
        editor.commit();

    }

    @Override
    public void OnChangedMsg(boolean CheckState) {//免打扰设置

        // Uses the key GroupID + "_mode", which onCreate reads to set MessageBtn's starting
        // position.
        if (CheckState) {
            editor.putString(GroupID + "_mode", GroupID);
        } else {
            Logger.debug("Cathy", "状态======>>>>>" + CheckState);
            editor.putString(GroupID + "_mode", "0");
        }
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_settings_layout);

        // UserType "1" switches the button text, the confirm prompt and the result label to the
        // dissolve wording; a missing or empty value is normalised to "0" below.
        UserType = getIntent().getStringExtra("UserType");
        mOldIsPush = getIntent().getBooleanExtra("isPush", false);
        //添加了代表是从搜索页面跳转过来的，让他回到搜索页面重新搜索
        isfrome = getIntent().getStringExtra("isfrome");
        // Both start equal, so leaving without a successful toggle sets no result.
        mNewIsPush = mOldIsPush;
        mLoadingDialog = new CircleLoadingDialog(this);
        SetUpBack = (ImageView) findViewById(R.id.title_left_iv);
        SetUpBack.setOnClickListener(this);
        Relative91 = (RelativeLayout) findViewById(R.id.modifyNickName);
        Relative91.setOnClickListener(this);
        Relative94 = (RelativeLayout) findViewById(R.id.relative94);
        Relative94.setOnClickListener(this);
        mHttpDownThread = DataService.getInstance();
        enter = (Button) findViewById(R.id.enter);
        if (!com.galvanix.ichat.util.StringUtils.isEmpty(UserType)){
        if ("1".equals(UserType)) {
            enter.setText(getResources().getString(R.string.dismiss_business_circle));
        }}else{
                UserType = "0";
        }

        enter.setOnClickListener(this);
        NickName = (TextView) findViewById(R.id.nickName);
        GroupID = getIntent().getStringExtra("GroupID");
        GroupName = getIntent().getStringExtra("GroupName");
        GroupLogo = getIntent().getStringExtra("GroupLogo");

        // 从数据库取值
        group = GroupDBManager.getManager().queryGroup_Cathy(CurrentUser.getInstance().userCustomerId, GroupID);

        Logger.debug("Cathy", "在圈中的昵称=====1111111==>>>>>" + group.nickname);
        // The stored nickname "abc" is treated like an empty one and shows the unnamed label.
        if (group.nickname != null && group.nickname.length() > 0 && !group.nickname.equals("abc")) {

            NickName.setText(group.nickname);
        } else {
            NickName.setText(getString(R.string.group_unnamed_name));
        }

        mSharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

        // A missing key defaults to "0", so a group that has never been set reads as off; any
        // other stored value reads as on.
        if ("0".equals(mSharedPreferences.getString(GroupID, "0"))) {
            isOpenSound = false;
        } else {
            isOpenSound = true;
        }
        if ("0".equals(mSharedPreferences.getString(GroupID + "_mode", "0"))) {
            isOpenMessage = false;
        } else {
            isOpenMessage = true;
        }

        // The editor must exist before setOnChangedListener below, because OnChanged and
        // OnChangedMsg commit through it.
        editor = mSharedPreferences.edit();

        MessageBtn = (SlipButtonMes) findViewById(R.id.MessageDnd);
        mSbmIsPush = (SlipButtonMes) findViewById(R.id.sbm_is_push);

        MessageBtn.setOpen(isOpenMessage);
        MessageBtn.setOnChangedListener(this);

        // The push switch starts from the caller's extra, not from preferences, because this state
        // lives on the server.
        mSbmIsPush.setOpen(mOldIsPush);
        mSbmIsPush.setOnChangedListener(new OnchangeListener.OnChangedListener() {
            @Override
            public void OnChangedMsg(boolean CheckState) {
                // Offline, no request is sent and mNewIsPush keeps its previous value, so nothing
                // is reported back for this toggle.
                if (CommonUtils.isNetworkAvailable(GroupSettingsActivity.this)) {
                    mNewIsPush = CheckState;
                    mLoadingDialog.show();
                    changeIsPushState(mNewIsPush);
                } else {
                    Toast.makeText(GroupSettingsActivity.this, R.string.text38, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void OnChanged(boolean mIsPush) {

            }


        });
        settingTitle = (TextView) findViewById(R.id.title_mid_tv);
        settingTitle.setText(getResources().getString(R.string.group_setting_title));
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super finishes the activity, so the caller receives it.
        returnPushState();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                // The title back arrow follows the same order as the system back key: set the
                // result first, then finish.
                returnPushState();
                finish();
                break;
            case R.id.modifyNickName://修改群昵称
                tempMap = new HashMap<String, String>();
                tempMap.put("__VIEWSTATE", "2q+sKUAXMkwawJWIF7TSTUIVDF+42rCNtA4rl9uycQ5mCSsUrMdYVfUIcLcnzfZwFPU6ypOOuIJ5BpZIKhH2p/8V4oJUZztIR2cJPrNP8uG69gpt8oiFoQ==");
                tempMap.put("GroupId", GroupID);
                tempMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                tempMap.put("BackImg", "");
                tempMap.put("IsTop", "");
                tempMap.put("DoNotDisturb", "0");
                tempMap.put("Submit", "Submit");

                // The dialog receives the request fields, the shared Handler and the nickname
                // currently shown; the Handler's case 10111 reads the new nickname from msg.obj.
                new ModifyNicknameDialog(this, tempMap, mHandler, false, group, "group", 0.1f, NickName.getText().toString()).show();
                break;
            case R.id.enter:
                // Only the prompt text differs; both prompts post to the same Handler, so
                // confirming either one runs the same quit request.
                if ("1".equals(UserType)) {
                    mDelMsgSelectDialog = new MsgSelectDialog(this, "确定要解散生意圈吗?", mHandler);
                } else {
                    mDelMsgSelectDialog = new MsgSelectDialog(this, "确定退出生意圈吗?", mHandler);
                }
                mDelMsgSelectDialog.show();

                break;

        }

    }


    /**
     * Shared by the confirm dialog and the nickname dialog; it is created with the activity, so
     * messages are handled on the main thread where the views are updated.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3002: // 确认对话框
                    mLoadingDialog.show();
                    // Builds the query string from the group ID, the current user's customer ID
                    // and the application's UserKey; the same URL is sent whether the button reads
                    // quit or dissolve.
                    startTuiChuGroup(ApiUrls.tuiChuGroupUrl + "GroupID=" + GroupID + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey
                            + "&QuitFlag=2");

                    break;


                case 10111: // 昵称已修改
                    String mNickname = String.valueOf(msg.obj);

                    // Fetches a fresh editor and saves the nickname under GroupID + "_username";
                    // an empty value shows the unnamed label in the view but is still stored.
                    editor = mSharedPreferences.edit();
                    editor.putString(GroupID + "_username", mNickname);
                    editor.commit();

                    if (!TextUtils.isEmpty(mNickname)) {
                        NickName.setText(mNickname);
                    } else {
                        NickName.setText(R.string.group_unnamed_name);
                    }
                    break;
            }
        }
    };

    private void changeIsPushState(boolean isOpen) {
        Map<String, String> map = new HashMap<>();
        map.put("Method", "SetDoNotTips");
        // Inverts the switch: turning push on sends DoNotTips "0", turning it off sends "1".
        map.put("DoNotTips", isOpen ? "0" : "1");// 0=开启，1=关闭
        map.put("GroupID", GroupID);
        map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);

        HttpRequestManager.getInstance().postWithContext(ApiUrls.groupApiUrl, map, this, new ResponseCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                // Stops a late reply from touching the dialog or switch after the screen has
                // started closing.
                if (isFinishing()) {
                    return;
                }
                mLoadingDialog.dismiss();
                if (response != null && "1".equals(response.ReturnCode)) {
                    Toast.makeText(getApplicationContext(), "设置成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Refused: the switch and the state handed back return to what they were.
                    mNewIsPush = !isOpen;
                    // With isOpen true, a refusal sets mNewIsPush to false and closes the switch
                    // again, so returnPushState matches the old value and reports nothing.
                    mSbmIsPush.setOpen(mNewIsPush);
                    Toast.makeText(getApplicationContext(), "设置失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                // Passes null so that a network error takes the same revert-and-toast branch as a
                // refused reply.
                onSuccess(null);
            }
        });
    }

    private void returnPushState() {
        // Example: the caller passed false and the user turned push on successfully, so the result
        // carries isPush=true; with no change, no result is set.
        if (mNewIsPush != mOldIsPush) {
            Intent intent = new Intent();
            intent.putExtra("isPush", mNewIsPush);
            // The caller has to look for result code 132 and read the "isPush" extra.
            setResult(132, intent);
        }
    }

    private void startTuiChuGroup(String URL) {

        HttpRequestManager.getInstance().getText(URL, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
                // A null reply only dismisses the loading dialog and shows no message.
                if (response == null)
                    return;

                // The reply is compared as plain text: "-1" means the creator cannot quit, "1"
                // means success, and any other text shows the failure toast.
                if ("-1".equals(response)) {
                    Toast.makeText(GroupSettingsActivity.this, "创建者不能退出该生意圈！", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(response)) {
                    // Disables the button so that the request cannot be sent twice; only the quit
                    // wording also shows a success toast.
                    enter.setClickable(false);
                    if ("1".equals(UserType)) {
                        enter.setText("已经解散该生意圈");
                        enter.setTextColor(Color.rgb(141, 141, 141));
                    } else {
                        enter.setText("已经退出该生意圈");
                        enter.setTextColor(Color.rgb(141, 141, 141));
                        Toast.makeText(GroupSettingsActivity.this, "退出生意圈成功", Toast.LENGTH_SHORT).show();
                    }

                    // 跳转至群列表 , 跳转至搜索,重新选择状态
                    MessageDBManager.getManager().deleteBySender(GroupID);
                    GroupDBManager.getManager().deleteGroup(GroupID);
                    // Deleting the group's stored messages and its database row, then setting the
                    // flag, makes the group list reload when it is next shown.
                    GroupBusiness.needRefresh = true;


                    // Runs after the local deletes, so the exit notice goes out even though the
                    // group row is already gone.
                    exitSendMessage();

                    Intent intent = new Intent();
                    // "all" returns to the all-keyword search, "more" returns to the more-state
                    // search, and an empty value opens the group list.
                    if (StringUtils.isNotEmpty(isfrome)) {
                        if (isfrome.equals("all")) {
                            intent = new Intent(GroupSettingsActivity.this, SearchAllKeyWordsActivity.class);
                        } else if (isfrome.equals("more")) {
                            intent = new Intent(GroupSettingsActivity.this, SearchMoreStateActivity.class);
                        }
                    } else {
                        intent = new Intent(GroupSettingsActivity.this, GroupBusiness.class);
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(GroupSettingsActivity.this, "退出生意圈失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
                Toast.makeText(GroupSettingsActivity.this, "退出生意圈失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void exitSendMessage() {
        HashMap<String, String> object = new HashMap<String, String>();
        object.put("usercustomerid", CurrentUser.getInstance().userCustomerId);
        object.put("headimg", CurrentUser.getInstance().headImg);//头像路径
        object.put("niname", CurrentUser.getInstance().niName);
        object.put("usercustomername", CurrentUser.getInstance().accountName);//账号


        Message imMessage = new Message();

        // gid and createTime each come from their own currentTimeMillis call, so the two can
        // differ by a millisecond.
        imMessage.gid = String.valueOf(System.currentTimeMillis());
        // Wraps the current user's ID, avatar, nickname and account name as JSON inside a group
        // message with type code "40", addressed by receiver to this group.
        imMessage.content = GroupMessageParser.getInstance().encodeDiscuMessageContent(JSON.toJSONString(object), UserDBManager.getManager().getCurrentUser(), "40", "", "");
        imMessage.sender = CurrentUser.getInstance().accountName;
        imMessage.niname = GroupName;
        imMessage.receiver = GroupID;
        imMessage.receiver_headimg = "";
        imMessage.fileType = "";
        imMessage.file = null;
        imMessage.title = "0";
        imMessage.type = "1";
        imMessage.receiver_niname = GroupName;
        imMessage.receivercustomerid = "";
        imMessage.headimg = GroupLogo;
        imMessage.usercustomerid = CurrentUser.getInstance().userCustomerId;
        imMessage.createTime = String.valueOf(System.currentTimeMillis());
        imMessage.status = "-1";
        // The callback is empty, so the outcome of the send is not acted on here.
        SendMessageRequester requester = new SendMessageRequester(imMessage, new SendMessageRequester.OnMessageSendCallBack() {

            @Override
            public void onMessageSend(Message message) {

            }
        });
        requester.execute();
        // Flags the message list for reload and clears this group's stored messages again after
        // the send has been queued.
        MessageFragment.needRefresh = true;
        MessageDBManager.getManager().deleteBySender(GroupID);
    }
}
