/*
 * Binds the views of the inquiry transaction launch layout to fields on
 * InquiryLaunchTransactionActivity and wires the back and submit clicks. The constructor looks up
 * each view by id through a butterknife Finder and stores it on the target. unbind reverses this
 * by nulling those fields, detaching both click listeners and dropping the target. The two methods
 * run as a pair: one bind, then exactly one unbind.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

public class InquiryLaunchTransactionBinder<T extends InquiryLaunchTransactionActivity> implements Unbinder {
    /**
     * The target is held only until unbind; it is null afterwards, which also marks the binder as
     * spent.
     */
    protected T target;
    /**
     * Only the two clickable views are kept here, so unbind can remove their listeners; the other
     * views are reachable only through the target's fields.
     */
    private View backView;
    private View enterView;

    /**
     * Each findRequiredView/findRequiredViewAsType call throws if the id is absent from source or
     * the view has a different type, so the layout must contain every listed id with a matching
     * view class.
     */
    public InquiryLaunchTransactionBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // The description string is used only in the exception message when the lookup or cast
        // fails.
        View view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        backView = view;
        // The back listener gets both this binder and the target, so the click can reach the
        // activity's handler.
        backView.setOnClickListener(new InquiryLaunchClickListener(this,target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        // The same lookup-then-cast pattern as the back view: the raw view is kept for unbind and
        // the typed one goes to the target.
        view = finder.findRequiredView(source, R.id.launchtrs_enter_tv, "field 'launchtrsEnterTv' and method 'OnClick'");
        target.launchtrsEnterTv = finder.castView(view, R.id.launchtrs_enter_tv, "field 'launchtrsEnterTv'", MyTextView.class);
        enterView = view;
        // Submit clicks go to a separate listener type that is also built with this binder and the
        // target.
        enterView.setOnClickListener(new InquiryLaunchSubmitClickListener(this,target));
        target.launchtrsProductImg = finder.findRequiredViewAsType(source, R.id.launchtrs_product_img, "field 'launchtrsProductImg'", SoleImageView.class);
        target.launchtrsProductnameTv = finder.findRequiredViewAsType(source, R.id.launchtrs_productname_tv, "field 'launchtrsProductnameTv'", MyTextView.class);
        target.launchtrsNumberTv = finder.findRequiredViewAsType(source, R.id.launchtrs_number_tv, "field 'launchtrsNumberTv'", MyTextView.class);
        target.launchtrsPriceTv = finder.findRequiredViewAsType(source, R.id.launchtrs_price_tv, "field 'launchtrsPriceTv'", MyTextView.class);
        target.launchtrsInfomationTv = finder.findRequiredViewAsType(source, R.id.launchtrs_infomation_tv, "field 'launchtrsInfomationTv'", MyTextView.class);
        target.launchtrsAcountnameTv = finder.findRequiredViewAsType(source, R.id.launchtrs_acountname_tv, "field 'launchtrsAcountnameTv'", MyTextView.class);
        target.launchtrsCompanynameTv = finder.findRequiredViewAsType(source, R.id.launchtrs_companyname_tv, "field 'launchtrsCompanynameTv'", MyTextView.class);
        target.launchtrsPaystyleTv = finder.findRequiredViewAsType(source, R.id.launchtrs_paystyle_tv, "field 'launchtrsPaystyleTv'", MyTextView.class);
        target.launchtrsQuotationmethodTv = finder.findRequiredViewAsType(source, R.id.launchtrs_quotationmethod_tv, "field 'launchtrsQuotationmethodTv'", MyTextView.class);
        target.launchtrsPaymentmethodTv = finder.findRequiredViewAsType(source, R.id.launchtrs_paymentmethod_tv, "field 'launchtrsPaymentmethodTv'", MyTextView.class);
        target.launchtrsInvoicerequirementTv = finder.findRequiredViewAsType(source, R.id.launchtrs_invoicerequirement_tv, "field 'launchtrsInvoicerequirementTv'", MyTextView.class);
        target.launchtrsTaxrateTv = finder.findRequiredViewAsType(source, R.id.launchtrs_taxrate_tv, "field 'launchtrsTaxrateTv'", MyTextView.class);
        target.launchtrsFreightTv = finder.findRequiredViewAsType(source, R.id.launchtrs_freight_tv, "field 'launchtrsFreightTv'", MyTextView.class);
        target.launchtrsSupphentTv = finder.findRequiredViewAsType(source, R.id.launchtrs_supphent_tv, "field 'launchtrsSupphentTv'", MyTextView.class);
        target.launchtrsTotalTransactionTv = finder.findRequiredViewAsType(source, R.id.launchtrs_total_transaction_tv, "field 'launchtrsTotalTransactionTv'", MyTextView.class);
        target.mTvTextCount = finder.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", MyTextView.class);
        // This is the only field bound as an EditText; everything above except the back image and
        // the product image is a MyTextView.
        target.launchtrsTransactionnotesEtv = finder.findRequiredViewAsType(source, R.id.launchtrs_transactionnotes_etv, "field 'launchtrsTransactionnotesEtv'", EditText.class);
        target.topLine = finder.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", MyTextView.class);
        target.topInquiryInfomationLayout = finder.findRequiredViewAsType(source, R.id.top_inquiry_infomation_layout, "field 'topInquiryInfomationLayout'", LinearLayout.class);
    }

    /**
     * Nulls every field the constructor set, so the activity keeps no view references after
     * teardown.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.launchtrsEnterTv = null;
        target.launchtrsProductImg = null;
        target.launchtrsProductnameTv = null;
        target.launchtrsNumberTv = null;
        target.launchtrsPriceTv = null;
        target.launchtrsInfomationTv = null;
        target.launchtrsAcountnameTv = null;
        target.launchtrsCompanynameTv = null;
        target.launchtrsPaystyleTv = null;
        target.launchtrsQuotationmethodTv = null;
        target.launchtrsPaymentmethodTv = null;
        target.launchtrsInvoicerequirementTv = null;
        target.launchtrsTaxrateTv = null;
        target.launchtrsFreightTv = null;
        target.launchtrsSupphentTv = null;
        target.launchtrsTotalTransactionTv = null;
        target.mTvTextCount = null;
        target.launchtrsTransactionnotesEtv = null;
        target.topLine = null;
        target.topInquiryInfomationLayout = null;

        // Detaching the listeners drops their references to this binder and the target before the
        // views are released.
        backView.setOnClickListener(null);
        backView = null;

        enterView.setOnClickListener(null);
        enterView = null;

        // Clearing the target last makes any later unbind call fail at the check above.
        this.target = null;
    }
}
