/*
 * Runs the video list screen. Each time it becomes visible it attaches a fresh VideoPresenter and
 * asks for page 1, and pull-to-refresh, load-more and the error layout's retry button also ask for
 * pages. Responses come back through onSuccess or onError, which share the page field with the
 * request paths, so each response is handled as the page last asked for. A status layout over the
 * scroll view switches between loading, content and error. The grid adapter is created on the
 * first successful response and appended to after that.
 */
package com.belteno.android.app.mvp.home.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.VideoVo;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.video.adapter.VideoAdapter;
import com.belteno.android.app.mvp.home.video.detail.VideoDetail;
import com.belteno.android.app.util.GlideImageLoader;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Shows a paged list of videos. The first item of page 1 fills the header view and the rest
 * fill a two-column grid.
 */
public class VideoFragment extends BaseFragment<VideoContract.Presenter> implements VideoContract.View {
    Unbinder unbinder;
    @BindView(R.id.video_list)
    RecyclerView videoList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_img)
    ImageView videoImg;
    @BindView(R.id.video_time)
    TextView videoTime;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private LayoutInflater mInflater;
    private VideoAdapter videoAdapter;
    /**
     * Page number of the most recent request; it starts at 1 and is read by onSuccess to decide
     * whether the header is filled and the grid cleared.
     */
    private int page = 1;
    private StatusLayoutManager statusLayoutManager;


    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, null);
        // Views are bound before the status manager is built, because the builder needs
        // scrollView.
        unbinder = ButterKnife.bind(this, view);
        LoadingView loadingView = new LoadingView(getActivity());
        loadingView.startLayoutAnimation();
        // The status manager stands in for scrollView to swap in the loading, error and empty
        // layouts; the loading layout stays until onSuccess or onError switches it.
        statusLayoutManager = new StatusLayoutManager.Builder(scrollView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retrying resets to page 1, so the next success refills the header and
                        // clears the grid.
                        page = 1;
                        mPresenter.getVideoList(1);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setLoadingLayout(loadingView)
                .setEmptyLayout(R.layout._loading_layout_empty)
                .build();
        statusLayoutManager.showLoadingLayout();
        mInflater = LayoutInflater.from(getActivity());
        videoList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // With nested scrolling off, the grid inside the ScrollView leaves scrolling to the outer
        // view.
        videoList.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getVideoList(1);
                // The refresh indicator is closed right after the request is issued, not when the
                // response arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the request; onError steps it back if the request
                // fails.
                page++;
                mPresenter.getVideoList(page);
                // Likewise closed right after issuing the request rather than in onSuccess or
                // onError.
                refreshLayout.finishLoadmore();
            }
        });
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, a new presenter attaches itself through
        // setPresenter and page 1 is requested, with the page field reset to match.
        new VideoPresenter(this);
        page = 1;
        mPresenter.getVideoList(page);
    }


    @Override
    public void setPresenter(@NonNull VideoContract.Presenter presenter) {
        // Rejects a null presenter by throwing, so mPresenter is never set to null here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String json, int code) {
        // This switches to content before parsing; a response that fails to parse then switches
        // to the error layout in the catch.
        statusLayoutManager.showSuccessLayout();
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing "success" key unboxes null and throws. Every exception in this block is
            // caught and shows the error layout.
            if (object.getBoolean("success") && code == 7) {
                JSONObject info = JSON.parseObject(object.getString("result"));
                List<VideoVo> videoList = JSONArray.parseArray(info.getString("items"), VideoVo.class);
                // On page 1 an empty items array throws at get(0) and ends the update through the catch.
                if (videoList != null) {
                    // On page 1 the first video is shown in the header, the rest go to the grid
                    if (page == 1) {
                        videoName.setText(videoList.get(0).getTitle());
                        videoTime.setText(videoList.get(0).getCreate_time());
                        playCount.setText(videoList.get(0).getVideo().getPlayCount() + "");
                        // The id is copied into a local before remove(0), so the header click
                        // keeps opening the first video.
                        String id = videoList.get(0).getId();
                        GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.video-app.example:91/" + videoList.get(0).getImg(), videoImg);
                        videoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), VideoDetail.class);
                                intent.putExtra("file_id", id);
                                startActivity(intent);
                            }
                        });
                        // Removing the header video keeps it out of the grid; on page 1 a response
                        // of 10 items puts 1 in the header and 9 in the grid.
                        videoList.remove(0);
                    }
                    // A missing totalRecords unboxes null and throws into the catch.
                    int totalRecords = info.getInteger("totalRecords");
                    // The first successful response creates the adapter around this list whatever
                    // the page is; later responses are merged only while page is at most
                    // totalRecords, so page 3 with 40 records appends, while page 41 is ignored.
                    if (videoAdapter == null) {
                        videoAdapter = new VideoAdapter(getActivity(), R.layout.item_video, videoList);
                        this.videoList.setAdapter(videoAdapter);
                    } else if (page <= totalRecords) {
                        if (page == 1) {
                            // Page 1 after a refresh or retry replaces the grid rather than
                            // appending to it.
                            videoAdapter.getList().clear();
                        }
                        videoAdapter.addList(videoList);
                    }
                    // The listener is set again on each success; position indexes the adapter's
                    // list, which never holds the header video.
                    videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getActivity(), VideoDetail.class);
                            intent.putExtra("file_id", videoAdapter.getList().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        } catch (Exception e) {
            statusLayoutManager.showErrorLayout();
        }
    }

    @Override
    public void onError() {
        ToastUtils.show("网络不给力");
        // Only a failed load-more is rolled back, and page never drops below 1; a failure after
        // stepping from 2 to 3 leaves page at 2.
        if (page > 1) {
            page--;
        }
        statusLayoutManager.showErrorLayout();
    }
}
