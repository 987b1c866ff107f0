/*
 * Handles the server reply to a company certificate request. A reply of "1" lowers the
 * qualification count by one, both on the in-memory CurrentUser and on the stored UserDetail
 * record. It then asks the activity to reload its certificates and refills the activity's
 * imagePaths from them. Any other reply does nothing, and an error only shows a short timeout
 * toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class CompanyImgCertCallback extends ResponseCallback<String> {
    final CompanyImgActivity activity;

    CompanyImgCertCallback(CompanyImgActivity companyImgActivity) {
        this.activity = companyImgActivity;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(String response) {
        int i;
        if ("1".equals(response)) {
            // A null count is read as 0. A count like "3" becomes "2" below, while "0" or a
            // negative count is left unchanged, so the decrement never goes below zero.
            int parseInt = CurrentUser.getInstance().qualificationCount != null ? Integer.parseInt(CurrentUser.getInstance().qualificationCount) : 0;
            if (parseInt > 0) {
                CurrentUser.getInstance().qualificationCount = String.valueOf(parseInt - 1);
                UserDetail currentUser = UserDetailDBManager.getManager().getCurrentUser();
                if (currentUser != null) {
                    // The new count is copied into ZiZhiCount and written back through insert, so
                    // the stored record matches the in-memory CurrentUser.
                    currentUser.ZiZhiCount = CurrentUser.getInstance().qualificationCount;
                    UserDetailDBManager.getManager().insert(currentUser);
                }
            }
            this.activity.loadCertificates();
            if (this.activity.imagePaths != null) {
                this.activity.imagePaths.clear();
            }
            // Images are appended in certificate order, so after the loop index i of imagePaths
            // holds the image of certificate i.
            for (i = 0; i < this.activity.certificates.size(); i++) {
                this.activity.imagePaths.add(this.activity.certificates.get(i).getImg());
            }
        }
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
