/*
 * Keeps a reference to its EndingFragment and, after the base Handler sees each message, switches
 * on the message's what code.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;

class EndingHandler extends Handler {
        final EndingFragment fragment;

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:

                    break;
            }
        }

        EndingHandler(EndingFragment endingFragment) {
            fragment=endingFragment;
        }
    }
