package com.bigkoo.pickerview.listener;

/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
