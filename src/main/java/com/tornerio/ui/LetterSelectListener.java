/*
 * Moves the friend list to the first entry of the letter picked in the side letter bar.
 */
package com.tornerio.ui;

import com.tornerio.view.MyLetterListView;

class LetterSelectListener implements MyLetterListView.OnLetterChangedListener {
   final MyFridendListOfShareActivity activity;


   LetterSelectListener(MyFridendListOfShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLetterChanged(String letter) {
      // Only the first character of the letter is used; -1 means no entry starts with it and the
      // list stays put.
      int position = this.activity.friendAdapter.getPositionForSection(letter.charAt(0));
      if(position != -1) {
         // The position is shifted by one before selection, so a section starting at 5 selects row
         // 6.
         ++position;
         this.activity.contactsListView.setSelection(position);
      }

   }
}
