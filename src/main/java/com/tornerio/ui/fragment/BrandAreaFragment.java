/*
 * Shows brands in four two-column grids, one grid for each of the area codes "1" to "4". Each grid
 * has its own RecyclerView, list and BrandAreaAdapter. onViewCreated runs initViews before
 * loadBrands. initViews creates the four empty lists and hands each one to its adapter. loadBrands
 * then fills those same list objects with addAll from the local brand table, so the lists are
 * never reassigned. Each cell shows a logo, a title built from the two brand names, and a
 * description, and taps go to BrandItemClickListener.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.ElectronicsBrandBean;
import com.example.ui.R;
import com.galvanix.ichat.db.ElectronicsBrandDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAreaFragment extends Fragment {
    /**
     * The four parallel groups match the query codes in loadBrands: om is code "1", rh is "2", got
     * is "3" and dl is "4".
     */
    private RecyclerView omRecyclerView, rhRecyclerView, gotRecyclerView, dlRecyclerView;
    private ArrayList<ElectronicsBrandBean> omBrandList, rhBrandList, gotBrandList, dlBrandList;
    private BrandAreaAdapter omAdapter, rhAdapter, gotAdapter, dlAdapter;

    /**
     * Must run before loadBrands, because loadBrands calls addAll on these lists and would throw
     * NullPointerException if they were still null.
     */
    private void initViews(View view) {
        //数据
        omBrandList = new ArrayList<ElectronicsBrandBean>();
        rhBrandList = new ArrayList<ElectronicsBrandBean>();
        gotBrandList = new ArrayList<ElectronicsBrandBean>();
        dlBrandList = new ArrayList<ElectronicsBrandBean>();

        //3-GOT 2-RH 1-OM 4-DL
        //布局
        omRecyclerView = (RecyclerView) view.findViewById(R.id.brand_area_om_recyclerView);
        // Only the om grid is made non-focusable; the other three keep their default focusability.
        omRecyclerView.setFocusable(false);
        // The span count 2 lays the brands out two per row, so 5 brands take 3 rows.
        GridLayoutManager gridLayoutManagerOm = new GridLayoutManager(getActivity(),2);
        omRecyclerView.setLayoutManager(gridLayoutManagerOm);
        omAdapter = new BrandAreaAdapter(getActivity(),R.layout.item_brandarea_layout,omBrandList);
        omRecyclerView.setAdapter(omAdapter);

        rhRecyclerView = (RecyclerView) view.findViewById(R.id.brand_area_rh_recyclerView);
        GridLayoutManager gridLayoutManagerRh = new GridLayoutManager(getActivity(),2);
        rhRecyclerView.setLayoutManager(gridLayoutManagerRh);
        rhAdapter = new BrandAreaAdapter(getActivity(),R.layout.item_brandarea_layout,rhBrandList);
        rhRecyclerView.setAdapter(rhAdapter);

        gotRecyclerView = (RecyclerView) view.findViewById(R.id.brand_area_got_recyclerView);
        GridLayoutManager gridLayoutManagerGot = new GridLayoutManager(getActivity(),2);
        gotRecyclerView.setLayoutManager(gridLayoutManagerGot);
        gotAdapter = new BrandAreaAdapter(getActivity(),R.layout.item_brandarea_layout,gotBrandList);
        gotRecyclerView.setAdapter(gotAdapter);

        dlRecyclerView = (RecyclerView) view.findViewById(R.id.brand_area_dl_recyclerView);
        GridLayoutManager gridLayoutManagerDL = new GridLayoutManager(getActivity(),2);
        dlRecyclerView.setLayoutManager(gridLayoutManagerDL);
        dlAdapter = new BrandAreaAdapter(getActivity(),R.layout.item_brandarea_layout,dlBrandList);
        dlRecyclerView.setAdapter(dlAdapter);
    }

    /**
     * The Bundle is empty, and nothing in this class reads the arguments.
     */
    public static BrandAreaFragment newInstance() {
        Bundle args = new Bundle();
        BrandAreaFragment fragment = new BrandAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each query result is appended rather than assigned, so running this a second time on the
     * same view would list every brand twice.
     */
    private void loadBrands(){
        List<ElectronicsBrandBean> beanDL = ElectronicsBrandDBManager.getManager().queryLocaBrandList("4");
        List<ElectronicsBrandBean> beanGOT = ElectronicsBrandDBManager.getManager().queryLocaBrandList("3");
        List<ElectronicsBrandBean> beanRH = ElectronicsBrandDBManager.getManager().queryLocaBrandList("2");
        List<ElectronicsBrandBean> beanOM = ElectronicsBrandDBManager.getManager().queryLocaBrandList("1");
        omBrandList.addAll(beanOM);
        rhBrandList.addAll(beanRH);
        gotBrandList.addAll(beanGOT);
        dlBrandList.addAll(beanDL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.brand_area_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters are set up first so the lists exist when loadBrands fills them.
        initViews(view);
        loadBrands();
    }

    /**
     * Inner class, so each instance holds a reference to the enclosing fragment; convert binds one
     * brand bean to one grid cell.
     */
    class BrandAreaAdapter extends SimpleRecyclerAdapter<ElectronicsBrandBean>{

        public BrandAreaAdapter(Context context, int resourcId, List<ElectronicsBrandBean> datas) {
            super(context, resourcId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder holder,final int position, final ElectronicsBrandBean bean) {
            holder.setProductImageUrl(R.id.top_img_icon, bean.getChangShangLogoUrl());
            final String changeCnName = bean.getCNChangShangName(); //中  文名
            // If the Chinese name is non-empty, the title joins both names, so name "X" with
            // Chinese name "Y" shows "X - Y". Otherwise only the name is shown.
            holder.setText(R.id.top_title_txt,StringUtils.isNotEmpty(bean.getCNChangShangName()) ? bean.getChangShangName()+" - "+changeCnName : bean.getChangShangName());
            // A null description is set as "" so that a recycled holder never keeps the previous
            // cell's text.
            holder.setText(R.id.tv_desc,bean.getChangShangDesc()!=null ? bean.getChangShangDesc() : "");
            // The listener receives this adapter and the bound bean, so a click acts on this
            // cell's brand.
            holder.setClickListener(R.id.brandarea_content_layout, new BrandItemClickListener(this,bean));
        }
    }
}
