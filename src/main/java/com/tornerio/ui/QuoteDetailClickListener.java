/*
 * Opens InquiryProcessingAcitivity for one quote row, with type 2 and the row's DataBean
 * serialized into the extras under "dateBean". One listener is made per bean, so each row carries
 * its own data, and the adapter's activity starts the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.response.QuoteListResponse;

class QuoteDetailClickListener implements View.OnClickListener {
    final QuoteListAdapter parent;
    final QuoteListResponse.TypesBean.DataBean bean;

    QuoteDetailClickListener(QuoteListAdapter parent, QuoteListResponse.TypesBean.DataBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, InquiryProcessingAcitivity.class);
        intent.putExtra("type", 2);
        Bundle data = new Bundle();
        data.putSerializable("dateBean", bean);
        intent.putExtras(data);
        parent.activity.startActivity(intent);
    }
}
