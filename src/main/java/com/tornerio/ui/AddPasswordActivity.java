/*
 * Sets the cash withdrawal password on a reused change-password layout whose old-password field is
 * hidden. The confirm button checks, in order, that both fields are filled, that the first is 8 to
 * 20 characters long and that the two match, and it shows the first failure as a toast. On
 * success, the upper-cased password is MD5-hashed and posted with the user id and key, and
 * AddPasswordCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddPasswordActivity extends CommonBaseActivity implements View.OnClickListener {

    private EditText new_password, sure_password;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_tv:
                String tiPassword = new_password.getText().toString();
                String surePassword = sure_password.getText().toString();
                String err = null;
                if (StringUtils.isEmpty(tiPassword) || StringUtils.isEmpty(surePassword)) {
                    err = "提现密码不能设置为空!";
                } else {
                    // Only the first field is length-checked, because the second must equal it; a
                    // 6-character entry, for example, stops here with the text17 message.
                    if (tiPassword.length() < 8 || tiPassword.length() > 20) {
                        err = getString(R.string.text17);
                    } else {
                        if (!tiPassword.equals(surePassword)) {
                            err = "两次密码设置不一致!";
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("userCustomerID", CurrentUser.getInstance().userCustomerId);
                            // The hash is taken of the upper-cased text, so abcdefgh and ABCDEFGH
                            // produce the same value.
                            params.put("NewPassword", Md5Util.md5(surePassword.toUpperCase()));
                            params.put("UserKey", MChatApplication.getInstance().UserKey);
                            HttpRequestManager.getInstance().postWithContext(ApiUrls.setOrUpdateCashPwdUrl,
                                    params, this.getApplicationContext(), new AddPasswordCallback(this));
                            // The return skips the toast below, which runs only when err was set.
                            return;
                        }
                    }
                }
                Toast.makeText(AddPasswordActivity.this, err,
                        Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        new_password = (EditText) findViewById(R.id.password_et);
        sure_password = (EditText) findViewById(R.id.password_confirm_et);
        TextView tv_right = (TextView) findViewById(R.id.title_right_tv);
        tv_right.setText(getResources().getString(R.string.ok));
        tv_right.setOnClickListener(this);
        // The shared layout's old-password field is hidden because no current password is asked
        // for here.
        findViewById(R.id.password_old_et).setVisibility(View.GONE);
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        TextView current_title = (TextView) findViewById(R.id.title_mid_tv);
        current_title.setText(getResources().getString(R.string.select_password));
    }

}
