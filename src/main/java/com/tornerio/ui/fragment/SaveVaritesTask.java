/*
 * Runnable that saves HomeActivity's accumulated hgVarietiesList through HGVartesDBManager when
 * run.
 */
package com.tornerio.ui.fragment;

import com.galvanix.ichat.db.HGVartesDBManager;

class SaveVaritesTask implements Runnable {
  final HGVaritesCallback owner;

  SaveVaritesTask(HGVaritesCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    HGVartesDBManager.getManager().saveVarList(this.owner.activity.hgVarietiesList);
  }
}
