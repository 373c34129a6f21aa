/*
 * Connects the six view fields of CityPickerDialogFragment to views found by id in a given root,
 * and clears them again. The fragment's ButterKnife.bind call yields this as its Unbinder, and
 * onDestroyView calls unbind.
 */
package com.belteno.android.app.mvp.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.SideIndexBar;

public class CityPickerDialogFragment_ViewBinding implements Unbinder {
  private CityPickerDialogFragment target;

  @UiThread
  public CityPickerDialogFragment_ViewBinding(CityPickerDialogFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'searchView'", RadiusEditText.class);
    target.cpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'cpCityRecyclerview'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityList'", ListView.class);
    target.cpSearchView = Utils.findRequiredViewAsType(source, R.id.cp_search_view, "field 'cpSearchView'", LinearLayout.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerDialogFragment target = this.target;
    // Target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null keeps the fragment from holding views after its view is
    // destroyed.
    target.searchView = null;
    target.cpCityRecyclerview = null;
    target.cpSideIndexBar = null;
    target.cityList = null;
    target.cpSearchView = null;
    target.dismiss = null;
  }
}
