/*
 * Toggles a property tag on or off in CategorySeleteNextActivity, switching its background and
 * text colour and adding it to or removing it from the activity's selectedViews, so several tags
 * may be chosen at once.
 */
package com.tornerio.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;

/**
 * Toggles a category tag in and out of the activity's selected set.
 */
class CategoryPropertyTagClickListener implements View.OnClickListener {
    final CategorySeleteNextActivity activity;
    /**
     * The tag view, whose tag must be a String; the click reads this field rather than the clicked
     * view.
     */
    final TextView tagButton;

    CategoryPropertyTagClickListener(CategorySeleteNextActivity activity, TextView tagButton) {
        this.activity = activity;
        this.tagButton = tagButton;
    }

    @Override
    public void onClick(View v) {
        ((String) this.tagButton.getTag()).split(",");
        // Set membership and the selected flag change together, keeping selectedViews in step with
        // the views.
        if (this.tagButton.isSelected()) {
            // Deselecting restores the plain flag_press look that unselected tags use.
            this.tagButton.setBackgroundResource(R.drawable.flag_press);
            this.tagButton.setTextColor(Color.BLACK);
            this.activity.selectedViews.remove(this.tagButton);
            this.tagButton.setSelected(false);
            return;
        }
        this.tagButton.setSelected(true);
        this.activity.selectedViews.add(this.tagButton);
        this.tagButton.setBackgroundResource(R.drawable.orange_round_shap);
        // -1 is the ARGB int for white.
        this.tagButton.setTextColor(Color.WHITE);
    }
}
