/*
 * Handles the reply to deleting a qualification image in CompanyQualificationActivity. A response
 * other than "1" shows a failure toast, but the activity reloads its data in either case. A
 * request error only shows the timeout text.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.example.ui.R;

class QualificationDeleteCallback extends com.tornerio.utils.ResponseCallback<String> {
     
     private final CompanyQualificationActivity activity;
     
     QualificationDeleteCallback(CompanyQualificationActivity activity) {
          super();
          this.activity = activity;
     }
     
     @Override
     public void onError() {
          Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
     }
     
     @Override
     public void onSuccess(String response) {
          if (!"1".equals(response)) {
               Toast.makeText(this.activity, "删除图片失败", Toast.LENGTH_SHORT).show();
          }
          this.activity.initData();
     }
}
