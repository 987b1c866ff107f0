/*
 * Keeps the brand popup's header label in step with the list by showing the letter of the first
 * visible row on each scroll callback.
 */
package app.popup;

import android.util.Log;
import android.widget.AbsListView;

class BrandScrollListener implements AbsListView.OnScrollListener
{
    final BrandPickerPopup popup;
    BrandScrollListener(BrandPickerPopup popup) {
        this.popup = popup;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    /**
     * 改变展示的字母
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Skips updates until brands have loaded and the header label has been looked up. Both are
        // set only by a non-empty load.
        if (popup.brands != null && popup.brands.size() > 0 && popup.sortKeyView != null) {
            Log.d("hx", popup.brands.get(firstVisibleItem).getLetter());
            popup.sortKeyView.setText(popup.brands.get(firstVisibleItem).getLetter());
        }

    }
}
