/*
 * Click listener that dismisses the dialog passed to its constructor, whichever view was clicked.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.view.View;

class ObtainEnergyTipsDismissListener implements View.OnClickListener{

    final ObtainEnergyTipsDialog dialog;

    ObtainEnergyTipsDismissListener(ObtainEnergyTipsDialog dialog){
        this.dialog=dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
