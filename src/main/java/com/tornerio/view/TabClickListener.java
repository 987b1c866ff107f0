package com.tornerio.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ui.R;

/**
 * Tab click handler: it moves the ViewPager to this tab if one is attached, then recolors every
 * tab label. The clicked TextView gets R.color.bule and the others get category_tab_text.
 */
class TabClickListener implements View.OnClickListener {
	final int position;
	final TextView textView;
	final CategoryTabStripTwo tabStrip;
	
	TabClickListener(CategoryTabStripTwo tabStrip, int position, TextView textView) {
		this.tabStrip = tabStrip;
		this.position = position;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		if (tabStrip.viewPager != null) {
            tabStrip.viewPager.setCurrentItem(position);
        }
        
        int count = tabStrip.tabContainer.getChildCount();
        for(int i = 0 ; i < count ; i++) {
        	// Each child of tabContainer must be a ViewGroup holding a category_text TextView; the
        	// match uses object identity with the TextView this listener was built with.
        	ViewGroup viewGroup = (ViewGroup) (tabStrip.tabContainer.getChildAt(i));
        	TextView tv = (TextView) (viewGroup.findViewById(R.id.category_text));
        	tv.setTextColor(textView == tv ? tabStrip.getResources().getColor(R.color.bule) : tabStrip.getResources().getColor(R.color.category_tab_text));
        }
	}
	
}
