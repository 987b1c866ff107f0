/*
 * Dialog whose only action signs the user out and closes the app's activities. The constructor
 * inflates the view, offsets the window, blocks outside-touch cancel, opens the private settings
 * preferences with one editor, and installs a back-key listener. logout relies on those
 * preferences and that editor. logout clears the login flags, removes any stored third-party
 * account, commits the settings, optionally opens the login screen, clears the stored user,
 * dismisses the dialog and sends a logout request to the IM server.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.PreferenceUtils;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

public class ForcedOfflineDialog extends Dialog implements View.OnClickListener {
    private View contentView;
    private RelativeLayout signOutView;

    private WindowManager.LayoutParams windowParams;
    private Context context;
    private LayoutInflater inflater;


    public ForcedOfflineDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.forced_offline_dialog, null);

        setContentView(contentView);

        signOutView = (RelativeLayout) contentView.findViewById(R.id.rl_sign_out);
        signOutView.setOnClickListener(this);



        // 设置消息对话框的位置
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowParams = getWindow().getAttributes();
        // x and y are offsets in pixels, 10 and 16, measured from the position that the window
        // gravity picks.
        windowParams.x = 10;
        windowParams.y = 16;
        getWindow().setAttributes(windowParams);
        getWindow().setWindowAnimations(R.style.path_dialog_anim);
        // Outside taps cannot dismiss the dialog; back-key handling is left to the listener
        // installed below.
        this.setCanceledOnTouchOutside(false);


        //保存是否关闭 id
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor=preferences.edit();
        // keyListener is built by a field initializer, and those run before the constructor body,
        // so it is already set here.
        this.setOnKeyListener(keyListener);

    }

     DialogInterface.OnKeyListener keyListener = new OfflineDialogBackKeyListener(this);

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * status true 退出并清空配置 自动跳到登陆页面
     * status false 退出并清空配置 不跳到登陆页面
     */
    public void logout(boolean status) {
        // Marks the connector service and the application as logged out before any cleanup, and
        // writes the IMLogin flag to a separate preference store.
        CIMConnectorService.isLoginOut=true;
        MChatApplication.getInstance().isLogin = false;

        PreferenceUtils.getInstance().putBoolean("IMLogin", false);
        editor.putString("guanbi", "0");
        //取消第三方登录
        String thirdPartyName = preferences.getString("thirdPartyName", "");
        // Third-party cleanup runs only when the flag is set and a platform name is stored; for
        // example, a true flag with an empty name skips removeAccount.
        if (preferences.getBoolean("isLoginThirdParty", false) && StringUtils.isNotEmpty(thirdPartyName)) {
            Platform platform = ShareSDK.getPlatform(context, thirdPartyName);
            platform.removeAccount();
            //清除保存的第三方登录信息
            editor.putBoolean("isLoginThirdParty", false);
            editor.putString("thirdPartyName", "");
        }

        // One commit writes the guanbi value together with any third-party resets.
        editor.commit();

        if (status) {
            Intent intent = new Intent();
            intent.setClass(context, LoginNewActivity.class);
            context.startActivity(intent);
        }

        CurrentUser.getInstance().clearStoredUser();

        dismiss();
        //通知IM服务器退出登录
        SentBody logoutBody =new SentBody();
        logoutBody.setKey(CIMConstant.RequestKey.CLIENT_LOGOUT);
        logoutBody.put("account", CurrentUser.getInstance().userCustomerName);
        CIMConnectorManager.getManager(context).send(logoutBody);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Signs out with a jump to the login screen, then finishes every activity that the
            // application tracks.
            case R.id.rl_sign_out:// 退出登录
                logout(true);
                MChatApplication.finishAllActivity();
                break;
            default:
                break;
        }
    }


}
