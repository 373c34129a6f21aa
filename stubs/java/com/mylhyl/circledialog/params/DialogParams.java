package com.mylhyl.circledialog.params;

/*
 * Stand-in for CircleDialog's DialogParams: the dialog's background and pressed-button colours.
 */
public class DialogParams {
    public int backgroundColor = 0xFFFFFFFF;
    public int backgroundColorPress = 0xFFEAEAEA;
}
