/*
 * Hides the soft keyboard whenever the watched view is touched, using the owning search fragment's
 * activity.
 */
package com.tornerio.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.tornerio.utils.CommonUtils;

class HideKeyboardTouchListener implements View.OnTouchListener{

    final SearchCompanyFragment fragment;

    HideKeyboardTouchListener(SearchCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.hideKeyboard(fragment.getActivity(), v);
        // Returning false leaves the touch unconsumed, so the view's own scrolling and clicks
        // still happen.
        return false;
    }
}
