/*
 * Detail screen whose text fields are bound by ButterKnife. One onViewClicked handler maps each
 * copy link to the text field it belongs to and puts that text on the clipboard with a short
 * toast. Tapping the phone number opens the dialler with it.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * Invoice and payee details for the purchase: each copy link puts its line on the clipboard, and the phone
 * number opens the dialler.
 */
public class TCMBuyDes3Activity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cp1)
    TextView tvCp1;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_cp2)
    TextView tvCp2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_cp3)
    TextView tvCp3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_cp4)
    TextView tvCp4;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_cp5)
    TextView tvCp5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmbuy_des3);
        // bind must follow setContentView because it looks the annotated views up in the inflated
        // layout, and titleBar stays null until it runs.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }

    @OnClick({R.id.tv_cp1, R.id.tv_cp2, R.id.tv_cp3, R.id.tv_phone, R.id.tv_cp4, R.id.tv_cp5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The pairs are cp1 to name, cp2 to tax number, cp3 to address, cp4 to bank name and
            // cp5 to bank number. A new row needs its id in the @OnClick list as well as a case
            // here.
            case R.id.tv_cp1:
                copy(tvName);
                break;
            case R.id.tv_cp2:
                copy(tvTaxNumber);
                break;
            case R.id.tv_cp3:
                copy(tvAddress);
                break;
            case R.id.tv_cp4:
                copy(tvBankName);
                break;
            case R.id.tv_cp5:
                copy(tvBankNum);
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only fills the number into the dialler and needs no call permission.
                // The number is whatever text tvPhone currently shows.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                break;
        }
    }

    private void copy(TextView source) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and holds the view's current text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, source.getText()));
        toast("已复制");
    }
}
