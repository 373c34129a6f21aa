/*
 * Screen that adds a new address or edits an existing one, chosen by the addressid extra: zero or
 * less means add, anything else means edit. After that choice, the toolbar title text serves as
 * the mode marker for later branches. The region comes either from a three-level province, city
 * and district picker filled from cached or fetched city data, or, when out_food_flag is set, from
 * map results delivered over the event bus as Tip or PoiItem. Saving builds an AddressVo for the
 * presenter, and the result callbacks post bus events so other screens refresh, then close this
 * screen and sometimes AddressActivity.
 */
package com.belteno.android.app.mvp.mine.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.AddressEvent;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.City;
import com.belteno.android.app.mvp.city.SwitchCity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑，添加收货地址
 */

public class AddEditorAddress extends BaseActivity<AddressContract.Presenter> implements AddressContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.reciver)
    EditText reciver;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.choose_poi)
    TextView choosePoi;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.save)
    RadiusTextView save;
    @BindView(R.id.choose_city)
    TextView chooseCity;
    /**
     * Id of the address being edited; it is -1 when the extra is absent, and any value of zero or
     * less selects add mode.
     */
    private int addressid;
    private String flag="1";//0为默认地址，1为非默认
    private String tx; // 选择的省市区
    /**
     * Map coordinates as text, set from the intent or the edited address and by the bus receivers;
     * an edit save needs it when the original address type is "0".
     */
    private String map_point="";
    /**
     * area and address hold the map-based location text and are written into a saved address only
     * when out_food_flag is set.
     */
    private String area;
    private String address;
    /**
     * Set on every save click and reset by the add and modify callbacks; when true, onSuccessList
     * hands the loaded address back and closes both address screens.
     */
    private boolean isReturn=false;
    /**
     * The flag extra: 100 changes the add-mode button label and makes onAddSuccess close this
     * screen at once instead of returning the address.
     */
    private int flagIntValue;
    /**
     * The address passed in for editing; its id and userid carry into the modified copy, and its
     * type decides which edit-save region check applies.
     */
    private AddressVo addressVo;
    /**
     * False means the region comes from the picker (type "1" with province, city and area ids);
     * true means it comes from a map search (type "0" with area, address and map point).
     */
    private boolean out_food_flag;
    private String proId;
    private String cityId;
    /**
     * The six picker lists are filled in parallel by getData, with names and ids sharing the same
     * indices at every level, so one picker position reads its id from the matching Id list.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options1ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsId = new ArrayList<>();
    /**
     * Stays empty in add mode until a district is picked; in edit mode it starts from the edited
     * address.
     */
    private String areaId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_editor_address);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the Tip and PoiItem receivers fire
        // only between these two points.
        Bus.getDefault().register(this);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        out_food_flag = getIntent().getBooleanExtra("out_food_flag", false);
        addressid=getIntent().getIntExtra("addressid",-1);
        flagIntValue=getIntent().getIntExtra("flag",0);
        // Without out_food_flag the labels switch to province, city and district wording, because
        // the picker is used instead of a map search.
        if (!out_food_flag){
            chooseCity.setText("省市区");
            choosePoi.setHint("省/市/区");
        }
        // mPresenter is used a few lines below, and setPresenter is where this activity stores it.
        new AddressPresneter(this);
        // City data must be loaded before the picker is useful; if reading the cache fails, the
        // lists fill only once the network response arrives.
        initJsonData();
        if (addressid<=0){
            toolbarTitle.setText("添加新地址");
            // Flag 100 labels the button as confirm-and-save, and every other caller gets
            // save-and-use.
            if (flagIntValue==100){
                save.setText("确认并保存");
            }else{
                save.setText("保存并使用");
            }

        }else{
            // Edit mode requests the stored detail and keeps the map_point extra, which the
            // addressVo copy below overwrites when that address's type is not "1".
            map_point=getIntent().getStringExtra("map_point");
            toolbarTitle.setText("编辑地址");
            mPresenter.getAddressDetail(addressid);
            save.setText("确认并保存");
        }
        // Checked means default address, so flag becomes "0"; unchecked gives "1".
        switchButton.setOnCheckedChangeListener( new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                flag= isChecked?"0":"1";
            }
        });
        // The title text set above is the add or edit marker here and in the save handlers, so
        // changing those strings changes behavior.
        if (toolbarTitle.getText().toString().equals("编辑地址")){
            // addressVo must be in the intent in edit mode; its ids are kept so that saving
            // without re-picking keeps the old province, city and area.
            addressVo = getIntent().getParcelableExtra("addressVo");
            proId = addressVo.getPro_id();
            cityId = addressVo.getCity_id();
            areaId = addressVo.getArea_id();
            if (addressVo.getFlag().equals("0")){
                switchButton.setChecked(true);
            }else{
                switchButton.setChecked(false);
            }
            reciver.setText(addressVo.getReciver());
            phone.setText(addressVo.getMobile());
            // Type "1" is a picker address, shown as the three region names joined with no
            // separator; any other type is map-based and restores area, address and map_point for
            // a later save.
            if (addressVo.getType().equals("1")){
                choosePoi.setText(addressVo.getPro_name()+addressVo.getCity_name()+addressVo.getArea_name());
                addressDetail.setText(addressVo.getAddress_detail());
            }else{
                choosePoi.setText(addressVo.getArea());
                addressDetail.setText(addressVo.getAddress_detail());
                area = addressVo.getArea();
                address = addressVo.getAddress();
                map_point = addressVo.getMap_point();
            }
            flag = addressVo.getFlag();
        }
        if (isReturn){
            //刷新我的地址的数据，
            Bus.getDefault().post(addressVo);
            AppManager.getAppManager().finishActivity(AddEditorAddress.class);
            AppManager.getAppManager().finishActivity(AddressActivity.class);
        }
        if (toolbarTitle.getText().toString().equals("编辑地址")){
            // This listener replaces the one ButterKnife attached to save during bind, because a
            // view holds a single click listener, so in edit mode save never reaches
            // onViewClicked.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in the order detail, receiver, phone; the first empty value shows
                    // a toast and stops the save.
                    String detail = addressDetail.getText().toString().trim();
                    if (TextUtils.isEmpty(detail)){
                        ToastUtils.show("请输入地址详情");
                        return;
                    }
                    String reviceName = reciver.getText().toString().trim();
                    if (TextUtils.isEmpty(reviceName)){
                        ToastUtils.show("请输入联系人");
                        return;
                    }

                    String phoneNum = phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNum)){
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    // The region check follows the original address type: type "0" needs a map
                    // point and type "1" needs picker text.
                    if (TextUtils.isEmpty(map_point) && addressVo.getType().equals("0")){
                        ToastUtils.show("请选择小区/写字楼/学校等");
                        return;
                    }

                    String poi = choosePoi.getText().toString().trim();
                    if (TextUtils.isEmpty(poi) && addressVo.getType().equals("1")){
                        ToastUtils.show("请选择省市区");
                        return;
                    }
                    // The copy takes id and userid from the original, while its type and region
                    // fields follow out_food_flag rather than the original type.
                    AddressVo  newAddressVo= new AddressVo();
                    newAddressVo.setReciver(reciver.getText().toString().trim());
                    newAddressVo.setMobile(phone.getText().toString().trim());
                    newAddressVo.setId(addressVo.getId());
                    newAddressVo.setUserid(addressVo.getUserid());
                    newAddressVo.setAddress_detail(addressDetail.getText().toString().trim());
                    newAddressVo.setFlag(flag);
                    if (out_food_flag){
                        newAddressVo.setType("0");
                        newAddressVo.setArea(area);
                        newAddressVo.setAddress(address);
                        newAddressVo.setMap_point(map_point);
                    }else{
                        newAddressVo.setType("1");
                        newAddressVo.setPro_id(proId);
                        newAddressVo.setCity_id(cityId);
                        newAddressVo.setArea_id(areaId);
                    }
                    mPresenter.modifyAddress(newAddressVo);
                }
            });
        }
    }

    @Override
    public void setPresenter(@NonNull AddressContract.Presenter presenter) {
        // checkNotNull throws on a null argument, so a missing presenter fails here instead of at
        // first use.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccessList(String result) {
        JSONObject dataObject = JSON.parseObject(result);
        if (dataObject.getBoolean("success")){
            // An AddressEvent is posted on every successful result so listening screens refresh,
            // whether or not this screen then closes.
            Bus.getDefault().post(new AddressEvent());
            // This local shadows the addressVo field, which is left unchanged.
            AddressVo addressVo = JSONObject.parseObject(dataObject.getString("result"), AddressVo.class);
            // Only with isReturn true is the loaded address posted and are both address screens
            // closed; with isReturn false the screen stays open.
            if (isReturn){
                //刷新我的地址的数据，
                Bus.getDefault().post(addressVo);
                AppManager.getAppManager().finishActivity(AddEditorAddress.class);
                AppManager.getAppManager().finishActivity(AddressActivity.class);
            }
         }else{
            // A failed lookup after a save still shows a toast, posts a plain AddressEvent and
            // closes both screens.
            if (isReturn){
                ToastUtils.show("获取表数据失败");
                AddressEvent addressEvent=new AddressEvent();
                Bus.getDefault().post(addressEvent);
                AppManager.getAppManager().finishActivity(AddEditorAddress.class);
                AppManager.getAppManager().finishActivity(AddressActivity.class);
            }
        }
    }

    @Override
    public void onAddSuccess(String string) {
        JSONObject dataObject = JSONObject.parseObject(string);
        // When success is false nothing is shown and the screen stays open.
        if (dataObject.getBoolean("success")){
            // Flag 100 closes this screen at once and leaves isReturn false, the state in which
            // onSuccessList neither posts the address nor closes screens; otherwise isReturn stays
            // true so the new address is returned.
            if (flagIntValue==100){
                isReturn=false;
                AppManager.getAppManager().finishActivity(AddEditorAddress.class);
            }else{
                isReturn=true;
            }
            // The result field holds the new id, e.g. result 42 leads to getAddressDetail(42) to
            // load the saved record.
            int new_id = dataObject.getInteger("result");
            mPresenter.getAddressDetail(new_id);
        }
    }

    @Override
    public void onModifySuccess(String string) {
        JSONObject dataObject = JSONObject.parseObject(string);
        if (dataObject.getBoolean("success")){
            // isReturn is cleared before finishing, and the AddressEvent tells other screens to
            // reload.
            isReturn=false;
            AddressEvent addressEvent=new AddressEvent();
            Bus.getDefault().post(addressEvent);
            finish();
        }
    }

    /**
     * Receives a search tip: its name becomes both the shown place and the address, its district
     * becomes the area, and map_point takes the point's own string form.
     */
    @BusReceiver
    public void onMainThread(Tip tip){
        choosePoi.setText(tip.getName());
        map_point = tip.getPoint().toString();
        this.address = tip.getName();
        this.area = tip.getDistrict();
    }

    /**
     * Receives a chosen POI: the title becomes the area, the snippet fills both address and detail
     * text, and map_point is built as latitude,longitude, e.g. 30.5 and 114.3 give "30.5,114.3".
     */
    @BusReceiver
    public void onMainThread(PoiItem poiItem){
        this.area = poiItem.getTitle();
        this.address = poiItem.getSnippet();
        addressDetail.setText(address);
        choosePoi.setText(this.area);
        map_point = poiItem.getLatLonPoint().getLatitude() + "," + poiItem.getLatLonPoint().getLongitude();
    }

    @OnClick({R.id.choose_poi, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_poi:
                // The keyboard is hidden first so it does not cover the picker or the next screen.
                hideKeyboard();
                // Map mode opens SwitchCity, and picker mode shows the local three-level picker.
                if (out_food_flag){
                    startActivity(new Intent(this,SwitchCity.class));
                }else{
                    ShowPickerView();
                }
                break;
            case R.id.save:
                // isReturn is set on every save click, even when validation below fails;
                // onAddSuccess later decides its final value.
                isReturn=true;
                // Only add mode is handled here, since in edit mode the save listener is replaced
                // in onCreate.
                if (toolbarTitle.getText().toString().equals("添加新地址")){
                    String reviceName = reciver.getText().toString().trim();
                    if (TextUtils.isEmpty(reviceName)){
                        ToastUtils.show("请输入联系人");
                        return;
                    }
                    String mobile = phone.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)){
                        ToastUtils.show("手机号不能为空");
                        return;
                    }
                    // Besides being non-empty, the number must pass Util.isMobileNO.
                    if (!Util.isMobileNO(phone.getText().toString().trim())){
                        ToastUtils.show("请输入正确的手机号");
                        return;
                    }
                    String detail = addressDetail.getText().toString().trim();
                    if (TextUtils.isEmpty(detail)){
                        ToastUtils.show("请输入地址详情");
                        return;
                    }
                    // The region text must be non-empty whether the picker or a map result filled
                    // it.
                    if (TextUtils.isEmpty(choosePoi.getText().toString().trim())){
                        ToastUtils.show("请选择省市区");
                        return;
                    }
                    AddressVo  addAddressVo= new AddressVo();
                    addAddressVo.setReciver(reciver.getText().toString().trim());
                    addAddressVo.setMobile(phone.getText().toString().trim());
                    addAddressVo.setAddress_detail(addressDetail.getText().toString().trim());
                    addAddressVo.setFlag(flag);
                    // Both branches save; they differ only in the type and in which region fields
                    // are set.
                    if (out_food_flag){
                        addAddressVo.setType("0");
                        addAddressVo.setArea(area);
                        addAddressVo.setAddress(address);
                        addAddressVo.setMap_point(map_point);
                        mPresenter.saveAddress(addAddressVo);
                    }else{
                        addAddressVo.setType("1");
                        addAddressVo.setPro_id(proId);
                        addAddressVo.setCity_id(cityId);
                        addAddressVo.setArea_id(areaId);
                        mPresenter.saveAddress(addAddressVo);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to this activity
        // once it is destroyed.
        Bus.getDefault().unregister(this);
    }

    //弹出城市选择器
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices follow one path through the parallel lists, e.g. (2, 0, 3)
                // gives proId from options1ItemsId[2], cityId from options2ItemsId[2][0] and
                // areaId from options3ItemsId[2][0][3], and tx joins the three names with no
                // separator.
                proId = options1ItemsId.get(options1);
                cityId = options2ItemsId.get(options1).get(options2);
                areaId = options3ItemsId.get(options1).get(options2).get(options3);
                tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                choosePoi.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        // The picker reads the lists as they are when it opens, so getData needs to have run
        // first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        try {
            // The cached JSON is tried first, and any exception while reading or parsing it falls
            // through to the network request.
            String result = Util.getSharedPreferences(this, "city_data");
            getData(result);
        } catch (Exception e) {
            // A successful response is cached under city_data before parsing, so the next opening
            // can use the cache.
            RetrofitManager.getInstance().post("city/loadCitys",new StringObserver() {
                @Override
                protected void onSuccess(String s) throws Exception {
                    JSONObject dataObject = JSON.parseObject(s);
                    if (dataObject.getBoolean("success")){
                        String result = dataObject.getString("result");
                        Util.saveSharedPreferences(AddEditorAddress.this,"city_data",result);
                        getData(result);
                    }
                }

                @Override
                protected void onFaild(Throwable e) {
                    // A failure only shows a toast and leaves the picker lists unfilled.
                    ToastUtils.show("城市数据加载失败");

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void getData(String result){
        // Builds the parallel picker lists from a province, city and district tree in which each
        // level's children come from getCitys and every id, provinces included, comes from
        // getCity_id.
        List<City> list = JSONArray.parseArray(result, City.class);
        // Entries are appended, not replaced, so each call adds to whatever the lists already
        // hold.
        for (int i = 0; i <list.size(); i++) {
            options1Items.add(list.get(i).getName());
            String proId = list.get(i).getCity_id();
            options1ItemsId.add(proId);
            ArrayList<String> options2Items02 = new ArrayList<>();
            ArrayList<String> options2Items02Id = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items01Id = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCitys().size(); j++) {
                String cityName = list.get(i).getCitys().get(j).getName();
                String cityId = list.get(i).getCitys().get(j).getCity_id();
                options2Items02Id.add(cityId);
                options2Items02.add(cityName);
                // An inner list is added for every city even when it has no districts, which keeps
                // the indices aligned with the city list.
                ArrayList<String> options03Items03 = new ArrayList<>();
                ArrayList<String> options03Items03Id = new ArrayList<>();
                for (int k = 0; k < list.get(i).getCitys().get(j).getCitys().size(); k++) {
                    String areaName = list.get(i).getCitys().get(j).getCitys().get(k).getName();
                    String areaID = list.get(i).getCitys().get(j).getCitys().get(k).getCity_id();
                    options03Items03.add(areaName);
                    options03Items03Id.add(areaID);
                }
                options3Items01.add(options03Items03);
                options3Items01Id.add(options03Items03Id);
            }
            options2Items.add(options2Items02);
            options2ItemsId.add(options2Items02Id);
            options3Items.add(options3Items01);
            options3ItemsId.add(options3Items01Id);


        }
    }


}
