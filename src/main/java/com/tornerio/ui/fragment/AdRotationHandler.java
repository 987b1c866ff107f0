/*
 * Runs a six-step circle animation on HomeActivity in two phases, keyed on requestCount % 6.
 * Message 131 fades out the current circle, shows the next one, and schedules message 132 after
 * 700 ms. Message 132 hides the faded circle, wraps back to circle 0 after circle 5, and calls
 * delayRefresh. Both phases read requestCount again, so the count has to stay the same between
 * them.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

/**
 * 循环切换六个圆圈图标显示的Handler
 */
class AdRotationHandler extends Handler {

    /**
     * Holds the activity whose innerCircleColor views and requestCount every message reads.
     */
    final HomeActivity activity;
    AdRotationHandler(HomeActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any message code other than 131 or 132 is ignored.
        switch (msg.what) {
            case 132:

                // Sets the circle faded in phase 131 for the same remainder to GONE; for example,
                // requestCount 8 gives 2, so circle 1 is removed.
                switch (activity.requestCount % 6) {
                    case 1:
                        activity.innerCircleColor0.setVisibility(View.GONE);
                        break;
                    case 2:
                        activity.innerCircleColor1.setVisibility(View.GONE);

                        break;

                    case 3:
                        activity.innerCircleColor2.setVisibility(View.GONE);

                        break;

                    case 4:
                        activity.innerCircleColor3.setVisibility(View.GONE);


                        break;


                    case 5:
                        activity.innerCircleColor4.setVisibility(View.GONE);

                        break;

                    // Remainder 0 ends the cycle: circle 5 goes away and circle 0 becomes visible
                    // again for the next round.
                    case 0:
                        activity.innerCircleColor5.setVisibility(View.GONE);
                        activity.innerCircleColor0.setVisibility(View.VISIBLE);
                        break;


                }
                activity.delayRefresh();

                break;
            case 131:

                switch (activity.requestCount % 6) {
                    case 1:
                        activity.fadeOut(activity.innerCircleColor0);
                        activity.innerCircleColor1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        activity.fadeOut(activity.innerCircleColor1);

                        activity.innerCircleColor2.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        activity.fadeOut(activity.innerCircleColor2);
                        activity.innerCircleColor3.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        activity.fadeOut(activity.innerCircleColor3);

                        activity.innerCircleColor4.setVisibility(View.VISIBLE);
                        break;


                    case 5:
                        activity.fadeOut(activity.innerCircleColor4);
                        activity.innerCircleColor5.setVisibility(View.VISIBLE);
                        break;

                    case 0:
                        activity.fadeOut(activity.innerCircleColor5);

                        break;
                }
                // Phase 132 runs 700 ms later, after fadeOut has been started on the outgoing
                // circle.
                activity.delayHandler.sendEmptyMessageDelayed(132, 700);
                break;
        }
    }

}
