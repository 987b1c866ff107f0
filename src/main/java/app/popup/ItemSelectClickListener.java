/*
 * Passes the tapped position, and the item at that position in the owning popup's list, to that
 * popup's listener, then dismisses the popup, in that order.
 */
package app.popup;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener
{
    final StateItemAdapter holder;
    final int position;
    ItemSelectClickListener(StateItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v)
    {
        holder.owner.listener.onSelect(position, holder.owner.items.get(position));
        holder.owner.dismiss();
    }
}
