/*
 * Builds a centred two-button dialog with a title. The static factory passes the title and both
 * labels in through a Bundle. onActivityCreated reads them back once the view exists, fills the
 * three text views, sets the title padding from the title's length, and wires both buttons to the
 * listener. The listener is held in a plain field rather than in the arguments, so
 * setOnMenuClickListener has to be called before either button can be tapped.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.sflin.csstextview.DensityUtil;

public class CircleSystemDialog extends BaseCircleDialog {
    private TextView title;
    private TextView rightMenu;
    private TextView leftMenu;
    private String titles;
    private String leftMenus;
    private String rightMenus;
    private onMenuClickListener onMenuClickListener;

    public onMenuClickListener getOnMenuClickListener() {
        return onMenuClickListener;
    }

    public void setOnMenuClickListener(CircleSystemDialog.onMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Back presses and outside touches are both turned off, so the user has to answer through one
     * of the two menus. The strings travel in the arguments under the keys "title", "leftMenu" and
     * "rightMenu", which onActivityCreated reads back.
     */
    public static CircleSystemDialog getInstance(String titles, String leftMenu, String rightMenu) {
        CircleSystemDialog showSimpleCircleDialog = new CircleSystemDialog();
        showSimpleCircleDialog.setCanceledBack(false);
        showSimpleCircleDialog.setCanceledOnTouchOutside(false);
        showSimpleCircleDialog.setGravity(Gravity.CENTER);
        showSimpleCircleDialog.setWidth(0.65f);
        Bundle args = new Bundle();
        args.putString("title", titles);
        args.putString("leftMenu", leftMenu);
        args.putString("rightMenu", rightMenu);
        showSimpleCircleDialog.setArguments(args);
        return showSimpleCircleDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_system, parent, false);
    }

    /**
     * The views are looked up here rather than in createView because getView() only returns the
     * inflated dialog_system layout after createView has run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        title = (TextView) view.findViewById(R.id.title);
        rightMenu = (TextView) view.findViewById(R.id.right_menu);
        leftMenu = (TextView) view.findViewById(R.id.left_menu);
        // The title is read without a null check, so getInstance must be given a non-null title.
        titles = getArguments().getString("title");

        // Long titles get a smaller padding
        if (titles.length() > 20) {
            // A title of 21 or more characters gets 10dp on every side, and one of 20 or fewer
            // gets 25dp. DensityUtil converts these values to pixels for the current screen.
            title.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10));
        } else {
            title.setPadding(DensityUtil.dp2px(getActivity(), 25), DensityUtil.dp2px(getActivity(), 25), DensityUtil.dp2px(getActivity(), 25), DensityUtil.dp2px(getActivity(), 25));
        }
        leftMenus = getArguments().getString("leftMenu");
        rightMenus = getArguments().getString("rightMenu");
        title.setText(titles);
        rightMenu.setText(rightMenus);
        leftMenu.setText(leftMenus);
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is called with no null check, so a listener must be set
                // before the dialog is shown.
                onMenuClickListener.onRightMenuListener();
            }
        });
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuClickListener.onLeftMenuListener();
            }
        });
    }


    /**
     * These are the callbacks for the two buttons. Neither method receives the dialog, so an
     * implementation that wants to close it needs its own reference.
     */
    public interface onMenuClickListener {
        void onLeftMenuListener();

        void onRightMenuListener();
    }
}
