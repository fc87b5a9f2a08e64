/*
 * Shows a doctor's profile as a list of titled entries: an introduction, honours, then any extra
 * entries the server returns. When the fragment has arguments it shows the doctor passed under
 * EXTRA_DOCTOR, hides the add-more row and offers a RongIM chat button; without arguments it shows
 * the logged-in doctor, hides the bottom bar, and tapping a row or add-more opens AddMoreActivity.
 * Each onResume asks DoctorBasicPresenter for the data, which calls back showDoctorBasicInfo or
 * showError. Both callbacks rebuild the one introduces list in place, because the adapter made in
 * onViewCreated holds that same list.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.DoctorBasicInfo;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.Introduce;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.DoctorBasicPresenter;
import com.obdavia.hospital.core.view.index.DoctorBasicInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.IntroduceAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医详情 - 个人简介
 */

public class DoctorIntroduceFragment extends BaseFragment implements DoctorBasicInfoView {

  @BindView(R.id.rv) ZRecyclerView rv;
  @BindView(R.id.zl_add_more) ZebraLayout zlAddMore;

  private IntroduceAdapter adapter;
  private List<Introduce> introduces;
  Unbinder unbinder;
  private DoctorBasicPresenter presenter;
  private Bundle arguments;
  /**
   * Non-null only when arguments carry a doctor; null selects own-profile mode in onResume and in
   * the row click handler.
   */
  public FamousDoc famousDoc;
  /**
   * Key under which a tapped Introduce is handed to AddMoreActivity.
   */
  public static String INTRODUCE_BUNDLE_KEY = "BUNDLE_INTRODUCE";
  private LoginInfo loginInfo;
  @BindView(R.id.btn_chat) StateButton btnChat;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.doctor_introduce_fragment, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views while the fragment
    // instance lives on.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Created here because onResume, which runs after this, calls loadDoctorBasic on it.
    presenter = new DoctorBasicPresenter(this);

    //有参数时隐藏添加更多，否则隐藏底部栏
    arguments = getArguments();
    if(arguments != null){
      // If the bundle lacks this key, getSerializable gives null, so onResume falls back to the
      // logged-in doctor while add-more stays hidden.
      famousDoc = (FamousDoc)arguments.getSerializable(DoctorHomePageActivity.EXTRA_DOCTOR); //获得医生
      zlAddMore.setVisibility(View.GONE);
    } else {
      llBottom.setVisibility(View.GONE);
    }

    // Read from the cache; only used in onResume when famousDoc is null.
    loginInfo = cacheUtils.get(LoginInfo.class);

    // Created once; later updates must clear and refill this list rather than replace it, or the
    // adapter would keep showing the old one.
    introduces = new ArrayList<>();
    adapter = new IntroduceAdapter(introduces,activity);
    rv.setLayoutManager(new LinearLayoutManager(activity));
    rv.setAdapter(adapter);
    rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);

        //添加更多
        if(famousDoc == null) {
          Bundle bundle = new Bundle();
          // The entry at the tapped adapter position is passed so AddMoreActivity can edit that
          // row.
          bundle.putSerializable(INTRODUCE_BUNDLE_KEY,introduces.get(vh.getAdapterPosition()));
          goTo(AddMoreActivity.class,bundle);
        }
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    if(famousDoc != null){
      // Runs on every resume, so changes made in AddMoreActivity appear on return.
      presenter.loadDoctorBasic(famousDoc.doctorId);
    } else {
      presenter.loadDoctorBasic(loginInfo.doctorId);
    }
  }

  /**
   * On failure the list still shows the two fixed headings, with empty content, before the message
   * is toasted.
   */
  @Override public void showError(String message) {
    introduces.clear();

    Introduce introduce = new Introduce("我的介绍", "");
    introduces.add(introduce);

    Introduce introduce1 = new Introduce("获得荣誉", "");
    introduces.add(introduce1);

    adapter.notifyDataSetChanged();

    showToast(message);
  }

  /**
   * Resulting order: introduction, achievements, then doctor_more in the order received; a null
   * doctor_more leaves just the two fixed rows.
   */
  @Override public void showDoctorBasicInfo(DoctorBasicInfo doctorBasicInfo) {
    introduces.clear();

    Introduce introduce = new Introduce("我的介绍", doctorBasicInfo.doctor_introduction);
    introduces.add(introduce);

    Introduce introduce1 = new Introduce("获得荣誉", doctorBasicInfo.doctor_achievement);
    introduces.add(introduce1);

    if(doctorBasicInfo.doctor_more != null){
      introduces.addAll(doctorBasicInfo.doctor_more);
    }

    adapter.notifyDataSetChanged();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Null check because the presenter is only made in onViewCreated, which may not have run.
    if (presenter != null) presenter.onDestroy();
  }

  /**
   * Starts a private chat keyed by imUserId; an empty id does nothing, and a missing name is
   * passed as an empty string.
   */
  private void chatWithDoc(FamousDoc famousDoc) {
    if(!TextUtils.isEmpty(famousDoc.imUserId)){
      RongIM.getInstance().startPrivateChat(activity, famousDoc.imUserId,
          TextUtils.isEmpty(famousDoc.trueName) ? "" : famousDoc.trueName);
    }
  }

  /**
   * Both buttons share one handler and are told apart by view id.
   */
  @OnClick({R.id.zl_add_more, R.id.btn_chat})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.zl_add_more: //添加更多
        goTo(AddMoreActivity.class);
        break;

      case R.id.btn_chat:
        chatWithDoc(famousDoc);
        break;
    }
  }
}
