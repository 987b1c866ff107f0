/*
 * Stores like records in t_praise_message, where the pair eventID and eventType picks the rows,
 * behind a lazily created shared instance. queryPraiseMessagsResent is the upsert path: it looks
 * the pair up and either rewrites status, URL, upload flag and photo-wall id on the existing rows
 * or inserts the new record. The upAddLoad column serves as a flag: getPraiseMessagsData() returns
 * the rows where it is "1", and updateUpaddPhotoIdStatu sets it to "0". The other methods update
 * or delete by the same pair.
 */
package com.galvanix.ichat.db;

import android.database.Cursor;

import com.galvanix.ichat.bean.PraiseMessags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PraiseMessgesDBManager extends BaseDBManager<PraiseMessags> {
    static PraiseMessgesDBManager manager;


    /**
     * Closes the shared instance and drops the reference, so getManager() afterwards creates
     * a new manager.
     */
    public static void destory() {
        if (manager == null) return;
        manager.close();
        manager = null;
    }

    public static PraiseMessgesDBManager getManager() {
        if (manager == null) {
            manager = new PraiseMessgesDBManager();
        }
        return manager;
    }

    private PraiseMessgesDBManager() {
        super(PraiseMessags.class);
    }

    //按 eventID 和 eventType 更新点赞记录
    public void updateStatus(String eventID, String eventType, String status,
                             String dianzanUrl, String upAddLoad,
                             String XiangPianQiangDianZanID) {
        String sql = "update t_praise_message set status = ? ,dianzanUrl = ? ,upAddLoad = ? ,XiangPianQiangDianZanID = ?  where eventID = ? and eventType = ?";
        // Every row with this eventID and eventType gets the same four values.
        mBeanDao.execute(sql, new String[]{status, dianzanUrl, upAddLoad, XiangPianQiangDianZanID, eventID, eventType});
    }

    //按 eventID 和 eventType 更新照片墙点赞ID与上传状态
    public void updateStatusPhotoId(String eventID, String eventType, String XiangPianQiangDianZanID, String upAddLoad) {
        String sql = "update t_praise_message set XiangPianQiangDianZanID = ? ,upAddLoad = ?  where eventID = ? and eventType = ?";
        // Leaves status and dianzanUrl unchanged, unlike the six-argument updateStatus.
        mBeanDao.execute(sql, new String[]{XiangPianQiangDianZanID, upAddLoad, eventID, eventType});
    }

    /**
     * Sets the photo-wall like id and marks the record as handled (upAddLoad "0", as the other
     * updates of DataService.handlePraise do), so it is no longer replayed.
     */
    public void updateUpaddPhotoIdStatu(String eventID, String eventType, String XiangPianQiangDianZanID) {
        String sql = "update t_praise_message set XiangPianQiangDianZanID = ? ,upAddLoad = ?  where eventID = ? and eventType = ?";
        mBeanDao.execute(sql, new String[]{XiangPianQiangDianZanID, "0", eventID, eventType});
    }



    //更新一条点赞记录
    public void updateStatus(PraiseMessags message) {
        // Writes the whole bean through mBeanDao instead of an SQL update keyed by eventID and
        // eventType.
        mBeanDao.update(message);
    }

    //保存一条点赞记录
    public void savePraiseMessags(final PraiseMessags message) {
        mBeanDao.insert(message);
    }

    //已存在则更新，否则保存
    public List<PraiseMessags> queryPraiseMessagsResent(final PraiseMessags message) {
        String[] args = {message.eventID,message.eventType};
        // The returned list holds the rows as they were before the update, or is empty when the
        // record was just inserted, so its size tells the caller which branch ran.
        List<PraiseMessags> messages = mBeanDao.query("SELECT * FROM t_praise_message where eventID = ? and eventType = ?", args);
        if (messages.size() > 0) {
            updateStatus(message.eventID, message.eventType, message.status, message.dianzanUrl, message.upAddLoad, message.XiangPianQiangDianZanID);
        } else {
            savePraiseMessags(message);
        }
        return messages;
    }


    //查询点赞信息
    public List<PraiseMessags> getPraiseMessagsData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Selects rows whose upAddLoad is "1", with no ordering applied.
        params.put("upAddLoad", "1");
        return mBeanDao.queryWhereOrdered(params, null, null);
    }

    //查询点赞信息
    public List<PraiseMessags> getPraiseMessagsData(String ywlx) {
        List<PraiseMessags> list = new ArrayList<PraiseMessags>();
        // ywlx is run as the full SQL query, and each row must carry eventID, eventType, status
        // and dianzanUrl; other fields of each bean keep their defaults.
        mSQLiteDatabase.beginTransaction();
        Cursor cursor = mSQLiteDatabase.rawQuery(ywlx, null);
        while (cursor.moveToNext()) {
            PraiseMessags p = new PraiseMessags();
            p.eventID = cursor.getString(cursor.getColumnIndex("eventID"));
            p.eventType = cursor.getString(cursor.getColumnIndex("eventType"));
            p.status = cursor.getString(cursor.getColumnIndex("status"));
            p.dianzanUrl = cursor.getString(cursor.getColumnIndex("dianzanUrl"));
            list.add(p);
        }
        mSQLiteDatabase.endTransaction();
        cursor.close();
        return list;
    }

    public void deleteById(String eventID, String eventType) {
        // Removes every row of the pair.
        mBeanDao.execute("delete from t_praise_message where   eventID = ? and eventType = ?", new String[]{eventID, eventType});
    }

}
