/*
 * Keeps a local purchase list in the gouwuche table, one row per product with a number column that
 * counts repeats, behind a lazily created shared instance. savePurchaseUtil merges a repeat of the
 * same productID into the existing row, and the two query methods read the list first grouped by
 * company, then item by item for one company.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.PurchaseUtil;

import java.util.List;

public class PurchaseDBManager extends BaseDBManager<PurchaseUtil> {
	static PurchaseDBManager manager;

	private PurchaseDBManager() {
		super(PurchaseUtil.class);
	}

	public static void destory() {
		if (manager == null) return;
		manager.close();
		manager = null;
	}

	public static PurchaseDBManager getManager() {
		if (manager == null) {
			manager = new PurchaseDBManager();
		}
		return manager;
	}

	
    //删除此类采购列表
    public void deleteAll(){
        mBeanDao.execute("delete from gouwuche", new String[]{});
    }

	//删除指定的采购
	public void deleteByShangId(String shangid) {
		mBeanDao.execute("delete from gouwuche where productID = ?", new String[]{shangid});
	}

	//获取总的采购列表记录数量
	public int countPurchase() {
		return mBeanDao.count("SELECT count(gid) FROM gouwuche", new String[]{});
	}


	//保存该条产品
	public void savePurchaseUtil(PurchaseUtil dis) {
		String  sql ="select count(gid) from gouwuche where productID = ?";
		// A null productID skips the lookup and always inserts, so such items are never merged.
		int count = dis.productID == null ? 0 : mBeanDao.count(sql,new String[]{dis.productID});
		if (count > 0) {

			//更新 ，说明已经有这条产品，+1
			sql ="update gouwuche set number = number + 1 where productID = ?";
			// Adding a product already in the list raises number by one instead of adding a row; a
			// saved product with number 1 goes to 2, and the other fields of dis are not written.
			mBeanDao.execute(sql,new String[]{dis.productID});

		} else {
			//不更新
			mBeanDao.insert(dis);
		}

	}

	//读出采购的所有记录
	public List<PurchaseUtil> queryPurchase(String account,int pag) {

		// Pages start at one: pag 1 gives offset 0 and pag 2 gives offset 10.
		String[] args = { account,String.valueOf((pag-1)*10),String.valueOf(10)};
		// group by companyname yields one row per company, so a page counts companies;
		// queryPurchase_item then lists the items of one.
		return mBeanDao.query("SELECT * FROM gouwuche where account = ? group by companyname order by createTime desc LIMIT ?,? ", args);
	}
	
	//读出指定公司下的所有采购条目
	public List<PurchaseUtil> queryPurchase_item(String companyname) {

		String[] args = { companyname};
		return mBeanDao.query("SELECT * FROM gouwuche where companyname = ?", args);
	}

}
