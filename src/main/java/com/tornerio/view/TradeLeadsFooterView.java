/*
 * Footer that inflates trade_leads_footer_view into itself and maps an integer status to
 * visibility: 0 hides the footer, 1 and 2 show it with the progress bar, 3 shows it without the
 * bar; it starts in status 1.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.ui.R;

public class TradeLeadsFooterView extends LinearLayout {

    private ProgressBar loadingBar;
    private View.OnClickListener clickListener;
    private Context context;
    private int status;

    public TradeLeadsFooterView(Context context) {
        super(context);
        // context must be set before initView, which inflates with it.
        this.context = context;
        initView();
    }

    public TradeLeadsFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.trade_leads_footer_view, this, true);
        loadingBar = (ProgressBar) this.findViewById(R.id.footer_loading);
        // Runs only after loadingBar is found, since setStatus changes its visibility.
        setStatus(1);
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is kept in a field as well as registered with the base view.
        this.clickListener = listener;
        super.setOnClickListener(clickListener);
    }

    public void setStatus(int status) {
        this.status = status;
        // Other status values are stored but change no visibility.
        switch (status) {
            case 0:
                setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                loadingBar.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            case 3:
                loadingBar.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
        }
    }

}
