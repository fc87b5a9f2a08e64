/*
 * Shows the families linked to a patient passed in the launch extras, and lets the doctor open
 * records or reminders for a chosen family member. onCreate binds the views, reads the Patient
 * stored under "BUNDLE_PATIENT", builds the adapter over the shared families list and asks
 * FamilyPresenter to load families by the patient's userId. Pull-to-refresh repeats that same
 * load. The presenter answers through the MyFamilyView callbacks: showMyFamilies refills the
 * shared list and showError shows a toast. Tapping a member opens a four-item dialog, and the
 * tapped position decides which activity opens and which extras it receives.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FMember;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.FamilyPresenter;
import com.obdavia.hospital.core.view.index.MyFamilyView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.MyFamilyAdapter;
import com.obdavia.hospital.doctor.ui.common.FInfusionReminderActivity;
import com.obdavia.hospital.doctor.ui.common.FMedicationReminderActivity;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivity extends BaseActivity implements MyFamilyView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private MyFamilyAdapter adapter;

    /**
     * One list instance, created once in onCreate and handed to the adapter; later updates change
     * its contents rather than replacing it.
     */
    private List<MyFamily> families;

    private FamilyPresenter presenter;

    private Patient patient;

    /**
     * Labels for the member menu; their order must match the case numbers in showMemberMenu,
     * because the dialog reports only the tapped position.
     */
    private List<String> menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        Bundle bundle = getIntent().getExtras();
        presenter = new FamilyPresenter(this);
        // Expects the launching intent to carry extras with a Patient under this key; that
        // patient's userId drives every family load.
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        // Uses the mobile number when trueName is empty, and appends the same suffix in both
        // cases.
        titleBar.setTitle(TextUtils.isEmpty(patient.trueName)?patient.mobile+"的家庭":patient.trueName+"的家庭");
        families = new ArrayList<>();
        menuItems = new ArrayList<>();
        menuItems.add("查看他的病历资料");
        menuItems.add("查看他的健康档案");
        menuItems.add("用药提醒");
        menuItems.add("输液提醒");
        adapter = new MyFamilyAdapter(families, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Pull-to-refresh reissues the same load, and its results arrive through showMyFamilies.
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout v) {
                super.pullToRefresh(rv, v);
                presenter.loadFamily(patient.userId);
            }
        });

        adapter.setListener(new MyFamilyAdapter.FamilyClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // Opens the menu only when the group, its member list and the tapped member are
                // all non-null.
                if (families.get(groupPosition)!=null
                        &&families.get(groupPosition).listFamilyMember!=null
                        &&families.get(groupPosition).listFamilyMember.get(childPosition)!=null){
                    MyFamily family =  families.get(groupPosition);
                    FMember member = families.get(groupPosition).listFamilyMember.get(childPosition);
                    showMemberMenu(family,member);
                }
            }
        });

        View view = findViewById(R.id.empty_view);
        rv.setEmptyView(view);
        // The first load runs only after the adapter and empty view are attached, so the first
        // result has somewhere to render.
        presenter.loadFamily(patient.userId);
    }

    private void showMemberMenu(final MyFamily family, final FMember member){
        new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return menuItems;
            }
        }.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 opens medical records, 1 the health record categories, 2 medication
                // reminders and 3 infusion reminders; any other position does nothing.
                switch (position){
                    case 0:
                        Bundle bundle = new Bundle();
                        // Built from the family head and family id plus the member's proxyId and
                        // userType; this branch also passes FROM_TYPE 259.
                        FamilyBundle familyBundle
                                = new FamilyBundle(family.familyHead,family.familyId, member.proxyId, member.userType);
                        bundle.putInt("FROM_TYPE", 259);
                        bundle.putSerializable("FAMILY_BUNDLE",familyBundle);
                        go(MedicalRecordListActivity.class,bundle);
                        break;
                    case 1:
                        familyBundle
                                = new FamilyBundle(family.familyHead,family.familyId, member.proxyId, member.userType);
                        bundle = new Bundle();
                        bundle.putSerializable("FAMILY_BUNDLE",familyBundle);
                        bundle.putBoolean("IS_FROM_FAMILY",true);
                        bundle.putSerializable("BUNDLE_MEMBER",member);
                        go(HealthRecordCategoryActivity.class,bundle);
                        break;
                    // The reminder screens receive the whole family and member objects rather than
                    // a FamilyBundle.
                    case 2:
                        bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_FAMILY",family);
                        bundle.putSerializable("BUNDLE_MEMBER",member);
                        go(FMedicationReminderActivity.class,bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_FAMILY",family);
                        bundle.putSerializable("BUNDLE_MEMBER",member);
                        go(FInfusionReminderActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMyFamilies(List<MyFamily> families) {
        // Refills the list in place, so it stays the same instance given to the adapter in
        // onCreate, then notifies the adapter to redraw.
        this.families.clear();
        this.families.addAll(families);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        hideProg();
    }
}
