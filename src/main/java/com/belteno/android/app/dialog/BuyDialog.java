/*
 * Shows a dialog anchored to the bottom of the screen at full width, with a grid of choice items
 * from ChooseAdapter, a quantity counter and ok and dismiss controls. The ok and dismiss presses
 * go to a SelectMenu callback. A check listener records the checked item's id in chooseTypeId, and
 * every click first copies the counter text into numText, so a callback reads getChooseTypeId and
 * getNumText while it runs. No button here calls dismiss; the callback decides whether the dialog
 * closes.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ChooseAdapter;
import com.belteno.android.app.bean.choselist;

import java.util.List;

public class BuyDialog extends Dialog implements View.OnClickListener {

    Context context;
    /**
     * Used only in onCreate to choose the ok button label: 1 gives the first label and any other
     * value gives the second.
     */
    int status;
    SelectMenu selectOnMenu;
    private GridView choose_list;
    List<choselist> choselists;
    private ChooseAdapter adapter;
    TextView tv_middle_content;
    /**
     * 0 means nothing is checked. The field starts at 0 and goes back to 0 whenever a check is
     * cleared, so it reflects the most recent check event rather than the whole selection.
     */
    int chooseTypeId;
    private String typeName;
    /**
     * Copied from the counter at the start of every click, before that click is handled. During an
     * increment press it therefore still holds the count from before the press.
     */
    private String numText;

    public int getChooseTypeId() {
        return chooseTypeId;
    }

    public void setChooseTypeId(int chooseTypeId) {
        this.chooseTypeId = chooseTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getNumText() {
        return numText;
    }

    public void setNumText(String numText) {
        this.numText = numText;
    }

    /**
     * The list is kept by reference and handed to the adapter in onCreate, so its contents when
     * the dialog is shown are what the grid displays.
     */
    public BuyDialog(Context context, SelectMenu selectOnMenu, int stype, List<choselist> choselists) {
        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.status = stype;
        this.selectOnMenu = selectOnMenu;
        this.choselists = choselists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        View v = getLayoutInflater().inflate(R.layout.dialog_buy, null);
        ImageView dismiss = (ImageView) v.findViewById(R.id.dismiss);
        choose_list = (GridView) v.findViewById(R.id.choose_list);
        Button save = (Button) v.findViewById(R.id.ok);
        tv_middle_content = (TextView) v.findViewById(R.id.tv_middle_content);
        save.setOnClickListener(this);
        dismiss.setOnClickListener(this);

        // The view with id tv_left_sub is held in a variable named add and raises the count in
        // onClick; tv_right_add lowers it.
        ImageView add = (ImageView) v.findViewById(R.id.tv_left_sub);
        add.setOnClickListener(this);
        ImageView lose = (ImageView) v.findViewById(R.id.tv_right_add);
        lose.setOnClickListener(this);


        if (status == 1) {
            save.setText("确定");
        } else {
            save.setText("立即购买");
        }
        adapter = new ChooseAdapter(context, choselists);
        choose_list.setAdapter(adapter);
        // On a check, the id comes from choselists at the position the adapter reports through
        // getmPosition. That position must match the row whose box fired, or the wrong id is
        // stored.
        adapter.setListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chooseTypeId = choselists.get(adapter.getmPosition()).getProductchoosetypeId();
                } else {
                    chooseTypeId = 0;
                }

            }

        });
        adapter.notifyDataSetChanged();

        setContentView(v);
        // Because this runs after setCancelable(false), enabling outside-touch cancel also makes
        // the dialog cancelable again, so it can close without either callback.
        setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division rounds the width down to a multiple of 5. For example, 1081 pixels
        // gives 1081 / 5 = 216, and 216 * 5 = 1080.
        lp.width = windowWidth / 5 * 5;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        // Read before the switch on every click. The counter cases below call Integer.parseInt,
        // which throws NumberFormatException if the text is not a whole number.
        numText = tv_middle_content.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ok:
                // selectOnMenu is called here without a null check, so the listener passed to the
                // constructor must be non-null for the ok and dismiss presses.
                selectOnMenu.SelectBuy();
                break;
            case R.id.dismiss:
                selectOnMenu.Dismiss();
                break;
            case R.id.tv_left_sub:

                tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) + 1));
                break;
            case R.id.tv_right_add:

                // Lowers the count only while the result stays above zero. From 2 it goes to 1; at
                // 1 it stays at 1, so the buttons never take the count below 1.
                if (Integer.parseInt(numText) - 1 > 0) {
                    tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) - 1));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Implemented by the caller: SelectBuy receives the ok press and Dismiss receives the dismiss
     * image press.
     */
    public interface SelectMenu {
        public void SelectBuy();

        public void Dismiss();
    }

}
