/*
 * Shows a five-column grid of menu entries passed in through the fragment arguments. Tapping an
 * entry opens the classification screen on the tab chosen by the first five characters of its
 * typeid. The root view is inflated once and kept. Binding happens on every onCreateView and is
 * undone in onDestroyView.
 */
package com.belteno.android.app.mvp.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.mvp.home.home.adapter.ViewPagerBannerAdapter;
import com.belteno.android.app.mvp.home.home.allclassification.AllClassificationActivity;
import com.belteno.android.app.util.NetUtil;

import java.util.List;

public class HomeChildMenuFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Kept across view recreation, so later onCreateView calls return the same inflated layout.
     */
    private View rootView;
    Unbinder unbinder;
    private List<HomeChildBannerVo> lists;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_child_menu, null);
        }

        // Binding runs on every onCreateView, even for a reused rootView. This sets recyclerview
        // again after onDestroyView has unbound it.
        unbinder = ButterKnife.bind(this, rootView);
        // The grid uses 5 columns, so ten menu entries fill two rows.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The arguments must contain a serializable list under "menus". Its order sets both the
        // grid order and the position index used in the click handler.
        lists = (List<HomeChildBannerVo>) getArguments().getSerializable("menus");

        ViewPagerBannerAdapter adapter = new ViewPagerBannerAdapter(R.layout.item_banner_menu, lists);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no network (NETWORK_NONE) the tap is dropped after a toast.
                int net = NetUtil.getNetWorkState(getActivity());
                if (net == NetUtil.NETWORK_NONE) {
                    ToastUtils.show("网络不给力");
                    return;
                }
                String typeid = lists.get(position).getTypeid();
                // typeid must be at least five characters long. Only the prefix picks the tab, and
                // the whole id is passed on later.
                String substring = typeid.substring(0, 5);
// 点击之后跳转到分区页面
                Intent intent = null;
                // Prefixes 10001 to 10005 map to tab positions 0 to 4. For example, a typeid of
                // "1000312" has prefix "10003" and opens position 2.
                switch (substring) {
                    case "10001":
                        intent = new Intent(getActivity(), AllClassificationActivity.class);
                        intent.putExtra("position", 0);
                        break;
                    case "10002":
                        intent = new Intent(getActivity(), AllClassificationActivity.class);
                        intent.putExtra("position", 1);
                        break;

                    case "10003":
                        intent = new Intent(getActivity(), AllClassificationActivity.class);
                        intent.putExtra("position", 2);
                        break;
                    case "10004":
                        intent = new Intent(getActivity(), AllClassificationActivity.class);
                        intent.putExtra("position", 3);
                        break;
                    case "10005":
                        intent = new Intent(getActivity(), AllClassificationActivity.class);
                        intent.putExtra("position", 4);
                        break;
                    // Any other prefix leaves intent null, and returning here keeps the code below
                    // from using it.
                    default:
                        return;
                }
                // The full typeid travels with the tab position, so the target screen gets more
                // than the prefix.
                intent.putExtra("typeid", typeid);
                startActivity(intent);
            }
        });
            return rootView;
        }

        @Override
        public void onDestroyView () {
            super.onDestroyView();
            unbinder.unbind();
        }
    }
