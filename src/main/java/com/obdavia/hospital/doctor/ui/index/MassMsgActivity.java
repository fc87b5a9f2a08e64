/*
 * Sends one text to many patients as separate private IM messages. The title bar's right button
 * opens the patient selection screen with request code 0x101, and its result replaces the list
 * shown in a four-column grid. The send button checks that at least one patient is chosen and the
 * text is not blank, then sends the text to each patient's imUserId through sendMessage3, adds it
 * to the local message list and clears the input. Long-pressing a patient builds a confirm dialog
 * whose confirm removes that patient.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.MassMsgAdapter;
import com.obdavia.hospital.doctor.adapter.index.SelectedPatientAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MassMsgActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv_patient)
    ZRecyclerView rvPatient;
    @BindView(R.id.rv_msg)
    ZRecyclerView rvMsg;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.send_btn)
    StateButton sendBtn;

    private SelectedPatientAdapter patientAdapter;
    private MassMsgAdapter messageAdapter;
    /**
     * Shared with SelectedPatientAdapter; it is changed in place and followed by
     * notifyDataSetChanged so the grid stays in step.
     */
    private ArrayList<Patient> patients;
    private List<String> messages;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_msg);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        patients = new ArrayList<>();
        messages = new ArrayList<>();
        loginInfo = mCacheUtils.get(LoginInfo.class);

        patientAdapter = new SelectedPatientAdapter(patients, mContext);
        // Four columns, scrolling vertically.
        rvPatient.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvPatient.setAdapter(patientAdapter);
        rvPatient.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder viewHolder) {
                super.onItemLongClick(viewHolder);
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("是否删除该患者");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // The position is read when the user confirms, not when the long press
                        // happened.
                        patients.remove(viewHolder.getAdapterPosition());
                        patientAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }
        });

        messageAdapter = new MassMsgAdapter(messages, mContext, loginInfo);
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rvMsg.setAdapter(messageAdapter);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        goForResult(MassMsgSelectPatientActivity.class, 0x101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to this screen's own request with RESULT_OK are used; a cancelled selection
        // leaves the list as it was.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            // The key must match, character for character, the one the selection screen puts its
            // result under.
            ArrayList<Patient> patients = (ArrayList<Patient>) data.getExtras().
                    getSerializable("BUNDlE_PATIENTS");
            // Replaces instead of merging: three current patients and two returned leaves two.
            this.patients.clear();
            this.patients.addAll(patients);
            patientAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.send_btn)
    public void onViewClicked() {
        // The patient check comes first; the text check trims only for the blank test, so "  " is
        // rejected but accepted text is sent untrimmed.
        if (patients.size() > 0) {
            String msg = et.getText().toString();
            if (TextUtils.isEmpty(msg.trim())) {
                toast("请填写发送内容");
            } else {
                // One message per patient, so five patients mean five sends, and each failure
                // shows its own toast.
                for (Patient patient : patients) {
                    sendMessage3(patient.imUserId, msg);
                }
                // Added to the history as soon as the sends are issued, before any result, and a
                // failure does not remove it.
                messages.add(msg);
                messageAdapter.notifyDataSetChanged();
                et.setText("");
            }
        } else {
            toast("请添加群发患者");
        }

    }

    /**
     * Builds a text message carrying the logged-in user's id, name and icon, using empty strings
     * when name or icon are empty, refreshes the IM user cache with that info, and sends it as a
     * private message.
     */
    private void sendMessage3(String imId, String msg) {
        TextMessage textMessage = TextMessage.obtain(msg);
        UserInfo userInfo = new UserInfo(loginInfo.imUserId,
                TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName,
                Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon) ? "" : loginInfo.thumbnailIcon));
        textMessage.setUserInfo(userInfo);
        RongIM.getInstance().refreshUserInfoCache(userInfo);

        // The two nulls are the push content and push data; only onError reacts, with a toast.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, imId, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                toast("发送失败");
            }
        });
    }
}
