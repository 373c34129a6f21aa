/*
 * Shows a salon's address, phone number and a horizontal strip of photos, all looked up by the
 * merchant id taken from the host activity's intent. initView fires two independent asynchronous
 * requests. One fills the address and phone views. The other parses a JSON array of image entries,
 * binds it to the gallery adapter and builds an array of absolute image URLs. Tapping a photo
 * opens the full-screen image pager at that photo's position, with the same URL array.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.ImagePagerActivity;
import com.belteno.android.app.adapter.GalleryAdapter;
import com.belteno.android.app.bean.ImageUrlBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.view.MyRecyclerView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.apache.http.Header;

public class SalonProfileFragment extends BaseFragment {
	private TextView address;
	private TextView numberPhone;
	int merid;
	private MyRecyclerView recyclerview_horizontal;
	private GalleryAdapter galleryAdapter;
	List<ImageUrlBean> list;
	
	
	@Override
	protected int setLayoutResourceID() {
		return R.layout.frgament_salon_jianjie;
	}

	@Override
	protected void initView() {
		// Falls back to -1 when the intent has no "merid" extra; both requests still send it.
		merid = getActivity().getIntent().getIntExtra("merid",-1);
		address = (TextView)getContentView().findViewById(R.id.address);
		numberPhone = (TextView)getContentView().findViewById(R.id.number_phone);
		// The response handler writes into address and numberPhone, which are assigned just above,
		// so this call has to stay after those lookups.
		getSalonDetail(merid);
		
		
		recyclerview_horizontal = (MyRecyclerView) getContentView().findViewById(R.id.id_recyclerview_horizontal);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
	    // The orientation is changed to horizontal before the manager is attached, so the gallery
	    // scrolls sideways.
	    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
	    recyclerview_horizontal.setLayoutManager(linearLayoutManager);
		getImage(merid);
	}
	
	private void getSalonDetail(int id){
		HttpUtil httpUtil = HttpUtil.instance(getMContext());
		RequestParams rp = new RequestParams();
		rp.put("merid", id);
		httpUtil.post("http://salon.example/api/v1/mercon", rp,  new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				JSONObject json = JSON.parseObject(responseString);
				String merchantMoblie = json.getString("merchantMoblie");
				String merchantAddress = json.getString("merchantAddress");
				address.setText(merchantAddress);
				numberPhone.setText(merchantMoblie);
			}
			
		});
	}
	
	/**
	 * The response body here is parsed as a bare JSON array of image entries, not as an object
	 * with a "rows" field.
	 */
	private void getImage(int id){
		OkHttpUtils.post()
		.url("http://salon.example/api/v1/merimg")
		.addParams("merid", String.valueOf(id))
		.build().execute(new StringCallback() {
			

			@Override
			public void onError(Call call, Exception e, int id) {
				
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtil.e(response);
				list =  JSONArray.parseArray(response, ImageUrlBean.class);
				 galleryAdapter = new GalleryAdapter(getMContext(),list);
				 recyclerview_horizontal.setAdapter(galleryAdapter);
				 
				
				 // urls is index-aligned with list, so a gallery position maps straight to the
				 // pager's starting image. Each entry prefixes the relative image path with the
				 // server's base address.
				 final String[] urls = new String[list.size()];
				 for (int i = 0; i < list.size(); i++) {
					urls[i] = "http://salon.example/"+list.get(i).getMerchantimgImg();
				}
				 // The click listener captures the urls array built for this response, so each tap
				 // uses the image set that is currently bound.
				 galleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener()
			        {
			            @Override
			            public void onItemClick(View view, int position)
			            {
			            	enterPhotoDetailed(urls, position);
			            }
		        });
			}
		});
	}
	
	/**
	 * Passes the whole URL array and the tapped index as intent extras.
	 * overridePendingTransition(0, 0), called after startActivity, turns off the window transition
	 * animation.
	 */
	protected void enterPhotoDetailed(String[] urls,int position) {
		Intent intent = new Intent(getMContext(),ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		startActivity(intent);
		getActivity().overridePendingTransition(0, 0);
	}

}
