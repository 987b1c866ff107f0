/*
 * Butter Knife view binding for the inquiry product list screen. The constructor looks up each
 * required view through the Finder, stores it in the activity's fields and attaches the back
 * image's click listener. unbind reverses this by clearing those fields and the listener. The
 * binder holds the target reference from construction until unbind.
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

public class InquiryProductListBinder<T extends InquiryProductListActivity> implements Unbinder {
    protected T target;

    private View clickView;

    public InquiryProductListBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using the description string in its
        // message, so a layout without these views fails at bind time.
        view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        // Kept so that unbind can remove the listener from the same view.
        clickView = view;
        view.setOnClickListener(new InquiryProductListClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
        target.customEmptyTv2 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv2, "field 'customEmptyTv2'", TextView.class);
        target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.productListview = finder.findRequiredViewAsType(source, R.id.product_listview, "field 'productListview'", PullDownView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After one unbind the target is null, so a second call throws; unbind must run exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.customEmptyTv1 = null;
        target.customEmptyTv2 = null;
        target.rlRoot = null;
        target.productListview = null;

        clickView.setOnClickListener(null);
        clickView = null;
        // Clearing the target last is what makes a repeated unbind detectable by the check above.
        this.target = null;
    }
}
