/*
 * Drives an expandable list of company information sections with a header that stays pinned while
 * scrolling. Each CommerceFileBean is one group: its title comes from getTopTitle and its children
 * are the objects in its getT list. getChildView picks a layout and holder by the runtime class of
 * each child, covering registration details, investors, staff, change records and branches. The
 * list view calls back into getPinnedHeaderType, configurePinnedHeader and the pinned-state getter
 * and setter. The adapter keeps each group's state in positionMap and asks the list view whether a
 * group is expanded.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tornerio.bean.CommerceFileBean;
import com.tornerio.bean.CommonCompanyItem;
import com.tornerio.bean.CompanyDetailItem;
import com.tornerio.view.PinnedHeaderExpandableListView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CompanyInfoExpandableAdapter
 * 关于企业信息和其他的适配器
 *
 */
public class CompanyInfoExpandableAdapter<T>  extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Kept so getPinnedHeaderType can ask whether a group is expanded.
     */
    private PinnedHeaderExpandableListView listView;
    private ArrayList<CommerceFileBean> groups ;
    /**
     * 记录每个分组的悬浮头状态
     */
    private SparseIntArray positionMap = new SparseIntArray();

    public CompanyInfoExpandableAdapter(Context context, ArrayList<CommerceFileBean> groups,PinnedHeaderExpandableListView listView){
        this.context = context;
        this.groups = groups;
        this.listView = listView;
        // The inflater comes from the context's system service and is reused for every group and
        // child view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getPinnedState(int groupPosition) {
        // A group that was never given a state reports 0, the same value SparseIntArray.get
        // returns for a missing key, so this check only makes the default explicit.
        if(positionMap.indexOfKey(groupPosition) >= 0){
            return positionMap.get(groupPosition);
        }
        return 0;
    }

    @Override
    public void setPinnedState(int groupPosition, int state) {
        // Overwrites any earlier state for the group. Entries are never removed, so states persist
        // across collapse and scroll.
        positionMap.put(groupPosition, state);
    }

    @Override
    public void configurePinnedHeader(View view, int groupPosition, int childPosition, int alpha) {
        // The floating header shows only the group title. Its view must contain a TextView with id
        // groupto, or findViewById returns null and setText throws.
        CommerceFileBean group = groups.get(groupPosition);
        TextView peopleName = (TextView) view.findViewById(R.id.groupto) ;
        peopleName.setText(group.getTopTitle());

    }

    /**
     * 控制子View的显示类型
     */
    @Override
    public int getPinnedHeaderType(int groupPosition, int childPosition) {
        // Return codes: PINNED_HEADER_PUSHED_UP for the last child, PINNED_HEADER_GONE for a
        // collapsed group row (childPosition -1), PINNED_HEADER_VISIBLE otherwise. The last-child
        // test runs first, so for an empty group, count 0 minus 1 equals -1 and the group row gets
        // PINNED_HEADER_PUSHED_UP even when collapsed.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return PinnedHeaderExpandableListView.PINNED_HEADER_PUSHED_UP;
        }
        if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return PinnedHeaderExpandableListView.PINNED_HEADER_GONE;
        } else {
            return PinnedHeaderExpandableListView.PINNED_HEADER_VISIBLE;
        }
    }
    @Override
    public T getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no child list. The cast to T is unchecked, so the list
        // may hold a mix of types, which getChildView sorts by instanceof.
        return (T) (groups.get(groupPosition).getT() != null ? groups.get(groupPosition).getT().get(childPosition) : null);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group. With hasStableIds false, they are not expected
        // to survive data changes.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        /**
         * 根据T的type 分类
         */
        T t = getChild(groupPosition,childPosition);
        /**
         * 为了滑动效果和加载更快 使用的holder模式
         */
        if (t instanceof CompanyDetailItem) { //在册登记信息
            DetailHolder holder = null;
            // Each child type stores its holder under its own tag key. A recycled view built for
            // another type has no holder under this key, so a new view is inflated instead of
            // being misread.
            if (convertView != null && (convertView.getTag(R.id.tag_company_detail_register) != null)) {
                // 存在缓存并不需重新创建
                holder = (DetailHolder) convertView.getTag(R.id.tag_company_detail_register);
            } else {
                convertView = inflater.inflate(R.layout.company_info_item_fixed_child_detail, null);
                holder = new DetailHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child);
                holder.detailView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_detail);
                convertView.setTag(R.id.tag_company_detail_register, holder);
            }
            CompanyDetailItem item = (CompanyDetailItem) t;
            holder.titleView.setText(item.infoKey);
            // infoKey and infoValue are read directly as fields and shown as the label and the
            // value.
            holder.detailView.setText(item.infoValue);

        } else if (t instanceof CommonCompanyItem.TypesEntity.InvestorListEntity) { //股东信息
            InvestorHolder holder = null;
            if (convertView != null && convertView.getTag(R.id.tag_company_detail_invest) != null) {
                // 存在缓存并不需重新创建
                holder = (InvestorHolder) convertView.getTag(R.id.tag_company_detail_invest);
            } else {
                // Investors, staff and branches share this layout but use separate tag keys, so
                // they never reuse each other's views.
                convertView = inflater.inflate(R.layout.company_info_child_shareholder, null);
                holder = new InvestorHolder();
                holder.indexView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_detail);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_remark);
                convertView.setTag(R.id.tag_company_detail_invest, holder);
            }
            CommonCompanyItem.TypesEntity.InvestorListEntity item = (CommonCompanyItem.TypesEntity.InvestorListEntity) t;
            // Shows a one-based index: the first child displays 1.
            holder.indexView.setText("" + (childPosition + 1));
            holder.nameView.setText(item.getName());
            holder.amountView.setText("金额(万元):" + item.getAmount());

        } else if (t instanceof CommonCompanyItem.TypesEntity.StaffListEntity) {//主要人员 需要特殊处理
            StaffHolder holder = null;
            if (convertView != null && convertView.getTag(R.id.tag_company_detail_staff) != null) {
                // 存在缓存并不需重新创建
                holder = (StaffHolder) convertView.getTag(R.id.tag_company_detail_staff);
            } else {
                convertView = inflater.inflate(R.layout.company_info_child_shareholder, null);
                holder = new StaffHolder();
                holder.indexView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_detail);
                holder.typesView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_remark);
                convertView.setTag(R.id.tag_company_detail_staff, holder);
            }
            CommonCompanyItem.TypesEntity.StaffListEntity item = (CommonCompanyItem.TypesEntity.StaffListEntity) t;
            holder.indexView.setText("" + (childPosition + 1));
            holder.nameView.setText(item.getName());
            // Joins the staff member's types with a space after each one, so ["a", "b"] shows "a b
            // ". A null list leaves the field empty.
            List<String> list = item.getTypeJoin();
            StringBuilder sb = new StringBuilder();
            if (list != null) {
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next() + " ");
                }
            }
            holder.typesView.setText(sb.toString());
        } else if (t instanceof CommonCompanyItem.TypesEntity.ComChanInfoListEntity) {//企业变更记录
            ChangeHolder holder = null;
            if (convertView != null && convertView.getTag(R.id.tag_company_detail_change) != null) {
                // 存在缓存并不需重新创建
                holder = (ChangeHolder) convertView.getTag(R.id.tag_company_detail_change);
            } else {
                convertView = inflater.inflate(R.layout.company_info_item_change, null);
                holder = new ChangeHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_change_title);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_change_time);
                holder.newInfoView = (TextView) convertView.findViewById(R.id.tv_item_new_info);
                holder.oldInfoView = (TextView) convertView.findViewById(R.id.tv_item_old_info);
                convertView.setTag(R.id.tag_company_detail_change, holder);
            }
            CommonCompanyItem.TypesEntity.ComChanInfoListEntity item = (CommonCompanyItem.TypesEntity.ComChanInfoListEntity) t;

            holder.titleView.setText(StringUtils.transformDateByDay(item.getChangeItem()));
            holder.timeView.setText(StringUtils.transformDateByDay(item.getChangeTime()));
            // The new content goes to the new-info field and the previous content to the old-info
            // field.
            holder.newInfoView.setText(item.getContentAfter());
            holder.oldInfoView.setText(item.getContentBefore());

        } else if (t instanceof CommonCompanyItem.TypesEntity.BranchListEntity) {//分支企业
            BranchHolder holder = null;
            if (convertView != null && convertView.getTag(R.id.tag_company_detail_branch) != null) {
                // 存在缓存并不需重新创建
                holder = (BranchHolder) convertView.getTag(R.id.tag_company_detail_branch);
            } else {
                convertView = inflater.inflate(R.layout.company_info_child_shareholder, null);
                holder = new BranchHolder();
                holder.indexView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_detail);
                holder.remarkView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_child_remark);
                convertView.setTag(R.id.tag_company_detail_branch, holder);
            }
            CommonCompanyItem.TypesEntity.BranchListEntity item = (CommonCompanyItem.TypesEntity.BranchListEntity) t;
            // Branch rows show no number, so the index field is set to empty rather than keeping a
            // recycled row's value.
            holder.indexView.setText("");
            holder.nameView.setText(item.getName());

        }
        // A child that matches none of the types above returns convertView as it was passed in.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list has no children rather than failing.
        return groups.get(groupPosition).getT() == null ? 0 : groups.get(groupPosition).getT().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.company_info_item_fixed_group_title, null);
        }
        // A new holder is built on every call and never stored as a tag, so the title view is
        // looked up each time, even when the group view is recycled.
        groupHolder = new GroupHolder();
        groupHolder.titleView = (TextView) convertView.findViewById(R.id.tv_compay_info_fixed_title_top);

        CommerceFileBean group = (CommerceFileBean) getGroup(groupPosition);
        // The group row and the pinned header both read getTopTitle, so the floating header shows
        // the same text as the row it stands for.
        groupHolder.titleView.setText(group.getTopTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return true;
    }
    private class GroupHolder {
        TextView titleView;
    }
    /**
     * Each holder below caches the TextViews of one child layout. They are found once at inflation
     * and stored under that type's tag key.
     */
    private class DetailHolder {

        TextView titleView;

        TextView detailView;
    }
    private class StaffHolder {

        TextView indexView;

        TextView nameView;

        TextView typesView;
    }
    private class InvestorHolder {

        TextView indexView;

        TextView nameView;

        TextView amountView;


    }
    private class BranchHolder {

        TextView indexView;

        TextView nameView;

        TextView remarkView;
    }
    private class ChangeHolder {

        TextView titleView;

        TextView timeView;

        TextView newInfoView;

        TextView oldInfoView;
    }
}
