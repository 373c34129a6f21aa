/*
 * Shows the community tab, with a banner of adverts above a list of featured articles for the
 * stored current city. initData reads the city from the local database. For one supported city id
 * it asks CommunityPresenter for adverts and the featured article; for any other city it shows an
 * empty state instead. The presenter answers through onSuccess with a type code, 5 for adverts and
 * 6 for articles, and onSuccess uses that code to fill either the banner or the list.
 */
package com.belteno.android.app.mvp.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ArticleAdapter;
import com.belteno.android.app.bean.ArticleVo;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseMainFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment  extends BaseMainFragment<CommunityContract.Presenter> implements CommunityContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.community_list)
    RecyclerView community;
    @BindView(R.id.textViewline)
    TextViewLine toolbar;
    /**
     * Banner image URLs are kept in a field, so each getPositionSub call appends to whatever
     * earlier calls left here.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Jump types are held in the same order as images, so index i in both lists refers to the same
     * advert.
     */
    List<Integer> gotype=new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    private LoadingLayout loadingLayout;//状态布局
    private CommunityPresenter presenter;//presenter
    /**
     * Articles shown by the list; onSuccess appends one entry for each featured-article reply.
     */
    private List<ArticleVo> datas=new ArrayList<>();//社区文章层
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_communtiy;
    }
    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Makes room for the status bar above the toolbar, so the toolbar is not drawn under it in
        // immersive mode.
        ImmersionBar.setTitleBar(getActivity(),toolbar);
    }
    @Override
    public void setPresenter(@NonNull CommunityContract.Presenter presenter) {
        // Stores into the base class's mPresenter and throws NullPointerException on null;
        // initData does not go through this but builds its own CommunityPresenter in the presenter
        // field.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadingLayout=getLayout(rootView);
        presenter=new CommunityPresenter(this);
        // Loads the city record saved under key 1; the branch below reads its city id and map
        // point.
        GaoDeCityEntity cityEntity= DBHelper.getInstance().getCityInfo().load(1L);
        // Only one fixed city id gets community content; for any other city no request is sent and
        // the empty state is shown.
        if(TextUtils.equals(cityEntity.getCityId(),"109006")){
            // Requests advert type "3" with the map point and city id; the reply comes back to
            // onSuccess with type 5.
            presenter.getAdvertisementList("3",cityEntity.getMapPoint(),cityEntity.getCityId());
            presenter.getBestArticle(cityEntity.getCityId());
        }else{
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("当前城市还未开放社区");
        }
    }
    @Override
    public void onSuccess(String json,int type) {
        // A reply is handled only when its success flag is true; other replies are dropped with no
        // feedback here.
        JSONObject object= JSON.parseObject(json);
        if(object.getBoolean("success")){
            switch (type){
                case 6://精选文章
                    // The featured-article reply carries a single object in result, not an array,
                    // so each reply adds one ArticleVo.
                    ArticleVo vo=JSONObject.parseObject(object.getString("result"), ArticleVo.class);
                    datas.add(vo);
                    // The layout manager and adapter are replaced on every reply, so the list
                    // always redraws from the whole datas list.
                    community.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ArticleAdapter adapter=new ArticleAdapter(R.layout.item_article,datas);
                    community.setAdapter(adapter);
                    break;
                case 5://广告列表
                    // Parses result as an array of banner entries; only those in sub-position 1
                    // reach the banner.
                    List<HomeChildBannerVo> lists =JSONArray.parseArray(object.getString("result"),HomeChildBannerVo.class);
                    getPositionSub(1,lists);
                    break;
            }
        }
    }
    /**
     * 获取小的Banner广告位
     * */
    private void getPositionSub(int positionSubNumber, List<HomeChildBannerVo> resultBeansList){

        List<HomeChildBannerVo> datas =new ArrayList<>();

        for (int i = 0; i < resultBeansList.size(); i++) {
            // Example: with entries at sub-positions 1, 2, 1, the first and third are kept, and
            // their images and jump types are appended in that order.
            if(positionSubNumber == resultBeansList.get(i).getPositionSub()){
                datas.add(resultBeansList.get(i));
                // Image paths are relative, so each one gets the fixed server base as a prefix to
                // form a full URL.
                String image = "https://www.shop.example:91/"+resultBeansList.get(i).getImg();
                images.add(image);
                gotype.add(Integer.valueOf(resultBeansList.get(i).getGotype()));
            }
        }
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        // start is called only after all the settings above, so the banner uses them when it
        // builds its pages and begins auto-play.
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status-bar text and icons to the dark variant.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void showLoadding() {
    }

    @Override
    public void hiddenLoadding() {
    }
    @Override
    public void onError() {
    }
}
