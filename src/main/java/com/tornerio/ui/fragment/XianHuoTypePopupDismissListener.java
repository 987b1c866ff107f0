/*
 * When the XianHuoBaseFragment type popup closes, hides the fragment's alapBg view, whatever the
 * way the popup was dismissed.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

//PopupWindow dissmiss监听器
class XianHuoTypePopupDismissListener implements PopupWindow.OnDismissListener{

    final XianHuoBaseFragment fragment;
    XianHuoTypePopupDismissListener(XianHuoBaseFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDismiss() {
        // Hides the dimming background when the popup closes.
        fragment.alapBg.setVisibility(View.GONE);
    }

}
