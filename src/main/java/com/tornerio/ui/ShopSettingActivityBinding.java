/*
 * Binds the shop settings activity's views in ButterKnife style. The constructor looks up the back
 * icon, right title, title, tab layout and view pager through the Finder, stores them in the
 * activity's fields, and attaches click listeners to the back icon and the right title. unbind
 * clears those fields and listeners.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.TabLayout;
import com.example.ui.R;

/**
 * 商铺设置
 */

public class ShopSettingActivityBinding<T extends ShopSettingActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    protected T activity;

    private View imageViewBackView;
    private View titleRightView;

    public ShopSettingActivityBinding(T target, Finder finder, Object source) {
        this.activity = target;

        View view;

        // findRequiredView fails with the quoted description if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        // Kept so that unbind can detach the listener.
        imageViewBackView = view;
        view.setOnClickListener(new ShopSettingBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
        target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        titleRightView = view;
        view.setOnClickListener(new ShopSettingClickListener(this,target));
        // These three are found and cast in one step and get no listener.
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.shopsetting_tl, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.shopsetting_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.activity;
        if (target == null) {
            // A second unbind throws, because the first one sets activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listeners stops the views from holding objects that reference this binding
        // and the activity.
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.activity = null;
    }
}
