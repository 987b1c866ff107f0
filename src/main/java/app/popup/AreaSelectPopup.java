/*
 * Shows a full-screen two-column area picker over one of three host screens, chosen by a page type
 * of "1", "2" or "3". The Activity constructor records the matching host and resets
 * AppState.savedPrimaryIndex. It then calls initView, which inflates the layout and calls
 * loadPrimaryItems. That method queries the level "3" area list from AreaSLDBManager and attaches
 * a host-specific adapter. Through restoreSelection it picks a starting row and fills the second
 * column with loadSecondaryItems. On dismiss, the area id, name and two filter strings go to the
 * host that was set, and then the window closes.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.AreaSLBean;
import com.tornerio.ui.CaigouListActivity;
import com.tornerio.ui.PurchaseHallActivity;
import com.tornerio.ui.XianHuoResourceActivity;
import com.tornerio.utils.AppState;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.db.AreaSLDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectPopup extends PopupWindow {

    /**
     * Area id passed to the host on dismiss; in page type "3" it starts as the first primary row's
     * id.
     */
    String selectedAreaId;

    /**
     * These three values are package-visible so other classes in this package can read or set
     * them; this class itself only assigns selectedAreaName.
     */
    String selectedAreaName;
    String selectedFilterOne;
    String selectedFilterTwo;
    /**
     * The constructor sets only the host field that matches pageType, so the other two stay null.
     */
    CaigouListActivity caigouActivity;
    XianHuoResourceActivity xianHuoActivity;
    PurchaseHallActivity purchaseHallActivity;
    private MyMultiListView primaryListView;

    private MyMultiListView secondaryListView;

    private LayoutItemAdapter<AreaSLBean> primaryAdapter;
    private LayoutItemAdapter<AreaSLBean> secondaryAdapter;

    /**
     * Backing lists are kept for the popup's lifetime; secondaryItems is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<AreaSLBean> primaryItems = new ArrayList<>();
    private ArrayList<AreaSLBean> secondaryItems = new ArrayList<>();

    /**
     * Row index of the chosen primary area; restoreSelection sets it to the saved index or to 0.
     */
    int selectedPrimaryIndex = 0;
    int lastIndex = -1;
    private String pageType;

    /**
     * pageType must be "1", "2" or "3", and context must be the matching Activity type, or the
     * cast throws ClassCastException. Any other value leaves this.pageType null, so initView's
     * equals call throws NullPointerException.
     */
    public AreaSelectPopup(Activity context, String pageType) {
        this(context);
        AppState.savedPrimaryIndex = -1;

        if (pageType.equals("1")) {
            this.caigouActivity = (CaigouListActivity) context;
            this.pageType = "1";
        } else if (pageType.equals("2")) {
            this.xianHuoActivity = (XianHuoResourceActivity) context;
            this.pageType = "2";
        } else if (pageType.equals("3")) {
            this.purchaseHallActivity = (PurchaseHallActivity) context;
            this.pageType = "3";
        }

        initView();
    }

    /**
     * Resets the shared saved index to -1, which makes restoreSelection fall back to row 0.
     */
    public AreaSelectPopup(Context context) {
        super(context);

        AppState.savedPrimaryIndex = -1;
    }

    /**
     * Builds the window: it inflates the layout with the host that matches pageType, adds a footer
     * to each list, sets the window flags and finally loads the data.
     */
    private void initView() {

        View view = null;
        View footview = null;
        if (pageType.equals("1")) {
            view = View.inflate(caigouActivity, R.layout.type_condition_layout, null);
            footview = caigouActivity.getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
        } else if (pageType.equals("2")) {
            view = View.inflate(xianHuoActivity, R.layout.type_condition_layout, null);
            footview = xianHuoActivity.getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
        } else if (pageType.equals("3")) {
            view = View.inflate(purchaseHallActivity, R.layout.type_condition_layout, null);
            footview = purchaseHallActivity.getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
        }

        // Content view is set before the list lookups below, and each list gets its own footer
        // view.
        setContentView(view);
        primaryListView = (MyMultiListView) view.findViewById(R.id.my_multi_listView);
        primaryListView.addFooterView(footview);
        secondaryListView = (MyMultiListView) view.findViewById(R.id.my_multi_subListView);
        secondaryListView.addFooterView(View.inflate(view.getContext(), R.layout.listview_foot_layout, null));

        // The outer container ll_parent gets a click listener built with this popup.
        view.findViewById(R.id.ll_parent).setOnClickListener(new DismissOnClick(this));

        // Full-screen size with a transparent background drawable, so the layout's own views draw
        // everything visible.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Data loads last, after both list views and their footers exist.
        loadPrimaryItems();

    }

    /**
     * All three branches run the same level "3" query and differ only in the adapter class and the
     * host they pass.
     */
    private void loadPrimaryItems() {
        List<AreaSLBean> primaryItemsData = null;

        if (pageType.equals("1")) {
            primaryItemsData = AreaSLDBManager.getManager().queryAreaLevelList("3");

            if (primaryItemsData != null && primaryItemsData.size() > 0) {
                primaryItems.addAll(primaryItemsData);
                primaryAdapter = new CaigouAreaAdapter(this, caigouActivity, R.layout.mymultilistview_item_layout, primaryItems);
            }
        } else if (pageType.equals("2")) {
            primaryItemsData = AreaSLDBManager.getManager().queryAreaLevelList("3");

            if (primaryItemsData != null && primaryItemsData.size() > 0) {
                primaryItems.addAll(primaryItemsData);
                primaryAdapter = new XianHuoAreaAdapter(this, xianHuoActivity, R.layout.mymultilistview_item_layout, primaryItems);
            }
        } else if (pageType.equals("3")) {
            primaryItemsData = AreaSLDBManager.getManager().queryAreaLevelList("3");

            // When the query returns no rows, primaryItems stays empty and no adapter is created.
            if (primaryItemsData != null && primaryItemsData.size() > 0) {
                primaryItems.addAll(primaryItemsData);
                if (primaryItems.size() > 0) {
                    // Only page type "3" seeds the id field here, so its host gets the first
                    // area's id even if no row is tapped.
                    selectedAreaId = primaryItems.get(0).getId();
                }

                primaryAdapter = new PurchaseAreaAdapter(this, purchaseHallActivity, R.layout.mymultilistview_item_layout, primaryItems);
            }
        }

        // The adapter is attached and the lists are made visible only when rows exist;
        // restoreSelection needs at least one row because it reads index 0.
        if (primaryItemsData != null && primaryItemsData.size() > 0) {
            primaryListView.setAdapter(primaryAdapter);
            restoreSelection();
            primaryListView.setVisibility(View.VISIBLE);
            secondaryListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the child list for the given parent id; a null or empty result leaves the child
     * list empty.
     */
    final void loadSecondaryItems(String cid) {
        List<AreaSLBean> secondaryItemsData = null;

        // Children are looked up by the parent area id passed in.
        secondaryItemsData = AreaSLDBManager.getManager().queryAreaParentListTwo(cid);

        // The list is cleared before the result is checked, so a failed query never leaves the
        // previous parent's children showing.
        if (secondaryItems.size() > 0) secondaryItems.clear();
        if (secondaryItemsData != null && secondaryItemsData.size() > 0) {
            secondaryItems.addAll(secondaryItemsData);
        }

        // Each call builds a new adapter around the same secondaryItems list and sets it on the
        // list view.
        if (pageType.equals("1")) {
            secondaryAdapter = new SubAreaAdapter(this, caigouActivity, R.layout.mymulti_sublistview_item_layout
                    , secondaryItems);
        } else if (pageType.equals("2")) {
            secondaryAdapter = new SecondSubAreaAdapter(this, xianHuoActivity, R.layout.mymulti_sublistview_item_layout
                    , secondaryItems);
        } else if (pageType.equals("3")) {
            secondaryAdapter = new ThirdSubAreaAdapter(this, purchaseHallActivity, R.layout.mymulti_sublistview_item_layout
                    , secondaryItems);
        }

        // The adapter stays null only when pageType matches none of the three values.
        if (null != secondaryAdapter) {
            secondaryListView.setAdapter(secondaryAdapter);
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the saved row when AppState holds an index other than -1, otherwise row 0, then loads
     * that row's children. For example, savedPrimaryIndex 2 selects primaryItems.get(2) and its
     * name. The saved index must be below primaryItems.size(), or get throws
     * IndexOutOfBoundsException.
     */
    private void restoreSelection() {
        String selectedAreaId = "";
        if (AppState.savedPrimaryIndex != -1) {
            selectedPrimaryIndex = AppState.savedPrimaryIndex;
            selectedAreaId = primaryItems.get(AppState.savedPrimaryIndex).getId();
            selectedAreaName = primaryItems.get(AppState.savedPrimaryIndex).getAreaName();
        } else {
            selectedPrimaryIndex = 0;
            selectedAreaId = primaryItems.get(0).getId();
            selectedAreaName = primaryItems.get(0).getAreaName();
        }

        // Invalidates the primary adapter so its rows are rebound after the selection changes.
        primaryAdapter.notifyDataSetInvalidated();
        loadSecondaryItems(selectedAreaId);

    }

    /**
     * For each host check, the instanceof test is false for null, so only the host set by the
     * constructor receives a callback.
     */
    @Override
    public void dismiss() {

        if (StringUtils.isNotEmpty(caigouActivity) && caigouActivity instanceof CaigouListActivity) {

            caigouActivity.onAreaSelected(selectedAreaId, selectedAreaName, selectedFilterOne, selectedFilterTwo);
        }

        if (StringUtils.isNotEmpty(xianHuoActivity) && xianHuoActivity instanceof XianHuoResourceActivity) {
            xianHuoActivity.setFilter(selectedAreaId, selectedAreaName, selectedFilterOne, selectedFilterTwo);
        }

        if (StringUtils.isNotEmpty(purchaseHallActivity) && purchaseHallActivity instanceof PurchaseHallActivity) {
            purchaseHallActivity.onRegionSelected(selectedAreaId, selectedAreaName, selectedFilterOne, selectedFilterTwo);
        }

        // super.dismiss runs after the callback, so the host gets the values before the window
        // closes.
        super.dismiss();

    }
}
