/*
 * Shows the detail page for one goods item: an image banner, name, description, two prices, a spec
 * chooser, a comment list, a grid of service badges and an embedded detail web page. newInstance
 * puts two serializable value objects and a flag into the argument Bundle, and initView reads them
 * back after binding the views. The fragment therefore has to be created through newInstance, and
 * the spec row needs a BlackCardGoodsDetail host activity. The "open membership" prompt starts
 * RegisterBlack only when registerCart is false and VipPlus.getUserPlus() is not 1.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackCardGoodsDetail;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.shoppingcart.goods.CallBackValue;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailMapVo;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsDetailVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.goodsName)TextView goodsName;
    @BindView(R.id.describe)TextView describe;
    @BindView(R.id.money) TextView money;
    @BindView(R.id.price_plus) TextView pricePlus;
    @BindView(R.id.open_plus) TextView openPlus;
    @BindView(R.id.goods_comment)RecyclerView goodsComment;
    @BindView(R.id.choose_spec)TextView chooseSpec;
    @BindView(R.id.superTextView) SuperTextView superTextView;
    @BindView(R.id.attribute) RecyclerView attribute;
    @BindView(R.id.web_view) WebView webView;
    private View rootView;
    Unbinder unbinder;
    /**
     * Kept across initView calls and cleared before it is refilled, so a second initView does not
     * add the banner images again.
     */
    private List<String> imgs = new ArrayList<>();
    private GoodsDetailVo goodsDetailVo;
    private GoodsDetailMapVo goodsDetailMapVo;
    /**
     * Currency format for the default locale with no fraction digits, so a fractional price is
     * rounded to a whole amount.
     */
    private NumberFormat numberFormat;
    private CallBackValue callBackValue;
    /**
     * When true, the membership prompt is left blank whatever the user's plus status.
     */
    private boolean registerCart;

    /**
     * The keys "goodsDetailVo", "mapVo" and "registerCart" must match the ones initView reads.
     * Arguments set here are kept when the system re-creates the fragment.
     */
    public static GoodsFragment newInstance(GoodsDetailVo goodsDetailVo, GoodsDetailMapVo goodsDetailMapVo,boolean registerCart){
        Bundle args = new Bundle();
        GoodsFragment goodsFragment = new GoodsFragment();
        args.putSerializable("goodsDetailVo",goodsDetailVo);
        args.putSerializable("mapVo",goodsDetailMapVo);
        args.putBoolean("registerCart",registerCart);
        goodsFragment.setArguments(args);
        return goodsFragment;
    }

    @Override
    @NonNull
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused, but ButterKnife binds on every call so the view
        // fields point at the current rootView.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_black_card_goods,container,false);
        }
        unbinder = ButterKnife.bind(this,rootView);
        numberFormat = NumberFormat.getCurrencyInstance();
        //设置保留0位小数
        numberFormat.setMaximumFractionDigits(0);
        // getArguments() returns non-null only when the fragment was built by newInstance, and
        // goodsDetailVo must be present because it is dereferenced right away.
        goodsDetailVo = (GoodsDetailVo) getArguments().getSerializable("goodsDetailVo");
        goodsDetailMapVo=(GoodsDetailMapVo)getArguments().getSerializable("mapVo");
        registerCart=getArguments().getBoolean("registerCart");
        attribute.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // A non-empty spec count means the item has specs. The click casts the host activity, so
        // this row only works inside BlackCardGoodsDetail.
        if (!TextUtils.isEmpty(goodsDetailVo.getSpec_cnt())){
            chooseSpec.setText("请选择:规格和属性");
            chooseSpec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BlackCardGoodsDetail blackCardGoodsDetail = (BlackCardGoodsDetail) getActivity();
                    blackCardGoodsDetail.getSpec(String.valueOf(goodsDetailVo.getId()),goodsDetailVo);
                }
            });

        }else {
            chooseSpec.setVisibility(View.GONE);
        }
        superTextView.setLeftString("用户评价("+goodsDetailMapVo.getCommentCount()+")");
        superTextView.getTop();
        Log.e("getTop", superTextView.getTop()+"");
        imgs.clear();
        // Type "1" shows five banner images (img, img_1 to img_4). Any other type shows only the
        // main image, and every path gets the same server prefix.
        if(goodsDetailVo.getType().equals("1")){
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg());
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg_1());
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg_2());
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg_3());
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg_4());
        }else {
            imgs.add("https://shop.example:91/"+goodsDetailVo.getImg());
        }
        goodsName.setText(goodsDetailVo.getGoodsName());
        describe.setText(goodsDetailVo.getDescribe());
        // Sale price is price minus the member discount, and the plus price is price minus the
        // plus-member discount. For example, price 300 with dis_member 20 and dis_plusmember 50
        // shows 280 and 250 as whole currency amounts.
        money.setText("售价:"+numberFormat.format(goodsDetailVo.getPrice()-goodsDetailVo.getDis_member()));
            pricePlus.setText("黑卡会员价:"+numberFormat.format(goodsDetailVo.getPrice()-goodsDetailVo.getDis_plusmember()));
           // Three cases: opened from the register flow gives a blank prompt, a non-plus user
           // (getUserPlus not 1) gets a clickable "open" link to RegisterBlack, and a plus user
           // gets a blank prompt.
           if(registerCart){
               openPlus.setText("");
           } else if(VipPlus.getUserPlus()!=1){
               openPlus.setText("开通");
               openPlus.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       Intent intent=new Intent(getActivity(), RegisterBlack.class);
                       GoodsFragment.this.startActivity(intent);
                   }
               });
           }else {
               openPlus.setText("");
           }

        // start() is called only after the images and loader are set, so the banner begins with
        // the full list.
        banner.setImages(imgs).setImageLoader(new GlideImageLoader()).start();
        goodsComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The comment rows come from the map value object's comment list, and the adapter also
        // receives the goods name.
        GoodsPlusCommentAdapter goodsCommentAdapter = new GoodsPlusCommentAdapter(R.layout.item_goods_black_card_comment,goodsDetailMapVo.getGoodscomment(),goodsDetailVo.getGoodsName());
         goodsComment.setAdapter(goodsCommentAdapter);
         // The four badges from getMenus fill exactly one row of the four-column grid set up
         // above.
         AtributeAdapter atributeAdapter = new AtributeAdapter(R.layout.item_atributter,getMenus());
         attribute.setAdapter(atributeAdapter);
        // Loads the server-side detail page for this goods id.
        webView.loadUrl("https://shop.example:446//goods/toGoodsDetail?id="+goodsDetailVo.getId());
        return rootView;
    }

    /**
     * No presenter is used, so the value passed in is ignored.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
    /**
     * Fixed label and icon pairs, shown in this order in the attribute grid.
     */
    private List<Pair<String,Integer>> getMenus(){
        List<Pair<String,Integer>> res = new ArrayList<>();
        res.add(new Pair<String, Integer>("假一赔十",R.mipmap.ic_goods_compensate));
        res.add(new Pair<String, Integer>("正品保证",R.mipmap.ic_goods_quality));
        res.add(new Pair<String, Integer>("会员包邮",R.mipmap.ic_goods_free));
        res.add(new Pair<String, Integer>("权威鉴定",R.mipmap.ic_goods_authority));
        return res;
    }
}
