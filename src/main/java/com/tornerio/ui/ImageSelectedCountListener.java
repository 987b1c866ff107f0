/*
 * Keeps the confirm button's label in step with the number of selected images. The adapter reports
 * the new count, and 3 gives the label "完成(3)".
 */
package com.tornerio.ui;

import com.tornerio.adapter.ImageGridAdapter;

class ImageSelectedCountListener implements ImageGridAdapter.SelectionListener {
    final ImageGridViewActivity imageGridViewActivity;

    ImageSelectedCountListener(ImageGridViewActivity imageGridViewActivity2) {
        this.imageGridViewActivity = imageGridViewActivity2;
    }

    @Override // com.tornerio.adapter.ImageGridAdapter.SelectionListener
    public void onSelectionChanged(int i) {
        this.imageGridViewActivity.confirmButton.setText("完成(" + i + ")");
    }
}
