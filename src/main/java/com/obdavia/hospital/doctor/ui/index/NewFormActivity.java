/*
 * Screen for building a consultation form from question-type templates, or for viewing a saved
 * form and passing it on. With no intent extras, the doctor taps one of four type rows to append a
 * placeholder question to widgets, can reorder or swipe rows away, and then saves. With a Form
 * extra, it loads that form's layout read-only, and the right title-bar button forwards the form.
 * FormPresenter reports back through the FormView callbacks, and showLayoutWidget appends
 * flattened group headers and questions to the same widgets list the adapter draws. The form field
 * decides the mode and is set before any click can be handled.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.LayOutWidget;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Widget;
import com.obdavia.hospital.core.entry.WidgetGroup;
import com.obdavia.hospital.core.presenter.index.FormPresenter;
import com.obdavia.hospital.core.view.index.FormView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.FormWidgetAdapter;
import com.obdavia.hospital.doctor.adapter.index.QuestionAdapter;
import com.obdavia.hospital.uicore.widget.GridSpacingDecoration;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvarex.base.util.GsonAnnotationExclusion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 新建问诊表
 */
public class NewFormActivity extends BaseActivity implements FormView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv_question)
    ZRecyclerView rvQuestion;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private FormPresenter presenter;
    /**
     * Rows shown by widgetAdapter; both touch listeners and onTitleBarRightClick read this field
     * rather than a captured local, so they see the list assigned later in onCreate.
     */
    private List<Widget> widgets;
    /**
     * Entries for the type picker list; their order must match the switch in the item click
     * handler, which maps positions 0 to 3 onto the same type codes.
     */
    private List<Widget> questionTypes;

    private FormWidgetAdapter widgetAdapter;
    private QuestionAdapter questionAdapter;
    private LoginInfo loginInfo;
    /**
     * Null in new-form mode and set from the intent extras otherwise; the click handlers test it
     * to choose between editing and sending.
     */
    private Form form;
    /**
     * Serializer built with the GsonAnnotationExclusion strategy; used only to turn the rows being
     * saved into the JSON passed to saveForm.
     */
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_form);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);
        widgets = new ArrayList<>();
        presenter = new FormPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        questionTypes = new ArrayList<>();
        questionTypes.add(new Widget("单选题", "12"));
        questionTypes.add(new Widget("多选题", "13"));
        questionTypes.add(new Widget("问答题", "14"));
        questionTypes.add(new Widget("图片题", "15"));

        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        questionAdapter = new QuestionAdapter(questionTypes, mContext);
        rvQuestion.setAdapter(questionAdapter);
        rvQuestion.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);

                // Picking a type only appends in new-form mode. Example: tapping the third row
                // appends a Widget with code 14; a position outside 0 to 3 appends nothing, but
                // the adapter is still refreshed.
                if (form == null) {
                    switch (holder.getAdapterPosition()) {
                        case 0:
                            widgets.add(new Widget("单选题", "12"));
                            break;
                        case 1:
                            widgets.add(new Widget("多选题", "13"));
                            break;
                        case 2:
                            widgets.add(new Widget("问答题", "14"));
                            break;
                        case 3:
                            widgets.add(new Widget("图片题", "15"));
                            break;
                    }
                    // widgetAdapter is created further down in onCreate, but clicks arrive only
                    // after onCreate returns, so it is set by then.
                    widgetAdapter.notifyDataSetChanged();
                }

            }

        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new GridSpacingDecoration(1, mContext.getResources().getColor(R.color.colorLine)));
        // Replaces the list created above before the adapter is built, so the adapter and every
        // listener work on this one instance.
        widgets = new ArrayList<>();
        widgetAdapter = new FormWidgetAdapter(widgets, mContext);
        rv.setAdapter(widgetAdapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                super.onSwiped(holder, direction);
                // The row at the swiped position is dropped from the backing list and the whole
                // list is redrawn.
                widgets.remove(holder.getAdapterPosition());// 删除数据
                widgetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                super.onMoved(recyclerView, source, target);
                // A move whose target was at position 0, or whose source is a group header row, is
                // ignored, so the first row and the headers stay in place.
                if (target.getOldPosition() == 0||source instanceof FormWidgetAdapter.GroupHolder)
                    return;

                // Swaps the two entries in the data, then redraws; the source uses its adapter
                // position and the target its layout position.
                Collections.swap(widgets, source.getAdapterPosition(), target.getLayoutPosition());
                widgetAdapter.notifyDataSetChanged();
            }
        });
        rv.attachItemTouchHelper();

        Bundle mBundle = getIntent().getExtras();
        // No extras means a new form: rows can be swiped and dragged, and the public templates are
        // fetched for the logged-in doctor.
        if (mBundle == null) {
            rv.setCanSwipe(true);
            rv.setCanDrag(true);
            titleBar.setRightInfo("保存");
            titleBar.setTitle("新建问诊表");
            presenter.loadPublicForms(loginInfo.doctorId);
        } else {
            rv.setCanSwipe(false);
            rv.setCanDrag(false);
            titleBar.setRightInfo("发送");

            form = (Form) mBundle.getSerializable("BUNDLE_FORM");
            titleBar.setTitle(TextUtils.isEmpty(form.name) ? "" : form.name);

            presenter.loadForm(form.formKey);
        }
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showLayoutWidget(LayOutWidget layOutWidget) {
        // Flattens the groups into widgets: each group adds a header row built from its name,
        // followed by its widgets. Example: group A with two widgets and group B with none give A,
        // w1, w2, B, appended after any rows already present.
        if (layOutWidget.listGroup != null && layOutWidget.listGroup.size() > 0) {
            for (WidgetGroup group : layOutWidget.listGroup) {
                widgets.add(new Widget(group.groupName));
                if (group.listWidget != null && group.listWidget.size() > 0)
                    widgets.addAll(group.listWidget);
            }
        }
        widgetAdapter.notifyDataSetChanged();
    }

    @Override
    public void showForms(final List<Form> list) {
        // Collects the names in list order, so a dialog position indexes the same Form in list.
        final List<String> names = new ArrayList<>();
        for (Form form : list) {
            names.add(form.name);
        }

        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return names;
            }

        };

        dialog.setTitle("是否套用下列公用模板?");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Loads the chosen template's layout; its rows arrive through showLayoutWidget and
                // are appended to widgets.
                presenter.loadForm(list.get(position).formKey);
            }
        });

    }

    @Override
    public void showLoadingState() {
        // Reports success and closes the screen.
        toast("保存成功");
        finishLayout();
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showFormError(String message) {
        // Shows the progress indicator with message as its text; hideLoadingState hides it again.
        showProg(message);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (form == null) {//新建保存
            // An empty list is refused with a toast before any name dialog is shown.
            if (widgets.size() != 0) {
                // Entries with an empty inputType are removed from the copy only, so widgets and
                // the screen keep every row.
                final List<Widget> widgetList = new ArrayList<>();
                widgetList.addAll(widgets);
                Iterator<Widget> iterator = widgetList.iterator();
                while (iterator.hasNext())
                    if (TextUtils.isEmpty(iterator.next().inputType))
                        iterator.remove();

                // The copy holds the same Widget objects, so the ids and parameter names set here
                // also change the rows in widgets. Each row gets a fresh random id, which doubles
                // as parameterName when none is set.
                for (Widget widget : widgetList) {
                    widget.id = UUID.randomUUID().toString();
                    if (TextUtils.isEmpty(widget.parameterName))
                        widget.parameterName = widget.id;

                    // A row still carrying one of the four placeholder codes came from the picker
                    // and was not filled in. Saving stops at the first such row, after the rows
                    // before it have already been given ids.
                    if ("12".equals(widget.inputType) ||
                            "13".equals(widget.inputType) ||
                            "14".equals(widget.inputType) ||
                            "15".equals(widget.inputType)) {
                        toast("请先完成编辑表单");
                        return;
                    }
                }

                SimpleEditDialog dialog = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "请填写问诊表名";
                    }

                    @Override
                    public boolean validate(String s) {
                        // Any name is accepted, including an empty one.
                        return true;
                    }
                };

                dialog.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Serializes the copy, without the removed entries.
                        String json = gson.toJson(widgetList);
                        presenter.saveForm(content, loginInfo.getHospitalId(), loginInfo.doctorId, json);
                    }
                });

                dialog.show();
            } else
                toast("请先添加问诊单题目");

        } else {//发送
            // Send mode forwards the loaded form to the patient-selection screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDlE_FORM", form);
            go(ConsultFormSelectPatientActivity.class, bundle);
        }

    }

}
