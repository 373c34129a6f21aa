/*
 * Shows one page of shop-type entries as a three-column grid and opens FoodShopType for the entry
 * that is tapped. The entries arrive as a parcelable list under the "LIST" argument, which
 * ShopTypeViewPagerAdapter sets before it hands the fragment to its pager. initView reads that
 * list and passes it to a ShopTypeMenuAdapter. The click handler looks up the same list field by
 * adapter position, so the field and the adapter's data have to stay the same list.
 */
package com.belteno.android.app.mvp.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.home.adapter.ShopTypeMenuAdapter;
import com.belteno.android.app.mvp.home.home.shopType.FoodShopType;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.ArrayList;

public class ShopTypeMenuFragment extends BaseFragment {
    private View rootView;
    Unbinder unbinder;
    private ArrayList<ShopTypeVo> list;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across calls, so a recreated view reuses it, but views are
        // rebound and a new adapter is built each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_type_menu, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is switched off so that the grid does not take scroll gestures of its
        // own when it sits inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Precondition: the arguments bundle must carry a parcelable list under "LIST", as
        // ShopTypeViewPagerAdapter.getItem supplies it.
        list = getArguments().getParcelableArrayList("LIST");
        ShopTypeMenuAdapter shopTypeMenuAdapter = new ShopTypeMenuAdapter(R.layout.item_shop_type_menu, list);
        recyclerView.setAdapter(shopTypeMenuAdapter);
        shopTypeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's type id and parent id travel as the "typeId" and "parentId"
                // extras.
                Intent intent = new Intent(getActivity(), FoodShopType.class);
                intent.putExtra("typeId", list.get(position).getTypeid());
                intent.putExtra("parentId", list.get(position).getParentid());
                startActivity(intent);
            }
        });
        return rootView;
    }
}
