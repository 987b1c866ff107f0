/*
 * Binds the views of a PSIMActivity layout to the target's fields in the style of ButterKnife's
 * generated binders, and releases them in unbind. The constructor looks up each id through the
 * Finder, which fails with the given description if a required view is missing. It also attaches
 * click listeners to the back, update and delete buttons, and keeps those three views in private
 * fields so unbind can detach them. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.tornerio.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class PSIMActivityBinding<T extends PSIMActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View updateView;
    private View deleteView;

    public PSIMActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new PSIMClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.psim_rv = finder.findRequiredViewAsType(source, R.id.psim_rv, "field 'psim_rv'", SoleRecyclerView.class);
        target.psim_select_all_iv = finder.findRequiredViewAsType(source, R.id.psim_batch_all_icon, "field 'psim_select_all_iv'", ImageView.class);
        view = finder.findRequiredView(source, R.id.psim_tv_btn1, "field 'psim_update_btn' and method 'onClick'");
        target.psim_update_btn = finder.castView(view, R.id.psim_tv_btn1, "field 'psim_update_btn'", TextView.class);
        updateView = view;
        // The update button gets PSIMUpdateClickListener, while the back and delete buttons share
        // PSIMClickListener.
        view.setOnClickListener(new PSIMUpdateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.psim_tv_btn2, "field 'psim_delete_btn' and method 'onClick'");
        target.psim_delete_btn = finder.castView(view, R.id.psim_tv_btn2, "field 'psim_delete_btn'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new PSIMClickListener(this, target));
        target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        {
            target.imageViewBack = null;
            target.titleRightTv = null;
            target.backName = null;
            target.psim_rv = null;
            target.psim_select_all_iv = null;
            target.psim_update_btn = null;
            target.psim_delete_btn = null;
            target.custom_empty_layout = null;

            // Each listener is removed before its view reference is dropped, so the views stop
            // holding listeners that point at this binding and the target.
            backView.setOnClickListener(null);
            backView = null;
            updateView.setOnClickListener(null);
            updateView = null;
            deleteView.setOnClickListener(null);
            deleteView = null;

            // A null target is what the check at the top of unbind treats as already cleared.
            this.target = null;
        }
    }
}
