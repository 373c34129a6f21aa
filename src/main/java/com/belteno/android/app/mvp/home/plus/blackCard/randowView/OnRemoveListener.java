/*
 * Callback contract for reporting that a RandomView and its EgergyBall are removed.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.randowView;

import com.belteno.android.app.mvp.home.plus.blackCard.entity.EgergyBall;

/**
 * 移除的监听
 */

public interface OnRemoveListener {
    void remove(RandomView randomView, EgergyBall eb);
}
