/*
 * Shows the user's membership level name and badge, points and level description, all read from
 * Intent extras in initView. Its buttons lead to page 1 of MainActivity and to point exchange, and
 * tapping the background opens ExangeVip. A "记录" item added to the toolbar menu opens
 * MessageActivity. The menu item id chosen at construction is shared by onCreateOptionsMenu, which
 * adds the item, and by onMenuItemClick, which recognises it.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.util.TimeJudgmentUtils;

public class MyVipActivity extends BaseActivity {

    private TextView level,point,levelDesc;
    private Button xiaofei,duihuan;
    private Toolbar toolbar;
    int pointNum,levelNum;
    String levelDescStr,desc;
    private ImageView image;
    private FrameLayout bg_layout;

    private MenuItem menu_draft;
    // 生成一个并保存；也可以使用自定义的一个固定值
    private int menuItemId = 0 - (int) (Math.random() * 100000);
    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initView() {
        bg_layout = (FrameLayout)findViewById(R.id.bg_layout);
        level = (TextView)findViewById(R.id.level);
        point = (TextView)findViewById(R.id.point);
        levelDesc= (TextView)findViewById(R.id.levelDesc);
        xiaofei = (Button)findViewById(R.id.xiaofei);
        duihuan = (Button)findViewById(R.id.duihuan);
        // A missing extra gives -1 for both numbers and null for the strings.
        pointNum = getIntent().getIntExtra("point",-1);
        levelNum = getIntent().getIntExtra("level",-1);
        levelDescStr = getIntent().getStringExtra("levelDesc");
        desc = getIntent().getStringExtra("desc");
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("我的会员");
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu place its
        // item on it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimeJudgmentUtils.isFastDoubleClick()){
                    onBackPressed();
                }
            }
        });
        xiaofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVipActivity.this,MainActivity.class);
                intent.putExtra("page",1);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        bg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVipActivity.this,ExangeVip.class);
                startActivity(intent);
            }
        });
        duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVipActivity.this,PointExagneActivity.class);
                startActivity(intent);
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // onMenuItemClick is a field initialised at construction, so it is already set when this
        // line runs.
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        image = (ImageView)findViewById(R.id.image);
        levelDesc.setText(levelDescStr);
        // With no "point" extra this reads "当前积分-1".
        point.setText("当前积分"+pointNum);
        // Only levels 0 to 3 are handled. Any other value, including the -1 default, leaves the
        // level text and badge image as the layout defines them.
        switch (levelNum){
            case 0:
                level.setText("普通会员");
                image.setImageResource(R.mipmap.ic_putong_vip);
                break;
            case 1:
                level.setText("白银会员");
                image.setImageResource(R.mipmap.ic_yinzhi_vip);
                break;
            case 2:
                level.setText("黄金会员");
                image.setImageResource(R.mipmap.ic_jinzhi_vip);
                break;
            case 3:
                level.setText("钻石会员");
                image.setImageResource(R.mipmap.ic_zuanshi_vip);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated menu creation from adding a second "记录" item.
        menu.clear();
        menu_draft = menu.add(Menu.NONE, menuItemId, Menu.NONE, "记录");

        menu_draft.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == menuItemId){
                Intent intent = new Intent(MyVipActivity.this, MessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            // Every menu click is reported as handled, including ids other than menuItemId.
            return true;
        }
    };
}
