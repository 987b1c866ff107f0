/*
 * Confirm handler for MatchingDialog: calls its listener's onConfirm when one is set, then
 * dismisses the dialog.
 */
package com.tornerio.view;

import android.view.View;

class MatchClickListener implements View.OnClickListener
{
  final MatchingDialog matchingDialog;

  MatchClickListener(MatchingDialog matchingDialog)
  {
    this.matchingDialog = matchingDialog;
  }
  
  @Override
  public void onClick(View view)
  {
    if (matchingDialog.listener != null) {
      matchingDialog.listener.onConfirm();
    }
    matchingDialog.dismiss();
  }
}
