/*
 * Handles a tap on a brand row in the brand picker popup. If a selection listener is registered,
 * the tapped brand is marked as selected, reported to that listener, and the popup closes. If none
 * is registered, the brand's CID opens the product screen and the popup stays open.
 */
package app.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.ui.DianziProductActivity;
import com.tornerio.ui.ElectronicsActivity;

class BrandItemClickListener implements AdapterView.OnItemClickListener
{
    final BrandPickerPopup popup;
    BrandItemClickListener(BrandPickerPopup popup) {
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ElectronicsBrandBean brand = (ElectronicsBrandBean) parent.getItemAtPosition(position);
        if(popup.selectListener != null) {
            // Selection is tracked by brand name, and the adapter is refreshed before the listener
            // runs, so the new highlight is already bound.
            popup.brandAdapter.setSelectedName(brand.getChangShangName());
            popup.brandAdapter.notifyDataSetChanged();
            popup.selectListener.onBrandSelected(brand, view);
            popup.dismiss();
        } else {
            Intent intent = new Intent(popup.context, DianziProductActivity.class);
            intent.putExtra(ElectronicsActivity.parentCategoryIdKey, brand.getCID());
            popup.context.startActivity(intent);
        }

    }
}
