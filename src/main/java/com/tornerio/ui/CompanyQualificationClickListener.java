/*
 * Butter Knife click listener for the company qualification screen. DebouncingOnClickListener
 * suppresses rapid repeat clicks, and doClick forwards each click that gets through to the
 * activity's onClick with the clicked view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyQualificationClickListener extends DebouncingOnClickListener {
    final CompanyQualificationBinding companyQualificationBinding;
    final CompanyQualificationActivity companyQualificationActivity;

    CompanyQualificationClickListener(CompanyQualificationBinding companyQualificationBinding, CompanyQualificationActivity companyQualificationActivity) {
        this.companyQualificationBinding = companyQualificationBinding;
        this.companyQualificationActivity = companyQualificationActivity;
    }

    @Override
    public void doClick( View view) {
        companyQualificationActivity.onClick(view);
    }
}
