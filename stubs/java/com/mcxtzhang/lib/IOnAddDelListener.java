package com.mcxtzhang.lib;

/*
 * Stand-in for AnimShopButton's add/remove listener.
 */
public interface IOnAddDelListener {
    enum FailType {
        COUNT_MAX, COUNT_MIN, REPLENISH
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
