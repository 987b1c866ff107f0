/*
 * Replaces and reads the sole_hg_product list of products with their brand, enterprise and
 * category ids, through one lazily created shared instance. saveHGProductBeanList clears and
 * refills the table in one transaction. queryHGProductBeanList with an argument filters that data
 * by enterpriseid.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.HGProductBean;

import java.util.List;

public class HGProductDBManager extends BaseDBManager<HGProductBean> {
	private static HGProductDBManager manager;

	public HGProductDBManager() {
		super(HGProductBean.class);
	}

	public static void destory() {
		if (manager == null) {
			return;
		}
		manager.close();
		manager = null;
	}

	public static HGProductDBManager getManager() {

		if (manager == null)
			manager = new HGProductDBManager();
		return manager;
	}

	
	/**
	 * 查询HGProduct列表
	 */
	public List<HGProductBean> queryHGProductBeanList() {
		return mBeanDao.query(null, null, null);
	}

	/**
	 * 通过厂商id查询HGProduct列表
	 */
	public List<HGProductBean> queryHGProductBeanList(String enterpriseid) {
		String[] args = { enterpriseid };
		return mBeanDao.rawQuery("SELECT * FROM sole_hg_product where enterpriseid=?", args);
	}
	
	/**
	 * 存储一个HGProductBean对象
	 */
	public void saveHGProductBean(HGProductBean bean) {
		mBeanDao.insert(bean);
	}

	/**
	 * 存储HGProductBeanList对象
	 */
	public void saveHGProductBeanList(List<HGProductBean> list) {
		
		long start = System.currentTimeMillis();
		try {
			mSQLiteDatabase.beginTransaction(); // 手动设置开始事务
		    mSQLiteDatabase.execSQL("delete from sole_hg_product");
			for (int i = 0; i < list.size(); i++) {
				HGProductBean bean = new HGProductBean();
				
				// Category and enterprise ids are turned into text before storing, so lookups pass
				// them as strings. For example, enterprise 7 is queried as "7".
				bean.setCategoryid(String.valueOf(list.get(i).getCategoryId()));
				bean.setEnterpriseid(String.valueOf(list.get(i).getEnterpriseId()));
				
				bean.setBrandName(list.get(i).getBrandName());
				bean.setProduictid(list.get(i).getProduictid());
				// The id column gets the item's list position. A three-item list is stored with
				// ids 0, 1 and 2, and numbering restarts at 0 on every call.
				mSQLiteDatabase.execSQL("insert into sole_hg_product(id,produictid,brandName,enterpriseid,categoryid) values(?,?,?,?,?)",
						new Object[] { String.valueOf(i), String.valueOf(bean.getProduictid()), String.valueOf(bean.getBrandName()),
								String.valueOf(bean.getEnterpriseid()), String.valueOf(bean.getCategoryid()) });
				
			}
			mSQLiteDatabase.setTransactionSuccessful(); // 设置事务完成
		} catch (Exception e) {
			// On any exception the transaction is not marked successful, so both the delete and
			// the inserts are rolled back.
			Log.d("msg",e.getLocalizedMessage()+" saveHGProductBeanList");
		} finally {
			mSQLiteDatabase.endTransaction(); // 结束事务

		}

		long end = System.currentTimeMillis();

		Log.e("msg", (end - start)+" saveHGProductBeanList");
		
	}

}
