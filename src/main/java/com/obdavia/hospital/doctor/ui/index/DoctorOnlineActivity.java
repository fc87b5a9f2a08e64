/*
 * Lets the user filter the online doctor list by department and by professional title through a
 * two-tab drop-down menu, and by free text. Choices are not applied here: each is posted on the
 * default EventBus as a DepartmentEvent, PositionEvent or ValueEvent. The department page has two
 * columns: tapping a parent asks DepartmentPresenter for its children, which arrive in
 * showSubDepartments; tapping a child or "全部" commits the choice. The presenter's callbacks refill
 * the lists in place and reapply the highlight from index fields, where departmentPosition and
 * subDepartmentPosition track what is being browsed and selectedDepartment and
 * selectedSubDepartment hold the last committed pair.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.presenter.index.DepartmentPresenter;
import com.obdavia.hospital.core.view.index.DepartmentView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PositionAdapter;
import com.obdavia.hospital.doctor.adapter.index.DepartmentAdapter;
import com.obdavia.hospital.doctor.eventbus.DepartmentEvent;
import com.obdavia.hospital.doctor.eventbus.PositionEvent;
import com.obdavia.hospital.doctor.eventbus.ValueEvent;
import com.obdavia.hospital.uicore.widget.DropDownMenu;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorOnlineActivity extends BaseActivity implements DepartmentView {
  /**
   * Tab order must match pageViews: the department page first, then the title page.
   */
  private static final String[] TAB_TITLES = new String[] { "科室", "职称" };
  @BindView(R.id.title_bar) Titlebar titleBar;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.ll_wrapper) LinearLayout llWrapper;
  @BindView(R.id.dropDownMenu) DropDownMenu dropDownMenu;
  @BindView(R.id.iv_search) ImageView ivSearch;

  private View doctorView;
  private LoginInfo loginInfo;

  private DepartmentPresenter presenter;

  private List<View> pageViews;

  private View positionView;
  private ZRecyclerView positionRecycler;

  private View departmentView;
  private ZRecyclerView departmentRecycler;
  private ZRecyclerView subDepartmentRecycler;

  private List<Department> departments;
  private List<Department> subDepartments;

  private DepartmentAdapter departmentAdapter;
  private DepartmentAdapter subDepartmentAdapter;

  private PositionAdapter positionAdapter;
  /**
   * Parent row being browsed and child row being browsed; the child index resets to 0 on each
   * parent tap.
   */
  private int departmentPosition;
  private int subDepartmentPosition;
  /**
   * Last committed parent and child, copied from the browsing positions when a department is
   * posted; used to highlight and scroll when the lists reload.
   */
  private int selectedDepartment;
  private int selectedSubDepartment;
  /**
   * Decides in showSubDepartments whether the highlight follows the committed child (true) or the
   * browsed child (false).
   */
  private boolean isSubDepartmentSelected;
  /**
   * Row of the last tapped title, used to highlight and scroll when titles reload.
   */
  private int selectedPosition;

  private List<Position> positions;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doctor_online);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    presenter = new DepartmentPresenter(this);
    loginInfo = mCacheUtils.get(LoginInfo.class);

    titleBar.setOnTitleBarListener(this);

    //科室分类
    departmentView = getLayoutInflater().inflate(R.layout.view_find_department, null);
    departmentRecycler = (ZRecyclerView) departmentView.findViewById(R.id.rv_department);
    subDepartmentRecycler = (ZRecyclerView) departmentView.findViewById(R.id.rv_department_sub);
    departmentRecycler.setLayoutManager(new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false));
    subDepartmentRecycler.setLayoutManager(new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false));
    departments = new ArrayList<>();
    subDepartments = new ArrayList<>();
    pageViews = new ArrayList<>();
    departmentAdapter = new DepartmentAdapter(departments, mContext);
    subDepartmentAdapter = new DepartmentAdapter(subDepartments, mContext);
    departmentRecycler.setAdapter(departmentAdapter);
    subDepartmentRecycler.setAdapter(subDepartmentAdapter);

    // Tapping the search icon posts the box's current text, which may be empty, as a ValueEvent.
    ivSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String value = etSearch.getText().toString();
        if(value!=null){
          EventBus.getDefault().post(new ValueEvent(value));
        }else {
          EventBus.getDefault().post(new ValueEvent(value));
        }
      }
    });

    // The keyboard's search action posts the same event; returning true consumes it, and other
    // actions get default handling.
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String value = etSearch.getText().toString();
          EventBus.getDefault().post(new ValueEvent(value));
          return true;
        }
        return false;
      }
    });

    departmentRecycler.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);
        // Cleared so the next child list highlights subDepartmentPosition, which is 0: tapping
        // parent row 3 highlights the first child of row 3 even if the committed pair is (1, 2).
        isSubDepartmentSelected = false;
        departmentPosition = vh.getLayoutPosition();
        subDepartmentPosition = 0;
        Department department = departments.get(departmentPosition);
        String name = department.departmentsName;
        // "全部" commits at once without loading children: the tab label returns to "科室", the menu
        // closes, the department is posted and (departmentPosition, 0) becomes the committed pair.
        if ("全部".equals(name)) {
          dropDownMenu.setTabText("科室");
          dropDownMenu.closeMenu();
          EventBus.getDefault().post(new DepartmentEvent(department));
          isSubDepartmentSelected = true;
          selectedSubDepartment = subDepartmentPosition;
          selectedDepartment = departmentPosition;
        } else {
          // Any other parent is highlighted alone, each row is refreshed, and its children are
          // requested; they arrive in showSubDepartments.
          for (int i = 0; i < departments.size(); i++) {
            if (i == departmentPosition) {
              departments.get(i).isSelcted = true;
            } else {
              departments.get(i).isSelcted = false;
            }
            departmentAdapter.notifyItemChanged(i);
          }
          presenter.loadChildDepartments(department);
        }
      }
    });

    subDepartmentRecycler.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);
        // A child tap commits: the tab shows the child's name, the event is posted and the
        // committed pair becomes (current parent, this child).
        isSubDepartmentSelected = true;
        subDepartmentPosition = vh.getLayoutPosition();
        Department department = subDepartments.get(vh.getLayoutPosition());
        String name = department.departmentsName;
        dropDownMenu.setTabText(name);
        dropDownMenu.closeMenu();
        EventBus.getDefault().post(new DepartmentEvent(department));
        selectedSubDepartment = subDepartmentPosition;
        selectedDepartment = departmentPosition;
      }
    });

    //名医职称
    positionView = getLayoutInflater().inflate(R.layout.view_find_position, null);
    positionRecycler = (ZRecyclerView) positionView.findViewById(R.id.rv_position);
    positionRecycler.setLayoutManager(
        new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    positions = new ArrayList<>();
    positionAdapter = new PositionAdapter(positions, mContext);
    positionRecycler.setAdapter(positionAdapter);

    positionRecycler.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);
        selectedPosition = vh.getLayoutPosition();
        Position position = positions.get(selectedPosition);
        String name = position.positionaltitlesName;
        // "全部" restores the default tab label; any other title shows its own name. The event is
        // posted in both cases.
        if (position.positionaltitlesName.equals("全部")) {
          dropDownMenu.setTabText("职称");
        } else {
          dropDownMenu.setTabText(name);
        }
        dropDownMenu.closeMenu();
        EventBus.getDefault().post(new PositionEvent(position));
      }
    });

    doctorView = getLayoutInflater().inflate(R.layout.view_doctor_online, null);

    pageViews.add(departmentView);
    pageViews.add(positionView);

    // doctorView is the content shown beneath the menu; the two pages follow TAB_TITLES order.
    dropDownMenu.setDropDownMenu(Arrays.asList(TAB_TITLES), pageViews, doctorView);

    dropDownMenu.setOnDropDownMenuListener(new DropDownMenu.OnDropDownMenuListener() {
      // Index 0 reloads the parent departments and sets the flag so a reloaded child column
      // highlights the committed child; index 2 requests the title list.
      @Override public void onTabClicked(int index) {
        switch (index) {
          case 0:
            isSubDepartmentSelected = true;
            presenter.loadDepartments();
            break;
          case 1:
            break;
          case 2:
            presenter.loadPositions();
            break;
        }
      }
    });
  }

  @Override public void showError(String message) {
    toast(message);
  }

  /**
   * Refills the shared list the adapter holds, highlights selectedDepartment and scrolls to it; it
   * starts at 0, so the first open highlights the first row, and an index past the end highlights
   * nothing.
   */
  @Override public void showDepartments(List<Department> data) {
    departments.clear();
    departments.addAll(data);
    for (int i = 0; i < departments.size(); i++) {
      if (i == selectedDepartment) {
        departments.get(i).isSelcted = true;
      } else {
        departments.get(i).isSelcted = false;
      }
    }
    departmentRecycler.smoothScrollToPosition(selectedDepartment);
    departmentAdapter.notifyDataSetChanged();

    // More than 7 rows caps the column at 240dp so it scrolls inside the menu; at 7 or fewer the
    // layout's own height is kept.
    if (departments.size() > 7) {
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) departmentRecycler.getLayoutParams();
      params.height = dropDownMenu.dpToPx(240f);
      departmentRecycler.setLayoutParams(params);
    }
  }

  @Override public void showSubDepartments(List<Department> data) {
    subDepartments.clear();
    subDepartments.addAll(data);

    // Example: committed pair (2, 1). Reopening the tab sets the flag, so child row 1 is
    // highlighted; after tapping another parent the flag is false and row 0 is highlighted.
    if (isSubDepartmentSelected) {
      for (int i = 0; i < subDepartments.size(); i++) {
        if (i == selectedSubDepartment) {
          subDepartments.get(i).isSelcted = true;
        } else {
          subDepartments.get(i).isSelcted = false;
        }
      }
    } else {
      for (int i = 0; i < subDepartments.size(); i++) {
        subDepartments.get(i).isSelcted = i == subDepartmentPosition;
      }
    }

    // Scrolls to the committed child even when the highlight follows subDepartmentPosition.
    subDepartmentRecycler.smoothScrollToPosition(selectedSubDepartment);
    subDepartmentAdapter.notifyDataSetChanged();

    if (subDepartments.size() > 7) {
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) subDepartmentRecycler.getLayoutParams();
      params.height = dropDownMenu.dpToPx(240f);
      subDepartmentRecycler.setLayoutParams(params);
    }
  }

  /**
   * Same pattern for titles: refill in place, highlight selectedPosition, scroll to it and cap the
   * height past 7 rows.
   */
  @Override public void showPositions(List<Position> items) {
    positions.clear();
    positions.addAll(items);
    for (int i = 0; i < positions.size(); i++) {
      positions.get(i).isSelcted = (i == selectedPosition);
    }
    positionRecycler.smoothScrollToPosition(selectedPosition);
    positionAdapter.notifyDataSetChanged();

    if (positions.size() > 7) {
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) positionRecycler.getLayoutParams();
      params.height = dropDownMenu.dpToPx(240f);
      positionRecycler.setLayoutParams(params);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Null check in case initViews never created the presenter.
    if (presenter != null) presenter.onDestroy();
  }
}
