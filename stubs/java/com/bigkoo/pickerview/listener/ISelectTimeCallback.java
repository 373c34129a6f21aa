package com.bigkoo.pickerview.listener;

/*
 * Stand-in for Android-PickerView's ISelectTimeCallback.
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
