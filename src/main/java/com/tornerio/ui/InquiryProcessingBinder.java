/*
 * Binds the views of an InquiryProcessingAcitivity layout to the activity's fields and connects
 * four of them to click listeners, following ButterKnife's Unbinder contract. The constructor
 * finds each required view by id through the Finder and casts it to the field's type. It also
 * keeps its own references to the four clickable views. unbind clears every bound field and
 * detaches those listeners. A second call throws.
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

/**
 * Generic in the target type, so a subclass of the activity can reuse the same bindings.
 */
public class InquiryProcessingBinder<T extends InquiryProcessingAcitivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewImageViewBack;

  private View viewProsEnterTv;

  private View viewTvAddproduct;

  private View viewIvRightIcon;

  /**
   * source is where the Finder looks up the ids, for example the activity or a root view. Each
   * findRequired call throws if its id is missing, so a layout without any of these views fails
   * right away during binding.
   */
  public InquiryProcessingBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the handler for the error message. Because this view
    // needs both a field and a click handler, it is found first and cast afterwards.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    // Each clickable view gets its own listener class, built with this binder and the target.
    view.setOnClickListener(new InquiryProcessingBackClickListener(this, target));
    // Views without click handling are found and cast in one step.
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    target.prosLeftImg = finder.findRequiredViewAsType(source, R.id.pros_left_img, "field 'prosLeftImg'", SoleImageView.class);
    target.prosProductNameTv = finder.findRequiredViewAsType(source, R.id.pros_product_name_tv, "field 'prosProductNameTv'", MyTextView.class);
    target.prosCompanynameTv = finder.findRequiredViewAsType(source, R.id.pros_companyname_tv, "field 'prosCompanynameTv'", MyTextView.class);
    target.prosContentnameTv = finder.findRequiredViewAsType(source, R.id.pros_contentname_tv, "field 'prosContentnameTv'", MyTextView.class);
    target.prosContentiphoneTv = finder.findRequiredViewAsType(source, R.id.pros_contentiphone_tv, "field 'prosContentiphoneTv'", MyTextView.class);
    target.prosAddressTv = finder.findRequiredViewAsType(source, R.id.pros_address_tv, "field 'prosAddressTv'", MyTextView.class);
    target.prosQuotationmethodTv = finder.findRequiredViewAsType(source, R.id.pros_quotationmethod_tv, "field 'prosQuotationmethodTv'", MyTextView.class);
    target.prosInvoicerequirementTv = finder.findRequiredViewAsType(source, R.id.pros_invoicerequirement_tv, "field 'prosInvoicerequirementTv'", MyTextView.class);
    target.prosPaystyleTv = finder.findRequiredViewAsType(source, R.id.pros_paystyle_tv, "field 'prosPaystyleTv'", MyTextView.class);
    target.prosPaymethodTv = finder.findRequiredViewAsType(source, R.id.pros_paymethod_tv, "field 'prosPaymethodTv'", MyTextView.class);
    // These five ids are bound as EditText; the related *_tv ids further down are bound as
    // MyTextView.
    target.prosFreightEtv = finder.findRequiredViewAsType(source, R.id.pros_freight_etv, "field 'prosFreightEtv'", EditText.class);
    target.prosUnitpricEtv = finder.findRequiredViewAsType(source, R.id.pros_unitprice_etv, "field 'prosUnitpricEtv'", EditText.class);
    target.prosTaxrateEtv = finder.findRequiredViewAsType(source, R.id.pros_taxrate_etv, "field 'prosTaxrateEtv'", EditText.class);
    target.prosStockingperiodEtv = finder.findRequiredViewAsType(source, R.id.pros_stockingperiod_etv, "field 'prosStockingperiodEtv'", EditText.class);
    target.prosSupplementaryEtv = finder.findRequiredViewAsType(source, R.id.pros_supplementary_etv, "field 'prosSupplementaryEtv'", EditText.class);
    target.prosFreightTv = finder.findRequiredViewAsType(source, R.id.pros_freight_tv, "field 'prosFreightTv'", MyTextView.class);
    target.prosUnitpriceTv = finder.findRequiredViewAsType(source, R.id.pros_unitprice_tv, "field 'prosUnitpriceTv'", MyTextView.class);
    target.prosTaxrateTv = finder.findRequiredViewAsType(source, R.id.pros_taxrate_tv, "field 'prosTaxrateTv'", MyTextView.class);
    target.prosStockingperiodTv = finder.findRequiredViewAsType(source, R.id.pros_stockingperiod_tv, "field 'prosStockingperiodTv'", MyTextView.class);
    target.prosSupplementaryTv = finder.findRequiredViewAsType(source, R.id.pros_supplementary_tv, "field 'prosSupplementaryTv'", MyTextView.class);
    target.prosBoom5Layout = finder.findRequiredViewAsType(source, R.id.pros_boom5_layout, "field 'prosBoom5Layout'", LinearLayout.class);
    target.prosBoom1Layout = finder.findRequiredViewAsType(source, R.id.pros_boom1_layout, "field 'prosBoom1Layout'", LinearLayout.class);
    // The enter text needs both a field and a handler, so it follows the same find-then-cast
    // pattern as the back icon.
    view = finder.findRequiredView(source, R.id.pros_enter_tv, "field 'prosEnterTv' and method 'OnClick'");
    target.prosEnterTv = finder.castView(view, R.id.pros_enter_tv, "field 'prosEnterTv'", MyTextView.class);
    viewProsEnterTv = view;
    view.setOnClickListener(new InquiryProcessingSubmitClickListener(this, target));
    target.mTvTextCount = finder.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", MyTextView.class);
    view = finder.findRequiredView(source, R.id.tv_addproduct, "field 'tvAddproduct' and method 'OnClick'");
    target.tvAddproduct = finder.castView(view, R.id.tv_addproduct, "field 'tvAddproduct'", MyTextView.class);
    viewTvAddproduct = view;
    // The add-product text has its own listener class, like the back icon and the enter text.
    view.setOnClickListener(new InquiryProcessingAddProductClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon' and method 'OnClick'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    viewIvRightIcon = view;
    // The right icon uses InquiryProcessingClickListener, the fourth and last clickable view.
    view.setOnClickListener(new InquiryProcessingClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be released even if the activity object lives on; reading
    // a field after this gives null.
    target.imageViewBack = null;
    target.backName = null;
    target.prosLeftImg = null;
    target.prosProductNameTv = null;
    target.prosCompanynameTv = null;
    target.prosContentnameTv = null;
    target.prosContentiphoneTv = null;
    target.prosAddressTv = null;
    target.prosQuotationmethodTv = null;
    target.prosInvoicerequirementTv = null;
    target.prosPaystyleTv = null;
    target.prosPaymethodTv = null;
    target.prosFreightEtv = null;
    target.prosUnitpricEtv = null;
    target.prosTaxrateEtv = null;
    target.prosStockingperiodEtv = null;
    target.prosSupplementaryEtv = null;
    target.prosFreightTv = null;
    target.prosUnitpriceTv = null;
    target.prosTaxrateTv = null;
    target.prosStockingperiodTv = null;
    target.prosSupplementaryTv = null;
    target.prosBoom5Layout = null;
    target.prosBoom1Layout = null;
    target.prosEnterTv = null;
    target.mTvTextCount = null;
    target.tvAddproduct = null;
    target.ivRightIcon = null;

    // Listeners are removed through the binder's own references, because the target's fields were
    // cleared just above.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewProsEnterTv.setOnClickListener(null);
    viewProsEnterTv = null;
    viewTvAddproduct.setOnClickListener(null);
    viewTvAddproduct = null;
    viewIvRightIcon.setOnClickListener(null);
    viewIvRightIcon = null;

    // Cleared last, so any later unbind call hits the guard at the top.
    this.target = null;
  }
}
