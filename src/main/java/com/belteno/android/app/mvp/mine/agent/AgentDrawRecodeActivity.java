/*
 * Shows the withdrawal records in three tabs, each a page of DrawWithAdapter keyed by a status
 * type, and offers a date filter from the menu. Choosing that menu item builds a picker that
 * slides up from the bottom. The selected date, together with the option column index last chosen,
 * is handed to the adapter and also posted on the event bus so receivers can reload.
 */
package com.belteno.android.app.mvp.mine.agent;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.StartEndTimeVo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.agent.adapter.DrawWithAdapter;
import com.belteno.android.app.pickerview.TimePickerOption;
import com.belteno.android.app.pickerview.bulider.TimePickerOptionBuilder;
import com.mcxiaoke.bus.Bus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AgentDrawRecodeActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * titles and types are parallel arrays: tab i shows titles[i] and its page filters by
     * types[i].
     */
    private String[] titles = {"审核通过", "审核中", "审核失败"};
    private String[] types = {"0", "1", "2"};
    private DrawWithAdapter adapter;
    private TimePickerOption timePickerOption;
    /**
     * Index of the option column last selected in the picker. It is reset to 0 each time the
     * picker opens and read when a date is confirmed.
     */
    private int position = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_recode);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("提现记录");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        adapter = new DrawWithAdapter(getSupportFragmentManager(),Arrays.asList(titles),Arrays.asList(types));
        viewpager.setAdapter(adapter);
        // A limit of 3 with only three pages keeps every page alive while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        tab.setViewPager(viewpager);
    }

    /**
     * This screen uses no presenter, so the call is ignored.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_date,menu);
        return true ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.choose_date){
            initCalendar();
        }
        // Every item, including choose_date, is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void initCalendar() {
        position = 0;
        Calendar date = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(date.get(Calendar.YEAR),date.get(Calendar.DAY_OF_MONTH),date.get(Calendar.DAY_OF_YEAR));
        // These three entries become the picker's option column. The index chosen there (0, 1 or
        // 2) is stored in position by the change listener.
        List<String> options = new ArrayList<>();

        options.add("年");
        options.add("月");
        options.add("日");

        // On confirm, the date and the current position are wrapped in one StartEndTimeVo, which
        // is stored in the adapter and also posted to every bus subscriber. Selectable dates run
        // from startDate up to the moment the picker was built.
        timePickerOption = new TimePickerOptionBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                StartEndTimeVo startEndTimeVo = new StartEndTimeVo();
                startEndTimeVo.setDate(date);
                startEndTimeVo.setPosition(position);
                adapter.setStartEndTime(startEndTimeVo);
                Bus.getDefault().post(startEndTimeVo);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                position = options1;

            }
        }).setContentTextSize(16).setDate(date).setTitleBgColor(0xffffffff).setSubmitColor(ContextCompat.getColor(this, R.color.appMainColor)).isDialog(true).setTitleText("选择日期").setTitleColor(ContextCompat.getColor(this, R.color.goods_text_color))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white)).setCancelColor(ContextCompat.getColor(this, R.color.goods_text_color))
                .setSubmitColor(ContextCompat.getColor(this, R.color.appMainColor))
                .setRangDate(startDate, date)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
        timePickerOption.setPicker(options);

        // The layout is adjusted only when the dialog is not null. The container is then pinned
        // full-width to the bottom, and the window is moved to the bottom as well.
        Dialog mTimePickerDialog = timePickerOption.getDialog();
        if (mTimePickerDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            timePickerOption.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mTimePickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The picker is shown only after its layout and window have been adjusted.
        timePickerOption.show();
    }
}
