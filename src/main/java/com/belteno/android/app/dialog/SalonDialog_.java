/*
 * Shows a full-width dialog with an item name, a quantity counter, and add-to-cart and cancel
 * controls, forwarding the last two to the SelectDelete callback. Each click copies the counter
 * text into numText before it is handled, so the callback reads the current count through
 * getNumText. Counter presses change only the displayed number. With a null callback, every press
 * does nothing, the counter included.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;

public class SalonDialog_ extends Dialog implements View.OnClickListener {

    Context context;
    SelectDelete selectOnMenu;

    TextView tv_middle_content;
    private String name;
    public String getNumText() {
        return numText;
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    /**
     * Set only in onClick, before the switch. It stays null until the first press, and after a
     * counter press it holds the count from before that press.
     */
    private String numText;

    public SalonDialog_(Context context, SelectDelete selectOnMenu, String name) {

        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
        this.name = name;
    }

    /**
     * Leaves name null, so the name view gets null text in onCreate.
     */
    public SalonDialog_(Context context, int theme, SelectDelete selectOnMenu) {
        super(context, theme);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        // Unlike SalonDialog, this layout has no price or summary views, so a counter press
        // affects only its own text.
        View v = getLayoutInflater().inflate(R.layout.dialog_add_cart_salon_, null);
        ImageView cancel = (ImageView) v.findViewById(R.id.cancel);
        TextView name_text = (TextView) v.findViewById(R.id.name);
        tv_middle_content = (TextView) v.findViewById(R.id.tv_middle_content);
        tv_middle_content.getText().toString().trim();

        // tv_left_sub increments the count and tv_right_add decrements it.
        ImageView add = (ImageView) v.findViewById(R.id.tv_left_sub);
        add.setOnClickListener(this);
        ImageView lose = (ImageView) v.findViewById(R.id.tv_right_add);
        lose.setOnClickListener(this);

        name_text.setText(name);
        Button add_cart = (Button) v.findViewById(R.id.add_cart);

        cancel.setOnClickListener(this);
        add_cart.setOnClickListener(this);

        setContentView(v);
        // Coming after setCancelable(false), this makes the dialog cancelable again, so an outside
        // touch closes it without SelectCancel.
        setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = windowWidth / 5 * 5;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        if (selectOnMenu != null) {
            // Only the counter cases parse this value. Integer.parseInt throws
            // NumberFormatException if the counter text is not a whole number; the add_cart and
            // cancel cases never parse it.
            numText = tv_middle_content.getText().toString().trim();
            switch (v.getId()) {
                case R.id.add_cart:
                    selectOnMenu.AddCart();
                    break;

                case R.id.cancel:
                    selectOnMenu.SelectCancel();
                    break;

                case R.id.tv_left_sub:

                    tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) + 1));
                    break;
                case R.id.tv_right_add:

                    // Keeps the count at 1 or more: pressing at 1 leaves the text unchanged.
                    if (Integer.parseInt(numText) - 1 > 0) {
                        tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) - 1));
                    }
                    break;
            }
        }

    }

    /**
     * A separate nested type from SalonDialog.SelectDelete, even though both declare the same two
     * methods. A listener written for one does not satisfy the other.
     */
    public interface SelectDelete {
        public void AddCart();

        public void SelectCancel();
    }
}
