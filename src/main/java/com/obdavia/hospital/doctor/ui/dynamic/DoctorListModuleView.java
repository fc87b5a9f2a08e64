/*
 * Shows a vertical list of doctors and opens a RongIM private chat with the doctor the user taps.
 * setDatas refills, in place, the doctors list that getContentView gave the adapter, and pushes
 * each doctor's name and avatar into the RongIM user cache. A tap first registers the logged-in
 * user from LoginInfo as RongIM's current user, then starts the chat. Tapping the title bar opens
 * HospitalDoctorListActivity. getContentView must run before setDatas, setShowTitle or the click
 * handlers touch the views.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DoctorAdapter2;
import com.obdavia.hospital.doctor.ui.index.HospitalDoctorListActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class DoctorListModuleView extends ModuleView {

    private ZRecyclerView recyclerView;
    /**
     * Shared with DoctorAdapter2 and, after getContentView, only cleared and refilled, never
     * reassigned. This is why notifyDataSetChanged is enough for the adapter to see new data.
     */
    private List<Doctor> doctors;
    private DoctorAdapter2 adapter;
    private ZebraLayout zebraLayout;

    public DoctorListModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        doctors = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_700, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new DoctorAdapter2(doctors, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                LoginInfo loginInfo = dataHelper.get(LoginInfo.class);
                // With no IM id for the logged-in user no chat can be opened, so the tap ends here
                // with a toast asking the user to log in again.
                if (TextUtils.isEmpty(loginInfo.imUserId)) {
                    showToast("您的会话已过期、请重新登陆！");
                    return;
                }
                RongIM imInstance = RongIM.getInstance();
                if (imInstance != null) {
                    // The display name falls back to the mobile number when trueName is empty, and
                    // an empty avatar URL becomes an empty Uri.
                    UserInfo currentUserInfo = new UserInfo(loginInfo.imUserId, TextUtils.isEmpty(loginInfo.trueName)?loginInfo.mobile:loginInfo.trueName, Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon)?"":loginInfo.thumbnailIcon));
                    imInstance.setCurrentUserInfo(currentUserInfo);
                    // Makes RongIM attach the current user's info to outgoing messages, so the
                    // other side can show the sender.
                    imInstance.setMessageAttachedUserInfo(true);
                    int adapterPosition = holder.getAdapterPosition();
                    // The adapter position indexes doctors directly, because the adapter was built
                    // over this same list.
                    Doctor doctor = doctors.get(adapterPosition);
                    String doctorId = doctor.imUserId;
                    if (!TextUtils.isEmpty(doctorId)) {
                        // The chat title falls back to the doctor's IM id when trueName is null.
                        imInstance.startPrivateChat(context, doctorId, doctor.trueName!=null?doctor.trueName:doctorId);
                    } else {
                        // A doctor without an IM id cannot be chatted with. The toast uses the
                        // doctor's name, or a generic word for the other party when the name is
                        // empty.
                        String trueName = TextUtils.isEmpty(doctor.trueName) ? "对方" : doctor.trueName;
                        showToast(trueName + "登陆过期");
                    }
                }
            }
        });

        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HospitalDoctorListActivity.class);
            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<Doctor> doctors) {
        // The size is taken from the argument. An empty list hides the title bar, and nothing here
        // shows it again for a later non-empty list, so a caller has to call setShowTitle(true)
        // itself.
        int size = doctors.size();
        this.doctors.clear();
        this.doctors.addAll(doctors);
        adapter.notifyDataSetChanged();
        if (size == 0) setShowTitle(false);
        else {
            // Only doctors that have an IM id are cached; an empty name or avatar is cached as an
            // empty string or an empty Uri.
            for (int pos = 0; pos < size; pos ++) {
                Doctor doctor = doctors.get(pos);
                if (!TextUtils.isEmpty(doctor.imUserId)) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(doctor.imUserId, TextUtils.isEmpty(doctor.trueName) ? "" : doctor.trueName, Uri.parse(TextUtils.isEmpty(doctor.thumbnailIcon) ? "" : doctor.thumbnailIcon)));
                }
            }
        }
    }

    public void setTitle(String title) {
        // The null check covers calls made before getContentView, and an empty title keeps the
        // current one.
        if (zebraLayout != null && !TextUtils.isEmpty(title)) {
            zebraLayout.setTitle(title);
        }
    }

    /**
     * GONE removes the bar from layout entirely, so no blank space is left. Unlike setTitle there
     * is no null check here.
     */
    public void setShowTitle(boolean show) {
        if (show) {
            zebraLayout.setVisibility(View.VISIBLE);
        } else  {
            zebraLayout.setVisibility(View.GONE);
        }
    }
}
