/*
 * Keeps one shared greenDAO ShellBean DAO and offers add, update, delete and query methods over
 * it. initDbHelp must run first, because it opens the database and sets mShellBeanDao; every other
 * method goes through that field. Only searchByID checks for an uninitialised DAO, so the other
 * methods rely on initDbHelp having run.
 */
package com.cyvidor.xycadbtool.Bean.SQLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ShellBeanSqlUtil {

    /**
     * Created eagerly, so every caller of getInstance shares this object and its one DAO
     * reference.
     */
    private static final ShellBeanSqlUtil ourInstance = new ShellBeanSqlUtil();
    /**
     * Null until initDbHelp runs; it is replaced each time initDbHelp is called again.
     */
    private ShellBeanDao mShellBeanDao;
    public static ShellBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ShellBeanSqlUtil() {
    }

    /*
       初始化
    */
    public void initDbHelp(Context mContext) {

        //创建SQL数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster
                .DevOpenHelper(mContext, "DNvoice_app-db", null);

        //访问获取数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        // Each initDbHelp call opens a new helper, database handle and session, and stores the new
        // session's DAO in place of the old one.
        DaoMaster daoMaster = new DaoMaster(db);
        mShellBeanDao = daoMaster.newSession().getShellBeanDao();
    }


    /*
       添加数据或覆盖
    */
    public void add(ShellBean shellBean) {
        // insertOrReplace overwrites a row with the same primary key instead of failing on the
        // duplicate.
        mShellBeanDao.insertOrReplace(shellBean);
    }

    //存储列表
    public void addList(List<ShellBean> shellBeanList) {
        // The whole list is written in one transaction.
        mShellBeanDao.insertOrReplaceInTx(shellBeanList);
    }


    /*
       更新数据
    */
    public void update(ShellBean shellBean) {
        // update finds the row to change by the bean's primary key.
        mShellBeanDao.update(shellBean);
    }

    //更新列表
    public void updateAll(List<ShellBean> shellBeanList) {
        try {
            // Rows not yet stored are inserted as well as existing ones replaced; any exception is
            // printed and swallowed, so callers are not told about a failed write.
            mShellBeanDao.insertOrReplaceInTx(shellBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
       删除数据
    */
    public void delByID(String shellID) {

        // A null ID becomes an empty string so the query still runs; it then matches only rows
        // whose ShellID is empty.
        if (shellID == null) shellID = "";

        //根据ID精确查询
        List<ShellBean> shellBeanList = mShellBeanDao.queryBuilder().where(ShellBeanDao.Properties.ShellID.eq(shellID)).list();
        if (shellBeanList.size() > 0) {
            // Only the first match is removed; other rows with the same ShellID stay in the table.
            mShellBeanDao.delete(shellBeanList.get(0));//删除找到的第一组数据
        }
    }

    //删除所有数据
    public void delAll() {
        try {
            //列出所有数据并删除
            List<ShellBean> shellBeanList = mShellBeanDao.queryBuilder().build().list();
            // All rows are first loaded into memory, then deleted in one transaction; errors are
            // printed, not thrown.
            mShellBeanDao.deleteInTx(shellBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
       查询数据
    */
    public ShellBean searchByID(String shellID) {

        // Null is returned for three different cases: a null ID, a DAO not yet set, or no match,
        // so a caller cannot tell them apart.
        if (shellID == null) {
            return null;//请输入查询条件
        } else if (mShellBeanDao == null) {
            return null;//请初始化数据库
        } else {//查询条件非空 && 数据库存在时
            List<ShellBean> shellBeanList = mShellBeanDao.queryBuilder().where(ShellBeanDao.Properties.ShellID.eq(shellID)).list();
            if (shellBeanList.size() > 0) {
                return shellBeanList.get(0);//返回找到的第一组数据
            } else {
                return null;//未找到
            }
        }
    }

    //查询所有数据
    public List<ShellBean> searchAll() {
        //按ID倒序列出所有数据
        List<ShellBean> shellBeanList = mShellBeanDao.queryBuilder().orderDesc(ShellBeanDao.Properties.Id).build().list();
        // Callers always get a list back: an empty list when nothing is stored, never null.
        if (shellBeanList == null) {
            shellBeanList = new ArrayList<>();
        }
        return shellBeanList;
    }
}
