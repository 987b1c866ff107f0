/*
 * Binds the logistics entry screen's views into the activity's fields with the Butter Knife
 * finder. These cover the title bar, the carriage-type radio group, the car and the other-carriage
 * sections with their input and date/place fields, the contact fields and the submit button. No
 * click listeners are set here, so unbind only nulls each field and then target.
 */
package com.tornerio.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class LogisticsEnterBinder<T extends LogisticsEnterActivity> implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which also marks the binder as already
   * unbound.
   */
  protected T target;

  /**
   * Every id is required, so the activity's layout must already exist. A missing id makes
   * findRequiredViewAsType throw, and the fields assigned before it stay set.
   */
  public LogisticsEnterBinder(T target, Finder finder, Object source) {
    this.target = target;

    // imageView_back and back_name are the same ids InquiryListBinder binds, but here no click
    // handler is attached.
    target.mIvBack = finder.findRequiredViewAsType(source, R.id.imageView_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.back_name, "field 'mTvTitle'", MyTextView.class);
    target.mRgCarriageType = finder.findRequiredViewAsType(source, R.id.rg_carriage_type, "field 'mRgCarriageType'", RadioGroup.class);
    target.mEtCarType = finder.findRequiredViewAsType(source, R.id.et_car_type, "field 'mEtCarType'", EditText.class);
    target.mEtCarLoadWeight = finder.findRequiredViewAsType(source, R.id.et_car_load_weight, "field 'mEtCarLoadWeight'", EditText.class);
    target.mEtCarNumber = finder.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", EditText.class);
    target.mTvEmptyCarDate = finder.findRequiredViewAsType(source, R.id.tv_empty_car_date, "field 'mTvEmptyCarDate'", TextView.class);
    target.mTvEmptyCarPlace = finder.findRequiredViewAsType(source, R.id.tv_empty_car_place, "field 'mTvEmptyCarPlace'", TextView.class);
    target.mLlCarCarriage = finder.findRequiredViewAsType(source, R.id.ll_car_carriage, "field 'mLlCarCarriage'", LinearLayout.class);
    target.mEtShipType = finder.findRequiredViewAsType(source, R.id.et_ship_type, "field 'mEtShipType'", EditText.class);
    target.mEtShipLoadWeight = finder.findRequiredViewAsType(source, R.id.et_ship_load_weight, "field 'mEtShipLoadWeight'", EditText.class);
    target.mEtShipLength = finder.findRequiredViewAsType(source, R.id.et_ship_length, "field 'mEtShipLength'", EditText.class);
    target.mEtShipWidth = finder.findRequiredViewAsType(source, R.id.et_ship_width, "field 'mEtShipWidth'", EditText.class);
    target.mTvEmptyShipDate = finder.findRequiredViewAsType(source, R.id.tv_empty_ship_date, "field 'mTvEmptyShipDate'", TextView.class);
    target.mTvEmptyShipPlace = finder.findRequiredViewAsType(source, R.id.tv_empty_ship_place, "field 'mTvEmptyShipPlace'", TextView.class);
    target.mLlOtherCarriage = finder.findRequiredViewAsType(source, R.id.ll_other_carriage, "field 'mLlOtherCarriage'", LinearLayout.class);
    target.mEtCompanyName = finder.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtContactPerson = finder.findRequiredViewAsType(source, R.id.et_contact_person, "field 'mEtContactPerson'", EditText.class);
    target.mEtContactPhone = finder.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mBtnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here so the activity keeps no view references
    // after unbinding. A new binding has to be added to both lists.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRgCarriageType = null;
    target.mEtCarType = null;
    target.mEtCarLoadWeight = null;
    target.mEtCarNumber = null;
    target.mTvEmptyCarDate = null;
    target.mTvEmptyCarPlace = null;
    target.mLlCarCarriage = null;
    target.mEtShipType = null;
    target.mEtShipLoadWeight = null;
    target.mEtShipLength = null;
    target.mEtShipWidth = null;
    target.mTvEmptyShipDate = null;
    target.mTvEmptyShipPlace = null;
    target.mLlOtherCarriage = null;
    target.mEtCompanyName = null;
    target.mEtContactPerson = null;
    target.mEtContactPhone = null;
    target.mBtnSubmit = null;

    // Dropping target last arms the guard for any later call.
    this.target = null;
  }
}
