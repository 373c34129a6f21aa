/*
 * Shows one love project's details. onCreate reads the "id" extra, builds the presenter, requests
 * the detail, and sets up the toolbar and a horizontal picture row. The presenter later hands the
 * raw response string to onSuccess, which parses it with fastjson. Only when "success" is true
 * does it fill the counters, progress bar, dates, day count, introduction, pictures and help
 * button state, then wire the share dialog and two web-page links. Until that happens, dialog
 * stays null and none of the bean-dependent click listeners exist.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.project_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberProgressBar;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewVerticalLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.ShareWeChartDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.DonationActivity;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.adapter.ImageAdapter;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.vo.ProjectDetailVo;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tortenix.spanbuilder.Spans;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 项目详情
 */
public class ProjectDetail extends BaseActivity<ProjectDetailContract.Presenter> implements ProjectDetailContract.View {
    /**
     * Project id from the launching intent's "id" extra; it is the only parameter of the detail
     * request.
     */
    private String id;
    /**
     * Fully transparent ARGB colour, used to hide the line drawn by the three section titles.
     */
    private static final String TRANSPARENT = "#00000000";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.amountDonation)
    TextView amountDonation;
    @BindView(R.id.amountMax)
    TextView amountMax;
    @BindView(R.id.numberbar)
    NumberProgressBar numberbar;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.expandable_text)
    TextView introduction;
    @BindView(R.id.title)
    TextViewVerticalLine title;
    @BindView(R.id.title1)
    TextViewVerticalLine title1;
    @BindView(R.id.title2)
    TextViewVerticalLine title2;
    @BindView(R.id.imgs)
    RecyclerView imgs;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.pdf_world)
    RadiusTextView pdfWorld;
    @BindView(R.id.collection_num)
    TextView collectionNum;
    @BindView(R.id.share_num)
    TextView shareNum;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.project_status)
    ImageView projectStatus;
    @BindView(R.id.info)
    RadiusTextView info;

    /**
     * Share dialog, created only in onSuccess because it needs the loaded bean's id, image,
     * introduction and name.
     */
    private ShareWeChartDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // Binding must come first so the view fields exist. Next, the ProjectPresenter constructor
        // calls setPresenter on this view, which assigns mPresenter just before the request that
        // uses it.
        ButterKnife.bind(this);
        //获取id
        id = getIntent().getStringExtra("id");
        //创建Presenter
        new ProjectPresenter(this);
        //发起请求
        mPresenter.getProjectDetail(id);
        //设置导航
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("项目详情");
        //设置线条颜色
        title.setColor(TRANSPARENT);
        title1.setColor(TRANSPARENT);
        title2.setColor(TRANSPARENT);
        //设置Imgs布局
        LinearLayoutManager lam = new LinearLayoutManager(this);
        // Pictures scroll sideways in a single row.
        lam.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgs.setLayoutManager(lam);
        imgs.addItemDecoration(new SpacesItemDecoration(20));
    }

    @Override
    public void onSuccess(String result) {
        JSONObject json = JSON.parseObject(result);
        // When success is false nothing on screen changes and no listeners are attached.
        if (json.getBoolean("success")) {
            // The payload sits as a JSON string under "result" and is mapped onto ProjectDetailVo.
            final ProjectDetailVo bean = JSONObject.parseObject(json.getString("result"), ProjectDetailVo.class);
            //封装到TextView中
            num.setText(getSpans("捐赠人次", bean.getNum()));
            // Amounts are joined with an empty string to turn them into text, since getSpans takes
            // a String.
            amountDonation.setText(getSpans("已筹金额", bean.getAmountDonation()+""));
            amountMax.setText(getSpans("目标金额", bean.getAmountMax()+""));
            // Date cells show the formatted date first, then the label after it.
            startTime.setText(getSpan(bean.getFormat_start_time(), "发起"));
            endTime.setText(getSpan(bean.getFormat_end_time(), "截止"));
            //设置进度
            numberbar.setProgress((int) ((bean.getAmountDonation() / bean.getAmountMax()) * 100));
            //设置剩余天数
            DateTimeFormatter df = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Both dates are parsed with the yyyy-MM-dd pattern. The number shown after "剩余" is
            // the whole days from the start date to the end date (see calDateToDay), not from
            // today; a start on the 1st and an end on the 11th of one month gives 10.
            DateTime startTime = DateTime.parse(bean.getFormat_start_time(), df);
            DateTime endTime = DateTime.parse(bean.getFormat_end_time(), df);
            // Label and unit share one colour and the number uses another, all at size 12.
            Spans builder = Spans.builder()
                    .text("剩余", 12, getResources().getColor(R.color.goods_text_color))
                    .text(calDateToDay(startTime, endTime) + "", 12, getResources().getColor(R.color.home_tab_text_color))
                    .text("天", 12, getResources().getColor(R.color.goods_text_color)).build();
            days.setText(builder);
            //设置介绍
            expandTextView.setText(Html.fromHtml(parseContent(bean.getIntroduction())));
            //设置图片
            List<String> list = new ArrayList<>();
            // All four picture slots are added as they come, so the adapter always receives four
            // entries.
            list.add(bean.getPic1());
            list.add(bean.getPic2());
            list.add(bean.getPic3());
            list.add(bean.getPic4());
            ImageAdapter adapter1 = new ImageAdapter(R.layout.item_image, list);
            imgs.setAdapter(adapter1);
            //设置状态
            String flag = bean.getFlag();
            // Flags "2" and "3" grey the button, set the complete status image and make help
            // unclickable; any other flag goes through the date checks.
            if (flag.equals("2") || flag.equals("3")) {
                help.setBackgroundResource(R.mipmap.ic_btn_project_help_grey);
                projectStatus.setBackgroundResource(R.mipmap.ic_love_project_complete);
                help.setClickable(false);
            } else {
                projectStatus.setBackgroundResource(R.mipmap.ic_love_project_un_complete);
                //获取当前时间
                Date date = new Date(System.currentTimeMillis());
                // Each date parses to midnight at the start of its day in the default time zone.
                // Compared with the current time in milliseconds, any moment during the end date
                // itself is already past end and shows "已结束". The active "帮助TA" state holds only
                // between the start day's midnight and the end day's midnight.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                Long start;
                Long end;
                try {
                    start = s.parse(bean.getFormat_start_time()).getTime();
                    end = s.parse(bean.getFormat_end_time()).getTime();
                    if (date.getTime() < start) {
                        help.setText("未开始");
                        help.setBackgroundResource(R.mipmap.ic_btn_project_help_grey);
                    } else if (date.getTime() > end) {
                        help.setText("已结束");
                        help.setBackgroundResource(R.mipmap.ic_btn_project_help_grey);
                    } else {
                        help.setText("帮助TA");
                        help.setBackgroundResource(R.mipmap.ic_btn_project_help);
                        // This is the only place a listener goes on help. It opens
                        // DonationActivity with flag 100 and the whole bean as the Parcelable
                        // "detail".
                        help.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ProjectDetail.this, DonationActivity.class);
                                intent.putExtra("flag", 100);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("detail", bean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            //设置爱心数、分享次数
            collectionNum.setText(bean.getLoveCnt());
            shareNum.setText(bean.getShareCnt());
            // The share dialog receives a link carrying the project id, the bean's img path
            // appended to the image base address, and the introduction as plain text. The
            // introduction goes through the same <br> conversion and Html.fromHtml, then toString
            // drops the markup.
            dialog = new ShareWeChartDialog(this,
                    "http://testwx.app.example/easyToRaise/toEasyDetail?id=" + bean.getId()
                    , "https://www.app.example:91/" + bean.getImg(),
                    Html.fromHtml(parseContent(bean.getIntroduction())).toString()
                    , bean.getName());
            // Both web links open WebViewActivity with the project id appended as projectid.
            pdfWorld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProjectDetail.this, WebViewActivity.class);
                    intent.putExtra("url", "http://wx.app.example/easyToRaise/toCns?projectid=" + bean.getId());
                    startActivity(intent);
                }
            });
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProjectDetail.this, WebViewActivity.class);
                    intent.putExtra("url", "http://wx.app.example/easyToRaise/toJzgs?projectid=" + bean.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Turns line breaks into <br> tags so Html.fromHtml keeps them. "\r\n" becomes two tags:
     * "a\r\nb" gives "a\r<br>b", then "a<br><br>b". Null or empty input is returned unchanged.
     */
    private String parseContent(String str) {
        String result = str;
        if (!TextUtils.isEmpty(str)) {
            result = str.replace("\n", "<br>").replace("\r", "<br>");
        }
        return result;
    }

    @Override
    public void setPresenter(@NonNull ProjectDetailContract.Presenter presenter) {
        // Rejects a null presenter with an exception; this runs inside the ProjectPresenter
        // constructor.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @OnClick({R.id.collection_num, R.id.share_num})
    public void onViewClicked(View view) {
        // Reached through the click listeners that ProjectDetail_ViewBinding installs on the two
        // counter views.
        switch (view.getId()) {
            case R.id.collection_num:
                //爱心
                break;
            case R.id.share_num:
                //分享，数据加载完成前没有可用的对话框
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Two-line cell: label, then a newline, then the value in the app's main colour, both at size
     * 12.
     */
    private Spannable getSpans(String name, String item) {
        return Spans.builder().text(name + "\n", 12, getResources().getColor(R.color.home_tab_text_color))
                .text(item, 12, getResources().getColor(R.color.appMainColor)).build();
    }

    /**
     * One-line text: the value first, then the label in the secondary text colour.
     */
    private Spannable getSpan(String value, String name) {
        return Spans.builder().text(value, 12, getResources().getColor(R.color.home_tab_text_color))
                .text(name, 12, getResources().getColor(R.color.goods_text_color)).build();
    }

    /**
     * Counts whole calendar days, ignoring time of day, and goes negative when end precedes start:
     * an end three days before the start gives -3.
     */
    private int calDateToDay(DateTime startTime, DateTime endTime) {
        Days day = Days.daysBetween(new LocalDate(startTime), new LocalDate(endTime));
        return day.getDays();
    }
}
