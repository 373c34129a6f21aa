/*
 * A full-screen dialog for choosing a city. It turns the open-city list from its arguments into a
 * pinyin-sorted list with three header rows on top. It also offers a search list filtered by typed
 * text, a side letter bar that scrolls to the first matching row, and sticky group headers. Each
 * pick, whether from search, hot cities, recent history or the main list, refreshes that name's
 * history row with the current time and passes the name to getArea. getArea posts the name to the
 * city/city endpoint, shows the returned districts and rebuilds the sticky headers; for a pick it
 * posts the result on the event bus and dismisses, first writing the city into stored record 1
 * when insertDb is set. onCreate must read the arguments before onCreateView runs initView, which
 * ends with a getArea call for the stored city that only loads its districts.
 */
package com.belteno.android.app.mvp.city;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.aries.ui.view.radius.RadiusEditText;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.GaoMap.GDLocationUtil;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.SideIndexBar;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.DBManager;
import com.belteno.android.app.database.master.HistoryCityDao;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.mvp.city.choosecity.vo.CityObjVo;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;
import com.belteno.android.app.mvp.city.choosecity.vo.OpenCityVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shown as a full-screen dialog with a transparent window; create it through newInstance so
 * onCreate finds its arguments.
 */
public class CityPickerDialogFragment extends AppCompatDialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView, so
     * these views exist only between those calls.
     */
    @BindView(R.id.cp_search_box)
    RadiusEditText searchView;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    /**
     * Result of bind, kept so onDestroyView can clear the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;
    @BindView(R.id.city)
    ListView cityList;
    @BindView(R.id.cp_search_view)
    LinearLayout cpSearchView;
    @BindView(R.id.dismiss)
    ImageView dismiss;
    protected View existView;
    private CityPickerAdapter adapter;

    /**
     * Window animation style applied in onCreateDialog.
     */
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;
    /**
     * Arguments payload read in onCreate; it supplies the open-city list and the hot cities, and
     * initView needs it non-null.
     */
    private OpenCityVo openCityVo;
    private LinearLayoutManager mLayoutManager;
    private QueryCityAdapter<String> queryCityAdapter;
    /**
     * When true, a picked city is written to stored record 1 before the result is posted.
     */
    private boolean insertDb;
    /**
     * Click counter for the first sticky header: each click adds one, an even count shows the
     * district list and an odd one hides it, so starting at 1 the first click shows it.
     */
    private int isShow = 1;
    /**
     * Sticky-header callbacks built in initView before its getArea call, then handed to each
     * decoration that getArea builds.
     */
    private PowerGroupListener listener;
    /**
     * Districts from the latest getArea response, with a whole-city entry inserted at index 0.
     */
    private List<CityObjVo> areas;
    /**
     * Stays true until the first pick; getArea adds its sticky decoration only while true, so the
     * initial load adds one and responses to picks do not stack more on the list.
     */
    private boolean isAdd = true;

    /**
     * Inflated once and reused if onCreateView runs again, since onDestroyView does not clear it.
     */
    private View rootView;

    /**
     * Packs the open cities under the key "cp_enable_anim" and the insertDb flag; onCreate reads
     * them back under the same keys.
     */
    public static CityPickerDialogFragment newInstance(OpenCityVo elementsEntityList,
                                                       boolean insertDb) {
        CityPickerDialogFragment dialogFragment = new CityPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cp_enable_anim", elementsEntityList);
        bundle.putBoolean("insertDb", insertDb);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
        }
        // Binding must come before initView, which uses the bound views; it runs on every call,
        // also when rootView was reused.
        unbinder = ButterKnife.bind(this, rootView);
        // Kept in a field so the side index bar can scroll the list.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cpCityRecyclerview.setLayoutManager(mLayoutManager);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar offset the search header for the status bar once the view exists.
        ImmersionBar.setTitleBar(getActivity(), cpSearchView);
    }

    /**
     * Builds the lists and wires every listener; it reads stored city record 1 and expects
     * openCityVo to be set.
     */
    private void initView() {
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //获取城市列表
        final List<CityVoList> sort = filledData(openCityVo.getResult());
        // filledData has already stripped the "市" suffix; search names are taken before sorting,
        // and search clicks index the filtered values, so this order does not matter.
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < sort.size(); i++) {
            strings.add(sort.get(i).getName());
        }
        queryCityAdapter = new QueryCityAdapter<>(getActivity(), strings);

        // Header rows are inserted after sorting so they stay at positions 0, 1 and 2; the list,
        // the index bar and the sticky headers all index this same list.
        Collections.sort(sort, new PinyinComparator());
        // Stored city record 1 supplies the current city for the first header and for the initial
        // district load.
        GaoDeCityEntity load = DBHelper.getInstance().getCityInfo().load(1L);
        sort.add(0, new CityVoList("当前:" + load.getCityName() + load.getCityArea()));
        sort.add(1, new CityVoList("定位/最近访问"));
        sort.add(2, new CityVoList("热门城市"));
        //查询历史访问地点
        final List<HistoryCity> histories = DBHelper.getInstance().getHistoryCity().queryBuilder().orderDesc(HistoryCityDao.Properties.CreateTime).limit(7).list();
        // The "name" preference without "市" is compared with the seven newest history rows, newest
        // first, and matching entries are dropped so the name is not listed twice once it is put
        // at the front.
        String name = Util.getSharedPreferences(getActivity(), "name").replace("市", "");
        for (int i = 0; i < histories.size(); i++) {
            if (name.equals(histories.get(i).getName())) {
                histories.remove(i);
            }
        }
        // Display-only entry with no create time; it is not saved here.
        HistoryCity city = new HistoryCity();
        city.setName(name);
        histories.add(0, city);
        //初始化
        adapter = new CityPickerAdapter(getActivity(), openCityVo.getMap().getHotCitys(), sort, histories);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the search list and makes it the ListView's adapter;
                // emptied text reruns the filter with "A" and leaves the adapter in place.
                if (!TextUtils.isEmpty(s.toString())) {
                    queryCityAdapter.getFilter().filter(s.toString());
                    cityList.setAdapter(queryCityAdapter);
                } else {
                    queryCityAdapter.getFilter().filter("A");
                }
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getNewValues holds the filtered values the list shows, so position picks the
                // clicked name.
                String value = queryCityAdapter.getNewValues().get(position);
                // Keeps this pick's response from adding a second sticky decoration.
                isAdd = false;
                // Upsert by name: a new row with the current time, or the first matching row gets
                // its CreateTime bumped so it heads the seven-newest query next time.
                List<HistoryCity> list = DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", value);
                HistoryCity city = new HistoryCity();
                city.setName(value);
                city.setCreateTime(System.currentTimeMillis());
                if (list.size() == 0) {
                    DBHelper.getInstance().getHistoryCity().insert(city);
                } else {
                    list.get(0).setCreateTime(System.currentTimeMillis());
                    ((DBManager) DBHelper.getInstance().getHistoryCity()).update(list.get(0));
                }
                // onClick true makes the response save or post the pick and dismiss; isArea false
                // stores the area as the whole city.
                getArea(value, true, false);
            }
        });

        /**
         * 设置init信息
         */
        cpSideIndexBar.setSorts(sort);
        /**
         * 右侧边bar选择
         */
        cpSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String s, int position) {
                // Index 0 of the bar jumps to the top, where the header rows are.
                if (position == 0) {
                    if (mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    return;
                }
                // Scrolls to the first row whose initial starts with the same character as the
                // touched entry, so for B the first city with initial B; with no match the list
                // does not move.
                for (int i = 0; i < sort.size(); i++) {
                    if (TextUtils.equals(s.substring(0, 1), sort.get(i).getInitial().substring(0, 1))) {
                        if (mLayoutManager != null) {
                            mLayoutManager.scrollToPositionWithOffset(i, 0);

                        }
                        return;
                    }
                }
            }
        });
        /**
         * 热点城市
         */
        adapter.setOnItemHotClickListener(new CityPickerAdapter.onItemHotClickListener() {
            // Same history upsert and getArea call as a search pick, for the hot city at position.
            @Override
            public void onItemClick(int position) {
                isAdd = false;
                //查询历史访问地点
                List<HistoryCity> list = DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", openCityVo.getMap().getHotCitys().get(position).getName());
                HistoryCity city = new HistoryCity();
                city.setName(openCityVo.getMap().getHotCitys().get(position).getName());
                city.setCreateTime(System.currentTimeMillis());
                if (list.size() == 0) {
                    DBHelper.getInstance().getHistoryCity().insert(city);
                } else {
                    list.get(0).setCreateTime(System.currentTimeMillis());
                    ((DBManager) DBHelper.getInstance().getHistoryCity()).update(list.get(0));
                }
                getArea(openCityVo.getMap().getHotCitys().get(position).getName(), true, false);
            }
        });
        /**
         * 最近访问
         */
        adapter.setOnItemHistoryClickListener(new CityPickerAdapter.onItemHistoryClickListener() {
            // Position indexes histories, whose entry 0 is the display-only name added above;
            // picking it upserts that name like any other.
            @Override
            public void onItemClick(int position) {
                isAdd = false;
                //查询历史访问地点
                List<HistoryCity> list = DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", histories.get(position).getName());
                HistoryCity city = new HistoryCity();
                city.setName(histories.get(position).getName());
                city.setCreateTime(System.currentTimeMillis());
                if (list.size() == 0) {
                    DBHelper.getInstance().getHistoryCity().insert(city);
                } else {
                    list.get(0).setCreateTime(System.currentTimeMillis());
                    ((DBManager) DBHelper.getInstance().getHistoryCity()).update(list.get(0));
                }
                getArea(histories.get(position).getName(), true, false);
            }
        });
        adapter.setOnItemClickListener(new CityPickerAdapter.OnItemClickListener() {
            // Position is used directly as an index into sort, where the header rows occupy 0 to
            // 2.
            @Override
            public void onItemClick(int position) {
                isAdd = false;
                //查询历史访问地点
                List<HistoryCity> list = DBHelper.getInstance().getHistoryCity().queryRaw("where NAME=?", sort.get(position).getName());
                HistoryCity city = new HistoryCity();
                city.setName(sort.get(position).getName());
                city.setCreateTime(System.currentTimeMillis());
                if (list.size() == 0) {
                    DBHelper.getInstance().getHistoryCity().insert(city);
                } else {
                    list.get(0).setCreateTime(System.currentTimeMillis());
                    ((DBManager) DBHelper.getInstance().getHistoryCity()).update(list.get(0));
                }
                getArea(sort.get(position).getName(), true, false);
            }
        });


        // Group names are the rows' initials; the sticky decoration draws one header per group
        // from getGroupView.
        listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return sort.get(position).getInitial();
            }

            @Override
            public View getGroupView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_group, null, false);
                ((TextView) view.findViewById(R.id.group_name)).setText(sort.get(position).getInitial());
                // Row 0's header shows the extra type label on white; the other headers hide it
                // and use vip_color_d.
                if (position == 0) {
                    ((TextView) view.findViewById(R.id.type)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.group_name)).setBackgroundResource(R.color.white);
                    ((TextView) view.findViewById(R.id.type)).setBackgroundResource(R.color.white);
                } else {
                    ((TextView) view.findViewById(R.id.type)).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.group_name)).setBackgroundResource(R.color.vip_color_d);
                    ((TextView) view.findViewById(R.id.type)).setBackgroundResource(R.color.vip_color_d);
                }
                return view;
            }
        };
        // The stored name lacks "市" because getArea strips it before saving, so it is appended
        // back; onClick false only loads districts and headers, with no save or dismiss.
        getArea(load.getCityName() + "市", false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so openCityVo and insertDb are set when initView
        // reads them; without arguments openCityVo stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            openCityVo = bundle.getParcelable("cp_enable_anim");
            insertDb = bundle.getBoolean("insertDb");
        }
    }

    /**
     * Changes each input item in place, stripping "市" and setting the initial, and returns only
     * those whose pinyin starts with A to Z, in input order; for example 北京市 gives BEIJINGSHI,
     * initial B, name 北京.
     */
    public List<CityVoList> filledData(List<CityVoList> data) {
        List<CityVoList> mTopSortDataList = new ArrayList<>();
        // Pinyin.init runs again for every item with the city dictionary.
        for (int i = 0; i < data.size(); i++) {
            //汉字转换成拼音
            Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getActivity())));
            String pinyin = Pinyin.toPinyin(data.get(i).getName(), "");
            // Names must be non-empty, since substring(0, 1) of an empty pinyin string throws.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            String name = data.get(i).getName().replace("市", "");
            data.get(i).setName(name);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                data.get(i).setInitial(sortString);
                mTopSortDataList.add(data.get(i));
            }
        }
        return mTopSortDataList;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Zero decor padding, a transparent background and a MATCH_PARENT layout make the
            // dialog fill the screen with no frame.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(mAnimStyle);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; rootView is kept and bound again by the next onCreateView.
        unbinder.unbind();
    }

    /**
     * cityName is a city name, a city plus district name, or a stored name plus "市"; onClick
     * decides whether a success saves or posts and dismisses, and isArea whether the area comes
     * from the response district.
     */
    private void getArea(final String cityName, final boolean onClick, final boolean isArea) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        RetrofitManager.getInstance().post("city/city", map, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject jsonObject = JSON.parseObject(json);
                // A success flag of false leaves everything unchanged.
                if (jsonObject.getBoolean("success")) {
                    final CityAreaVo cityAreaVo = JSONObject.parseObject(jsonObject.getString("result"), CityAreaVo.class);

                    areas = cityAreaVo.getCityObj().getCitys();
                    CityObjVo vo = new CityObjVo();
                    vo.setName("全城");
                    // The whole-city entry at index 0 makes district position 0 mean the whole
                    // city.
                    areas.add(0, vo);
                    if (adapter != null) {
                        adapter.setOnItemAreaClickListener(new CityPickerAdapter.onItemAreaClickListener() {
                            @Override
                            public void onItemAreaClick(int position) {
                                // Clicking a district reloads as a pick with city name plus
                                // district name; position 0 sends the name plus 全城, which the area
                                // step stores as the whole city.
                                getArea(cityAreaVo.getCityObj().getName() + areas.get(position).getName(), true, true);
                            }
                        });
                    }
                    // A decoration is built on every response but only added while isAdd holds;
                    // its group headers are 35 dp tall.
                    PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(listener)
                            .setGroupHeight(DensityUtil.dp2px(CityPickerDialogFragment.this.getActivity(), 35))
                            .setDivideHeight(DensityUtil.px2dp(CityPickerDialogFragment.this.getActivity(), 1))
                            .setGroupBackground(getResources().getColor(R.color.cp_color_section_bg)) //背景色
                            .setOnClickListener(new OnGroupClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // Only the first sticky header toggles the district list,
                                    // using the parity of isShow.
                                    if (position == 0) {
                                        isShow++;
                                        if (adapter != null) {
                                            if (isShow % 2 == 0) {
                                                adapter.setAreas(areas);
                                                adapter.getArea_list().setVisibility(View.VISIBLE);
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                adapter.getArea_list().setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }).build();
                    if (isAdd) {
                        cpCityRecyclerview.addItemDecoration(decoration);
                    }
                    // The adapter built in initView is attached here on the first success and set
                    // again on later ones.
                    cpCityRecyclerview.setAdapter(adapter);

                    // Reloads record 1 and pins its id to 1, so insertOrReplace always overwrites
                    // that one row.
                    final GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);

                    gaoDeCityEntity.setId(1L);
                    // The stored city name drops "市"; initView appends it back for its lookup.
                    String city = cityAreaVo.getCity().replace("市", "");
                    // The area is the whole city for a non-district load; for a district pick it
                    // is 全城 if the name contains it, else 开发区 for the one special-cased name, else
                    // the response's district.
                    if (isArea) {
                        if (cityName.equals("南通市开发区")) {
                            gaoDeCityEntity.setCityArea(cityName.contains("全城") ? "全城" : "开发区");
                        } else {
                            gaoDeCityEntity.setCityArea(cityName.contains("全城") ? "全城" : cityAreaVo.getDistrict());
                        }
                    } else {
                        gaoDeCityEntity.setCityArea("全城");
                    }
                    gaoDeCityEntity.setCityId(cityAreaVo.getCityObj().getCity_id());
                    // Initial loads stop here; only picks save, post and dismiss.
                    if (onClick) {
                        if (insertDb) {
                            // Name and formatted address are set on the record that both writes
                            // below use.
                            gaoDeCityEntity.setCityName(city);
                            gaoDeCityEntity.setAddressDetail(cityAreaVo.getFormatted_address());
                            GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                                @Override
                                public void result(AMapLocation aMapLocation) {
                                    // The point is "latitude,longitude", so 32.0 and 118.8 give
                                    // "32.0,118.8".
                                    gaoDeCityEntity.setMapPoint(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                                    // The record is written below before the fix comes, so a fix
                                    // writes it again with its point; a failed one keeps the stored point.
                                    if (aMapLocation.getErrorCode() == 0) {
                                        DBHelper.getInstance().getCityInfo().insertOrReplace(gaoDeCityEntity);
                                    }
                                }
                            });
                            // Posting and dismissing happen only if this write reports success.
                            if (DBHelper.getInstance().getCityInfo().insertOrReplace(gaoDeCityEntity)) {
                                Bus.getDefault().post(cityAreaVo);
                                dismiss();
                            }
                        } else {
                            // Without insertDb the result only goes to event-bus subscribers;
                            // record 1 is changed in memory but not written here.
                            Bus.getDefault().post(cityAreaVo);
                            dismiss();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            // Failures do nothing, so the dialog stays open as it was.
            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    /**
     * Adds nothing to the default dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Puts initial "@" first and "#" last, else compares initials as strings, so B sorts before C;
     * filledData keeps only A to Z initials, so lists sorted here reach only the last branch.
     */
    public class PinyinComparator implements Comparator<CityVoList> {

        @Override
        public int compare(CityVoList o1, CityVoList o2) {
            if (o1.getInitial().equals("@")
                    || o2.getInitial().equals("#")) {
                return -1;
            } else if (o1.getInitial().equals("#")
                    || o2.getInitial().equals("@")) {

                return 1;
            } else {
                return o1.getInitial().compareTo(o2.getInitial());
            }
        }

    }
}
