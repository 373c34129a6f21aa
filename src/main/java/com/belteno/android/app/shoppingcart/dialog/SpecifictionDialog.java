/*
 * Shows a centered dialog where a shopper picks a product specification from a grid of first-level
 * entries and, when the chosen entry has them, from a second grid of its sub-specs, then hands the
 * chosen SpecVo to an add-to-cart callback. onCreate inflates the layout and starts a Glide image
 * load. The load's listener builds the grids, computes prices and wires the button, whether the
 * load succeeds or fails. The fields mPosition, sPosition, specVo and SpecName are shared between
 * the grid click handlers and the add-to-cart button, so the last tap decides what is added. The
 * price shown depends on VipPlus.getUserPlus(): -1 pays list price, while 0 and 1 get the member
 * or plus-member discount.
 */
package com.belteno.android.app.shoppingcart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.shoppingcart.adapter.SpecAdapter;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.VipPlus;
import com.sflin.csstextview.DensityUtil;

import java.text.NumberFormat;
import java.util.List;

/**
 * Needs a non-empty lists. The entry at index 0 and any tapped entry must return a non-null
 * getSpecs(), because the price code calls size() on it.
 */
public class SpecifictionDialog extends Dialog {

    private List<SpecVo> lists;
    private Context context;
    private onDialogClickListener listener;
    private SpecAdapter primarySpecificationAdapter;
    private SpecAdapter twoLevelSpecAdapter;
    private RecyclerView primarySpecification;
    RecyclerView twoLevelSpecification;
    private String goodsImage;
    private ImageView goodsImg;
    /**
     * Index of the selected first-level entry in lists. It starts at 0, so the dialog opens priced
     * on the first entry.
     */
    private int mPosition = 0;
    /**
     * Index of the selected sub-spec within lists.get(mPosition).getSpecs(). It starts at 0 and is
     * reset to 0 on each first-level tap.
     */
    private int sPosition = 0;
    /**
     * The SpecVo that the add-to-cart button passes on. The initial render and each grid tap set
     * it, either to a sub-spec or, when the entry has no sub-specs, to the entry itself.
     */
    private SpecVo specVo;
    private String goodsName;
    /**
     * Label written onto specVo when the item is added: the entry name alone, or the entry and
     * sub-spec names joined by 、.
     */
    private String SpecName;
    private NumberFormat nf;

    /**
     * lists supplies the first-level entries, and goodsImage is a relative path that onCreate
     * appends to a fixed image host.
     */
    public SpecifictionDialog(@NonNull Context context, onDialogClickListener listener, List<SpecVo> lists, String goodsImage,String goodsName) {
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.lists = lists;
        // getCurrencyInstance takes symbol and grouping from the default locale, and with at most
        // two fraction digits a value such as 12.345 is rounded to two places.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout params are not applied. The window
        // width set at the end of onCreate governs the dialog's size.
        View view = getLayoutInflater().inflate(R.layout.dialog_spec, null);
        goodsImg = view.findViewById(R.id.goods_img);
        TextView good_name = view.findViewById(R.id.good_name);
        TextView sepcPrice = view.findViewById(R.id.price);
        TextView vipPirce = view.findViewById(R.id.vip_price);
        primarySpecification = view.findViewById(R.id.primary_specification);
        // Both spec grids use three columns with 10dp item spacing, converted to pixels for the
        // current density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        primarySpecification.setLayoutManager(gridLayoutManager);
        primarySpecification.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(context, 10)));
        twoLevelSpecification = view.findViewById(R.id.two_level_specification);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        twoLevelSpecification.setLayoutManager(gridLayoutManager1);
        twoLevelSpecification.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(context, 10)));
        // Its click handler is attached only after the image request finishes, so a tap before
        // then does nothing.
        RadiusTextView addCart = view.findViewById(R.id.addCart);
        // The specification lists and prices are filled in once the goods image has loaded
        Glide.with(context).load("https://www.mall.example:91/" + goodsImage).listener(new RequestListener<Drawable>() {
            // Routes a failed load into onResourceReady with a null drawable, so the grids, prices
            // and button are still set up when the image can't be fetched.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onResourceReady(null, model, target, null, isFirstResource);
                // Returning false lets Glide go on to apply its own failure handling to the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                primarySpecificationAdapter = new SpecAdapter(context, R.layout.item_spec, lists);
                primarySpecification.setAdapter(primarySpecificationAdapter);
                primarySpecificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The full refresh after setSelection rebinds every cell, so the
                        // previously selected cell is redrawn as well as the new one.
                        primarySpecificationAdapter.setSelection(position);
                        primarySpecificationAdapter.notifyDataSetChanged();
                        mPosition = position;
                        // A sub-spec index from the previous entry may not exist in the new
                        // entry's list, so the second level falls back to its first item.
                        sPosition = 0;
                        // The struck-through list price is shown again here. The switch below
                        // hides it only when there is no discount to set it against.
                        sepcPrice.setVisibility(View.VISIBLE);
                        // twoLevelSpecAdapter exists only if the entry at index 0 had sub-specs
                        // when the dialog opened. When it exists, its selection and data are
                        // replaced with the tapped entry's sub-specs.
                        if (twoLevelSpecAdapter != null) {
                            twoLevelSpecAdapter.setSelection(0);
                            twoLevelSpecAdapter.setNewData(lists.get(mPosition).getSpecs());
                        }
                        double mPrice = 0;
                        // With sub-specs the first one is priced; without them the entry's own
                        // price and discounts are used.
                        if (lists.get(mPosition).getSpecs().size() != 0) {
                            SpecName = lists.get(position).getName() + "、" + lists.get(position).getSpecs().get(sPosition).getName();
                            // Price by membership level: -1 pays the list price and hides the
                            // strike-through, 0 subtracts getDis_member(), and 1 subtracts
                            // getDis_plusmember(). Any other value leaves mPrice at 0. For
                            // example, at level 0 a price of 100 with getDis_member() of 15 shows
                            // the currency form of 85, with 100 struck through.
                            switch (VipPlus.getUserPlus()) {
                                case -1:
                                    mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice();
                                    sepcPrice.setVisibility(View.GONE);
                                    break;
                                case 0:
                                    mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice() - lists.get(mPosition).getSpecs().get(sPosition).getDis_member();
                                    // A zero discount hides the struck-through price, since it
                                    // would equal the shown one. Any text set inside this block is
                                    // replaced by the setText after the switch, which shows
                                    // mPrice.
                                    if (lists.get(mPosition).getSpecs().get(sPosition).getDis_member() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(position).getPrice()));
                                    }
                                    break;
                                case 1:
                                    mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice() - lists.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();
                                    if (lists.get(mPosition).getSpecs().get(sPosition).getDis_plusmember() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(position).getPrice()));
                                    }
                                    break;
                            }
                            // Final price text for every level. With a zero discount mPrice equals
                            // the list price.
                            vipPirce.setText(nf.format(mPrice));
                            // The list price always goes into the strike-through view, even when
                            // the switch has hidden that view.
                            setPriceCss(sepcPrice, lists.get(mPosition).getSpecs().get(sPosition).getPrice());
                            specVo = lists.get(position).getSpecs().get(sPosition);

                        } else {
                            // Without sub-specs, the entry itself is what gets added to the cart,
                            // labelled with its own name.
                            SpecName = lists.get(position).getName();
                            specVo = lists.get(position);
                            setPriceCss(sepcPrice, lists.get(position).getPrice());
                            switch (VipPlus.getUserPlus()) {
                                case -1:
                                    mPrice = lists.get(position).getPrice();
                                    sepcPrice.setVisibility(View.GONE);
                                    break;
                                case 0:
                                    mPrice = lists.get(position).getPrice() - lists.get(position).getDis_member();
                                    if (lists.get(position).getDis_member() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(position).getPrice()));
                                    }
                                    break;
                                case 1:
                                    mPrice = lists.get(position).getPrice() - lists.get(position).getDis_plusmember();
                                    if (lists.get(position).getDis_plusmember() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(position).getPrice()));
                                    }
                                    break;
                            }
                            vipPirce.setText(nf.format(mPrice));

                        }
                    }
                });
                // Initial render for mPosition and sPosition, both still 0, so the dialog opens
                // with the first entry selected and, when it has sub-specs, its first sub-spec.
                double mPrice = 0;
                if (lists.get(mPosition).getSpecs().size() != 0) {
                    switch (VipPlus.getUserPlus()) {
                        case -1:
                            mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice();
                            sepcPrice.setVisibility(View.GONE);
                            break;
                        case 0:
                            mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice() - lists.get(mPosition).getSpecs().get(sPosition).getDis_member();
                            if (lists.get(mPosition).getSpecs().get(sPosition).getDis_member() == 0) {
                                sepcPrice.setVisibility(View.GONE);
                                vipPirce.setText(nf.format(lists.get(mPosition).getSpecs().get(sPosition).getPrice()));
                            }
                            break;
                        case 1:
                            mPrice = lists.get(mPosition).getSpecs().get(sPosition).getPrice() - lists.get(mPosition).getSpecs().get(sPosition).getDis_plusmember();
                            if (lists.get(mPosition).getSpecs().get(sPosition).getDis_plusmember() == 0) {
                                sepcPrice.setVisibility(View.GONE);
                                vipPirce.setText(nf.format(lists.get(mPosition).getSpecs().get(sPosition).getPrice()));
                            }
                            break;
                    }
                    vipPirce.setText(nf.format(mPrice));
                    setPriceCss(sepcPrice, lists.get(mPosition).getSpecs().get(sPosition).getPrice());
                    specVo = lists.get(mPosition).getSpecs().get(sPosition);
                    SpecName = lists.get(mPosition).getName() + "、" + lists.get(mPosition).getSpecs().get(sPosition).getName();
                    // The second grid is created only here, from the sub-specs of the entry at
                    // mPosition. Later first-level taps swap its data through setNewData rather
                    // than creating a new adapter.
                    twoLevelSpecAdapter = new SpecAdapter(context, R.layout.item_spec, lists.get(mPosition).getSpecs());
                    twoLevelSpecification.setAdapter(twoLevelSpecAdapter);
                    twoLevelSpecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            twoLevelSpecAdapter.setSelection(position);
                            // sPosition is stored so that the sub-spec at this index is the one
                            // priced; a first-level tap resets it to 0.
                            sPosition = position;
                            twoLevelSpecAdapter.notifyDataSetChanged();
                            sepcPrice.setVisibility(View.VISIBLE);
                            // Here position indexes the current entry's sub-spec list and equals
                            // sPosition after the assignment above, so the tapped sub-spec becomes
                            // the item to add.
                            specVo = lists.get(mPosition).getSpecs().get(position);
                            SpecName = lists.get(mPosition).getName() + "、" + lists.get(mPosition).getSpecs().get(position).getName();
                            double mPrice = 0;
                            // Uses the same membership pricing as the first-level handler, applied
                            // to the tapped sub-spec.
                            switch (VipPlus.getUserPlus()) {
                                case -1:
                                    mPrice = lists.get(mPosition).getSpecs().get(position).getPrice();
                                    sepcPrice.setVisibility(View.GONE);
                                    break;
                                case 0:
                                    mPrice = lists.get(mPosition).getSpecs().get(position).getPrice() - lists.get(mPosition).getSpecs().get(position).getDis_member();
                                    if (lists.get(mPosition).getSpecs().get(sPosition).getDis_member() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(mPosition).getSpecs().get(sPosition).getPrice()));
                                    }
                                    break;
                                case 1:
                                    mPrice = lists.get(mPosition).getSpecs().get(position).getPrice() - lists.get(mPosition).getSpecs().get(position).getDis_plusmember();
                                    if (lists.get(mPosition).getSpecs().get(sPosition).getDis_plusmember() == 0) {
                                        sepcPrice.setVisibility(View.GONE);
                                        vipPirce.setText(nf.format(lists.get(mPosition).getSpecs().get(sPosition).getPrice()));
                                    }
                                    break;
                            }
                            vipPirce.setText(nf.format(mPrice));
                            setPriceCss(sepcPrice, lists.get(mPosition).getSpecs().get(position).getPrice());

                        }
                    });
                } else {
                    // With no sub-specs on the opening entry, mPosition is 0, so lists.get(0) is
                    // that same entry. It is priced and added directly.
                    SpecName = lists.get(mPosition).getName();
                    specVo = lists.get(0);
                    setPriceCss(sepcPrice, lists.get(0).getPrice());
                    switch (VipPlus.getUserPlus()) {
                        case -1:
                            mPrice = lists.get(0).getPrice();
                            sepcPrice.setVisibility(View.GONE);
                            break;
                        case 0:
                            mPrice = lists.get(0).getPrice() - lists.get(0).getDis_member();
                            if (lists.get(0).getDis_member() == 0) {
                                sepcPrice.setVisibility(View.GONE);
                                vipPirce.setText(nf.format(lists.get(0).getPrice()));
                            }
                            break;
                        case 1:
                            mPrice = lists.get(0).getPrice() - lists.get(0).getDis_plusmember();
                            if (lists.get(0).getDis_plusmember() == 0) {
                                sepcPrice.setVisibility(View.GONE);
                                vipPirce.setText(nf.format(lists.get(0).getPrice()));
                            }
                            break;
                    }
                    vipPirce.setText(nf.format(mPrice));
                }
                // specVo and SpecName are read when the button is tapped, so the latest grid tap,
                // or else the initial render, decides what is added.
                addCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The combined label is written onto the SpecVo itself, an element of
                        // lists or of one of its sub-spec lists, before it goes to the callback.
                        // Nothing here dismisses the dialog.
                        specVo.setName(SpecName);
                        listener.onAddCart(specVo);
                    }
                });
                good_name.setText(goodsName);
                // Returning false lets Glide still place the loaded drawable into goodsImg.
                return false;
            }

        }).into(goodsImg);
        setContentView(view);
        // Dialog width is five sixths of the screen width using integer division. 1080 px gives
        // 1080 / 6 = 180, times 5 = 900 px. 1085 px also gives 900 px, because the remainder is
        // dropped before multiplying.
        DisplayMetrics dm = new DisplayMetrics();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = screenWidth / 6 * 5;
        // Writing the modified attributes back applies the new width and the centered gravity to
        // the window.
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Renders a price as currency text struck through from end to end, used for the list price
     * shown beside the discounted one.
     */
    private void setPriceCss(TextView mSpepcPrice, double sepcPirce) {
        SpannableString ss = new SpannableString(nf.format(sepcPirce));
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        int tipLength = ss.length();
        // The span runs from index 0 to the string's length, so any currency symbol and grouping
        // separators are struck as well as the digits.
        ss.setSpan(strikethroughSpan, 0, tipLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpepcPrice.setText(ss);
    }

    /**
     * Implemented by the caller to receive the selected SpecVo, already renamed through setName,
     * when the add-to-cart button is tapped.
     */
    public interface onDialogClickListener {
        void onAddCart(SpecVo specVo);
    }
}
