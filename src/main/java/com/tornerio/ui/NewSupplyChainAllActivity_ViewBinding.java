/*
 * Binds the views of a NewSupplyChainAllActivity layout into the activity's fields and attaches
 * click listeners to the back image and the right title text. unbind reverses this. It nulls every
 * bound field, detaches both listeners and drops the target, so a second unbind call fails.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

public class NewSupplyChainAllActivity_ViewBinding<T extends NewSupplyChainAllActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners later; the
   * other bound views need no such handle.
   */
  private View viewImageViewBack;

  private View viewTitleRightTv;

  public NewSupplyChainAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. A layout change therefore fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'titleLeftIv' and method 'OnClick'");
    target.titleLeftIv = finder.castView(view, R.id.imageView_back, "field 'titleLeftIv'", ImageView.class);
    viewImageViewBack = view;
    // Each clickable view gets its own listener object, which holds both this binding and the
    // target.
    view.setOnClickListener(new NewSupplyChainClickListener(this, target));
    target.titleMidTv = finder.findRequiredViewAsType(source, R.id.back_name, "field 'titleMidTv'", MyTextView.class);
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'OnClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new SupplyChainAllClickListener(this, target));
    target.lvSelectBottomItemIndustry = finder.findRequiredViewAsType(source, R.id.lv_select_bottom_item_industry, "field 'lvSelectBottomItemIndustry'", PullDownView.class);
    target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
    target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
    target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", RelativeLayout.class);
    target.titleTopHeader = finder.findRequiredViewAsType(source, R.id.title_top_header, "field 'titleTopHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T t = this.target;
    // A null target marks bindings already cleared, so calling unbind twice throws instead of
    // silently passing.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    t.titleLeftIv = null;
    t.titleMidTv = null;
    t.titleRightTv = null;
    t.lvSelectBottomItemIndustry = null;
    t.customEmptyTv1 = null;
    t.customEmptyTv2 = null;
    t.custom_empty_layout = null;
    t.titleTopHeader = null;

    // Removing the listeners breaks their references to the binding and the activity once the
    // views go away.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;

    this.target = null;
  }
}
