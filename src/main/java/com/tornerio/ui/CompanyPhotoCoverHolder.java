/*
 * Binds a CompanyPhotoCoverActivity's views in the ButterKnife style. The constructor looks each
 * view up by id through the Finder, stores it in the target's fields, and hooks click listeners on
 * the right icon, the right text and the left icon. unbind() reverses this and may be called only
 * once after construction.
 */
package com.tornerio.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.ui.R;

public class CompanyPhotoCoverHolder<T extends CompanyPhotoCoverActivity> implements Unbinder {
	protected T target;

	/**
	 * The three clickable views are kept here, and not only in the target, so unbind() can remove
	 * their listeners; the left icon has no target field at all.
	 */
	private View rightIconView;

	private View editView;

	private View leftIconView;

	public CompanyPhotoCoverHolder(T target, Finder finder, Object source) {
		this.target = target;

		// The findRequired calls fail when an id is absent from the source, and the description
		// string names the field in that error.
		target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
		target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_mid_tv, "field 'mTvTitle'", TextView.class);
		View view;
		view = finder.findRequiredView(source, R.id.title_right_iv, "field 'mIvRightIcon' and method 'onClick'");
		target.mIvRightIcon = finder.castView(view, R.id.title_right_iv, "field 'mIvRightIcon'", ImageView.class);
		rightIconView = view;
		view.setOnClickListener(new CompanyPhotoCoverClickWrapper(this, target));
		view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mTvEdit' and method 'onClick'");
		target.mTvEdit = finder.castView(view, R.id.title_right_tv, "field 'mTvEdit'", TextView.class);
		editView = view;
		view.setOnClickListener(new CompanyPhotoCoverClickListener(this, target));
		target.custom_empty_layout = finder.findRequiredViewAsType(source, R.id.custom_empty_layout, "field 'custom_empty_layout'", ViewStub.class);
		view = finder.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
		leftIconView = view;
		view.setOnClickListener(new CompanyPhotoCoverBackClickListener(this, target));
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target marks an earlier unbind, so a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mRvContent = null;
		target.mTvTitle = null;
		target.mIvRightIcon = null;
		target.mTvEdit = null;
		target.custom_empty_layout = null;
		rightIconView.setOnClickListener(null);
		rightIconView = null;
		editView.setOnClickListener(null);
		editView = null;
		leftIconView.setOnClickListener(null);
		leftIconView = null;
		this.target = null;
	}
}
