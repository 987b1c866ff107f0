/*
 * Reacts to this compound button being checked by setting the activity's priceType to "4" and
 * swapping the xianhuo and yuyue pair, so that yuyue shows as the checked, disabled choice.
 */
package com.tornerio.ui;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.example.ui.R;

class AddOfferCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final AddOfferActivity activity;

  AddOfferCheckedListener(AddOfferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only the checked transition is handled; unchecking leaves every field as it was.
    if (isChecked) {
      activity.priceType = "4";
      activity.xianhuo.setTextColor(ContextCompat.getColor(activity,R.color.gray1));
      activity.yuyue.setTextColor(ContextCompat.getColor(activity,R.color.contact_type_filter));
      activity.xianhuo.setChecked(false);
      activity.xianhuo.setEnabled(true);
      activity.yuyue.setEnabled(false);
      activity.yuyue.setChecked(true);
    }
  }
}
