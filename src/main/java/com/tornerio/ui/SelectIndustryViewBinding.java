/*
 * ButterKnife view binding for SelectIndustryActivity. The constructor looks up each required view
 * by id, stores it in the target's fields and attaches the back and title-right click listeners;
 * unbind reverses this. The Finder lookups fail when a view is missing, and use the description
 * strings in their messages. Each instance can be unbound once: after unbind the target is null,
 * and a second call throws IllegalStateException.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tornerio.view.MyTextView;
import com.tornerio.view.NoScrollGridView;
import com.example.ui.R;

public class SelectIndustryViewBinding<T extends SelectIndustryActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can detach the listeners set in the constructor.
     */
    private View backView;
    private View titleRightView;

    public SelectIndustryViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The back and title-right views use findRequiredView followed by castView, because their
        // listeners are set on the raw View. The other views use findRequiredViewAsType in one
        // step.
        View backSource = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'OnClick'");
        target.imageViewBack = finder.castView(backSource, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        backView = backSource;
        backSource.setOnClickListener(new SelectIndustryClickListener(this, target));
        View titleRightSource = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'OnClick'");
        target.titleRightTv = finder.castView(titleRightSource, R.id.title_right_tv, "field 'titleRightTv'", MyTextView.class);
        titleRightView = titleRightSource;
        titleRightSource.setOnClickListener(new SelectIndustryTitleRightClickListener(this, target));
        target.tilte_ll = finder.findRequiredViewAsType(source, R.id.ll_right_img, "field 'tilte_ll'", LinearLayout.class);
        target.backName = finder.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", MyTextView.class);
        target.searchPic = finder.findRequiredViewAsType(source, R.id.searchPic, "field 'searchPic'", ImageView.class);
        target.searchDialog = finder.findRequiredViewAsType(source, R.id.searchDialog, "field 'searchDialog'", ProgressBar.class);
        target.searchText = finder.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
        target.ngvMoreIndustry = finder.findRequiredViewAsType(source, R.id.ngv_more_industry, "field 'ngvMoreIndustry'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imageViewBack = null;
        target.titleRightTv = null;
        target.tilte_ll = null;
        target.backName = null;
        target.searchPic = null;
        target.searchDialog = null;
        target.searchText = null;
        target.ngvMoreIndustry = null;

        // Clearing the listeners stops these views from holding the binding and target through
        // them.
        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
