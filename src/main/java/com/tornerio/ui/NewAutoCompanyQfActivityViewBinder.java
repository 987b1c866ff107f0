/*
 * ButterKnife binder for NewAutoCompanyQfActivity. The constructor looks up each required view in
 * source through Finder and assigns it to the target's fields. It also attaches a
 * DebouncedClickListener to the back image, the left image and the upload text, so their clicks
 * reach the activity. unbind may run only once: it nulls the target's view fields, removes the
 * three listeners and drops the target, and a second call throws IllegalStateException.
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

public class NewAutoCompanyQfActivityViewBinder<T extends NewAutoCompanyQfActivity> implements Unbinder
{
    protected T target;
    private View backView;
    private View leftImgView;
    private View uploadView;

    public NewAutoCompanyQfActivityViewBinder(T target, Finder finder, Object source)
    {
        this.target = target;

        // findRequiredView fails if the id is missing from source; the description string names
        // the field and method in that failure.
        View backView = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(backView, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        // The raw view is kept in the binder so unbind can later remove its click listener.
        this.backView = backView;
        // Each clickable view gets its own DebouncedClickListener, which holds this binder and the
        // target.
        backView.setOnClickListener(new DebouncedClickListener(this, target));
        target.titleRightTv = finder.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        View leftImgView = finder.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'OnClick'");
        target.leftImg = finder.castView(leftImgView, R.id.left_img, "field 'leftImg'", SoleImageView.class);
        this.leftImgView = leftImgView;
        leftImgView.setOnClickListener(new DebouncedClickListener(this, target));
        target.leftImgLinear = finder.findRequiredViewAsType(source, R.id.left_img_linear, "field 'leftImgLinear'", RelativeLayout.class);
        target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", MyTextView.class);
        View uploadView = finder.findRequiredView(source, R.id.left_tv_uploadnew, "field 'tvUploadNew' and method 'OnClick'");
        target.tvUploadNew = finder.castView(uploadView, R.id.left_tv_uploadnew, "field 'tvUploadNew'", MyTextView.class);
        this.uploadView = uploadView;
        // All three clickable views forward to the activity's OnClick through DebouncedClickListener.
        uploadView.setOnClickListener(new DebouncedClickListener(this, target));

    }

    @Override
    public void unbind()
    {
        // A null target means unbind has already run; the local copy is what the check reads.
        T target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imageViewBack = null;
        target.titleRightTv = null;
        target.backName = null;
        target.leftImg = null;
        target.leftImgLinear = null;
        target.tvTopTitle = null;
        target.tvUploadNew = null;

        // Removing the listeners stops the views from holding listener objects that reference the
        // activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        leftImgView.setOnClickListener(null);
        leftImgView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;

        this.target = null;
    }
}
