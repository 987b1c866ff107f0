/*
 * Replaces and reads the sole_hg_manues list of mid and enterpriseName pairs, through one lazily
 * created shared instance. saveHGManuesBeanList rewrites the whole table in a single transaction,
 * while saveHGManuesBean adds one row through the DAO.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.HGManuesBean;

import java.util.List;

public class HGManuesDBManager extends BaseDBManager<HGManuesBean> {
	private static HGManuesDBManager manager;

	public HGManuesDBManager() {
		super(HGManuesBean.class);
	}

	public static void destory() {
		if (manager == null) {
			return;
		}
		manager.close();
		manager = null;
	}

	public static HGManuesDBManager getManager() {

		if (manager == null)
			manager = new HGManuesDBManager();
		return manager;
	}

	
	/**
	 * 查询HGManues列表
	 */
	public List<HGManuesBean> queryHGManuesBeanList() {
		return mBeanDao.query(null, null, null);
	}

	/**
	 * 通过mid查询HGManues列表
	 */
	public List<HGManuesBean> queryHGManuesBeanList(String pid) {
		// The pid argument is matched against the mid column, which holds the id that
		// saveHGManuesBeanList copies from each source item's getId.
		String[] args = { pid };
		return mBeanDao.rawQuery("SELECT * FROM sole_hg_manues where mid=?", args);
	}
	
	
	/**
	 * 存储一个HGManuesBean对象
	 */
	public void saveHGManuesBean(HGManuesBean bean) {
		
		mBeanDao.insert(bean);
	}

	/**
	 * 存储HGManuesBeanList对象
	 */
	public void saveHGManuesBeanList(List<HGManuesBean> list) {
		
		long start = System.currentTimeMillis();
		try {
			mSQLiteDatabase.beginTransaction(); // 手动设置开始事务
		    // The delete runs inside the transaction. A failure later in the loop therefore rolls
		    // back the delete too, so the old rows stay instead of a half-filled table.
		    mSQLiteDatabase.execSQL("delete from sole_hg_manues");
			for (int i = 0; i < list.size(); i++) {
				HGManuesBean bean = new HGManuesBean();
				
				bean.setMid(String.valueOf(list.get(i).getId()));
				bean.setEnterpriseName(list.get(i).getEnterpriseName());
				
				mSQLiteDatabase.execSQL("insert into sole_hg_manues(mid,enterpriseName) values(?,?)",
						new Object[] { String.valueOf(bean.getMid()), String.valueOf(bean.getEnterpriseName()) });
				
			}
			mSQLiteDatabase.setTransactionSuccessful(); // 设置事务完成
		} catch (Exception e) {
			// Any exception lands here before setTransactionSuccessful runs, so endTransaction
			// discards the whole rewrite.
			Log.d("msg",e.getLocalizedMessage()+" saveHGManuesBeanList");
		} finally {
			mSQLiteDatabase.endTransaction(); // 结束事务

		}

		long end = System.currentTimeMillis();

		Log.e("msg", (end - start)+" saveHGManuesBeanList");
		
	}

}
