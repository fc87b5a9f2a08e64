/*
 * Shows one family-doctor contract order passed in the intent. It lets the captain doctor of that
 * order approve it at an edited price or reject it with a reason, while any other doctor only sees
 * its status. initView reads the cached LoginInfo and the Family extra, wires both lists to
 * adapters, picks the bottom controls by comparing doctor ids, then asks FamilyOrderPresenter for
 * the order detail. The presenter answers through the FamilyDetailView callbacks: showFamilyDetail
 * fills the lists, price and signature, while showLoading and showEmpty report approval or
 * rejection and close the screen. The price field, the doctorSigned flag and the decoded signature
 * bitmap are shared between these callbacks and the click handler.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.obdavia.hospital.core.presenter.doctor.FamilyOrderPresenter;
import com.obdavia.hospital.core.view.common2.FamilyDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.FamilyMemberAdapter;
import com.obdavia.hospital.doctor.adapter.clinic.PackageContentAdapter;
import com.obdavia.hospital.doctor.ui.common.SignatureActivity;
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
 * 家庭医生 签约详情
 * 如果当前是队长则可进行审核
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
    private Family family;
    private List<FamilyMember> familyMembers;
    private List<PackageContent> packageContents;
    private FamilyMemberAdapter familyMemberAdapter;
    private PackageContentAdapter packageAdapter;
    /**
     * Last price read from or written to etPrice; onViewClicked re-parses the text before each add
     * or reduce step, so values typed by hand are used as the base.
     */
    private double price;
    /**
     * Held so onDestroy can recycle the bitmap decoded in showFamilyDetail.
     */
    private Bitmap signatureBitmap;
    private LoginInfo loginInfo;
    private FamilyOrderPresenter presenter;
    /**
     * Starts false and is only set true by showFamilyDetail when the detail reports isDoctorSign
     * above zero; it decides whether approving submits the price directly or goes through
     * SignatureActivity.
     */
    public boolean doctorSigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        presenter = new FamilyOrderPresenter(this);

        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        // Requires a Family extra under BUNDLE_FAMILY, which FamilyDocGroupCheckActivity supplies;
        // if the intent carries no extras at all, getExtras returns null and this line throws.
        family = (Family) getIntent().getExtras().getSerializable("BUNDLE_FAMILY");

        // Both lists start empty and are filled in place later by showFamilyDetail, followed by
        // notifyDataSetChanged.
        familyMembers = new ArrayList<>();
        packageContents = new ArrayList<>();

        familyMemberAdapter = new FamilyMemberAdapter(familyMembers, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(familyMemberAdapter);

        familyMemberAdapter.setMemberListener(new FamilyMemberAdapter.MemberClickListener() {
            @Override
            public void onPrimaryClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_FAMILY_MEMBER", familyMembers.get(position));
                go(FamilyBasicInfoActivity.class, bundle);
            }

            @Override
            public void onSecondaryClick(View v, int position) {
                // Opens the member's health-record categories with a Patient carrying only userId
                // and a HealthRecordBean whose userHealthRecordsId is the member's familyId, plus
                // operation 3.
                FamilyMember member = familyMembers.get(position);
                Patient patient = new Patient();
                patient.userId = member.userId;
                HealthRecordBean bean = new HealthRecordBean();
                bean.userHealthRecordsId = member.familyId;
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

        titleBar.setTitle(TextUtils.isEmpty(family.userName) ? "" : family.userName);
        //是否显示审核按钮
        if (loginInfo.doctorId.equals(family.captainDoctorId)) {
            // Only the captain doctor of this order gets the approve/reject bar; the comparison
            // needs a cached LoginInfo with a non-null doctorId.
            bottomLinear.setVisibility(View.VISIBLE);
            // For order states 2, 5 and 6 both buttons are disabled and the line is shown; any
            // other state leaves the buttons as the layout defines them.
            if ("2".equals(family.order_state) || "5".equals(family.order_state) || "6".equals(family.order_state)) {
                btnCancle.setEnabled(false);
                btnSure.setEnabled(false);
                line.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-captain doctors see only statusBtn, with the same three states choosing the
            // captain-reviewed text and every other state the awaiting-captain text.
            statusBtn.setVisibility(View.VISIBLE);
            if ("2".equals(family.order_state) || "5".equals(family.order_state) || "6".equals(family.order_state)) {
                statusBtn.setText("队长已审核~");
            } else {
                statusBtn.setText("待队长审核~");
            }
        }

        // The detail is requested once here; its result arrives in showFamilyDetail.
        presenter.loadFamilyDetail(family.orderId);
    }

    /**
     * FamilyDetailActivity_ViewBinding forwards clicks on all four views here, and the switch
     * tells them apart by id.
     */
    @OnClick({R.id.reduce_btn, R.id.add_btn, R.id.btn_cancle, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce_btn:
                price = ParseUtils.parseDouble(etPrice.getText().toString());
                // Decrements by one only while the value is at least 1, so a step never takes it
                // below zero: 3.5 becomes 2.5, while 0.5 stays unchanged. The text is rewritten
                // from the double, so 3 shows as 3.0.
                if (price >= 1) {
                    price--;
                    etPrice.setText(price + "");
                }
                break;
            case R.id.add_btn:
                price = ParseUtils.parseDouble(etPrice.getText().toString());
                // No upper bound is applied; for example 99.0 becomes 100.0.
                price++;
                etPrice.setText(price + "");
                break;
            case R.id.btn_cancle:
                MultiLineEditDialog inputDialog = new MultiLineEditDialog(mContext) {
                    @Override
                    public String getTitle() {
                        return "请输入拒绝原因";
                    }

                    // validate accepts any text, so onConfirm does the emptiness check and rejects
                    // the order only with a non-empty reason.
                    @Override
                    public boolean validate(String content) {
                        return true;
                    }
                };

                inputDialog.setListener(new MultiLineEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            presenter.rejectFamilyOrder(family.orderId, content);
                        } else {
                            toast("拒绝原因不能为空");
                        }
                    }
                });
                inputDialog.show();
                break;
            case R.id.btn_sure:
                // The text is captured once, so both confirm paths submit exactly what the field
                // held at click time; an empty field only produces a toast.
                final String priceText = etPrice.getText().toString();
                if (!TextUtils.isEmpty(priceText)) {
                    // Without a doctor signature, the sure action submits the price with an empty
                    // third argument; with doctorSigned set, it instead hands the price and order
                    // id to SignatureActivity.
                    if (!doctorSigned) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setTitleText("提示");

                        confirmDialog.setInfoText("签约价格为" + etPrice.getText().toString() + "元,是否确认签约?");
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSure() {
                                presenter.submitFamilyPrice(family.orderId, priceText, "");
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setTitleText("提示");

                        confirmDialog.setInfoText("该订单需要您签名确认,是否签名?");
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSure() {
                                Bundle bundle = new Bundle();
                                bundle.putString("BUNDLE_PRICE", priceText);
                                bundle.putString("BUNDLE_ORDERID", family.orderId);
                                go(SignatureActivity.class, bundle);
                                // finish runs right after go, so leaving SignatureActivity does
                                // not return to this detail screen.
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
        // The right title-bar action opens a private chat with the family once a family has been
        // loaded.
        super.onTitleBarRightClick();
        //跳转至聊天
        if (family != null)
            chatWithFamily(family);
    }

    /**
     * Does nothing when imUserId is empty; the chat title is trueName, or the formatted mobile
     * number when trueName is empty.
     */
    private void chatWithFamily(Family family) {
        if (!TextUtils.isEmpty(family.imUserId)) {
            RongIM.getInstance().startPrivateChat(mContext, family.imUserId, TextUtils.isEmpty(family.trueName) ? AppUtils.formatMobile(family.mobile) : family.trueName);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void finishView() {
    }

    @Override
    public void showToast(String msg) {
        // Shows the progress indicator with msg; hideLoading hides it again.
        showProg(msg);
    }

    @Override
    public void hideLoading() {
        hideProg();
    }

    @Override
    public void showFamilyDetail(FamilyDetail familyDetail) {
        // Fills the contract period, the effective date range formatted as year-month-day, and the
        // price, then appends members and packages; appending relies on the detail being loaded
        // only once, from initView.
        zlContractCycle.setRightInfo(TextUtils.isEmpty(familyDetail.period) ? "" : familyDetail.period);
        zlTime.setRightInfo(ParseUtils.formatDate(familyDetail.effectStartDate, "yyyy年MM月dd日") + "至" +
                ParseUtils.formatDate(familyDetail.effectEndDate, "yyyy年MM月dd日"));
        etPrice.setText(familyDetail.price + "");
        price = familyDetail.price;

        if (familyDetail.listFamily != null && familyDetail.listFamily.size() > 0) {
            familyMembers.addAll(familyDetail.listFamily);
            familyMemberAdapter.notifyDataSetChanged();
        }

        if (familyDetail.listPackageInfo != null && familyDetail.listPackageInfo.size() > 0) {
            packageContents.addAll(familyDetail.listPackageInfo);
            packageAdapter.notifyDataSetChanged();
        }

        // isDoctorSign above zero marks the doctor as signed; nothing in this class clears the
        // flag again.
        if(familyDetail.isDoctorSign>0){
            doctorSigned=true;
        }

        // The customer's signature is shown only when isUserSign is positive and an image string
        // is present; the string is Base64-decoded into bytes and then into the Bitmap kept in
        // signatureBitmap.
        if (familyDetail.isUserSign > 0 && !TextUtils.isEmpty(familyDetail.userSignImage)) {
            signatureLinear.setVisibility(View.VISIBLE);
            byte[] bytes = Base64Codec.decode(familyDetail.userSignImage);
            signatureBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivSignature.setImageBitmap(signatureBitmap);
        }
    }

    /**
     * Through FamilyDetailView this reports a successful approval (the toast says confirmed,
     * awaiting user payment) and closes the screen.
     */
    @Override
    public void showLoading() {
        toast("确认成功,待用户支付");
        finishLayout();
    }

    /**
     * Reports a successful rejection and closes the screen.
     */
    @Override
    public void showEmpty() {
        toast("拒绝成功");
        finishLayout();
    }

    /**
     * Releases the presenter, and recycles the signature bitmap only if one was decoded and is not
     * already recycled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (signatureBitmap != null && !signatureBitmap.isRecycled()) {
            signatureBitmap.recycle();
        }
    }
}
