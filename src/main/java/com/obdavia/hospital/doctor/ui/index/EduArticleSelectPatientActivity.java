/*
 * Lets a doctor pick patients and send each of them a private chat message that shares an
 * education article, whose title and url come from intent extras. On creation it asks
 * PatientListPresenter for the doctor's patients; getPatientSuccess drops nameless entries, adds
 * one index header row per first letter, and sorts headers and patients together by the uppercase
 * first letter of the name's pinyin, with '#' last. A side bar scrolls the list to a letter's
 * first row. The title-bar button sends the text through RongIMClient to every selected patient,
 * then closes.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.MassSelectPatientAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Description:选择患者
 */
public class EduArticleSelectPatientActivity extends BaseActivity implements MyPatientView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private PatientListPresenter presenter;
    /**
     * Shared with the adapter, so it is changed in place and then notifyDataSetChanged is called;
     * after loading it holds header rows mixed with patients.
     */
    private ArrayList<Patient> patients;
    private MassSelectPatientAdapter adapter;
    private LoginInfo loginInfo;
    private String url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_msg_select_patient);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new PatientListPresenter(this);
        Bundle extras = getIntent().getExtras();
        // Both values are joined into the shared message text, with the url placed directly after
        // it.
        url = extras.getString("BUNDlE_URL");
        title = extras.getString("BUNDlE_TITLE");
        loginInfo = mCacheUtils.getCache(LoginInfo.class);
        patients = new ArrayList<>();
        adapter = new MassSelectPatientAdapter(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // The result arrives in getPatientSuccess.
        presenter.loadPatients(loginInfo.doctorId);
    }


    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {
        patients.clear();
        if (result.memberList != null) {
            patients.addAll(result.memberList);
            // Removes patients with an empty trueName so that every remaining name has a first
            // character.
            Iterator<Patient> iterator = patients.iterator();
            while (iterator.hasNext()) {
                Patient next = iterator.next();
                if (TextUtils.isEmpty(next.trueName)) {
                    iterator.remove();
                }
            }

            // one index entry per distinct first letter
            Map<String, String> mapData = new HashMap<>();
            for (Patient data : patients) {
                String name = data.trueName;
                if (!TextUtils.isEmpty(name)) {
                    char c = name.charAt(0);
                    String firstLetter;
                    // Chinese characters map to a pinyin array (for 张 the first entry begins with
                    // "zhang", giving "Z"); for other characters the result is null and the
                    // uppercase first character is used, so "anna" gives "A".
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
                    if (pinyin == null) {
                        firstLetter = "" + name.toUpperCase().charAt(0);
                    } else {
                        firstLetter = "" + pinyin[0].toUpperCase().charAt(0);
                    }
                    mapData.put(firstLetter, firstLetter);
                } else {
                    mapData.put("#", "#");
                }
            }
            for (Map.Entry<String, String> entry : mapData.entrySet()) {
                String firstLetter = entry.getValue();
                Patient patient = new Patient();
                patient.isIndex = true;
                patient.index = firstLetter;
                patient.trueName = firstLetter;
                // Each header's trueName is its letter, so the comparator gives it the same key as
                // its patients; because Collections.sort is stable, a header inserted at the front
                // stays before the patients that share its key.
                patients.add(0, patient);
            }

            // Derives a key for each operand the same way the headers were built, stores it in the
            // patient's pinyin field, puts '#' after every other key, and otherwise compares char
            // values; 'Z' against 'A' returns 1, so A rows come first.
            Collections.sort(patients, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Patient member = (Patient) o1;
                    Patient memberResult = (Patient) o2;
                    char part1, part2;
                    int pinyin = 1;

                    String firstName = member.trueName;

                    if (TextUtils.isEmpty(firstName)) {
                        part1 = '#';
                    } else {
                        char c = firstName.charAt(0);
                        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
                        if (pinyinArray == null) {
                            part1 = firstName.toUpperCase().charAt(0);
                        } else {
                            part1 = pinyinArray[0].toUpperCase().charAt(0);
                        }
                    }
                    member.pinyin = String.valueOf(part1);

                    String secondName = memberResult.trueName;
                    if (TextUtils.isEmpty(secondName)) {
                        part2 = '#';
                    } else {
                        char c = secondName.charAt(0);
                        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
                        if (pinyinArray == null) {
                            part2 = secondName.toUpperCase().charAt(0);
                        } else {
                            part2 = pinyinArray[0].toUpperCase().charAt(0);
                        }
                    }
                    memberResult.pinyin = String.valueOf(part2);
                    if (part1 == '#' && part2 != '#') {
                        return pinyin;
                    } else if (part1 != '#' && part2 == '#') {
                        return -1;
                    } else if (part1 == '#' && part2 == '#') {
                        return 0;
                    } else if (part1 > part2) {
                        return 1;
                    } else if (part1 == part2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        // The side bar appears only when there are rows; otherwise it keeps its layout visibility.
        if (patients.size() > 0) {
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                @Override
                public void onLetterChanged(String s) {
                    //该字母首次出现的位置
                    char c = s.charAt(0);
                    // A letter with no rows gives -1 and is ignored; otherwise the first row for
                    // that letter is scrolled to the top with no offset.
                    int position = adapter.getPositionForLetter(c);
                    if (position != -1) {
                        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                        manager.scrollToPositionWithOffset(position, 0);

                    }
                }
            });
        }
        // Runs in every case, so an empty or null member list clears the displayed rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Each selected patient gets a separate private message with the same text.
        ArrayList<Patient> selections = adapter.getSelectedPatients();
        String msg = "我分享了一篇患教文章《" + title + "》快来看看吧" + url;
        for (Patient selection : selections) {
             sendMessage2(selection.imUserId, msg);
        }
        // The success toast appears as soon as the sends are started; failures come later through
        // onError, one toast per failed message.
        if (selections.size() > 0) {
            toast("发送成功");
        }
        finishLayout();
    }

    @Override
    public void showProgress(String msg) {
        showProg(msg);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }


    /**
     * Sends a PRIVATE text message to imUserId with the doctor attached as sender, using empty
     * strings for a missing name or icon; the push content and push data are null.
     */
    private void sendMessage2(String imUserId, String msg) {
        TextMessage textMessage = TextMessage.obtain(msg);
        UserInfo localUser = new UserInfo(loginInfo.imUserId,
                TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName,
                Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon) ? "" : loginInfo.thumbnailIcon));
        textMessage.setUserInfo(localUser);
        // Refreshes the local user-info cache with the same sender details that the message
        // carries.
        RongIM.getInstance().refreshUserInfoCache(localUser);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, imUserId,
                textMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        toast("发送失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
