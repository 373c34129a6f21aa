/*
 * Keeps a context, an item list and a SelectDelete callback for a dialog themed with
 * dialog_select_menu; nothing here sets a layout or calls AddCart or SelectCancel.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemBean;

import java.util.List;

/**
 * dialog
 */
public class ShopDetailAddCart extends Dialog {

    Context context;
    SelectDelete selectOnMenu;
    private List<ShopItemBean> list;

    public ShopDetailAddCart(Context context, SelectDelete selectOnMenu, List<ShopItemBean> datas) {
        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
        list = datas;
    }

    public interface SelectDelete {
        void AddCart();

        void SelectCancel();
    }


}
