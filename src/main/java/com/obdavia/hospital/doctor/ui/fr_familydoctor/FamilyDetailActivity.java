/*
 * Shows one family signing order and lets the team captain act on it. initViews reads the Family
 * passed under "BUNDLE_FAMILY" and picks which bottom controls and status text appear, based on
 * whether the logged-in doctor is the captain and on order_state. It then asks
 * FamilyOrderPresenter2 for the order detail. The presenter answers through the FamilyDetailView
 * callbacks, and showFamilyDetail fills in the cycle, dates, price, member and package lists, and
 * the signature. Clicks in onViewClicked read the price field and the doctorSigned flag set by
 * that load, and send reject, price-submit or finish requests back through the same presenter,
 * whose success callbacks toast and close the screen.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.FamilyDetail;
import com.obdavia.hospital.core.entry.FamilyMember;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PackageContent;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.doctor.FamilyOrderPresenter2;
import com.obdavia.hospital.core.view.common2.FamilyDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.FamilyMemberAdapter;
import com.obdavia.hospital.doctor.adapter.clinic.PackageContentAdapter;
import com.obdavia.hospital.doctor.ui.index.FlupActivity;
import com.obdavia.hospital.doctor.ui.index.HealthRecordCategoryActivity;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.MultiLineEditDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ParseUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FamilyDetailView so the presenter created in initViews can push progress, errors and
 * the loaded detail back into this screen.
 */
public class FamilyDetailActivity extends BaseActivity implements FamilyDetailView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.zl_contract_cycle)
    ZebraLayout zlContractCycle;
    @BindView(R.id.zl_time)
    ZebraLayout zlTime;
    @BindView(R.id.reduce_btn)
    ImageView reduceBtn;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.btn_cancle)
    StateButton btnCancle;
    @BindView(R.id.btn_sure)
    StateButton btnSure;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_package)
    ZRecyclerView rvPackage;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.signature_linear)
    LinearLayout signatureLinear;
    @BindView(R.id.status_btn)
    StateButton statusBtn;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.reason_linear)
    LinearLayout reasonLinear;
    @BindView(R.id.btn_flup)
    StateButton btnFlup;

    private FamilyOrderPresenter2 presenter;
    private FamilyMemberAdapter familyAdapter;
    /**
     * Backing list owned by familyAdapter: showFamilyDetail fills it in place and the member click
     * handlers read it by position, so it must stay the same instance.
     */
    private List<FamilyMember> familyMembers;
    private Family family;
    /**
     * Backing list owned by packageAdapter, filled in place by showFamilyDetail.
     */
    private List<PackageContent> packageContents;
    private PackageContentAdapter packageAdapter;
    private LoginInfo loginInfo;
    /**
     * Kept so onDestroy can recycle the decoded user signature.
     */
    private Bitmap signatureBitmap;
    /**
     * Intent extras, forwarded unchanged as the arguments for FlupActivity.
     */
    private Bundle extras;
    /**
     * Set to true once a load reports isDoctorSign above zero and never reset. It decides whether
     * the sure button submits the price directly or routes to SignatureActivity.
     */
    public boolean doctorSigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_family_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        presenter = new FamilyOrderPresenter2(this);
        // Must be non-null, because its doctorId is dereferenced below and again in click
        // handling.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        extras = getIntent().getExtras();
        // The caller has to supply extras holding a Family under "BUNDLE_FAMILY", as
        // FamilyListActivity does; both extras and family are used without null checks.
        family = (Family) extras.getSerializable("BUNDLE_FAMILY");
        familyMembers = new ArrayList<>();
        packageContents = new ArrayList<>();
        familyAdapter = new FamilyMemberAdapter(familyMembers, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(familyAdapter);
        familyAdapter.setMemberListener(new FamilyMemberAdapter.MemberClickListener() {
            @Override
            public void onPrimaryClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped member is passed as a whole to FamilyBasicInfoActivity under
                // "BUNDLE_FAMILY_MEMBER".
                bundle.putSerializable("BUNDLE_FAMILY_MEMBER", familyMembers.get(position));
                go(FamilyBasicInfoActivity.class, bundle);
            }

            @Override
            public void onSecondaryClick(View view, int position) {
                FamilyMember familyMember = familyMembers.get(position);
                Patient patient = new Patient();
                patient.userId = familyMember.userId;
                HealthRecordBean bean = new HealthRecordBean();
                // The health-record id is taken from the member's familyId, and only userId is set
                // on the Patient.
                bean.userHealthRecordsId = familyMember.familyId;
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                bundle.putSerializable("bean", bean);
                bundle.putInt("operation", 3);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });
        packageAdapter = new PackageContentAdapter(packageContents, mContext);
        rvPackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvPackage.setAdapter(packageAdapter);
        // A missing or empty userName gives an empty title instead of a null.
        titleBar.setTitle(TextUtils.isEmpty(family.userName) ? "" : family.userName);
        //判断权限
        if (loginInfo.doctorId.equals(family.captainDoctorId)) {
            //是队长
            if ("1".equals(family.order_state)) {
                //可以同意、拒绝
                bottomLinear.setVisibility(View.VISIBLE);
            } else if ("2".equals(family.order_state)) {
                //可以查看随访页面
                bottomLinear.setVisibility(View.VISIBLE);
                // For state "2" the accept and reject buttons are removed and only btnFlup stays
                // in the bar; state "1" keeps the layout's own buttons.
                btnCancle.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                btnFlup.setVisibility(View.VISIBLE);
            } else if ("5".equals(family.order_state) || "6".equals(family.order_state)) {
                // States "5" and "6" show the bar with both buttons disabled plus the divider
                // line, so the price is visible but cannot be acted on.
                bottomLinear.setVisibility(View.VISIBLE);
                btnCancle.setEnabled(false);
                btnSure.setEnabled(false);
                line.setVisibility(View.VISIBLE);
            } else if ("7".equals(family.order_state)) {
                // In state "7", statusBtn becomes the captain's action to confirm ending the
                // contract, handled in onViewClicked; in state "8" it is only a label.
                statusBtn.setVisibility(View.VISIBLE);
                statusBtn.setText("确认解除签约");
            } else if ("8".equals(family.order_state)) {
                statusBtn.setVisibility(View.VISIBLE);
                statusBtn.setText("已解除签约");
            }
        } else {
            // Non-captains never get the bottom bar. statusBtn reports states 2, 5 and 6 as
            // reviewed by the captain and every other state, including 7 and 8, as awaiting
            // review.
            statusBtn.setVisibility(View.VISIBLE);
            if ("2".equals(family.order_state) || "5".equals(family.order_state) || "6".equals(family.order_state)) {
                statusBtn.setText("队长已审核~");
            } else {
                statusBtn.setText("待队长审核~");

            }
        }
        // The detail request is sent last, after the adapters and visibility are set up, so
        // showFamilyDetail fills views that are already configured.
        presenter.loadFamilyDetail(family.orderId);
    }

    /**
     * Last parsed or loaded price; the reduce and add buttons re-read it from etPrice on every
     * click, so typed edits are respected.
     */
    private double price;

    @OnClick({R.id.reduce_btn, R.id.add_btn, R.id.btn_cancle, R.id.btn_sure, R.id.status_btn, R.id.btn_flup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flup:
                // Forwards the same extras received here, so FlupActivity gets the original
                // "BUNDLE_FAMILY" entry.
                go(FlupActivity.class, extras);
                break;
            case R.id.status_btn:
                //解除签约
                if (loginInfo.doctorId.equals(family.captainDoctorId) && "7".equals(family.order_state)) {
                    // The sure callback asks the presenter to finish the order identified by
                    // family.orderId; cancel sends nothing.
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("确定解除签约?");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            presenter.finishOrder(family.orderId);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.reduce_btn:
                // Decrements only while the result stays non-negative. "3" becomes 2.0 and is
                // written as "2.0" because a double is concatenated; "0.5" is left unchanged.
                price = ParseUtils.parseDouble(etPrice.getText().toString());
                if (price >= 1.0) {
                    price -= 1;
                    etPrice.setText(price + "");
                }
                break;
            case R.id.add_btn:
                // Example: "4" parses to 4.0 and is written back as "5.0".
                price = ParseUtils.parseDouble(etPrice.getText().toString());
                price += 1.0;
                etPrice.setText(price + "");
                break;
            case R.id.btn_cancle:
                // validate accepts any text, so the empty check happens in onConfirm, which toasts
                // instead of calling rejectOrder when the reason is empty.
                MultiLineEditDialog editDialog = new MultiLineEditDialog(mContext) {
                    @Override
                    public String getTitle() {
                        return "请输入拒绝原因";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                editDialog.setListener(new MultiLineEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            presenter.rejectOrder(family.orderId, text);
                        } else {
                            toast("拒绝原因不能为空");
                        }
                    }
                });
                editDialog.show();
                break;
            case R.id.btn_sure:
                // The text is captured once in a final local, so both confirm branches submit what
                // the field held at click time; an empty field only toasts.
                final String priceText = etPrice.getText().toString();
                if (!TextUtils.isEmpty(priceText)) {
                    // With no doctor signature recorded, confirming sends the price straight to
                    // the presenter with an empty third argument.
                    if (!doctorSigned) {
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.setTitleText("提示");
                        dialog.setInfoText("签约价格为" + etPrice.getText().toString() + "元,是否确认签约?");
                        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSure() {
                                presenter.submitOrderPrice(family.orderId, priceText, "");
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    } else {
                        // With a doctor signature recorded, confirming opens SignatureActivity
                        // with the price and order id, then finishes this screen.
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.setTitleText("提示");
                        dialog.setInfoText("该订单需要您签名确认,是否签名?");
                        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSure() {
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_PRICE", priceText);
                                bundle.putString("BUNDLE_ORDERID", family.orderId);
                                go(SignatureActivity.class, bundle);
                                finish();
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                } else {
                    toast("价格不能为空");
                }
                break;
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Chat is only attempted once a Family was received; startChat also requires an IM user
        // id.
        if (family != null)
            startChat(family);
    }

    private void startChat(Family family) {
        if (!TextUtils.isEmpty(family.imUserId)) {
            // The chat title falls back to the formatted mobile number when trueName is empty.
            RongIM.getInstance().startPrivateChat(mContext,
                    family.imUserId,
                    TextUtils.isEmpty(family.trueName)
                            ? AppUtils.formatMobile(family.mobile)
                            : family.trueName);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showToast(String msg) {
        // Here the message is shown as a progress indicator, not a toast, and hideLoading removes
        // it.
        showProg(msg);
    }

    @Override
    public void hideLoading() {
        hideProg();
    }


    @Override
    public void showFamilyDetail(FamilyDetail familyDetail) {
        // A null or empty period shows as an empty string. Both dates use a year-month-day pattern
        // with Chinese unit characters and are joined by 至.
        zlContractCycle.setRightInfo(TextUtils.isEmpty(familyDetail.period) ? "" : familyDetail.period);
        zlTime.setRightInfo(ParseUtils.formatDate(familyDetail.effectStartDate, "yyyy年MM月dd日")
                + "至" + ParseUtils.formatDate(familyDetail.effectEndDate, "yyyy年MM月dd日"));
        etPrice.setText(familyDetail.price + "");
        // The loaded price seeds both the edit field and the price field, so the first step button
        // starts from it.
        price = familyDetail.price;
        if (familyDetail.listFamily != null && familyDetail.listFamily.size() > 0) {
            // The lists are appended to rather than replaced, which relies on the single load
            // issued from initViews.
            familyMembers.addAll(familyDetail.listFamily);
            familyAdapter.notifyDataSetChanged();
        }
        if (familyDetail.listPackageInfo != null && familyDetail.listPackageInfo.size() > 0) {
            packageContents.addAll(familyDetail.listPackageInfo);
            packageAdapter.notifyDataSetChanged();
        }
        if (familyDetail.isDoctorSign > 0) {
            doctorSigned = true;
        }
        // The signature is drawn only when the user signed and an image string exists. It is
        // Base64-decoded to bytes, turned into a Bitmap and kept in signatureBitmap for recycling.
        if (familyDetail.isUserSign > 0 && !TextUtils.isEmpty(familyDetail.userSignImage)) {
            signatureLinear.setVisibility(View.VISIBLE);
            byte[] bs = Base64Codec.decode(familyDetail.userSignImage);
            signatureBitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            ivSignature.setImageBitmap(signatureBitmap);
        }
        // The reason row uses order_state from the passed-in Family, not from the loaded detail,
        // and appears only for states 7 and 8.
        if ("7".equals(family.order_state) || "8".equals(family.order_state)) {
            reasonLinear.setVisibility(View.VISIBLE);
            tvReason.setText(TextUtils.isEmpty(familyDetail.releaseReason) ? "" : familyDetail.releaseReason);
        }
    }

    @Override
    public void showLoading() {
        // showLoading, showEmpty and finishView each toast a different success message and then
        // call finishLayout.
        toast("确认成功");
        finishLayout();
    }

    @Override
    public void showEmpty() {
        toast("拒绝成功");
        finishLayout();
    }

    @Override
    public void finishView() {
        toast("保存成功");
        finishLayout();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, and recycles the signature bitmap if one was decoded and is not
        // already recycled.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (signatureBitmap != null && !signatureBitmap.isRecycled()) {
            signatureBitmap.recycle();
        }
    }
}
