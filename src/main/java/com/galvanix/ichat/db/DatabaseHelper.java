/*
 * Opens the app's SQLite file at schema version 36 through one process-wide helper. Creating the
 * file only logs a message. Upgrades and downgrades both run TableMigrator.migrateTables, and an
 * upgrade then backfills accountSwitchesFlag in two message tables.
 */
package com.galvanix.ichat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tornerio.utils.Logger;
import com.tornerio.utils.TableMigrator;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance;
	private static final int DATABASE_VERSION = 36;

	public DatabaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
	}

	/**
	 * The first call fixes the context and file name; later arguments are ignored.
	 */
	public static synchronized DatabaseHelper instance(Context context, String databaseName) {
        if (instance == null) {
            instance = new DatabaseHelper(context, databaseName);
        }

        return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//Create：如果数据库已经存在，该方法不会执行
		Logger.log(  "yyc" , "数据库创建了");
 	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Logger.log(  "yyc" , "降级:" + newVersion + " " + oldVersion );
		TableMigrator.migrateTables(db);
	}



	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Logger.log(  "yyc" , "升级:" + newVersion + " " + oldVersion );
		TableMigrator.migrateTables(db);

		try{
			// Each row gets the UserCustomerId of whichever t_shoumai_userdetail row SQLite
			// returns first, or NULL if that table is empty. If either statement fails, the
			// remaining one is skipped and the error is only printed, so the upgrade still
			// completes.
			db.execSQL("UPDATE  t_ichat_message SET 'accountSwitchesFlag' =(select UserCustomerId from t_shoumai_userdetail limit 1);");
			db.execSQL("UPDATE  t_ichat_request_message SET 'accountSwitchesFlag' =(select UserCustomerId from t_shoumai_userdetail limit 1);");
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
