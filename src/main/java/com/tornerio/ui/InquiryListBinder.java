/*
 * Binds the inquiry list screen's views into the activity's fields with the Butter Knife finder.
 * It gives five of them click listeners: back, title-right, batch inquiry, batch delegate and
 * select-all. unbind reverses this by nulling the fields, detaching the listeners and clearing
 * target, after which a second unbind throws.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class InquiryListBinder<T extends InquiryListActivity> implements Unbinder {
  /**
   * Activity the views are written into; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after those fields are cleared.
   */
  private View imageViewBackView;

  private View titleRightView;

  private View batchInquiryView;

  private View batchDelegateView;

  private View selectAllLayoutView;

  public InquiryListBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that failure.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // Listeners are attached as each view is found, so a failure on a later id leaves the earlier
    // views already wired.
    view.setOnClickListener(new InquiryListClickListener(this,target));
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'OnClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    titleRightView = view;
    view.setOnClickListener(new InquiryListBatchModeClickListener(this,target));
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step, and they are not kept in this binder.
    target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
    view = finder.findRequiredView(source, R.id.txt_batch_inquiry, "field 'txtBatchInquiry' and method 'OnClick'");
    target.txtBatchInquiry = finder.castView(view, R.id.txt_batch_inquiry, "field 'txtBatchInquiry'", MyTextView.class);
    batchInquiryView = view;
    view.setOnClickListener(new InquiryListBatchInquiryClickListener(this,target));
    view = finder.findRequiredView(source, R.id.txt_batch_delegate, "field 'txtBatchDelegate' and method 'OnClick'");
    target.txtBatchDelegate = finder.castView(view, R.id.txt_batch_delegate, "field 'txtBatchDelegate'", MyTextView.class);
    batchDelegateView = view;
    view.setOnClickListener(new InquiryListBatchDelegateClickListener(this,target));
    target.buttomLayout = finder.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", RelativeLayout.class);
    target.productInquirySelectAllTv = finder.findRequiredViewAsType(source, R.id.product_inquiry_select_all_tv, "field 'productInquirySelectAllTv'", TextView.class);
    target.productInquirySelectAllIv = finder.findRequiredViewAsType(source, R.id.product_inquiry_select_all_iv, "field 'productInquirySelectAllIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.product_inquiry_select_all_layout, "field 'productInquirySelectAllLayout' and method 'OnClick'");
    target.productInquirySelectAllLayout = finder.castView(view, R.id.product_inquiry_select_all_layout, "field 'productInquirySelectAllLayout'", RelativeLayout.class);
    selectAllLayoutView = view;
    view.setOnClickListener(new InquiryListSelectAllClickListener(this,target));
    target.inquiryRecyclerView = finder.findRequiredViewAsType(source, R.id.inquiry_recycler_view, "field 'inquiryRecyclerView'", SoleRecyclerView.class);
    target.top_num_tv = finder.findRequiredViewAsType(source, R.id.top_num_tv, "field 'top_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_num_tv = null;
    target.imageViewBack = null;
    target.titleRightTv = null;
    target.backName = null;
    target.txtBatchInquiry = null;
    target.txtBatchDelegate = null;
    target.buttomLayout = null;
    target.productInquirySelectAllTv = null;
    target.productInquirySelectAllIv = null;
    target.productInquirySelectAllLayout = null;
    target.inquiryRecyclerView = null;

    // Each listener is detached before its saved view is dropped, so the views stop calling
    // listeners built for this target.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    batchInquiryView.setOnClickListener(null);
    batchInquiryView = null;
    batchDelegateView.setOnClickListener(null);
    batchDelegateView = null;
    selectAllLayoutView.setOnClickListener(null);
    selectAllLayoutView = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
