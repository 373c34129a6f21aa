/*
 * Caches the manifest design size once in static fields and tags each scaled view; e.g. a 1080 px
 * wide screen over a 720 px design scales a 100 px width to 150.
 */
package com.zhy.autolayout.utils;

/*
 * Stand-in for AutoLayout's AutoUtils: scales a view's pixel sizes, margins, padding and text
 * size from the design width and height given as "design_width" / "design_height" meta-data in
 * the manifest to the screen's; without them the view is left as it is. A view is scaled once.
 */

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    private static final int TAG_KEY = 0x7f5a0001;
    private static int designWidth = -1;
    private static int designHeight = -1;

    private static void readDesign(Context context) {
        if (designWidth >= 0) {
            return;
        }
        designWidth = 0;
        designHeight = 0;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static void autoSize(View view) {
        if (view == null || view.getTag(TAG_KEY) != null) {
            return;
        }
        readDesign(view.getContext());
        // Missing or zero design sizes just skip scaling here, whereas AutoLayout's config throws
        // when they are absent.
        if (designWidth <= 0 || designHeight <= 0) {
            return;
        }
        view.setTag(TAG_KEY, Boolean.TRUE);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        float sx = dm.widthPixels / (float) designWidth;
        float sy = dm.heightPixels / (float) designHeight;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * sx);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * sy);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.leftMargin = (int) (m.leftMargin * sx);
                m.rightMargin = (int) (m.rightMargin * sx);
                m.topMargin = (int) (m.topMargin * sy);
                m.bottomMargin = (int) (m.bottomMargin * sy);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * sx), (int) (view.getPaddingTop() * sy),
                (int) (view.getPaddingRight() * sx), (int) (view.getPaddingBottom() * sy));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * sx);
        }
    }
}
