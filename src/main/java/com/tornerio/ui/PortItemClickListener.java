/*
 * Handles a tap on the left column of the port picker. With flat classNames, the tapped name is
 * returned at once through finishWithResult with -1 as the right index. With classBeans, the left
 * row is highlighted and its children fill the right column, which is created on first use. A row
 * with no children is returned immediately as well.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class PortItemClickListener implements AdapterView.OnItemClickListener {
    final PortSelectListActivity activity;

    PortItemClickListener(PortSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.leftSelectedIndex = position;
        // The two branches are independent, so if classNames and classBeans are both set, both
        // run.
        if (activity.classNames != null) {

            String temp = activity.classNames.get(position);

            activity.leftAdapter.setSelectedText(temp);

            activity.finishWithResult(position, -1, temp, "");
        }

        if (activity.classBeans != null) {
            List<String> list = activity.classBeans.get(position).children;
            activity.leftAdapter.setSelectedText(activity.classBeans.get(position).name);

            activity.leftAdapter.notifyDataSetChanged();

            if (activity.rightAdapter == null) {
                // The children are copied, so later clears of the adapter's items do not empty the
                // bean's own list.
                List<String> classList = new ArrayList<String>();
                classList.addAll(list);

                activity.rightAdapter = activity.new ClassItemAdapter(activity, classList);
                activity.rightAdapter.highlightMode = 1;
                activity.rightListView.setAdapter(activity.rightAdapter);
            } else {
                // show the children of the selected left item in the right list
                activity.rightAdapter.getItems().clear();
                activity.rightAdapter.getItems().addAll(list);
                activity.rightAdapter.notifyDataSetChanged();
            }

            // A left row without children has nothing to pick on the right, so its name is
            // returned with right index -1.
            if (list.size() == 0) {
                activity.finishWithResult(activity.leftSelectedIndex, -1, activity.leftAdapter.getSelectedText(), "");
                return;
            }
        }
    }
}
