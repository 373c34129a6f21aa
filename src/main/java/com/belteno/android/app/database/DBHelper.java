/*
 * Holds the single greenDAO database connection of the process and exposes one DBManager per
 * entity table. getInstance builds everything on first use. The constructor opens the writable
 * database, creates one DaoSession and wraps each of its Daos, so all eight managers work through
 * the same session. Callers go through the getters and never touch the Daos.
 */
package com.belteno.android.app.database;

import com.belteno.android.app.database.master.DaoMaster;
import com.belteno.android.app.database.master.DaoSession;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.StartPageEntity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.HistoryCity;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.CardGoodsEntity;
import com.belteno.android.app.mvp.mine.footer.FooterEntity;
import com.belteno.android.app.mvp.search.LocalHistory;
import com.belteno.android.app.net.okhttp.CacheEntity;
import com.belteno.android.app.shoppingcart.CommodityEntity;

/**
 * Opens the app's greenDAO database once and hands out a DBManager per table.
 */
public class DBHelper {
    private static final String DB_NAME = "app.db";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DBHelper instance;
    private final DBManager<CommodityEntity, Long> commodity;
    private final DBManager<CardGoodsEntity, Long> blackCardGoods;
    private final DBManager<GaoDeCityEntity, Long> cityInfo;
    private final DBManager<CacheEntity, Long> cache;
    private final DBManager<FooterEntity, Long> footer;
    private final DBManager<StartPageEntity, Long> startPage;
    private final DBManager<HistoryCity, Long> historyCity;
    private final DBManager<LocalHistory, Long> history;

    private DBHelper() {
        // The DevOpenHelper from greenDAO drops and recreates every table when the schema version
        // rises, so stored rows do not survive a schema upgrade. The database file is opened
        // against the application context.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME);
        // The database is opened on the calling thread the first time getInstance runs.
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        commodity = new DBManager<>(session.getCommodityEntityDao());
        blackCardGoods = new DBManager<>(session.getCardGoodsEntityDao());
        cityInfo = new DBManager<>(session.getGaoDeCityEntityDao());
        cache = new DBManager<>(session.getCacheEntityDao());
        footer = new DBManager<>(session.getFooterEntityDao());
        startPage = new DBManager<>(session.getStartPageEntityDao());
        historyCity = new DBManager<>(session.getHistoryCityDao());
        history = new DBManager<>(session.getLocalHistoryDao());
    }

    /**
     * Synchronized so that two threads calling first cannot open the database twice.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    public DBManager<CommodityEntity, Long> getCommodity() {
        return commodity;
    }

    public DBManager<CardGoodsEntity, Long> getBlackCardGoods() {
        return blackCardGoods;
    }

    public DBManager<GaoDeCityEntity, Long> getCityInfo() {
        return cityInfo;
    }

    public DBManager<CacheEntity, Long> getCache() {
        return cache;
    }

    public DBManager<FooterEntity, Long> getFooter() {
        return footer;
    }

    public DBManager<StartPageEntity, Long> getStarPageData() {
        return startPage;
    }

    public DBManager<HistoryCity, Long> getHistoryCity() {
        return historyCity;
    }

    public DBManager<LocalHistory, Long> getHistory() {
        return history;
    }
}
