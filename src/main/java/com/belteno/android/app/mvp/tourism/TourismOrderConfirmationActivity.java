/*
 * Lets the user pick a travel date on a calendar, set adult, child and room counts, tick insurance
 * options, and send the booking as a cart. onCreate reads the shop and goods ids from the intent
 * and asks the presenter for that goods' dates and prices. The answer arrives in
 * onTravelDateAndPrice, which marks the days on the calendar, selects the first one and calls
 * matchDate. matchDate loads that day's prices into the shared TorurisBean, rebuilds the insurance
 * list and rewires the counter buttons. Every change calls updateAll, which recomputes the total
 * and rebinds the order button; a successful submit reaches onSuccess, which opens the next
 * confirmation screen.
 */
package com.belteno.android.app.mvp.tourism;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.kCalendar;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelCartVo;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.mvp.tourism.adapter.InsuranceAdapter;
import com.belteno.android.app.mvp.tourism.contract.TourisPresenter;
import com.belteno.android.app.mvp.tourism.contract.TourismContract;
import com.belteno.android.app.mvp.tourism.order.TravelConfirmationActivity;
import com.belteno.android.app.mvp.tourism.vo.TorurisBean;
import com.belteno.android.app.mvp.tourism.vo.TourismOrderBean;
import com.belteno.android.app.mvp.tourism.vo.TravelCartInVo;
import com.belteno.android.app.util.Util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * View half of TourismContract; the only assignment of mPresenter shown here is in setPresenter,
 * and onCreate uses mPresenter right after constructing TourisPresenter with this activity.
 */
public class TourismOrderConfirmationActivity extends BaseActivity<TourismContract.Presenter> implements TourismContract.View {


    @BindView(R.id.calendar_scrollview)
    NestedScrollView calendarScrollview;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.popupwindow_calendar_month)
    TextView popupwindowCalendarMonth;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.popupwindow_calendar)
    kCalendar popupwindowCalendar;
    @BindView(R.id.choose_calendar)
    TextView chooseCalendar;
    @BindView(R.id.adult_layout)
    LinearLayout adultLayout;
    @BindView(R.id.adultcount)
    TextView adultcount;
    @BindView(R.id.adultPrice)
    TextView adultPrice;
    @BindView(R.id.room_layout)
    LinearLayout roomLayout;
    @BindView(R.id.roomcount)
    TextView roomcount;
    @BindView(R.id.roomPrice)
    TextView roomPrice;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.insurance)
    RecyclerView insurance;
    @BindView(R.id.insurance_layout)
    LinearLayout insuranceLayout;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.adultAdd)
    TextView adultAdd;
    @BindView(R.id.adultMinus)
    TextView adultMinus;
    @BindView(R.id.roomAdd)
    TextView roomAdd;
    @BindView(R.id.roomMinus)
    TextView roomMinus;
    @BindView(R.id.childrenAdd)
    TextView childrenAdd;
    @BindView(R.id.childrenPrice)
    TextView childrenPrice;
    @BindView(R.id.childrencount)
    TextView childrencount;
    @BindView(R.id.childrenMinus)
    TextView childrenMinus;
    @BindView(R.id.toggle_switch)
    ToggleButton toggleSwitch;
    @BindView(R.id.children_layout)
    LinearLayout childrenLayout;

    /**
     * Day entries from the server, null until onTravelDateAndPrice succeeds; matchDate, updateAll
     * and indexOfDay all index into it.
     */
    private List<TourismOrderBean> datas;
    private int i = 0;
    private int goodsid;
    private int shopid;

    /**
     * Selected day string; the code splits it on dashes, so the year is the text before the first
     * dash and the month the text between the first and last dash.
     */
    private String date = null;
    private List<String> selectableDates = new LinkedList<>();
    private InsuranceAdapter adapter;
    /**
     * Sum of the prices of the ticked insurance items, charged once per person in updateAll; reset
     * to zero whenever a day's data is loaded.
     */
    private double insuranceMoney = 0.00;
    private int insuranceNum = 0;
    private double children;
    private double adul;
    /**
     * One slot per insurance item of the selected day, indexed by adapter position, holding the
     * cart entry made when that item was ticked so unticking can remove that same object from
     * insurances.
     */
    private TravelInsuranceVo[] mTrave;
    /**
     * Shared counts and unit prices that the counter listeners write and updateAll reads to price
     * the order.
     */
    private TorurisBean bean;
    /**
     * Insurance entries that go into the cart; cleared when a day is loaded and kept in step with
     * ticks.
     */
    private List<TravelInsuranceVo> insurances = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_order_confirmation);
        // Views must be bound before the toolbar and calendar calls below touch them.
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        insurances.clear();
        toolbarTitle.setText("填写预定信息");
        bean = new TorurisBean();
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Missing extra gives shop id 0, which is passed straight into the cart.
        shopid = getIntent().getIntExtra("shopid", 0);

        new TourisPresenter(this);

        popupwindowCalendarMonth.setText(popupwindowCalendar.getCalendarYear() + "年" + popupwindowCalendar.getCalendarMonth() + "月");
        // Runs only when a date is already set; it shows that month and highlights the day.
        if (date != null) {
            int year1 = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month1 = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            popupwindowCalendarMonth.setText(year1 + "年" + month1 + "月");
            popupwindowCalendar.showCalendar(year1, month1);
            popupwindowCalendar.setCalendarDayBgColor(date, R.color.appMainColor);
        }

        // Missing extra gives -1; the reply to this request comes back through
        // onTravelDateAndPrice.
        goodsid = getIntent().getIntExtra("goodsid", -1);
        mPresenter.getTravelDateAndPrice(goodsid);


        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindowCalendar.lastMonth();
            }
        });

        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindowCalendar.nextMonth();
            }
        });

        // A click on a greyed day from the neighbouring month only pages the calendar: showing
        // month 1 and clicking a day of month 12 gives 1 - 12 = -11, so lastMonth; showing 12 and
        // clicking month 1 gives 1 - 12 = -11 on the second test, so nextMonth.
        popupwindowCalendar.setOnCalendarClickListener(new kCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int column, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if ((popupwindowCalendar.getCalendarMonth() - month) == 1 || //跨年跳转
                        (popupwindowCalendar.getCalendarMonth() - month) == -11) {
                    popupwindowCalendar.lastMonth();

                } else if ((month - popupwindowCalendar.getCalendarMonth()) == 1 || //跨年跳转
                        (month - popupwindowCalendar.getCalendarMonth()) == -11) {
                    popupwindowCalendar.nextMonth();
                } else {


                    // Days with no entry in datas are ignored, so only priced days can be
                    // selected.
                    if (indexOfDay(dateFormat) < 0) {
                        return;
                    }
                    // Clears the previous highlight first so only one day stays marked.
                    popupwindowCalendar.removeAllBgColor();
                    popupwindowCalendar.setCalendarDayBgColor(dateFormat, R.color.appMainColor);
                    date = dateFormat;
                    chooseCalendar.setText("您已选择:" + dateFormat + "行程");
                    matchDate(dateFormat);
                }
            }
        });

        // Keeps the year and month header in step when the calendar pages, whether by the arrows
        // or by a neighbouring-month click.
        popupwindowCalendar.setOnCalendarDateChangedListener(new kCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindowCalendarMonth.setText(year + "年" + month + "月");

            }
        });


    }

    /**
     * vo is the cart that was submitted; result is the server reply parsed as TravelCartInVo. Only
     * a successful reply opens TravelConfirmationActivity, with the reply as a Parcelable and the
     * cart as a Serializable; otherwise nothing happens.
     */
    @Override
    public void onSuccess(String result, Object vo) {
        TravelCartVo travelCartVo = (TravelCartVo) vo;
        TravelCartInVo travelCartVo1 = JSONObject.parseObject(result, TravelCartInVo.class);
        if (travelCartVo1.isSuccess()) {
            Intent intent = new Intent(TourismOrderConfirmationActivity.this, TravelConfirmationActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("travelVo", travelCartVo1);
            mBundle.putSerializable("travelCartVo", travelCartVo);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

    @Override
    public void onTravelDateAndPrice(String result) {
        // Expects a JSON object with a boolean success and a result array of day entries.
        JSONObject jSONObject = JSON.parseObject(result);
        if (jSONObject.getBoolean("success")) {
            datas = JSONArray.parseArray(jSONObject.getString("result"), TourismOrderBean.class);
            popupwindowCalendar.addMarks(datas);
            // The first entry becomes the default selection, so a successful reply needs at least
            // one entry.
            popupwindowCalendar.setCalendarDayBgColor(datas.get(0).getDayTime(), R.color.appMainColor);
            date = datas.get(0).getDayTime();
            // Seeds the adult count from the number already shown in the layout, so the first
            // total includes it.
            bean.adultcount = Integer.parseInt(adultcount.getText().toString());

            matchDate(date);
            chooseCalendar.setText("您已选择:" + datas.get(0).getDayTime() + "行程");
        } else {
            // With no dates the whole booking area is hidden.
            layout.setVisibility(View.GONE);
        }

    }

    private void matchDate(String dateFormat) {
        // Scrolls back to the top so the refreshed prices and options are in view.
        calendarScrollview.smoothScrollTo(0, 0);
        // Walks every day entry; only the entry equal to dateFormat installs prices and listeners,
        // and updateAll runs after every entry.
        for (int a = 0; a < datas.size(); a++) {
            i = a;
            // Days are appended on every call and checked after appending, so once the loop passes
            // the selected day the option sections stay visible; for a day not in datas they end
            // hidden.
            selectableDates.add(datas.get(i).getDayTime());
            if (selectableDates.contains(dateFormat)) {
                childrenLayout.setVisibility(View.VISIBLE);
                adultLayout.setVisibility(View.VISIBLE);
                insuranceLayout.setVisibility(View.VISIBLE);
                roomLayout.setVisibility(View.VISIBLE);

            } else {
                childrenLayout.setVisibility(View.GONE);
                adultLayout.setVisibility(View.GONE);
                insuranceLayout.setVisibility(View.GONE);
                roomLayout.setVisibility(View.GONE);
            }


            // Exact string match against the entry's day; this branch overwrites the bean's prices
            // and replaces every counter listener for the chosen day.
            if (dateFormat.equals(datas.get(i).getDayTime())) {
                children = datas.get(i).getChildrenPrice();
                bean.childrenPrice = (datas.get(i).getChildrenPrice());
                childrenPrice.setText(Util.decimalFormatMoney(children));
                adul = datas.get(i).getAdultPrice();
                bean.adultPrice = (datas.get(i).getAdultPrice());
                adultPrice.setText(Util.decimalFormatMoney(adul));


                // A fresh adapter per selection, so ticks from an earlier day do not carry over,
                // with mTrave sized to this day's list.
                adapter = new InsuranceAdapter(R.layout.item_insurance, datas.get(i).getInsurances());
                insurance.setAdapter(adapter);
                mTrave = new TravelInsuranceVo[datas.get(i).getInsurances().size()];
                insuranceMoney = 0.00;
                insurances.clear();
                // Clears check flags on the items, which may still be marked from an earlier visit
                // to this day.
                for (Object o : adapter.getData()) {
                    ((TravelInsuranceVo) o).setCheck(false);
                }
                // Toggles the item; ticking makes a cart entry with the current headcount and adds
                // its price, unticking subtracts the price and removes the entry stored for that
                // position.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TravelInsuranceVo item = TourismOrderConfirmationActivity.this.adapter.getData().get(position);
                        item.setCheck(!item.isCheck());

                        if (item.isCheck()) {
                            mTrave[position] = new TravelInsuranceVo();
                            insuranceMoney=insuranceMoney+item.getPrice();
                            bean.baoxiang = insuranceMoney;
                            // Headcount is adults plus children; updateAll later refreshes it as
                            // counts change.
                            mTrave[position].setNum(bean.adultcount+bean.childrencount);
                            mTrave[position].setId(item.getId());
                            mTrave[position].setName(item.getName());
                            insurances.add(mTrave[position]);

                            Log.e("--------", mTrave[position].getName()+","+(bean.adultcount+bean.childrencount));
                        } else {
                            insuranceMoney=insuranceMoney-item.getPrice();
                            insurances.remove(mTrave[position]);
                        }
                        updateAll(bean);

                    }
                });


                // Room price is shown with the currency sign and not passed through
                // decimalFormatMoney like the other prices.
                roomPrice.setText("￥" + datas.get(i).getRoomPrice());
                bean.roomPrice = (datas.get(i).getRoomPrice());
                // Reads the count back from the view, so the shown text is the source of truth;
                // starting below 1, it reveals the minus button and count with the show animation.
                adultAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.adultcount = Integer.parseInt(adultcount.getText().toString());
                        if (bean.adultcount < 1) {
                            adultMinus.setAnimation(getShowAnimation());
                            adultMinus.setVisibility(View.VISIBLE);
                            adultcount.setVisibility(View.VISIBLE);
                        }
                        bean.adultcount++;
                        adultcount.setText(String.valueOf(bean.adultcount));
                        updateAll(bean);
                    }
                });

                // Returns when the count is 1 or less, so this button never takes adults below 1.
                adultMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.adultcount = Integer.parseInt(adultcount.getText().toString());
                        if (bean.adultcount <= 1) {
                            return;
                        }
                        if (bean.adultcount < 2) {
                            adultMinus.setAnimation(getHiddenAnimation());
                            adultMinus.setVisibility(View.GONE);
                            adultcount.setVisibility(View.GONE);
                        }
                        bean.adultcount--;
                        updateAll(bean);
                        adultcount.setText(String.valueOf(bean.adultcount));
                    }
                });

                // Resets the switch for each loaded day.
                toggleSwitch.setChecked(false);
                childrenAdd.setBackgroundResource(R.mipmap.button_add);

                // Same pattern as the adult button, for children.
                childrenAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.childrencount = Integer.parseInt(childrencount.getText().toString());
                        if (bean.childrencount < 1) {
                            childrenMinus.setAnimation(getShowAnimation());
                            childrenMinus.setVisibility(View.VISIBLE);
                            childrencount.setVisibility(View.VISIBLE);
                        }
                        bean.childrencount++;
                        childrencount.setText(String.valueOf(bean.childrencount));
                        updateAll(bean);
                    }
                });


                Log.e("check", toggleSwitch.isChecked() + "");
                toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    }
                });
                // Going from 1 to 0 hides the minus button and the count with the hide animation
                // before decrementing.
                childrenMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.childrencount = Integer.parseInt(childrencount.getText().toString());
                        if (bean.childrencount < 2) {
                            childrenMinus.setAnimation(getHiddenAnimation());
                            childrenMinus.setVisibility(View.GONE);
                            childrencount.setVisibility(View.GONE);
                        }
                        bean.childrencount--;
                        updateAll(bean);
                        childrencount.setText(String.valueOf(bean.childrencount));
                    }
                });

                // Same pattern for rooms; the price is per room, multiplied by roomCount in
                // updateAll.
                roomAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.roomCount = Integer.parseInt(roomcount.getText().toString());
                        if (bean.roomCount < 1) {
                            roomMinus.setAnimation(getShowAnimation());
                            roomMinus.setVisibility(View.VISIBLE);
                            roomcount.setVisibility(View.VISIBLE);
                        }
                        bean.roomCount++;
                        roomcount.setText(String.valueOf(bean.roomCount));
                        updateAll(bean);
                    }
                });
                // Going from 1 to 0 hides the minus button and the count with the hide animation.
                roomMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.roomCount = Integer.parseInt(roomcount.getText().toString());
                        if (bean.roomCount < 2) {
                            roomMinus.setAnimation(getHiddenAnimation());
                            roomMinus.setVisibility(View.GONE);
                            roomcount.setVisibility(View.GONE);
                        }
                        bean.roomCount--;
                        updateAll(bean);
                        roomcount.setText(String.valueOf(bean.roomCount));
                    }
                });


            }
            updateAll(bean);
        }
    }


    private void updateAll(TorurisBean orderBean) {
        // Refreshes every chosen insurance entry's quantity to the current adults plus children,
        // so the cart matches the latest counts.
        for (int j=0;j<insurances.size();j++){
            Log.e("insurances",insurances.get(j).getName());
            insurances.get(j).setNum(bean.adultcount+bean.childrencount);
        }

        // Example: 2 adults at 100, 1 child at 50, 1 room at 80 and ticked insurance summing 10
        // give 200 + 50 + 80 + 10 × 3 = 360.
        double v = (double) orderBean.adultcount * orderBean.adultPrice + (double) orderBean.childrencount * orderBean.childrenPrice
                + (double) orderBean.roomCount * orderBean.roomPrice
                + insuranceMoney*(bean.adultcount+bean.childrencount);


        payMoney.setText(Util.decimalFormatMoney(v));
        // A new cart is built on every call from the current bean, date and insurances.
        TravelCartVo cartVo= new TravelCartVo();
        cartVo.setShopid(shopid);
        // The order type is a fixed string.
        cartVo.setOrder_type("2");
        // Travel id comes from the entry whose day is the selected date.
        cartVo.setTravel_id(datas.get(indexOfDay(date)).getTravelId());
        cartVo.setDate(date);
        cartVo.setAdult_num(bean.adultcount);
        cartVo.setChildren_num(bean.childrencount);
        cartVo.setRoom_num(bean.roomCount);
        cartVo.setInsurances(insurances);

        // The listener is replaced on every call, so the order button always submits the latest
        // cart; the reply comes back through onSuccess.
        order.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Log.e("------",JSON.toJSONString(cartVo) );
                mPresenter.submitCart(cartVo);
            }
        });

    }

    /**
     * Linear search by exact string equality; returns the first matching index, or -1 when no
     * entry has that day.
     */
    private int indexOfDay(String day) {
        for (int d = 0; d < datas.size(); d++) {
            if (datas.get(d).getDayTime().equals(day)) {
                return d;
            }
        }
        return -1;
    }

    /**
     * Spins the view twice about its centre while it slides in from two widths to the right and
     * fades in, all over 500 ms with one shared interpolator.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(500);
        return set;
    }

    /**
     * Reverse of the show animation: spins twice, slides two widths to the right and fades out
     * over 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(1, 0));
        set.setDuration(500);
        return set;
    }




    /**
     * checkNotNull throws on a null presenter instead of storing it.
     */
    @Override
    public void setPresenter(@NonNull TourismContract.Presenter presenter) {
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }
}
