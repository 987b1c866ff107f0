package com.tornerio.ui;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.example.ui.R;

/**
 * Selecting pre-order sets priceType "4" and swaps the check, colour and enabled state between the
 * two boxes.
 */
class AddOfferCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final AddOfferActivity activity;

  AddOfferCheckedListener(AddOfferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.priceType = "4";
      activity.spotGoodsBox.setTextColor(ContextCompat.getColor(activity,R.color.gray1));
      activity.preOrderBox.setTextColor(ContextCompat.getColor(activity,R.color.contact_type_filter));
      activity.spotGoodsBox.setChecked(false);
      activity.spotGoodsBox.setEnabled(true);
      // The chosen box is disabled so it cannot be unchecked directly; choosing the other box is
      // the only way back.
      activity.preOrderBox.setEnabled(false);
      activity.preOrderBox.setChecked(true);
    }
  }
}
