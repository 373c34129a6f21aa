/*
 * Lets the user enter an order remark and pick one of three invoice kinds, each with its own form,
 * then hands the result back as a VipOrderInvoice. The personal, general and VAT forms are
 * inflated once, and only the form matching the checked radio button sits in the invoice
 * container. The three kinds are coded as type "0", "1" and "2". An optional incoming
 * VipOrderInvoice prefills the remark, the radio choice and that form. Pressing finish copies the
 * trimmed text of the current form into a new VipOrderInvoice, posts it on the default Bus and
 * closes the screen, so a type must be set before then.
 */
package com.belteno.android.app.mvp.mine.order.Remarks;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusNoClearEditText;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.VipOrderInvoice;
import com.mcxiaoke.bus.Bus;

public class RemarkActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    ToolbarLine toolbar;

    @BindView(R.id.personal_invoice)
    RadioButton personalInvoice;
    @BindView(R.id.general_invoice)
    RadioButton generalInvoice;
    @BindView(R.id.VAT_invoice)
    RadioButton VATInvoice;
    @BindView(R.id.parent_radio_group)
    RadioGroup parentRadioGroup;
    @BindView(R.id.invoice)
    FrameLayout invoice;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.remark_edit)
    RadiusNoClearEditText remarkEdit;

    private LayoutInflater layoutInflater;
    /**
     * The three forms are kept for the activity's life, so text typed in one survives switching to
     * another and back.
     */
    private View personalView;
    private View generalView;
    private View VATView;

    private RadiusNoClearEditText personalName;
    private RadiusNoClearEditText personalPhone;

    private RadiusNoClearEditText generalCommpanName;
    private RadiusNoClearEditText generalNumber;

    //专用部分
    private RadiusNoClearEditText vat_enterprise_name;
    private RadiusNoClearEditText vat_invoice_number;
    private RadiusNoClearEditText vat_open_bank;
    private RadiusNoClearEditText vat_open_bank_account;
    private RadiusNoClearEditText vat_company_address;
    private RadiusNoClearEditText vat_company_phone;

    /**
     * Result object built by this screen. It starts empty, gets its type from the radio logic and
     * gets its other fields only on finish.
     */
    private VipOrderInvoice vipOrderInvoice;
    /**
     * Invoice passed in by the caller for editing. It is null when none was sent, and then nothing
     * is prefilled.
     */
    private VipOrderInvoice orderInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent because each form is attached to the invoice container later.
        // A view can have only one parent, which is why the container is emptied before any
        // addView.
        personalView = layoutInflater.inflate(R.layout.invoice_presonal, null);

        personalName = personalView.findViewById(R.id.name);
        personalPhone = personalView.findViewById(R.id.phone);

        generalView = layoutInflater.inflate(R.layout.invoice_general, null);
        generalCommpanName = generalView.findViewById(R.id.enterprise_name);
        generalNumber = generalView.findViewById(R.id.number);

        VATView = layoutInflater.inflate(R.layout.invoice_vat, null);

        vat_enterprise_name = VATView.findViewById(R.id.vat_enterprise_name);
        vat_invoice_number = VATView.findViewById(R.id.vat_invoice_number);
        vat_open_bank = VATView.findViewById(R.id.vat_open_bank);
        vat_open_bank_account = VATView.findViewById(R.id.vat_open_bank_account);
        vat_company_address = VATView.findViewById(R.id.vat_company_address);
        vat_company_phone = VATView.findViewById(R.id.vat_company_phone);

        toolbarTitle.setText("备注/发票");

        vipOrderInvoice = new VipOrderInvoice();

        orderInvoice = getIntent().getParcelableExtra("vipOrderInvoice");

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // With nothing passed in, the personal form and type "0" are applied only if the layout
        // starts with the personal button checked.
        if (orderInvoice == null) {
            if (personalInvoice.isChecked()) {
                invoice.addView(personalView);
                vipOrderInvoice.setType("0");
            }
        } else {
            remarkEdit.setText(orderInvoice.getRemark());
            invoice.removeAllViews();
            // Restores the matching radio button, form and fields. Personal uses name and mobile,
            // general uses company and duty paragraph, and VAT adds bank, account, address and
            // phone. A type other than "0" to "2" leaves the container empty.
            switch (orderInvoice.getType()) {
                case "0":
                    personalInvoice.setChecked(true);
                    invoice.addView(personalView);
                    personalName.setText(orderInvoice.getName());
                    personalPhone.setText(orderInvoice.getMobile());
                    break;
                case "1":
                    generalInvoice.setChecked(true);
                    invoice.addView(generalView);
                    generalCommpanName.setText(orderInvoice.getCompany());
                    generalNumber.setText(orderInvoice.getDutyParagraph());
                    break;
                case "2":
                    VATInvoice.setChecked(true);
                    invoice.addView(VATView);
                    vat_enterprise_name.setText(orderInvoice.getCompany());
                    vat_invoice_number.setText(orderInvoice.getDutyParagraph());
                    vat_open_bank.setText(orderInvoice.getBank());
                    vat_open_bank_account.setText(orderInvoice.getBankAccount());
                    vat_company_address.setText(orderInvoice.getCompanyAddress());
                    vat_company_phone.setText(orderInvoice.getCompanyPhone());
                    break;
            }
            // the check listeners are not attached yet, so carry the restored type over
            vipOrderInvoice.setType(orderInvoice.getType());
        }

        // Hooks every direct RadioButton child of the group; any other kind of child is skipped.
        for (int i = 0; i < parentRadioGroup.getChildCount(); i++) {
            if (parentRadioGroup.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) parentRadioGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Switching kinds fires this once with false for the old button and once
                        // with true for the new one. Only the true call clears the container and
                        // adds a form, so after a switch the container holds just the chosen form.
                        // For example, moving from personal to VAT leaves VATView in the container
                        // and type "2".
                        if (isChecked) {
                            invoice.removeAllViews();
                        }
                        switch (button.getId()) {
                            case R.id.personal_invoice:
                                if (isChecked) {
                                    invoice.addView(personalView);
                                    vipOrderInvoice.setType("0");
                                }
                                break;
                            case R.id.general_invoice:
                                if (isChecked) {
                                    invoice.addView(generalView);
                                    vipOrderInvoice.setType("1");
                                }
                                break;
                            case R.id.VAT_invoice:
                                if (isChecked) {
                                    invoice.addView(VATView);
                                    vipOrderInvoice.setType("2");
                                }
                                break;
                        }
                    }
                });
            }
        }

    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        // The remark is saved whatever the invoice type.
        vipOrderInvoice.setRemark(remarkEdit.getText().toString().trim());
        // Only the current form's fields are copied. A form that was filled and then switched away
        // from contributes nothing, so picking general after typing a personal name leaves name
        // and mobile unset.
        switch (vipOrderInvoice.getType()) {
            case "0":
                vipOrderInvoice.setName(personalName.getText().toString().trim());
                vipOrderInvoice.setMobile(personalPhone.getText().toString().trim());
                break;
            case "1":
                vipOrderInvoice.setCompany(generalCommpanName.getText().toString().trim());
                vipOrderInvoice.setDutyParagraph(generalNumber.getText().toString().trim());
                break;
            case "2":
                vipOrderInvoice.setCompany(vat_enterprise_name.getText().toString().trim());
                vipOrderInvoice.setDutyParagraph(vat_invoice_number.getText().toString().trim());
                vipOrderInvoice.setBank(vat_open_bank.getText().toString().trim());
                vipOrderInvoice.setBankAccount(vat_open_bank_account.getText().toString().trim());
                vipOrderInvoice.setCompanyAddress(vat_company_address.getText().toString().trim());
                vipOrderInvoice.setCompanyPhone(vat_company_phone.getText().toString().trim());
                break;

        }

        // Any subscriber registered on the default Bus for VipOrderInvoice receives this object,
        // and the screen then closes.
        Bus.getDefault().post(vipOrderInvoice);
        finish();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
