/*
 * Shared base for the table managers. It obtains the single DatabaseHelper, opens a writable
 * handle and wraps it in a BeanDao typed to the bean class the subclass passes in. Subclasses then
 * use that DAO for inserts and queries.
 */
package com.galvanix.ichat.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import common.data.orm.dao.BeanDao;

import com.galvanix.ichat.app.MChatApplication;

public abstract class BaseDBManager<T> {
	
	public SQLiteDatabase mSQLiteDatabase;
	
	public BeanDao<T> mBeanDao;
	
	public DatabaseHelper mDatabaseHelper;
	
	public BaseDBManager(Class<?> cla) {
		mDatabaseHelper = DatabaseHelper.instance(MChatApplication.getInstance(), getDatabaseName());
		try{
			mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
			mBeanDao = new BeanDao<T>(cla, mSQLiteDatabase);
		}catch (SQLiteDatabaseLockedException e){
			close();
			mBeanDao = null;
			mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
			mBeanDao = new BeanDao<T>(cla, mSQLiteDatabase);
		}
	}
	
	/**
	 * Only the first manager created decides the file, because DatabaseHelper.instance ignores the
	 * name once the helper exists.
	 */
	public String getDatabaseName() {
		return "ichat.db";
	}

	public void close() {
		if(mSQLiteDatabase!=null){
			mSQLiteDatabase.close();
			mSQLiteDatabase = null;
		}
	}

}
