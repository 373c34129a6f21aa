/*
 * Builds the home screen from a single POST whose JSON response fills two image carousels and five
 * grids. initView looks up every view and wires the toolbar scan button and the city label.
 * getData must then run, because its callback fills the adapters and attaches the grid click
 * listeners. Each carousel keeps a pic-only list for display and a merchantId-only list for
 * clicks, kept in parallel by index. Most taps open a detail or category screen. The city label is
 * updated when the address screen returns a result.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.AddressActivity;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.activity.LightExtravagantLife;
import com.belteno.android.app.activity.SalonActivity;
import com.belteno.android.app.adapter.GirdAdapter;
import com.belteno.android.app.adapter.GirdAreaAdapter;
import com.belteno.android.app.adapter.GirdMiddleAdapter;
import com.belteno.android.app.bean.ADInfo;
import com.belteno.android.app.bean.Area;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.ImageCycleView;
import com.belteno.android.app.view.InScrollGridView;
import com.belteno.android.app.zxing.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    /**
     * The top carousel is switched on with setShow(true) and the middle carousel with
     * setShow(false).
     */
    private ImageCycleView imageCycleView, image_cycle_view_;
    private InScrollGridView gridView, gridView2, gridView3, home_middle,home_bottom;

    private GirdAdapter adapter;
    /**
     * Both lists are rebuilt from the INDEX_TOP entries on each response and stay parallel by
     * index: imageUrl.get(i) and merchantId.get(i) come from the same entry.
     */
    private List<String> imageUrl;
    private List<Integer> merchantId;
    private TextView city;
    private ImageView icon;
    /**
     * infos holds pic-only ADInfo objects for drawing the top carousel, and infos1 holds
     * merchantId-only objects at the same positions, read when an image is tapped.
     */
    private ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
    private ArrayList<ADInfo> infos1 = new ArrayList<ADInfo>();

    /**
     * Same pic/merchantId split as infos/infos1, but for INDEX_MIDDLE2 and the middle carousel.
     */
    private ArrayList<ADInfo> middleImage = new ArrayList<ADInfo>();
    private ArrayList<ADInfo> middleId = new ArrayList<ADInfo>();
    /**
     * Both fields are reassigned for each grid they serve, so after a response they refer to the
     * adapters of area3 and INDEX_BOTTOM.
     */
    GirdAreaAdapter girdAreaAdapter;
    GirdMiddleAdapter middleAdapter;

    private Toolbar toolbar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        imageCycleView = (ImageCycleView) getContentView().findViewById(R.id.image_cycle_view);
        imageCycleView.setShow(true);

        image_cycle_view_ = (ImageCycleView) getContentView().findViewById(R.id.image_cycle_view_);
        image_cycle_view_.setShow(false);

        gridView = (InScrollGridView) getContentView().findViewById(R.id.grid_view);
        gridView2 = (InScrollGridView) getContentView().findViewById(R.id.grid_view_2);
        gridView3 = (InScrollGridView) getContentView().findViewById(R.id.grid_view_3);
        home_middle = (InScrollGridView) getContentView().findViewById(R.id.home_middle);
        home_bottom = (InScrollGridView) getContentView().findViewById(R.id.home_bottom);

        city = (TextView) getContentView().findViewById(R.id.city);
        icon = (ImageView) getContentView().findViewById(R.id.icon);

        icon.setImageResource(R.mipmap.ic_title);
        // A fixed city label is shown until onActivityResult replaces it with the name the address
        // screen returns.
        city.setText("南通");
        toolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.mipmap.ic_zxing);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getMContext(), CaptureActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing scanner instance in the task and
                // finishes the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMContext(), AddressActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 1 is the only code onActivityResult acts on, so the two must stay
                // in step.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void getData() {
        super.getData();

        // One request with no parameters supplies every section. The keys read below are
        // INDEX_TOP, area1, INDEX_MIDDLE2, INDEX_MIDDLE, area2, INDEX_BOTTOM and area3.
        OkHttpUtils.post().url("http://shop.example/api/v1/main").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject json = JSON.parseObject(response);
                List<ADInfo> mList = JSONArray.parseArray(json.getString("INDEX_TOP"), ADInfo.class);
                imageUrl = new ArrayList<String>();
                merchantId = new ArrayList<>();
                // Splits each INDEX_TOP entry into its picture and its merchant id. With three
                // entries, imageUrl and merchantId each end up with three items in the same order.
                for (int i = 0; i < mList.size(); i++) {
                    imageUrl.add(mList.get(i).getPic());
                    merchantId.add(mList.get(i).getMerchantId());
                }

                // Clearing first means a repeated response replaces the carousel data instead of
                // appending to it, which keeps infos and infos1 the same length.
                infos.clear();
                for (int k = 0; k < imageUrl.size(); k++) {
                    ADInfo info = new ADInfo();
                    info.setPic(imageUrl.get(k));
                    infos.add(info);
                }

                infos1.clear();
                for (int l = 0; l < merchantId.size(); l++) {
                    ADInfo info = new ADInfo();
                    info.setMerchantId(merchantId.get(l));
                    infos1.add(info);
                }

                // The carousel only receives a non-empty list; with an empty INDEX_TOP it keeps
                // whatever it showed before.
                if (infos != null && infos.size() != 0) {
                    imageCycleView.setImageResources(infos, mAdCycleViewListener);
                }

                // list5 is final so the gridView listener attached further down can read the
                // tapped entry.
                final List<Area> list5 = JSONArray.parseArray(json.getString("area1"), Area.class);
                adapter = new GirdAdapter(getMContext(), list5);
                gridView.setAdapter(adapter);

                // INDEX_MIDDLE2 goes through the same split-and-rebuild steps as INDEX_TOP,
                // feeding the middle carousel.
                List<ADInfo> indexMiddle = JSONArray.parseArray(json.getString("INDEX_MIDDLE2"), ADInfo.class);
                List<String> url = new ArrayList<String>();
                List<Integer> merchantIds = new ArrayList<>();
                for (int i = 0; i < indexMiddle.size(); i++) {
                    url.add(indexMiddle.get(i).getPic());
                    merchantIds.add(indexMiddle.get(i).getMerchantId());
                }

                middleImage.clear();
                for (int k = 0; k < url.size(); k++) {
                    ADInfo info = new ADInfo();
                    info.setPic(url.get(k));
                    middleImage.add(info);
                }

                middleId.clear();
                for (int l = 0; l < merchantIds.size(); l++) {
                    ADInfo info = new ADInfo();
                    info.setMerchantId(merchantIds.get(l));
                    middleId.add(info);
                }

                if (middleImage != null && middleImage.size() != 0) {
                    image_cycle_view_.setImageResources(middleImage, mAdCycleViewListener1);
                }

                // The INDEX_MIDDLE grid opens a business detail screen. The tapped position
                // indexes middles directly, so the adapter's items must match that list's order.
                final List<ADInfo> middles = JSONArray.parseArray(json.getString("INDEX_MIDDLE"), ADInfo.class);
                middleAdapter = new GirdMiddleAdapter(getMContext(), middles);
                home_middle.setAdapter(middleAdapter);
                home_middle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int merchantId = middles.get(position).getMerchantId();
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }
                });


                final List<Area> list1 = JSONArray.parseArray(json.getString("area2"), Area.class);
                girdAreaAdapter = new GirdAreaAdapter(getMContext(), list1);
                gridView2.setAdapter(girdAreaAdapter);
                gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getMContext(), LightExtravagantLife.class);
                        intent.putExtra("name", list1.get(position).getName());
                        // The type extra is taken from the item's href through Util.Split. STATUS
                        // and menuname are the same fixed values the other category grids send.
                        intent.putExtra("type", Util.Split(list1.get(position).getHref()));
                        intent.putExtra("STATUS", "100");
                        intent.putExtra("menuname", "分类");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


                // The bottom grid uses the same adapter class and click behaviour as INDEX_MIDDLE;
                // the middleAdapter field now points to this second instance.
                final List<ADInfo> bottom = JSONArray.parseArray(json.getString("INDEX_BOTTOM"), ADInfo.class);
                middleAdapter = new GirdMiddleAdapter(getMContext(), bottom);
                home_bottom.setAdapter(middleAdapter);
                home_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int merchantId = bottom.get(position).getMerchantId();
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }
                });

                final List<Area> list3 = JSONArray.parseArray(json.getString("area3"), Area.class);
                girdAreaAdapter = new GirdAreaAdapter(getMContext(), list3);
                gridView3.setAdapter(girdAreaAdapter);
                gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getMContext(), LightExtravagantLife.class);
                        intent.putExtra("name", list3.get(position).getName());
                        intent.putExtra("type", Util.Split(list3.get(position).getHref()));
                        intent.putExtra("menuname", "分类");
                        intent.putExtra("STATUS", "100");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

                // This is attached inside the callback because it needs list5. Until the response
                // arrives, gridView has no adapter and cannot be tapped.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions 0 and 1 open the category screen with that item's name and
                        // type. For example, tapping position 1 sends list5.get(1).getName() and
                        // its split href.
                        switch (position) {
                            case 0:
                                Intent intent0 = new Intent(getMContext(), LightExtravagantLife.class);
                                intent0.putExtra("name", list5.get(position).getName());
                                intent0.putExtra("type", Util.Split(list5.get(position).getHref()));
                                intent0.putExtra("menuname", "分类");
                                intent0.putExtra("STATUS", "100");
                                intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent0);
                                break;
                            case 1:
                                Intent intent1 = new Intent(getMContext(), LightExtravagantLife.class);
                                intent1.putExtra("name", list5.get(position).getName());
                                intent1.putExtra("type", Util.Split(list5.get(position).getHref()));
                                intent1.putExtra("menuname", "分类");
                                intent1.putExtra("STATUS", "100");
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent1);
                                break;
                            case 2:
                                // Position 2 ignores list5 and opens the salon screen with a fixed
                                // merid value.
                                Intent intent2 = new Intent(getMContext(), SalonActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent2.putExtra("merid", 1407);
                                startActivity(intent2);
                                break;
                            case 3:
                                Intent intent3 = new Intent(getMContext(), LightExtravagantLife.class);
                                intent3.putExtra("name", list5.get(position).getName());
                                intent3.putExtra("type", Util.Split(list5.get(position).getHref()));
                                intent3.putExtra("STATUS", "100");
                                intent3.putExtra("menuname", "分类");
                                // Position 3 matches positions 0 and 1 but also sets the gouwu
                                // flag. Taps at positions 4 and above fall through the switch and
                                // do nothing.
                                intent3.putExtra("gouwu", true);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent3);
                                break;
                        }
                    }
                });
            }
        });
    }


    //商家信息
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
            // The tapped carousel position indexes infos1. Tapping image 2 sends
            // infos1.get(2).getMerchantId(), which relies on infos1 being built in the same order
            // as infos.
            if (infos1 != null && infos.size() != 0) {
                Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                int merchantId = infos1.get(postion).getMerchantId();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Picture values are turned into addresses by adding an http scheme in front. Null or
            // empty values are skipped, leaving the ImageView unchanged.
            if (null != imageURL && !imageURL.equals("")) {
                ImageLoader.getInstance().displayImage("http://" + imageURL, imageView);
            }
        }
    };


    //商家信息
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener1 = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
            // Same click handling as the top carousel, but the merchant id is read from middleId
            // at the tapped position.
            if (middleId != null && middleId.size() != 0) {
                Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                int merchantId = middleId.get(postion).getMerchantId();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (null != imageURL && !imageURL.equals("")) {
                ImageLoader.getInstance().displayImage("http://" + imageURL, imageView);
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            try {
                city.setText(data.getStringExtra("name"));
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
