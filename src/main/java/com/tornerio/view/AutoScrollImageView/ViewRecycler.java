/*
 * Holds detached pager views in piles, one per view type, keyed by position so adapters can reuse
 * them. RecyclingPagerAdapter first sets the type count, which builds the piles. It then calls
 * addScrapView when a page is destroyed and getScrapView when one is created. With one type only
 * scrapViews is used; with several, scrapViewsByType is indexed by type.
 */
package com.tornerio.view.AutoScrollImageView;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

  private int viewTypeCount;
  private View[]               activeViews     = new View[0];
  private int[]                activeViewTypes = new int[0];
  private SparseArray<View>   scrapViews;
  private SparseArray<View>[] scrapViewsByType;

  /**
   * Prefers the view scrapped at the same position, otherwise takes the one with the highest key,
   * and removes whichever it returns. For keys {2, 5} and position 3 it returns the view at 5; an
   * empty pile gives null.
   */
  static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
    int size = scrapViews.size();
    View result = null;
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        int fromPosition = scrapViews.keyAt(i);
        View view = scrapViews.get(fromPosition);
        if (fromPosition == position) {
          result = view;
          scrapViews.remove(fromPosition);
          break;
        }
      }
      if (result == null) { // Grab from last item.
        result = scrapViews.valueAt(size - 1);
        scrapViews.remove(scrapViews.keyAt(size - 1));
      }
    }
    return result;
  }

  private void trimScrap() {
    int activeTypeCount = activeViews.length;
    int typeCount = viewTypeCount;
    @SuppressWarnings("unchecked")
    SparseArray<View>[] arr = scrapViewsByType;
    for (int j = 0; j < typeCount; j++) {
      SparseArray<View> scrapPile = arr[j];
      int size = scrapPile.size();
      // With activeViews holding 3 slots and a pile of 5, extras is 2 and the entries at indices 4
      // and 3 are removed; zero or negative extras removes nothing.
      int extras = size - activeTypeCount;
      size--;
      for (int i = 0; i < extras; i++) {
        scrapPile.remove(scrapPile.keyAt(size--));
      }
    }
  }

  View getScrapView(int position, int typeId) {
    if (viewTypeCount == 1) {
      return retrieveFromScrap(scrapViews, position);
    } else {
      // Only the multi-type path checks typeId; with one type it is ignored.
      if (typeId < 0 || typeId >= scrapViewsByType.length) {
        return null;
      }
      return retrieveFromScrap(scrapViewsByType[typeId], position);
    }
  }

  void scrapActiveViews() {
    View[] activeViews = this.activeViews;
    int[] activeViewTypes = this.activeViewTypes;
    boolean multipleScraps = false;
    if (viewTypeCount > 1) {
      multipleScraps = true;
    }
    SparseArray<View> scrapViews = this.scrapViews;
    // Each slot is cleared and its view is filed under its slot index, and negative types are not
    // kept.
    for (int i = activeViews.length - 1; i >= 0; i--) {
      View victim = activeViews[i];
      if (victim != null) {
        int whichScrap = activeViewTypes[i];

        activeViews[i] = null;
        activeViewTypes[i] = -1;

        if (shouldRecycleViewType(whichScrap)) {
          if (multipleScraps) {
            scrapViews = scrapViewsByType[whichScrap];
          }
          scrapViews.put(i, victim);
          // setAccessibilityDelegate exists only from API 14, hence the version check.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            victim.setAccessibilityDelegate(null);
          }
        }
      }
    }
    trimScrap();
  }

  /**
   * Rebuilds every pile, discarding any scrap already held; scrapViews aliases pile 0.
   */
  public void setViewTypeCount(int viewTypeCount) {
    if (viewTypeCount < 1) {
      throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
    }
    @SuppressWarnings("unchecked")
    SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
    for (int i = 0; i < viewTypeCount; i++) {
      scrapViews[i] = new SparseArray<View>();
    }
    this.viewTypeCount = viewTypeCount;
    this.scrapViews = scrapViews[0];
    this.scrapViewsByType = scrapViews;
  }

  /**
   * A view scrapped at a position already held replaces the earlier one; with several types
   * itemViewType must lie in [0, viewTypeCount).
   */
  void addScrapView(View view, int position, int itemViewType) {
    if (viewTypeCount == 1) {
      scrapViews.put(position, view);
    } else {
      scrapViewsByType[itemViewType].put(position, view);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      view.setAccessibilityDelegate(null);
    }
  }


  /**
   * Subclasses can override this to keep other types out of the piles.
   */
  protected boolean shouldRecycleViewType(int viewType) {
    return viewType >= 0;
  }

}
