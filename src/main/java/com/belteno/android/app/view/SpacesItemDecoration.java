package com.belteno.android.app.view;

/**
 * customView.SpacesItemDecoration with the same space to the right of and below each item.
 */
public class SpacesItemDecoration extends com.belteno.android.app.customView.SpacesItemDecoration {
    public SpacesItemDecoration(int space) {
        super(space, space);
    }
}
