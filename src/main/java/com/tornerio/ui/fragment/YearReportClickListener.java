/*
 * Opens the annual report screen for a tapped view whose tag holds the report position.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.RepYearActivity;

class YearReportClickListener implements View.OnClickListener {
   final CompanyInfoYearReportFragment fragment;

    YearReportClickListener(CompanyInfoYearReportFragment companyInfoYearReportFragment) {
        fragment = companyInfoYearReportFragment;
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer; the cast unboxes it.
        int pos = (int)v.getTag();
        Intent intent = new Intent(fragment.getActivity(), RepYearActivity.class);
        // Extras are added only when companyItem and its types are present; otherwise the screen
        // starts without them.
        if (fragment.companyItem != null)
            if(fragment.companyItem.getTypes()!=null) {
                intent.putExtra("companyItem", fragment.companyItem);
                intent.putExtra("position", pos);
            }
        fragment.startActivity(intent);
    }
}
