/*
 * Shows a full-width add-to-cart dialog for one item. It displays the name, guige, a quantity
 * counter, a selection summary and a total price, and the total is recomputed as unit price times
 * count on each counter press. Every click first copies the counter text into numText, then either
 * changes the count or forwards AddCart or SelectCancel to the SelectDelete callback, which can
 * read the quantity through getNumText. When the callback is null, every click is ignored.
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

import java.math.BigDecimal;

public class SalonDialog extends Dialog implements android.view.View.OnClickListener {

    Context context;
    SelectDelete selectOnMenu;

    TextView tv_middle_content;
    private String name;
    private String guige;
    TextView text;

    /**
     * The unit price. Totals multiply it through BigDecimal rather than double arithmetic.
     */
    double pronowprice;

    TextView moneyView;
    public String getNumText() {
        return numText;
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    /**
     * Holds the counter text read at the start of the latest click. Inside AddCart it equals the
     * shown count; after a counter press it still holds the count from before that press.
     */
    private String numText;

    public SalonDialog(Context context, SelectDelete selectOnMenu, String name, String guige, double pronowprice) {

        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
        this.name = name;
        this.guige = guige;
        this.pronowprice = pronowprice;
    }

    /**
     * This constructor leaves name and guige null and pronowprice at 0.0, which is what onCreate
     * then displays.
     */
    public SalonDialog(Context context, int theme, SelectDelete selectOnMenu) {
        super(context, theme);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        View v = getLayoutInflater().inflate(R.layout.dialog_add_cart_salon, null);
        ImageView cancel = (ImageView) v.findViewById(R.id.cancel);
        TextView name_text = (TextView) v.findViewById(R.id.name);
        TextView guige_text = (TextView) v.findViewById(R.id.guige);
        text = (TextView) v.findViewById(R.id.text);
        moneyView = (TextView) v.findViewById(R.id.money);
        // The first amount is the unit price as a double string, so 20 shows as ￥20.0 whatever the
        // counter starts at. Only counter presses switch the amount to the BigDecimal product.
        moneyView.setText("￥" + pronowprice);
        tv_middle_content = (TextView) v.findViewById(R.id.tv_middle_content);
        // The layout's initial counter text must be a whole number, or Integer.parseInt throws
        // NumberFormatException while the dialog is being created.
        String s = tv_middle_content.getText().toString().trim();
        text.setText("(已选" + Integer.parseInt(s) + "," + guige + ")");

        // tv_left_sub raises the count and tv_right_add lowers it, whatever the variable names
        // suggest.
        ImageView add = (ImageView) v.findViewById(R.id.tv_left_sub);
        add.setOnClickListener(this);
        ImageView lose = (ImageView) v.findViewById(R.id.tv_right_add);
        lose.setOnClickListener(this);

        name_text.setText(name);
        guige_text.setText(guige);
        Button add_cart = (Button) v.findViewById(R.id.add_cart);

        cancel.setOnClickListener(this);
        add_cart.setOnClickListener(this);

        setContentView(v);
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
            // Read before the switch, so each case below works from the count that was shown when
            // the press happened.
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
                    // Example with price 19.9 and counter 2: the new count is 3, and
                    // BigDecimal.valueOf(19.9) times 3 prints 59.7, whereas plain double
                    // multiplication gives 59.699999999999996.
                    moneyView.setText("￥" + BigDecimal.valueOf(pronowprice).multiply(BigDecimal.valueOf(Integer.parseInt(numText) + 1)).toPlainString());
                    text.setText("(已选" + (Integer.parseInt(numText) + 1) + "," + guige + ")");
                    break;
                case R.id.tv_right_add:

                    // The count stops at 1. From 2, the counter, summary and total all change to a
                    // count of 1 and one unit price; at 1 nothing changes.
                    if (Integer.parseInt(numText) - 1 > 0) {
                        text.setText("(已选" + (Integer.parseInt(numText) - 1) + "," + guige + ")");
                        tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) - 1));
                        moneyView.setText("￥" + BigDecimal.valueOf(pronowprice).multiply(BigDecimal.valueOf(Integer.parseInt(numText) - 1)).toPlainString());
                    }
                    break;
            }
        }

    }

    /**
     * Implemented by the caller. When AddCart runs, getNumText returns the count currently shown.
     */
    public interface SelectDelete {
        public void AddCart();

        public void SelectCancel();
    }
}
