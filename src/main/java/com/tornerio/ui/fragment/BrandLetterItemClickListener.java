/*
 * Handles taps in BrandLetterFragment's brand list. It takes the ElectronicsBrandBean at the
 * tapped position and opens DianziProductActivity with that brand's CID under "pp", like the
 * brand-area click listener.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.ui.DianziProductActivity;

class BrandLetterItemClickListener implements AdapterView.OnItemClickListener {
    BrandLetterItemClickListener(BrandLetterFragment brandLetterFragment) {
        this.fragment = brandLetterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the AdapterView at the given position. The cast requires that
        // entry to be an ElectronicsBrandBean.
        ElectronicsBrandBean bean = (ElectronicsBrandBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), DianziProductActivity.class);
        intent.putExtra("pp", bean.getCID() + "");
        // The fragment's activity serves both as the Intent's context and as the launcher.
        fragment.getActivity().startActivity(intent);
    }
    final BrandLetterFragment fragment;
}
