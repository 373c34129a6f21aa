/*
 * Builds the personal-center screen: a toolbar, an avatar, a four-cell order-status grid and a
 * six-cell menu grid, both grids filled by createSimpleAdapter from parallel icon and label
 * arrays. Tapping an order cell opens the order list and passes the cell position as
 * "fragment_id". getData fetches user info through RequestInLogin, and only a successful response
 * gives the menu grid its click listener, which closes over that response to pass avatar, name,
 * address and points data to the next screens. Pull-to-refresh and a result with request code 1
 * both rerun getData.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.CollectActivity;
import com.belteno.android.app.activity.LoginActivity;
import com.belteno.android.app.activity.MyCoupons;
import com.belteno.android.app.activity.MyReviewsActivity;
import com.belteno.android.app.activity.MyVipActivity;
import com.belteno.android.app.activity.OrderListActivity;
import com.belteno.android.app.activity.PersionInfoActivity;
import com.belteno.android.app.activity.SettingActivity;
import com.belteno.android.app.dialog.LoginDialog;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.CircleImageView;
import com.belteno.android.app.view.InScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class MineFragment extends BaseFragment {

    /**
     * itemImage and itemText are parallel: index i gives the icon and label of the i-th order
     * cell, and that index is what the click handler sends as "fragment_id", so reordering them
     * changes which list the order screen gets.
     */
    Integer[] itemImage = { R.mipmap.ic_daifukuan, R.mipmap.ic_yifukuan,R.mipmap.pingjia,R.mipmap.ic_shouhou};
    String[] itemText = { "待付款", "已付款",  "待评价","退款售后" };

    /**
     * Parallel arrays for the menu grid. Positions 0 to 5 must keep matching cases 0 to 5 of the
     * switch in getData, e.g. position 3 (收藏) opens CollectActivity.
     */
    Integer[] item_menu = {R.mipmap.gren, R.mipmap.huiyuan,R.mipmap.dianping,R.mipmap.shoucang,R.mipmap.youhui,R.mipmap.shezhi};
    String[] item_menu_name = { "个人信息", "我的会员",  "我的点评", "收藏" ,"优惠券","设置"};


    private InScrollGridView grid_menu,grid_menu1;
    private Toolbar toolbar;
    private TextView chakan;
    private CircleImageView head_image;

    private SwipeRefreshLayout  mSwipeLayout;
    private RequestInLogin requestInLogin;
    private LoginDialog dialog;

    /**
     * Set only when the first menu cell is tapped and the default address can be read; they keep
     * the last values read.
     */
    private String raddressAddress,raddressMobilephone;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

        mSwipeLayout = (SwipeRefreshLayout) getContentView().findViewById(R.id.id_swipe_ly);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {

                        getData();
                        // The spinner is hidden right after getData returns, not from the response
                        // callbacks.
                        mSwipeLayout.setRefreshing(false);



            }
        });
        // The dialog's login action opens LoginActivity; with CLEAR_TOP, if that activity is
        // already in the task, the activities above it are finished. The dialog is dismissed on
        // any successful user-info response.
        dialog = new LoginDialog(getMContext(), new LoginDialog.OnSelectHandler
                () {

            @Override
            public void onLogin() {

                Intent intent = new Intent(getMContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        toolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
        toolbar.setTitle("个人中心");
        toolbar.setTitleTextColor(Color.BLACK);

        grid_menu = (InScrollGridView) getContentView().findViewById(R.id.grid_menu);

        chakan = (TextView) getContentView().findViewById(R.id.chakan);

        // Opens the order list without a "fragment_id" extra, unlike the order-grid cells below.
        chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getMContext(), OrderListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        head_image = (CircleImageView) getContentView().findViewById(R.id.head_image);

        grid_menu1 = (InScrollGridView) getContentView().findViewById(R.id.grid_menu1);

        // Both grids use the same cell layout; only the arrays passed in differ.
        SimpleAdapter sa = createSimpleAdapter(itemImage, itemText);
        SimpleAdapter sa1 = createSimpleAdapter(item_menu, item_menu_name);
        grid_menu.setAdapter(sa);
        grid_menu1.setAdapter(sa1);

        // The clicked position (0 to 3) becomes "fragment_id", e.g. tapping 待评价 sends 2.
        grid_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long l) {

                Intent intent = new Intent(getMContext(), OrderListActivity.class);
                intent.putExtra("fragment_id", i);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }
    /**
     * Builds one map per index with keys "ItemImage" and "ItemText", which SimpleAdapter binds to
     * iv_item and tv_item in the night_item layout. The loop runs over itemImage's length, so
     * itemText needs at least as many entries; the four order arrays give four cells and the menu
     * arrays give six.
     */
    public SimpleAdapter createSimpleAdapter(Integer[] itemImage, String[] itemText) {
        // SimpleAdapter 的构造参数
        // 第一个参数Context 和 Activity的第一个形参相同（如果是Fragment 就用getActivity()）
        // 第二个参数是一个ArrayList<HashMap<String , Object>> ，即List链表
        // 第三个参数是一个界面布局的资源id（自定义）
        // 第四个参数是HashMap 的key值（自定义）
        // 第五个参数是界面的布局控件id （自定义）
        ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();

        for(int i=0;i<itemImage.length;i++){
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("ItemImage", itemImage[i]);
            hm.put("ItemText", itemText[i]);
            arraylist.add(hm);
        }
        SimpleAdapter sa = new SimpleAdapter(getMContext(), arraylist , R.layout.night_item ,
                new String[]{ "ItemImage" , "ItemText" } , new  int[]{ R.id.iv_item , R.id.tv_item  });


        return sa;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used to open PersionInfoActivity from the menu, so returning
        // from it reloads the user info; resultCode and data are not checked.
        if (requestCode==1){
            getData();
        }

    }

    @Override
    protected void getData() {
        // Each call builds a new RequestInLogin with its own handler and replaces the field before
        // sending the request.
        requestInLogin = new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {
            }

            @Override
            public void requestSuccess(String response) {

                dialog.dismiss();

                // The response and the values read from it are final because the menu listener
                // below captures them; each success installs a new listener, so menu taps use the
                // latest successful response.
                final JSONObject json = JSON.parseObject(response);
                final String userImgurl = json.getString("userImgurl");
                final String userName= json.getString("userName");
                JSONObject point= json.getJSONObject("point");
                // getInteger yields an Integer, so storing it in an int needs "point" and "level"
                // present in the "point" object.
                final int pointNum= point.getInteger("point");
                final int level= point.getInteger("level");
                point.getString("needPoint");
                final String levelDesc= point.getString("levelDesc");
                final String desc= point.getString("desc");

                // The avatar path from the response is appended to the fixed server base address
                // before the image is loaded into head_image.
                ImageLoader.getInstance().displayImage("http://shop.example/"+ userImgurl, head_image);

                // Installed only here, so until the first successful response, taps on the menu
                // grid do nothing.
                grid_menu1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {



                        switch (i){
                            case 0:
                                Intent intent = new Intent(getMContext(), PersionInfoActivity.class);
                                // If reading the default address throws, e.g. when no address
                                // object can be read, the catch branch opens the same screen with
                                // only avatar and name.
                                try {
                                    JSONObject defaultAddress= json.getJSONObject("defaultAddress");
                                    raddressAddress= defaultAddress.getString("raddressAddress");
                                    raddressMobilephone= defaultAddress.getString("raddressMobilephone");
                                    intent.putExtra("raddressMobilephone", raddressMobilephone);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("raddressAddress", raddressAddress);
                                    intent.putExtra("userImgurl", userImgurl);
                                    intent.putExtra("userName", userName);
                                    // Request code 1 makes onActivityResult reload the user info
                                    // when this screen returns.
                                    startActivityForResult(intent,1);
                                    String raddressId= defaultAddress.getString("raddressId");
                                    // The address id is stored under the key "addressId" through
                                    // Util.saveSharedPreferences.
                                    Util.saveSharedPreferences(getMContext(), "addressId",raddressId);
                                }catch (Exception e){
                                    intent.putExtra("userImgurl", userImgurl);
                                    intent.putExtra("userName", userName);
                                    startActivityForResult(intent,1);
                                }
                                break;

                            case 1:
                                Intent intent1 = new Intent(getMContext(), MyVipActivity.class);
                                // Points, level and the two description strings come from the
                                // "point" object read when the response arrived.
                                intent1.putExtra("point",pointNum);
                                intent1.putExtra("level",level);
                                intent1.putExtra("levelDesc",levelDesc);
                                intent1.putExtra("desc",desc);
                                startActivity(intent1);
                                break;

                            case 2:
                                Intent intent2 = new Intent(getMContext(), MyReviewsActivity.class);
                                startActivity(intent2);
                                break;

                            case 3:

                                Intent intent4 = new Intent(getMContext(), CollectActivity.class);
                                startActivity(intent4);
                                break;

                            case 4:
                                Intent intent5 = new Intent(getMContext(), MyCoupons.class);
                                startActivity(intent5);
                                break;

                            case 5:
                                Intent intent3 = new Intent(getMContext(), SettingActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent3);
                                break;

                        }
                    }
                });


            }

            @Override
            public void requestError(String error) {
                // On error the menu listener from any earlier success stays in place.
                ToastUtil.showShort(getMContext(), error);
            }

        });
        requestInLogin.requestUriInLogin("/api/v1/user/userinfo");
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
