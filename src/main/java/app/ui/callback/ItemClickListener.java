/*
 * Generic item-click callback that receives the view, the position, the item data and an integer
 * flag.
 */
package app.ui.callback;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T data, int flag);
}
