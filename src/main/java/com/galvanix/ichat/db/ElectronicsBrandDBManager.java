/*
 * Keeps a local copy of electronics brand records in sole_dz_brand and offers lookups by letter,
 * CID and Location, through one lazily created shared instance. Single rows go through the DAO's
 * insert. saveBrandList writes a whole list with raw SQL inside one transaction. It does not clear
 * the table first, so calling it twice with the same list stores each brand twice.
 */
package com.galvanix.ichat.db;

import android.util.Log;

import com.tornerio.bean.ElectronicsBrandBean;

import java.util.List;

public class ElectronicsBrandDBManager extends BaseDBManager<ElectronicsBrandBean> {
	private static ElectronicsBrandDBManager manager;

	public ElectronicsBrandDBManager() {
		super(ElectronicsBrandBean.class);
	}

	public static void destory() {
		if (manager == null) {
			return;
		}
		manager.close();
		manager = null;
	}

	public static ElectronicsBrandDBManager getManager() {
		if (manager == null)
			manager = new ElectronicsBrandDBManager();
		return manager;
	}

	public List<ElectronicsBrandBean> queryBrandList() {
		return mBeanDao.query(null, null, null);
	}

	public List<ElectronicsBrandBean> queryLetterBrandList(String Letter) {
		String[] args = { Letter };
		return mBeanDao.rawQuery("SELECT * FROM sole_dz_brand where Letter=?", args);
	}

	/**
	 * CID holds the manufacturer id that saveBrandList copies from getChangShangID, so this finds
	 * the brands saved under that id.
	 */
	public List<ElectronicsBrandBean> queryLetterBrandListByCid(String cid) {

		String[] args = { cid };
		return mBeanDao.rawQuery("SELECT * FROM sole_dz_brand where CID=?", args);
	}

	public List<ElectronicsBrandBean> queryLocaBrandList(String Loca) {
		String[] args = { Loca };
		return mBeanDao
				.rawQuery("SELECT * FROM sole_dz_brand where Location=?", args);
	}

	public void saveBrand(ElectronicsBrandBean bean) {
		mBeanDao.insert(bean);
	}

	/**
	 * 存入品牌数据
	 * 
	 * @param list
	 *            品牌列表
	 */
	public void saveBrandList(List<ElectronicsBrandBean> list) {

		// Start time for the elapsed-milliseconds log written after the transaction ends.
		long start = System.currentTimeMillis();
		try {
			mSQLiteDatabase.beginTransaction(); // 手动设置开始事务
			for (int i = 0; i < list.size(); i++) {
				ElectronicsBrandBean bean = new ElectronicsBrandBean();
				// Each source item is copied field by field into a fresh bean, and the
				// manufacturer id becomes CID text. For example, an id of 42 is stored as "42".
				bean.setCID(String.valueOf(list.get(i).getChangShangID()));
				bean.setCNChangShangName(list.get(i).getCNChangShangName());
				bean.setChangShangLogoUrl(list.get(i).getChangShangLogoUrl());
				bean.setChangShangDesc(list.get(i).getChangShangDesc());
				bean.setChangShangName(list.get(i).getChangShangName());
				bean.setLetter(list.get(i).getLetter());
				bean.setLocation(list.get(i).getLocation());
				bean.setZongBuSuoZaiDi(list.get(i).getZongBuSuoZaiDi());
				// String.valueOf turns a null field into the text null, so a missing value is
				// stored as that word rather than as SQL NULL.
				mSQLiteDatabase.execSQL("insert into sole_dz_brand(CID,ChangShangName,ChangShangLogoUrl,ZongBuSuoZaiDi,Letter,Location,CNChangShangName,ChangShangDesc) values(?,?,?,?,?,?,?,?)",
						new Object[] {
						String.valueOf(bean.getCID()),
						String.valueOf(bean.getChangShangName()),
						String.valueOf(bean.getChangShangLogoUrl()),
						String.valueOf(bean.getZongBuSuoZaiDi()),
						String.valueOf(bean.getLetter()),
						String.valueOf(bean.getLocation()),
						String.valueOf(bean.getCNChangShangName()),
						String.valueOf(bean.getChangShangDesc()) });
			}
			mSQLiteDatabase.setTransactionSuccessful(); // 设置事务完成
		} catch (Exception e) {

			// Any failure skips setTransactionSuccessful, so endTransaction rolls back every
			// insert from this call and the table keeps its earlier rows.
			Log.d("msg", e.getLocalizedMessage()
					+ " saveBrandList ElectronicsBrandDBManager");
		} finally {
			mSQLiteDatabase.endTransaction(); // 结束事务

		}

		long end = System.currentTimeMillis();

		Log.e("msg", (end - start)
				+ " saveBrandList ElectronicsBrandDBManager");
	}
}
