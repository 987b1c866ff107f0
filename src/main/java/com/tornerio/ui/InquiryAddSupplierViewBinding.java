/*
 * Binds InquiryAddSupplierActivity's views through a Butter Knife Finder and releases them again.
 * The constructor looks up each required view, stores it in the target's fields, and attaches
 * click listeners to the back image and the bottom confirm button. Both of those views are also
 * kept here so that unbind can detach their listeners. unbind nulls every bound field and listener
 * and then the target itself. A second call therefore throws IllegalStateException.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.example.ui.R;

public class InquiryAddSupplierViewBinding<T extends InquiryAddSupplierActivity>
     implements Unbinder {
     protected T target;
     private View backView;
     private View boomView;
     
     public InquiryAddSupplierViewBinding(T target, Finder finder, Object source) {
          this.target = target;
          
          // findRequiredView fails when the id is absent from the layout. The description string
          // names the field and method, for that error message.
          View view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
          target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
          backView = view;
          // Each listener receives both this binding and the target, so it can reach the
          // activity's click handling.
          view.setOnClickListener(new InquiryAddSupplierClickListener(this, target));
          
          target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
          target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
          target.addsupplierRecyclerview = finder.findRequiredViewAsType(source, R.id.addsupplier_recyclerview, "field 'addsupplierRecyclerview'", RecyclerView.class);
          target.etCompanyName = finder.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
          
          view = finder.findRequiredView(source, R.id.boom_enter_btn, "field 'boomEnterBtn' and method 'OnClick'");
          target.boomEnterBtn = finder.castView(view, R.id.boom_enter_btn, "field 'boomEnterBtn'", MyTextView.class);
          boomView = view;
          view.setOnClickListener(new InquiryAddSupplierConfirmClickListener(this, target));
     }
     
     @Override
     public void unbind() {
          // A null target means unbind has already run.
          if (target == null)
               throw new IllegalStateException("Bindings already cleared.");
          target.imageViewBack = null;
          target.titleRightTv = null;
          target.backName = null;
          target.addsupplierRecyclerview = null;
          target.etCompanyName = null;
          target.boomEnterBtn = null;
          
          backView.setOnClickListener(null);
          backView = null;
          
          boomView.setOnClickListener(null);
          boomView = null;
          target = null;
     }
}
