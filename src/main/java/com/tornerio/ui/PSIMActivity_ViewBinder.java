/*
 * Generated ButterKnife binder whose bind call creates a PSIMActivityBinding for the target
 * activity, finder and source.
 */
package com.tornerio.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PSIMActivity_ViewBinder implements ViewBinder<PSIMActivity> {

	@Override
	public Unbinder bind(Finder finder, final PSIMActivity target, Object source) {
		return new PSIMActivityBinding<>(target, finder, source);
	}

}
