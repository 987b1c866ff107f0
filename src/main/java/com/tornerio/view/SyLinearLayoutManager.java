/*
 * LinearLayoutManager that measures its own height from its items: onMeasure fetches each adapter
 * position from the Recycler through measureChild, records its width and height with margins in
 * the shared childSize array, hands the view back to the Recycler, and combines the sizes
 * according to orientation. The combined height replaces the spec size unless the height mode is
 * EXACTLY; child layout is left to the base class.
 */
package com.tornerio.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.utils.Logger;

public class SyLinearLayoutManager extends LinearLayoutManager {


	public SyLinearLayoutManager(Context context) {
		super(context);
	}

	public SyLinearLayoutManager(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	private int defaultSize = 100;



	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
			int heightSpec) {

		Logger.c("msg", "state:=="+state.toString());

		int width = 0;
		int height = 0;
		int widthMode = View.MeasureSpec.getMode(widthSpec);// 得到widthMode
		int heightMode = View.MeasureSpec.getMode(heightSpec);// 得到heightMode
		int widthSize = View.MeasureSpec.getSize(widthSpec);// 得到widthSize
		int heightSize = View.MeasureSpec.getSize(heightSpec);// 得到heightSize

		// 遍历子view，使用默认方法测量
		for (int i = 0; i < getItemCount(); i++) {

			try {
				// Each item gets the incoming width spec and an UNSPECIFIED height spec. If
				// measuring throws IndexOutOfBoundsException the trace is printed and childSize
				// keeps the previous item's values, which the sums below then reuse.
				measureChild(recycler, i, widthSpec, View.MeasureSpec
						.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}



			// Horizontal (orientation 0): height comes from the first item, while width is
			// overwritten on each pass and ends as the last item's width.
			if( getOrientation() == 0){ // 高度取第一个子view的高度
				width = childSize[0];
				if (i == 0) height = childSize[1];
			}else{// 高度叠加
				// Vertical: heights add up and width comes from the first item; items measuring
				// 40, 50 and 60 px with margins give a height of 150.
				height += childSize[1];
				if (i == 0) width = childSize[0];
			}
		}
		// For AT_MOST or UNSPECIFIED the summed height is used, so in the example an AT_MOST spec
		// of 400 becomes 150; EXACTLY keeps its own size. With no items the height stays 0.
		if( heightMode != View.MeasureSpec.EXACTLY ){
			heightSize = height;
		}
		setMeasuredDimension(widthSpec, heightSize);
	}

	private final int[] measureSize = new int[2];
	/**
	 * Output buffer reused for every item: index 0 holds width and index 1 height, both including
	 * margins.
	 */
	private int[] childSize = new int[2];
	// 默认的测量方法
	private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
			int heightSpec, int[] measuredDimension) {
		// 获取相应位置的视图
		View view = null;
			view = recycler.getViewForPosition(position);
		// If no view comes back, measuredDimension keeps whatever it held before.
		if (view != null) {
			// 得到view的layoutparam，它描述了一个view应该如何放置在它的父控件，它是作为子View向父控件传达自己想要如何布局的信息。
			RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
			
			// 计算子视图的宽、高测量规格
			int childWidthSpec = 0;
			int hideHeight = getPaddingTop() + getPaddingBottom();
			int childHeightSpec = 0;

				// Vertical padding is deducted from the available height before the child's
				// LayoutParams height is applied to the spec.
				childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, hideHeight, p.height);
			
				childWidthSpec = widthSpec;
			
			
			view.measure(childWidthSpec, childHeightSpec);	
			// 存入宽高（含边距）到measuredDimension
			measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
			measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
			// The view was only fetched for measuring, so it goes straight back to the Recycler.
			recycler.recycleView(view);
		}
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		super.onLayoutChildren(recycler, state);

	}


}
