/*
 * NewAutoCompanyTsjyBinding builds this click binding for the upload control. The view passed to
 * doClick is the one that was tapped, so the activity's OnClick can tell this control apart by its
 * id.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards every debounced click to the activity's OnClick.
 */
class NewAutoCompanyTsjyContentUploadClickListener
        extends DebouncingOnClickListener
{
    /**
     * The binding reference is held but never read here.
     */
    final NewAutoCompanyTsjyBinding owner;
    final NewAutoCompanyTsjyActivity activity;

    NewAutoCompanyTsjyContentUploadClickListener(NewAutoCompanyTsjyBinding binding, NewAutoCompanyTsjyActivity activity)
    {
        super();
        owner = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.OnClick(view);
    }
}
