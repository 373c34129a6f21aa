/*
 * Activity that loads stored record 1 at setup, lists places in a ListView, and on a tap writes
 * the pick back as record 1, posts it and closes. Two async AMap searches feed one display path. A
 * nearby search filtered by type runs once at setup when a stored point exists. A tips query runs
 * after each text edit. Both hand parallel lists to show, which refills places and the adapter
 * together, so a row's position indexes its matching PoiItem or Tip.
 */
package com.belteno.android.app.mvp.city;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place in the current city: the places around the city's point are listed, and typing
 * lists matching search tips ("isCity" keeps them inside the city). The picked place is stored
 * as the current location, posted on the bus as a PoiItem or Tip, and the screen closes.
 */
public class SwitchCity extends BaseActivity {
    /**
     * Result code both callbacks compare against; any other code drops the answer and leaves the
     * shown list unchanged.
     */
    private static final int SEARCH_OK = 1000;
    /**
     * Radius handed to the nearby search bound around the stored point.
     */
    private static final int AROUND_RADIUS = 1000;
    /**
     * Category names joined by '|', limiting the nearby search to these kinds of place.
     */
    private static final String AROUND_TYPES = "商务住宅|餐饮服务|生活服务|购物服务|住宿服务|风景名胜|交通设施服务";

    /**
     * Holds the PoiItem or Tip behind each row, in the same order as the adapter's strings; row
     * clicks index into it by position.
     */
    private final List<Object> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GaoDeCityEntity city;
    /**
     * Starts as "" so the title and both queries get a non-null name when no city or no city name
     * is stored.
     */
    private String cityName = "";
    /**
     * Read from the isCity extra, false when absent, and handed to setCityLimit on every tips
     * query.
     */
    private boolean isCity;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_switch_city);
        initToolBar((ToolbarLine) findViewById(R.id.toolbar), true, "选择位置");
        isCity = getIntent().getBooleanExtra("isCity", false);
        // A failed read is swallowed and leaves city null, which the later null checks treat as no
        // stored location.
        try {
            city = DBHelper.getInstance().getCityInfo().load(1L);
        } catch (RuntimeException ignored) {
        }
        if (city != null && city.getCityName() != null) {
            cityName = city.getCityName();
        }
        ((TextView) findViewById(R.id.city_name)).setText(cityName);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.place_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works only because show fills places and the adapter in step, so positions line
                // up one to one.
                Object place = places.get(position);
                // Saved before the post and finish, so the record is written by the time the
                // screen closes.
                savePlace(place);
                Bus.getDefault().post(place);
                finish();
            }
        });
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and starts a new async query each time; whichever answer
                // arrives last fills the list.
                searchTips(s.toString().trim());
            }
        });
        // Coordinates of exactly 0,0 count as no stored position, so no nearby search runs and the
        // list stays empty until the user types.
        if (city != null && (city.getLatitude() != 0 || city.getLongitude() != 0)) {
            searchAround(new LatLonPoint(city.getLatitude(), city.getLongitude()));
        }
    }

    /**
     * The pick becomes the stored current location (record 1), which the receivers read back. A
     * tip carries no city name, so the stored city is kept for it.
     */
    private void savePlace(Object place) {
        GaoDeCityEntity entity;
        if (place instanceof PoiItem) {
            PoiItem item = (PoiItem) place;
            LatLonPoint point = item.getLatLonPoint();
            // Builds record 1 from the POI: the city id is looked up from its city name, the area
            // comes from getAdName, the address from the snippet, and the point string is written
            // as "lat,lng".
            entity = new GaoDeCityEntity(1L, Util.getCityId(this, item.getCityName()), item.getCityName(),
                    item.getAdName(), item.getSnippet(), point.getLatitude() + "," + point.getLongitude(),
                    point.getLatitude(), point.getLongitude());
        } else {
            Tip tip = (Tip) place;
            LatLonPoint point = tip.getPoint();
            // For a tip, the id and area come from the loaded city, or "" when none was loaded,
            // and the name from cityName.
            entity = new GaoDeCityEntity(1L, city == null ? "" : city.getCityId(), cityName,
                    city == null ? "" : city.getCityArea(), tip.getAddress(),
                    point.getLatitude() + "," + point.getLongitude(), point.getLatitude(), point.getLongitude());
        }
        // Write errors are caught here, so the click handler still posts the place and closes the
        // screen.
        try {
            DBHelper.getInstance().getCityInfo().insertOrReplace(entity);
        } catch (RuntimeException ignored) {
        }
    }

    private void searchAround(LatLonPoint center) {
        // The keyword is empty, so only the type list, the city name and the bound below pick the
        // results.
        PoiSearch.Query query = new PoiSearch.Query("", AROUND_TYPES, cityName);
        // Only the first page of up to 30 results is requested; later pages are never fetched.
        query.setPageSize(30);
        PoiSearch search = new PoiSearch(this, query);
        search.setBound(new PoiSearch.SearchBound(center, AROUND_RADIUS));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // A failed or empty answer returns early and keeps whatever list is already shown.
                if (code != SEARCH_OK || result == null || result.getPois() == null) {
                    return;
                }
                List<Object> items = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (PoiItem item : result.getPois()) {
                    // POIs without a point are left out, because savePlace reads that point's
                    // coordinates.
                    if (item.getLatLonPoint() != null) {
                        items.add(item);
                        // Row text is the title, a newline, then the snippet, giving two lines per
                        // row.
                        names.add(item.getTitle() + "\n" + item.getSnippet());
                    }
                }
                show(items, names);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        search.searchPOIAsyn();
    }

    private void searchTips(String keyword) {
        // An emptied box returns here, so the last results stay on screen instead of clearing.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, cityName);
        query.setCityLimit(isCity);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int code) {
                if (code != SEARCH_OK || tips == null) {
                    return;
                }
                List<Object> items = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (Tip tip : tips) {
                    // Tips without a point are dropped for the same reason: savePlace reads
                    // getPoint's coordinates.
                    if (tip.getPoint() != null) {
                        items.add(tip);
                        // District and address are joined with no separator between them.
                        names.add(tip.getName() + "\n" + tip.getDistrict() + tip.getAddress());
                    }
                }
                show(items, names);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    private void show(List<Object> items, List<String> names) {
        // Places and row strings are both cleared and refilled in one call, so row positions keep
        // matching places.
        places.clear();
        places.addAll(items);
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
