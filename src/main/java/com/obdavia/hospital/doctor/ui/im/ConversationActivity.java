/*
 * Hosts one chat conversation opened from a URI whose last path segment names the conversation
 * type and whose query carries title and targetId, and records chat messages on the hospital
 * backend. For private and discussion chats it loads the patient through ImUserPresenter, and its
 * showPatient callback turns on patientMode and shows a ten-item shortcut grid that opens patient
 * screens. For group chats it caches the user's neighbor groups, which the title-bar button
 * searches. EventBus delivers MessageEvent, HeaderEvent and EventBase to the handlers.
 * sendChatMessage posts text and location records directly, and uploads image and voice files
 * first so it can record their returned URL. EventBus registration happens in onCreate and is
 * undone in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.api2.HospitalApiService;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ConversationItem;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.HeaderEvent;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.UserData;
import com.obdavia.hospital.core.entry.UserInfo;
import com.obdavia.hospital.core.presenter.common.ImUserPresenter;
import com.obdavia.hospital.core.view.common.RongyunGroupView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.ConversationAdapter;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.doctor.eventbus.MessageEvent;
import com.obdavia.hospital.doctor.ui.common.UserHomePageActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck.HealthCheckActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.heartrate.HealthMonitoringActivity;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.doctor.ui.index.FamilyActivity;
import com.obdavia.hospital.doctor.ui.index.FlupActivity;
import com.obdavia.hospital.doctor.ui.index.HealthRecordListActivity;
import com.obdavia.hospital.doctor.ui.index.InfusionReminderActivity;
import com.obdavia.hospital.doctor.ui.index.MedicalRecordListActivity;
import com.obdavia.hospital.doctor.ui.index.MedicationReminderActivity;
import com.obdavia.hospital.doctor.ui.index.NeighborMemberActivity;
import com.obdavia.hospital.doctor.ui.index.RehabilitationActivity;
import com.obdavia.hospital.doctor.ui.index.SportsPlanActivity;
import com.obdavia.hospital.doctor.ui.workmate.GroupInfoActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationActivity extends BaseActivity implements RongyunGroupView {
    /**
     * Set only by showPatient; when true, sendChatMessage sends targetPersonRole "2" instead of
     * "1".
     */
    public boolean patientMode;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tip_linear)
    LinearLayout tipLinear;
    /**
     * True while the shortcut list shows as the five-column grid that showPatient installs;
     * onViewClicked flips it together with the layout manager, arrow icon and tip text.
     */
    private boolean collapsed = true;
    /**
     * Intent extras kept so the title-bar button can forward them unchanged to GroupInfoActivity
     * when they hold a group.
     */
    private Bundle extras;
    /**
     * Group passed under BUNDLE_RONGYUN_GROUP; null when the caller gave none, in which case the
     * title-bar button searches the cached group lists instead.
     */
    private RongyunGroup group;
    private ImUserPresenter presenter;
    /**
     * Conversation id from the URI query; used to load the patient and matched against groupId in
     * onTitleBarRightClick.
     */
    private String targetId;
    private String title;
    /**
     * Shortcut entries built by showPatient; the click listener indexes this same list by adapter
     * position, so its order must match the adapter's.
     */
    private List<ConversationItem> items;
    private HospitalApiService chatService;
    private LoginInfo loginInfo;

    private Conversation.ConversationType conversationType;
    private Patient patient;
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        // Registered early so events posted while the screen is open reach the @Subscribe
        // handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
        Intent mIntent = getIntent();
        Uri mData = mIntent.getData();
        chatService = mRetrofit.create(HospitalApiService.class);
        // The cached login supplies imUserId, doctorId and hospital id for group loading and for
        // every chat record.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new ImUserPresenter(this);
        // The launching intent must carry a data URI, or getQueryParameter throws; a missing
        // parameter only gives null, and the title bar then shows an empty string.
        title = mData.getQueryParameter("title");//聊天的title
        targetId = mData.getQueryParameter("targetId");//聊天窗口的Id
        // The last path segment is upper-cased to match the enum constant, e.g. a URI ending in
        // /private gives PRIVATE; a segment naming no constant makes valueOf throw
        // IllegalArgumentException. A fixed locale keeps the upper-casing independent of the
        // device locale.
        conversationType = Conversation.ConversationType.valueOf(mIntent.getData().getLastPathSegment().toUpperCase(Locale.CHINA));
        titleBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        // Private and discussion chats are treated as patient chats: the right icon is cleared and
        // the patient is fetched, with showPatient as the callback. Group chats fetch neighbor
        // groups, delivered to showGroups; other types load nothing.
        if ("private".equals(conversationType.getName()) || "discussion".equals(conversationType.getName())) {
            titleBar.setRightIcon(0);
            presenter.loadPatient(targetId);
        } else if ("group".equals(conversationType.getName())) {
            presenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId());
        }
        // The group is read after the loads start, because it is consulted only later, on a
        // title-bar click.
        extras = getIntent().getExtras();
        if (extras != null) {
            group = (RongyunGroup) extras.getSerializable("BUNDLE_RONGYUN_GROUP");
        }
    }

    /**
     * Without a passed group, it looks up targetId in the cached neighbor groups and opens
     * NeighborMemberActivity on a match. Failing that, it looks in the cached Rongyun groups and
     * opens GroupInfoActivity with the cached workmate list. With a passed group, it forwards the
     * original extras. No match, or a missing group or workmate cache, leaves the click without
     * effect.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (group == null) {
            List<RongyunGroup> neighborGroups = (ArrayList<RongyunGroup>) mCacheUtils.get(ArrayList.class, "NEIGHBOR_GROUPS");
            // A null cache is treated as empty, so the search falls through to the Rongyun groups;
            // because neighbor groups are checked first, an id present in both caches opens the
            // neighbor member screen.
            for (RongyunGroup rongyunGroup : neighborGroups == null ? new ArrayList<RongyunGroup>() : neighborGroups) {
                if (!TextUtils.isEmpty(targetId) && targetId.equals(rongyunGroup.groupId)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
                    go(NeighborMemberActivity.class, bundle);
                    return;
                }
            }
            List<RongyunGroup> groups = (ArrayList<RongyunGroup>) mCacheUtils.get(ArrayList.class, "RONGYUN_GROUPS");
            ArrayList allWorkmate = mCacheUtils.get(ArrayList.class, "ALL_WORKMATE");
            // GroupInfoActivity is given both the group and the workmate list, so nothing opens
            // unless both caches exist.
            if (groups == null || allWorkmate == null) {
                return;
            }
            for (RongyunGroup rongyunGroup : groups) {
                if (targetId.equals(rongyunGroup.groupId)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
                    bundle.putSerializable("BUNDLE_ALL_WORKMATE", allWorkmate);
                    go(GroupInfoActivity.class, bundle);
                    return;
                }
            }
        } else {
            go(GroupInfoActivity.class, extras);
        }
    }

    @Subscribe
    public void onEvent(EventBase eventBase) {
        finishLayout();
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        sendChatMessage(messageEvent);
    }

    /**
     * Requests the profile of the tapped user; the answer arrives in showUserInfo, which picks the
     * profile screen.
     */
    @Subscribe
    public void onEvent(HeaderEvent headerEvent) {
        String imUserId = headerEvent.imUserId;
        presenter.loadUserInfo(imUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that an activity whose onCreate stopped before the presenter was built can
        // still be destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showGroups(List<RongyunGroup> neighborGroups) {
        // Copies the presenter's list into an ArrayList because the cache is read back by
        // ArrayList class under NEIGHBOR_GROUPS in onTitleBarRightClick.
        List<RongyunGroup> tmp = new ArrayList<>();
        tmp.addAll(neighborGroups);
        mCacheUtils.put((ArrayList) tmp, "NEIGHBOR_GROUPS");
    }

    /**
     * Runs when the patient requested in onCreate arrives. It titles the chat with the real name,
     * or with the formatted mobile number if the name is empty, turns on patientMode for
     * sendChatMessage, and builds the shortcut menu.
     */
    @Override
    public void showPatient(Patient patient) {
        titleBar.setTitle(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        patientMode = true;
        this.patient = patient;
        rv.setVisibility(View.VISIBLE);
        tipLinear.setVisibility(View.VISIBLE);
        // Ten entries in a five-column grid form two rows; each entry's drawable id doubles as its
        // action key in the click listener below.
        items = new ArrayList<>();
        items.add(new ConversationItem("健康检测", R.drawable.health_monitoring02));
        items.add(new ConversationItem("慢病管理", R.drawable.disease_management01));
        items.add(new ConversationItem("病历资料", R.drawable.medical_records01));
        items.add(new ConversationItem("健康档案", R.drawable.files01));
        items.add(new ConversationItem("用药提醒", R.drawable.medication_reminder01));
        items.add(new ConversationItem("输液提醒", R.drawable.transfusion_reminder01));
        items.add(new ConversationItem("康复指导", R.drawable.medicalrehabilitation01));
        items.add(new ConversationItem("运动规划", R.drawable.motion_planning01));
        items.add(new ConversationItem("我的家庭", R.drawable.my_famliy));
        items.add(new ConversationItem("随访规划", R.drawable.hdfp01));
        adapter = new ConversationAdapter(items, mContext);
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // getAdapterPosition can index items directly because the adapter was built from
                // this list.
                ConversationItem conversationItem = items.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                // Built before the switch so each case can reuse the patient bundle.
                bundle.putSerializable("BUNDLE_PATIENT", ConversationActivity.this.patient);
                // Dispatch is by icon resource, not by label or position, so changing an item's
                // drawable changes where it leads; a drawable with no case does nothing.
                switch (conversationItem.resId) {
                    case R.drawable.dietary_recommendations01://膳食
                        toast("功能开发中,敬请期待");
                        break;
                    case R.drawable.disease_management01://慢病管理
                        go(HealthCheckActivity.class, bundle);
                        break;
                    case R.drawable.files01://健康档案
                        go(HealthRecordListActivity.class, bundle);
                        break;
                    case R.drawable.hdfp01://随访规划
                        // Opened without the bundle, so FlupActivity receives no patient.
                        go(FlupActivity.class);
                        break;
                    case R.drawable.health_monitoring02://健康检测
                        go(HealthMonitoringActivity.class, bundle);
                        break;
                    case R.drawable.medical_records01://病历资料
                        // Only the medical records screen gets the extra FROM_TYPE, here 258, next
                        // to the patient.
                        bundle.putInt("FROM_TYPE", 258);
                        go(MedicalRecordListActivity.class, bundle);
                        break;
                    case R.drawable.medicalrehabilitation01://康复指导
                        go(RehabilitationActivity.class, bundle);
                        break;
                    case R.drawable.medication_reminder01://用药提醒
                        go(MedicationReminderActivity.class, bundle);
                        break;
                    case R.drawable.motion_planning01://运动规划
                        go(SportsPlanActivity.class, bundle);
                        break;
                    case R.drawable.transfusion_reminder01://输液提醒
                        go(InfusionReminderActivity.class, bundle);
                        break;
                    case R.drawable.my_famliy://我的家庭
                        bundle.putSerializable("BUNDLE_PATIENT", ConversationActivity.this.patient);
                        go(FamilyActivity.class, bundle);
                        break;

                }
            }

        });
    }

    /**
     * userType "1" opens the user home page with the raw UserData; any other value, including
     * null, is treated as a doctor and copied field by field into a FamousDoc for
     * DoctorHomePageActivity.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if ("1".equals(userInfo.userType)) {
            Bundle params = new Bundle();
            params.putSerializable("BUNDLE_USERDATA", userInfo.userData);
            go(UserHomePageActivity.class, params);
        } else {
            UserData userData = userInfo.userData;
            FamousDoc famousDoc = new FamousDoc();
            famousDoc.trueName = userData.trueName;
            famousDoc.thumbnailIcon = userData.thumbnailIcon;
            famousDoc.doctorId = userData.doctorId;
            famousDoc.departmentsName = userData.departmentsName;
            famousDoc.positionalName = userData.positionaltitlesName;
            famousDoc.hospitalName = userData.hospitalName;
            famousDoc.skilled = userData.skilled;
            famousDoc.imUserId = userData.imUserId;
            Bundle params = new Bundle();
            params.putSerializable(DoctorHomePageActivity.EXTRA_DOCTOR, famousDoc);
            go(DoctorHomePageActivity.class, params);
        }
    }

    /**
     * Saves one chat record whose content needs no upload first: text and location.
     */
    private void createChat(Map<String, String> params) {
        // The subscription is added to the activity's composite disposable, when one exists, so it
        // is tracked with the activity's other requests.
        chatService.createChat(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void aVoid) {
                    }

                    @Override
                    public void error(String message) {

                    }
                });
    }

    /**
     * Turns a locally sent IM message into a backend chat record. Every record carries originator
     * (own imUserId), targetPerson (the message's target), originatorRole "1", and
     * targetPersonRole "2" in patient mode or "1" otherwise. The type is 1 for text, 2 for
     * location, 3 for image and 4 for voice, and other content kinds are not recorded.
     */
    private void sendChatMessage(MessageEvent event) {
        if (event == null) return;
        Message message = event.getMessage();
        // This local targetId shadows the field and comes from the message itself, not from the
        // conversation URI.
        String targetId = message.getTargetId();
        // Final so the upload callbacks can add type and content to the same map once the file URL
        // is known.
        final Map<String, String> params = new HashMap<>();
        params.put("originator", loginInfo.imUserId + "");
        params.put("targetPerson", targetId);
        params.put("originatorRole", "1");
        params.put("targetPersonRole", patientMode ? "2" : "1");
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) content;
            params.put("type", "1");
            String sendContent = "";
            try {
                // Text is percent-encoded as UTF-8 form data, e.g. "a b&c" becomes "a+b%26c"; if
                // the encoding threw, the content would stay empty.
                sendContent = URLEncoder.encode(textMessage.getContent(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("content", sendContent + "");
            createChat(params);
        } else if (content instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) content;
            params.put("type", "2");
            // Coordinates are sent in their decimal string form.
            params.put("longitude", locationMessage.getLng() + "");
            params.put("latitude", locationMessage.getLat() + "");
            createChat(params);
        } else if (content instanceof ImageMessage) {
            // Image messages are recorded only when the message has a sent status set.
            if (event.getMessage().getSentStatus() != null) {
                final ImageMessage imageMessage = (ImageMessage) content;
                Map<String, Object> map = new HashMap<>();
                map.put("sessionId", loginInfo.doctorId);
                map.put("feature", "chat");
                Uri uri = imageMessage.getLocalUri();
                try {
                    // The local URI must be an absolute file: URI: File(URI) throws
                    // IllegalArgumentException for other schemes, which this catch does not
                    // handle, while a malformed string ends up in the catch.
                    File file = new File(new URI(uri.toString()));
                    if (file != null) {
                        Map<String, RequestBody> requestMap = new LinkedHashMap<>();
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The part key embeds quote characters so the multipart
                        // Content-Disposition carries both the field name file and the file's own
                        // name as fileName.
                        requestMap.put("file\";fileName=\"" + file.getName(), requestFile);
                        // Upload and record are chained, so the record request starts only after
                        // the upload answers, and a failure at either step ends the chain with an
                        // error.
                        chatService.uploadImage(requestMap, map)
                                .flatMap(new Function<ResponseModel<List<Image>>, ObservableSource<ResponseModel<Void>>>() {
                                    @Override
                                    public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<Image>> listResponseModel) throws Exception {
                                        // Any code other than "200" stops the chain before the
                                        // chat record is written; an empty data list makes get(0)
                                        // throw, which RxJava also delivers as an error.
                                        if (!listResponseModel.code.equals("200")) {
                                            return Observable.error(new Exception("上传图片出错,请稍候再试"));
                                        }
                                        // Only the first uploaded file's URL becomes the message
                                        // content.
                                        String accessUrl = listResponseModel.data.get(0).accessUrl;
                                        params.put("type", "3");
                                        params.put("content", accessUrl + "");
                                        return chatService.createChat(params);
                                    }
                                })
                                .compose(mRxHelper.apply())
                                .subscribe(new RxObserver<Void>() {

                                    @Override
                                    public void next(Void aVoid) {
                                        onUploaded(aVoid);
                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                    }

                                    public void onUploaded(Void listResponseModel) {
                                    }


                                    @Override
                                    public void error(String message) {

                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                    }
                                });
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else if (content instanceof VoiceMessage) {
            // Voice notes take the same upload endpoint and chain as images, but are recorded as
            // type 4 and are uploaded without checking the sent status.
            final VoiceMessage voiceMessage = (VoiceMessage) content;

            Map<String, Object> map = new HashMap<>();
            map.put("sessionId", loginInfo.doctorId);
            map.put("feature", "chat");
            Uri uri = voiceMessage.getUri();
            try {
                File file = new File(new URI(uri.toString()));
                if (file != null) {
                    Map<String, RequestBody> requestMap = new LinkedHashMap<>();
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    requestMap.put("file\";fileName=\"" + file.getName(), requestFile);
                    chatService.uploadImage(requestMap, map)
                            .flatMap(new Function<ResponseModel<List<Image>>, ObservableSource<ResponseModel<Void>>>() {
                                @Override
                                public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<Image>> listResponseModel) throws Exception {
                                    if (!listResponseModel.code.equals("200")) {
                                        return Observable.error(new Exception("上传图片出错,请稍候再试"));
                                    }
                                    String accessUrl = listResponseModel.data.get(0).accessUrl;
                                    params.put("type", "4");
                                    params.put("content", accessUrl + "");
                                    return chatService.createChat(params);
                                }
                            })
                            .compose(mRxHelper.apply())
                            .subscribe(new RxObserver<Void>() {

                                @Override
                                public void next(Void aVoid) {
                                    onUploaded(aVoid);
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                }

                                public void onUploaded(Void listResponseModel) {
                                }


                                @Override
                                public void error(String message) {

                                }

                            });
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Wired to the tip_linear row by the generated binding. From the grid state, a click switches
     * to a single horizontally scrolling row, and the next click restores the five-column grid.
     * Only the layout manager is replaced, so the adapter and items stay the same.
     */
    @OnClick
    public void onViewClicked() {
        if (collapsed) {
            rv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
            ivArrow.setImageResource(R.drawable.down);
            tvTip.setText("展示");
            collapsed = false;
        } else {
            rv.setLayoutManager(new GridLayoutManager(mContext, 5));
            ivArrow.setImageResource(R.drawable.upward);
            tvTip.setText("收起");
            collapsed = true;
        }
    }
}
