package com.fensazo.wsjtds.base;

import android.content.Context;

import java.util.List;

/**
 * Base of the singleton models that keep the rows of one table in `datas` and write each change
 * through to the database.
 */
public abstract class AbstractModel<T> {
    protected Context context;
    protected List<T> datas;

    /**
     * Returns the cached list itself, not a copy.
     */
    public List<T> GetDatas() {
        // A caller's changes to this list skip the database.
        return datas;
    }

    protected abstract void initDatas();

    public abstract void Updata(T bean);

    public abstract void Addbean(T bean);

    public abstract void DeleatBean(T bean);

    public abstract void DeleatBeanById(Long id);

    public abstract T GetDataByID(Long id);

    public abstract void deleteAllBean();
}
