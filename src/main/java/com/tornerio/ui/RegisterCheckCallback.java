/*
 * Handles the reply of the account check during registration. Each reply first dismisses the
 * progress dialog; a null reply or a network error shows the timeout toast, and return codes -1
 * and -2 show their own toasts. Any other code rebuilds registerParams from AppConfig values and
 * clears the local friend list. It then opens the account-binding screen when the reply lists
 * users, or the industry step otherwise, passing the params as a SerializableMap.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CheckSoleAccountResponse;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.db.FriendDBManager;

class RegisterCheckCallback extends ResponseCallback<CheckSoleAccountResponse> {
    final RegisterActivity mTarget;

    RegisterCheckCallback(RegisterActivity target) {
        this.mTarget = target;
    }

    @Override
    public void onSuccess(CheckSoleAccountResponse response) {
        if (mTarget.progressDialog != null && mTarget.progressDialog.isShowing()) {
            mTarget.progressDialog.dismiss();
        }
        // A null reply is reported like a timeout and stops here.
        if (response == null) {
            if (mTarget.progressDialog != null && mTarget.progressDialog.isShowing()) {
                mTarget.progressDialog.dismiss();
            }
            Toast.makeText(mTarget.getApplicationContext(), R.string.connect_timeout_text,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if ("-1".equals(response.getReturnCode())) {
            Toast.makeText(mTarget.getApplicationContext(), R.string.text14,
                    Toast.LENGTH_SHORT).show();
        } else if ("-2".equals(response.getReturnCode())) {
            Toast.makeText(mTarget.getApplicationContext(), R.string.verlidation_wrong,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Cleared first, so no key from an earlier attempt is carried to the next screen.
            mTarget.registerParams.clear();
            // Third-party sign-up joins the typed username and the stored name with "∫", e.g.
            // typed "a" and stored "b" give "a∫b".
            if (mTarget.isThirdPartyLogin) {
                String usernameUtil = mTarget.usernameEdit.getText().toString().trim() + "∫"
                        + AppConfig.getInstance().params.get("UserCustomerName");
                mTarget.registerParams.put("UserCustomerName", usernameUtil);
            } else {
                mTarget.registerParams.put("UserCustomerName",
                        AppConfig.getInstance().params.get("UserCustomerName"));
            }

            mTarget.registerParams.put("LastCode", AppConfig.getInstance().params.get("LastCode"));
            mTarget.registerParams.put("Pwd", AppConfig.getInstance().params.get("Pwd"));
            // The inviter phone is always sent empty.
            mTarget.registerParams.put("YaoQingRenShouJi", "");

            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setData(mTarget.registerParams);
            // The friend list is cleared, when a manager exists, before either next screen opens.
            if (FriendDBManager.getManager() != null) {
                FriendDBManager.getManager().delFriendList();
            }
            // 如果返回用户列表，可绑定账号进入，否则进入填写行业页面
            if (response.getTypes() != null && response.getTypes().getUsers() != null
                    && response.getTypes().getUsers().size() > 0) {
                Intent intent = new Intent(mTarget.mContext, BindSoleAccountActivity.class);
                intent.putExtra("register_params", serializableMap);
                intent.putExtra("checkSoleAccountResponse", response);
                mTarget.startActivity(intent);
            } else {
                Intent intent = new Intent(mTarget.mContext, RegisterIndustryActivity.class);
                intent.putExtra("register_params", serializableMap);
                mTarget.startActivity(intent);
            }
        }
    }

    @Override
    public void onError() {
        if (mTarget.progressDialog != null && mTarget.progressDialog.isShowing()) {
            mTarget.progressDialog.dismiss();
        }
        Toast.makeText(mTarget.getApplicationContext(), R.string.connect_timeout_text,
                Toast.LENGTH_SHORT).show();
    }
}
