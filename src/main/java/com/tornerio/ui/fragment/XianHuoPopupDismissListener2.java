package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

//PopupWindow dissmiss监听器
class XianHuoPopupDismissListener2 implements PopupWindow.OnDismissListener{

    final XianHuoBaseFragment fragment;
    XianHuoPopupDismissListener2(XianHuoBaseFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDismiss() {
        // Hides the dimming background when the popup closes.
        fragment.alapBg.setVisibility(View.GONE);
    }

}
