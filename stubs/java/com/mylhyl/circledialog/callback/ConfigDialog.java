package com.mylhyl.circledialog.callback;

/*
 * Stand-in for CircleDialog's ConfigDialog callback.
 */

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
