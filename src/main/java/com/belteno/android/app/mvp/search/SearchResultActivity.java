/*
 * Runs the search entry screen. On creation it loads hot keywords as tags, shows up to ten recent
 * searches from the local history table, and turns text typed in the search box into keyword-hint
 * requests after a 500 ms pause. Replies come back through the presenter to the View callbacks.
 * Every way of choosing a search term ends in insertDb: the keyboard search action, a hint row, a
 * hot tag or a history tag. insertDb records or refreshes the term in history, then opens the shop
 * list screen with the term.
 */
package com.belteno.android.app.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HotSearchNameVo;
import com.belteno.android.app.customView.RadiusEditText;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.DBManager;
import com.belteno.android.app.database.master.LocalHistoryDao;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.search.shoplist.SearchShopListActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchResultActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.title_search)
    LinearLayout titleSearch;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search_edit)
    RadiusEditText searchEdit;
    private LayoutInflater mInflater;
    @BindView(R.id.hint_list)
    RecyclerView hintList;
    @BindView(R.id.history)
    TagFlowLayout history;
    @BindView(R.id.clear_all)
    TextView clearAll;
    private TagAdapter historyAdapter;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    /**
     * City id read once in onCreate and sent with both the hot keyword and the hint requests.
     */
    private String cityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        mInflater = LayoutInflater.from(this);
        ButterKnife.bind(this);
        // The presenter constructor calls setPresenter on this activity, so mPresenter is set from
        // here on.
        new SearchPresenter(this);
        hintList.setLayoutManager(new LinearLayoutManager(this));
        hintList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Takes the city from the stored city record with key 1.
        cityid = DBHelper.getInstance().getCityInfo().load(1L).getCityId();
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        //弹出输入法
        final Timer timer = new Timer();
        // Waits 500 ms before asking for the keyboard, then cancels the timer so it runs only
        // once. The request is made on the Timer's own thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEdit, 0);
                timer.cancel();
            }
        }, 500);
        // Sends an empty num value with the hot keyword request.
        mPresenter.hotkeword(cityid,"");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search action and the Enter key are handled. For Enter, only ACTION_UP
                // starts the search, so one key press searches once. True is returned for
                // ACTION_DOWN too, so that event is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        insertDb(searchEdit.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        // Each text change passes the filter. debounce then forwards only text that has stayed
        // unchanged for 500 ms, and each such text starts a hint request. The hint reply reaches
        // onHintSearchSuccess through the presenter, not through this stream.
        RxTextView.textChanges(searchEdit)
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return true;
                    }
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> call(CharSequence charSequence) {
                        return getSearchObservable(charSequence.toString());
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {

                    }
                });
        // History is loaded here and again in onResume. The second load refreshes the tags after
        // insertDb has changed the table and the user comes back from the shop list.
        loadData();
        ImmersionBar.setTitleBar(this, titleSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void setPresenter(@NonNull SearchContract.Presenter presenter) {
        // Throws if the presenter is null, so mPresenter is never set to null this way.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSearchSuccess(String json) {
        // Expects an object with a boolean "success" and a "result" array of strings. When success
        // is false the hot tags stay as they were.
        JSONObject jsonObject = JSONObject.parseObject(json);
        if (jsonObject.getBoolean("success")) {
            List<String> list = JSONArray.parseArray(jsonObject.getString("result"), String.class);
            flowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_hot_search, null);
                    tv.setText(s);
                    return tv;
                }
            });
            // The listener gets the same list the tags were built from, so a tag's position picks
            // the matching keyword.
            flowLayout.setOnTagClickListener(new TackListener(list));

        }
    }

    @Override
    public void onHintSearchSuccess(String keywords, String json) {
        // Drops hint replies whose keywords do not exactly match the current, untrimmed text. For
        // example, if "ca" and then "cat" are both sent, a late reply for "ca" is ignored.
        if (keywords == null || !keywords.equals(searchEdit.getText().toString())) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.getBoolean("success")) {
            List<HotSearchNameVo> list = JSONArray.parseArray(jsonObject.getString("result"), HotSearchNameVo.class);
            // An empty list does not change visibility, but the adapter below is still replaced,
            // so the list shows no rows.
            if (list.size()>0){
                hintList.setVisibility(View.VISIBLE);
            }
            Log.e("json",JSON.toJSONString(list));
            HintAdapter adapter = new HintAdapter(R.layout.hint_shop_name, list);
            hintList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    insertDb(list.get(position).getName());
                }
            });
        }else {
            // Any reply without success hides the hint list.
            hintList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Starts a search for the hot keyword at the tapped position and consumes the tap.
     */
    private class TackListener implements TagFlowLayout.OnTagClickListener {
        private List<String> name;

        public TackListener(List<String> name) {
            this.name = name;
        }

        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            insertDb(name.get(position));
            return true;
        }
    }

    /**
     * Subscribing calls the presenter's hint request. With two subscribeOn calls, the one nearest
     * the source applies, so the call runs on the io scheduler.
     */
    private Observable<String> getSearchObservable(final String query) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                mPresenter.onHintKey(query,cityid);
            }
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Searches the history table for an exact name match. If there is none, a new row with the
     * current time is inserted. Otherwise the first match gets the current time, so it moves to
     * the front of loadData's newest-first order and no duplicate is made. Then the shop list
     * screen opens with the name in the "keywords" extra, without a transition animation.
     */
    private void insertDb(String name) {
        List<LocalHistory> histories = DBHelper.getInstance().getHistory().queryRaw("where NAME=?", name);
        LocalHistory history = new LocalHistory();
        history.setName(name);
        history.setCreateTime(System.currentTimeMillis());
        if (histories.size() == 0) {
            DBHelper.getInstance().getHistory().insert(history);
        } else {
            histories.get(0).setCreateTime(System.currentTimeMillis());
            ((DBManager) DBHelper.getInstance().getHistory()).update(histories.get(0));
        }
        Intent intent = new Intent(this, SearchShopListActivity.class);
        intent.putExtra("keywords", name);
        startActivity(intent);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    @OnClick({R.id.cancel, R.id.clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                // The keyboard is hidden after finish and the no-animation transition have been
                // requested.
                hideKeyboard();
                break;
            case R.id.clear_all:
                // Deletes every history row and hides the section. The old tags stay in the hidden
                // layout until loadData runs again.
                DBHelper.getInstance().getHistory().deleteAll();
                historyLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    private void loadData() {
        // Reads at most 10 history rows, newest createTime first. A new adapter and click listener
        // are built on each call, and the listener reads names from this same list so positions
        // match the tags.
        final List<LocalHistory> histories = DBHelper.getInstance().getHistory().queryBuilder().orderDesc(LocalHistoryDao.Properties.CreateTime).limit(10).list();
        if (histories.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
        historyAdapter = new TagAdapter<LocalHistory>(histories) {
            @Override
            public View getView(FlowLayout parent, int position, LocalHistory history) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_hot_search, null);
                tv.setText(history.getName());
                return tv;
            }
        };
        history.setAdapter(historyAdapter);
        history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                insertDb(histories.get(position).getName());
                return true;
            }
        });
    }
}
