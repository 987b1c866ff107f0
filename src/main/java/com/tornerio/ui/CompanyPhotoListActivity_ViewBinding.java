/*
 * Butter Knife binder for the company photo list screen. The constructor finds each required view,
 * stores most of them in the activity's fields and attaches click listeners to the five clickable
 * views. unbind reverses this. It nulls the activity fields, detaches every listener and drops its
 * own references, and it may run only once per binding.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.ui.R;

public class CompanyPhotoListActivity_ViewBinding<T extends CompanyPhotoListActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View viewTitleRight;
    private View viewAddPic;
    private View viewMovePic;
    private View viewDelPic;
    private View viewTitleLeft;

    /**
     * Each findRequired call fails with the quoted description if the layout lacks that id, so the
     * layout must contain all ten views.
     */
    public CompanyPhotoListActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        // One lookup serves both the activity field and the click listener, and the same view is
        // kept for unbind.
        View view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.title_right_tv, "field 'mTvRight'", TextView.class);
        this.viewTitleRight = view;
        // Each listener gets both this binding and the target.
        view.setOnClickListener(new CompanyPhotoListSecondClickListener(this, target));
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", TextView.class);
        target.mRlSelectBottom = finder.findRequiredViewAsType(source, R.id.rl_select_bottom, "field 'mRlSelectBottom'", RelativeLayout.class);
        target.mViewDivideLine = finder.findRequiredView(source, R.id.view_divide_line, "field 'mViewDivideLine'");
        View view2 = finder.findRequiredView(source, R.id.tv_add_pic, "field 'mTvAddPic' and method 'onClick'");
        target.mTvAddPic = finder.castView(view2, R.id.tv_add_pic, "field 'mTvAddPic'", TextView.class);
        this.viewAddPic = view2;
        view2.setOnClickListener(new CompanyPhotoListAddClickListener(this, target));
        View view3 = finder.findRequiredView(source, R.id.tv_move_pic, "field 'mTvMovePic' and method 'onClick'");
        target.mTvMovePic = finder.castView(view3, R.id.tv_move_pic, "field 'mTvMovePic'", TextView.class);
        this.viewMovePic = view3;
        view3.setOnClickListener(new CompanyPhotoListClickListener(this, target));
        target.mTvSelectDesc = finder.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'mTvSelectDesc'", TextView.class);
        View view4 = finder.findRequiredView(source, R.id.tv_del_pic, "field 'mTvDelPic' and method 'onClick'");
        target.mTvDelPic = finder.castView(view4, R.id.tv_del_pic, "field 'mTvDelPic'", TextView.class);
        this.viewDelPic = view4;
        view4.setOnClickListener(new CompanyPhotoClickListener(this, target));
        // The back view has no activity field and only gets a click handler.
        this.viewTitleLeft = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
        this.viewTitleLeft.setOnClickListener(new CompanyPhotoListBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRvContent = null;
        target.mTvRight = null;
        target.mTvTitle = null;
        target.mRlSelectBottom = null;
        target.mViewDivideLine = null;
        target.mTvAddPic = null;
        target.mTvMovePic = null;
        target.mTvSelectDesc = null;
        target.mTvDelPic = null;
        // Listeners are cleared before the references are dropped, so the views stop holding
        // listeners that reference the activity.
        this.viewTitleRight.setOnClickListener(null);
        this.viewTitleRight = null;
        this.viewAddPic.setOnClickListener(null);
        this.viewAddPic = null;
        this.viewMovePic.setOnClickListener(null);
        this.viewMovePic = null;
        this.viewDelPic.setOnClickListener(null);
        this.viewDelPic = null;
        this.viewTitleLeft.setOnClickListener(null);
        this.viewTitleLeft = null;
        this.target = null;
    }
}
