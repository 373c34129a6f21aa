/*
 * Builds the brand page: a four-column menu of fixed shortcuts, a search field, a list of brand
 * products and a grid of followed brands. initView wires the menu and search box, then starts two
 * independent POSTs: one through HttpUtil for the product list and one through OkHttpUtils for the
 * merchant grid. Each response builds its own adapter and click listener over the list it parsed.
 * Taps on menu items, products, merchants or the search icon start another activity, with extras
 * taken from the tapped item or the typed text.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.AllClassificationActivity;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.activity.LightExtravagantLife;
import com.belteno.android.app.activity.SearchForResultActivity;
import com.belteno.android.app.activity.ShopDetail;
import com.belteno.android.app.adapter.BrandAdapter;
import com.belteno.android.app.adapter.BrandMenuAdapter;
import com.belteno.android.app.adapter.BrandMerAdapter;
import com.belteno.android.app.bean.BrandMerBean;
import com.belteno.android.app.bean.BrandProBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.KeyBoardUtil;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.apache.http.Header;

/**
 * 品牌
 */
public class BrandFragment extends BaseFragment {
    /**
     * Menu of fixed entries, laid out by a four-span GridLayoutManager.
     */
    private RecyclerView mBrandMenu;
    /**
     * Filled by getbrandPro with BrandProBean rows.
     */
    private ListView brandMer;
    private BrandMenuAdapter menuAdapter;
    // Toolbar
    private Toolbar toolbar;
    /**
     * Filled by getbrandMer with BrandMerBean items.
     */
    private GridView grid_guanzhu;
    private BrandMerAdapter merAdapter;
    private BrandAdapter adapter;
    private TextView round_text_view;
    private EditText search_et;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initView() {
        mBrandMenu = (RecyclerView) getContentView().findViewById(R.id.brand_menu);
        // Built from the context alone, so its entries do not come from any request here.
        menuAdapter = new BrandMenuAdapter(getMContext());
        mBrandMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BrandMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BrandMenuAdapter.ViewHolder holder) {
                // Positions 0 to 6 all open LightExtravagantLife with the same name, type and
                // STATUS extras and differ only in menuname and astype. Position 7 opens the
                // all-categories screen, and any other position does nothing.
                switch (holder.getPosition()) {
                    case 0:
                        //-------中餐
                        Intent intent0 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent0.putExtra("name", "592美食");
                        intent0.putExtra("menuname", "中餐");
                        //最开始点击进入 美食节点字段
                        intent0.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent0.putExtra("astype", "165");
                        intent0.putExtra("STATUS", "200");
                        // With CLEAR_TOP, if LightExtravagantLife is already in the task, the
                        // activities above it are closed instead of another copy being stacked on
                        // top of them.
                        intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent0);
                        break;
                    case 1:
                        //西餐
                        Intent intent1 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent1.putExtra("name", "592美食");
                        intent1.putExtra("menuname", "西餐");
                        //最开始点击进入 美食节点字段
                        intent1.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent1.putExtra("astype", "166");
                        intent1.putExtra("STATUS", "200");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        break;
                    case 2:
                        //-------日韩料理
                        Intent intent2 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent2.putExtra("name", "592美食");
                        intent2.putExtra("menuname", "日韩料理");
                        //最开始点击进入 美食节点字段
                        intent2.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent2.putExtra("astype", "170");
                        intent2.putExtra("STATUS", "200");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        break;
                    case 3:
                        //其他亚洲菜
                        Intent intent3 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent3.putExtra("name", "592美食");
                        intent3.putExtra("menuname", "其他亚洲菜");
                        //最开始点击进入 美食节点字段
                        intent3.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent3.putExtra("astype", "171");
                        intent3.putExtra("STATUS", "200");
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        break;
                    case 4:
                        //自助餐
                        Intent intent4 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent4.putExtra("name", "592美食");
                        intent4.putExtra("menuname", "自助餐");
                        //最开始点击进入 美食节点字段
                        intent4.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent4.putExtra("astype", "169");
                        intent4.putExtra("STATUS", "200");
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent4);
                        break;
                    case 5:
                        //西点
                        Intent intent5 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent5.putExtra("name", "592美食");
                        intent5.putExtra("menuname", "西点");
                        //最开始点击进入 美食节点字段
                        intent5.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent5.putExtra("astype", "172");
                        intent5.putExtra("STATUS", "200");
                        intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent5);
                        break;
                    case 6:
                        //特色
                        Intent intent6 = new Intent(getMContext(), LightExtravagantLife.class);
                        intent6.putExtra("name", "592美食");
                        intent6.putExtra("menuname", "特色菜");
                        //最开始点击进入 美食节点字段
                        intent6.putExtra("type", "46");
                        //最后副标题里面的字段
                        intent6.putExtra("astype", "168");
                        intent6.putExtra("STATUS", "200");
                        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent6);
                        break;
                    case 7:
                        // Position 7 sends no extras, only the clear-top flag.
                        Intent intent = new Intent(getMContext(), AllClassificationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;

                }
            }
        });

        // With four spans, positions 0 to 3 fill the first row and positions 4 to 7 the second.
        GridLayoutManager mgr = new GridLayoutManager(getMContext(), 4);
        mBrandMenu.setLayoutManager(mgr);
        toolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
        grid_guanzhu = (GridView) getContentView().findViewById(R.id.grid_guanzhu);
        // Title and color are set on the Toolbar directly; it is not installed as an action bar
        // here.
        toolbar.setTitle("品牌");
        toolbar.setTitleTextColor(Color.BLACK);

        brandMer=(ListView) getContentView().findViewById(R.id.brandMer);
        //--------搜索框唤起
        search_et = (EditText) getContentView().findViewById(R.id.search_et);
        // The right-hand drawable acts as a search button. Lifting a finger over it closes the
        // keyboard and searches; lifting anywhere else in the field opens the keyboard.
        search_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one the
                // listener does nothing.
                Drawable drawable = search_et.getCompoundDrawables()[2];
                // Down and move events return early, so only the finger lift is acted on.
                if (drawable == null || event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The hit area starts one drawable width in from the right padding. For example, a
                // width of 600, right padding of 20 and a 48-pixel icon give x > 532.
                if (event.getX() > search_et.getWidth() - search_et.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    KeyBoardUtil.closeKeybord(search_et, getMContext());
                    String searchName = search_et.getText().toString();
                    // Text that Util.isBlank reports as blank only shows a hint and starts
                    // nothing.
                    if (Util.isBlank(searchName)) {
                        ToastUtil.showShort(getMContext(),"请输入商家或品牌");
                    } else {
                        Intent intent = new Intent(getMContext(), SearchForResultActivity.class);
                        // The typed text is passed as is, without trimming.
                        intent.putExtra("name", searchName);
                        startActivity(intent);
                    }
                } else {
                    KeyBoardUtil.openKeybord(search_et, getMContext());
                }
                // Returning false on every path lets the EditText still handle the touch itself,
                // such as focus and cursor placement.
                return false;
            }

        });

        // The two requests are not chained; each fills a different view, so either may arrive
        // first.
        getbrandPro();
        getbrandMer();
    }
    //--------------品牌爆款
    private void getbrandPro() {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        // Fills the brandMer list, not the grid. The body must be a top-level JSON array of
        // BrandProBean; a failure leaves the list empty and shows a short message.
        httpUtil.post( "https://shop.example/api/v1/brandPro", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.e("brandPro request failed: " + statusCode + " " + throwable);
                ToastUtil.showShort(getMContext(), "加载失败，请检查网络");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The raw body is logged through LogUtil.e on every success.
                LogUtil.e(responseString);

                // The click listener below looks up the tapped position in this same list.
                List<BrandProBean> list = JSONArray.parseArray(responseString, BrandProBean.class);
                adapter=new BrandAdapter(getMContext(),list);
                brandMer.setAdapter(adapter);
                brandMer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getMContext(), ShopDetail.class);
                        // The product id is sent as a string extra named proid.
                        intent.putExtra("proid", String.valueOf(list.get(position).getProductId()));
                        startActivity(intent);

                    }
                });
            }
        });
    }

    //--------------关注品牌
    private void getbrandMer() {
        // Uses the OkHttpUtils client rather than HttpUtil; the body must be a top-level JSON
        // array of BrandMerBean.
        OkHttpUtils.post()
                .url("https://shop.example/api/v1/brandMer")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("brandMer request failed: " + e);
                        // On error the grid keeps whatever adapter it had, which is none on the
                        // first load.
                        ToastUtil.showShort(getMContext(), "加载失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtil.e(response);

                        // Declared final so the click listener can read it.
                        final List<BrandMerBean> list = JSONArray.parseArray(response, BrandMerBean.class);
                        merAdapter=new BrandMerAdapter(getMContext(),list);
                        grid_guanzhu.setAdapter(merAdapter);
                        grid_guanzhu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                                // Clear-top as with the menu items: activities above an existing
                                // BusinessDetailActivity in the task are closed.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // merchantId is passed with whatever type getMerchantId returns.
                                intent.putExtra("merchantId", list.get(position).getMerchantId());
                                startActivity(intent);
                            }
                        });
                    }
                });



    }

}
