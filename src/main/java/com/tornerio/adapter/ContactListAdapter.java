/*
 * Backs a contact list with pinned section headers. Each row shows a display name and an avatar.
 * The first row of each run of rows sharing an upper-cased first sort letter also shows that
 * letter as a header. Sections are keyed by the character code of that letter, and
 * getSectionForPosition and getPositionForSection convert between a row and the first row of its
 * group by a linear scan. getPinnedHeaderState uses the same pair to report how the pinned header
 * should behave at a given row. Headers only line up with groups when the list is already ordered
 * by sort letter.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.tornerio.bean.SortModel;
import com.tornerio.view.PinnedHeaderListView;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * Never null after construction, because setSortModels swaps a null argument for an empty
     * list. The caller's list object is kept by reference, so later changes the caller makes to it
     * are what the adapter shows.
     */
    private List<SortModel> sortModels;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Row for which getPinnedHeaderState answers 0 without recomputing; -1 means no row is
     * remembered.
     */
    private int pinnedPosition = -1;

    public ContactListAdapter(Context context, List<SortModel> sortModels) {
        inflater = LayoutInflater.from(context);
        setSortModels(sortModels);
        this.context = context;
    }


    /**
     * Leaves the pinned header view as it is; position and alpha are ignored.
     */
    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {

    }


    /**
     * Replacing null with an empty ArrayList lets getCount, getPositionForSection and getView run
     * without null checks. This method does not refresh the list, so the caller must call
     * notifyDataSetChanged.
     */
    public void setSortModels(List<SortModel> sortModels) {
        if (sortModels == null) {
            this.sortModels = new ArrayList<>();
        } else {
            this.sortModels = sortModels;
        }
    }

    /**
     * Returns 0 for a negative position or the remembered row. Otherwise it clears the remembered
     * row, looks up the first row of the next character code (section + 1), and answers 2 when
     * this row sits just before it, else 1. Example: with rows A,A,B and row 1, 'A'+1 = 'B' is
     * found at row 2, and 1 == 2-1 gives 2; row 0 gives 1. Only the very next code is checked, so
     * with rows A,A,C row 1 gets 1.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || pinnedPosition != -1 && pinnedPosition == position) {
            return 0;
        } else {
            pinnedPosition = -1;
            int sec = getSectionForPosition(position) + 1;
            int isIndexForSec = getPositionForSection(sec);
            return isIndexForSec != -1 && position == (isIndexForSec - 1) ? 2 : 1;
        }
    }

    @Override
    public int getCount() {
        return sortModels != null ? sortModels.size() : 0;
    }

    @Override
    public SortModel getItem(int position) {
        return sortModels != null ? sortModels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the first row whose upper-cased first sort letter has the character code
     * sectionBase, or -1 when none does. Every scanned row needs non-empty sort letters, because
     * charAt(0) is read for each one.
     */
    @Override
    public int getPositionForSection(int sectionBase) {
        for (int j = 0, size = sortModels.size(); j < size; j++) {
            String section = sortModels.get(j).getSortLetters().toUpperCase();
            char firstChar = section.charAt(0);
            int sectionIndex = sectionBase;
            if (firstChar == sectionIndex) {
                return j;
            }
        }
        return -1;
    }

    /**
     * The section number is the character code itself; for example, sort letters "a" and "A" both
     * give 65.
     */
    @Override
    public int getSectionForPosition(int position) {
        // Upper-cased, like getPositionForSection, so a lower-case letter finds its section.
        return (int) sortModels.get(position).getSortLetters().toUpperCase().charAt(0);
    }

    /**
     * Supplies no section array, so sections exist only as character codes in the two lookups
     * above.
     */
    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        ContactViewHolder contactViewHolder;
        new ImageFadeInListener();
        SortModel mSortModel = getItem(position);
        // Views are inflated and their children cached in a ContactViewHolder tag only on first
        // use. Recycled views reuse that tag, so each branch below sets every view it touches,
        // which keeps another row's state from carrying over.
        if (convertView == null) {
            contactViewHolder = new ContactViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.contact_item, null);
            contactViewHolder.sortKeyLayout = (LinearLayout) v.findViewById(R.id.sort_key_layout);
            contactViewHolder.dividerLayout = (LinearLayout) v.findViewById(R.id.ll_divide_line);
            contactViewHolder.sortKeyView = (TextView) v.findViewById(R.id.sort_key);
            contactViewHolder.nameView = (TextView) v.findViewById(R.id.name);
            contactViewHolder.headImageView = (RoundAngleImageView) v.findViewById(R.id.head_img);
            v.setTag(contactViewHolder);
        } else {
            v = convertView;
            contactViewHolder = (ContactViewHolder) v.getTag();
        }

        int section = getSectionForPosition(position);

        // Only the first row of a letter group shows the header and hides the divider. Every other
        // row shows the divider instead.
        if (getPositionForSection(section) == position) {

            contactViewHolder.sortKeyLayout.setVisibility(View.VISIBLE);
            contactViewHolder.sortKeyView.setText(mSortModel.getSortLetters());
            contactViewHolder.dividerLayout.setVisibility(View.GONE);

        } else {
            contactViewHolder.sortKeyLayout.setVisibility(View.GONE);
            contactViewHolder.dividerLayout.setVisibility(View.VISIBLE);
        }


        // Name priority is: the back name if non-empty, then the nickname if non-null and
        // non-empty, otherwise the customer name.
        if (StringUtils.isNotEmpty(mSortModel.getBackName())) {

            contactViewHolder.nameView.setText(mSortModel.getBackName());
        } else {
            if (mSortModel.getNiName() == null || mSortModel.getNiName().length() == 0) {
                contactViewHolder.nameView.setText(mSortModel.getUserCustomerName());
            } else {
                contactViewHolder.nameView.setText(mSortModel.getNiName());
            }
        }


        String headImageUrl = mSortModel.getHeadImg();
        // A URL of two characters or fewer counts as absent, and the default avatar drawable is
        // loaded through Picasso instead.
        if (StringUtils.isEmpty(headImageUrl) || headImageUrl.length() <= 2) {

            Picasso.with(context).load(R.drawable.icon_048).into(contactViewHolder.headImageView);

        } else {

            // The URL is stored as the view's tag before the image view is given it to load.
            contactViewHolder.headImageView.setTag(headImageUrl);
            contactViewHolder.headImageView.setUserHeadImageUrl(headImageUrl);
        }
        return v;
    }

    /**
     * Child views of one inflated row, kept as the row's tag so that recycled rows skip
     * findViewById.
     */
    static final class ContactViewHolder {
        LinearLayout sortKeyLayout;
        LinearLayout dividerLayout;
        TextView sortKeyView;
        TextView nameView;
        RoundAngleImageView headImageView;
    }

    /**
     * Fades an image in over 200 ms only the first time its URI finishes loading. The URI list is
     * static and synchronized, so it is shared by all instances and threads, and here it only
     * grows.
     */
    private static class ImageFadeInListener extends SimpleImageLoadingListener {
        static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !loadedUrls.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 200);
                    loadedUrls.add(imageUri);
                }
            }
        }
    }


}
