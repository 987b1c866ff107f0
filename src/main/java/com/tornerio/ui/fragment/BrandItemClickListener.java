/*
 * Opens DianziProductActivity for the brand shown in one BrandAreaAdapter item. The brand's CID is
 * passed as a string extra under the key "pp". The adapter reference is stored but onClick does
 * not read it.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.ui.DianziProductActivity;

class BrandItemClickListener implements View.OnClickListener {
    final BrandAreaFragment.BrandAreaAdapter adapter;

    BrandItemClickListener(BrandAreaFragment.BrandAreaAdapter brandAreaAdapter, ElectronicsBrandBean brandBean) {
        this.adapter = brandAreaAdapter;
        this.bean = brandBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), DianziProductActivity.class);
        // Appending "" turns the CID into a String, so the extra is stored as a string.
        intent.putExtra("pp", bean.getCID() + "");
        view.getContext().startActivity(intent);
    }

    final ElectronicsBrandBean bean;
}
