/*
 * Shows the user's membership level and points. initView binds the views and then calls getPoint,
 * which requests the level-info endpoint through RequestInLogin. On success, the JSON fields
 * point, needPoint and levelDesc fill the progress bar, the two point labels and the description.
 * The level field picks the level name, badge image and privilege heading. Errors show their
 * message as a short toast.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.view.TextProgressBar;

public class ExangeVip extends BaseActivity {


    private Toolbar toolbar;
    private ImageView image;
    private TextView level;
    private TextView point;
    private TextProgressBar progressBar;
    private TextView need;
    private TextView content;
    private TextView level_content;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_exange_vip;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar=(TextProgressBar)findViewById(R.id.progressBar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("兑换会员");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //防止短时间内多次点击
                if (TimeJudgmentUtils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
            }
        });
        image= (ImageView) findViewById(R.id.image);
        level= (TextView) findViewById(R.id.level);
        point= (TextView) findViewById(R.id.point);
        need= (TextView) findViewById(R.id.need_point);
        content= (TextView) findViewById(R.id.content);
        level_content= (TextView) findViewById(R.id.level_content);
        getPoint();
    }

    /**
     * Called at the end of initView, after every view the success callback writes to has been
     * bound.
     */
    private void getPoint() {
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
            }

            @Override
            public void requestSuccess(String s) {
                JSONObject json = JSON.parseObject(s);

                // getInteger returns a boxed value. Assigning it to int means a missing point,
                // level or needPoint field throws inside this callback before any view is updated.
                int pointNum = json.getInteger("point");
                int levelNum = json.getInteger("level");
                int needPoint = json.getInteger("needPoint");
                String levelDesc = json.getString("levelDesc");

                // The bar spans point plus needPoint, so with needPoint 300 and point 200 it is 40% full.
                progressBar.setMax(pointNum + needPoint);
                progressBar.setProgress(pointNum);
                need.setText("距离下一等级还需:"+needPoint+"积分");
                point.setText("当前积分"+pointNum);
                content.setText(levelDesc);
                // Only levels 0 to 3 are handled. Any other value leaves the level name, badge and
                // privilege heading as the layout set them, while the points, progress and
                // description above are still updated.
                switch (levelNum){
                    case 0:
                        level.setText("普通会员");
                        image.setImageResource(R.mipmap.ic_putong_vip);
                        level_content.setText("普通徽章会员特权");
                        break;
                    case 1:
                        level.setText("白银会员");
                        image.setImageResource(R.mipmap.ic_yinzhi_vip);
                        level_content.setText("白银徽章会员特权");
                        break;
                    case 2:
                        level.setText("黄金会员");
                        image.setImageResource(R.mipmap.ic_jinzhi_vip);
                        level_content.setText("黄金徽章会员特权");
                        break;
                    case 3:
                        level.setText("钻石会员");
                        image.setImageResource(R.mipmap.ic_zuanshi_vip);
                        level_content.setText("钻石徽章会员特权");
                        break;


                }

            }

            // The error text passed in by the handler is shown as-is.
            @Override
            public void requestError(String e) {
                ToastUtil.showShort(ExangeVip.this, e);
            }

        }).requestUriInLogin("/api/v1/user/levelinfo");
    }


}
