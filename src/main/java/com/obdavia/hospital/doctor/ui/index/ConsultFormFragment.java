/*
 * Lists consult forms page by page, either for a doctor passed in the arguments or for the
 * logged-in doctor, and opens NewFormActivity to edit a tapped form or to create a new one.
 * onViewCreated chooses the doctor and sets up the list and load-more, while onResume loads page 1
 * each time the screen shows. Results return through showForms, which replaces the list, or
 * showMoreForms, which appends to it. The forms list is shared by the adapter and the click
 * handler, so list positions match adapter positions.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.FormListPresenter;
import com.obdavia.hospital.core.view.index.FormListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FormAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ConsultFormFragment extends BaseFragment implements FormListView {

    @BindView(R.id.btn_new_form)
    StateButton btnNewForm;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.head_linear)
    LinearLayout headLinear;
    private List<Form> forms;
    private FormAdapter adapter;
    private FormListPresenter presenter;
    private LoginInfo loginInfo;
    private int pageNumber = 1;
    private Bundle arguments;
    /**
     * Non-null only when the arguments carry a doctor; then that doctor's forms are loaded instead
     * of the logged-in doctor's.
     */
    public FamousDoc famousDoc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.consult_form_fragment, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new FormListPresenter(this);
        loginInfo = cacheUtils.get(LoginInfo.class);
        arguments = getArguments();
        if (arguments!=null){
            // Any arguments bundle hides the header, even when EXTRA_DOCTOR is absent and
            // famousDoc stays null.
            famousDoc = (FamousDoc) arguments.getSerializable(DoctorHomePageActivity.EXTRA_DOCTOR);
            headLinear.setVisibility(View.GONE);
        }
        forms = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FormAdapter(forms, activity);
        rv.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Bundle bundle = new Bundle();
                // The tapped form goes to NewFormActivity as BUNDLE_FORM.
                bundle.putSerializable("BUNDLE_FORM",forms.get(viewHolder.getAdapterPosition()));
                goTo(NewFormActivity.class,bundle);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is raised before the request, so the first load-more after onResume
                // asks for page 2.
                pageNumber++;
                // Same doctor choice as in onResume, so paging stays on the list that was first
                // loaded.
                presenter.loadFormList(pageNumber,famousDoc!=null?famousDoc.doctorId:loginInfo.doctorId,false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns, for example after NewFormActivity closes. It starts
        // again from page 1.
        pageNumber = 1;
        if (famousDoc!=null){
            presenter.loadFormList(pageNumber,famousDoc.doctorId,false);
        }else {
            presenter.loadFormList(pageNumber,loginInfo.doctorId,false);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showForms(List<Form> forms) {
        // Cleared first, so reloading page 1 on every resume does not duplicate rows.
        this.forms.clear();
        this.forms.addAll(forms);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreForms(List<Form> forms) {
        // Adds to the end, keeping the rows already shown.
        this.forms.addAll(forms);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_new_form)
    public void onViewClicked() {
        // No bundle is passed, so NewFormActivity gets no BUNDLE_FORM here.
        goTo(NewFormActivity.class);
    }
}
