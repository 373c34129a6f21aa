/*
 * Connects a BlackCardGoodsDetail screen to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the matching field of the target, and wires three
 * clickable views to the target's onViewClicked. unbind reverses this, so it must run after
 * construction and only once. The three clicked views are also kept in this object's own fields
 * because unbind needs them to detach listeners; the cart view has no target field at all.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ObservableNestScrollView;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class BlackCardGoodsDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private BlackCardGoodsDetail target;

    /**
     * These three fields exist only so unbind can remove the click listeners, because each
     * listener holds the target.
     */
    private View view7f090161;
    private View view7f09012a;
    private View view7f0900ed;

    @UiThread
    public BlackCardGoodsDetail_ViewBinding(BlackCardGoodsDetail target) {
        // Uses the window's decor view as the search root, so every id below only has to exist
        // somewhere in the activity's window. The content layout must already be set, or the first
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source in the order listed. findRequiredView and
     * findRequiredViewAsType throw if an id is absent or the view has the wrong type, and the
     * quoted text names the field or method in that error. A layout missing any one of these ids
     * therefore fails the whole binding at the first gap.
     */
    @UiThread
    public BlackCardGoodsDetail_ViewBinding(final BlackCardGoodsDetail target, View source) {
        this.target = target;

        // Reused for each view that needs a listener; each one is copied into its own holder field
        // before the variable is overwritten.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Found as a plain View first, so the same reference can be cast for the field and can
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
        target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", ImageView.class);
        view7f090161 = view;
        // Debouncing drops taps that arrive in quick succession. The passed view lets
        // onViewClicked tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
        target.collection = Utils.castView(view, R.id.collection, "field 'collection'", ImageView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.pricePlus = Utils.findRequiredViewAsType(source, R.id.price_plus, "field 'pricePlus'", TextView.class);
        target.openPlus = Utils.findRequiredViewAsType(source, R.id.open_plus, "field 'openPlus'", TextView.class);
        target.plusLayout = Utils.findRequiredViewAsType(source, R.id.plus_layout, "field 'plusLayout'", RadiusLinearLayout.class);
        target.chooseSpec = Utils.findRequiredViewAsType(source, R.id.choose_spec, "field 'chooseSpec'", TextView.class);
        target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", RecyclerView.class);
        target.superTextView = Utils.findRequiredViewAsType(source, R.id.superTextView, "field 'superTextView'", SuperTextView.class);
        target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goods_comment, "field 'goodsComment'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.goodsRadioButton = Utils.findRequiredViewAsType(source, R.id.goods_radio_button, "field 'goodsRadioButton'", RadioButton.class);
        target.commentRadioButton = Utils.findRequiredViewAsType(source, R.id.comment_radio_button, "field 'commentRadioButton'", RadioButton.class);
        target.detailRadioButton = Utils.findRequiredViewAsType(source, R.id.detail_radio_button, "field 'detailRadioButton'", RadioButton.class);
        target.RadioGBottem = Utils.findRequiredViewAsType(source, R.id.RadioGBottem, "field 'RadioGBottem'", RadioGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableNestScrollView.class);
        target.goodsSpuVo = Utils.findRequiredViewAsType(source, R.id.goodsSpuVo, "field 'goodsSpuVo'", RecyclerView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
        target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
        target.exchangeBg = Utils.findRequiredViewAsType(source, R.id.exchange_bg, "field 'exchangeBg'", RelativeLayout.class);
        target.addCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'addCart'", TextView.class);
        target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
        // Only a listener is bound here. The cart view gets no field on the target, so this holder
        // is the only reference used to detach it later.
        view = Utils.findRequiredView(source, R.id.cart, "method 'onViewClicked'");
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any override to call this method. It throws on a second call and clears
     * the target reference first, so any later call also fails fast.
     */
    @Override
    @CallSuper
    public void unbind() {
        BlackCardGoodsDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.toolbar = null;
        target.customerService = null;
        target.collection = null;
        target.banner = null;
        target.goodsName = null;
        target.describe = null;
        target.money = null;
        target.pricePlus = null;
        target.openPlus = null;
        target.plusLayout = null;
        target.chooseSpec = null;
        target.attribute = null;
        target.superTextView = null;
        target.goodsComment = null;
        target.webView = null;
        target.viewDetail = null;
        target.rootView = null;
        target.goodsRadioButton = null;
        target.commentRadioButton = null;
        target.detailRadioButton = null;
        target.RadioGBottem = null;
        target.scrollView = null;
        target.goodsSpuVo = null;
        target.shopName = null;
        target.shopImage = null;
        target.merchantName = null;
        target.exchangeBg = null;
        target.addCart = null;
        target.buy = null;

        // Listeners are detached before the holders are cleared. Each anonymous listener captures
        // the target, so a view left wired would still call into it.
        view7f090161.setOnClickListener(null);
        view7f090161 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
    }
}
