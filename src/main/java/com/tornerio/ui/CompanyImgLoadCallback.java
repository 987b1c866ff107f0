/*
 * Handles the server reply that lists a company's certificate images and refreshes
 * CompanyImgActivity's grid to match. Both outcomes first dismiss the activity's loading dialog if
 * it is showing, and an error then shows a timeout toast. A non-empty list replaces the activity's
 * certificates and rebuilds its image path list in the same order. It then either refreshes the
 * existing adapter or creates one and attaches it to the grid. A null or empty list clears the
 * shown certificates when an adapter already exists and always hides the right title text.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.CertificatePhotoAdapter;
import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class CompanyImgLoadCallback extends ResponseCallback<List<CompanyCertificateResponse>> {
   final CompanyImgActivity activity;

   CompanyImgLoadCallback(CompanyImgActivity activity) {
      this.activity = activity;
   }

   public void onError() {
      if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
         this.activity.loadingDialog.dismiss();
      }

      Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
   }

   public void onSuccess(List<CompanyCertificateResponse> certificateList) {
      if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
         this.activity.loadingDialog.dismiss();
      }

      if(certificateList != null && certificateList.size() > 0) {
         this.activity.pendingPaths.clear();
         this.activity.certificates.clear();
         // The reply list itself becomes the activity's list; the clear on the line above empties
         // only the previous list object.
         this.activity.certificates = (ArrayList)certificateList;
         int size = this.activity.certificates.size();
         // The size is already above zero in this branch, so only isOtherCompanyFlag decides: the
         // right text shows when the flag is false.
         if(size > 0 && !this.activity.isOtherCompanyFlag) {
            this.activity.rightText.setVisibility(View.VISIBLE);
         } else {
            this.activity.rightText.setVisibility(View.GONE);
         }

         if(this.activity.imagePaths != null) {
            this.activity.imagePaths.clear();
         }

         // Paths are added in certificate order, so imagePaths index i matches certificates index
         // i; three certificates give three paths.
         for(int i = 0; i < size; ++i) {
            this.activity.imagePaths.add(this.activity.certificates.get(i).getImg());
         }

         if(this.activity.adapter != null) {
            this.activity.adapter.replaceCertificates(this.activity.certificates);
            this.activity.adapter.notifyDataSetChanged();
         } else {
            this.activity.adapter = new CertificatePhotoAdapter(this.activity.mContext, this.activity.certificates, this.activity.screenWidth, this.activity.isOtherCompanyFlag);
            this.activity.gridView.setAdapter(this.activity.adapter);
         }
      } else {
         // Without an adapter nothing has been shown yet, so there is nothing to clear on screen.
         if(this.activity.adapter != null) {
            this.activity.pendingPaths.clear();
            this.activity.certificates.clear();
            this.activity.adapter.replaceCertificates(this.activity.certificates);
            this.activity.adapter.notifyDataSetChanged();
         }

         this.activity.rightText.setVisibility(View.GONE);
      }

   }
}
