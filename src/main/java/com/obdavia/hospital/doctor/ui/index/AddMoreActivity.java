/*
 * Fills two text fields from an Introduce passed in the intent, checks them on the title bar's
 * right click, and hands the entry to DoctorIntroducePresenter with the cached doctor id. The
 * presenter reports back through showEmptyState, which toasts and closes the screen, or through
 * showError, which only toasts so the typed text stays.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Introduce;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.DoctorIntroducePresenter;
import com.obdavia.hospital.core.view.index.EmptyStateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 添加更多: edits one entry of the doctor's self-introduction. With "BUNDLE_INTRODUCE" it edits that
 * entry (the two fixed headings keep their titles); without it a new entry is added. The title
 * bar's right text saves.
 */
public class AddMoreActivity extends BaseActivity implements EmptyStateView {

    private EditText etTitle;
    private EditText etInfo;
    private Introduce introduce;
    private DoctorIntroducePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more);
        Titlebar titleBar = (Titlebar) findViewById(R.id.title_bar);
        etTitle = (EditText) findViewById(R.id.et_title);
        etInfo = (EditText) findViewById(R.id.et_info);
        titleBar.setOnTitleBarListener(this);
        presenter = new DoctorIntroducePresenter(this);

        introduce = (Introduce) getIntent().getSerializableExtra(DoctorIntroduceFragment.INTRODUCE_BUNDLE_KEY);
        if (introduce != null) {
            etTitle.setText(introduce.more_title);
            etInfo.setText(introduce.more_info);
            // An entry without a more_id keeps its title; only its text can change.
            if (TextUtils.isEmpty(introduce.more_id)) {
                etTitle.setEnabled(false);
            }
        }
    }

    @Override
    public void onTitleBarRightClick() {
        String title = etTitle.getText().toString().trim();
        String info = etInfo.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(title)) {
            toast("请填写标题");
        } else if (TextUtils.isEmpty(info)) {
            toast("请填写内容");
        } else {
            // With no entry passed in, a new Introduce is built from the two fields; otherwise the
            // passed object is updated in place, keeping its more_id, and that same object is
            // sent.
            if (introduce == null) {
                introduce = new Introduce(title, info);
            } else {
                introduce.more_title = title;
                introduce.more_info = info;
            }
            presenter.saveIntroduce(mCacheUtils.get(LoginInfo.class).doctorId, introduce);
        }
    }

    @Override
    public void showEmptyState() {
        toast("保存成功");
        finishLayout();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
