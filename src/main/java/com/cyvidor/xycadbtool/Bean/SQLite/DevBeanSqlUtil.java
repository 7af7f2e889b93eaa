/*
 * Gives app code one shared access point to the DEV_BEAN table. initDbHelp opens the database
 * named DNvoice_app-db and keeps a DevBeanDao, and every add, update, delete and search method
 * goes through that DAO. initDbHelp must run first: until then the DAO field is null and every
 * method except searchByID throws.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DevBeanSqlUtil {
    /**
     * Created when the class loads. The private constructor keeps it the only instance.
     */
    private static final DevBeanSqlUtil ourInstance = new DevBeanSqlUtil();
    private DevBeanDao mDevBeanDao;

    public static DevBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DevBeanSqlUtil() {

    }

    /**
     * 初始化数据库
     *
     * @param context
     */
    public void initDbHelp(Context context) {
        //获取数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        // Each initDbHelp call opens a new helper and session and replaces the stored DAO, so the
        // entity cache starts empty after re-initialising.
        SQLiteDatabase db = helper.getWritableDatabase();
        mDevBeanDao = new DaoMaster(db).newSession().getDevBeanDao();
    }

    /*******************
     * ********添加信息**********
     *******************/
    //添加单个
    public void add(DevBean s) {
        // DEV_IP is UNIQUE, so adding a bean whose IP is already stored replaces that row. If the
        // bean's id is null, the replacement gets a new id.
        mDevBeanDao.insertOrReplace(s);
    }

    //添加多个
    public void addList(List<DevBean> list) {
        // All rows are written in one transaction, so a failure leaves none of them saved.
        mDevBeanDao.insertOrReplaceInTx(list);
    }
    /****************************************/

    /*********修改信息***************/
    //修改单个
    public void update(DevBean beans) {
        // Finds the row by id, so the bean must carry the id it was stored under. Changing only
        // devIP does not select a different row.
        mDevBeanDao.update(beans);
    }

    //修改多个，插入或替换
    public void updateAll(List<DevBean> beans) {
        try {
            // Makes the same call as addList, but a failure is printed and swallowed, so callers
            // cannot tell whether the batch was saved.
            mDevBeanDao.insertOrReplaceInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***************************************/

    /*****删除信息****************/
    //根据设备IP
    public void delByID(String devIP) {
        // A null IP is turned into an empty string before the query, so rows whose DEV_IP is NULL
        // are never matched or deleted.
        if (devIP == null) {
            devIP = "";
        }
        List<DevBean> beans = mDevBeanDao.queryBuilder().where(DevBeanDao.Properties.DevIP.eq(devIP)).list();
        if (beans.size() > 0) {
            // Only the first match is deleted. The UNIQUE column already allows at most one row
            // per non-null IP.
            mDevBeanDao.delete(beans.get(0));
        }
    }

    //删除全部
    public void delAll() {
        try {
            // Loads every row into memory and then deletes them in one transaction. A failure is
            // printed and nothing signals it to the caller.
            List<DevBean> beans = mDevBeanDao.queryBuilder().build().list();
            //删除集合
            mDevBeanDao.deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*************************************/

    /***************查询信息***********************/
    //根据设备IP
    public DevBean searchByID(String devIP) {
        // Also returns null when initDbHelp has not run yet, instead of throwing.
        if (devIP == null || mDevBeanDao == null) {
            return null;
        }
        List<DevBean> beans = mDevBeanDao.queryBuilder().where(DevBeanDao.Properties.DevIP.eq(devIP)).list();
        if (beans.size() > 0) {
            return beans.get(0);
        } else {
            return null;
        }
    }

    //查询所有
    public List<DevBean> searchAll() {

        // Rows come in ascending id order. A device re-added by IP with a null id gets a fresh id,
        // so it moves to the end of this list.
        List<DevBean> devBeans = mDevBeanDao.queryBuilder().orderAsc(DevBeanDao.Properties.Id).build().list();

        // Callers always receive a list, possibly empty, never null.
        if (devBeans == null) {
            return new ArrayList<>();
        }

        return devBeans;
    }
    /*****************************************/
}
