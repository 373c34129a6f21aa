/*
 * Drop-down popup that holds the shop-type list layout, spans the screen width and closes when the
 * user touches outside it. It must be built with a FoodShopType activity, because dismiss casts
 * its context to that class to call closeMenu. showPopupWindow places it 110 pixels below the
 * anchor. On API level 24, both showAsDropDown overloads first set the height to the space left
 * below the anchor.
 */
package com.belteno.android.app.mvp.home.home;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.shopType.FoodShopType;

public class ShopTypePopwindow extends PopupWindow {
    public View popView;
    private Activity context;
    public LinearLayout ll_drawer;

    public ShopTypePopwindow(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        popView = View.inflate(context, R.layout.pop_shop_type_list, null);
        setContentView(popView);
        ll_drawer = (LinearLayout) popView.findViewById(R.id.ll_drawer);
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is set together with outside-touchable so that a touch outside the window
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    public void showPopupWindow(View parent) {
        showAsDropDown(parent, 0, 110);

    }


    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom, e.g. 1920 − 400 =
            // 1520 px, so the window reaches the bottom edge of the screen.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom; // 在底部显示
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // This overload also subtracts the vertical offset: with a 1920 px screen, an anchor
            // bottom of 400 and a yoff of 110, the height is 1410 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom - yoff; // 在底部显示
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ((FoodShopType) context).closeMenu();
        context = null;
    }
}
