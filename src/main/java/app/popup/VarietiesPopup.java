/*
 * A two-column picker of variety categories read from VarietiesDBManger. The left list holds
 * entries whose parent id is "0", and the right list holds the children of one chosen cid. The
 * type argument binds the popup to CaigouListActivity for "1" or XianHuoResourceActivity for "2".
 * That choice decides the inflation context, the adapter classes and where dismiss reports.
 * Construction runs initView, loadTopLevel, restoreSelection and loadSubLevel in a chain, which
 * restores the top-level index kept in AppState.selectedVarietyIndex.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.VarietiesBean;
import com.tornerio.ui.CaigouListActivity;
import com.tornerio.ui.XianHuoResourceActivity;
import com.tornerio.utils.AppState;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.db.VarietiesDBManger;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动分类显示popup
 */
public class VarietiesPopup extends PopupWindow {
    /**
     * selectedName and selectedId are what dismiss hands to the bound activity.
     */
    String selectedName;
    String selectedId;
    private String pageType;
    private String sourceTag;
    private LayoutItemAdapter mainAdapter;
    CaigouListActivity caigouActivity;
    XianHuoResourceActivity xianhuoActivity;
    private MyMultiListView mainList;
    private ArrayList<VarietiesBean> topItems = new ArrayList<>();
    private ArrayList<VarietiesBean> subItems = new ArrayList<>();
    private MyMultiListView subList;
    private LayoutItemAdapter subAdapter;
    /**
     * The top-level index restored from AppState; it stays 0 when nothing was saved.
     */
    int selectedIndex = 0;
    int savedIndex= -1;

    /**
     * For example, the 350dp height at density 3.0 gives 1050.0 + 0.5 = 1050.5, which becomes 1050
     * pixels.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public VarietiesPopup(Context context) {
        super(context);
    }

    /**
     * type must be "1" or "2". Any other value leaves pageType null, and initView calls equals on
     * it.
     */
    public VarietiesPopup(Activity activity,String type,String sourceTag) {
        this(activity);

        this.sourceTag=sourceTag;

        if(type.equals("1")){
            caigouActivity = (CaigouListActivity) activity;
            pageType="1";
        }else if (type.equals("2")){
            xianhuoActivity=(XianHuoResourceActivity)activity;
            pageType = "2";
        }
        initView();

    }

    /**
     * Does anything only if the root query returns rows. Otherwise no adapters are created, and
     * the lists stay as inflated. topItems is appended to, not replaced; it is called once, from
     * initView.
     */
    private void loadTopLevel() {
        List<VarietiesBean> folderList = VarietiesDBManger.getManager().queryVarParentIdList("0");
        if (folderList != null && folderList.size() > 0) {
            topItems.addAll(folderList);
            if (pageType.equals("1")) {
                this.mainAdapter = new CaigouVarietyAdapter(this, this.caigouActivity, R.layout.mymultilistview_item_layout, this.topItems);
            } else if (pageType.equals("2")) {
                this.mainAdapter = new XianHuoVarietyAdapter(this, this.xianhuoActivity, R.layout.mymultilistview_item_layout, this.topItems);
            }
            this.mainList.setAdapter(this.mainAdapter);
            // Runs after setAdapter, because restoreSelection invalidates mainAdapter and fills
            // the right list.
            restoreSelection();
            mainList.setVisibility(View.VISIBLE);
            subList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The local subList holds query rows and shadows the ListView field of the same name, which is
     * reached here as this.subList. Each call builds a new adapter over subItems and replaces the
     * previous one.
     */
    final void loadSubLevel(String cid) {
        List<VarietiesBean> subList = VarietiesDBManger.getManager().queryVarParentIdList(cid);
        // If the query returns nothing, the child list is left empty.
        if (this.subItems.size() > 0) {
            this.subItems.clear();
        }
        if (subList != null && subList.size() > 0) {
            this.subItems.addAll(subList);
        }
        if (pageType.equals("1")) {
            this.subAdapter = new CaigouSubVarietyAdapter(this, this.caigouActivity, R.layout.mymulti_sublistview_item_layout, this.subItems);
        }else if (pageType.equals("2")) {
            this.subAdapter = new XianHuoSubVarietyAdapter(this,this.xianhuoActivity,R.layout.mymulti_sublistview_item_layout, this.subItems);
        }


        this.subList.setAdapter(this.subAdapter);
    }

    /**
     * Finds both lists before loadTopLevel runs, since that chain sets adapters on both.
     */
    private void initView() {
        View contentView = null;
        View footerView=null;
        if (pageType.equals("1")) {
            contentView = View.inflate(this.caigouActivity, R.layout.type_condition_layout, null);
            footerView = this.caigouActivity.getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
        }
        else if(pageType.equals("2")) {
            contentView = View.inflate(this.xianhuoActivity, R.layout.type_condition_layout, null);
            footerView = this.xianhuoActivity.getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
        }

        setContentView(contentView);
        this.mainList = ((MyMultiListView) contentView.findViewById(R.id.my_multi_listView));
        // Each list gets its own footer view.
        this.mainList.addFooterView(footerView);
        this.subList = ((MyMultiListView) contentView.findViewById(R.id.my_multi_subListView));
        this.subList.addFooterView(View.inflate(contentView.getContext(), R.layout.listview_foot_layout, null));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int height=0;
        if(pageType.equals("1")){
            height= dpToPx(caigouActivity, 350);
        }else if(pageType.equals("2")){
            height= dpToPx(xianhuoActivity, 350);
        }
        // The height is fixed at 350dp, converted with the bound activity's density.
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        loadTopLevel();
    }

    /**
     * A saved index of -1 means no selection, and the first top-level item's cid is used. Any
     * other saved index must be within topItems, because it is used directly with get.
     */
    private void restoreSelection() {
        VarietiesBean bean=null;
        String cid = null;
        if(AppState.selectedVarietyIndex!=-1){
            this.selectedIndex = AppState.selectedVarietyIndex;
            bean = this.topItems.get(this.selectedIndex);
            cid = bean.getCid();
        }else{
            cid=this.topItems.get(0).getCid();
        }
        mainAdapter.notifyDataSetInvalidated();
        this.loadSubLevel(cid);
    }
    /**
     * Closes the window first, then reports nothing unless selectedId is non-empty. Otherwise
     * CaigouListActivity gets the id and name through onCategorySelected, and
     * XianHuoResourceActivity gets them through setSort, whichever one the constructor bound.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!StringUtils.isNotEmpty(selectedId))return;
        if (StringUtils.isNotEmpty(this.caigouActivity)) {
            if (this.caigouActivity instanceof CaigouListActivity) {
                this.caigouActivity.onCategorySelected(selectedId,selectedName);
            }

        }
        if (StringUtils.isNotEmpty(this.xianhuoActivity)) {
            if (this.xianhuoActivity instanceof XianHuoResourceActivity) {
                this.xianhuoActivity.setSort(selectedId,selectedName);
            }
        }
    }

}
