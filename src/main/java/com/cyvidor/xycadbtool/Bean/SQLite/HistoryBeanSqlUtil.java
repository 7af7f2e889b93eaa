/*
 * Wraps HistoryBeanDao in a process-wide singleton that adds, updates, deletes and looks up
 * history rows, mostly by image path. initDbHelp must run first because it alone sets the DAO.
 * Until then, every method except searchByID throws a NullPointerException.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录Sql工具
 */
public class HistoryBeanSqlUtil {

    private HistoryBeanDao mHistoryBeanDao;

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final HistoryBeanSqlUtil ourInstance = new HistoryBeanSqlUtil();

    public static HistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private HistoryBeanSqlUtil() {
    }

    /**
     * Opens the named database and keeps the DAO of a new session; calling it again replaces that
     * DAO.
     */
    public void initDbHelp(Context context) {
        //通过 DevOpenHelper 让数据库创建表
        //创建 SQLite 数据库的 SQLiteOpenHelper 的具体实现
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        //获取 SQLiteDatabase 对象的写权限  SQLiteDatabase 数据库也可以更新
        SQLiteDatabase db = helper.getWritableDatabase();
        mHistoryBeanDao = new DaoMaster(db).newSession().getHistoryBeanDao();
    }

    public void add(HistoryBean bean) {
        // A bean with a null id becomes a new row. Because IMG_PATH is UNIQUE, a bean whose path
        // already exists replaces that row.
        mHistoryBeanDao.insertOrReplace(bean);
    }

    public void addList(List<HistoryBean> beans) {
        mHistoryBeanDao.insertOrReplaceInTx(beans);
    }

    public void update(HistoryBean bean) {
        mHistoryBeanDao.update(bean);
    }

    /**
     * Same call as addList, but any failure is printed and swallowed, so the caller is not told
     * that the batch was not written.
     */
    public void updateAll(List<HistoryBean> beans){
        try {
            mHistoryBeanDao.insertOrReplaceInTx(beans);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void delByPath(String imgPath) {
        // An SQL equality test never matches NULL, so rows stored with a NULL path are never
        // deleted here.
        if (imgPath == null) {
            imgPath = "";
        }
        List<HistoryBean> historyBeans = mHistoryBeanDao
                .queryBuilder()
                //添加查询的条件
                .where(HistoryBeanDao.Properties.ImgPath.eq(imgPath))
                .list();
        // Only the first match is deleted; the UNIQUE path column allows at most one.
        if (historyBeans.size() > 0) {
            mHistoryBeanDao.delete(historyBeans.get(0));
        }
    }

    public void delAll() {
        try{
            // Loads every row into memory, then deletes them in one transaction; errors are
            // printed and ignored.
            List<HistoryBean> list = mHistoryBeanDao.queryBuilder().build().list();
            mHistoryBeanDao.deleteInTx(list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public HistoryBean searchByID(String imgPath) {
        if (imgPath == null) {
            return null;
        }
        if (mHistoryBeanDao == null){
            return null;
        }
        List<HistoryBean> historyBeans = mHistoryBeanDao
                .queryBuilder()
                //添加查询的条件
                .where(HistoryBeanDao.Properties.ImgPath.eq(imgPath))
                .list();
        if (historyBeans.size() > 0) {
            return historyBeans.get(0);
        }
        return null;
    }

    public List<HistoryBean> searchAll() {
        List<HistoryBean> list = mHistoryBeanDao
                .queryBuilder()
                .orderAsc(HistoryBeanDao.Properties.Id)
                .build()
                .list();
        // The caller always gets a list, which is empty when there are no rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


}
