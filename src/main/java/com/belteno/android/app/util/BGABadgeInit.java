/*
 * Holds only an annotation listing the view classes that get badge support; the class itself has
 * no members.
 */
package com.belteno.android.app.util;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

/**
 * To badge another view type, add its class to this array.
 */
@BGABadge(value = {View.class, ImageView.class, TextView.class,RadioButton.class,
        android.widget.LinearLayout.class, FrameLayout.class, RelativeLayout.class,
        FloatingActionButton.class})
public class BGABadgeInit {
}
