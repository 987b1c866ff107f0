/*
 * Binds the new product manager activity's views by resource id into its fields. Six of them also
 * get click listeners: the back image, the share image and the four bottom buttons tv_btn0 to
 * tv_btn3. Each clickable view is also kept here so unbind can detach its listener later. The
 * constructor must run after the activity's content view exists, because every lookup is required
 * and fails if the id is missing. unbind clears the activity fields, removes the six listeners and
 * drops the target, and a second unbind throws.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

/**
 * T lets one binding serve NewProductManagerActivity or any subclass. target holds it from
 * construction until unbind.
 */
public class NewProductManagerBinding<T extends NewProductManagerActivity> implements Unbinder {
    protected T target;
    /**
     * These six fields exist only so unbind can remove the click listeners. They are set in the
     * constructor and nulled in unbind.
     */
    private View imageViewBackView;
    private View imgMoreView;
    private View tvBtn0View;
    private View tvBtn1View;
    private View tvBtn2View;
    private View tvBtn3View;

    public NewProductManagerBinding(T newProductManagerActivity, Finder finder, Object source) {
        target = newProductManagerActivity;
        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // expected class; the description strings are used only in those error messages.
        View view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        newProductManagerActivity.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        imageViewBackView = view;
        // Each clickable view gets its own listener class, built with this binding and the
        // activity.
        view.setOnClickListener(new NewProductClickListener(this, newProductManagerActivity));
        // findRequiredViewAsType does the lookup and cast in one call for views with no click
        // handler, so no View field is kept for them.
        newProductManagerActivity.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.imageview_share, "field 'imgMore' and method 'OnClick'");
        newProductManagerActivity.imgMore = finder.castView(view, R.id.imageview_share, "field 'imgMore'", ImageView.class);
        imgMoreView = view;
        view.setOnClickListener(new NewProductManagerClickListener(this, newProductManagerActivity));
        newProductManagerActivity.ll_right_img = finder.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        newProductManagerActivity.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        newProductManagerActivity.rvNewproductmanager = finder.findRequiredViewAsType(source, R.id.rv_newproductmanager, "field 'rvNewproductmanager'", SoleRecyclerView.class);
        newProductManagerActivity.productBatchAllIcon = finder.findRequiredViewAsType(source, R.id.product_batch_all_icon, "field 'productBatchAllIcon'", ImageView.class);
        newProductManagerActivity.productInquirySelectAllTv = finder.findRequiredViewAsType(source, R.id.product_inquiry_select_all_tv, "field 'productInquirySelectAllTv'", TextView.class);
        newProductManagerActivity.productInquirySelectAllLayout = finder.findRequiredViewAsType(source, R.id.product_inquiry_select_all_layout, "field 'productInquirySelectAllLayout'", LinearLayout.class);
        // The four bottom buttons are bound in the same way, each with a distinct listener class:
        // featured, recommend, refresh time and delete, in that order.
        view = finder.findRequiredView(source, R.id.tv_btn0, "field 'tvBtn0' and method 'OnClick'");
        newProductManagerActivity.tvBtn0 = finder.castView(view, R.id.tv_btn0, "field 'tvBtn0'", TextView.class);
        tvBtn0View = view;
        view.setOnClickListener(new NewProductManagerFeaturedClickListener(this, newProductManagerActivity));
        view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1' and method 'OnClick'");
        newProductManagerActivity.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
        tvBtn1View = view;
        view.setOnClickListener(new NewProductManagerRecommendClickListener(this, newProductManagerActivity));
        view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'OnClick'");
        newProductManagerActivity.tvBtn2 = finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
        tvBtn2View = view;
        view.setOnClickListener(new NewProductManagerRefreshTimeClickListener(this, newProductManagerActivity));
        view = finder.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3' and method 'OnClick'");
        newProductManagerActivity.tvBtn3 = finder.castView(view, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
        tvBtn3View = view;
        view.setOnClickListener(new NewProductManagerDeleteClickListener(this, newProductManagerActivity));
        newProductManagerActivity.llBottomLayout = finder.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        newProductManagerActivity.customEmptyTv1 = finder.findRequiredViewAsType(source, R.id.custom_empty_tv1, "field 'customEmptyTv1'", TextView.class);
        newProductManagerActivity.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run. The exception makes a repeated unbind fail
        // loudly rather than touch cleared fields.
        NewProductManagerActivity newProductManagerActivity = target;
        if (newProductManagerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the activity's view fields drops its references to the bound views after unbind.
        newProductManagerActivity.imageViewBack = null;
        newProductManagerActivity.titleRightTv = null;
        newProductManagerActivity.imgMore = null;
        newProductManagerActivity.ll_right_img = null;
        newProductManagerActivity.backName = null;
        newProductManagerActivity.rvNewproductmanager = null;
        newProductManagerActivity.productBatchAllIcon = null;
        newProductManagerActivity.productInquirySelectAllTv = null;
        newProductManagerActivity.productInquirySelectAllLayout = null;
        newProductManagerActivity.tvBtn0 = null;
        newProductManagerActivity.tvBtn1 = null;
        newProductManagerActivity.tvBtn2 = null;
        newProductManagerActivity.tvBtn3 = null;
        newProductManagerActivity.llBottomLayout = null;
        newProductManagerActivity.customEmptyTv1 = null;
        newProductManagerActivity.custom_empty_layout = null;
        // The six View fields are non-null here, because the constructor either set all of them or
        // threw before the binding existed.
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
        tvBtn0View.setOnClickListener(null);
        tvBtn0View = null;
        tvBtn1View.setOnClickListener(null);
        tvBtn1View = null;
        tvBtn2View.setOnClickListener(null);
        tvBtn2View = null;
        tvBtn3View.setOnClickListener(null);
        tvBtn3View = null;
        // target is cleared last, so any later unbind call hits the check above.
        target = null;
    }
}
