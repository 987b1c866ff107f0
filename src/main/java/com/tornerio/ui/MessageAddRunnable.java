/*
 * Runnable that, when run, appends one sender name to the fragment's senderNames list on the
 * thread that runs it.
 */
package com.tornerio.ui;

class MessageAddRunnable implements Runnable {

    final MessageFragment fragment;
    final String item;

    MessageAddRunnable(MessageFragment fragment, String item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        fragment.senderNames.add(item);
    }
}
