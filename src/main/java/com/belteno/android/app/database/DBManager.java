/*
 * Gives screens a narrow, typed facade over one greenDAO AbstractDao. Every call goes straight to
 * the Dao. Only insert and insertOrReplace catch failures and turn them into a boolean. The other
 * calls let exceptions from the Dao reach the caller.
 */
package com.belteno.android.app.database;

import android.database.SQLException;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Wraps one greenDAO Dao with the calls the screens make on their tables.
 */
public class DBManager<M, K> {
    private final AbstractDao<M, K> dao;

    public DBManager(AbstractDao<M, K> dao) {
        this.dao = dao;
    }

    /**
     * SQLite errors such as a duplicate primary key are subclasses of
     * android.database.SQLException, so they yield false instead of being thrown.
     */
    public boolean insert(M entity) {
        try {
            dao.insert(entity);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean insertOrReplace(M entity) {
        try {
            dao.insertOrReplace(entity);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void update(M entity) {
        dao.update(entity);
    }

    @SafeVarargs
    public final void updateInTx(M... entities) {
        dao.updateInTx(entities);
    }

    public M load(K key) {
        return dao.load(key);
    }

    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    public void deleteInTx(Iterable<M> entities) {
        dao.deleteInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * greenDAO appends this text to its select-all statement for the table, so it must start with
     * the clause keyword, such as WHERE, and use ? for each argument.
     */
    public List<M> queryRaw(String where, String... selectionArgs) {
        return dao.queryRaw(where, selectionArgs);
    }

    public QueryBuilder<M> queryBuilder() {
        return dao.queryBuilder();
    }
}
