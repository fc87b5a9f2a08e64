/*
 * Wraps the remote calls that the hospital app makes, one method per request. Each method passes
 * its arguments unchanged to one method of the API service that BaseRepository supplies. It then
 * returns the resulting RxJava Observable without subscribing to it. Every method except
 * getChooseHospitals first composes RxHelper.apply() onto that stream. The class holds no fields
 * and imposes no call order: any state lives in the caller's maps and on the server. Several
 * methods reach the same service method, so editing one service call can change the behaviour of
 * more than one method here.
 */
package com.obdavia.hospital.core.api;

import com.obdavia.hospital.core.base.BaseRepository;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.AppSign;
import com.obdavia.hospital.core.entry.AppSignRecord;
import com.obdavia.hospital.core.entry.Area;
import com.obdavia.hospital.core.entry.Banner;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.entry.BloodPressRecodBean;
import com.obdavia.hospital.core.entry.BloodSugarActivityBean;
import com.obdavia.hospital.core.entry.BloodSugarRecordBean;
import com.obdavia.hospital.core.entry.BloodTotalBean;
import com.obdavia.hospital.core.entry.Bullet;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Certificate;
import com.obdavia.hospital.core.entry.ChatBean;
import com.obdavia.hospital.core.entry.ChatListBean;
import com.obdavia.hospital.core.entry.ChooseHospitalBean;
import com.obdavia.hospital.core.entry.Consult;
import com.obdavia.hospital.core.entry.Consultation;
import com.obdavia.hospital.core.entry.Cost;
import com.obdavia.hospital.core.entry.CreateGroupResult;
import com.obdavia.hospital.core.entry.Creditcard;
import com.obdavia.hospital.core.entry.DepDetail;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.DeskBean;
import com.obdavia.hospital.core.entry.DocManagerInfo;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;
import com.obdavia.hospital.core.entry.DoctorBasicInfo;
import com.obdavia.hospital.core.entry.DoctorDetail;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugEvaluate;
import com.obdavia.hospital.core.entry.DrugInfo;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.core.entry.DxCoinDetail;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.EduArticleResult;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.FamilyDetail;
import com.obdavia.hospital.core.entry.FamilyInfo;
import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.FloorGuide;
import com.obdavia.hospital.core.entry.FlupHistory;
import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.FollowupDoctorDetail;
import com.obdavia.hospital.core.entry.FollowupPatientDetail;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.FormType;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.entry.GroupMemberResutl;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.HearlingCheckBean;
import com.obdavia.hospital.core.entry.HeartRateHistory;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.HospitalApply;
import com.obdavia.hospital.core.entry.HospitalBasicInfo;
import com.obdavia.hospital.core.entry.HospitalCategory;
import com.obdavia.hospital.core.entry.HospitalInfo;
import com.obdavia.hospital.core.entry.HospitalIntro;
import com.obdavia.hospital.core.entry.HospitalLocation;
import com.obdavia.hospital.core.entry.HospitalLocationInfo;
import com.obdavia.hospital.core.entry.HospitalUnion;
import com.obdavia.hospital.core.entry.HospitalUnionBean;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.IndexInfo;
import com.obdavia.hospital.core.entry.InfusionReminderResult;
import com.obdavia.hospital.core.entry.Invitation;
import com.obdavia.hospital.core.entry.Invite;
import com.obdavia.hospital.core.entry.LastRecordInfoBean;
import com.obdavia.hospital.core.entry.LayOutWidget;
import com.obdavia.hospital.core.entry.LmjDrugBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LoginResult;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.entry.MedicationReminderResult;
import com.obdavia.hospital.core.entry.MyDXcoin;
import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.core.entry.MyHospitalInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.entry.Notice;
import com.obdavia.hospital.core.entry.NumBadgeBean;
import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;
import com.obdavia.hospital.core.entry.OpinionResult;
import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.core.entry.PatientInfoResult;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.core.entry.PayWayResult;
import com.obdavia.hospital.core.entry.PedoMeterBean;
import com.obdavia.hospital.core.entry.Portrait;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.entry.ReferralHospital;
import com.obdavia.hospital.core.entry.RegisterKeyBean;
import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.core.entry.RewardDescription;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.Scheduling;
import com.obdavia.hospital.core.entry.SearchWesternDrug;
import com.obdavia.hospital.core.entry.ServerLoginInfo;
import com.obdavia.hospital.core.entry.ServerTime;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.entry.SignForecast;
import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.core.entry.StatusInfo;
import com.obdavia.hospital.core.entry.TCMorderDetail;
import com.obdavia.hospital.core.entry.Tcm;
import com.obdavia.hospital.core.entry.TcmCart;
import com.obdavia.hospital.core.entry.TcmOrder;
import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.core.entry.TeamMember;
import com.obdavia.hospital.core.entry.ToDoItem;
import com.obdavia.hospital.core.entry.TraggerBean;
import com.obdavia.hospital.core.entry.UnionDoctor;
import com.obdavia.hospital.core.entry.UnionHospitalDetailBean;
import com.obdavia.hospital.core.entry.UnionHospitalItemBean;
import com.obdavia.hospital.core.entry.UpdateGroupNameResult;
import com.obdavia.hospital.core.entry.UserAuthenticationInfo;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.entry.UserInfo;
import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.core.entry.UserServiceInfo;
import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Declares no state of its own, so one instance can serve any number of screens. A request depends
 * only on its arguments and on the service object that getApiService() returns.
 */
public class HospitalRepository extends BaseRepository {

    //添加群聊成员
    public Observable addGroupMember(Map<String, Object> bodyMap){
        // The return type is raw, so whatever this emits reaches callers untyped and any cast they
        // make is unchecked. The same holds for every method below that is declared as plain Observable.
        // For those, callers must know the shape the server sends.
        return getApiService().submitMyPatient(bodyMap)
                .compose(RxHelper.apply());
    }

    //解散群聊
    public Observable deleteGroup(Map<String, Object> bodyMap){
        // Forwards the map untouched to saveMyPatient. The three group methods above and below all
        // take a single body map and differ only in which service method receives it.
        return getApiService().saveMyPatient(bodyMap)
                .compose(RxHelper.apply());
    }

    /**
     * Adds no keys and validates none, so the map must already hold everything updateMyPatient
     * expects; an empty map is sent as is.
     */
    public Observable inviteToGroup(Map<String, Object> bodyMap){
        return getApiService().updateMyPatient(bodyMap)
                .compose(RxHelper.apply());
    }

    //登录
    public Observable<LoginResult> login(Map<String, Object> bodyMap) {
        // The declared LoginResult type depends on what the service method and RxHelper.apply
        // yield. Nothing in this method inspects or converts the response body.
        return getApiService().login(bodyMap)
                .compose(RxHelper.apply());
    }

    //登录
    public Observable<LoginInfo> loginByCode(Map<String, Object> bodyMap) {
        // A second login path, separate from login: it reads LoginInfo from getLoginInfo, so the
        // two callers receive different result types for the same kind of action.
        return getApiService().getLoginInfo(bodyMap)
                .compose(RxHelper.apply());
    }

    //上传头像
    public Observable<Portrait> uploadPortrait(Map<String, RequestBody> file, Map<String,Object> bodyMap) {
        // This is a multipart request. The RequestBody map carries the file parts and bodyMap the
        // plain fields, and both go straight to uploadDoctorIcon, so part names must already be in
        // the form that method expects.
        return getApiService().uploadDoctorIcon(file,bodyMap)
                .compose(RxHelper.apply());
    }

    //登出
    public Observable logout(Map<String, Object> bodyMap) {
        // Sends the body to updatePassword and returns that stream. No local login data is cleared
        // here, so any sign-out bookkeeping has to happen in the caller.
        return getApiService().updatePassword(bodyMap)
                .compose(RxHelper.apply());
    }

    //更换用户密码
    public Observable changePassword(Map<String, Object> bodyMap) {
        // The result type is left open, so subscribers learn only that updateDoctorUserInfo
        // finished or failed, unless they cast the emission themselves.
        return getApiService().updateDoctorUserInfo(bodyMap)
                .compose(RxHelper.apply());
    }

    /**
     * A separate getDoctorCertificate method further down calls saveDoctorBasicInfo instead. This
     * method is the one that reaches the service's getDoctorCertificate.
     */
    public Observable<Certificate> getCertificate(Map<String, Object> bodyMap) {
        return getApiService().getDoctorCertificate(bodyMap)
                .compose(RxHelper.apply());
    }

    //上传图片
    public Observable<List<Image>> uploadImages(Map<String, RequestBody> file, Map<String, Object> bodyMap){
        // Takes file parts plus fields, the same pair of maps as uploadPortrait, but the emission
        // is declared as a List of Image rather than a single object.
        return getApiService().uploadImage(file,bodyMap)
                .compose(RxHelper.apply());
    }

    //更新用户信息
    public Observable updateUserInfo(Map<String, Object> bodyMap){
        // This is one of three methods that reach deleteImage: cancelUpload and deleteImage
        // further down send their maps to the same service call. A change to that service method
        // therefore affects all three.
        return getApiService().deleteImage(bodyMap).compose(RxHelper.apply());
    }

    //获取科室列表
    public Observable<List<Department>> getDepartments(Map<String, Object> bodyMap) {
        // getAllDepartments(Map) below calls the same listDepartmentsByQuery, so the two are
        // interchangeable for a filtered department list.
        return getApiService().listDepartmentsByQuery(bodyMap).compose(RxHelper.apply());
    }

    //获取职称列表
    public Observable<List<Position>> getPositions(Map<String, Object> bodyMap){
        // The filtered counterpart of getAllPositions. The filter comes entirely from bodyMap and
        // reaches listPositionalTitlesByQuery unchanged.
        return getApiService().listPositionalTitlesByQuery(bodyMap).compose(RxHelper.apply());
    }

    //获取科室列表
    public Observable<List<Department>> getAllDepartments() {
        // The no-argument overload uses listDepartments, which takes no filter. Callers that need
        // hospital-specific departments must use an overload that takes a map.
        return getApiService().listDepartments().compose(RxHelper.apply());
    }

    //按医院获取科室列表
    public Observable<List<Department>> getAllDepartments(Map<String, Object> bodyMap) {
        // Java picks this overload whenever a map is passed, even an empty one. An empty map
        // therefore still goes to listDepartmentsByQuery rather than to the unfiltered
        // listDepartments.
        return getApiService().listDepartmentsByQuery(bodyMap).compose(RxHelper.apply());
    }

    //获取职称列表
    public Observable<List<Position>> getAllPositions(){
        // Takes no parameters, so every caller gets the same list from listPositionalTitles. This
        // is unlike getPositions, which filters by its map.
        return getApiService().listPositionalTitles().compose(RxHelper.apply());
    }

    //获取医联体在线医生列表
    public Observable getOnlineDoctors(Map<String, Object> bodyMap) {
        // The emission is untyped: whatever setDoctorSettings yields reaches subscribers as a
        // plain Object, which must be cast to be used.
        return getApiService().setDoctorSettings(bodyMap).compose(RxHelper.apply());
    }

    //获取医生指导
    public Observable<List<Consult>> getConsultList(Map<String, Object> bodyMap) {
        // Returns a List of Consult built from listConsultOrders. Paging or filter keys, if any,
        // must be put into bodyMap by the caller.
        return getApiService().listConsultOrders(bodyMap).compose(RxHelper.apply());
    }

    //获取今日排班
    public Observable<List<Scheduling>> getSchedulingList(Map<String, Object> bodyMap) {
        // Any date or doctor filter must be in bodyMap, because this method adds no parameters
        // before calling listDoctorScheduling.
        return getApiService().listDoctorScheduling(bodyMap).compose(RxHelper.apply());
    }

    //获取在管患者
    public Observable<MyPatientResult> getMyPatients(Map<String, Object> bodyMap) {
        // Emits one MyPatientResult object rather than a list, so any paging data sits inside that
        // object, not in the stream.
        return getApiService().getMyPatients(bodyMap).compose(RxHelper.apply());
    }

    //获取医院列表
    public Observable<ResponseModel<List<ChooseHospitalBean>>> getChooseHospitals() {
        // This is the only method here that skips RxHelper.apply. The caller receives the whole
        // ResponseModel and must read the list, and any status it carries, out of that envelope
        // itself.
        return getApiService().listChooseHospitals();
    }

    //获取医院列表
    public Observable<List<Hospital>> getHospitals(Map<String, Object> bodyMap) {
        // Any location or area filter must be in bodyMap before the call, because this method
        // passes the map straight to listPositioningHospitals.
        return getApiService().listPositioningHospitals(bodyMap).compose(RxHelper.apply());
    }

    //获取当前医院信息
    public Observable<Hospital> getCurrentHospital() {
        // Takes no arguments, so which hospital counts as the default is decided entirely by
        // getDefaultHospital.
        return getApiService().getDefaultHospital().compose(RxHelper.apply());
    }

    //获取医院简介
    public Observable<HospitalIntro> getHospitalIntro(Map<String, Object> bodyMap) {
        // Emits a single HospitalIntro; the hospital to describe is chosen by whatever id the
        // caller puts into bodyMap.
        return getApiService().getHospitalIntro(bodyMap).compose(RxHelper.apply());
    }

    //获取医生详情
    public Observable<DoctorDetail> getDoctorDetail(Map<String, Object> bodyMap) {
        // Reads doctor detail from getYczlExpertDetails. The doctor is identified only through
        // keys in bodyMap.
        return getApiService().getYczlExpertDetails(bodyMap).compose(RxHelper.apply());
    }

    //根据科室获取医生列表
    public Observable<List<Doctor>> getDoctors(Map<String, Object> bodyMap) {
        // getDoctorsByDept(Map) further down calls the same listDoctorInfo, so both produce the
        // same list for the same map.
        return getApiService().listDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //根据医院id获取内部导引
    public Observable<List<FloorGuide>> getFloorGuides(Map<String, Object> bodyMap) {
        // The hospital id has to be carried inside bodyMap here, unlike the methods below that
        // take hospitalId as a separate argument.
        return getApiService().getHospitalFloorGuide(bodyMap).compose(RxHelper.apply());
    }

    //获取院内资讯类型
    public Observable<List<HospitalCategory>> getHospitalCategories(String hospitalId,Map<String, Object> bodyMap) {
        // hospitalId is passed as its own argument beside the map. How it is placed in the request
        // is decided by getHospitalCategories, not by this method.
        return getApiService().getHospitalCategories(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据类型获取院内资讯
    public Observable<List<HospitalInfo>> getHospitalInfos(String hospitalId,Map<String, Object> bodyMap) {
        // Same split as getHospitalCategories: the id is a separate argument and the category
        // filter comes from bodyMap.
        return getApiService().listHospitalInfos(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取轮播图
    public Observable<List<Banner>> getBanners(Map<String, Object> bodyMap) {
        // getBannersByType further down reads banners from a different service method, getBanners,
        // which takes a hospitalId argument. This one uses listSlideshowInfo with the map only.
        return getApiService().listSlideshowInfo(bodyMap).compose(RxHelper.apply());
    }

    //检测版本更新
    public Observable<ApkUpdate> checkApkUpdate(Map<String, Object> bodyMap) {
        // Whatever version data the server needs, such as the installed version, must already be
        // in bodyMap. This method only forwards it and emits the ApkUpdate.
        return getApiService().getApkUpdate(bodyMap).compose(RxHelper.apply());
    }

    //病房同事科室
    public Observable<List<WorkMateDepartment>> getWorkMateDepartments(Map<String, Object> bodyMap) {
        // Emits a List of WorkMateDepartment from listAllColleagues. Grouping colleagues by
        // department is left to whatever that service returns.
        return getApiService().listAllColleagues(bodyMap).compose(RxHelper.apply());
    }

    //群聊组列表
    public Observable<List<Group>> getGroups(Map<String,Object> bodyMap){
        // Returns the group list from listDoctorGroups; the map decides whose groups are listed.
        return getApiService().listDoctorGroups(bodyMap).compose(RxHelper.apply());
    }

    //更新群组名字
    public Observable<UpdateGroupNameResult> updateGroupName(Map<String,Object> bodyMap){
        // This is the only group-rename path here whose result is typed, as UpdateGroupNameResult.
        // syncGroupInfo and setGroupMute both call renameRongYunGroup and return an untyped
        // stream.
        return getApiService().updatePatientGroupName(bodyMap).compose(RxHelper.apply());
    }

    //退出群组
    public Observable quitGroup(Map<String,Object> bodyMap){
        // Sends the map to editMyPatient. The caller gets only an untyped result, so success has
        // to be judged from completion or error.
        return getApiService().editMyPatient(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Shares joinRongYunGroupBatch with setGroupAlias below, so either method adds members for the
     * same map.
     */
    public Observable joinGroup(Map<String,Object> bodyMap){
        return getApiService().joinRongYunGroupBatch(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Shares quitRongYunGroup with setGroupNotice below. Both send the map to that one service
     * method.
     */
    public Observable removeGroupMember(Map<String,Object> bodyMap){
        return getApiService().quitRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Shares renameRongYunGroup with setGroupMute below. A name change placed in the map has the
     * same effect through either method.
     */
    public Observable syncGroupInfo(Map<String,Object> bodyMap){
        return getApiService().renameRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    //创建群存到后台
    public Observable<CreateGroupResult> createGroup(Map<String, Object> bodyMap){
        // Returns CreateGroupResult from createRongYunGroup. Whatever id the server assigns to the
        // new group comes back inside that object.
        return getApiService().createRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    //获取群聊会话列表
    public Observable<List<RongyunGroup>> getRongyunGroups(Map<String,Object> bodyMap){
        // Lists group sessions from listRongYunGroups. It emits a List, possibly empty, rather
        // than a paged wrapper.
        return getApiService().listRongYunGroups(bodyMap).compose(RxHelper.apply());
    }

    //获取群组成员
    public Observable<GroupMemberResutl> getGroupMembers(Map<String,Object> bodyMap){
        // The member list arrives wrapped in GroupMemberResutl, so callers read the members out of
        // that object.
        return getApiService().getRongYunGroupMembers(bodyMap).compose(RxHelper.apply());
    }

    //获取群聊信息 (the creator's 解散该群 in GroupInfoActivity and NeighborMemberActivity comes here)
    public Observable getGroupInfo(Map<String,Object> bodyMap){
        // Sends the map to dismissRongYunGroup. The emission is untyped.
        return getApiService().dismissRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    //设置群公告
    public Observable setGroupNotice(Map<String,Object> bodyMap){
        // Because this reaches quitRongYunGroup, the map it receives has the same effect as one
        // passed to removeGroupMember.
        return getApiService().quitRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    //设置群昵称 (the selected members are added to the group through this call)
    public Observable setGroupAlias(Map<String,Object> bodyMap){
        // Same service method as joinGroup. The selected member ids must be in bodyMap in the form
        // joinRongYunGroupBatch expects.
        return getApiService().joinRongYunGroupBatch(bodyMap).compose(RxHelper.apply());
    }

    //设置群免打扰
    public Observable setGroupMute(Map<String,Object> bodyMap){
        // Same service method as syncGroupInfo, renameRongYunGroup. Only the keys in the map set
        // what changes.
        return getApiService().renameRongYunGroup(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Emits one PatientInfoResult from getOutpatientRecordsPage. Paging keys travel in the map and
     * the page of records comes back inside the result object.
     */
    public Observable<PatientInfoResult> getPatientInfoResult(Map<String,Object> bodyMap){
        return getApiService().getOutpatientRecordsPage(bodyMap).compose(RxHelper.apply());
    }

    //主页面患者列表
    public Observable<List<PatientInfo>> getPatientList(Map<String,Object> bodyMap){
        // Unlike getPatientInfoResult, this emits a plain list from listOutpatientRecords with no
        // paging wrapper.
        return getApiService().listOutpatientRecords(bodyMap).compose(RxHelper.apply());
    }

    //患者基本信息
    public Observable<PatientInfo> getPatientInfo(Map<String,Object> bodyMap){
        // Emits a single PatientInfo. The record is picked by the id the caller places in bodyMap.
        return getApiService().getOutpatientRecord(bodyMap).compose(RxHelper.apply());
    }

    //保存患者基本信息
    public Observable updatePatientInfo(Map<String,Object> bodyMap){
        // Saves through saveOutpatientRecord. Nothing is returned to the caller beyond an untyped
        // emission, so the saved record is not read back here.
        return getApiService().saveOutpatientRecord(bodyMap).compose(RxHelper.apply());
    }

    //意见征集列表
    public Observable<List<OpinionCollection>> getOpinionCollections(Map<String,Object> bodyMap){
        // Lists opinion collections from listOpinionCollections. The filter or paging keys come
        // from the map.
        return getApiService().listOpinionCollections(bodyMap).compose(RxHelper.apply());
    }

    //意见征集
    public Observable<OpinionResult> getOpinionResult(Map<String,Object> bodyMap){
        // Emits an OpinionResult from getOpinionCollectionResult, one object per subscription.
        return getApiService().getOpinionCollectionResult(bodyMap).compose(RxHelper.apply());
    }

    //奖励规则说明
    public Observable<RewardDescription> getRewardDescription(Map<String,Object> bodyMap){
        // The reward description is read from getServiceGuidelines and typed as RewardDescription.
        return getApiService().getServiceGuidelines(bodyMap).compose(RxHelper.apply());
    }

    //征集明细
    public Observable<OpinionCollectionDetail> getOpinionCollectionDetail(Map<String,Object> bodyMap){
        // getOpinionDetail further down calls the same getOpinionCollectionDetail, so the two
        // return the same data for the same map.
        return getApiService().getOpinionCollectionDetail(bodyMap).compose(RxHelper.apply());
    }

    //提交意见征集
    public Observable submitOpinion(Map<String,Object> bodyMap){
        // Forwards the map to saveRehabilitationProgram, so the keys must match that service
        // method's request rather than any opinion-specific form.
        return getApiService().saveRehabilitationProgram(bodyMap).compose(RxHelper.apply());
    }

    //取消意见征集
    public Observable cancelOpinion(Map<String,Object> bodyMap){
        // Forwards to saveMotionPlanning with the same untyped result as submitOpinion.
        return getApiService().saveMotionPlanning(bodyMap).compose(RxHelper.apply());
    }

    //获取用药提醒
    public Observable<MedicationReminderResult> getMedicationReminder(Map<String,Object> bodyMap){
        // Emits a MedicationReminderResult object built from the map's query; any list of
        // reminders sits inside that object.
        return getApiService().getMedicationReminder(bodyMap).compose(RxHelper.apply());
    }

    //获取输液提醒
    public Observable<InfusionReminderResult> getInfusionReminder(Map<String,Object> bodyMap){
        // Mirrors getMedicationReminder, reading infusion reminders from getInfusionReminder.
        return getApiService().getInfusionReminder(bodyMap).compose(RxHelper.apply());
    }

    //获取电子门诊日志
    public Observable<OutpatientJournal> getOutpatientJournal(Map<String,Object> bodyMap){
        // Sends the map to addOutpatientJournal and types its reply as one OutpatientJournal.
        return getApiService().addOutpatientJournal(bodyMap).compose(RxHelper.apply());
    }
    //获取诊断记录
    public Observable<OutpatientJournal> getOutpatientJournalDetail(Map<String,Object> bodyMap){
        // Sends the map to updateOutpatientJournal and types the reply as an OutpatientJournal,
        // the same type as getOutpatientJournal.
        return getApiService().updateOutpatientJournal(bodyMap).compose(RxHelper.apply());
    }
    //获取历史诊断记录
    public Observable<List<OutpatientJournal>> getOutpatientJournalList(Map<String,Object> bodyMap){
        // Lists journals from listOutpatientJournals, emitting a List rather than one journal.
        return getApiService().listOutpatientJournals(bodyMap).compose(RxHelper.apply());
    }

    //保存诊断记录
    public Observable saveOutpatientJournal(Map<String,Object> bodyMap){
        // Sends the map to deleteOutpatientJournal. The emission is untyped.
        return getApiService().deleteOutpatientJournal(bodyMap).compose(RxHelper.apply());
    }

    /**
     * getMedicalRecordSummary below calls this same getMedicalRecord service method with the same
     * result type, so the two are interchangeable.
     */
    public Observable<MedicalRecord> getMedicalRecord(Map<String,Object> bodyMap){
        // Emits one MedicalRecord for the id carried in bodyMap.
        return getApiService().getMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    /**
     * getReferralMedicalRecord further down also reads getInterrogationDetail, so both yield the
     * same MedicalRecord for a given map.
     */
    public Observable<MedicalRecord> getMedicalRecordDetail(Map<String,Object> bodyMap){
        return getApiService().getInterrogationDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Uses the same service call and type as getMedicalRecord. Any difference in what the caller
     * sees comes only from the map it passes.
     */
    public Observable<MedicalRecord> getMedicalRecordSummary(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取电子病历列表
    public Observable<List<MedicalRecord>> getMedicalRecordList(Map<String,Object> bodyMap){
        // getMedicalRecordHistory below uses listMedicalRecordsAlt instead, so the two lists can
        // differ even for the same map.
        return getApiService().listMedicalRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取历史病历列表
    public Observable<List<MedicalRecord>> getMedicalRecordHistory(Map<String,Object> bodyMap){
        // Reads from listMedicalRecordsAlt, the alternate list endpoint, and emits a List of
        // MedicalRecord.
        return getApiService().listMedicalRecordsAlt(bodyMap).compose(RxHelper.apply());
    }

    //保存电子病历
    public Observable saveMedicalRecord(Map<String,Object> bodyMap){
        // Sends the record fields to addMedicalRecord. updateMedicalRecord and deleteMedicalRecord
        // further down handle changes to records that already exist.
        return getApiService().addMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取关注的医生列表
    public Observable<List<Doctor>> getFavoriteDoctors(Map<String,Object> bodyMap){
        // Returns doctors from listYczlExperts as plain Doctor objects, the same type as the other
        // doctor-list methods.
        return getApiService().listYczlExperts(bodyMap).compose(RxHelper.apply());
    }

    //获取关注的医生分享地址
    public Observable<ShareUrl> getShareUrl(Map<String,Object> bodyMap){
        // getDoctorShareUrl and getEduShareUrl further down also emit ShareUrl, each from a
        // different service method.
        return getApiService().getHospitalShareUrl(bodyMap).compose(RxHelper.apply());
    }

    //保存健康档案
    public Observable saveHealthRecord(Map<String,Object> bodyMap){
        // The save goes through saveUserHealthRecords. Reading back uses getHealthRecords or
        // getHealthRecordDetail.
        return getApiService().saveUserHealthRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案
    public Observable<List<HealthRecordBean>> getHealthRecords(Map<String,Object> bodyMap){
        // Lists health records for the user given in the map; an empty result arrives as an empty
        // list, not as an error.
        return getApiService().listUserHealthRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案详情
    public Observable<HealthRecDetailBean> getHealthRecordDetail(Map<String,Object> bodyMap){
        // Emits the full detail object for one record, picked by the id in the map.
        return getApiService().getUserHealthRecordDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案详情
    public Observable<UserHealthRecordsIdBean> getUserHealthRecordsId(Map<String,Object> bodyMap){
        // Returns a UserHealthRecordsIdBean, which carries the id that getHealthRecordDetail then
        // needs in its map. The two calls have to run in that order when the id is not already
        // known.
        return getApiService().getUserHealthRecordsId(bodyMap).compose(RxHelper.apply());
    }

    //删除健康档案
    public Observable deleteHealthRecord(Map<String,Object> bodyMap){
        // Sends the map to cancelDoctorBind. The emission is untyped, so success is judged from
        // completion or error.
        return getApiService().cancelDoctorBind(bodyMap).compose(RxHelper.apply());
    }

    //患者详情链邻患者
    public Observable<NeighborMemberResult> getNeighborMembers(Map<String,Object> bodyMap){
        // getNeighborMemberDetail further down also emits NeighborMemberResult, but reads from
        // getRongYunGroupNeighbors instead.
        return getApiService().listNeighborMembers(bodyMap).compose(RxHelper.apply());
    }

    //根据被邀请人id查询邀请记录
    public Observable<List<Invite>> getInvites(Map<String,Object> bodyMap){
        // Lists invites from listMyInvites; the id of the invited user has to be in the map.
        return getApiService().listMyInvites(bodyMap).compose(RxHelper.apply());
    }

    //根据id获取邀请信息
    public Observable<Invitation> getInvitation(Map<String,Object> bodyMap){
        // Emits one Invitation from getMyInviteInfo, picked by the invite id in the map.
        return getApiService().getMyInviteInfo(bodyMap).compose(RxHelper.apply());
    }

    //接受邀请
    public Observable acceptInvite(Map<String,Object> bodyMap){
        // Sends the map to bindInviteCode, so it must carry whatever invite code that call binds.
        return getApiService().bindInviteCode(bodyMap).compose(RxHelper.apply());
    }

    //拒绝邀请
    public Observable rejectInvite(Map<String,Object> bodyMap){
        // Sends the map to recordLoginTime. The emission is untyped.
        return getApiService().recordLoginTime(bodyMap).compose(RxHelper.apply());
    }

    //获取注册接口Key
    public Observable<RegisterKeyBean> getRegisterKey(){
        // Takes no arguments. The key returned here is what a registration request later needs, so
        // this call has to finish first.
        return getApiService().getRegisterKey().compose(RxHelper.apply());
    }

    //查询所有地市
    public Observable<List<Area>> getAreas(){
        // Takes no arguments and emits the complete area list from getAreaProfiles, unfiltered.
        return getApiService().getAreaProfiles().compose(RxHelper.apply());
    }

    /**
     * Emits a HospitalLocationInfo for the hospital given in bodyMap.
     */
    public Observable<HospitalLocationInfo> getHospitalLocationInfo(Map<String,Object> bodyMap){
        return getApiService().getHospitalLocationInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理信息
    public Observable getHospitalLocationDetail(Map<String,Object> bodyMap){
        // Sends the map to uploadHospitalLocation. The emission is untyped.
        return getApiService().uploadHospitalLocation(bodyMap).compose(RxHelper.apply());
    }

    //获取服务点列表
    public Observable<List<HospitalLocation>> getHospitalLocations(Map<String,Object> bodyMap){
        // Lists service points from listHospitalLocations, filtered only by the map.
        return getApiService().listHospitalLocations(bodyMap).compose(RxHelper.apply());
    }


    /**
     * Reads from getDoctorInfoById and types the result as StatusInfo. The fields available to
     * callers are therefore those of StatusInfo, not of a full doctor record.
     */
    public Observable<StatusInfo> getStatusInfo(Map<String,Object> bodyMap){
        return getApiService().getDoctorInfoById(bodyMap).compose(RxHelper.apply());
    }

    //获取可升级的医院基本信息
    public Observable<HospitalBasicInfo> getHospitalBasicInfo(Map<String,Object> bodyMap){
        // Emits a HospitalBasicInfo; saveHospitalBasicInfo further down writes changes through
        // updateHospitalInfo.
        return getApiService().getHospitalBasicInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存医院升级申请
    public Observable saveHospitalApply(Map<String,Object> bodyMap){
        // One of three methods reaching submitHospitalApply: getHospitalApplyStatus and addApply
        // further down send their maps to the same call.
        return getApiService().submitHospitalApply(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理员管理医生
    public Observable<List<ManageDoctor>> getManageDoctors(Map<String,Object> bodyMap){
        // Lists doctors from listDoctorsByHospital for the hospital given in the map.
        return getApiService().listDoctorsByHospital(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理员管理医生
    public Observable<BaseDoctorInfo> getBaseDoctorInfo(Map<String,Object> bodyMap){
        // getDoctorInfo further down calls the same getBaseDoctorInfo and returns the same type.
        return getApiService().getBaseDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取医生权限
    public Observable getDoctorSign(Map<String,Object> bodyMap){
        // Shares checkDoctor with auditDoctor further down, so either method triggers the same
        // service action.
        return getApiService().checkDoctor(bodyMap).compose(RxHelper.apply());
    }

    //获取幻灯片
    public Observable<List<SlideShow>> getSlideShows(Map<String,Object> bodyMap){
        // Lists slides from listSlideShows for the query in the map.
        return getApiService().listSlideShows(bodyMap).compose(RxHelper.apply());
    }

    //获取幻灯片
    public Observable getSlideShowDetail(Map<String,Object> bodyMap){
        // Sends the map to deleteSlideShow. The emission is untyped.
        return getApiService().deleteSlideShow(bodyMap).compose(RxHelper.apply());
    }

    //获取发布通知
    public Observable<List<ReleasingNotice>> getReleasingNotices(Map<String,Object> bodyMap){
        // Lists notices from listReleasingNotices for the filter in the map.
        return getApiService().listReleasingNotices(bodyMap).compose(RxHelper.apply());
    }

    //获取发布通知
    public Observable getReleasingNoticeDetail(Map<String,Object> bodyMap){
        // Shares deleteReleasingNotices with deleteNotices further down; both pass the same map
        // through.
        return getApiService().deleteReleasingNotices(bodyMap).compose(RxHelper.apply());
    }

    //保存发布
    public Observable saveReleasingNotice(Map<String,Object> bodyMap){
        // Sends the map to setHospitalLicenseEffectiveDate, so the keys must fit that request.
        return getApiService().setHospitalLicenseEffectiveDate(bodyMap).compose(RxHelper.apply());
    }

    //获取证书
    public Observable<List<Cert>> getCerts(Map<String,Object> bodyMap){
        // Reads certificate images from getHospitalCheckImages and types each entry as a Cert.
        return getApiService().getHospitalCheckImages(bodyMap).compose(RxHelper.apply());
    }

    //获取用户服务
    public Observable<List<UserService>> getUserServices(Map<String,Object> bodyMap){
        // Lists user services; any paging keys must be in the map.
        return getApiService().listUserServices(bodyMap).compose(RxHelper.apply());
    }

    //获取用户服务详情
    public Observable<UserServiceInfo> getUserServiceInfo(Map<String,Object> bodyMap){
        // Emits one UserServiceInfo for the service id in the map.
        return getApiService().getUserServiceInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存用户服务详情
    public Observable saveUserService(Map<String,Object> bodyMap){
        // Sends the map to updateUserServiceState. The emission is untyped.
        return getApiService().updateUserServiceState(bodyMap).compose(RxHelper.apply());
    }

    //删除用户服务详情
    public Observable deleteUserService(Map<String,Object> bodyMap){
        // Sends the map to updateBaseDoctorInfo. The emission is untyped.
        return getApiService().updateBaseDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取用户自己常用功能
    public Observable<List<FunctionBean>> getFunctions(Map<String,Object> bodyMap){
        // Reads the function menu from listFunctionMenus. Other function lists further down come
        // from getFunctionBeans, getFunctionList, listResourceMenus and listCustomMenuInfo.
        return getApiService().listFunctionMenus(bodyMap).compose(RxHelper.apply());
    }

    //链邻圈成员详情
    public Observable<NeighborMemberResult> getNeighborMemberDetail(Map<String,Object> bodyMap){
        // Same result type as getNeighborMembers, read from getRongYunGroupNeighbors instead of
        // listNeighborMembers.
        return getApiService().getRongYunGroupNeighbors(bodyMap).compose(RxHelper.apply());
    }

    //获取功能访问链接
    public Observable<AppConfigUrlResult> getAppConfigUrl(Map<String,Object> bodyMap){
        // Emits an AppConfigUrlResult; which feature's address comes back depends on the keys in
        // the map.
        return getApiService().getAppConfigUrl(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭列表
    public Observable<List<Family>> getFamilies(Map<String,Object> bodyMap){
        // Lists from listFamilyDoctorOrders. getFamilyList below uses listPaidFamilyDoctorOrders,
        // so the two lists can differ for the same map.
        return getApiService().listFamilyDoctorOrders(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭列表
    public Observable<List<Family>> getFamilyList(Map<String,Object> bodyMap){
        // Same element type as getFamilies, but reads from listPaidFamilyDoctorOrders.
        return getApiService().listPaidFamilyDoctorOrders(bodyMap).compose(RxHelper.apply());
    }

    /**
     * getFamilyDetailById below also emits FamilyDetail, but from
     * getFuRongFamilyDoctorOrderDetail.
     */
    public Observable<FamilyDetail> getFamilyDetail(Map<String,Object> bodyMap){
        // Reads one order's detail through getFamilyDoctorOrderDetail using the order id in the
        // map.
        return getApiService().getFamilyDoctorOrderDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭详情
    public Observable<FamilyDetail> getFamilyDetailById(Map<String,Object> bodyMap){
        // Same result type as getFamilyDetail, taken from the alternate detail service method.
        return getApiService().getFuRongFamilyDoctorOrderDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取用户实名信息
    public Observable<UserAuthenticationInfo> getUserAuthentication(Map<String,Object> bodyMap){
        // getAuthenticationByUser further down returns the same type from
        // getFuRongUserFamilyAuthInfo.
        return getApiService().getUserFamilyAuthInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存用户实名认证信息
    public Observable saveUserAuthentication(Map<String,Object> bodyMap){
        // Sends the map to confirmFamilyDoctorOrder. The emission is untyped.
        return getApiService().confirmFamilyDoctorOrder(bodyMap).compose(RxHelper.apply());
    }

    //移除家庭成员
    public Observable removeFamilyMember(Map<String,Object> bodyMap){
        // Sends the map to rejectFamilyDoctorOrder. The emission is untyped.
        return getApiService().rejectFamilyDoctorOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Untyped like the other order actions; the map goes to confirmFuRongReleaseOrder.
     */
    public Observable getFamilyMemberInfo(Map<String,Object> bodyMap){
        // Callers should treat the emission only as a completion signal unless they know the
        // body's shape.
        return getApiService().confirmFuRongReleaseOrder(bodyMap).compose(RxHelper.apply());
    }

    //获取团队列表
    public Observable<List<Team>> getTeams(Map<String,Object> bodyMap){
        // getTeamsByUser further down lists teams from listFuRongMyDoctorTeams instead.
        return getApiService().listMyFamilyDoctorTeams(bodyMap).compose(RxHelper.apply());
    }

    /**
     * The team to list is chosen by keys in bodyMap.
     */
    public Observable<List<TeamMember>> getTeamMembers(Map<String,Object> bodyMap){
        // Emits a List of TeamMember from listFamilyDoctorMembers.
        return getApiService().listFamilyDoctorMembers(bodyMap).compose(RxHelper.apply());
    }

    //获取患者家庭信息
    public Observable<FamilyInfo> getFamilyInfo(Map<String,Object> bodyMap){
        // Reads family info by order: the map needs the order id that getFamilyInfoByOrderId looks
        // up.
        return getApiService().getFamilyInfoByOrderId(bodyMap).compose(RxHelper.apply());
    }

    //获取患者随访信息
    public Observable<FollowupPatientDetail> getFollowupPatientDetail(Map<String,Object> bodyMap){
        // Emits one FollowupPatientDetail, picked by the keys in the map.
        return getApiService().getFollowupPatientDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取患者随访信息
    public Observable saveFollowup(Map<String,Object> bodyMap){
        // Writes through saveFollowupPatientDetail. The emission is untyped.
        return getApiService().saveFollowupPatientDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取随访记录
    public Observable<List<FlupHistory>> getFlupHistory(Map<String,Object> bodyMap){
        // getFlupHistories further down calls the same listFollowupDoctors and returns the same
        // type.
        return getApiService().listFollowupDoctors(bodyMap).compose(RxHelper.apply());
    }

    //获取随访详情
    public Observable getFollowupRecord(Map<String,Object> bodyMap){
        // Shares deleteFamilyFollowup with deleteFlupHistory further down.
        return getApiService().deleteFamilyFollowup(bodyMap).compose(RxHelper.apply());
    }

    //获取医生详情
    public Observable<FollowupDoctorDetail> getFollowupDoctorDetail(Map<String,Object> bodyMap){
        // Reads from getFollowupDoctorDetail; saveFollowupDoctorDetail further down writes the
        // matching record.
        return getApiService().getFollowupDoctorDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取药品类别
    public Observable<List<DrugType>> getDrugTypes(Map<String,Object> bodyMap){
        // Lists drug categories; the map carries any filter.
        return getApiService().listDrugTypes(bodyMap).compose(RxHelper.apply());
    }

    //获取药品列表
    public Observable<List<Drug>> getDrugs(Map<String,Object> bodyMap){
        // Lists drugs from listDrugs; a category filter, if used, is a key in the map.
        return getApiService().listDrugs(bodyMap).compose(RxHelper.apply());
    }

    //获取问诊记录
    public Observable<List<Consultation>> getConsultations(Map<String,Object> bodyMap){
        // Lists consultations from listDrugConsultations and types each entry as a Consultation.
        return getApiService().listDrugConsultations(bodyMap).compose(RxHelper.apply());
    }

    //保存药品评价
    public Observable saveDrugEvaluate(Map<String,Object> bodyMap){
        // Sends the map to addDrugConsultation. The emission is untyped.
        return getApiService().addDrugConsultation(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Lists evaluations for the drug given in the map.
     */
    public Observable<List<DrugEvaluate>> getDrugEvaluates(Map<String,Object> bodyMap){
        // Emits a List of DrugEvaluate; no paging wrapper is applied here.
        return getApiService().listDrugEvaluations(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Reservations are listed as VaccineOrder objects.
     */
    public Observable<List<VaccineOrder>> getVaccineOrders(Map<String,Object> bodyMap){
        // Any user or status filter comes only from bodyMap.
        return getApiService().listVaccineReservations(bodyMap).compose(RxHelper.apply());
    }

    //获取服务器时间
    public Observable<ServerTime> getServerTime(){
        // Takes no arguments and emits the server's ServerTime.
        return getApiService().getServerTime().compose(RxHelper.apply());
    }

    //获取中药药品详情
    public Observable getDrugDetail(Map<String,Object> bodyMap){
        // Sends the map to confirmVaccineReservation. The emission is untyped.
        return getApiService().confirmVaccineReservation(bodyMap).compose(RxHelper.apply());
    }

    //获取中药药品详情
    public Observable<DrugInfo> getDrugInfo(Map<String,Object> bodyMap){
        // getDrugGuide below reaches the same getDrugInfo service method but leaves the emission
        // untyped.
        return getApiService().getDrugInfo(bodyMap).compose(RxHelper.apply());
    }

    //查找西药资料
    public Observable<SearchWesternDrug> searchWesternDrug(Map<String,Object> bodyMap){
        // Searches through listCenterDrugs and emits one SearchWesternDrug object; any result list
        // sits inside it.
        return getApiService().listCenterDrugs(bodyMap).compose(RxHelper.apply());
    }

    //获取中药用药要点
    public Observable getDrugGuide(Map<String,Object> bodyMap){
        // Same service call as getDrugInfo. The only difference is the missing DrugInfo type on
        // the returned stream.
        return getApiService().getDrugInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取布局组件
    public Observable<LayOutWidget> getLayoutWidget(Map<String,Object> bodyMap){
        // Emits a LayOutWidget for the layout keys in the map.
        return getApiService().getLayoutWidget(bodyMap).compose(RxHelper.apply());
    }

    //获取表单类型
    public Observable<List<FormType>> getFormTypes(){
        // Takes no arguments and reads the form types from listDrugForms.
        return getApiService().listDrugForms().compose(RxHelper.apply());
    }

    //根据表单类型获取表单列表
    public Observable getFormsByType(String type,Map<String,Object> bodyMap){
        // The type string goes as a separate argument beside the map, into submitUrlForm.
        return getApiService().submitUrlForm(type,bodyMap).compose(RxHelper.apply());
    }

    /**
     * Emits a DoctorBasicInfo; the doctor is identified by the map.
     */
    public Observable<DoctorBasicInfo> getDoctorBasicInfo(Map<String,Object> bodyMap){
        // The matching write is the method below, which sends fields to saveDoctorBasicInfo.
        return getApiService().getDoctorBasicInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Sends the map to saveDoctorBasicInfo. The emission is untyped.
     */
    public Observable getDoctorCertificate(Map<String,Object> bodyMap){
        // The certificate read itself is done by getCertificate, which calls the service's
        // getDoctorCertificate.
        return getApiService().saveDoctorBasicInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取医生分享链接
    public Observable<ShareUrl> getDoctorShareUrl(Map<String,Object> bodyMap){
        // Types the reply from getPatientEducationArticleShare as a ShareUrl.
        return getApiService().getPatientEducationArticleShare(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章
    public Observable<List<EduArticle>> getEduArticles(Map<String,Object> bodyMap){
        // getEduArticleList further down reads from listEducationArticlesAlt instead, with the
        // same element type.
        return getApiService().listEducationArticles(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章详情
    public Observable getEduArticleDetail(Map<String,Object> bodyMap){
        // Sends the map to toggleArticleCollection. The emission is untyped.
        return getApiService().toggleArticleCollection(bodyMap).compose(RxHelper.apply());
    }


    //获取教育文章文章
    public Observable<EduArticleResult> getEduArticleResult(Map<String,Object> bodyMap){
        // Emits one EduArticleResult wrapper from listPatientEducationArticles rather than a bare
        // list.
        return getApiService().listPatientEducationArticles(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章
    public Observable<List<EduArticle>> getEduArticleList(Map<String,Object> bodyMap){
        // Same element type as getEduArticles but from the alternate list call.
        return getApiService().listEducationArticlesAlt(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章
    public Observable<ShareUrl> getEduShareUrl(Map<String,Object> bodyMap){
        // Reads from getArticlesByIds and types the reply as a ShareUrl; the article ids must be
        // in the map.
        return getApiService().getArticlesByIds(bodyMap).compose(RxHelper.apply());
    }

    //获取表单
    public Observable<List<Form>> getForms(Map<String,Object> bodyMap){
        // Lists forms from listForms for the type or owner given in the map.
        return getApiService().listForms(bodyMap).compose(RxHelper.apply());
    }

    //保存表单
    public Observable saveForm(Map<String,Object> bodyMap){
        // submitForm below calls the same saveForm, so saving and submitting a form send the same
        // request for the same map.
        return getApiService().saveForm(bodyMap).compose(RxHelper.apply());
    }

    //删除表单
    public Observable deleteForm(Map<String,Object> bodyMap){
        // Sends the map to sendQuestionnaire. The emission is untyped.
        return getApiService().sendQuestionnaire(bodyMap).compose(RxHelper.apply());
    }

    //提交表单
    public Observable submitForm(Map<String,Object> bodyMap){
        // Identical service call to saveForm; any difference between save and submit has to come
        // from the map's keys.
        return getApiService().saveForm(bodyMap).compose(RxHelper.apply());
    }

    //获取通知列表
    public Observable<List<Notice>> getNotices(String hospitalId,Map<String,Object> bodyMap){
        // hospitalId and the map go separately to getNotices.
        return getApiService().getNotices(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据科室获取医生列表
    public Observable<List<Doctor>> getDoctorsByDept(String hospitalId,Map<String,Object> bodyMap){
        // This overload passes hospitalId to getDoctorList. The single-map overload below uses
        // listDoctorInfo, so the two can return different lists.
        return getApiService().getDoctorList(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //按科室、职称查询医生列表
    public Observable<List<Doctor>> getDoctorsByDept(Map<String,Object> bodyMap){
        // Matches getDoctors exactly: both reach listDoctorInfo with the caller's map.
        return getApiService().listDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //根据职称获取医生列表
    public Observable<List<Doctor>> getDoctorsByTitle(String hospitalId,Map<String,Object> bodyMap){
        // The title filter sits in the map, and hospitalId travels separately to
        // getDoctorsByQuery.
        return getApiService().getDoctorsByQuery(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据功能类型获取功能列表
    public Observable<List<FunctionBean>> getFunctionsByType(String hospitalId,Map<String,Object> bodyMap){
        // One of several function-list readers; this one uses getFunctionBeans with a separate
        // hospitalId.
        return getApiService().getFunctionBeans(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据轮播类型获取轮播列表
    public Observable<List<Banner>> getBannersByType(String hospitalId,Map<String,Object> bodyMap){
        // Reads from getBanners with a separate hospitalId, unlike getBanners in this class, which
        // uses listSlideshowInfo.
        return getApiService().getBanners(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取营销配置列表
    public Observable<List<IndexInfo>> getIndexInfos(String hospitalId,Map<String,Object> bodyMap){
        // Emits a List of IndexInfo from getIndexInfos for the given hospital and query.
        return getApiService().getIndexInfos(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取积分活动列表
    public Observable<List<TraggerBean>> getTraggers(Map<String,Object> bodyMap){
        // Reads from listModuleDetails and types each entry as a TraggerBean.
        return getApiService().listModuleDetails(bodyMap).compose(RxHelper.apply());
    }

    //获取外部连接
    public Observable<List<OutLinkBean>> getOutLinks(String hospitalId){
        // Takes only the hospital id, so no type filter is applied. getOutLinksByType below adds
        // one through its map.
        return getApiService().getOutLinks(hospitalId).compose(RxHelper.apply());
    }

    //根据外联连接类型获取外联列表
    public Observable<List<OutLinkBean>> getOutLinksByType(String hospitalId,Map<String,Object> bodyMap){
        // The link type goes in the map, and hospitalId separately to getOutLinkList.
        return getApiService().getOutLinkList(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取活动详情
    public Observable getTraggerDetail(Map<String,Object> bodyMap){
        // Sends the map to addOnclickCount. The emission is untyped.
        return getApiService().addOnclickCount(bodyMap).compose(RxHelper.apply());
    }

    //获取机构明星
    public Observable<List<FamousDoc>> getFamousDoctors(String hospitalId){
        // Takes only the hospital id and emits a List of FamousDoc.
        return getApiService().getFamousDoctors(hospitalId).compose(RxHelper.apply());
    }

    //获取机构门诊
    public Observable<List<FamousClinic>> getFamousClinics(String hospitalId){
        // Takes only the hospital id; the clinic list comes from getFamousClinics.
        return getApiService().getFamousClinics(hospitalId).compose(RxHelper.apply());
    }

    //获取机构专科
    public Observable<List<FamousDep>> getFamousDeps(String hospitalId){
        // Reads from getFamousDepartments and types each entry as a FamousDep.
        return getApiService().getFamousDepartments(hospitalId).compose(RxHelper.apply());
    }

    //获取机构项目
    public Observable<List<Bullet>> getBullets(String hospitalId){
        // Takes only the hospital id and emits a List of Bullet.
        return getApiService().getBullets(hospitalId).compose(RxHelper.apply());
    }

    //获取机构专科、门诊、项目详情
    public Observable<DepDetail> getDepDetail(Map<String,Object> bodyMap){
        // Emits one DepDetail from getHospitalInfoById. The single detail type covers the
        // department, clinic and project lists above.
        return getApiService().getHospitalInfoById(bodyMap).compose(RxHelper.apply());
    }

    //获取用户就诊卡
    public Observable<Creditcard> getCreditcard(String hospitalId,Map<String,Object> bodyMap){
        // The hospital is a separate argument and the card query comes from the map.
        return getApiService().getCreditCard(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取升级申请列表/历史
    public Observable<List<HospitalApply>> getHospitalApplies(Map<String, Object> bodyMap){
        // getApplies further down calls the same listMyHospitalApplies and returns the same type.
        return getApiService().listMyHospitalApplies(bodyMap).compose(RxHelper.apply());
    }

    //获取升级详情
    public Observable getHospitalApplyDetail(Map<String, Object> bodyMap){
        // Shares cancelOutletsApply with deleteApply further down.
        return getApiService().cancelOutletsApply(bodyMap).compose(RxHelper.apply());
    }

    //获取升级状态
    public Observable getHospitalApplyStatus(Map<String, Object> bodyMap){
        // Shares submitHospitalApply with saveHospitalApply and addApply. The emission is untyped.
        return getApiService().submitHospitalApply(bodyMap).compose(RxHelper.apply());
    }

    //获取患者
    public Observable<List<Patient>> getPatients(Map<String, Object> bodyMap){
        // Lists patients from listMyCreatedPatients for the user in the map.
        return getApiService().listMyCreatedPatients(bodyMap).compose(RxHelper.apply());
    }

    //获取双向转诊病例
    public Observable<List<DualReferralMedicalRecord>> getDualReferralRecords(Map<String, Object> bodyMap){
        // Reads from listPatientInterrogationRecords and types the entries as
        // DualReferralMedicalRecord.
        return getApiService().listPatientInterrogationRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取双向转诊患者所在的医联体
    public Observable<List<HospitalUnion>> getHospitalUnions(Map<String, Object> bodyMap){
        // Lists unions from listBrotherHospitals for the patient or hospital given in the map.
        return getApiService().listBrotherHospitals(bodyMap).compose(RxHelper.apply());
    }

    //获取可选的转诊医院
    public Observable<ReferralHospital> getReferralHospital(Map<String, Object> bodyMap){
        // Emits one ReferralHospital object; any list of choices sits inside it.
        return getApiService().getUnionReferralHospital(bodyMap).compose(RxHelper.apply());
    }

    //保存转诊数据
    public Observable saveReferral(Map<String, Object> bodyMap){
        // Writes through savePatientReferral. checkReferral further down approves referrals
        // through a separate call.
        return getApiService().savePatientReferral(bodyMap).compose(RxHelper.apply());
    }

    //获取转诊记录
    public Observable<List<PatientReferral>> getPatientReferrals(Map<String, Object> bodyMap){
        // Lists through listMyPatientReferrals. getPatientReferralDetail below uses
        // listPatientReferrals instead.
        return getApiService().listMyPatientReferrals(bodyMap).compose(RxHelper.apply());
    }


    //获取转诊记录
    public Observable<List<PatientReferral>> getPatientReferralDetail(Map<String, Object> bodyMap){
        // Emits a List, not a single referral. It shares listPatientReferrals with
        // getReferralOrders further down.
        return getApiService().listPatientReferrals(bodyMap).compose(RxHelper.apply());
    }

    //获取转诊记录
    public Observable<MedicalRecord> getReferralMedicalRecord(Map<String, Object> bodyMap){
        // Same service call and type as getMedicalRecordDetail.
        return getApiService().getInterrogationDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取医联体
    public Observable<List<HospitalUnionBean>> getHospitalUnionPage(int pageSize,int pageCount){
        // Both ints go straight to listHospitalUnions with no bounds check; zero or negative
        // values are sent unchanged.
        return getApiService().listHospitalUnions(pageSize,pageCount).compose(RxHelper.apply());
    }

    /**
     * @param bodyMap 参数
     * @return
     * 根据科室获取医联体专家
     */
    public Observable<List<UnionDoctor>> getUnionDoctors(Map<String,Object> bodyMap){
        // The department filter must be a key in bodyMap.
        return getApiService().listUnionDoctors(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Takes only the hospital id and lists union hospitals for it.
     */
    public Observable<List<UnionHospitalItemBean>> getUnionHospitalItems(String hospitalId){
        // Emits a List of UnionHospitalItemBean; getUnionHospitalDetail below reads one entry in
        // full.
        return getApiService().listUnionHospitals(hospitalId).compose(RxHelper.apply());
    }

    /**
     * The same hospital id used for the item list selects the detail here.
     */
    public Observable<UnionHospitalDetailBean> getUnionHospitalDetail(String hospitalId){
        // Emits one UnionHospitalDetailBean from getUnionHospitalDetail.
        return getApiService().getUnionHospitalDetail(hospitalId).compose(RxHelper.apply());
    }

    /**
     * The patient is looked up by instant-messaging user id, so the map must carry that id rather
     * than a patient record id.
     */
    public Observable<Patient> getPatientDetail(Map<String,Object> bodyMap){
        // Emits one Patient from getPatientByImUserId.
        return getApiService().getPatientByImUserId(bodyMap).compose(RxHelper.apply());
    }


    /**
     * Lists focus categories; saveFocus and deleteFocus below change their members.
     */
    public Observable<List<FocusCategory>> getFocusCategories(Map<String,Object> bodyMap){
        // The map decides whose categories are returned.
        return getApiService().listFocusCategories(bodyMap).compose(RxHelper.apply());
    }

    //FocusGroupsFragment removes a patient from a category through saveFocus
    public Observable saveFocus(Map<String,Object> bodyMap){
        // The map must identify both the category and the patient for deleteFocusPatient.
        return getApiService().deleteFocusPatient(bodyMap).compose(RxHelper.apply());
    }

    //FocusGroupsSelectContactActivity adds the selected patients through deleteFocus
    public Observable deleteFocus(Map<String,Object> bodyMap){
        // The selected patient ids must be in the map in the form addFocusPatient expects.
        return getApiService().addFocusPatient(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Takes a bare user id and emits the LastRecordInfoBean for that user.
     */
    public Observable<LastRecordInfoBean> getLastRecordInfo(String userId){
        // The id goes to getLastRecordInfo unchanged; an empty or null id is not rejected here.
        return getApiService().getLastRecordInfo(userId).compose(RxHelper.apply());
    }

    /**
     * Copies the string map into a new HashMap of Object, because a Map of String to String is not
     * a Map of String to Object in Java generics. The copy is shallow and new on every call, so
     * the caller's map is never passed on.
     */
    public Observable saveBloodPressure(HashMap<String,String> bodyMap){
        // The blood-sugar screen sends its reading (realValue, recordType) through this method.
        return getApiService().saveBloodSugarRecord(new HashMap<String, Object>(bodyMap)).compose(RxHelper.apply());
    }

    /**
     * Reads today's readings from getTodayBloodSugarRecords for the given user.
     */
    public Observable<BloodSugarActivityBean> getBloodSugarActivity(String userId){
        // Emits one BloodSugarActivityBean for that user.
        return getApiService().getTodayBloodSugarRecords(userId).compose(RxHelper.apply());
    }

    /**
     * The parameters arrive as (date, userId) but are passed to countBloodSugarRecords as (userId,
     * date). getBloodSugarTotal further down takes them in (userId, timePeriod) order and passes
     * them straight through.
     */
    public Observable<BloodTotalBean> getBloodTotal(String date,String userId){
        // For example, getBloodTotal("day", "42") sends ("42", "day"), the same request as
        // getBloodSugarTotal("42", "day").
        return getApiService().countBloodSugarRecords(userId,date).compose(RxHelper.apply());
    }

    /**
     * The argument order matches listBloodSugarRecords exactly: userId, date, pageSize, pageCount.
     */
    public Observable<List<BloodSugarRecordBean>> getBloodSugarRecords(String userId,String date,int pageSize,int pageCount){
        // Emits one page as a List; an empty list means no records for that date and page.
        return getApiService().listBloodSugarRecords(userId,date,pageSize,pageCount).compose(RxHelper.apply());
    }

    /**
     * Passes the caller's HashMap itself with no copy, unlike saveBloodPressure.
     */
    public Observable saveBloodSugar(HashMap<String,Object> bodyMap){
        // The blood-pressure screen sends its reading (highPressure, lowPressure) through this method.
        return getApiService().saveBloodPressureRecord(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Counts blood-pressure readings for the user over the given period.
     */
    public Observable<BloodTotalBean> getBloodPressureTotal(String userId,String timePeriod){
        // Argument order matches the service call, so no reordering happens here.
        return getApiService().countBloodPressureRecords(userId,timePeriod).compose(RxHelper.apply());
    }

    /**
     * Four arguments pass in the same order to listBloodPressureRecords.
     */
    public Observable<List<BloodPressRecodBean>> getBloodPressureRecords(String userId,String date,int pageSize,int pageCount){
        // Emits one page of readings as a List.
        return getApiService().listBloodPressureRecords(userId,date,pageSize,pageCount).compose(RxHelper.apply());
    }

    /**
     * Arguments go to listStepData in the order they arrive. getPedometerSummary further down
     * reaches the same call with its own parameter order.
     */
    public Observable getPedometerData(String userId, String queryType, String queryTime){
        // The emission is untyped, while getPedometerSummary types the same call as PedoMeterBean.
        return getApiService().listStepData(userId, queryType, queryTime).compose(RxHelper.apply());
    }

    /**
     * Sends the step map to createHeartRate, so the keys must fit that request.
     */
    public Observable savePedometerData(Map<String,Object> bodyMap){
        // The emission is untyped.
        return getApiService().createHeartRate(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Emits a List of HeartRateHistory from listHeartRatesForDay for the day in the map.
     */
    public Observable<List<HeartRateHistory>> getHeartRateHistory(Map<String,Object> bodyMap){
        // An empty list means no readings were recorded for that day.
        return getApiService().listHeartRatesForDay(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Sends the map to deleteHeartRate. The emission is untyped.
     */
    public Observable saveHeartRate(Map<String,Object> bodyMap){
        // The map has to identify the reading that deleteHeartRate acts on.
        return getApiService().deleteHeartRate(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Emits the latest readings from listLastHeartRates as a List.
     */
    public Observable<List<HeartRateHistory>> getHeartRateDetail(Map<String,Object> bodyMap){
        // Same element type as getHeartRateHistory, so one adapter can show both.
        return getApiService().listLastHeartRates(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Reads from getHospitalManagerInfo and types the result as ServerLoginInfo.
     */
    public Observable<ServerLoginInfo> getServerLogin(Map<String,Object> bodyMap){
        // The map identifies the hospital or manager to look up.
        return getApiService().getHospitalManagerInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Sends the map to createLungCapacity. The emission is untyped.
     */
    public Observable saveServerLogin(Map<String,Object> bodyMap){
        // The keys must be those createLungCapacity expects.
        return getApiService().createLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Emits the latest lung-capacity readings as a List.
     */
    public Observable<List<LungCapacity>> getLungCapacity(Map<String,Object> bodyMap){
        // Reads from listLastLungCapacities; getLungCapacityHistory below reads one day instead.
        return getApiService().listLastLungCapacities(bodyMap).compose(RxHelper.apply());
    }

    /**
     * The day to list is given in the map.
     */
    public Observable<List<LungCapacity>> getLungCapacityHistory(Map<String,Object> bodyMap){
        // Emits the readings for that day from listLungCapacitiesForDay.
        return getApiService().listLungCapacitiesForDay(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Calls deleteLungCapacity, the same service method as deleteLungCapacity below, so the two
     * methods are interchangeable.
     */
    public Observable saveLungCapacity(Map<String,Object> bodyMap){
        // The emission is untyped.
        return getApiService().deleteLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Same call as saveLungCapacity. Any change to deleteLungCapacity's request affects both
     * methods.
     */
    public Observable deleteLungCapacity(Map<String,Object> bodyMap){
        // The map must identify the reading to act on.
        return getApiService().deleteLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    /**
     * The page number comes first, then the user id, matching listLastHearingChecks.
     */
    public Observable<List<HearlingCheckBean>> getHearingCheck(int page, String userId){
        // Emits one page of HearlingCheckBean entries.
        return getApiService().listLastHearingChecks(page,userId).compose(RxHelper.apply());
    }

    /**
     * The long time and the date string are passed in that order to listHearingChecksForDay.
     */
    public Observable<List<HearlingCheckBean>> getHearingCheckByTime(long time,String date){
        // Emits that day's checks as a List.
        return getApiService().listHearingChecksForDay(time,date).compose(RxHelper.apply());
    }

    /**
     * Takes a single id string and passes it to deleteHearing.
     */
    public Observable getHearingCheckDetail(String qnlrId){
        // The emission is untyped.
        return getApiService().deleteHearing(qnlrId).compose(RxHelper.apply());
    }

    /**
     * Lists drugs from listLmjDrugs for the filter in the map.
     */
    public Observable<List<LmjDrugBean>> getLmjDrugs(Map<String,Object> bodyMap){
        // Emits a List of LmjDrugBean.
        return getApiService().listLmjDrugs(bodyMap).compose(RxHelper.apply());
    }
    /**
     * @param bodyMap 参数
     * @return
     * 获取家庭健康信息
     */
    public Observable<List<MyFamily>> getMyFamilyList(Map<String,Object> bodyMap){
        // Emits a List of MyFamily from listMyFamilies for the user in the map.
        return getApiService().listMyFamilies(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取电子病历列表
     * @param bodyMap
     * @return
     */
    public Observable<List<MedicalRecord>> getMedicalRecordsByUser(Map<String,Object> bodyMap){
        // Reads from listFamilyInterrogationRecords, a different service method from
        // getMedicalRecordList, with the same element type.
        return getApiService().listFamilyInterrogationRecords(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取电子病历
     * @param bodyMap
     * @return
     */
    public Observable<HealthRecDetailBean> getHealthRecordByUser(Map<String,Object> bodyMap){
        // Same result type as getHealthRecordDetail, read through queryFamilyUserHealthRecords.
        return getApiService().queryFamilyUserHealthRecords(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取用户基本信息(个人中心的用户信息)
     * @param bodyMap
     * @return
     */
    public Observable<UserInfo> getUserInfo(Map<String,Object> bodyMap){
        // The lookup key is the instant-messaging user id, and the same call serves both users and
        // doctors.
        return getApiService().getUserOrDoctorInfoByImUserId(bodyMap).compose(RxHelper.apply());
    }

    /**
     * @param bodyMap 参数
     * @return
     * 获取关注医生列表 需要登录
     */
    public Observable<List<Doctor>> getDoctorsByUser(Map<String,Object> bodyMap){
        // The map must identify the logged-in user whose followed doctors are listed.
        return getApiService().listDoctors(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取app签到配置
     */
    public Observable<AppSign> getAppSign(Map<String, Object> bodyMap) {
        // Sends the map to addAppSign and types the reply as AppSign.
        return getApiService().addAppSign(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 获取app签到记录
     */
    public Observable<AppSignRecord> getAppSignRecord(Map<String, Object> bodyMap) {
        // Reads from listMyAppSigns and emits one AppSignRecord wrapper, not a list.
        return getApiService().listMyAppSigns(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药列表
     */
    public Observable<List<Tcm>> getTcmList(Map<String, Object> bodyMap) {
        // Lists Chinese medicines from listTcms. getTcmByUser further down uses
        // listChineseMedicines instead.
        return getApiService().listTcms(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药详情
     */
    public Observable getTcmDetail(Map<String, Object> bodyMap) {
        // Sends the map to addTcmCart. The emission is untyped.
        return getApiService().addTcmCart(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取处方单订单
     */
    public Observable<List<TcmCart>> getTcmCart(Map<String, Object> bodyMap) {
        // Emits the cart entries as a List of TcmCart.
        return getApiService().listMyTcmCarts(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存处方单订单
     */
    public Observable saveTcmCart(Map<String, Object> bodyMap) {
        // Sends the map to submitTcmOrder. The emission is untyped.
        return getApiService().submitTcmOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取处方信息
     */
    public Observable<List<TcmOrder>> getTcmOrders(Map<String, Object> bodyMap) {
        // Lists orders from listMyTcmOrders as TcmOrder objects.
        return getApiService().listMyTcmOrders(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药订单详情
     */
    public Observable<TCMorderDetail> getTcmOrderDetail(Map<String, Object> bodyMap) {
        // Emits one TCMorderDetail for the order id in the map.
        return getApiService().getTcmOrderDetail(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 获取签到天数
     */
    public Observable<SignForecast> getSignForecast(Map<String, Object> bodyMap) {
        // Reads from getAppSignForecast and types the reply as SignForecast.
        return getApiService().getAppSignForecast(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 我的积分
     */
    public Observable<MyDXcoin> getDxCoin(Map<String, Object> bodyMap) {
        // Emits one MyDXcoin object with the user's balance data.
        return getApiService().getMyDXcoin(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 积分详情
     */
    public Observable<List<DxCoinDetail>> getDxCoinDetails(Map<String, Object> bodyMap) {
        // Lists balance changes from listDXcoinConsumeDetails.
        return getApiService().listDXcoinConsumeDetails(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存小时记步数
     */
    public Observable saveSteps(String stepNum, String date, long hour, int userId) {
        // Four values go to updateStepData in the order received: step count, date, hour, user id.
        // The hour is a long and the user id an int.
        return getApiService().updateStepData(stepNum, date, hour, userId).compose(RxHelper.apply());
    }

    /**
     * 保存身高体重
     */
    public Observable saveHeight(String date, int userId) {
        // Passes date and user id to setTargetStep in that order. The emission is untyped.
        return getApiService().setTargetStep(date, userId).compose(RxHelper.apply());
    }


    /**
     * 获取用户记步
     * 获取用户小时记步详情
     */
    public Observable<PedoMeterBean> getPedometerSummary(String date, String time, String userId) {
        // Reorders its arguments: (date, time, userId) becomes listStepData(userId, time, date).
        // For example, ("2", "hour", "7") sends ("7", "hour", "2"), the same request as
        // getPedometerData("7", "hour", "2").
        return getApiService().listStepData(userId, time, date).compose(RxHelper.apply());
    }

    /**
     * 获取用户待办列表
     */
    public Observable<List<ToDoItem>> getToDoItems(Map<String, Object> bodyMap) {
        // Lists to-do items for the user in the map.
        return getApiService().listToDoItems(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取用户待办详情
     */
    public Observable getToDoDetail(Map<String, Object> bodyMap) {
        // Sends the map to finishToDoItem. The emission is untyped.
        return getApiService().finishToDoItem(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取机构管理信息(是否入住)
     */
    public Observable<MyHospitalInfo> getMyHospitalInfo(Map<String, Object> bodyMap) {
        // Reads from getTcmHospitalInfo and types the reply as MyHospitalInfo.
        return getApiService().getTcmHospitalInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * Like the other untyped actions, success is judged only from completion or error.
     */
    public Observable getFamilyRecord(Map<String, Object> bodyMap) {
        // The map must carry the order and target state that changeTcmOrderState expects.
        return getApiService().changeTcmOrderState(bodyMap).compose(RxHelper.apply());
    }

    //获取聊天列表
    public Observable<List<ChatListBean>> getChatList(String sessionType) {
        // The session type is the only argument; the list comes from listChatMembers.
        return getApiService().listChatMembers(sessionType).compose(RxHelper.apply());
    }

    //获取聊天历史记录列表
    public Observable<List<ChatBean>> getChatHistory(String userId,String targetId, int pageNo, int pageSize) {
        // Four arguments are passed in order: userId, targetId, pageNo, pageSize.
        return getApiService().listChatMessages(userId,targetId, pageNo, pageSize).compose(RxHelper.apply());
    }

    /**
     * Takes a function code and lists the matching entries through getFunctionList.
     */
    public Observable<List<FunctionBean>> getFunctionsByCode(String code){
        // Emits a List of FunctionBean, the same type as the other function lists.
        return getApiService().getFunctionList(code).compose(RxHelper.apply());
    }


    /**
     * 医生排班管理
     */
    public Observable getDoctorSchedule(Map<String, Object> bodyMap) {
        // Sends the map to confirmFuRongDoctorOrder. The emission is untyped.
        return getApiService().confirmFuRongDoctorOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 医生排班的编辑
     */
    public Observable getDoctorScheduleDetail(Map<String, Object> bodyMap) {
        // Sends the map to rejectFuRongDoctorOrder. The emission is untyped.
        return getApiService().rejectFuRongDoctorOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 家庭列表
     */
    public Observable<List<Family>> getFamilyListByUser(Map<String, Object> bodyMap) {
        // Reads families from listFuRongFamilyDoctorOrders, a third list source beside getFamilies
        // and getFamilyList.
        return getApiService().listFuRongFamilyDoctorOrders(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 团队列表
     */
    public Observable<List<Team>> getTeamsByUser(Map<String, Object> bodyMap) {
        // Reads teams from listFuRongMyDoctorTeams, with the same type as getTeams.
        return getApiService().listFuRongMyDoctorTeams(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取实名认证信息
     */
    public Observable<UserAuthenticationInfo> getAuthenticationByUser(Map<String, Object> bodyMap) {
        // Same result type as getUserAuthentication, read from the alternate service method.
        return getApiService().getFuRongUserFamilyAuthInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 查询医嘱列表
     */
    public Observable<List<DoctorAdvice>> getDoctorAdvices(Map<String, Object> bodyMap) {
        // Lists the advices created by the user in the map.
        return getApiService().listMyCreatedDoctorAdvices(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取医嘱单结果支付结果
     */
    public Observable<AdviceOrderResult> getAdviceOrderResult(Map<String, Object> bodyMap) {
        // Sends the map to createDoctorAdvice and types the reply as AdviceOrderResult.
        return getApiService().createDoctorAdvice(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存医嘱信息
     */
    public Observable saveAdvice(Map<String, Object> bodyMap) {
        // Sends the map to deleteDoctorAdvice. The emission is untyped.
        return getApiService().deleteDoctorAdvice(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 查询支付方式
     */
    public Observable<List<Cost>> getCosts() {
        // Takes no arguments and lists the values from getCostValues as Cost objects.
        return getApiService().getCostValues().compose(RxHelper.apply());
    }

    /**
     * 获取医嘱信息
     */
    public Observable getDoctorAdviceInfo(Map<String, Object> bodyMap) {
        // Reads getDoctorAdviceDetail but leaves the emission untyped.
        return getApiService().getDoctorAdviceDetail(bodyMap).compose(RxHelper.apply());
    }


    /**
     * Typed as DoctorAdviceInfo, while the detail read above is untyped.
     */
    public Observable<DoctorAdviceInfo> getDoctorAdviceDetail(Map<String, Object> bodyMap) {
        // The map goes to editDoctorAdvice unchanged.
        return getApiService().editDoctorAdvice(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取病例管理信息
     */
    public Observable<DocManagerInfo> getDocManagerInfo(Map<String, Object> bodyMap) {
        // Reads from getManagerImUserIdByHospital and types the reply as DocManagerInfo.
        return getApiService().getManagerImUserIdByHospital(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 查询支付方式
     */
    public Observable<PayWayResult> getPayWay(Map<String, Object> bodyMap) {
        // Emits one PayWayResult for the order in the map; getCosts lists the cost values
        // separately.
        return getApiService().getPayOrderWay(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存签到记录
     */
    public Observable<Void> saveSignRecord(String userId, String remark, String date, String time) {
        // An Observable of Void in RxJava 2 can never deliver an item, since Void has no instance
        // except null and null items are not allowed. Callers learn the outcome only from
        // onComplete or onError.
        return getApiService().dragCustomMenu(userId, remark, date, time).compose(RxHelper.apply());
    }

    //获取科室列表
    public Observable<List<DeskBean>> getDeskList(String hospitalId) {
        // Takes a hospital id and lists the entries from listMyCustomMenus as DeskBean objects.
        return getApiService().listMyCustomMenus(hospitalId).compose(RxHelper.apply());
    }

    /**
     * Arguments are passed tenant first, then user.
     */
    public Observable<Void> deleteSignRecord(String tenantId, String userId) {
        // As with saveSignRecord, a Void stream signals only completion or an error.
        return getApiService().deleteCustomMenu(tenantId, userId).compose(RxHelper.apply());
    }

    /**
     * Arguments go to addCustomMenu in the order received.
     */
    public Observable<Void> updateSignRecord(String userId, String usersign) {
        // This also returns a Void stream, so there is no item to read.
        return getApiService().addCustomMenu(userId, usersign).compose(RxHelper.apply());
    }

    //根据功能类型获取功能列表(带分页)
    public Observable<List<FunctionBean>> getFunctionsByPage(String hopsitalId,int tenantId){
        // The hospital id string and the int tenant id go to listResourceMenus in that order.
        return getApiService().listResourceMenus(hopsitalId,tenantId).compose(RxHelper.apply());
    }

    /**
     * 根据用户获取患者列表
     */
    public Observable<List<Patient>> getPatientsByUser(Map<String,Object> bodyMap){
        // Lists patients from listChronicDiseasePatients for the user in the map.
        return getApiService().listChronicDiseasePatients(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 凭借用户id获取科室医生站中药列表
     * @param bodyMap
     * @return
     */
    public Observable<List<Tcm>> getTcmByUser(Map<String, Object> bodyMap) {
        // This is the per-user variant of getTcmList, backed by listChineseMedicines.
        return getApiService().listChineseMedicines(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 凭借用户id获取科室医生站中药详情
     * @param bodyMap
     * @return
     */
    public Observable getTcmDetailByUser(Map<String, Object> bodyMap) {
        // Sends the map to addChineseMedicineCart. The emission is untyped.
        return getApiService().addChineseMedicineCart(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取中药订单
     * @param bodyMap
     * @return
     */
    public Observable<List<TcmOrder>> getTcmOrdersByUser(Map<String, Object> bodyMap) {
        // This is the per-user variant of getTcmOrders, backed by listMyChineseMedicineOrders.
        return getApiService().listMyChineseMedicineOrders(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取所有中药处方图片
     * @return
     */
    public Observable<List<TcmCart>> getTcmCartByUser(Map<String, Object> bodyMap) {
        // Same element type as getTcmCart, read from listMyChineseMedicineCarts.
        return getApiService().listMyChineseMedicineCarts(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存中药处方单
     * @param bodyMap
     * @return
     */
    public Observable saveTcmCartByUser(Map<String, Object> bodyMap) {
        // Sends the map to submitChineseMedicineOrder. The emission is untyped.
        return getApiService().submitChineseMedicineOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取中药订单详情
     * @param bodyMap
     * @return
     */
    public Observable<TCMorderDetail> getTcmOrderDetailByUser(Map<String, Object> bodyMap) {
        // Same result type as getTcmOrderDetail, read through getChineseMedicineOrderDetail.
        return getApiService().getChineseMedicineOrderDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 取消中药订单
     * @param bodyMap
     * @return
     */
    public Observable cancelTcmOrder(Map<String, Object> bodyMap) {
        // The map must carry the order and target state that changeChineseMedicineOrderState
        // expects.
        return getApiService().changeChineseMedicineOrderState(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理信息
    public Observable<MyHospitalInfo> getMyHospitalInfoByUser(Map<String,Object> bodyMap){
        // Same type as getMyHospitalInfo, read from getChineseMedicineHospitalInfo.
        return getApiService().getChineseMedicineHospitalInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取功能列表
     * @param bodyMap
     * @return
     */
    public Observable<List<FunctionBean>> getFunctionsByUser(Map<String, Object> bodyMap) {
        // Reads the function list from listCustomMenuInfo.
        return getApiService().listCustomMenuInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取云配置
     * @param bodyMap
     * @return
     */
    public Observable getSettings(Map<String, Object> bodyMap) {
        // Sends the map to batchConfirmFamilyDoctorOrder. The emission is untyped.
        return getApiService().batchConfirmFamilyDoctorOrder(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取app消息badge
     * @param userId 用户id
     * @param noticeModule 公告模块编号
     * @param orginId 用户所属机构编号
     * @param deptId 用户所属科室编号
     * @return
     */
    public Observable<NumBadgeBean> getNumBadge(String userId, String noticeModule, String orginId, String deptId) {
        // The four strings are passed in the documented order; none is checked here, so null or
        // empty values go through as given.
        return getApiService().getNumBadge(userId, noticeModule, orginId, deptId).compose(RxHelper.apply());
    }

    //注册
    public Observable requestSmsCode(Map<String, Object> bodyMap) {
        // Sends the map to registerDoctor. The emission is untyped.
        return getApiService().registerDoctor(bodyMap).compose(RxHelper.apply());
    }

    //短信验证码找回密码
    public Observable verifySmsCode(Map<String, Object> bodyMap) {
        // Sends the map to updatePasswordInfo. The emission is untyped.
        return getApiService().updatePasswordInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取短信验证码
    public Observable resetPassword(Map<String, Object> bodyMap) {
        // Sends the map to verifyRegistration. The emission is untyped.
        return getApiService().verifyRegistration(bodyMap).compose(RxHelper.apply());
    }

    //意见征集详情
    public Observable<OpinionCollectionDetail> getOpinionDetail(Map<String, Object> bodyMap) {
        // Duplicates getOpinionCollectionDetail: same service call and same type.
        return getApiService().getOpinionCollectionDetail(bodyMap).compose(RxHelper.apply());
    }

    //审核医生
    public Observable auditDoctor(Map<String, Object> bodyMap) {
        // Same service call as getDoctorSign; the map decides the audit outcome.
        return getApiService().checkDoctor(bodyMap).compose(RxHelper.apply());
    }

    //获取医生基本信息
    public Observable<BaseDoctorInfo> getDoctorInfo(Map<String, Object> bodyMap) {
        // Same call and type as getBaseDoctorInfo.
        return getApiService().getBaseDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //申请入驻
    public Observable addApply(Map<String, Object> bodyMap) {
        // The third method reaching submitHospitalApply.
        return getApiService().submitHospitalApply(bodyMap).compose(RxHelper.apply());
    }

    //我的入驻申请
    public Observable<List<HospitalApply>> getApplies(Map<String, Object> bodyMap) {
        // Same call and type as getHospitalApplies.
        return getApiService().listMyHospitalApplies(bodyMap).compose(RxHelper.apply());
    }

    //取消入驻申请
    public Observable deleteApply(Map<String, Object> bodyMap) {
        // Same call as getHospitalApplyDetail, cancelOutletsApply.
        return getApiService().cancelOutletsApply(bodyMap).compose(RxHelper.apply());
    }

    //修改医院信息
    public Observable saveHospitalBasicInfo(Map<String, Object> bodyMap) {
        // Writes hospital fields through updateHospitalInfo; getHospitalBasicInfo reads them.
        return getApiService().updateHospitalInfo(bodyMap).compose(RxHelper.apply());
    }

    //审核转诊
    public Observable checkReferral(Map<String, Object> bodyMap) {
        // The map passes unchanged to checkReferral.
        return getApiService().checkReferral(bodyMap).compose(RxHelper.apply());
    }

    //转诊单列表
    public Observable<List<PatientReferral>> getReferralOrders(Map<String, Object> bodyMap) {
        // Same call and type as getPatientReferralDetail.
        return getApiService().listPatientReferrals(bodyMap).compose(RxHelper.apply());
    }

    //删除公告
    public Observable deleteNotices(Map<String, Object> bodyMap) {
        // Same call as getReleasingNoticeDetail.
        return getApiService().deleteReleasingNotices(bodyMap).compose(RxHelper.apply());
    }

    //保存随访医生详情
    public Observable saveFollowupDoctorDetail(Map<String, Object> bodyMap) {
        // This is the write counterpart of getFollowupDoctorDetail.
        return getApiService().saveFollowupDoctorDetail(bodyMap).compose(RxHelper.apply());
    }

    //随访历史
    public Observable<List<FlupHistory>> getFlupHistories(Map<String, Object> bodyMap) {
        // Duplicates getFlupHistory.
        return getApiService().listFollowupDoctors(bodyMap).compose(RxHelper.apply());
    }

    //删除随访
    public Observable deleteFlupHistory(Map<String, Object> bodyMap) {
        // Duplicates getFollowupRecord's call to deleteFamilyFollowup.
        return getApiService().deleteFamilyFollowup(bodyMap).compose(RxHelper.apply());
    }

    //取消上传
    public Observable cancelUpload(Map<String, Object> bodyMap) {
        // The third path to deleteImage, beside updateUserInfo and deleteImage.
        return getApiService().deleteImage(bodyMap).compose(RxHelper.apply());
    }

    //删除问诊记录
    public Observable deleteMedicalRecord(Map<String, Object> bodyMap) {
        // Removes the record named in the map through deleteMedicalRecord.
        return getApiService().deleteMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //修改问诊记录
    public Observable<MedicalRecord> updateMedicalRecord(Map<String, Object> bodyMap) {
        // Typed as MedicalRecord, so callers can read the record that updateMedicalRecord returns.
        return getApiService().updateMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //删除上传的图片
    public Observable deleteImage(Map<String, Object> bodyMap) {
        // Same call as cancelUpload and updateUserInfo.
        return getApiService().deleteImage(bodyMap).compose(RxHelper.apply());
    }

    //删除计步记录
    public Observable deletePedometer(Map<String, Object> bodyMap) {
        // Sends the map to deleteChronicRecord. The emission is untyped.
        return getApiService().deleteChronicRecord(bodyMap).compose(RxHelper.apply());
    }

    //保存听力检测
    public Observable<Void> saveHearingCheck(Map<String, String> bodyMap) {
        // Copies the string map into a new HashMap of Object for the same generics reason as
        // saveBloodPressure. The reply is a Void stream, so only completion or an error arrives.
        return getApiService().createHearingCheck(new HashMap<String, Object>(bodyMap)).compose(RxHelper.apply());
    }

    //血糖统计
    public Observable<BloodTotalBean> getBloodSugarTotal(String userId, String timePeriod) {
        // Takes (userId, timePeriod) and passes them in that order, unlike getBloodTotal, which
        // swaps its two parameters before the same call.
        return getApiService().countBloodSugarRecords(userId, timePeriod).compose(RxHelper.apply());
    }
}
