/*
 * Drives a six-frame ring animation on HomeFindProductFragment using two messages. Code 131 takes
 * a step from pendingRequests modulo 6, starts fading out the previous inner circle image and
 * shows the next one. It then posts code 132 through the fragment's messageHandler 700 ms later.
 * Code 132 hides the faded image and calls the fragment's scheduleRefresh. All state read or
 * changed here belongs to the fragment.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FindProductAnimHandler extends Handler {
  final HomeFindProductFragment fragment;

  FindProductAnimHandler(HomeFindProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    int currentStep;

    if (msg.what == 131) {
      // Example: pendingRequests 8 gives step 2, so image 1 fades and image 2 becomes visible. A
      // negative count gives a negative remainder that matches no case, so only the follow-up
      // message is sent.
      currentStep = fragment.pendingRequests % 6;
      switch (currentStep) {
        case 0:
          // Step 0 only fades image 5 and shows nothing; image 0 is made visible when code 132
          // arrives with the same step.
          fragment.fadeOut(fragment.innerCircleImage5);
          break;
        case 1:
          fragment.fadeOut(fragment.innerCircleImage0);
          fragment.innerCircleImage1.setVisibility(View.VISIBLE);
          break;
        case 2:
          fragment.fadeOut(fragment.innerCircleImage1);
          fragment.innerCircleImage2.setVisibility(View.VISIBLE);
          break;
        case 3:
          fragment.fadeOut(fragment.innerCircleImage2);
          fragment.innerCircleImage3.setVisibility(View.VISIBLE);
          break;
        case 4:
          fragment.fadeOut(fragment.innerCircleImage3);
          fragment.innerCircleImage4.setVisibility(View.VISIBLE);
          break;
        case 5:
          fragment.fadeOut(fragment.innerCircleImage4);
          fragment.innerCircleImage5.setVisibility(View.VISIBLE);
          break;
      }
      fragment.messageHandler.sendEmptyMessageDelayed(132, 700L);
    } else if (msg.what == 132) {
      // Uses the same formula as code 131, so the image hidden here is the one faded 700 ms
      // earlier, as long as pendingRequests has not changed in between.
      currentStep = fragment.pendingRequests % 6;
      switch (currentStep) {
        case 0:
          fragment.innerCircleImage5.setVisibility(View.GONE);
          fragment.innerCircleImage0.setVisibility(View.VISIBLE);
          break;
        case 1:
          fragment.innerCircleImage0.setVisibility(View.GONE);
          break;
        case 2:
          fragment.innerCircleImage1.setVisibility(View.GONE);
          break;
        case 3:
          fragment.innerCircleImage2.setVisibility(View.GONE);
          break;
        case 4:
          fragment.innerCircleImage3.setVisibility(View.GONE);
          break;
        case 5:
          fragment.innerCircleImage4.setVisibility(View.GONE);
          break;
      }
      fragment.scheduleRefresh();
    }
  }
}
