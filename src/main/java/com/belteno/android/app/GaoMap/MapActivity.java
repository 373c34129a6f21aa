/*
 * initViews reads the intent extras, fills the widgets and sets mapView, point and shopName.
 * onCreate then centres the camera and adds a marker, but only if the point parsed. The lifecycle
 * overrides pass each event on to the map view. Both buttons build an intent and launch it through
 * open, which turns a missing handler app into a toast.
 */
package com.belteno.android.app.GaoMap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * Shows a shop on the map ("mapPoint" as "latitude,longitude") with its name, logo and phone
 * ("shopName", "ShopIcon", "mobile"); call opens the dialer, navigate hands the point to a map app.
 */
public class MapActivity extends BaseActivity {
    private TextureMapView mapView;
    private LatLng point;
    private String shopName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and needs mapView and point to be assigned already, since
        // initViews is the only place that sets them. With no parsed point, the map keeps its
        // default view and gets no marker.
        mapView.onCreate(savedInstanceState);
        if (point != null) {
            AMap aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
            aMap.addMarker(new MarkerOptions().position(point).title(shopName));
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_map);
        shopName = getIntent().getStringExtra("shopName");
        final String mobile = getIntent().getStringExtra("mobile");
        point = parse(getIntent().getStringExtra("mapPoint"));
        // A null name gives an empty toolbar title; the text views below still receive the raw
        // value.
        initToolBar((ToolbarLine) findViewById(R.id.toolbar), true, shopName == null ? "" : shopName);
        mapView = (TextureMapView) findViewById(R.id.map_view);
        ((TextView) findViewById(R.id.shop_name)).setText(shopName);
        ((TextView) findViewById(R.id.shop_mobile)).setText(mobile);
        String icon = getIntent().getStringExtra("ShopIcon");
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(this).load(icon).into((ImageView) findViewById(R.id.shop_icon));
        }
        findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number stops here with a toast instead of dialing an empty tel:
                // address.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(MapActivity.this, "暂无电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
            }
        });
        findViewById(R.id.navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (point == null) {
                    Toast.makeText(MapActivity.this, "暂无位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: point 31.2,121.4 and name Tea give geo:31.2,121.4?q=31.2,121.4(Tea).
                // The name is encoded so that spaces or brackets in it cannot break the query.
                String label = shopName == null ? "" : "(" + Uri.encode(shopName) + ")";
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point.latitude + "," + point.longitude
                        + "?q=" + point.latitude + "," + point.longitude + label)));
            }
        });
    }

    /**
     * Launches the intent and shows a toast instead of crashing when no installed app can handle
     * the dial or geo action.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns "lat,lng" into a LatLng or null. Example: "31.2, 121.4" splits into two parts, which
     * trim to 31.2 and 121.4. "31.2" (one part), "1,2,3" (three parts), "a,b" (not numbers) and a
     * null input all give null.
     */
    static LatLng parse(String mapPoint) {
        if (mapPoint == null) {
            return null;
        }
        String[] parts = mapPoint.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is passed on to the map view, which gets it from nowhere else.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
