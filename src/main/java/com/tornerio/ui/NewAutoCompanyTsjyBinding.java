/*
 * Binds the views of NewAutoCompanyTsjyActivity in the ButterKnife style. The constructor looks up
 * each required view by id through the Finder, casts it into the target's field, and attaches a
 * click listener to seven of them. It keeps its own references to those clickable views so unbind
 * can detach their listeners. unbind must run once, after the constructor; a second call throws
 * because target has already been cleared.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

/**
 * T lets one binding serve the activity or any subclass of it, since every field is assigned
 * through the type parameter.
 */
public class NewAutoCompanyTsjyBinding<T extends NewAutoCompanyTsjyActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;
    /**
     * Each private View field keeps one clickable view, so unbind can remove its listener after
     * the target's field has been nulled.
     */
    private View rightTvUploadnewView;
    private View contentTvUploadnewView;
    private View imageViewBackView;
    private View contentImgView;
    private View leftTvUploadnewView;
    private View leftImgView;
    private View rightImgView;

    public NewAutoCompanyTsjyBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field and method for that error message.
        View view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        // castView checks the found view against ImageView before storing it in the target field.
        target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        this.imageViewBackView = view;
        // Each clickable view gets its own listener class, built with this binding and the target.
        view.setOnClickListener(new NewAutoCompanyTsjyClickListener(this, target));
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and keeps no local reference.
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        View view2 = finder.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'OnClick'");
        target.leftImg = finder.castView(view2, R.id.left_img, "field 'leftImg'", SoleImageView.class);
        this.leftImgView = view2;
        view2.setOnClickListener(new NewAutoCompanyTsjyClickWrapper(this, target));
        target.leftImgLinear = finder.findRequiredViewAsType(source, R.id.left_img_linear, "field 'leftImgLinear'", RelativeLayout.class);
        View view3 = finder.findRequiredView(source, R.id.content_img, "field 'contentImg' and method 'OnClick'");
        target.contentImg = finder.castView(view3, R.id.content_img, "field 'contentImg'", SoleImageView.class);
        this.contentImgView = view3;
        view3.setOnClickListener(new TsjyOnClickListener(this, target));
        target.contentImgLayout = finder.findRequiredViewAsType(source, R.id.content_img_layout, "field 'contentImgLayout'", RelativeLayout.class);
        View view4 = finder.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'OnClick'");
        target.rightImg = finder.castView(view4, R.id.right_img, "field 'rightImg'", SoleImageView.class);
        this.rightImgView = view4;
        view4.setOnClickListener(new NewAutoCompanyTsjyRightImgClickListener(this, target));
        target.rightImgLayout = finder.findRequiredViewAsType(source, R.id.right_img_layout, "field 'rightImgLayout'", RelativeLayout.class);
        target.tvNewqutocompanyTitle = finder.findRequiredViewAsType(source, R.id.tv_newqutocompany_title, "field 'tvNewqutocompanyTitle'", MyTextView.class);
        View view5 = finder.findRequiredView(source, R.id.left_tv_uploadnew, "field 'leftTvUploadnew' and method 'OnClick'");
        target.leftTvUploadnew = finder.castView(view5, R.id.left_tv_uploadnew, "field 'leftTvUploadnew'", MyTextView.class);
        this.leftTvUploadnewView = view5;
        view5.setOnClickListener(new LeftUploadClickListener(this, target));
        View view6 = finder.findRequiredView(source, R.id.content_tv_uploadnew, "field 'contentTvUploadnew' and method 'OnClick'");
        target.contentTvUploadnew = finder.castView(view6, R.id.content_tv_uploadnew, "field 'contentTvUploadnew'", MyTextView.class);
        this.contentTvUploadnewView = view6;
        view6.setOnClickListener(new NewAutoCompanyTsjyContentUploadClickListener(this, target));
        View view7 = finder.findRequiredView(source, R.id.right_tv_uploadnew, "field 'rightTvUploadnew' and method 'OnClick'");
        target.rightTvUploadnew = finder.castView(view7, R.id.right_tv_uploadnew, "field 'rightTvUploadnew'", MyTextView.class);
        this.rightTvUploadnewView = view7;
        view7.setOnClickListener(new AutoCompanyClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so every field can be nulled through it before
        // this.target is cleared at the end.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // All thirteen target fields are nulled, so the activity no longer holds these views
            // after unbind.
            t.imageViewBack = null;
            t.titleRightTv = null;
            t.backName = null;
            t.leftImg = null;
            t.leftImgLinear = null;
            t.contentImg = null;
            t.contentImgLayout = null;
            t.rightImg = null;
            t.rightImgLayout = null;
            t.tvNewqutocompanyTitle = null;
            t.leftTvUploadnew = null;
            t.contentTvUploadnew = null;
            t.rightTvUploadnew = null;
            // Listeners are removed through the kept views, so those views stop referencing
            // listeners that hold this binding and the target.
            this.imageViewBackView.setOnClickListener(null);
            this.imageViewBackView = null;
            this.leftImgView.setOnClickListener(null);
            this.leftImgView = null;
            this.contentImgView.setOnClickListener(null);
            this.contentImgView = null;
            this.rightImgView.setOnClickListener(null);
            this.rightImgView = null;
            this.leftTvUploadnewView.setOnClickListener(null);
            this.leftTvUploadnewView = null;
            this.contentTvUploadnewView.setOnClickListener(null);
            this.contentTvUploadnewView = null;
            this.rightTvUploadnewView.setOnClickListener(null);
            this.rightTvUploadnewView = null;
            // Clearing target last makes any later unbind call hit the IllegalStateException
            // above.
            this.target = null;
        }
    }
}
