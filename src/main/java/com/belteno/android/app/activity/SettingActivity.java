/*
 * Shows a settings screen with a toolbar that has a back arrow, a three-row list and a logout
 * button. initView finds its views in the layout returned by setRecourseLayoutId. It builds the
 * list rows from the parallel itemImage and itemText arrays through createSimpleAdapter. A tapped
 * row is handled by its position: share, feedback or about. The logout button calls LoginOut. A
 * success reply to that request toasts, broadcasts ACTION_LOGGED_OUT and closes this screen.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ShareUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    private ListView setting;
    private Toolbar toolbar;
    /**
     * Action string of the broadcast sent after a successful logout; a receiver must register for
     * this exact string to be told.
     */
    public static final String ACTION_LOGGED_OUT = "com.cjoy.temp1";
    private Button out;


    /**
     * itemImage and itemText are parallel: index i of each makes list row i, and onItemClick acts
     * on that same index. Reordering one array means reordering the other and the switch cases.
     * createSimpleAdapter loops over itemImage's length, so itemText must have at least as many
     * entries.
     */
    Integer itemImage[] =
            {
                    R.mipmap.ic_share,
                    R.mipmap.ic_tousu,
                    R.mipmap.ic_guanyu

            };
    String itemText[] =
            {
                    "分享",
                    "投诉建议",
                    "关于我们",
            };

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        setting = (ListView) findViewById(R.id.setting);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("设置");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters out a quick second tap, so a double tap does not call
                // onBackPressed twice.
                if (TimeJudgmentUtils.isFastDoubleClick()) {
                    //do nothing
                } else {
                    onBackPressed();
                }
            }
        });
        setting.setAdapter(createSimpleAdapter(itemImage, itemText));
        setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the row index, so 0, 1 and 2 follow the order of itemText: share,
                // feedback, about.
                switch (position) {
                    case 0:
                        ShareUtil.instance(SettingActivity.this).showShare("http://shop.example/"
                                , "我正在使用轻奢点评平台"
                                , "http://www.company.example/", "示例网络科技有限公司（以下简称：示例科技）,坐落于示例市开发区示例商业街区，周边环境优美，交通便捷，生活配套齐全。公司注册资本1500万元。为中国互联网协会、中国文化产业协会会员单位。", "示例科技正站在全新的战略高度，全新定位现代信息技术和传统产业的“生态融合”，为中央提出的“互联网+”事业贡献智慧、力量的同时，更为了互联网事业探索出一条更为科学合理的发展之路。");
                        break;
                    case 1:
                        Intent intent2 = new Intent(SettingActivity.this, FeedBackActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a feedback screen is already in the
                        // task, the activities above it are cleared and it comes forward instead
                        // of a second copy being stacked.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        out = (Button) findViewById(R.id.login_out);
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginOut();
            }
        });
    }

    /**
     * Builds one map per row under the keys ItemImage and ItemText. SimpleAdapter binds the key at
     * index j of the from array into the view id at index j of the to array. So for i = 1 the map
     * holds the second icon and the second label, which land in R.id.image and R.id.text of row 1.
     */
    public SimpleAdapter createSimpleAdapter(Integer[] itemImage, String[] itemText) {
        //创建数据源
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<>();
        for (int i = 0; i < itemImage.length; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("ItemImage", itemImage[i]);
            hm.put("ItemText", itemText[i]);
            arraylist.add(hm);
        }
        //实例化一个适配器
        SimpleAdapter sa = new SimpleAdapter(this, arraylist, R.layout.item_setting, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.image, R.id.text});
        return sa;
    }

    /**
     * Sends the exit request through RequestInLogin. Only a success reply whose result field
     * contains "Success" leads to the toast, the broadcast and finish. The error and not-logged-in
     * callbacks are empty, so in those cases the screen stays open with no message.
     */
    private void LoginOut() {
        RequestInLogin requestWithCookie = new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void requestSuccess(String result) {
                String re = JSON.parseObject(result).getString("result");
                if (re.contains("Success")) {
                    ToastUtil.showShort(SettingActivity.this, "已成功退出登录");
                    //ACTION_LOGGED_OUT更新界面
                    Intent intent = new Intent(ACTION_LOGGED_OUT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The broadcast goes out before finish, so receivers hear of the logout while
                    // this screen is still closing.
                    sendBroadcast(intent);
                    finish();
                }

            }

            @Override
            public void requestError(String error) {

            }

            @Override
            public void notLogin() {

            }
        });
        requestWithCookie.requestUriInLogin("/api/v1/exit");
    }

    /**
     * Passes every key straight to the superclass, so back and other keys keep their default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
