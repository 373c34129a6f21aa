/*
 * First-launch guide screen. It shows five local images in a banner and opens the home screen when
 * the user taps the enter or skip button. It turns on the immersion bar, returns false from
 * isShowFloat and ignores the presenter it is given.
 */
package com.belteno.android.app.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.HomeActivity;

public class BootPageActivity extends BaseActivity {
    @BindView(R.id.banner)
    BGABanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_page);
        // Binding must come before the next line, since it fills the banner field that the line
        // uses.
        ButterKnife.bind(this);
        banner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Both enter and skip lead here; finish() takes the guide off the back stack so
                // Back from the home screen does not return to it.
                startActivity(new Intent(BootPageActivity.this, HomeActivity.class));
                finish();
            }
        });
        // Size bounds passed to BGABanner for loading the local guide images below.
        BGALocalImageSize localSize = new BGALocalImageSize(720, 1280, 320, 640);
        banner.setData(localSize, ImageView.ScaleType.CENTER_CROP,
                R.mipmap.bg_guide_01,R.mipmap.bg_guide_02,R.mipmap.bg_guide_03,
                R.mipmap.bg_guide_04,R.mipmap.bg_guide_05);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @Override
    protected boolean isShowFloat() {
        return false;
    }
}
