/*
 * Shows the details of a completed in-store payment order, looked up by the "bhid" Intent extra.
 * One server response fills the price texts, two label/value lists (order data and price
 * breakdown), the product list, and the first product's merchant comment with its images. The
 * title/content field pairs are parallel lists filled in onSuccess, then turned into adapters by
 * createSimpleAdapter.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.ProductMerchantImageAdapter_;
import com.belteno.android.app.adapter.base.OrderDetailProduct;
import com.belteno.android.app.bean.ImagesUrl;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

public class PinglunOk extends BaseActivity{
	private String bhid,merchantImg;
	private ListView mList;
	private ListView mList1;
	/**
	 * Each title list pairs by index with its content list: title/content feed mList and
	 * title1/content1 feed mList1. Responses only append to them and never clear them.
	 */
	private List<String> title = new ArrayList<>();
	private List<String> content = new ArrayList<>();
	private List<String> title1 = new ArrayList<>();
	private List<String> content1 = new ArrayList<>();
	private RecyclerView recyclerview,imageList;
	private TextView time,pinglun,money,min;//评论时间，评论内容，金额，买单提示
    private Toolbar toolbar;
	private LinearLayout linearLayout;

	@Override
	protected int setRecourseLayoutId() {
		return R.layout.activity_pinlu_ok;
	}

	@Override
	protected void initView() {
		imageList = (RecyclerView) findViewById(R.id.imageList);
		linearLayout =(LinearLayout) findViewById(R.id.linearLayout);
		merchantImg = getIntent().getStringExtra("merchantImg");
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("订单详情");
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!TimeJudgmentUtils.isFastDoubleClick()){
					onBackPressed();
				}

			}
		});
		// Comment images are laid out four per row.
		imageList.setLayoutManager(new GridLayoutManager(this,4));
		pinglun = (TextView) findViewById(R.id.content);
		money = (TextView) findViewById(R.id.money);
		min = (TextView) findViewById(R.id.min);
		// Must be read before getOrderDetail, which sends it as the lookup key.
		bhid = getIntent().getStringExtra("bhid");
		mList = (ListView) findViewById(R.id.list);
		mList1 = (ListView) findViewById(R.id.list1);
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		time = (TextView) findViewById(R.id.time);
		getOrderDetail();
	}

	private void getOrderDetail() {
		HttpUtil httpUtil = HttpUtil.instance(this);
		RequestParams rp = new RequestParams();
		rp.put("bhid",bhid);
		// A failed request is ignored, leaving the views in their layout state.
		httpUtil.post("http://shop.example/" + "api/v1/order/orderDetail_mebuy", rp, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				JSONObject json = JSON.parseObject(responseString);
				JSONObject order = json.getJSONObject("order");
				money.setText(order.getString("orderTotalprice"));
				min.setText("买单成功！\n实付金额:￥"+order.getString("orderTotalprice"));
				title.add("订单编号");
				title.add("买单时间");
				title.add("手机号码");
				String orderBhid = order.getString("orderBhid");
				String orderCreateusertimeStr = order.getString("orderCreateusertimeStr");
				String orderCreateuser = order.getString("orderCreateuser");
				content.add(orderBhid);
				content.add(orderCreateusertimeStr);
				content.add(orderCreateuser);
				String orderOldPrice = order.getString("orderOldPrice");
				// The subsidy amount is read as a number and shown later as "￥" + value + "元".
				int orderOffmoney = order.getInteger("orderOffmoney");
				title1.add("消费总额");
				title1.add("优惠券");
				title1.add("轻奢优惠补贴");
				content1.add(orderOldPrice);
				// A blank or absent coupon shows "无". Otherwise name and amount are joined, e.g.
				// couponsName "满减" and couponsMoney "10" give "满减10元".
				if(Util.isBlank(json.getString("coupon"))){
					content1.add("无");
				}else {
					JSONObject coupon = json.getJSONObject("coupon");
					content1.add(coupon.getString("couponsName")+coupon.getString("couponsMoney")+"元");
				}
				// For example, orderOffmoney 5 is shown as "￥5元".
				content1.add("￥"+orderOffmoney+"元");
				// Each list now has three labels and three values, which createSimpleAdapter needs
				// because it reads content by title index.
				SimpleAdapter sa = createSimpleAdapter(title,content);
				SimpleAdapter sa1 = createSimpleAdapter(title1,content1);
				mList.setAdapter(sa);
				mList1.setAdapter(sa1);
				// The products JSON is parsed twice: as beans for the product adapter and as a raw
				// array to reach the nested mComment of the first product.
				List<ProductsBean> datas = JSONArray.parseArray(json.getString("products"), ProductsBean.class);
				recyclerview.setAdapter(new OrderDetailProduct(PinglunOk.this,datas,orderCreateuser,merchantImg));
				JSONArray jsonArray = JSON.parseArray(json.getString("products"));
				// Any failure reading the comment, such as no product or a missing mComment, hides
				// the whole comment section instead of showing partial data.
				try {
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					JSONObject mComment = jsonObject.getJSONObject("mComment");
					String merchantcommentCotent = mComment.getString("merchantcommentCotent");
					String merchantcommentDatetimeStr = mComment.getString("merchantcommentDatetimeStr");
					time.setText(merchantcommentDatetimeStr);
					pinglun.setText(merchantcommentCotent);
					List<ImagesUrl> list = JSONArray.parseArray(mComment.getString("imgs"),ImagesUrl.class);
					ProductMerchantImageAdapter_ adapter = new ProductMerchantImageAdapter_(PinglunOk.this, list);
					imageList.setAdapter(adapter);
				}catch (Exception e){
					linearLayout.setVisibility(View.GONE);
				}

			}
		});
	}

	//生成适配器的Item和动态数组对应的元素
	public SimpleAdapter createSimpleAdapter(List<String> title, List<String> content){
		// Builds one row map per title index, so content must hold at least title.size() entries
		// or get(i) throws IndexOutOfBoundsException.
		ArrayList<HashMap<String, Object>> arraylist = new ArrayList<HashMap<String, Object>>();
		for(int i=0; i <title.size(); i++){
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm.put("ItemImage", title.get(i));//加入标题
			hm.put("ItemText", content.get(i));//加入文字
			arraylist.add(hm);
		}
		//生成适配器的Item和动态数组对应的元素
		SimpleAdapter sa = new SimpleAdapter(this,arraylist,R.layout.item_simple_adapter,new String[]{"ItemImage","ItemText"},new int[]{R.id.tv_item,R.id.iv_item});
		return sa;
	}
}
