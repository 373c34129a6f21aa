/*
 * Shows a salon's overall star rating and comment count above a paged, pull-to-refresh list of
 * user comments, each of which can be liked or unliked. initView reads the merchant id from the
 * host activity's intent, starts the rating and count request, and wires the list's loading
 * listener to switchAction. switchAction updates the shared page index and current action, then
 * getData fetches ten rows for that page. requestSuccess uses the current action to decide between
 * appending and replacing, and loadComplete stops the matching spinner. A successful like or
 * unlike reloads the list from page 1.
 */
package com.belteno.android.app.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.SalonPingjiaAdapter;
import com.belteno.android.app.bean.SalonPinjiaBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

public class SalonEvaluationFragment extends BaseFragment {
	private RatingBar mRatingBar;
	private TextView count;
	private XRecyclerView salon_pingjia;
	private static final int ACTION_REFRESH = 1;
	private static final int ACTION_LOAD_MORE = 2;
	/**
	 * Records which gesture started the pending getData call, so requestSuccess knows whether to
	 * append and loadComplete knows which indicator to stop.
	 */
	private int mCurrentAction = ACTION_REFRESH;
	/**
	 * One-based page number sent as "page"; reset to 1 on refresh and incremented before each
	 * load-more request.
	 */
	private int mCurrentPageIndex = 1;
	 List<SalonPinjiaBean> datas;
	 private SalonPingjiaAdapter adapter;
	private int merid;
	@Override
	protected int setLayoutResourceID() {
		return R.layout.fragment_salon_evaluation;
	}

	@Override
	protected void initView() {
		// Falls back to -1 when the launching intent has no "merid" extra, and that value is still
		// sent to both requests.
		merid = getActivity().getIntent().getIntExtra("merid",-1);
		// The asynchronous response writes into mRatingBar and count, which are looked up in the
		// lines that follow.
		getSalonDetail(merid);
		mRatingBar = (RatingBar)getContentView().findViewById(R.id.room_ratingbar);
		count = (TextView)getContentView().findViewById(R.id.count);
		salon_pingjia = (XRecyclerView) getContentView().findViewById(R.id.salon_pingjia);
		
		LinearLayoutManager LayoutManager=new LinearLayoutManager(getMContext());
		salon_pingjia.setLayoutManager(LayoutManager);
		
		salon_pingjia.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				switchAction(ACTION_REFRESH);
			}
			@Override
			public void onLoadMore() {
				switchAction(ACTION_LOAD_MORE);
			}
		});
		
	}

	@Override
	protected void getData() {
		RequestParams rp = new RequestParams();
		rp.put("merid", merid);
		rp.put("page", mCurrentPageIndex);
		// Fixed page size of ten rows per request.
		rp.put("pageSize", 10);
		new RequestInLogin(getMContext(), new RequestInLoginHandler() {

			@Override
			public void notLogin() {
				toLoginActivity(getMContext());
			}

			@Override
			public void requestSuccess(String response) {
				
				JSONObject json = JSON.parseObject(response);
			    // A load-more response appends its rows to the list; any other response replaces the
			    // list and the adapter with only the rows of the page just fetched.
			    List<SalonPinjiaBean> rows = JSONArray.parseArray(json.getString("rows"), SalonPinjiaBean.class);
				if (mCurrentAction == ACTION_LOAD_MORE && datas != null && adapter != null) {
					datas.addAll(rows);
					adapter.notifyDataSetChanged();
				} else {
					datas = rows;
					adapter = new SalonPingjiaAdapter(getMContext(), datas);
					salon_pingjia.setAdapter(adapter);
				}
				// The listener is set again after every response, on either the new or the reused
				// adapter. It reads datas at click time, so appended rows are covered too.
				adapter.setOnItemClickListener(new SalonPingjiaAdapter.OnItemClick() {
					
					// toggles the like state of the clicked comment
					@Override
					public void isZan(SalonPingjiaAdapter.ViewHolder holder) {
						// A getZan() value of 1 marks a comment already liked, so the click sends
						// the unlike request. Any other value sends the like request.
						if (datas.get(holder.getmPosition()).getZan() == 1) {
							notZan(datas.get(holder.getmPosition()).getMerchantcommentId());
						}else {
							Zan(datas.get(holder.getmPosition()).getMerchantcommentId());
						}
					}
				});
				
				loadComplete();
				// The page index is compared with "total", so total acts as a page count. For
				// example, with total 3, the response for page 3 turns off further load-more.
				if (mCurrentPageIndex >=  json.getInteger("total")) {
					salon_pingjia.noMoreLoading();
				}
			}

			@Override
			public void requestError(String error) {
			ToastUtil.showShort(getMContext(), error);
			}
    	}).requestUriInLogin("/api/v1/userCommentList", rp);
	}

	private void notZan(int id) {
		RequestParams rp = new RequestParams();
		rp.put("comid", id);
		new RequestInLogin(getMContext(), new RequestInLoginHandler() {

			@Override
			public void notLogin() {
				toLoginActivity(getMContext());
			}

			@Override
			public void requestSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// Any result text containing "Success" counts as success. The list is then
				// reloaded from page 1 so the new like state comes from the server.
				if (json.getString("result").contains("Success")) {
					switchAction(ACTION_REFRESH);
				}
			}

			@Override
			public void requestError(String error) {
				ToastUtil.showShort(getMContext(), error);
			}
    	}).requestUriInLogin("/api/v1/user/notmercomzan", rp);
	}
	
	
	private void Zan(int id) {
		RequestParams rp = new RequestParams();
		rp.put("comid", id);
		new RequestInLogin(getMContext(), new RequestInLoginHandler() {

			@Override
			public void notLogin() {
				toLoginActivity(getMContext());
			}

			@Override
			public void requestSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if (json.getString("result").contains("Success")) {
					switchAction(ACTION_REFRESH);
				}
			}

			@Override
			public void requestError(String error) {
				ToastUtil.showShort(getMContext(), error);
			}
    	}).requestUriInLogin("/api/v1/user/mercomzan", rp);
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
				float merstar = json.getFloat("merstar");
				String mercomcounts = json.getString("mercomcounts");
				mRatingBar.setRating(merstar);
				// The count string from the server is shown with a fixed label appended.
				count.setText(mercomcounts+"条评论");
			}
			
		});
	}
	
	
	/**
	 * On refresh this clears the very list the adapter is bound to and notifies it before the
	 * request, so the old rows vanish at once. The reply then installs a fresh list and adapter.
	 * Load-more only advances the page.
	 */
	private void switchAction(int action) {
		mCurrentAction = action;
		switch (mCurrentAction) {
		case ACTION_REFRESH:
			datas.clear();
			adapter.notifyDataSetChanged();
			mCurrentPageIndex = 1;
			// Re-enables load-more, which noMoreLoading may have turned off when an earlier
			// response reached the last page.
			salon_pingjia. setIsnomore( false);
			break;
		case ACTION_LOAD_MORE:
			mCurrentPageIndex++;
			break;
		}
		getData();
	}
	
	private void loadComplete(){
		if(mCurrentAction == ACTION_REFRESH){
			salon_pingjia.refreshComplete();
		}
		if(mCurrentAction == ACTION_LOAD_MORE){
			salon_pingjia.loadMoreComplete();
		}
	}

}
