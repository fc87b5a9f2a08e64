/*
 * Shows hospitals in an expandable list grouped under letter headings, with a side letter bar for
 * jumping between letters. onViewCreated wires the views, asks HospitalPresenter for the default
 * hospital (which showHospital stores into the cached LoginInfo), and fetches the hospital list
 * from HospitalRepository. The Rx map step inserts one heading bean per distinct pinyin value and
 * sorts everything by initial letter; bindHospitals then hands the result to
 * ChooseHospitalAdapter. hospitalGroups and adapter stay null until that load delivers a non-empty
 * list, and both the side bar and child clicks depend on them. Confirming a child opens
 * EditBasicInfoActivity with the chosen Hospital.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.ChooseHospitalBean;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.HospitalPresenter;
import com.obdavia.hospital.core.view.common.HospitalView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.ChooseHospitalAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChooseHospitalListFragment extends BaseFragment implements HospitalView{
    @BindView(R.id.et_info)
    TextView etInfo;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.rl_wrapper)
    RelativeLayout rlWrapper;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    Unbinder unbinder;

    /**
     * Created in onViewCreated and used only for the one list fetch made there.
     */
    private HospitalRepository hospitalModel;
    private ChooseHospitalAdapter adapter;
    /**
     * Same list the adapter was built with; child clicks index into it by group and child
     * position, so it must stay in step with the adapter.
     */
    private List<ChooseHospitalBean> hospitalGroups;
    private HospitalPresenter presenter;
    /**
     * Read from the cache when the view is created; showHospital sets its default hospital and
     * writes it back.
     */
    private LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_hospital_list_layout, container,false);
        // Binding must happen here, before onViewCreated touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        hospitalModel = new HospitalRepository();
        presenter = new HospitalPresenter(this);
        etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(SearchHospitalActivity.class);
            }
        });
        sb.setTextView(tvShow);   //设置字母索引显示textView
        sb.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {      // 滑动到的是哪个字母
                // Before the list has loaded, or if it loaded empty, there is no adapter, so
                // touches on the bar do nothing.
                if (adapter == null) {
                    return;
                }
                // Only the first character of the touched letter is used; a result of -1 leaves
                // the list where it is.
                int position = adapter.indexOfLetter(s.charAt(0));       // 获取字母第一次出现的位置
                if (position != -1) {
                    elv.setSelection(position);
                }
            }
        });
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                // Clicking a child builds a confirmation dialog; the hospital lookup waits until
                // the user confirms, using the group and child positions captured here.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("确定选择该医院？");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // Children of a group are that bean's hospitalList entries, so the two
                        // positions map straight into hospitalGroups.
                        Hospital chooseBean = hospitalGroups.get(groupPosition).hospitalList.get(childPosition);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_HOSPITAL",chooseBean);
                        goTo(EditBasicInfoActivity.class,bundle);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                // Returning false reports the click as not handled by this listener.
                return false;
            }
        });
        // Loads the default hospital; its result arrives through showHospital, independently of
        // the list fetch below.
        presenter.loadHospital();
        hospitalModel.getChooseHospitals()
                .compose(rxHelper.apply())
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return preprocess((List<ChooseHospitalBean>) o);
                    }

                    public List<ChooseHospitalBean> preprocess(List<ChooseHospitalBean> hospitals) throws Exception {
                        // An empty list skips preprocessing and flows unchanged to bindHospitals,
                        // which then ignores it.
                        if (hospitals.size() != 0) {     //note 对得到的混乱数据进行预处理（根据首字母筛选了一下相同的字母，根据首字母进行排序）
                            // Keying by the pinyin value collapses duplicates, so each distinct
                            // value yields one heading bean; e.g. hospitals with pinyin values A,
                            // B, A give two headings, A and B.
                            Map<String, String> map = new HashMap<String, String>();
                            for (ChooseHospitalBean h : hospitals) {
                                String pinyi = h.pinyin;
                                map.put(pinyi, pinyi);
                            }
                            Set set = map.entrySet();
                            Iterator it = set.iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                String value = (String) entry.getValue();
                                ChooseHospitalBean bean = new ChooseHospitalBean();
                                bean.areaName = value;
                                bean.isIndex = true;
                                bean.index = value;
                                // Headings go to the front; because Collections.sort is stable, a
                                // heading stays ahead of any hospital whose letter compares equal
                                // to it.
                                hospitals.add(0, bean);
                            }
                            // Sorts by a single upper-case letter derived from areaName, and
                            // writes that letter back into pinyin on both beans each time they are
                            // compared.
                            Collections.sort(hospitals, new Comparator<ChooseHospitalBean>() {
                                @Override
                                public int compare(ChooseHospitalBean o1, ChooseHospitalBean o2) {
                                    String index1 = o1.areaName;
                                    char toUp1;
                                    // Names starting with 长沙 are forced to 'C' instead of taking
                                    // the letter PinyinHelper gives for their first character.
                                    if (index1.startsWith("长沙")) {
                                        toUp1 = 'C';
                                    } else {
                                        // Heading beans hold a Latin letter in areaName, for which
                                        // PinyinHelper returns null, so they use the upper-cased
                                        // character itself; a Chinese first character takes the
                                        // first letter of its first reading, e.g. a name starting
                                        // with 北 sorts under 'B'.
                                        String[] pinyin1 = PinyinHelper.toHanyuPinyinStringArray(index1.charAt(0));
                                        if (pinyin1 == null) {
                                            toUp1 = index1.toUpperCase().charAt(0);
                                        } else {
                                            toUp1 = pinyin1[0].toUpperCase().charAt(0);
                                        }
                                    }
                                    o1.pinyin = String.valueOf(toUp1);
                                    String index2 = o2.areaName;
                                    char toUp2;
                                    if (index2.startsWith("长沙")) {
                                        toUp2 = 'C';
                                    } else {
                                        String[] pinyin2 = PinyinHelper.toHanyuPinyinStringArray(index2.charAt(0));
                                        if (pinyin2 == null) {
                                            toUp2 = index2.toUpperCase().charAt(0);
                                        } else {
                                            toUp2 = pinyin2[0].toUpperCase().charAt(0);
                                        }
                                    }
                                    o2.pinyin = String.valueOf(toUp2);
                                    // Only the letter matters: two names with the same initial
                                    // compare equal and keep their relative order.
                                    return toUp1 > toUp2 ? 1 : (toUp1 == toUp2 ? 0 : -1);
                                }
                            });
                        }
                        return hospitals;
                    }
                }).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                bindHospitals((List<ChooseHospitalBean>) o);
            }

            @Override
            public void subscribe(Disposable disposable) {
                // Adds the subscription to the compositeDisposable held by the base class, so it
                // is tracked with the fragment's other subscriptions.
                compositeDisposable.add(disposable);
            }

            public void bindHospitals(List<ChooseHospitalBean> chooseHospitalBeans) {
                // An empty result leaves hospitalGroups and adapter null, keeping the list empty
                // and the side bar inert.
                if (chooseHospitalBeans.size() != 0) {
                    hospitalGroups = chooseHospitalBeans;   //note 解析后的数据
                    adapter = new ChooseHospitalAdapter(activity, chooseHospitalBeans);
                    elv.setAdapter(adapter);
                }
            }

            @Override
            public void error(String m) {
                // Load failures are shown as a toast carrying the observer's message.
                showToast(m);
            }
        });
    }

    /**
     * Errors from the presenter are ignored in this fragment.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showHospital(Hospital data) {
        // Stores the presenter's hospital as the default on the cached login info and saves it, so
        // later cache reads of LoginInfo see it.
        loginInfo.defHospital = data;
        cacheUtils.saveObject(loginInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only created in onViewCreated, so it may still be null here.
        if (presenter != null){
            presenter.onDestroy();
        }
    }
}
