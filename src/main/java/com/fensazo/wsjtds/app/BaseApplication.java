package com.fensazo.wsjtds.app;

import android.app.Application;
import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.dao.MyOpenHelper;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

import org.litepal.LitePal;

/**
 * The application class: starts the maker's SDK and LitePal (the stickers' store), and opens the
 * app's own database, whose session SQLdaoManager and the models use.
 */
public class BaseApplication extends Application {
    private static final String DB_NAME = "wsjtds.db";

    private static BaseApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the inits below, so getContext is not null while they run.
        instance = this;
        Utils.init(this);
        LitePal.initialize(this);
        setupDatabase();
    }

    private void setupDatabase() {
        // A fresh install gets the tables from DaoMaster.OpenHelper; an older schema is migrated
        // by MyOpenHelper, keeping its rows.
        MyOpenHelper helper = new MyOpenHelper(this, DB_NAME, null);
        // getWritableDb opens the database now, on the main thread, running any creation or
        // upgrade before the first screen.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until onCreate has run.
     */
    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public static Context getContext() {
        return instance;
    }
}
