/*
 * Binds SelectCompanyStateActivity's views in ButterKnife style. The constructor looks up each
 * required view, assigns it to a target field and gives the back image a click listener. unbind
 * nulls those fields, removes the listener and clears target, so a second unbind throws.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class SelectCompanyStateBinding<T extends SelectCompanyStateActivity> implements Unbinder {

    protected T target;
    private View backView;

    public SelectCompanyStateBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that failure.
        View backView = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = finder.castView(backView, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        // Kept so that unbind can remove the click listener it set.
        this.backView = backView;
        backView.setOnClickListener(new SelectCompanyStateClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.typeListview = finder.findRequiredViewAsType(source, R.id.type_listview, "field 'typeListview'", SoleRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Target is nulled at the end of the first unbind, so any later call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.typeListview = null;

        // Removing the listener stops the view from holding this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
