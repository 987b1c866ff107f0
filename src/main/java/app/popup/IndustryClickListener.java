/*
 * Stores a tapped industry's name and numeric id in TemplateFilterPopup's static fields, then
 * refreshes the grid.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.BigIndustryResponseBean;

class IndustryClickListener implements View.OnClickListener {
    final IndustryAdapter adapter;
    final BigIndustryResponseBean bean;

    IndustryClickListener(IndustryAdapter adapter, BigIndustryResponseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        TemplateFilterPopup.selectedIndustry = bean.getBigIndustryName();
        // The id string must parse as an int. Otherwise parseInt throws and the grid is not
        // refreshed.
        TemplateFilterPopup.selectedIndustryId = Integer.parseInt(bean.getBigIndustryId());
        adapter.notifyDataSetChanged();
    }
}
