/*
 * Connects the fields of AgentDrawActivity to the views of its layout and releases them again.
 * Each field is looked up by id under a root view and cast to its declared type. unbind nulls
 * every field and clears the target, so a binding can be undone only once.
 */
package com.belteno.android.app.mvp.mine.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.keyword.OfoKeyboardView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AgentDrawActivity_ViewBinding implements Unbinder {
  private AgentDrawActivity target;

  @UiThread
  public AgentDrawActivity_ViewBinding(AgentDrawActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDrawActivity_ViewBinding(AgentDrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field in the quoted text when the id
    // is absent or the view is of another type, so a layout missing any of these twelve views
    // stops binding.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", OfoKeyboardView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.agentScores = Utils.findRequiredViewAsType(source, R.id.agent_scores, "field 'agentScores'", TextView.class);
    target.allIncome = Utils.findRequiredViewAsType(source, R.id.all_income, "field 'allIncome'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDrawActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.cardNumber = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.amount = null;
    target.keyboardView = null;
    target.money = null;
    target.agentScores = null;
    target.allIncome = null;
    target.ok = null;
  }
}
