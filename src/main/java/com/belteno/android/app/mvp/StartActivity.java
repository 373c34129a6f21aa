/*
 * Shows a splash advertisement for a banner passed in by the launching screen. If the banner's
 * image path contains ".mp4", the video plays through the app's proxy URL, and a countdown of its
 * seconds starts once the player is prepared. Otherwise the image is shown and a 5-second
 * countdown starts at once. The countdown writes into the skip text and goes home when it reaches
 * 1. Tapping the ad can open WebViewActivity, and tapping the text skips home. Every exit first
 * unsubscribes the shared countdown subscriber, and onDestroy unsubscribes it too.
 */
package com.belteno.android.app.mvp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.belteno.android.app.R;
import com.belteno.android.app.RxCountDown;
import com.belteno.android.app.bean.HomeBean;
import com.belteno.android.app.customView.CustomVideoView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.GlideImageLoader;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class StartActivity extends BaseActivity {
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.video)
    CustomVideoView video;
    /**
     * The banner must be present in the intent, because onCreate dereferences it right away.
     */
    private HomeBean banner;
    private AMapLocation aMapLocation;

    @BindView(R.id.text)
    RadiusTextView text;
    /**
     * TimeCountDown assigns this subscriber, and each exit path unsubscribes it so the countdown
     * can't call toHome a second time.
     */
    private Subscriber subscriber;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind( this);
        // The location is only carried through to HomeActivity by toHome.
        aMapLocation=getIntent().getParcelableExtra("aMapLocation");
        banner = getIntent().getParcelableExtra("banner");
        // Any image path with ".mp4" anywhere in it takes the video branch, not just paths that
        // end with it.
        if (banner.getImg().indexOf(".mp4")!=-1) {
            String url = "https://www.app-server.example:91/" + banner.getImg();

            String proxyUrl = getApp().getProxy().getProxyUrl(url);
            video.setVideoPath(proxyUrl);
            MediaController mediaC = new MediaController(this);
            // The controller is attached but hidden, so playback has no visible controls.
            mediaC.setVisibility(View.GONE);
            mediaC.setMediaPlayer(video);
            video.setMediaController(mediaC);
            video.start();
            video.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN navigates. Returning false leaves the touch unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if(subscriber!=null) {
                            subscriber.unsubscribe();
                        }
                        Intent intent=new Intent(StartActivity.this,WebViewActivity.class);
                        intent.putExtra("url",banner.getUrl());
                        intent.putExtra("Home",100);
                        intent.putExtra("flag",100);
                        startActivity(intent);
                        finish();
                    }
                    return false;
                }
            });
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The countdown waits for the prepared state, because the duration is only
                    // known then. For example, 42000 ms gives 42.
                    TimeCountDown(changeTime(video.getDuration()));
                }
            });
        }
        else
        {
            // The image branch has no duration to wait for, so its countdown starts immediately
            // from 5.
            TimeCountDown(5);
            video.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only gotype 1 opens the web page. For every other value a click does
                    // nothing.
                    if (banner.getGotype()==1){
                        if(subscriber!=null) {

                            subscriber.unsubscribe();
                        }
                        Intent intent=new Intent(StartActivity.this,WebViewActivity.class);
                        intent.putExtra("url",banner.getUrl());
                        intent.putExtra("Home",100);
                        intent.putExtra("flag",100);
                        startActivity(intent);
                        finish();
                    }else if (banner.getGotype()==3){

                    }else {

                    }
                }
            });
            GlideImageLoader.getInstance().displayImage(this,"https://www.app-server.example:91/"+ banner.getImg(),mImageView);
        }
        // This is the skip button. It stops the countdown before going home, so toHome isn't
        // reached twice.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscriber!=null) {

                    subscriber.unsubscribe();
                }
                toHome();
            }
        });


    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing here stops a countdown that is still running from starting HomeActivity
        // after this screen is gone.
        if(subscriber!=null) {
            subscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Each call replaces the shared subscriber field. Navigation fires on the value 1 in onNext,
     * not in onCompleted, and errors are ignored.
     */
    private void TimeCountDown(int time) {
        Observable<Integer> countdown = RxCountDown.countdown(time).doOnSubscribe(new Action0() {
            @Override
            public void call() {
            }
        });
        subscriber = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(Integer integer) {
                // The label shows the remaining count followed by a tab and the skip word.
                text.setText(integer+"\t跳过");
                if (integer==1){
                    toHome();
                }
            }
        };
        countdown.subscribe(subscriber);
    }
    /**
     * Only the seconds within the minute are returned. For example, 42000 ms gives 42, but 75000
     * ms gives 75 % 60 = 15.
     */
    public int changeTime(int Milliseconds) {
        long second = (Milliseconds / 1000 );//总秒数
        long hour = (Milliseconds / 1000 / 60 / 60);//小时
        long minute = (Milliseconds / 1000 / 60 % 60);//分钟
        long seconds = (Milliseconds / 1000 % 60);//秒
        return  (int)seconds;
    }

    /**
     * 跳转主页
     */
    private void toHome(){
        // The location travels in a Bundle to HomeActivity, and finish removes this screen from
        // the back stack.
        Intent it =new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aMapLocation", aMapLocation);
        it.putExtras(bundle);
        startActivity(it);
        finish();
    }
}
