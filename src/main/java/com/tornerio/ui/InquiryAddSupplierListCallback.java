/*
 * Applies the supplier list response to InquiryAddSupplierActivity: with data it replaces
 * suppliers, rebuilds checkedStates and sets up the recycler; without data, or on error, the
 * confirm button is hidden.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.AddSupplierBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

/**
 * Replaces the supplier list and shows the confirm button only when data came back.
 */
class InquiryAddSupplierListCallback extends ResponseCallback<AddSupplierBean> {
  final InquiryAddSupplierActivity activity;

  InquiryAddSupplierListCallback(InquiryAddSupplierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AddSupplierBean response) {
    // A non-null but empty data list still takes this branch: suppliers become empty and the
    // confirm button is shown.
    if (response!=null && response.getTypes()!=null &&response.getTypes().getData()!=null) {
      List<AddSupplierBean.TypesBean.DataBean> data = response.getTypes().getData();
      // clear and addAll keep the same list object, so anything holding activity.suppliers sees
      // the new rows.
      activity.suppliers.clear();
      activity.suppliers.addAll(data);
      // Resets checkedStates and adds one unchecked state per supplier, so a repeat load
      // keeps it matched to the supplier count.
      activity.checkedStates.clear();
      for (int i = 0; i < activity.suppliers.size(); i++) {
        activity.checkedStates.add(false);
      }
      activity.boomEnterBtn.setVisibility(View.VISIBLE);
      // The recycler is set up after the list and states are filled, so it binds the full data.
      activity.setupRecycler();
    }else {
      // The previous suppliers and check states are left untouched here.
      activity.boomEnterBtn.setVisibility(View.GONE);
    }

  }

  @Override
  public void onError() {
    Toast.makeText(activity,R.string.connect_timeout_text,Toast.LENGTH_SHORT).show();
    activity.boomEnterBtn.setVisibility(View.GONE);
  }
}
