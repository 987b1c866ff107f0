/*
 * Binds the inquiry list screen's views to fields of its activity and later undoes that binding.
 * The constructor looks up each required view by id through the Finder, assigns it to the target's
 * field, and wires the back button's click to MyInquiryClickListener. unbind clears those fields
 * and removes the click listener, and it may run only once per binding.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class MyInquiryListBinding<T extends MyInquiryListActivity> implements Unbinder {
    protected T target;
    private View imageViewBackView;

    public MyInquiryListBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The description string is used in findRequiredView's failure message if the view is
        // missing. The view is also kept in imageViewBackView so unbind can detach its listener.
        View imageViewBack_imageView_backView = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = finder.castView(imageViewBack_imageView_backView, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        this.imageViewBackView = imageViewBack_imageView_backView;
        imageViewBack_imageView_backView.setOnClickListener(new MyInquiryClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.myinquiryRecyclerview = finder.findRequiredViewAsType(source, R.id.myinquiry_recyclerview, "field 'myinquiryRecyclerview'", SoleRecyclerView.class);
        target.topInquiryNumberTv = finder.findRequiredViewAsType(source, R.id.top_inquiry_number_tv, "field 'topInquiryNumberTv'", MyTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.imageViewBack = null;
            target.titleRightTv = null;
            target.backName = null;
            target.myinquiryRecyclerview = null;
            target.topInquiryNumberTv = null;
            this.imageViewBackView.setOnClickListener((View.OnClickListener)null);
            this.imageViewBackView = null;
            this.target = null;
        }
    }
}
