/*
 * Shows a locally stored list of visited shops (footer entries) and lets the user open, delete or
 * clear them. onCreate reads at most ten rows from the footer DAO and hands that same list object
 * to FooterAdapter. Row taps and deletes then change the list directly and refresh the adapter.
 * The database and the on-screen list are kept in step by changing both in each delete path.
 * Pull-to-refresh does not reload, and load-more is turned off.
 */
package com.belteno.android.app.mvp.mine.footer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.database.master.FooterEntityDao;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class FooterActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private FooterAdapter footerAdapter;
    private List<FooterEntity> list;
    private LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footer);
        ButterKnife.bind(this);

        toolbarTitle.setText("足迹");
        initToolBar(toolbar, true, "");
        // loadingLayout wraps the refresh layout and is used only to switch to the empty state.
        loadingLayout = getLayout(refreshLayout);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        refreshLayout.setEnableLoadmore(false);
        // The refresh gesture only ends the animation at once; the list is not queried again.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 结束刷新
                refreshLayout.finishRefreshing();
            }
        });
        // Sorts by the System property in descending order and keeps the first 10 rows, so with 15
        // stored rows only the 10 with the largest System values are shown.
        list = DBHelper.getInstance().getFooter().queryBuilder()
                .orderDesc(FooterEntityDao.Properties.System).limit(10).list();
        // The adapter is still built when the list is empty, so later calls to
        // notifyDataSetChanged have a target.
        if (list.size() == 0) {

            loadingLayout.showEmpty();
        }
        // The adapter holds this same list instance, so list.remove and list.clear below change
        // what it shows after notifyDataSetChanged.
        footerAdapter = new FooterAdapter(list);
        shopList.setAdapter(footerAdapter);
        footerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        // position indexes the shared list, and the shop id is passed as a string.
                        Util.onIntentShopDetail(String.valueOf(list.get(position).getShopid()), FooterActivity.this);

                        break;
                    case R.id.delete:
                        // Returns before indexing when there is nothing left, so list.get cannot
                        // be called on an empty list.
                        if (list.size()==0){
                            loadingLayout.showEmpty();
                            return;
                        }
                        // The DAO row is deleted by shopid as its key, before the in-memory list
                        // is changed.
                        DBHelper.getInstance().getFooter().deleteByKey(list.get(position).getShopid());
                        list.remove(position);
                        footerAdapter.notifyDataSetChanged();
                        // After the last row is removed, for example going from 1 to 0, the empty
                        // view takes the screen.
                        if (list.isEmpty()) {
                            loadingLayout.showEmpty();
                        }
                        break;
                }
            }
        });
    }

    /**
     * This screen has no presenter, so the BaseActivity hook does nothing.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_footer, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.clear_footer) {
            // Deletes every footer row in the table, including any beyond the ten that were
            // loaded.
            DBHelper.getInstance().getFooter().deleteAll();
            list.clear();
            footerAdapter.notifyDataSetChanged();
            loadingLayout.showEmpty();
        }

        // The clear item still falls through to the superclass, which decides the returned value.
        return super.onOptionsItemSelected(item);
    }
}
