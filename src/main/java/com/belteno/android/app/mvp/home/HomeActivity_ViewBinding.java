/*
 * Looks up the home screen's four tab radio buttons, the bottom radio group, the fragment
 * container and the background image in a view tree, and stores them in the activity's fields.
 * unbind clears those fields again and may run only once per binding.
 */
package com.belteno.android.app.mvp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belteno.android.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The one-argument form searches the window's decor view, so it works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the tree or the
    // view has a different type, so the layout and the fields must agree.
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", RadioButton.class);
    target.tabCommunity = Utils.findRequiredViewAsType(source, R.id.tab_community, "field 'tabCommunity'", RadioButton.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", RadioButton.class);
    target.RadioGBottem = Utils.findRequiredViewAsType(source, R.id.RadioG_Bottem, "field 'RadioGBottem'", RadioGroup.class);
    target.FrameActFragmentGroup = Utils.findRequiredViewAsType(source, R.id.FrameAct_FragmentGroup, "field 'FrameActFragmentGroup'", FrameLayout.class);
    target.IvHomeBg = Utils.findRequiredViewAsType(source, R.id.Iv_home_bg, "field 'IvHomeBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The first call clears the target, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabFind = null;
    target.tabCommunity = null;
    target.tabMine = null;
    target.RadioGBottem = null;
    target.FrameActFragmentGroup = null;
    target.IvHomeBg = null;
  }
}
