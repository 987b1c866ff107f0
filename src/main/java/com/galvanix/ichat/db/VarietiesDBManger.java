/*
 * Caches the material variety list in sole_sl_carieties, each row holding a name, a cid and a
 * parentId that links it to its parent entry. saveVarietList replaces the whole table in one
 * transaction, and the query methods read it back whole, by id, or by parentId to walk the tree
 * one level at a time. The constructor is public, so instances apart from the shared one from
 * getManager() can exist.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.VarietiesBean;
import com.tornerio.bean.VerietiesItemBean;

import java.util.List;

public class VarietiesDBManger extends BaseDBManager<VarietiesBean>{
    private static VarietiesDBManger manager;

    public VarietiesDBManger() {
        super(VarietiesBean.class);
    }

    public static void destory() {
        if (manager == null) return;
        manager.close();
        manager = null;
    }

    public static VarietiesDBManger getManager() {
        if (manager == null) {
            manager = new VarietiesDBManger();
        }
        return manager;
    }


    public void saveVarietList(List<VerietiesItemBean.TypesBean.DataListBean> varietList){
    	long starttime = System.currentTimeMillis();
        try {
            // The delete and all inserts share one transaction: setTransactionSuccessful runs only
            // after every statement succeeds, so an exception makes endTransaction roll back and
            // the old rows stay. The elapsed milliseconds are logged either way.
            mSQLiteDatabase.beginTransaction();
            mSQLiteDatabase.execSQL("delete from sole_sl_carieties");
            // An empty list commits an empty table; a null list throws inside the try, is caught,
            // and the delete is rolled back.
            for (int i=0;i<varietList.size();i++){
            	VarietiesBean bean = new VarietiesBean();
                // Numeric ids from the server bean are stored as strings through String.valueOf.
                bean.setCid(String.valueOf(varietList.get(i).getId()));
                bean.setMaterialName(varietList.get(i).getMaterialName());
                bean.setParentId(String.valueOf(varietList.get(i).getParentId()));
                mSQLiteDatabase.execSQL("insert into sole_sl_carieties(materialName,cid,parentId) values(?,?,?)", new Object[]{bean.getMaterialName(), bean.getCid(), bean.getParentId()});
            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("msg",e.getLocalizedMessage()+" saveVarietList");
        } finally {
            mSQLiteDatabase.endTransaction();
        }
        long endTime = System.currentTimeMillis();
        Log.e("msg",(endTime-starttime)+" saveVarietList");
    }

    public List<VarietiesBean> queryVarList() {
        // No filter and no ordering: every row, in the order SQLite returns them.
        return mBeanDao.queryWhereOrdered(null,null,null);
    }



    public void saveVarieties(VarietiesBean varieties) {
        mBeanDao.insert(varieties);
    }

    public List<VarietiesBean> queryVarietiesList(String id) {
        String[] args = {id};
        // Matches the table's id column; the server id saved by saveVarietList goes into cid.
        return mBeanDao.query("SELECT * FROM sole_sl_carieties where id = ?", args);
    }

    public VarietiesBean queryVarieties(String id) {
        return mBeanDao.queryById(id);
    }
    
    
    public List<VarietiesBean> queryVarParentIdList(String parentId){
    	String[] args = {parentId};
    	 // Returns the direct children of parentId, one level only.
    	 return mBeanDao.query("SELECT * FROM sole_sl_carieties where parentId = ?", args);
    }
    
}
