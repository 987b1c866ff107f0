/*
 * Adapts the standard setMessage call to LoadingDialog's own caption setter, converting any
 * CharSequence to a String and a null message to an empty caption.
 */
package com.tornerio.dialog;

import android.content.Context;

/**
 * The spinner dialog of LoadingDialog, for callers that give its caption with setMessage.
 */
public class MessageLoadingDialog extends LoadingDialog {

    public MessageLoadingDialog(Context context) {
        super(context);
    }

    /**
     * Shows the message as the caption under the spinner.
     */
    @Override
    public void setMessage(CharSequence message) {
        setLoadingText(message == null ? "" : message.toString());
    }
}
