/*
 * Hides the fragment's alapBg view with GONE whenever its popup window is dismissed.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

class XianHuoDismissListener implements PopupWindow.OnDismissListener{
    final XianHuoBaseFragment fragment;
    XianHuoDismissListener(XianHuoBaseFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDismiss() {
        fragment.alapBg.setVisibility(View.GONE);
    }
}
