/*
 * Shows a doctor's invitation screen: two tab headers with invite counts above a two-page
 * ViewPager of InvitationFragment lists, plus a personal and a hospital invite code drawn as QR
 * images. onCreate binds the views and builds the two pages with query types 1 and 2. It links
 * header taps and page changes to tab colouring, then asks InvitationPresenter to load data for
 * the cached login's doctorId. The presenter answers through showInvitation or showError.
 * showInvitation fills the counts, posts the Invitation on the default EventBus so the pages can
 * load their lists, and encodes each non-empty code off the main thread.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Invitation;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.InvitationPresenter;
import com.obdavia.hospital.core.view.common2.InvitationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.qr.core.QrCodeUtil;
import com.melvarex.base.qr.zxing.QrCodeEncoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvitationActivity extends BaseActivity implements InvitationView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.doctor_img)
    ImageView doctorImg;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_doctor_count)
    TextView tvDoctorCount;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.doctor_linear)
    LinearLayout doctorLinear;
    @BindView(R.id.tv_des3)
    TextView tvDes3;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_des4)
    TextView tvDes4;
    @BindView(R.id.user_linear)
    LinearLayout userLinear;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.person_qr_img)
    ImageView personQrImg;
    @BindView(R.id.hospital_qr_img)
    ImageView hospitalQrImg;
    @BindView(R.id.tv_person_qr_code)
    TextView tvPersonQrCode;
    @BindView(R.id.tv_hospital_qr_code)
    TextView tvHospitalQrCode;
    private InvitationPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Two pages: index 0 carries QUERY_TYPE 1 and index 1 carries QUERY_TYPE 2. The adapter hands
     * out these same instances.
     */
    private List<InvitationFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new InvitationPresenter(this);
        // loginInfo must be non-null by the time loadInvitation runs at the end of onCreate,
        // because doctorId is read from it there.
        loginInfo = mCacheUtils.get(LoginInfo.class);

        fragments = new ArrayList<>();
        // Builds each page with QUERY_TYPE i + 1, so position 0 maps to type 1 and position 1 to
        // type 2. onViewClicked and onPageSelected use the same 0 and 1 positions.
        for (int i = 0; i < 2; i++) {
            InvitationFragment fragment = new InvitationFragment();
            Bundle b = new Bundle();
            b.putInt("QUERY_TYPE", i + 1);
            fragment.setArguments(b);
            fragments.add(fragment);
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // highlight the tab of the selected page
                resetTabColors();
                // Position 0 colours the doctor header's two labels blue and its count orange, and
                // position 1 does the same for the user header. Any other position leaves all six
                // labels in the reset colour.
                if (position == 0) {
                    tvDes1.setTextColor(getResources().getColor(R.color.color_blue));
                    tvDoctorCount.setTextColor(getResources().getColor(R.color.colorOrange));
                    tvDes2.setTextColor(getResources().getColor(R.color.color_blue));
                } else if (position == 1) {
                    tvDes3.setTextColor(getResources().getColor(R.color.color_blue));
                    tvUserCount.setTextColor(getResources().getColor(R.color.colorOrange));
                    tvDes4.setTextColor(getResources().getColor(R.color.color_blue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem
        // is only asked for a page the first time that page is needed.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Runs last, so the views, the pages and the presenter all exist when the result comes
        // back through showInvitation or showError.
        presenter.loadInvitation(loginInfo.doctorId);
    }

    /**
     * Puts all six header labels back to the subtitle colour, so that only the tab onPageSelected
     * colours afterwards stands out.
     */
    private void resetTabColors() {
        tvDes1.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        tvDoctorCount.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        tvDes2.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        tvDes3.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        tvUserCount.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        tvDes4.setTextColor(getResources().getColor(R.color.colorSubTitleText));

    }

    /**
     * A tap on a header row switches the pager, and the page change that follows recolours the
     * headers through onPageSelected.
     */
    @OnClick({R.id.doctor_linear, R.id.user_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_linear:
                vp.setCurrentItem(0);
                break;
            case R.id.user_linear:
                vp.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showInvitation(Invitation invitation) {
        // Empty or null counts display as 0; for example, a null myInviteDoctorCount shows 0.
        tvDoctorCount.setText(TextUtils.isEmpty(invitation.myInviteDoctorCount) ? "0" : invitation.myInviteDoctorCount);
        tvUserCount.setText(TextUtils.isEmpty(invitation.myInviteUserCount) ? "0" : invitation.myInviteUserCount);

        // Sends the whole Invitation to every registered InvitationFragment. Each fragment reloads
        // its list only when selfInviteCode is non-empty.
        EventBus.getDefault().post(invitation);
        if (!TextUtils.isEmpty(invitation.selfInviteCode)) {
            tvPersonQrCode.setText(invitation.selfInviteCode);
            // The QR payload is the code with an invitecode- prefix, while the label shows the
            // bare code. For example, code ABC123 shows ABC123 and encodes invitecode-ABC123.
            generateQrCode("invitecode-" + invitation.selfInviteCode, personQrImg);
        }
        if (!TextUtils.isEmpty(invitation.hospital_selfInviteCode)) {
            tvHospitalQrCode.setText(invitation.hospital_selfInviteCode);
            generateQrCode("invitecode-" + invitation.hospital_selfInviteCode, hospitalQrImg);
        }
    }

    /**
     * Encodes content on an AsyncTask worker thread and sets the result on imageView back on the
     * main thread. Each call starts its own task, so the two codes encode independently.
     */
    private void generateQrCode(final String content, final ImageView imageView) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return createBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                showBitmap(bitmap);
            }

            protected Bitmap createBitmap(Void... params) {
                // The size is 100 dp converted to pixels for the current screen density, drawn in
                // opaque black.
                return QrCodeEncoder.encode(content, QrCodeUtil.dp2px(mContext, 100.0F), Color.parseColor("#000000"));
            }

            protected void showBitmap(Bitmap bitmap) {
                // A null bitmap leaves the image as it was and shows a failure toast instead.
                if (null != bitmap) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    toast("生成二维码失败");
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

}
