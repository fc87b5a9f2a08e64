/*
 * Lists prescription form types loaded by FormTypePresenter and, when one is tapped, asks through
 * a SimpleListDialog whether to add items by hand or import them from the drug library. The row
 * chosen in the dialog picks the next screen, AddMedicineActivity or ImportDrugActivity, and the
 * tapped FormType goes along under BUNDLE_FORM_TYPE. Results arrive in showFormTypes, which
 * refills the list the adapter holds.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.core.presenter.index.FormTypePresenter;
import com.obdavia.hospital.core.view.index.FormTypeView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FormTypeAdapter;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :处方单新增--选择处方类型添加方式
 */

public class FormTypeActivity extends BaseActivity implements FormTypeView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private FormTypePresenter presenter;
    private List<FormType> formTypes;
    private FormTypeAdapter adapter;

    /**
     * The order of these entries is what the dialog's switch relies on: index 0 is manual entry
     * and index 1 is import.
     */
    private List<String> addMethods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_type);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new FormTypePresenter(this);
        formTypes = new ArrayList<>();
        addMethods = new ArrayList<>();
        addMethods.add("手动添加");
        addMethods.add("从药械库导入");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FormTypeAdapter(formTypes, mContext);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Captured as final so the dialog callback, which runs later, still refers to the
                // form type that was tapped.
                final FormType formType = formTypes.get(vh.getAdapterPosition());
                //点击之后显示一个选择处方单的添加方式
                SimpleListDialog sld = new SimpleListDialog(mContext) {

                    @Override
                    public List<String> getListDatas() {
                        // Returns the shared list, so the dialog always shows both methods in the
                        // order added in onCreate.
                        return addMethods;
                    }
                };
                sld.setTitle("请选择添加方式");
                sld.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Any position other than 0 or 1 does nothing.
                        switch (position) {
                            case 0:
                                //手动添加
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_FORM_TYPE", formType);
                                go(AddMedicineActivity.class, bundle);
                                break;
                            case 1:
                                //从药械库导入
                                bundle = new Bundle();
                                bundle.putSerializable("BUNDLE_FORM_TYPE", formType);
                                go(ImportDrugActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                    }
                });
                sld.show();

            }
        });
        // The list stays empty until showFormTypes is called with the result.
        presenter.loadFormTypes();


    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showFormTypes(List<FormType> formTypes) {
        // Cleared and refilled because the adapter holds this same list instance.
        this.formTypes.clear();
        this.formTypes.addAll(formTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFormTypeError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }
}
