/*
 * Click listener that closes the dishonest-detail screen by finishing its activity.
 */
package com.tornerio.ui;

import android.view.View;

class DishonestDetailCloseListener implements View.OnClickListener {
    final DishonestDetailActivity activity;

    DishonestDetailCloseListener(DishonestDetailActivity dishonestDetailActivity) {
        this.activity = dishonestDetailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
