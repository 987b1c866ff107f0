/*
 * Handles a tap on one industry row of ExhibitionIndustryPopup. It stores the row's bean and name
 * as the popup's selection, reports the row position to the optional callback, and then closes the
 * popup. The popup's dismiss passes the selection on to the hosting activity.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.IndestryBean;

class ExhibitionIndustryClickListener implements View.OnClickListener {
    final ExhibitionIndustryPopup.ExhibitionIndustryAdapter adapter;
    final IndestryBean.TypesBean.DataListBean bean;
    final int position;

    ExhibitionIndustryClickListener(ExhibitionIndustryPopup.ExhibitionIndustryAdapter adapter, IndestryBean.TypesBean.DataListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyDataSetChanged();
        adapter.popup.selectedIndustryName = bean.getIndustryName();
        adapter.popup.selectedIndustry = bean;
        if (adapter.popup.industryCallback != null) {
            adapter.popup.industryCallback.onIndustrySelected(position);
        }
        adapter.popup.dismiss();
    }
}
