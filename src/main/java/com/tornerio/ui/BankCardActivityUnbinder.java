/*
 * Binds the views of OrderPayMent_BankCardActivity in the Butter Knife style. The constructor
 * looks up each required view by id in source and stores it in the target's fields. It also gives
 * the back image a debouncing listener that calls the activity's OnClick. unbind reverses this by
 * nulling those fields and detaching the listener. Construction has to come after the layout is in
 * place, because findRequiredView fails for an id it cannot find.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

public class BankCardActivityUnbinder<T extends OrderPayMent_BankCardActivity> implements Unbinder {
    protected T target;
    /**
     * backView is kept on the unbinder so unbind can still detach the click listener after it has
     * nulled target.imageViewBack.
     */
    private View backView;

    public BankCardActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // The description string only appears in the error raised when the id is absent. It names
        // both the field and the click method that depend on this view.
        view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new BankCardClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.bankcardRecyclerview = finder.findRequiredViewAsType(source, R.id.bankcard_recyclerview, "field 'bankcardRecyclerview'", SoleRecyclerView.class);
        target.topCompanyName = finder.findRequiredViewAsType(source, R.id.top_companyName, "field 'topCompanyName'", MyTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.bankcardRecyclerview = null;
        target.topCompanyName = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
