/*
 * Shows one video with its shop details and a page of comments, and switches between a normal and
 * a fullscreen layout. onCreate binds the views and creates the presenter, which registers itself
 * through setPresenter. It then requests the video and the comments for the file id taken from the
 * launching intent. The presenter's callbacks onSuccessVideo and onSuccessComment fill the screen.
 * cachedHeight, scrollViewMargins and isFullscreen are shared by the video callback, onScaleChange
 * and back handling, and mSeekPosition carries the playback position through saved instance state.
 */
package com.belteno.android.app.mvp.home.video.detail;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopVo;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.util.GlideImageLoader;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import java.util.List;

public class VideoDetail extends BaseActivity<VideoContract.Presenter> implements VideoContract.View, UniversalVideoView.VideoViewCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mediaController;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_time)
    TextView videoTime;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(R.id.update_new)
    LinearLayout updateNew;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.comment)
    MaxRecyclerView comment;
    @BindView(R.id.root_View)
    LinearLayout rootView;
    @BindView(R.id.comment_content_layout)
    LinearLayout commentContentLayout;

    private static final String TAG = "MainActivity";

    /**
     * Playback position saved with instance state; a value above zero makes onSuccessVideo seek
     * there once the video path is set.
     */
    private int mSeekPosition;
    /**
     * Height of the video frame outside fullscreen, set in onSuccessVideo and reused when leaving
     * fullscreen.
     */
    private int cachedHeight;
    /**
     * Left, top, right and bottom margins of the scroll view, captured on the first entry to
     * fullscreen; null until then.
     */
    private int[] scrollViewMargins;
    private boolean isFullscreen;

    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private String file_id;
    /**
     * Comment page sent with the comment request; nothing here changes it from 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("奢探");
        videoView.setVideoViewCallback(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        comment.setLayoutManager(new LinearLayoutManager(this));
        comment.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        comment.setNestedScrollingEnabled(false);//禁止滑动滑动
        file_id = getIntent().getStringExtra("file_id");
        // The presenter's constructor calls setPresenter, so mPresenter is set by this line, and
        // this line must stay before the two requests below.
        new VideoPresenter(this);
        // Loads the stored city record with key 1; its map point is sent along with the video
        // request.
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getVideo(gaoDeCityEntity.getMapPoint(), file_id);
        mPresenter.getVideoComment(file_id, page);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });

    }


    @Override
    public void setPresenter(@NonNull VideoContract.Presenter presenter) {
        // Fails at once on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccessVideo(String result) {
        // Keeps the frame at a 720 by 405 ratio: for a layout width of 1080 the height is 1080 *
        // 405 / 720 = 607.5, cast down to 607.
        int width = videoLayout.getWidth();
        cachedHeight = (int) (width * 405f / 720f);
        // The shop is held as a string under result. The video is under map.stVideoResult, whose
        // result is the playable path and whose map carries description and playCount.
        JSONObject jsonObject = JSON.parseObject(result);
        //店铺信息
        ShopVo vo = JSONObject.parseObject(jsonObject.getString("result"), ShopVo.class);
        shopName.setText(vo.getShopname());
        videoTime.setText(vo.getCreate_time());
        // Distance and shop type are shown together, separated by a tab-padded bar.
        type.setText(vo.getDistance() + "\t|\t" + vo.getShoptype());
        // Builds the score at text size 20, followed by a size-10 suffix, both in black.
        Spans scoreSpans = Spans.builder()
                .text(vo.getShopscores(), 20, getResources().getColor(R.color.black))
                .style(TextStyle.BOLD).text("分", 10, getResources().getColor(R.color.black))
                .build();
        score.setText(scoreSpans);
        // The shop image path is relative and is joined to a fixed server prefix.
        GlideImageLoader.getInstance().displayImage(this, "https://www.vendor-host.example:91/app/" + vo.getShopimg(), shopImg);
        mediaController.setTitle(vo.getTitle());
        //视频信息
        JSONObject stVideoResult = jsonObject.getJSONObject("map").getJSONObject("stVideoResult");
        String videoPath = stVideoResult.getString("result");
        JSONObject stVideo = stVideoResult.getJSONObject("map");
        videoName.setText(stVideo.getString("description"));
        playCount.setText(stVideo.getString("playCount"));
        // Applies cachedHeight to the frame before playback starts, so the player is sized for the
        // normal layout.
        ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = cachedHeight;
        videoLayout.setLayoutParams(videoLayoutParams);
        videoView.setVideoPath(videoPath);
        // A restored position resumes playback there; zero starts from the beginning.
        if (mSeekPosition > 0) {
            videoView.seekTo(mSeekPosition);
        }
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onSuccessComment(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // The list is replaced only when the response is flagged success; otherwise the current
        // adapter stays.
        if (jsonObject.getBoolean("success")) {
            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
            String items = jsonObject1.getString("items");
            List<VideoCommentsVo> videoCommentsVoList = JSONArray.parseArray(items, VideoCommentsVo.class);
            // A new adapter is built for each response, so every call replaces the shown comments
            // instead of appending to them.
            VideoCommentAdapter adapter = new VideoCommentAdapter(R.layout.item_video_comment, videoCommentsVoList);
            comment.setAdapter(adapter);
        }
    }

    @Override
    public void onAddCommentSuccess(String result) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Stores the player's current position, kept in mSeekPosition.
        mSeekPosition = videoView.getCurrentPosition();
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The position is only stored here; it takes effect later, when onSuccessVideo sets the
        // video path.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Stored so that a back press leaves fullscreen before it closes the screen.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(layoutParams);
            bottom.setVisibility(android.view.View.GONE);
            commentContentLayout.setVisibility(android.view.View.GONE);
            // The scroll view must sit in a RelativeLayout, or this cast fails.
            RelativeLayout.LayoutParams scrollViewLayout = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // Margins are captured only on the first fullscreen entry, so later entries never
            // overwrite them with the zeroed values set just below.
            if (scrollViewMargins == null) {
                scrollViewMargins = new int[]{scrollViewLayout.leftMargin, scrollViewLayout.topMargin,
                        scrollViewLayout.rightMargin, scrollViewLayout.bottomMargin};
            }
            scrollViewLayout.setMargins(0, 0, 0, 0);
            scrollView.setLayoutParams(scrollViewLayout);
        } else {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Returns the frame to the height computed in onSuccessVideo.
            layoutParams.height = this.cachedHeight;
            videoLayout.setLayoutParams(layoutParams);
            bottom.setVisibility(android.view.View.VISIBLE);
            commentContentLayout.setVisibility(android.view.View.VISIBLE);
            // Margins are restored only if fullscreen was entered before; otherwise the layout's
            // own margins are left as they are.
            if (scrollViewMargins != null) {
                RelativeLayout.LayoutParams scrollViewLayout = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                scrollViewLayout.setMargins(scrollViewMargins[0], scrollViewMargins[1], scrollViewMargins[2], scrollViewMargins[3]);
                scrollView.setLayoutParams(scrollViewLayout);
            }
        }

        // The action bar is hidden in fullscreen and shown otherwise; nothing happens if the
        // activity has none.
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // In fullscreen, back asks the video view to leave fullscreen instead of closing the
        // screen.
        if (this.isFullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * This and the three playback callbacks below only log; they change no state.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }
}
