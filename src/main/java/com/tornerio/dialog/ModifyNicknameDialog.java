/*
 * Shows one edit-box dialog that does four jobs, chosen by dialogType. A type ending in "group"
 * edits the user's nickname in a group, one ending in "discu" takes an amount from 1 to 200,
 * "create" takes a new name, and any other type edits a group name. The constructor inflates the
 * same layout in every branch and sets the text, hint and labels for that mode. onClick then
 * either posts requestParams through HttpRequestManager, where NicknameUpdateCallback reads this
 * dialog's package-visible fields, or sends the text straight to resultHandler. A downward swipe
 * of more than 150 pixels also closes it.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

/**
 * 修改群昵称、群名称或输入金额的对话框
 */
public class ModifyNicknameDialog extends Dialog implements View.OnTouchListener, View.OnClickListener {
    /**
     * Created anew on each submit; NicknameUpdateCallback dismisses it when a network request
     * ends, and the local branches dismiss it themselves.
     */
    CircleLoadingDialog progressDialog;
    /**
     * Receives every result message, both the local ones sent from onClick and the ones
     * NicknameUpdateCallback sends after a reply.
     */
    Handler resultHandler;
    EditText nicknameEdit;
    Activity activity;
    /**
     * Assigned only in the "group" branch and null otherwise; NicknameUpdateCallback checks it
     * before saving to preferences.
     */
    Group group;
    String dialogType;
    /**
     * The caller's map: onClick puts its keys into it and posts it as is, so entries the caller
     * added earlier go along with the request.
     */
    private Map<String, String> requestParams;
    private LayoutInflater inflater;
    private int fieldWidth = 0;
    private int fieldHeight = 0;
    private View rootView;
    private TextView titleText;// 标题提示
    private TextView nickNameLabel;// 输入框前面的标签
    private RelativeLayout layoutParent;
    private WindowManager.LayoutParams windowParams;
    private LinearLayout cancelLayout;
    private LinearLayout summitLayout;
    private boolean isGroupMode = false;
    DialogInterface.OnKeyListener keyListener = new ModifyDialogKeyListener(this);
    /**
     * Y of the last touch-down on the root view; onTouch compares it with the touch-up Y.
     */
    private int touchDownY = 0;
    private int touchUpY = 0;

    /**
     * te is the starting text and amount is the starting value for the "discu" type. The
     * endsWith("group") test comes before the "discu" test, and "create" needs an exact match; a
     * null dialogType would throw on the first endsWith.
     */
    public ModifyNicknameDialog(Activity activity, Map<String, String> requestParams,
            Handler resultHandler, boolean isGroupMode, Group group, String dialogType,
            double amount, String te) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.dialogType = dialogType;
        this.requestParams = requestParams;
        // 按对话框类型初始化界面
        if (dialogType.endsWith("group")) {
            this.isGroupMode = isGroupMode;
            this.group = group;
            this.resultHandler = resultHandler;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.modifynickname_dialog_layout, null);
            rootView.setOnTouchListener(this);
            nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit_text);
            // 有名称且不是未命名时显示该名称，否则显示提示
            if (StringUtils.isEmpty(te) || te.equals(activity.getString(R.string.group_unnamed_name))) {
                // A name equal to the unnamed-group string counts as no name, so it appears only
                // as a hint and the box starts empty.
                nicknameEdit.setHint(activity.getString(R.string.group_unnamed_name));
            } else {
                nicknameEdit.setText(te);
            }
            nicknameEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            setContentView(rootView);
            layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
            summitLayout = (LinearLayout) rootView.findViewById(R.id.summitUpdate);
            cancelLayout = (LinearLayout) rootView.findViewById(R.id.cannalUpdate);
            titleText = (TextView) rootView.findViewById(R.id.text23);
            nickNameLabel = (TextView) rootView.findViewById(R.id.nickNameText);
            // Only this branch sets the title and label texts; the other branches hide them or
            // keep the layout's defaults.
            titleText.setText(this.activity.getString(R.string.setting_group_name_to_show_group));
            nickNameLabel.setText(this.activity.getString(R.string.nickname_ingroup));
        } else if (dialogType.endsWith("discu")) {
            this.resultHandler = resultHandler;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.modifynickname_dialog_layout, null);
            rootView.setOnTouchListener(this);
            setContentView(rootView);
            nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit_text);
            // Only an amount above 1 is shown as text, for example 5.0 appears as "5.0". An amount
            // of 1 or less leaves the box empty, with the minimum-amount hint formatted with 1.
            if (amount > 1) {
                nicknameEdit.setText(String.valueOf(amount));
            } else {
                nicknameEdit.setHint(this.activity.getString(
                        R.string.amount_not_less_than_one_yuan, 1));
            }
            CommonUtils.attachTextWatcher(nicknameEdit);
            layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
            nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit_text);
            titleText = (TextView) rootView.findViewById(R.id.text23);
            nickNameLabel = (TextView) rootView.findViewById(R.id.nickNameText);
            summitLayout = (LinearLayout) rootView.findViewById(R.id.summitUpdate);
            cancelLayout = (LinearLayout) rootView.findViewById(R.id.cannalUpdate);
        } else if (dialogType.equals("create")) {
            this.resultHandler = resultHandler;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.modifynickname_dialog_layout, null);
            rootView.setOnTouchListener(this);
            setContentView(rootView);
            nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit_text);
            if (!StringUtils.isEmpty(te)) {
                nicknameEdit.setText(te);
            } else {
                nicknameEdit.setHint("输入商会名");
            }
            nicknameEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
            summitLayout = (LinearLayout) rootView.findViewById(R.id.summitUpdate);
            cancelLayout = (LinearLayout) rootView.findViewById(R.id.cannalUpdate);
            titleText = (TextView) rootView.findViewById(R.id.text23);
            // The title and label are both hidden, so this mode shows only the edit box and the
            // two buttons.
            titleText.setVisibility(View.GONE);
            nickNameLabel = (TextView) rootView.findViewById(R.id.nickNameText);
            nickNameLabel.setVisibility(View.GONE);
        } else {
            this.resultHandler = resultHandler;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.modifynickname_dialog_layout, null);
            rootView.setOnTouchListener(this);
            setContentView(rootView);
            nicknameEdit = (EditText) rootView.findViewById(R.id.nickname_edit_text);
            if (!StringUtils.isEmpty(te)) {
                nicknameEdit.setText(te);
            }
            nicknameEdit.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
            summitLayout = (LinearLayout) rootView.findViewById(R.id.summitUpdate);
            cancelLayout = (LinearLayout) rootView.findViewById(R.id.cannalUpdate);
            titleText = (TextView) rootView.findViewById(R.id.text23);
            titleText.setVisibility(View.GONE);
            nickNameLabel = (TextView) rootView.findViewById(R.id.nickNameText);
        }
        // Placed after the branches because every branch assigns both button layouts from the same
        // inflated view.
        summitLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float density = displayMetrics.density;
        // The float is compared exactly: a density of 1.5 gives 150x80, 2 gives 200x100, and any
        // other value, such as 3.0, gives 380x150.
        if (density == 1.5) {
            fieldWidth = 150;
            fieldHeight = 80;
        } else if (density == 2) {
            fieldWidth = 200;
            fieldHeight = 100;
        } else {
            fieldWidth = 380;
            fieldHeight = 150;
        }
        // x and y move the window by 10 and 16 pixels from the place its gravity gives it.
        windowParams = getWindow().getAttributes();
        windowParams.x = 10;
        windowParams.y = 16;
        // Sets the parent's own current params again, which asks for a new layout pass.
        layoutParent.setLayoutParams(layoutParent.getLayoutParams());
        getWindow().setAttributes(windowParams);
        getWindow().setWindowAnimations(R.style.path_dialog_anim);
        // Outside taps don't close the dialog, so the buttons and the downward swipe in onTouch
        // are the ways to close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Closes the dialog on a downward drag over the root view. With a down at y=100 and an up at
     * y=260, the difference of 160 is over 150 and the dialog is dismissed. An upward drag gives a
     * negative difference and does nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchUpY = (int) motionEvent.getY();
                int difference = touchUpY - touchDownY;
                if (difference > 150) {
                    dismiss();
                }
                break;
        }
        // Returning true on ACTION_DOWN is what lets the matching ACTION_UP reach this listener.
        return true;
    }

    /**
     * The reply goes to a new NicknameUpdateCallback, which reads this dialog's group, dialogType,
     * nicknameEdit and resultHandler. Those fields must still hold their submit-time values when
     * the reply arrives.
     */
    private void sendRequest(String url, Map<String, String> params) {
        HttpRequestManager.getInstance().postWithContext(url, params, getContext(),
                new NicknameUpdateCallback(this));
    }

    /**
     * A submit runs the action for the dialog's type and then reaches dismiss. A cancel only
     * dismisses. Other view ids return without closing. The two failed amount checks also return
     * early, so the dialog stays open and shows the error.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.summitUpdate:
                Message message;
                // The progress dialog is shown before the branches; the discu and create branches
                // close it again themselves because they send only a local message.
                progressDialog = new CircleLoadingDialog(activity);
                progressDialog.show();
                // This trimmed text is what both the requests and the local messages carry.
                String editText = this.nicknameEdit.getText().toString().trim();
                if (dialogType.endsWith("group")) {
                    // The keys UserNameInGroup, UserCustomerId and UserKey replace any entries
                    // with the same names that the caller's map already holds.
                    requestParams.put("UserNameInGroup", editText);
                    requestParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    requestParams.put("UserKey", MChatApplication.getInstance().UserKey);
                    sendRequest(ApiUrls.updateAppIMUserNameInGroupUrl, requestParams);
                } else if (dialogType.endsWith("discu")) {
                    double amountDouble;
                    try {
                        // The text is parsed as a float and widened to double, so "12.5" gives
                        // 12.5. Empty text throws as well, so it becomes 0 and fails the check
                        // below.
                        amountDouble = Float.valueOf(editText);
                    } catch (NumberFormatException e) {
                        // 非数字输入按不足一元处理
                        amountDouble = 0;
                    }
                    progressDialog.dismiss();
                    // Accepted amounts run from 1 to 200, ends included. For example, 0.5 and
                    // 200.5 show errors, while 1 and 200 are sent.
                    if (amountDouble < 1) {
                        nicknameEdit.setError(activity.getString(
                                R.string.amount_not_less_than_one_yuan, 1));
                        return;
                    } else if (amountDouble > 200) {
                        nicknameEdit.setError(activity
                                .getString(R.string.setting_everyone_envelope_maximum_size));
                        return;
                    } else {
                        message = resultHandler.obtainMessage(HandlerConstant.SETTING_EVERYONE_GET_ENVELOPE);
                        // The raw trimmed text is sent, not the parsed number, so "05" stays "05".
                        message.obj = editText;
                        message.sendToTarget();
                    }
                } else if (dialogType.equals("create")) {
                    // Sent locally with no server call; the text is not checked here.
                    message = resultHandler.obtainMessage(HandlerConstant.MSG_GET_MY_CREATE_DISCUSSION_GROUP);
                    message.obj = this.nicknameEdit.getText().toString().trim();
                    message.sendToTarget();
                    progressDialog.dismiss();
                } else {
                    // Group-name fallback: it puts GroupName, UserCustomerId and UserKey into the
                    // map and posts it to groupNameUrl.
                    requestParams.put("GroupName", editText);
                    requestParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    requestParams.put("UserKey", MChatApplication.getInstance().UserKey);
                    sendRequest(ApiUrls.groupNameUrl, requestParams);
                }
                break;

            case R.id.cannalUpdate:
                break;

            default:
                return;
        }
        // Reached after a submit or a cancel. In the network branches the dialog closes while the
        // request is still running, and the loading dialog stays up until the callback dismisses
        // it.
        dismiss();
    }
}
