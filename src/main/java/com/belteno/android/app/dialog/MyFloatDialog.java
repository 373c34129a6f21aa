/*
 * Floating draggable logo built on BaseFloatDailog, which calls back into these overrides. They
 * create the logo view, restyle it while it is dragged toward a delete area and reset it when it
 * is put back. Opening the logo calls SobotUtils.startSobot with the context stored at
 * construction, and destruction dismisses an application-wide instance.
 */
package com.belteno.android.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.customService.SobotUtils;
import com.belteno.android.app.mvp.BaseFloatDailog;

public class MyFloatDialog extends BaseFloatDailog {
    private Context context;

    /**
     * 构造
     *
     * @param context       上下文环节
     * @param applictionDialog 是否是全项目的
     */
    public MyFloatDialog(Context context, int applictionDialog) {
        super(context, applictionDialog);
        this.context = context;
    }

    /**
     * 获取悬浮窗内部的 logo对象
     */
    @Override
    protected View getLogoView(LayoutInflater inflater, int typeLogoView) {
        View inflaterView = inflater.inflate(R.layout.layout_menu_left, null);
        ImageView logo = (ImageView) inflaterView.findViewById(R.id.logo);

        // A positive typeLogoView picks ic_trash_action; zero or a negative value picks
        // ic_trash_service.
        if (typeLogoView > 0) {
            logo.setBackgroundResource(R.mipmap.ic_trash_action);
        } else {
            logo.setBackgroundResource(R.mipmap.ic_trash_service);
        }
        return inflaterView;
    }

    /**
     * <当拖动一定范围然后在放回原位的时候会调用>
     *
     * @param typeLogoView logoView的类型，有两种情况，一种是垃圾桶，一种是菜图
     * @param logoView
     */
    @Override
    protected void resetLogoViewSize(int typeLogoView, View logoView) {
        // Clears any running animation first so it cannot override the restored translation and
        // scale.
        logoView.clearAnimation();
        logoView.setTranslationX(0);
        logoView.setScaleX(1f);
        logoView.setScaleY(1f);
    }

    /**
     * <当图标被拖动到垃圾桶的附近的时候会旋转>
     *
     * @param logoView         logoView
     * @param dragToDeleteArea 是否拖到了垃圾桶
     * @param translating      拖动 mLogoView是否在视图内部
     * @param rotate           旋转角度
     */
    @Override
    protected void dragingLogoViewOffset(View logoView, boolean dragToDeleteArea, boolean translating, float rotate) {
        //是否已经在垃圾桶中
        if (dragToDeleteArea && rotate > 0f) {
            // Inside the delete area the background is dropped and the view grows with rotate:
            // rotate 0.25 gives scale 1.25, and the rotation below becomes 90 degrees.
            logoView.setBackgroundDrawable(null);
            logoView.setScaleX(1 + rotate);
            logoView.setScaleY(1 + rotate);
        } else {
            logoView.setTranslationX(0);
            logoView.setScaleX(1f);
            logoView.setScaleY(1f);
        }

        // While translating, the rotation is applied only on API 21 and above; when not
        // translating it is applied on every version.
        if (translating) {
            if (Build.VERSION.SDK_INT >= 21) {
                logoView.setRotation(rotate * 360);
            }
        } else {
            logoView.setRotation(rotate * 360);
        }
    }

    @Override
    public void logoViewOpened(View viewOpened) {
        SobotUtils.startSobot(context);
    }


    /**
     * <在界面销毁的时候如果是全局的dialog，要把dialog解放>
     */
    @Override
    public void onDestoryed() {
        // Dismisses only an application-wide dialog whose context is an Activity; other instances
        // are left alone.
        if (isApplictionDialog() && getContext() instanceof Activity) {
            this.dismiss();
        }
    }

}
