/*
 * Tap handler for an industry row in a TypeFilterPopup list. It stores the bean as the popup's
 * selectedIndustry, gives the row position to the optional typeSelectListener, and then dismisses
 * the popup.
 */
package app.popup;

import android.view.View;

import com.tornerio.bean.IndestryBean;

class IndustryChoiceClickListener implements View.OnClickListener {
    final TypeFilterPopup.IndustryAdapter adapter;
    final IndestryBean.TypesBean.DataListBean bean;
    final int position;

    IndustryChoiceClickListener(TypeFilterPopup.IndustryAdapter adapter, IndestryBean.TypesBean.DataListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyDataSetChanged();
        adapter.popup.selectedIndustry = bean;
        if (adapter.popup.typeSelectListener != null) {
            adapter.popup.typeSelectListener.onTypeSelected(position);
        }
        adapter.popup.dismiss();
    }
}
