/*
 * Wires PersonalCenterActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root. The two-argument constructor looks up each view by id,
 * casts it to the field's type, and for the six clickable rows also installs a debouncing listener
 * that forwards to onViewClicked. Each listener view is kept in its own field so unbind can detach
 * it later.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ToolbarLine;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private PersonalCenterActivity target;

  /**
   * Keeps the view that was given a click listener so unbind can remove it; the five fields below
   * do the same for the other clickable rows.
   */
  private View view2131296523;

  private View view2131297027;

  private View view2131297029;

  private View view2131296406;

  private View view2131296346;

  private View view2131296487;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // These first three views are only looked up and assigned and get no listener; a missing id or
    // a wrong view type makes the lookup fail with a message naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", CircleImageView.class);
    // The lookup and the cast are split so the raw view can be stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.choose_head_img, "field 'chooseHeadImg' and method 'onViewClicked'");
    target.chooseHeadImg = Utils.castView(view, R.id.choose_head_img, "field 'chooseHeadImg'", LinearLayout.class);
    view2131296523 = view;
    // The debouncing listener drops rapid repeated taps; every row routes to the same
    // onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_nick_name, "field 'modifyNickName' and method 'onViewClicked'");
    target.modifyNickName = Utils.castView(view, R.id.modify_nick_name, "field 'modifyNickName'", SuperTextView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_sex, "field 'modifySex' and method 'onViewClicked'");
    target.modifySex = Utils.castView(view, R.id.modify_sex, "field 'modifySex'", SuperTextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_ali_account, "field 'bindAliAccount' and method 'onViewClicked'");
    target.bindAliAccount = Utils.castView(view, R.id.bind_ali_account, "field 'bindAliAccount'", SuperTextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", SuperTextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car row is wired like the others, so taps on it still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", SuperTextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they cannot be reached
    // after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.headerImage = null;
    target.chooseHeadImg = null;
    target.modifyNickName = null;
    target.modifySex = null;
    target.bindAliAccount = null;
    target.address = null;
    target.car = null;

    // Each stored view has its listener removed before its reference is dropped.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
