/*
 * Upgrades the app's SQLite schema to a new version without losing stored rows, by passing the
 * entity DAO classes below to MigrationHelper. The constructor only forwards to the generated
 * DaoMaster.OpenHelper, and onUpgrade is the single override; MigrationHelper copies the listed
 * tables' data aside, calls the two callbacks to drop and rebuild every table, then restores the
 * rows.
 */
package com.fensazo.wsjtds.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greendao.gen.BankCardBeanDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.GroupCallUserBeanDao;
import com.greendao.gen.GroupUserBeanDao;
import com.greendao.gen.LooseChangeBeanDao;
import com.greendao.gen.MsgAloneBeanDao;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.MsgWxMainBeanDao;
import com.greendao.gen.NewFriendBeanDao;
import com.greendao.gen.ShopUserBeanDao;
import com.greendao.gen.TransactionRecordBeanDao;
import com.greendao.gen.UserDao;
import com.greendao.gen.WxChangeBeanDao;
import com.greendao.gen.WxMomentBeanDao;
import com.greendao.gen.WxPayBeanDao;
import com.greendao.gen.ZfbBillBeanDao;
import com.greendao.gen.ZfbShopUserBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * Extending the generated OpenHelper keeps its onCreate, which builds all tables on a fresh
 * install, so only the upgrade path is handled here.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper{
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both callbacks act on every table DaoMaster knows, while data is carried over only for
        // the DAO classes passed after this listener; a new entity whose DAO is left out of that
        // list comes back empty after an upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener(){
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db,ifExists);
            }
        },BankCardBeanDao.class,GroupCallUserBeanDao.class,GroupUserBeanDao.class,LooseChangeBeanDao.class,
                MsgAloneBeanDao.class,MsgGroupBeanDao.class, MsgWxMainBeanDao.class, NewFriendBeanDao.class,
                TransactionRecordBeanDao.class, UserDao.class, WxMomentBeanDao.class, WxPayBeanDao.class,
                ZfbBillBeanDao.class, WxChangeBeanDao.class, ShopUserBeanDao.class, ZfbShopUserBeanDao.class);
    }
}
