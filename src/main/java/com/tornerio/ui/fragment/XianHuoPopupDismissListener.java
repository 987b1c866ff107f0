/*
 * When the popup closes, hides the fragment's alapBg view.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

class XianHuoPopupDismissListener implements PopupWindow.OnDismissListener {
  final XianHuoBaseFragment fragment;

  XianHuoPopupDismissListener(XianHuoBaseFragment xianHuoBaseFragment) {
    this.fragment = xianHuoBaseFragment;
  }

  @Override
  public void onDismiss() {
    fragment.alapBg.setVisibility(View.GONE);
  }
}
