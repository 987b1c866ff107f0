/*
 * Maintains the industry category table sole_category_510 and answers lookups by level, parent,
 * industry id and keyword. It has two loaders. saveCategories appends rows through one compiled
 * statement. saveCategoryList deletes the table, reinserts a new list in one transaction and then
 * sets isFinish. Like the other managers, it is reached through a lazily created static instance
 * from getManager and released by destory.
 */
package com.galvanix.ichat.db;

import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.tornerio.bean.Category;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.NewCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager extends BaseDBManager<CategoryBean> {


    private static CategoryManager manager;
    /**
     * Set to true at the end of saveCategoryList whether or not the transaction committed, so
     * callers can poll that the load has ended. Nothing in this class resets it.
     */
    public boolean isFinish = false;

    public CategoryManager() {
        super(CategoryBean.class);
    }

    public static void destory() {
        if (manager == null) {
            return;
        }
        manager.close();
        manager = null;
    }

    public static CategoryManager getManager() {
        if (manager == null) {
            manager = new CategoryManager();
        }
        return manager;
    }


    public void delectCategory() {
        String sql = "delete from sole_category_510";
        mBeanDao.execSql(sql, new String[]{});
    }

    /**
     * The finally block ends the transaction; the shared database handle stays open for the other
     * managers.
     */
    public void saveCategories(List<Category> categories) {
        // Appends without deleting first, so calling it twice with the same list stores every
        // category twice.
        try {
            // The statement is compiled before beginTransaction. A compile failure therefore
            // reaches the finally block with no open transaction, and the inner catch swallows the
            // resulting endTransaction error.
            SQLiteStatement stat = mSQLiteDatabase
                    .compileStatement("insert into sole_category_510(IndustryId,IndustryLevel,ParentId,IndustryName) values(?,?,?,?)");
            mSQLiteDatabase.beginTransaction();
            for (Category item : categories) {
                // Prefixing "" turns each value into text, so a null id becomes the string "null".
                // bindString on a null IndustryName throws, which rolls back the whole batch.
                stat.bindString(1, "" + item.getIndustryId());
                stat.bindString(2, "" + item.getIndustryLevel());
                stat.bindString(3, "" + item.getParentId());
                stat.bindString(4, item.getIndustryName());
                stat.executeInsert();
            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("msg", e.getLocalizedMessage() + " saveCategories", e);
        } finally {
            // Any failure while ending the transaction is ignored
            try {
                if (mSQLiteDatabase != null) {
                    mSQLiteDatabase.endTransaction();
                }
            } catch (Exception e) {

            }

        }
    }

    public void saveCategory(CategoryBean category) {
        long count = mBeanDao.insert(category);
        Log.i("suxi", "count = " + count);
    }

    public void saveCategoryList(List<NewCategoryBean> listBeans) {

        // A null list throws here, outside the try, and the exception reaches the caller.
        Log.d("msg", "list Data size =" + listBeans.size());

        long t = System.currentTimeMillis();
        try {

            mSQLiteDatabase.beginTransaction();
            String sql = "delete from sole_category_510";
            mSQLiteDatabase.execSQL(sql);
            for (int i = 0; i < listBeans.size(); i++) {


                String sql2 = "insert into sole_category_510(Id,IndustryName,IndustryId,IndustryLevel,ParentId,CaiGouUrl,CaiGouUrl1) values(?,?,?,?,?,?,?)";
                // The Id column receives the list index, so ids are renumbered 0 to n-1 on every
                // reload.
                mSQLiteDatabase.execSQL(sql2, new Object[]{i,
                        listBeans.get(i).getCategroyName(), listBeans.get(i).getCategroyId(),
                        listBeans.get(i).getLevel(), listBeans.get(i).getParentID(),
                        listBeans.get(i).getCaiGouUrl(), listBeans.get(i).getCaiGouUrl1()});

            }
            Log.e("msg", System.currentTimeMillis() - t + "before setTransactionSuccessful saveCategoryList");

            // Restarting the timer makes the final log measure only the time to mark success and
            // end the transaction.
            t = System.currentTimeMillis();
            mSQLiteDatabase.setTransactionSuccessful();

        } catch (Exception e1) {
            Log.d("msg", e1.getLocalizedMessage() + " saveCategoryList");
        } finally {
            mSQLiteDatabase.endTransaction();
        }


        Log.e("msg", System.currentTimeMillis() - t + " saveCategoryList");

        isFinish = true;


    }


    public List<CategoryBean> queryCategories() {

        String sql = "select * from sole_category_510";

        return mBeanDao.queryBySql(sql, null);
    }

    /**
     * Requires at least one keyword, because keyWords.get(0) is read unconditionally. Each keyword
     * appends two placeholders and two arguments in step. For example, ["steel","pipe"] produces
     * the arguments "%%steel%%", "steel", "%%pipe%%" and "pipe".
     */
    public List<CategoryBean> queryCategoryByKeyWord(List<String> keyWords) {
        List<String> selectionArgs = new ArrayList<String>();
        String sql1 = "IndustryName LIKE ? OR ? like '%+IndustryName+%'";
        selectionArgs.add("%%" + keyWords.get(0) + "%%");
        selectionArgs.add(keyWords.get(0));

        if (keyWords.size() > 1) {
            for (int i = 1; i < keyWords.size(); i++) {
                sql1 = sql1 + " OR IndustryName LIKE ? OR ? like '%+IndustryName+%'";
                selectionArgs.add("%%" + keyWords.get(i) + "%%");
                selectionArgs.add(keyWords.get(i));
            }
        }

        // The outer filter keeps level-3 categories, plus level-2 categories that are not the
        // ParentId of any level-3 row.
        String sql = "SELECT * from sole_category_510 where ((IndustryLevel = 2 AND IndustryId not in" +
                "(SELECT ParentId from sole_category_510 where IndustryLevel = 3)) OR IndustryLevel = 3) AND (" + sql1 + ")";
        return mBeanDao.queryBySql(sql, selectionArgs.toArray(new String[0]));
    }


    public List<CategoryBean> queryCategoryByLevel(String level) {

        String sql = "SELECT * FROM sole_category_510 where IndustryLevel=?";
        String[] selectionArgs = {level};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }

    public List<CategoryBean> queryCategoryByLevelAndParentId(String ParentId, String IndustryLevel) {

        String sql = "SELECT * FROM sole_category_510 where ParentId=? and IndustryLevel=?";
        String[] selectionArgs = {ParentId, IndustryLevel};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }

    public List<CategoryBean> queryCategoryByIndustryIdAndLevel(String IndustryId, String IndustryLevel) {

        String sql = "SELECT * FROM sole_category_510 where IndustryId=? and IndustryLevel=?";
        String[] selectionArgs = {IndustryId, IndustryLevel};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }

    public List<CategoryBean> queryCategoryByIndustryIdAndpId(String IndustryId, String pId) {

        String sql = "SELECT * FROM sole_category_510 where ParentId=? and IndustryId=?";
        String[] selectionArgs = {IndustryId, pId};
        return mBeanDao.queryBySql(sql, selectionArgs);
    }


}
