/*
 * Jumps the brand list to the group of brands for the letter chosen in the sidebar.
 */
package app.popup;

import com.tornerio.view.MyLetterListView;

class LetterScrollListener implements MyLetterListView.OnLetterChangedListener
{
    final BrandPickerPopup popup;
    LetterScrollListener(BrandPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character of the reported letter is used for the section lookup.
        int section = popup.brandAdapter.findPositionForSection(letter.charAt(0));
        // A result of -1 means no section matches, so the list stays where it is. Otherwise the
        // selection lands one row past the returned position.
        if (section != -1) {
            popup.brandListView.setSelection(section + 1);
        }
    }
}
