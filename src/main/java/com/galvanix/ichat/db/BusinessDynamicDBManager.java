/*
 * Keeps DynamicCircleEventEntityUtil beans in the shared database through the inherited BeanDao.
 * It offers an insert, a read of all rows and a wipe of the business_dynamic_cash table.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.DynamicCircleEventEntityUtil;

import java.util.List;

public class BusinessDynamicDBManager extends BaseDBManager<DynamicCircleEventEntityUtil> {

    private static BusinessDynamicDBManager manager;

    /**
     * The constructor is private, so getManager is the only way to obtain an instance.
     */
    private BusinessDynamicDBManager() {
        super(DynamicCircleEventEntityUtil.class);
    }

    public static void destory() {
        if (manager == null) {
            return;
        }
        manager.close();
        manager = null;
    }

    public static BusinessDynamicDBManager getManager() {
        if (manager == null) {
            manager = new BusinessDynamicDBManager();
        }
        return manager;
    }

    public void saveEventEntityUtil(DynamicCircleEventEntityUtil util) {
        mBeanDao.insert(util);
    }

    public List<DynamicCircleEventEntityUtil> queryEventEntityUtil() {
        return mBeanDao.queryAll();
    }

    /**
     * Removes every row. An empty argument array is passed because the statement has no
     * placeholders.
     */
    public void deleteAll() {
        String sql = "delete from business_dynamic_cash";
        mBeanDao.execSql(sql, new String[]{});
    }

}
