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

import io.reactivex.q;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Thin layer over the API service from BaseRepository. Every method hands its arguments on
 * unchanged and, except getChooseHospitals, passes the result through RxHelper.apply(). No body
 * map is checked, trimmed or given extra keys here, so a missing or misspelled key reaches the
 * service exactly as the caller built it.
 */
public class HospitalRepository extends BaseRepository {

    //添加群聊成员
    public q addGroupMember(Map<String, Object> bodyMap){
        // The return type is raw, so whatever this emits reaches callers untyped and any cast they
        // make is unchecked. The same holds for every method below that is declared as plain q.
        // For those, callers must know the shape the server sends.
        return getApiService().addGroupMember(bodyMap)
                .compose(RxHelper.apply());
    }

    //解散群聊
    public q deleteGroup(Map<String, Object> bodyMap){
        return getApiService().deleteGroup(bodyMap)
                .compose(RxHelper.apply());
    }

    public q inviteToGroup(Map<String, Object> bodyMap){
        return getApiService().inviteToGroup(bodyMap)
                .compose(RxHelper.apply());
    }

    //登录
    public q<LoginResult> login(Map<String, Object> bodyMap) {
        return getApiService().login(bodyMap)
                .compose(RxHelper.apply());
    }

    //登录
    public q<LoginInfo> loginByCode(Map<String, Object> bodyMap) {
        // This emits LoginInfo, while login emits LoginResult. Code that handles both login paths
        // cannot treat the two results as one type.
        return getApiService().loginByCode(bodyMap)
                .compose(RxHelper.apply());
    }

    //上传头像
    public q<Portrait> uploadPortrait(Map<String, RequestBody> file, Map<String,Object> bodyMap) {
        // File parts go in the RequestBody map and plain fields in bodyMap. Both maps are
        // forwarded as separate arguments in this order, so a field placed in the wrong map is
        // sent in the wrong form.
        return getApiService().uploadPortrait(file,bodyMap)
                .compose(RxHelper.apply());
    }

    //登出
    public q logout(Map<String, Object> bodyMap) {
        return getApiService().logout(bodyMap)
                .compose(RxHelper.apply());
    }

    //更换用户密码
    public q changePassword(Map<String, Object> bodyMap) {
        return getApiService().changePassword(bodyMap)
                .compose(RxHelper.apply());
    }

    public q<Certificate> getCertificate(Map<String, Object> bodyMap) {
        return getApiService().getCertificate(bodyMap)
                .compose(RxHelper.apply());
    }

    //上传图片
    public q<List<Image>> uploadImages(Map<String, RequestBody> file, Map<String, Object> bodyMap){
        // This has the same two-map split as uploadPortrait: RequestBody parts first, plain fields
        // second. The result is a list, so one call can yield several Image entries.
        return getApiService().uploadImages(file,bodyMap)
                .compose(RxHelper.apply());
    }

    //更新用户信息
    public q updateUserInfo(Map<String, Object> bodyMap){
        return getApiService().updateUserInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取科室列表
    public q<List<Department>> getDepartments(Map<String, Object> bodyMap) {
        return getApiService().getDepartments(bodyMap).compose(RxHelper.apply());
    }

    //获取职称列表
    public q<List<Position>> getPositions(Map<String, Object> bodyMap){
        return getApiService().getPositions(bodyMap).compose(RxHelper.apply());
    }

    //获取科室列表
    public q<List<Department>> getAllDepartments() {
        // This takes no filter map, unlike getDepartments. Both emit List<Department>, so the same
        // list handling works for either call.
        return getApiService().getAllDepartments().compose(RxHelper.apply());
    }

    //获取职称列表
    public q<List<Position>> getAllPositions(){
        // This is the no-argument counterpart of getPositions and emits the same List<Position>
        // type.
        return getApiService().getAllPositions().compose(RxHelper.apply());
    }

    //获取医联体在线医生列表
    public q getOnlineDoctors(Map<String, Object> bodyMap) {
        return getApiService().getOnlineDoctors(bodyMap).compose(RxHelper.apply());
    }

    //获取医生指导
    public q<List<Consult>> getConsultList(Map<String, Object> bodyMap) {
        return getApiService().getConsultList(bodyMap).compose(RxHelper.apply());
    }

    //获取今日排班
    public q<List<Scheduling>> getSchedulingList(Map<String, Object> bodyMap) {
        return getApiService().getSchedulingList(bodyMap).compose(RxHelper.apply());
    }

    //获取在管患者
    public q<MyPatientResult> getMyPatients(Map<String, Object> bodyMap) {
        return getApiService().getMyPatients(bodyMap).compose(RxHelper.apply());
    }

    //获取医院列表
    public q<ResponseModel<List<ChooseHospitalBean>>> getChooseHospitals() {
        // This is the only method that does not apply RxHelper.apply(). Callers receive the whole
        // ResponseModel envelope, and whatever that transformer does for every other method here
        // does not happen on this stream.
        return getApiService().getChooseHospitals();
    }

    //获取医院列表
    public q<List<Hospital>> getHospitals(Map<String, Object> bodyMap) {
        return getApiService().getHospitals(bodyMap).compose(RxHelper.apply());
    }

    //获取当前医院信息
    public q<Hospital> getCurrentHospital() {
        return getApiService().getCurrentHospital().compose(RxHelper.apply());
    }

    //获取医院简介
    public q<HospitalIntro> getHospitalIntro(Map<String, Object> bodyMap) {
        return getApiService().getHospitalIntro(bodyMap).compose(RxHelper.apply());
    }

    //获取医生详情
    public q<DoctorDetail> getDoctorDetail(Map<String, Object> bodyMap) {
        return getApiService().getDoctorDetail(bodyMap).compose(RxHelper.apply());
    }

    //根据科室获取医生列表
    public q<List<Doctor>> getDoctors(Map<String, Object> bodyMap) {
        return getApiService().getDoctors(bodyMap).compose(RxHelper.apply());
    }

    //根据医院id获取内部导引
    public q<List<FloorGuide>> getFloorGuides(Map<String, Object> bodyMap) {
        return getApiService().getFloorGuides(bodyMap).compose(RxHelper.apply());
    }

    //获取院内资讯类型
    public q<List<HospitalCategory>> getHospitalCategories(String hospitalId,Map<String, Object> bodyMap) {
        // hospitalId travels as its own argument ahead of the map. The methods below that take a
        // String hospitalId keep the same order, hospitalId first and then the map.
        return getApiService().getHospitalCategories(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据类型获取院内资讯
    public q<List<HospitalInfo>> getHospitalInfos(String hospitalId,Map<String, Object> bodyMap) {
        return getApiService().getHospitalInfos(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取轮播图
    public q<List<Banner>> getBanners(Map<String, Object> bodyMap) {
        return getApiService().getBanners(bodyMap).compose(RxHelper.apply());
    }

    //检测版本更新
    public q<ApkUpdate> checkApkUpdate(Map<String, Object> bodyMap) {
        return getApiService().checkApkUpdate(bodyMap).compose(RxHelper.apply());
    }

    //病房同事科室
    public q<List<WorkMateDepartment>> getWorkMateDepartments(Map<String, Object> bodyMap) {
        return getApiService().getWorkMateDepartments(bodyMap).compose(RxHelper.apply());
    }

    //群聊组列表
    public q<List<Group>> getGroups(Map<String,Object> bodyMap){
        return getApiService().getGroups(bodyMap).compose(RxHelper.apply());
    }

    //更新群组名字
    public q<UpdateGroupNameResult> updateGroupName(Map<String,Object> bodyMap){
        return getApiService().updateGroupName(bodyMap).compose(RxHelper.apply());
    }

    //退出群组
    public q quitGroup(Map<String,Object> bodyMap){
        return getApiService().quitGroup(bodyMap).compose(RxHelper.apply());
    }

    public q joinGroup(Map<String,Object> bodyMap){
        return getApiService().joinGroup(bodyMap).compose(RxHelper.apply());
    }

    public q removeGroupMember(Map<String,Object> bodyMap){
        return getApiService().removeGroupMember(bodyMap).compose(RxHelper.apply());
    }

    public q syncGroupInfo(Map<String,Object> bodyMap){
        return getApiService().syncGroupInfo(bodyMap).compose(RxHelper.apply());
    }

    //创建群存到后台
    public q<CreateGroupResult> createGroup(Map<String, Object> bodyMap){
        return getApiService().createGroup(bodyMap).compose(RxHelper.apply());
    }

    //获取群聊会话列表
    public q<List<RongyunGroup>> getRongyunGroups(Map<String,Object> bodyMap){
        return getApiService().getRongyunGroups(bodyMap).compose(RxHelper.apply());
    }

    //获取群组成员
    public q<GroupMemberResutl> getGroupMembers(Map<String,Object> bodyMap){
        return getApiService().getGroupMembers(bodyMap).compose(RxHelper.apply());
    }

    //获取群聊信息
    public q getGroupInfo(Map<String,Object> bodyMap){
        return getApiService().getGroupInfo(bodyMap).compose(RxHelper.apply());
    }

    //设置群公告
    public q setGroupNotice(Map<String,Object> bodyMap){
        return getApiService().setGroupNotice(bodyMap).compose(RxHelper.apply());
    }

    //设置群昵称
    public q setGroupAlias(Map<String,Object> bodyMap){
        return getApiService().setGroupAlias(bodyMap).compose(RxHelper.apply());
    }

    //设置群免打扰
    public q setGroupMute(Map<String,Object> bodyMap){
        return getApiService().setGroupMute(bodyMap).compose(RxHelper.apply());
    }

    public q<PatientInfoResult> getPatientInfoResult(Map<String,Object> bodyMap){
        return getApiService().getPatientInfoResult(bodyMap).compose(RxHelper.apply());
    }

    //主页面患者列表
    public q<List<PatientInfo>> getPatientList(Map<String,Object> bodyMap){
        return getApiService().getPatientList(bodyMap).compose(RxHelper.apply());
    }

    //患者基本信息
    public q<PatientInfo> getPatientInfo(Map<String,Object> bodyMap){
        return getApiService().getPatientInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存患者基本信息
    public q updatePatientInfo(Map<String,Object> bodyMap){
        return getApiService().updatePatientInfo(bodyMap).compose(RxHelper.apply());
    }

    //意见征集列表
    public q<List<OpinionCollection>> getOpinionCollections(Map<String,Object> bodyMap){
        return getApiService().getOpinionCollections(bodyMap).compose(RxHelper.apply());
    }

    //意见征集
    public q<OpinionResult> getOpinionResult(Map<String,Object> bodyMap){
        return getApiService().getOpinionResult(bodyMap).compose(RxHelper.apply());
    }

    //奖励规则说明
    public q<RewardDescription> getRewardDescription(Map<String,Object> bodyMap){
        return getApiService().getRewardDescription(bodyMap).compose(RxHelper.apply());
    }

    //征集明细
    public q<OpinionCollectionDetail> getOpinionCollectionDetail(Map<String,Object> bodyMap){
        return getApiService().getOpinionCollectionDetail(bodyMap).compose(RxHelper.apply());
    }

    //提交意见征集
    public q submitOpinion(Map<String,Object> bodyMap){
        return getApiService().submitOpinion(bodyMap).compose(RxHelper.apply());
    }

    //取消意见征集
    public q cancelOpinion(Map<String,Object> bodyMap){
        return getApiService().cancelOpinion(bodyMap).compose(RxHelper.apply());
    }

    //获取用药提醒
    public q<MedicationReminderResult> getMedicationReminder(Map<String,Object> bodyMap){
        return getApiService().getMedicationReminder(bodyMap).compose(RxHelper.apply());
    }

    //获取输液提醒
    public q<InfusionReminderResult> getInfusionReminder(Map<String,Object> bodyMap){
        return getApiService().getInfusionReminder(bodyMap).compose(RxHelper.apply());
    }

    //获取电子门诊日志
    public q<OutpatientJournal> getOutpatientJournal(Map<String,Object> bodyMap){
        return getApiService().getOutpatientJournal(bodyMap).compose(RxHelper.apply());
    }
    //获取诊断记录
    public q<OutpatientJournal> getOutpatientJournalDetail(Map<String,Object> bodyMap){
        return getApiService().getOutpatientJournalDetail(bodyMap).compose(RxHelper.apply());
    }
    //获取历史诊断记录
    public q<List<OutpatientJournal>> getOutpatientJournalList(Map<String,Object> bodyMap){
        return getApiService().getOutpatientJournalList(bodyMap).compose(RxHelper.apply());
    }

    //保存诊断记录
    public q saveOutpatientJournal(Map<String,Object> bodyMap){
        return getApiService().saveOutpatientJournal(bodyMap).compose(RxHelper.apply());
    }

    public q<MedicalRecord> getMedicalRecord(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    public q<MedicalRecord> getMedicalRecordDetail(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecordDetail(bodyMap).compose(RxHelper.apply());
    }

    public q<MedicalRecord> getMedicalRecordSummary(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecordSummary(bodyMap).compose(RxHelper.apply());
    }

    //获取电子病历列表
    public q<List<MedicalRecord>> getMedicalRecordList(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecordList(bodyMap).compose(RxHelper.apply());
    }

    //获取历史病历列表
    public q<List<MedicalRecord>> getMedicalRecordHistory(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecordHistory(bodyMap).compose(RxHelper.apply());
    }

    //保存电子病历
    public q saveMedicalRecord(Map<String,Object> bodyMap){
        return getApiService().saveMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取关注的医生列表
    public q<List<Doctor>> getFavoriteDoctors(Map<String,Object> bodyMap){
        return getApiService().getFavoriteDoctors(bodyMap).compose(RxHelper.apply());
    }

    //获取关注的医生分享地址
    public q<ShareUrl> getShareUrl(Map<String,Object> bodyMap){
        return getApiService().getShareUrl(bodyMap).compose(RxHelper.apply());
    }

    //保存健康档案
    public q saveHealthRecord(Map<String,Object> bodyMap){
        return getApiService().saveHealthRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案
    public q<List<HealthRecordBean>> getHealthRecords(Map<String,Object> bodyMap){
        return getApiService().getHealthRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案详情
    public q<HealthRecDetailBean> getHealthRecordDetail(Map<String,Object> bodyMap){
        return getApiService().getHealthRecordDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取用户健康档案详情
    public q<UserHealthRecordsIdBean> getUserHealthRecordsId(Map<String,Object> bodyMap){
        return getApiService().getUserHealthRecordsId(bodyMap).compose(RxHelper.apply());
    }

    //删除健康档案
    public q deleteHealthRecord(Map<String,Object> bodyMap){
        return getApiService().deleteHealthRecord(bodyMap).compose(RxHelper.apply());
    }

    //患者详情链邻患者
    public q<NeighborMemberResult> getNeighborMembers(Map<String,Object> bodyMap){
        return getApiService().getNeighborMembers(bodyMap).compose(RxHelper.apply());
    }

    //根据被邀请人id查询邀请记录
    public q<List<Invite>> getInvites(Map<String,Object> bodyMap){
        return getApiService().getInvites(bodyMap).compose(RxHelper.apply());
    }

    //根据id获取邀请信息
    public q<Invitation> getInvitation(Map<String,Object> bodyMap){
        return getApiService().getInvitation(bodyMap).compose(RxHelper.apply());
    }

    //接受邀请
    public q acceptInvite(Map<String,Object> bodyMap){
        return getApiService().acceptInvite(bodyMap).compose(RxHelper.apply());
    }

    //拒绝邀请
    public q rejectInvite(Map<String,Object> bodyMap){
        return getApiService().rejectInvite(bodyMap).compose(RxHelper.apply());
    }

    //获取注册接口Key
    public q<RegisterKeyBean> getRegisterKey(){
        return getApiService().getRegisterKey().compose(RxHelper.apply());
    }

    //查询所有地市
    public q<List<Area>> getAreas(){
        return getApiService().getAreas().compose(RxHelper.apply());
    }

    public q<HospitalLocationInfo> getHospitalLocationInfo(Map<String,Object> bodyMap){
        return getApiService().getHospitalLocationInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理信息
    public q getHospitalLocationDetail(Map<String,Object> bodyMap){
        return getApiService().getHospitalLocationDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取服务点列表
    public q<List<HospitalLocation>> getHospitalLocations(Map<String,Object> bodyMap){
        return getApiService().getHospitalLocations(bodyMap).compose(RxHelper.apply());
    }


    public q<StatusInfo> getStatusInfo(Map<String,Object> bodyMap){
        return getApiService().getStatusInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取可升级的医院基本信息
    public q<HospitalBasicInfo> getHospitalBasicInfo(Map<String,Object> bodyMap){
        return getApiService().getHospitalBasicInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存医院升级申请
    public q saveHospitalApply(Map<String,Object> bodyMap){
        return getApiService().saveHospitalApply(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理员管理医生
    public q<List<ManageDoctor>> getManageDoctors(Map<String,Object> bodyMap){
        return getApiService().getManageDoctors(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理员管理医生
    public q<BaseDoctorInfo> getBaseDoctorInfo(Map<String,Object> bodyMap){
        return getApiService().getBaseDoctorInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取医生权限
    public q getDoctorSign(Map<String,Object> bodyMap){
        return getApiService().getDoctorSign(bodyMap).compose(RxHelper.apply());
    }

    //获取幻灯片
    public q<List<SlideShow>> getSlideShows(Map<String,Object> bodyMap){
        return getApiService().getSlideShows(bodyMap).compose(RxHelper.apply());
    }

    //获取幻灯片
    public q getSlideShowDetail(Map<String,Object> bodyMap){
        return getApiService().getSlideShowDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取发布通知
    public q<List<ReleasingNotice>> getReleasingNotices(Map<String,Object> bodyMap){
        return getApiService().getReleasingNotices(bodyMap).compose(RxHelper.apply());
    }

    //获取发布通知
    public q getReleasingNoticeDetail(Map<String,Object> bodyMap){
        return getApiService().getReleasingNoticeDetail(bodyMap).compose(RxHelper.apply());
    }

    //保存发布
    public q saveReleasingNotice(Map<String,Object> bodyMap){
        return getApiService().saveReleasingNotice(bodyMap).compose(RxHelper.apply());
    }

    //获取证书
    public q<List<Cert>> getCerts(Map<String,Object> bodyMap){
        return getApiService().getCerts(bodyMap).compose(RxHelper.apply());
    }

    //获取用户服务
    public q<List<UserService>> getUserServices(Map<String,Object> bodyMap){
        return getApiService().getUserServices(bodyMap).compose(RxHelper.apply());
    }

    //获取用户服务详情
    public q<UserServiceInfo> getUserServiceInfo(Map<String,Object> bodyMap){
        return getApiService().getUserServiceInfo(bodyMap).compose(RxHelper.apply());
    }

    //保存用户服务详情
    public q saveUserService(Map<String,Object> bodyMap){
        return getApiService().saveUserService(bodyMap).compose(RxHelper.apply());
    }

    //删除用户服务详情
    public q deleteUserService(Map<String,Object> bodyMap){
        return getApiService().deleteUserService(bodyMap).compose(RxHelper.apply());
    }

    //获取用户自己常用功能
    public q<List<FunctionBean>> getFunctions(Map<String,Object> bodyMap){
        return getApiService().getFunctions(bodyMap).compose(RxHelper.apply());
    }

    //链邻圈成员详情
    public q<NeighborMemberResult> getNeighborMemberDetail(Map<String,Object> bodyMap){
        return getApiService().getNeighborMemberDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取功能访问链接
    public q<AppConfigUrlResult> getAppConfigUrl(Map<String,Object> bodyMap){
        return getApiService().getAppConfigUrl(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭列表
    public q<List<Family>> getFamilies(Map<String,Object> bodyMap){
        return getApiService().getFamilies(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭列表
    public q<List<Family>> getFamilyList(Map<String,Object> bodyMap){
        return getApiService().getFamilyList(bodyMap).compose(RxHelper.apply());
    }

    public q<FamilyDetail> getFamilyDetail(Map<String,Object> bodyMap){
        return getApiService().getFamilyDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取家庭详情
    public q<FamilyDetail> getFamilyDetailById(Map<String,Object> bodyMap){
        return getApiService().getFamilyDetailById(bodyMap).compose(RxHelper.apply());
    }

    //获取用户实名信息
    public q<UserAuthenticationInfo> getUserAuthentication(Map<String,Object> bodyMap){
        return getApiService().getUserAuthentication(bodyMap).compose(RxHelper.apply());
    }

    //保存用户实名认证信息
    public q saveUserAuthentication(Map<String,Object> bodyMap){
        return getApiService().saveUserAuthentication(bodyMap).compose(RxHelper.apply());
    }

    //移除家庭成员
    public q removeFamilyMember(Map<String,Object> bodyMap){
        return getApiService().removeFamilyMember(bodyMap).compose(RxHelper.apply());
    }

    public q getFamilyMemberInfo(Map<String,Object> bodyMap){
        return getApiService().getFamilyMemberInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取团队列表
    public q<List<Team>> getTeams(Map<String,Object> bodyMap){
        return getApiService().getTeams(bodyMap).compose(RxHelper.apply());
    }

    public q<List<TeamMember>> getTeamMembers(Map<String,Object> bodyMap){
        return getApiService().getTeamMembers(bodyMap).compose(RxHelper.apply());
    }

    //获取患者家庭信息
    public q<FamilyInfo> getFamilyInfo(Map<String,Object> bodyMap){
        return getApiService().getFamilyInfo(bodyMap).compose(RxHelper.apply());
    }

    //获取患者随访信息
    public q<FollowupPatientDetail> getFollowupPatientDetail(Map<String,Object> bodyMap){
        return getApiService().getFollowupPatientDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取患者随访信息
    public q saveFollowup(Map<String,Object> bodyMap){
        return getApiService().saveFollowup(bodyMap).compose(RxHelper.apply());
    }

    //获取随访记录
    public q<List<FlupHistory>> getFlupHistory(Map<String,Object> bodyMap){
        return getApiService().getFlupHistory(bodyMap).compose(RxHelper.apply());
    }

    //获取随访详情
    public q getFollowupRecord(Map<String,Object> bodyMap){
        return getApiService().getFollowupRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取医生详情
    public q<FollowupDoctorDetail> getFollowupDoctorDetail(Map<String,Object> bodyMap){
        return getApiService().getFollowupDoctorDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取药品类别
    public q<List<DrugType>> getDrugTypes(Map<String,Object> bodyMap){
        return getApiService().getDrugTypes(bodyMap).compose(RxHelper.apply());
    }

    //获取药品列表
    public q<List<Drug>> getDrugs(Map<String,Object> bodyMap){
        return getApiService().getDrugs(bodyMap).compose(RxHelper.apply());
    }

    //获取问诊记录
    public q<List<Consultation>> getConsultations(Map<String,Object> bodyMap){
        return getApiService().getConsultations(bodyMap).compose(RxHelper.apply());
    }

    //保存药品评价
    public q saveDrugEvaluate(Map<String,Object> bodyMap){
        return getApiService().saveDrugEvaluate(bodyMap).compose(RxHelper.apply());
    }

    public q<List<DrugEvaluate>> getDrugEvaluates(Map<String,Object> bodyMap){
        return getApiService().getDrugEvaluates(bodyMap).compose(RxHelper.apply());
    }

    public q<List<VaccineOrder>> getVaccineOrders(Map<String,Object> bodyMap){
        return getApiService().getVaccineOrders(bodyMap).compose(RxHelper.apply());
    }

    //获取服务器时间
    public q<ServerTime> getServerTime(){
        return getApiService().getServerTime().compose(RxHelper.apply());
    }

    //获取中药药品详情
    public q getDrugDetail(Map<String,Object> bodyMap){
        return getApiService().getDrugDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取中药药品详情
    public q<DrugInfo> getDrugInfo(Map<String,Object> bodyMap){
        return getApiService().getDrugInfo(bodyMap).compose(RxHelper.apply());
    }

    //查找西药资料
    public q<SearchWesternDrug> searchWesternDrug(Map<String,Object> bodyMap){
        return getApiService().searchWesternDrug(bodyMap).compose(RxHelper.apply());
    }

    //获取中药用药要点
    public q getDrugGuide(Map<String,Object> bodyMap){
        return getApiService().getDrugGuide(bodyMap).compose(RxHelper.apply());
    }

    //获取布局组件
    public q<LayOutWidget> getLayoutWidget(Map<String,Object> bodyMap){
        return getApiService().getLayoutWidget(bodyMap).compose(RxHelper.apply());
    }

    //获取表单类型
    public q<List<FormType>> getFormTypes(){
        return getApiService().getFormTypes().compose(RxHelper.apply());
    }

    //根据表单类型获取表单列表
    public q getFormsByType(String type,Map<String,Object> bodyMap){
        return getApiService().getFormsByType(type,bodyMap).compose(RxHelper.apply());
    }

    public q<DoctorBasicInfo> getDoctorBasicInfo(Map<String,Object> bodyMap){
        return getApiService().getDoctorBasicInfo(bodyMap).compose(RxHelper.apply());
    }

    public q getDoctorCertificate(Map<String,Object> bodyMap){
        return getApiService().getDoctorCertificate(bodyMap).compose(RxHelper.apply());
    }

    //获取医生分享链接
    public q<ShareUrl> getDoctorShareUrl(Map<String,Object> bodyMap){
        return getApiService().getDoctorShareUrl(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章
    public q<List<EduArticle>> getEduArticles(Map<String,Object> bodyMap){
        return getApiService().getEduArticles(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章详情
    public q getEduArticleDetail(Map<String,Object> bodyMap){
        return getApiService().getEduArticleDetail(bodyMap).compose(RxHelper.apply());
    }


    //获取教育文章文章
    public q<EduArticleResult> getEduArticleResult(Map<String,Object> bodyMap){
        return getApiService().getEduArticleResult(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章
    public q<List<EduArticle>> getEduArticleList(Map<String,Object> bodyMap){
        return getApiService().getEduArticleList(bodyMap).compose(RxHelper.apply());
    }

    //获取教育文章文章
    public q<ShareUrl> getEduShareUrl(Map<String,Object> bodyMap){
        return getApiService().getEduShareUrl(bodyMap).compose(RxHelper.apply());
    }

    //获取表单
    public q<List<Form>> getForms(Map<String,Object> bodyMap){
        return getApiService().getForms(bodyMap).compose(RxHelper.apply());
    }

    //保存表单
    public q saveForm(Map<String,Object> bodyMap){
        return getApiService().saveForm(bodyMap).compose(RxHelper.apply());
    }

    //删除表单
    public q deleteForm(Map<String,Object> bodyMap){
        return getApiService().deleteForm(bodyMap).compose(RxHelper.apply());
    }

    //提交表单
    public q submitForm(Map<String,Object> bodyMap){
        return getApiService().submitForm(bodyMap).compose(RxHelper.apply());
    }

    //获取通知列表
    public q<List<Notice>> getNotices(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getNotices(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据科室获取医生列表
    public q<List<Doctor>> getDoctorsByDept(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getDoctorsByDept(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据职称获取医生列表
    public q<List<Doctor>> getDoctorsByTitle(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getDoctorsByTitle(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据功能类型获取功能列表
    public q<List<FunctionBean>> getFunctionsByType(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getFunctionsByType(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //根据轮播类型获取轮播列表
    public q<List<Banner>> getBannersByType(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getBannersByType(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取营销配置列表
    public q<List<IndexInfo>> getIndexInfos(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getIndexInfos(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取积分活动列表
    public q<List<TraggerBean>> getTraggers(Map<String,Object> bodyMap){
        return getApiService().getTraggers(bodyMap).compose(RxHelper.apply());
    }

    //获取外部连接
    public q<List<OutLinkBean>> getOutLinks(String hospitalId){
        return getApiService().getOutLinks(hospitalId).compose(RxHelper.apply());
    }

    //根据外联连接类型获取外联列表
    public q<List<OutLinkBean>> getOutLinksByType(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getOutLinksByType(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取活动详情
    public q getTraggerDetail(Map<String,Object> bodyMap){
        return getApiService().getTraggerDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取机构明星
    public q<List<FamousDoc>> getFamousDoctors(String hospitalId){
        return getApiService().getFamousDoctors(hospitalId).compose(RxHelper.apply());
    }

    //获取机构门诊
    public q<List<FamousClinic>> getFamousClinics(String hospitalId){
        return getApiService().getFamousClinics(hospitalId).compose(RxHelper.apply());
    }

    //获取机构专科
    public q<List<FamousDep>> getFamousDeps(String hospitalId){
        return getApiService().getFamousDeps(hospitalId).compose(RxHelper.apply());
    }

    //获取机构项目
    public q<List<Bullet>> getBullets(String hospitalId){
        return getApiService().getBullets(hospitalId).compose(RxHelper.apply());
    }

    //获取机构专科、门诊、项目详情
    public q<DepDetail> getDepDetail(Map<String,Object> bodyMap){
        return getApiService().getDepDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取用户就诊卡
    public q<Creditcard> getCreditcard(String hospitalId,Map<String,Object> bodyMap){
        return getApiService().getCreditcard(hospitalId,bodyMap).compose(RxHelper.apply());
    }

    //获取升级申请列表/历史
    public q<List<HospitalApply>> getHospitalApplies(Map<String, Object> bodyMap){
        return getApiService().getHospitalApplies(bodyMap).compose(RxHelper.apply());
    }

    //获取升级详情
    public q getHospitalApplyDetail(Map<String, Object> bodyMap){
        return getApiService().getHospitalApplyDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取升级状态
    public q getHospitalApplyStatus(Map<String, Object> bodyMap){
        return getApiService().getHospitalApplyStatus(bodyMap).compose(RxHelper.apply());
    }

    //获取患者
    public q<List<Patient>> getPatients(Map<String, Object> bodyMap){
        return getApiService().getPatients(bodyMap).compose(RxHelper.apply());
    }

    //获取双向转诊病例
    public q<List<DualReferralMedicalRecord>> getDualReferralRecords(Map<String, Object> bodyMap){
        return getApiService().getDualReferralRecords(bodyMap).compose(RxHelper.apply());
    }

    //获取双向转诊患者所在的医联体
    public q<List<HospitalUnion>> getHospitalUnions(Map<String, Object> bodyMap){
        return getApiService().getHospitalUnions(bodyMap).compose(RxHelper.apply());
    }

    //获取可选的转诊医院
    public q<ReferralHospital> getReferralHospital(Map<String, Object> bodyMap){
        return getApiService().getReferralHospital(bodyMap).compose(RxHelper.apply());
    }

    //保存转诊数据
    public q saveReferral(Map<String, Object> bodyMap){
        return getApiService().saveReferral(bodyMap).compose(RxHelper.apply());
    }

    //获取转诊记录
    public q<List<PatientReferral>> getPatientReferrals(Map<String, Object> bodyMap){
        return getApiService().getPatientReferrals(bodyMap).compose(RxHelper.apply());
    }


    //获取转诊记录
    public q<List<PatientReferral>> getPatientReferralDetail(Map<String, Object> bodyMap){
        return getApiService().getPatientReferralDetail(bodyMap).compose(RxHelper.apply());
    }

    //获取转诊记录
    public q<MedicalRecord> getReferralMedicalRecord(Map<String, Object> bodyMap){
        return getApiService().getReferralMedicalRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取医联体
    public q<List<HospitalUnionBean>> getHospitalUnionPage(int pageSize,int pageCount){
        // The two ints go on as pageSize then pageCount. Both are int, so a swapped call still
        // compiles and asks for a different page. getChatHistory takes the page number before the
        // size, which is the opposite order.
        return getApiService().getHospitalUnionPage(pageSize,pageCount).compose(RxHelper.apply());
    }

    /**
     * @param bodyMap 参数
     * @return
     * 根据科室获取医联体专家
     */
    public q<List<UnionDoctor>> getUnionDoctors(Map<String,Object> bodyMap){
        // The body map goes on unchanged. Any department filter must already be in it, because
        // nothing is added here.
        return getApiService().getUnionDoctors(bodyMap).compose(RxHelper.apply());
    }

    public q<List<UnionHospitalItemBean>> getUnionHospitalItems(String hospitalId){
        // hospitalId is the only argument and is forwarded unchanged. getUnionHospitalDetail below
        // takes the same single id but emits a detail bean instead of a list.
        return getApiService().getUnionHospitalItems(hospitalId).compose(RxHelper.apply());
    }

    public q<UnionHospitalDetailBean> getUnionHospitalDetail(String hospitalId){
        return getApiService().getUnionHospitalDetail(hospitalId).compose(RxHelper.apply());
    }

    public q<Patient> getPatientDetail(Map<String,Object> bodyMap){
        // This emits a single Patient built from the map. getPatients and getPatientsByUser emit
        // lists of the same type.
        return getApiService().getPatientDetail(bodyMap).compose(RxHelper.apply());
    }


    public q<List<FocusCategory>> getFocusCategories(Map<String,Object> bodyMap){
        return getApiService().getFocusCategories(bodyMap).compose(RxHelper.apply());
    }

    public q saveFocus(Map<String,Object> bodyMap){
        return getApiService().saveFocus(bodyMap).compose(RxHelper.apply());
    }

    public q deleteFocus(Map<String,Object> bodyMap){
        return getApiService().deleteFocus(bodyMap).compose(RxHelper.apply());
    }

    public q<LastRecordInfoBean> getLastRecordInfo(String userId){
        // userId is passed as a bare String rather than inside a body map. getBloodSugarActivity
        // follows the same pattern.
        return getApiService().getLastRecordInfo(userId).compose(RxHelper.apply());
    }

    public q saveBloodPressure(HashMap<String,Object> bodyMap){
        // This takes a HashMap rather than a Map, so a caller holding any other Map type has to
        // copy it into a HashMap first. saveBloodSugar has the same signature.
        return getApiService().saveBloodPressure(bodyMap).compose(RxHelper.apply());
    }

    public q<BloodSugarActivityBean> getBloodSugarActivity(String userId){
        return getApiService().getBloodSugarActivity(userId).compose(RxHelper.apply());
    }

    public q<BloodTotalBean> getBloodTotal(String date,String userId){
        // date comes before userId here, but getBloodSugarRecords and getBloodPressureRecords take
        // userId first. Both are String, so a swapped call compiles without warning.
        // getBloodPressureTotal uses the same order as this method.
        return getApiService().getBloodTotal(date,userId).compose(RxHelper.apply());
    }

    public q<List<BloodSugarRecordBean>> getBloodSugarRecords(String userId,String date,int pageSize,int pageCount){
        // The order is userId, date, pageSize, pageCount. No bounds are applied here, so a zero or
        // negative size is forwarded as given.
        return getApiService().getBloodSugarRecords(userId,date,pageSize,pageCount).compose(RxHelper.apply());
    }

    public q saveBloodSugar(HashMap<String,Object> bodyMap){
        // Like saveBloodPressure, this requires a HashMap and not just any Map.
        return getApiService().saveBloodSugar(bodyMap).compose(RxHelper.apply());
    }

    public q<BloodTotalBean> getBloodPressureTotal(String date,String userId){
        // The argument order is date then userId, the same as getBloodTotal and the reverse of the
        // record methods.
        return getApiService().getBloodPressureTotal(date,userId).compose(RxHelper.apply());
    }

    public q<List<BloodPressRecodBean>> getBloodPressureRecords(String userId,String date,int pageSize,int pageCount){
        // The order is userId, date, pageSize, pageCount, the same as getBloodSugarRecords. Both
        // ints go on unchecked.
        return getApiService().getBloodPressureRecords(userId,date,pageSize,pageCount).compose(RxHelper.apply());
    }

    public q getPedometerData(Map<String,Object> bodyMap){
        return getApiService().getPedometerData(bodyMap).compose(RxHelper.apply());
    }

    public q savePedometerData(Map<String,Object> bodyMap){
        return getApiService().savePedometerData(bodyMap).compose(RxHelper.apply());
    }

    public q<List<HeartRateHistory>> getHeartRateHistory(Map<String,Object> bodyMap){
        return getApiService().getHeartRateHistory(bodyMap).compose(RxHelper.apply());
    }

    public q saveHeartRate(Map<String,Object> bodyMap){
        return getApiService().saveHeartRate(bodyMap).compose(RxHelper.apply());
    }

    public q<List<HeartRateHistory>> getHeartRateDetail(Map<String,Object> bodyMap){
        return getApiService().getHeartRateDetail(bodyMap).compose(RxHelper.apply());
    }

    public q<ServerLoginInfo> getServerLogin(Map<String,Object> bodyMap){
        // This emits a typed ServerLoginInfo. saveServerLogin below sends a map back through the
        // same service and emits a raw result.
        return getApiService().getServerLogin(bodyMap).compose(RxHelper.apply());
    }

    public q saveServerLogin(Map<String,Object> bodyMap){
        return getApiService().saveServerLogin(bodyMap).compose(RxHelper.apply());
    }

    public q<List<LungCapacity>> getLungCapacity(Map<String,Object> bodyMap){
        return getApiService().getLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    public q<List<LungCapacity>> getLungCapacityHistory(Map<String,Object> bodyMap){
        return getApiService().getLungCapacityHistory(bodyMap).compose(RxHelper.apply());
    }

    public q saveLungCapacity(Map<String,Object> bodyMap){
        return getApiService().saveLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    public q deleteLungCapacity(Map<String,Object> bodyMap){
        return getApiService().deleteLungCapacity(bodyMap).compose(RxHelper.apply());
    }

    public q<List<HearlingCheckBean>> getHearingCheck(int page, String userId){
        // page is forwarded as is, with no lower bound. The int comes before the userId.
        return getApiService().getHearingCheck(page,userId).compose(RxHelper.apply());
    }

    public q<List<HearlingCheckBean>> getHearingCheckByTime(long time,String date){
        // The long time comes first and the String date second. Unlike getHearingCheck, this call
        // carries no user id.
        return getApiService().getHearingCheckByTime(time,date).compose(RxHelper.apply());
    }

    public q getHearingCheckDetail(String qnlrId){
        // The single String id is forwarded unchanged. The result is raw, so callers cast it to
        // whatever the detail holds.
        return getApiService().getHearingCheckDetail(qnlrId).compose(RxHelper.apply());
    }

    public q<List<LmjDrugBean>> getLmjDrugs(Map<String,Object> bodyMap){
        return getApiService().getLmjDrugs(bodyMap).compose(RxHelper.apply());
    }
    /**
     * @param bodyMap 参数
     * @return
     * 获取家庭健康信息
     */
    public q<List<MyFamily>> getMyFamilyList(Map<String,Object> bodyMap){
        // The result is a list of MyFamily. getFamilies, getFamilyList and getFamilyListByUser
        // emit Family instead, so the two kinds of list are not interchangeable.
        return getApiService().getMyFamilyList(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取电子病历列表
     * @param bodyMap
     * @return
     */
    public q<List<MedicalRecord>> getMedicalRecordsByUser(Map<String,Object> bodyMap){
        return getApiService().getMedicalRecordsByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取电子病历
     * @param bodyMap
     * @return
     */
    public q<HealthRecDetailBean> getHealthRecordByUser(Map<String,Object> bodyMap){
        return getApiService().getHealthRecordByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取用户基本信息(个人中心的用户信息)
     * @param bodyMap
     * @return
     */
    public q<UserInfo> getUserInfo(Map<String,Object> bodyMap){
        return getApiService().getUserInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * @param bodyMap 参数
     * @return
     * 获取关注医生列表 需要登录
     */
    public q<List<Doctor>> getDoctorsByUser(Map<String,Object> bodyMap){
        // This is the same List<Doctor> type as getFavoriteDoctors and getDoctors, so callers can
        // show any of them with one list handler.
        return getApiService().getDoctorsByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取app签到配置
     */
    public q<AppSign> getAppSign(Map<String, Object> bodyMap) {
        return getApiService().getAppSign(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 获取app签到记录
     */
    public q<AppSignRecord> getAppSignRecord(Map<String, Object> bodyMap) {
        return getApiService().getAppSignRecord(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药列表
     */
    public q<List<Tcm>> getTcmList(Map<String, Object> bodyMap) {
        return getApiService().getTcmList(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药详情
     */
    public q getTcmDetail(Map<String, Object> bodyMap) {
        return getApiService().getTcmDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取处方单订单
     */
    public q<List<TcmCart>> getTcmCart(Map<String, Object> bodyMap) {
        return getApiService().getTcmCart(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存处方单订单
     */
    public q saveTcmCart(Map<String, Object> bodyMap) {
        return getApiService().saveTcmCart(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取处方信息
     */
    public q<List<TcmOrder>> getTcmOrders(Map<String, Object> bodyMap) {
        return getApiService().getTcmOrders(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取中药订单详情
     */
    public q<TCMorderDetail> getTcmOrderDetail(Map<String, Object> bodyMap) {
        return getApiService().getTcmOrderDetail(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 获取签到天数
     */
    public q<SignForecast> getSignForecast(Map<String, Object> bodyMap) {
        return getApiService().getSignForecast(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 我的积分
     */
    public q<MyDXcoin> getDxCoin(Map<String, Object> bodyMap) {
        return getApiService().getDxCoin(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 积分详情
     */
    public q<List<DxCoinDetail>> getDxCoinDetails(Map<String, Object> bodyMap) {
        return getApiService().getDxCoinDetails(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存小时记步数
     */
    public q saveSteps(String stepNum, String date, long hour, int userId) {
        // userId is an int here, although most methods in this class take it as a String. hour is
        // a long and stepNum a String, so the step count is not range-checked or parsed on this
        // path.
        return getApiService().saveSteps(stepNum, date, hour, userId).compose(RxHelper.apply());
    }

    /**
     * 保存身高体重
     */
    public q saveHeight(String date, int userId) {
        // Only date and the int userId are forwarded, in that order.
        return getApiService().saveHeight(date, userId).compose(RxHelper.apply());
    }


    /**
     * 获取用户记步
     * 获取用户小时记步详情
     */
    public q<PedoMeterBean> getPedometerSummary(String date, String time, String userId) {
        // This takes three Strings in the order date, time, userId. A swapped call compiles, so
        // the order must match the service declaration.
        return getApiService().getPedometerSummary(date, time, userId).compose(RxHelper.apply());
    }

    /**
     * 获取用户待办列表
     */
    public q<List<ToDoItem>> getToDoItems(Map<String, Object> bodyMap) {
        return getApiService().getToDoItems(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取用户待办详情
     */
    public q getToDoDetail(Map<String, Object> bodyMap) {
        return getApiService().getToDoDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取机构管理信息(是否入住)
     */
    public q<MyHospitalInfo> getMyHospitalInfo(Map<String, Object> bodyMap) {
        return getApiService().getMyHospitalInfo(bodyMap).compose(RxHelper.apply());
    }

    public q getFamilyRecord(Map<String, Object> bodyMap) {
        return getApiService().getFamilyRecord(bodyMap).compose(RxHelper.apply());
    }

    //获取聊天列表
    public q<List<ChatListBean>> getChatList(String sessionType) {
        // sessionType is forwarded unchanged, and no user id is passed alongside it.
        return getApiService().getChatList(sessionType).compose(RxHelper.apply());
    }

    //获取聊天历史记录列表
    public q<List<ChatBean>> getChatHistory(String userId,String targetId, int pageNo, int pageSize) {
        // userId and targetId are both Strings, so swapping them compiles and fetches the
        // conversation from the other side. pageNo comes before pageSize here, the reverse of the
        // other paged methods in this class.
        return getApiService().getChatHistory(userId,targetId, pageNo, pageSize).compose(RxHelper.apply());
    }

    public q<List<FunctionBean>> getFunctionsByCode(String code){
        // code is forwarded as is. This is one of several ways to get List<FunctionBean>,
        // alongside getFunctions, getFunctionsByType, getFunctionsByPage and getFunctionsByUser.
        return getApiService().getFunctionsByCode(code).compose(RxHelper.apply());
    }


    /**
     * 医生排班管理
     */
    public q getDoctorSchedule(Map<String, Object> bodyMap) {
        return getApiService().getDoctorSchedule(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 医生排班的编辑
     */
    public q getDoctorScheduleDetail(Map<String, Object> bodyMap) {
        return getApiService().getDoctorScheduleDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 家庭列表
     */
    public q<List<Family>> getFamilyListByUser(Map<String, Object> bodyMap) {
        return getApiService().getFamilyListByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 团队列表
     */
    public q<List<Team>> getTeamsByUser(Map<String, Object> bodyMap) {
        return getApiService().getTeamsByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取实名认证信息
     */
    public q<UserAuthenticationInfo> getAuthenticationByUser(Map<String, Object> bodyMap) {
        return getApiService().getAuthenticationByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 查询医嘱列表
     */
    public q<List<DoctorAdvice>> getDoctorAdvices(Map<String, Object> bodyMap) {
        return getApiService().getDoctorAdvices(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取医嘱单结果支付结果
     */
    public q<AdviceOrderResult> getAdviceOrderResult(Map<String, Object> bodyMap) {
        return getApiService().getAdviceOrderResult(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存医嘱信息
     */
    public q saveAdvice(Map<String, Object> bodyMap) {
        return getApiService().saveAdvice(bodyMap).compose(RxHelper.apply());
    }


    /**
     * 查询支付方式
     */
    public q<List<Cost>> getCosts() {
        // This takes no arguments and emits List<Cost>. getPayWay takes a map and emits a
        // PayWayResult, even though both carry the same existing note.
        return getApiService().getCosts().compose(RxHelper.apply());
    }

    /**
     * 获取医嘱信息
     */
    public q getDoctorAdviceInfo(Map<String, Object> bodyMap) {
        return getApiService().getDoctorAdviceInfo(bodyMap).compose(RxHelper.apply());
    }


    public q<DoctorAdviceInfo> getDoctorAdviceDetail(Map<String, Object> bodyMap) {
        // This emits a typed DoctorAdviceInfo, while getDoctorAdviceInfo above emits a raw result.
        // Callers of the two need different handling.
        return getApiService().getDoctorAdviceDetail(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取病例管理信息
     */
    public q<DocManagerInfo> getDocManagerInfo(Map<String, Object> bodyMap) {
        return getApiService().getDocManagerInfo(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 查询支付方式
     */
    public q<PayWayResult> getPayWay(Map<String, Object> bodyMap) {
        return getApiService().getPayWay(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存签到记录
     */
    public q<Void> saveSignRecord(String userId, String remark, String date, String time) {
        // With Void as the type argument there is no usable result value, so callers learn only
        // whether the call succeeded or failed. The four Strings go on as userId, remark, date,
        // time, and any reordering still compiles.
        return getApiService().saveSignRecord(userId, remark, date, time).compose(RxHelper.apply());
    }

    //获取科室列表
    public q<List<DeskBean>> getDeskList(String hospitalId) {
        // hospitalId is the only argument and the result is List<DeskBean>. This is not the
        // Department type that getDepartments emits.
        return getApiService().getDeskList(hospitalId).compose(RxHelper.apply());
    }

    public q<Void> deleteSignRecord(String tenantId, String userId) {
        // tenantId comes first and userId second, and both are String. The Void type argument
        // means nothing is returned to read.
        return getApiService().deleteSignRecord(tenantId, userId).compose(RxHelper.apply());
    }

    public q<Void> updateSignRecord(String userId, String usersign) {
        // userId comes first and usersign second, and both are String. As with the other sign
        // record calls, no result value comes back.
        return getApiService().updateSignRecord(userId, usersign).compose(RxHelper.apply());
    }

    //根据功能类型获取功能列表(带分页)
    public q<List<FunctionBean>> getFunctionsByPage(String hopsitalId,int tenantId){
        // hopsitalId is forwarded first and the int tenantId second. No page number or page size
        // is passed in this signature.
        return getApiService().getFunctionsByPage(hopsitalId,tenantId).compose(RxHelper.apply());
    }

    /**
     * 根据用户获取患者列表
     */
    public q<List<Patient>> getPatientsByUser(Map<String,Object> bodyMap){
        return getApiService().getPatientsByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 凭借用户id获取科室医生站中药列表
     * @param bodyMap
     * @return
     */
    public q<List<Tcm>> getTcmByUser(Map<String, Object> bodyMap) {
        return getApiService().getTcmByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 凭借用户id获取科室医生站中药详情
     * @param bodyMap
     * @return
     */
    public q getTcmDetailByUser(Map<String, Object> bodyMap) {
        return getApiService().getTcmDetailByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取中药订单
     * @param bodyMap
     * @return
     */
    public q<List<TcmOrder>> getTcmOrdersByUser(Map<String, Object> bodyMap) {
        return getApiService().getTcmOrdersByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取所有中药处方图片
     * @return
     */
    public q<List<TcmCart>> getTcmCartByUser(Map<String, Object> bodyMap) {
        return getApiService().getTcmCartByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 保存中药处方单
     * @param bodyMap
     * @return
     */
    public q saveTcmCartByUser(Map<String, Object> bodyMap) {
        return getApiService().saveTcmCartByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     *  根据用户id获取中药订单详情
     * @param bodyMap
     * @return
     */
    public q<TCMorderDetail> getTcmOrderDetailByUser(Map<String, Object> bodyMap) {
        return getApiService().getTcmOrderDetailByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 取消中药订单
     * @param bodyMap
     * @return
     */
    public q cancelTcmOrder(Map<String, Object> bodyMap) {
        return getApiService().cancelTcmOrder(bodyMap).compose(RxHelper.apply());
    }

    //获取机构管理信息
    public q<MyHospitalInfo> getMyHospitalInfoByUser(Map<String,Object> bodyMap){
        return getApiService().getMyHospitalInfoByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取功能列表
     * @param bodyMap
     * @return
     */
    public q<List<FunctionBean>> getFunctionsByUser(Map<String, Object> bodyMap) {
        return getApiService().getFunctionsByUser(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取云配置
     * @param bodyMap
     * @return
     */
    public q getSettings(Map<String, Object> bodyMap) {
        return getApiService().getSettings(bodyMap).compose(RxHelper.apply());
    }

    /**
     * 获取app消息badge
     * @param userId 用户id
     * @param noticeModule 公告模块编号
     * @param orginId 用户所属机构编号
     * @param deptId 用户所属科室编号
     * @return
     */
    public q<NumBadgeBean> getNumBadge(String userId, String noticeModule, String orginId, String deptId) {
        // The four Strings go on in the order userId, noticeModule, orginId, deptId. Because a
        // swap still compiles, the call site must follow the order listed in the parameter docs
        // above.
        return getApiService().getNumBadge(userId, noticeModule, orginId, deptId).compose(RxHelper.apply());
    }
}
