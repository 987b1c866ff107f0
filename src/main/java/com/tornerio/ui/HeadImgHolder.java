/*
 * Binds MyHeadImgDetailActivity's title views in the ButterKnife style. The constructor looks up
 * the title text view and the right-more image view into the target's fields and attaches click
 * listeners to the right-more and left title views. unbind then clears those fields and listeners
 * and drops the target.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.ui.R;

public class HeadImgHolder<T extends MyHeadImgDetailActivity> implements Unbinder {
    protected T target;

    private View rightMoreView;
    private View leftView;

    public HeadImgHolder(T target, Finder finder, Object source) {
        this.target = target;

        // The findRequired lookups fail with an error when a view is missing. The quoted strings
        // only describe the field or method in that error.
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", TextView.class);
        View viewmyTvRightMore = finder.findRequiredView(source, R.id.title_right_more_iv, "field 'mTvRightMore' and method 'onClick'");
        target.mTvRightMore = finder.castView(viewmyTvRightMore, R.id.title_right_more_iv, "field 'mTvRightMore'", ImageView.class);
        // The raw views are kept in this holder so that unbind can remove their listeners after
        // the target's fields have been nulled.
        rightMoreView = viewmyTvRightMore;
        viewmyTvRightMore.setOnClickListener(new MyHeadImgDetailClickListener(this, target));
        View viewleft = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
        leftView = viewleft;
        leftView.setOnClickListener(new HeadImgClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvRightMore = null;

        rightMoreView.setOnClickListener(null);
        rightMoreView = null;
        leftView.setOnClickListener(null);
        leftView = null;

        this.target = null;
    }
}
