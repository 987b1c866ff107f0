/*
 * Opens the full-size picture viewer when an image in an event's grid is tapped. The tapped
 * position picks one of the event's six image URLs, which is passed through
 * CommonUtils.swapImagePrefix. The listener then searches the activity's shared eventLists for the
 * entry with the same InfoID and bigPic, and starts PersonBigPicActivity with the whole list and
 * the index it found.
 */
package com.tornerio.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.ui.PersonBigPicActivity;
import com.tornerio.utils.CommonUtils;

class ImagePreviewClickListener implements AdapterView.OnItemClickListener {
    final MomentsDynamicPersonalView2 personalView;
    final PersonalDongTanEventUtil.TypesEntity.EventListsEntity eventEntity;

    ImagePreviewClickListener(MomentsDynamicPersonalView2 personalView, PersonalDongTanEventUtil.TypesEntity.EventListsEntity eventListsEntity) {
        this.personalView = personalView;
        this.eventEntity = eventListsEntity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.personalView.context, PersonBigPicActivity.class);
        intent.putExtra("imageList", this.personalView.dongTanActivity.eventLists);
        String bip = "";
        // Positions 0 to 5 map to ImgUrl through ImgUrl6; any other position leaves bip empty.
        switch (position) {
            case 0:
                bip = this.eventEntity.ImgUrl;
                break;
            case 1:
                bip = this.eventEntity.ImgUrl2;
                break;
            case 2:
                bip = this.eventEntity.ImgUrl3;
                break;
            case 3:
                bip = this.eventEntity.ImgUrl4;
                break;
            case 4:
                bip = this.eventEntity.ImgUrl5;
                break;
            case 5:
                bip = this.eventEntity.ImgUrl6;
                break;
        }
        int tempposition = 0;
        bip = CommonUtils.swapImagePrefix(bip);
        // If several entries match, the last one wins; if none match, the viewer opens at index 0.
        for (int i = 0; i < this.personalView.dongTanActivity.eventLists.size(); i++) {
            if (this.eventEntity.InfoID.equals(this.personalView.dongTanActivity.eventLists.get(i).InfoID) && bip.equals(this.personalView.dongTanActivity.eventLists.get(i).bigPic)) {
                tempposition = i;
            }
        }
        intent.putExtra("imagePosition", tempposition);
        this.personalView.context.startActivity(intent);
    }
}
