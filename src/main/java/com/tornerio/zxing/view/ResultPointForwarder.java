/*
 * Relays each candidate point that the ZXing decoder reports through ResultPointCallback to the
 * viewfinder, which draws it on its next frame.
 */
package com.tornerio.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ResultPointForwarder implements ResultPointCallback {

    private final ViewfinderView view;

    public ResultPointForwarder(ViewfinderView view) {
        this.view = view;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        view.addPossibleResultPoint(point);
    }

}
