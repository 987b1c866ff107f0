/*
 * Guards touches on the photo wall screen. When the finger lifts, a user who is not logged in gets
 * the login dialog and the touch is consumed. For a logged-in user, the lift hides a visible
 * emoticon panel and the event still passes on, since false is returned.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

class ZhaopianqiangTouchListener implements View.OnTouchListener {
    final ZhaopianqiangMainActivity mTarget;

    ZhaopianqiangTouchListener(ZhaopianqiangMainActivity target) {
        this.mTarget = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(!MChatApplication.getInstance().isLogin){
                CommonUtils.showLoginDialog(mTarget);
                return true;
            }else {
                if (mTarget.emoticonPanel.getVisibility() == View.VISIBLE) {
                    mTarget.emoticonPanel.setVisibility(View.GONE);
                }
            }
        }
        return false;
    }
}
