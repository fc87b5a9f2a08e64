/*
 * Lists hospitals grouped by area in an expandable list with an A-Z side bar, and posts the chosen
 * Hospital on the EventBus after confirmation. onCreate loads the groups from the repository, adds
 * one index row per distinct pinyin value and sorts every row by the upper-case initial of
 * areaName. It then builds the adapter that the side bar and child clicks depend on. Tapping the
 * search field opens DocAdviceSearchHospitalActivity and closes this screen. chooseHospitals and
 * adapter stay null until a non-empty list arrives, so side-bar touches before then do nothing.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ChooseHospitalBean;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.view.common.HospitalView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.ChooseHospitalAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.greenrobot.eventbus.EventBus;

public class DocAdviceChooseHospitalActivity extends BaseActivity implements HospitalView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_info)
    TextView etInfo;
    @BindView(R.id.rl_wrapper)
    RelativeLayout rlWrapper;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Stays null until data arrives; the side-bar listener checks for this before using it.
     */
    private ChooseHospitalAdapter adapter;
    private List<ChooseHospitalBean> chooseHospitals;
    private HospitalRepository deskRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_advice_choose_hospital);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);

        deskRepository = new HospitalRepository();

        etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(DocAdviceSearchHospitalActivity.class);
                finish();
            }
        });
        // The side bar shows the touched letter in tvShow. indexOfLetter maps that letter to a
        // list position, and -1 means no row has that letter, so the list does not scroll.
        sb.setTextView(tvShow);
        sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                int position = adapter == null ? -1 : adapter.indexOfLetter(s.charAt(0));
                if(position!=-1){
                    elv.setSelection(position);
                }
            }
        });

        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定选择该医疗机构?");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // Reads by group and child position from chooseHospitals, which is the
                        // same list the adapter was built from.
                        Hospital hospital = chooseHospitals.get(groupPosition).hospitalList.get(childPosition);
                        EventBus.getDefault().post(hospital);
                        finishLayout();
                    }

                    @Override
                    public void onCancle() {

                    }
                });

                // Returning false reports the click to ExpandableListView as not handled.
                return false;
            }
        });


        deskRepository.getChooseHospitals().compose(mRxHelper.<List<ChooseHospitalBean>>apply())
                .map(new Function<List<ChooseHospitalBean>, List<ChooseHospitalBean>>() {

                    @Override
                    public List<ChooseHospitalBean> apply(List<ChooseHospitalBean> chooseHospitalBeans) throws Exception {
                        // An empty response skips indexing and sorting, and next then leaves the
                        // list without an adapter.
                        if (chooseHospitalBeans.size()!=0){
                            // One index entry per distinct initial letter
                            Map<String,String> map = new HashMap<>();
                            // The map works as a set: three groups with pinyin "C" give a single
                            // key and so a single index row.
                            for (ChooseHospitalBean chooseHospitalBean : chooseHospitalBeans){
                                String pinyin = chooseHospitalBean.pinyin;
                                map.put(pinyin,pinyin);
                            }

                            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                                String key = stringStringEntry.getKey();
                                ChooseHospitalBean bean = new ChooseHospitalBean();
                                bean.areaName = key;
                                bean.isIndex = true;
                                bean.index = key;
                                // Each index row carries its letter in areaName so the comparator
                                // places it among the groups. Collections.sort is stable, so an
                                // index row inserted at the front stays ahead of groups with the
                                // same initial: [C-group, C-index] becomes [C-index, C-group].
                                chooseHospitalBeans.add(0,bean);
                            }

                            Collections.sort(chooseHospitalBeans, new Comparator<ChooseHospitalBean>() {
                                @Override
                                public int compare(ChooseHospitalBean o1, ChooseHospitalBean o2) {
                                    // Sorts by the pinyin initial of the area name; names starting with 长沙 go under C
                                    char pinyin1;
                                    char pinyin2;
                                    if (o1.areaName.startsWith("长沙")){
                                        pinyin1 = 'C';
                                    }else{
                                        // For a Chinese first character pinyin4j returns its
                                        // readings, and the first reading's initial is used. For
                                        // any other character it returns null and the character
                                        // itself is upper-cased, so an index row "B" sorts as 'B'.
                                        String[] pinyinArray1 = PinyinHelper.toHanyuPinyinStringArray(o1.areaName.charAt(0));
                                        if (pinyinArray1==null){
                                            pinyin1 = o1.areaName.toUpperCase().charAt(0);
                                        }else{
                                            pinyin1 = pinyinArray1[0].toUpperCase().charAt(0);
                                        }
                                    }
                                    // Comparing writes the computed initial back into pinyin, so
                                    // after sorting each compared row's pinyin holds its sort
                                    // letter.
                                    o1.pinyin = String.valueOf(pinyin1);

                                    if (o2.areaName.startsWith("长沙")){
                                        pinyin2 = 'C';
                                    }else{
                                        String[] pinyinArray2 = PinyinHelper.toHanyuPinyinStringArray(o2.areaName.charAt(0));
                                        if (pinyinArray2==null){
                                            pinyin2 = o2.areaName.toUpperCase().charAt(0);
                                        }else{
                                            pinyin2 = pinyinArray2[0].toUpperCase().charAt(0);
                                        }
                                    }
                                    o2.pinyin = String.valueOf(pinyin2);
                                    // Chars compare by code point, so Latin initials sort A to Z
                                    // and a digit initial sorts before them.
                                    return pinyin1 > pinyin2 ? 1 : pinyin1 == pinyin2 ? 0 : -1;
                                }
                            });
                        }
                        return chooseHospitalBeans;
                    }
                })
                .subscribe(new RxObserver<List<ChooseHospitalBean>>() {
            @Override
            public void next(List<ChooseHospitalBean> chooseHospitalBeans) {
                if (chooseHospitalBeans.size()!=0){
                    // A new adapter is built on each load, over the sorted list including its
                    // index rows.
                    chooseHospitals = chooseHospitalBeans;
                    adapter = new ChooseHospitalAdapter(mContext,chooseHospitalBeans);
                    elv.setAdapter(adapter);
                }
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String hintMsg) {
                toast(hintMsg);

            }
        });
    }

    /**
     * Both HospitalView callbacks have empty bodies; the data comes from the repository
     * subscription in onCreate.
     */
    @Override
    public void showHospital(Hospital hospital) {

    }

    @Override
    public void showError(String message) {

    }
}
