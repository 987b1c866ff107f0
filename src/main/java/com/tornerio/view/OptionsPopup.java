/*
 * Bottom-sheet style picker that shows a list of strings in a PopupWindow. The constructor
 * inflates the layout once and binds the list through UnitAdapter. Tapping a row sends that row's
 * string to the StringCallback and closes the window, while cancel and OK only close it. show
 * builds a new PopupWindow around the same view on each call, and the row listeners read the popup
 * and callback fields directly. So setCallback and show must both run before a row is tapped.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callback.StringCallback;

import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

public class OptionsPopup implements View.OnClickListener {
    private Context context;
    /**
     * Package-private so row listeners can dismiss it; null until show runs.
     */
    PopupWindow popup;
    private ListView listView;
    private final List<String> items;
    private TextView titleView;
    private TextView cancelView;
    private TextView okView;
    private RelativeLayout popupView;
    /**
     * Read by ItemClickListener on each row tap.
     */
    StringCallback callback;

    public OptionsPopup(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.initViews();
        this.noOp();
    }

    private LayoutItemAdapter<String> createAdapter() {
        // Rows use item_textview and report taps back through this popup.
        return new UnitAdapter(this, this.context, R.layout.item_textview, this.items);
    }

    private void noOp() {
    }

    private void initViews() {
        // Inflated without a parent; each window built by show reuses this same view.
        this.popupView = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.popu_unit_select, null);
        this.cancelView = (TextView) this.popupView.findViewById(R.id.tv_cancel);
        this.titleView = (TextView) this.popupView.findViewById(R.id.tv_title);
        this.okView = (TextView) this.popupView.findViewById(R.id.tv_ok);
        this.cancelView.setOnClickListener(this);
        this.okView.setOnClickListener(this);
        this.listView = (ListView) this.popupView.findViewById(R.id.lv_unit_select);
        this.listView.setAdapter(this.createAdapter());
    }

    public void show(View anchor, int gravity) {
        // Full-screen in both directions, so the dimmed background covers the area below the
        // anchor.
        this.popup = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(-1342177280);
        this.popup.setBackgroundDrawable(dw);
        // Alpha 100 out of 255 makes the background mostly see-through.
        this.popup.getBackground().setAlpha(100);
        this.popup.setAnimationStyle(R.anim.anim_from_down_in);
        this.popup.update();
        if (this.popup != null) {
            if (this.popup.isShowing()) {
                this.popup.dismiss();
            } else {
                // Gravity.NO_GRAVITY keeps the gravity the layout already has.
                if (gravity != Gravity.NO_GRAVITY) {
                    this.popupView.setGravity(gravity);
                }
                // The window resizes when the keyboard opens.
                this.popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                this.popup.showAsDropDown(anchor);
            }
        }

    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Neither button calls the callback; only row taps report a value.
        if (v.getId() == R.id.tv_cancel || v.getId() == R.id.tv_ok) {
            this.popup.dismiss();
        }

    }
}
