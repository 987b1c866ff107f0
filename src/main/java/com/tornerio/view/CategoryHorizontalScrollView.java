/*
 * A horizontal scroller that shows a list of industry names as a row of clickable tabs. init makes
 * a single horizontal LinearLayout the scroller's only child; setListToTab clears that row and
 * inflates one tab per list entry. Each tab's click goes to a CategoryScrollClickListener made for
 * this view.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.IndustryItem;
import com.example.ui.R;

import java.util.List;

public class CategoryHorizontalScrollView extends HorizontalScrollView {
	/**
	 * The single direct child; a HorizontalScrollView accepts only one, so tabs go in here and
	 * never into this view.
	 */
	private LinearLayout tabContainer;
	private LayoutInflater inflater;
	private LinearLayout.LayoutParams tabParams;

	public CategoryHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CategoryHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		// Leaves 20 px of space under the tabs inside the scrolling row.
		tabContainer.setPadding(0, 0, 0, 20);
		tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		addView(tabContainer);
		// Every tab shares these params: its width comes from its content and its height fills the
		// row.
		tabParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void addTab(String tab, int lable) {
		// attachToRoot is false, so the tab is only added later, to tabContainer, with tabParams.
		ViewGroup category_tab = (ViewGroup) inflater.inflate(
				R.layout.category_tab, this, false);

		TextView text = (TextView) category_tab.findViewById(R.id.category_text);
		text.setText(tab);
		text.setGravity(Gravity.CENTER);
		text.setSingleLine();
		text.setFocusable(true);
		text.setBackgroundResource(R.drawable.selector_item);
		text.setTextColor(getResources().getColor(R.color.gray));

		category_tab.setOnClickListener(new CategoryScrollClickListener(this));
		tabContainer.addView(category_tab, tabParams);
	}

	public void setListToTab(List<IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity> list) {
		// Clears the row first, so repeated calls replace the tabs instead of adding to them; an
		// empty list leaves no tabs.
		tabContainer.removeAllViews();
		for (IndustryItem.ContentEntity.DataInfoEntity.MidIndustrysEntity doubly : list) {
			addTab(doubly.getMidIndustryName(), doubly.getMidIndustryId());
		}
	}

}
