/*
 * Binds the views of ImmediateInquiryActivity in the ButterKnife style. The constructor finds each
 * view by id through the Finder and stores it in a field of the target. For five views it also
 * attaches a click listener and keeps that view in a private field. unbind nulls every target
 * field, removes those five listeners and drops the target. A binder can therefore be unbound only
 * once.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class ImmediateInquiryBinder<T extends ImmediateInquiryActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * unitView and the four fields below are kept only so unbind can detach their click listeners.
   */
  private View unitView;

  private View abortDateView;

  private View addressView;

  private View confirmView;

  private View leftView;

  /**
   * The description strings are the text Finder reports if a required id is missing from source.
   * One missing id stops the whole binding.
   */
  public ImmediateInquiryBinder(final T target, Finder finder, Object source) {
    this.target = target;
    target.mTvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mEtPurchaseNumber = finder.findRequiredViewAsType(source, R.id.et_purchase_number, "field 'mEtPurchaseNumber'", EditText.class);
    // The clickable views are looked up once into view. That one instance is then cast into the
    // target's field and stored for unbind, so both refer to the same view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit' and method 'onClick'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'", MyTextView.class);
    unitView = view;
    // Each listener gets both this binder and the target. Unit, abort date, address, confirm and
    // back each get their own listener class.
    unitView.setOnClickListener(new ImmediateInquiryClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_abort_date, "field 'mTvAbortDate' and method 'onClick'");
    target.mTvAbortDate = finder.castView(view, R.id.tv_abort_date, "field 'mTvAbortDate'", MyTextView.class);
    abortDateView = view;
    abortDateView.setOnClickListener(new ImmediateInquiryAbortDateClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'", MyTextView.class);
    addressView = view;
    addressView.setOnClickListener(new ImmediateInquiryAddressClickListener(this,target));
    target.mCbContainTax = finder.findRequiredViewAsType(source, R.id.cb_contain_tax, "field 'mCbContainTax'", CheckBox.class);
    target.mCbContainCarriage = finder.findRequiredViewAsType(source, R.id.cb_contain_carriage, "field 'mCbContainCarriage'", CheckBox.class);
    target.mCbSecuredTransaction = finder.findRequiredViewAsType(source, R.id.cb_secured_transaction, "field 'mCbSecuredTransaction'", CheckBox.class);
    target.mCbBillPay = finder.findRequiredViewAsType(source, R.id.cb_bill_pay, "field 'mCbBillPay'", CheckBox.class);
    target.mCbInstalmentPay = finder.findRequiredViewAsType(source, R.id.cb_instalment_pay, "field 'mCbInstalmentPay'", CheckBox.class);
    target.mCbOtherPayment = finder.findRequiredViewAsType(source, R.id.cb_other_payment, "field 'mCbOtherPayment'", CheckBox.class);
    target.mCbAlipay = finder.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAlipay'", CheckBox.class);
    target.mCbAcceptanceBill = finder.findRequiredViewAsType(source, R.id.cb_acceptance_bill, "field 'mCbAcceptanceBill'", CheckBox.class);
    target.mCbBankTransfer = finder.findRequiredViewAsType(source, R.id.cb_bank_transfer, "field 'mCbBankTransfer'", CheckBox.class);
    target.mRgInvoiceRequire = finder.findRequiredViewAsType(source, R.id.rg_invoice_require, "field 'mRgInvoiceRequire'", RadioGroup.class);
    target.mEtRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", MyTextView.class);
    confirmView = view;
    confirmView.setOnClickListener(new ImmediateInquiryBindListener(this,target));
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", MyTextView.class);
    target.mTvRemarkCount = finder.findRequiredViewAsType(source, R.id.tv_remark_count, "field 'mTvRemarkCount'", MyTextView.class);
    // title_left_iv is bound only for its click handler and has no target field. leftView is
    // therefore its only reference.
    view = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
    leftView = view;
    leftView.setOnClickListener(new ImmediateInquiryBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    // A local copy is used so that this.target can be nulled at the end while the target fields
    // are still being cleared.
    T target = this.target;
    // A second call to unbind fails here, because the constructor is the only place that sets
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvCompanyName = null;
    target.mEtPurchaseNumber = null;
    target.mTvUnit = null;
    target.mTvAbortDate = null;
    target.mTvAddress = null;
    target.mCbContainTax = null;
    target.mCbContainCarriage = null;
    target.mCbSecuredTransaction = null;
    target.mCbBillPay = null;
    target.mCbInstalmentPay = null;
    target.mCbOtherPayment = null;
    target.mCbAlipay = null;
    target.mCbAcceptanceBill = null;
    target.mCbBankTransfer = null;
    target.mRgInvoiceRequire = null;
    target.mEtRemark = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;
    target.mTvRemarkCount = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // listeners made in the constructor.
    unitView.setOnClickListener(null);
    unitView = null;
    abortDateView.setOnClickListener(null);
    abortDateView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    // Nulling target marks the binder as cleared for the check at the start of unbind.
    this.target = null;
  }
}
