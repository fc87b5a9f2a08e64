/*
 * Loads one drug's detail through DrugInfoPresenter when the fragment's arguments hold a drug,
 * then joins its fields into a single text block for one TextView. Each field becomes a bracketed
 * heading and its value, in a fixed order, and fields with no text are skipped, so the block holds
 * only what the drug record has.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugInfo;
import com.obdavia.hospital.core.presenter.index.DrugInfoPresenter;
import com.obdavia.hospital.core.view.index.DrugInfoView;
import com.obdavia.hospital.doctor.R;

/**
 * Description：说明书, the label of the drug in "BUNDLE_DRUG".
 */
public class DrugInstructionsFragment extends BaseFragment implements DrugInfoView {

    private TextView tvContent;
    private DrugInfoPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drug_instructions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        presenter = new DrugInfoPresenter(this);
        Drug drug = (Drug) getArguments().getSerializable("BUNDLE_DRUG");
        // No drug means no request, so the text view keeps its layout content.
        if (drug != null) {
            presenter.loadDrugInfo(drug.drugId);
        }
    }

    @Override
    public void showDrugInfo(DrugInfo info) {
        // A null info keeps whatever text was shown; an info whose fields are all empty sets empty
        // text.
        if (info == null) {
            return;
        }
        // Example: only ingredients and taboo set gives 【成分】, a newline, the ingredients, a blank
        // line, then 【禁忌】, a newline, the taboo text and a final blank line.
        StringBuilder text = new StringBuilder();
        // The order of these calls is the order on screen.
        append(text, "成分", info.ingredients);
        append(text, "适应症", info.indication);
        append(text, "规格", info.specifications);
        append(text, "剂型", info.dosageForm);
        append(text, "用法用量", info.usageDosage);
        append(text, "不良反应", info.adverseReaction);
        append(text, "禁忌", info.taboo);
        append(text, "注意事项", info.attentionMatters);
        append(text, "药物相互作用", info.drugInteraction);
        append(text, "药理作用", info.pharmacologicalAction);
        append(text, "有效期", info.termOfValidity);
        append(text, "批准文号", info.approvalNumber);
        append(text, "批准日期", info.approvalDate);
        append(text, "生产企业", info.manufacturingEnterprise);
        tvContent.setText(text.toString());
    }

    /**
     * Adds "【label】" and the value on the next line; empty values are left out.
     */
    private void append(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            text.append("【").append(label).append("】\n").append(value).append("\n\n");
        }
    }

    @Override
    public void showError(String err) {
        showToast(err);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
