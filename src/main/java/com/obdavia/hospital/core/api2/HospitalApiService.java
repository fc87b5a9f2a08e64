/*
 * Declares the Retrofit endpoints the app uses to reach the hospital backend: doctor login and
 * registration, hospital and department data, family-doctor orders and follow-ups, chronic-disease
 * measurements, referrals, drug and herbal-medicine orders, chat groups, custom menus and
 * education articles. Retrofit generates an implementation at runtime and turns each abstract
 * method into one HTTP call. The RxJava adapter returns a cold Observable, so the request is sent
 * when the Observable is subscribed, and again on each new subscription. Each reply is parsed into
 * a ResponseModel envelope holding the declared payload type. Most calls are form-encoded POSTs
 * whose fields come from a map the caller builds. Others take single fields, query parameters,
 * multipart parts or a complete URL supplied at call time.
 */
package com.obdavia.hospital.core.api2;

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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HospitalApiService {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("register/login")
    Observable<ResponseModel<LoginResult>> login(@FieldMap Map<String, Object> map);

    @POST("register/getRegisterKey/v2")
    Observable<ResponseModel<RegisterKeyBean>> getRegisterKey();

    /**
     * 登录后信息
     */
    @FormUrlEncoded
    @POST("register/loginInfo")
    Observable<ResponseModel<LoginInfo>> getLoginInfo(@FieldMap Map<String, Object> map);

    /**
     * 图片上传
     */
    @Multipart
    @POST("image/upload")
    Observable<ResponseModel<List<Image>>> uploadImage(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, Object> headers);

    /**
     * 删除上传的图片
     */
    @FormUrlEncoded
    @POST("image/delete")
    Observable<ResponseModel<Void>> deleteImage(@FieldMap Map<String, Object> map);

    /**
     * The body is made up only of the caller's map, so an empty map sends an empty form body
     * rather than failing. The reply data is parsed as a single Certificate.
     */
    @FormUrlEncoded
    @POST("doctor/doctorCertificate")
    Observable<ResponseModel<Certificate>> getDoctorCertificate(@FieldMap Map<String, Object> map);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("doctorUser/doctorUserInfo")
    Observable<ResponseModel<Void>> updateDoctorUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("doctorUser/passwordInfo")
    Observable<ResponseModel<Void>> updatePasswordInfo(@FieldMap Map<String, Object> map);

    /**
     * 修改头像
     */
    @Multipart
    @POST("doctorUser/doctorUserIcon")
    Observable<ResponseModel<Portrait>> uploadDoctorIcon(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, Object> headers);

    /**
     * 获取职称信息
     */
    @Headers("duration:999999")
    @GET("doctorUser/positionaltitlesInfo1")
    Observable<ResponseModel<List<Position>>> listPositionalTitles();

    /**
     * 按条件获取职称信息
     */
    @GET("doctorUser/positionaltitlesInfo")
    @Headers("duration:999999")
    Observable<ResponseModel<List<Position>>> listPositionalTitlesByQuery(@QueryMap Map<String, Object> map);

    /**
     * 获取科室信息
     */
    @Headers("duration:999999")
    @GET("doctorUser/departmentsInfo1")
    Observable<ResponseModel<List<Department>>> listDepartments();

    /**
     * 按条件获取科室信息
     */
    @GET("doctorUser/departmentsInfo")
    @Headers("duration:999999")
    Observable<ResponseModel<List<Department>>> listDepartmentsByQuery(@QueryMap Map<String, Object> map);

    /**
     * 获取地区信息
     */
    @Headers("duration:999999")
    @GET("doctor/getAreaProfile/v1")
    Observable<ResponseModel<List<Area>>> getAreaProfiles();

    /**
     * 检测是不是医生
     */
    @FormUrlEncoded
    @POST("doctor/checkDoctor/v1")
    Observable<ResponseModel<Void>> checkDoctor(@FieldMap Map<String, Object> map);

    /**
     * 获取首页滚动，图片地址
     */
    @FormUrlEncoded
    @POST("doctor/listSlideShow/v1")
    Observable<ResponseModel<List<SlideShow>>> listSlideShows(@FieldMap Map<String, Object> map);

    /**
     * 删除首页滚动，图片地址
     */
    @FormUrlEncoded
    @POST("doctor/deleteSlideShow/v1")
    Observable<ResponseModel<Void>> deleteSlideShow(@FieldMap Map<String, Object> map);

    /**
     * Returns the list as ReleasingNotice items. It pairs with deleteReleasingNotices just below,
     * which posts to the sibling delete path under the same doctor/ prefix.
     */
    @FormUrlEncoded
    @POST("doctor/listReleasingNotices/v1")
    Observable<ResponseModel<List<ReleasingNotice>>> listReleasingNotices(@FieldMap Map<String, Object> map);

    /**
     * The data type is Void, so the reply carries only the ResponseModel envelope. A caller learns
     * the outcome from the envelope itself, never from a payload.
     */
    @FormUrlEncoded
    @POST("doctor/deleteReleasingNotices/v1")
    Observable<ResponseModel<Void>> deleteReleasingNotices(@FieldMap Map<String, Object> map);

    /**
     * 设置医院执照有效期
     */
    @FormUrlEncoded
    @POST("doctor/setHospitalLicenseEffectiveDate/v1")
    Observable<ResponseModel<Void>> setHospitalLicenseEffectiveDate(@FieldMap Map<String, Object> map);

    /**
     * 获取登录后医院信息
     */
    @FormUrlEncoded
    @POST("doctor/hospitalMagrInfo/v1")
    Observable<ResponseModel<ServerLoginInfo>> getHospitalManagerInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取医院证书图片
     */
    @FormUrlEncoded
    @POST("doctor/getHospitalCheckImage/v1")
    Observable<ResponseModel<List<Cert>>> getHospitalCheckImages(@FieldMap Map<String, Object> map);

    /**
     * 获取用户服务开通状态
     */
    @FormUrlEncoded
    @POST("doctor/getListUserService/v1")
    Observable<ResponseModel<List<UserService>>> listUserServices(@FieldMap Map<String, Object> map);

    /**
     * 获取用户服务信息
     */
    @FormUrlEncoded
    @POST("doctor/getUserServiceInfo/v1")
    Observable<ResponseModel<UserServiceInfo>> getUserServiceInfo(@FieldMap Map<String, Object> map);

    /**
     * 修改用户服务状态
     */
    @FormUrlEncoded
    @POST("doctor/updateUserServiceState/v1")
    Observable<ResponseModel<Void>> updateUserServiceState(@FieldMap Map<String, Object> map);

    /**
     * 修改医院
     */
    @FormUrlEncoded
    @POST("doctorUser/changeHospital/v1")
    Observable<ResponseModel<Void>> changeHospital(@FieldMap Map<String, Object> map);

    /**
     * 获取功能菜单
     */
    @FormUrlEncoded
    @POST("doctor/getListMenu/v1")
    Observable<ResponseModel<List<FunctionBean>>> listFunctionMenus(@FieldMap Map<String, Object> map);

    /**
     * 获取关联医生或患者列表
     */
    @FormUrlEncoded
    @POST("doctor/getListUserAndDoctor/v1")
    Observable<ResponseModel<NeighborMemberResult>> listNeighborMembers(@FieldMap Map<String, Object> map);

    /**
     * 获取app配置url
     */
    @FormUrlEncoded
    @POST("doctorUser/getAppConfigUrl/v1")
    Observable<ResponseModel<AppConfigUrlResult>> getAppConfigUrl(@FieldMap Map<String, Object> map);

    /**
     * 获取家签订单列表--未接单
     */
    @FormUrlEncoded
    @POST("familyDoctor/listFamilyDoctorOrder/v1")
    Observable<ResponseModel<List<Family>>> listFamilyDoctorOrders(@FieldMap Map<String, Object> map);

    /**
     * 获取家签订单列表--已接单
     */
    @FormUrlEncoded
    @POST("familyDoctor/listFamilyDoctorOrderForPaid/v1")
    Observable<ResponseModel<List<Family>>> listPaidFamilyDoctorOrders(@FieldMap Map<String, Object> map);

    /**
     * 获取家签GP订单详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/getFamilyDoctorOrderInfo/v1")
    Observable<ResponseModel<FamilyDetail>> getFamilyDoctorOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取家签患者认证信息
     */
    @FormUrlEncoded
    @POST("familyDoctor/getUserFamilyAuthenticationInfo/v1")
    Observable<ResponseModel<UserAuthenticationInfo>> getUserFamilyAuthInfo(@FieldMap Map<String, Object> map);

    /**
     * 家签GP确认接单
     */
    @FormUrlEncoded
    @POST("familyDoctor/confirmDoctorOrder/v1")
    Observable<ResponseModel<Void>> confirmFamilyDoctorOrder(@FieldMap Map<String, Object> map);

    /**
     * 家签GP拒绝接单
     */
    @FormUrlEncoded
    @POST("familyDoctor/rejectDoctorOrder/v1")
    Observable<ResponseModel<Void>> rejectFamilyDoctorOrder(@FieldMap Map<String, Object> map);

    /**
     * 获取家签医生加入的团队信息
     */
    @FormUrlEncoded
    @POST("familyDoctor/listMyJoinFamilyDoctorTeam/v1")
    Observable<ResponseModel<List<Team>>> listMyFamilyDoctorTeams(@FieldMap Map<String, Object> map);

    /**
     * 获取家签团队成员列表
     */
    @FormUrlEncoded
    @POST("familyDoctor/listFamilyDoctorMember/v1")
    Observable<ResponseModel<List<TeamMember>>> listFamilyDoctorMembers(@FieldMap Map<String, Object> map);

    /**
     * 获取医生已接单的家签用户详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/getFamilyInfoByOrderId/v1")
    Observable<ResponseModel<FamilyInfo>> getFamilyInfoByOrderId(@FieldMap Map<String, Object> map);

    /**
     * 获取家签随访患者详细
     */
    @FormUrlEncoded
    @POST("familyDoctor/getFollowupPatientDetail/v1")
    Observable<ResponseModel<FollowupPatientDetail>> getFollowupPatientDetail(@FieldMap Map<String, Object> map);

    /**
     * 家签保存随访详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/saveFollowupPatientDetail/v1")
    Observable<ResponseModel<Void>> saveFollowupPatientDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取随访历史
     */
    @FormUrlEncoded
    @POST("familyDoctor/listFollowupDoctor/v1")
    Observable<ResponseModel<List<FlupHistory>>> listFollowupDoctors(@FieldMap Map<String, Object> map);

    /**
     * 家签GP随访医生详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/getFollowupDoctorDetail/v1")
    Observable<ResponseModel<FollowupDoctorDetail>> getFollowupDoctorDetail(@FieldMap Map<String, Object> map);

    /**
     * 家签GP保存随访医生详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/saveFollowupDoctorDetail/v1")
    Observable<ResponseModel<Void>> saveFollowupDoctorDetail(@FieldMap Map<String, Object> map);

    /**
     * 删除家签GP随访详情
     */
    @FormUrlEncoded
    @POST("familyDoctor/delFollowup/v1")
    Observable<ResponseModel<Void>> deleteFamilyFollowup(@FieldMap Map<String, Object> map);

    /**
     * 搜索医院
     */
    @FormUrlEncoded
    @POST("doctorUser/positioningHospital")
    Observable<ResponseModel<List<Hospital>>> listPositioningHospitals(@FieldMap Map<String, Object> map);

    /**
     * 获取医院列表
     */
    @GET("doctorUser/positioningHospital")
    @Headers("duration:999999")
    Observable<ResponseModel<List<ChooseHospitalBean>>> listChooseHospitals();

    /**
     * 注册账号
     */
    @FormUrlEncoded
    @POST("register/doctorRegister")
    Observable<ResponseModel<Void>> registerDoctor(@FieldMap Map<String, Object> map);

    /**
     * 添加医生问诊记录
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/add")
    Observable<ResponseModel<MedicalRecord>> addMedicalRecord(@FieldMap Map<String, Object> map);

    /**
     * 修改医生问诊记录
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/update")
    Observable<ResponseModel<MedicalRecord>> updateMedicalRecord(@FieldMap Map<String, Object> map);

    /**
     * 获取医生问诊记录详情
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/detail")
    Observable<ResponseModel<MedicalRecord>> getMedicalRecord(@FieldMap Map<String, Object> map);

    /**
     * 医生问诊记录列表
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/list")
    Observable<ResponseModel<List<MedicalRecord>>> listMedicalRecords(@FieldMap Map<String, Object> map);

    /**
     * 医生问诊记录列表
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/list")
    Observable<ResponseModel<List<MedicalRecord>>> listMedicalRecordsAlt(@FieldMap Map<String, Object> map);

    /**
     * 删除医生问诊记录
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/delete")
    Observable<ResponseModel<Void>> deleteMedicalRecord(@FieldMap Map<String, Object> map);

    /**
     * 查询医生信息
     */
    @FormUrlEncoded
    @POST("user/doctorInfo")
    Observable<ResponseModel<List<Doctor>>> listDoctorInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取医院分享链接
     */
    @FormUrlEncoded
    @POST("user/hospitalSharePage")
    Observable<ResponseModel<ShareUrl>> getHospitalShareUrl(@FieldMap Map<String, Object> map);

    /**
     * 修改用户健康档案
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<Void>> saveUserHealthRecords(@FieldMap Map<String, Object> map);

    /**
     * 查询用户健康档案
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<List<HealthRecordBean>>> listUserHealthRecords(@FieldMap Map<String, Object> map);

    /**
     * 查询用户健康档案单条数据
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<HealthRecDetailBean>> getUserHealthRecordDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取用户健康档案id
     */
    @FormUrlEncoded
    @POST("user/userHealthRecords")
    Observable<ResponseModel<UserHealthRecordsIdBean>> getUserHealthRecordsId(@FieldMap Map<String, Object> map);

    /**
     * 获取门诊日志
     */
    @FormUrlEncoded
    @POST("user/outpatientJournal/list")
    Observable<ResponseModel<List<OutpatientJournal>>> listOutpatientJournals(@FieldMap Map<String, Object> map);

    /**
     * 删除门诊日志
     */
    @FormUrlEncoded
    @POST("user/outpatientJournal/delete")
    Observable<ResponseModel<Void>> deleteOutpatientJournal(@FieldMap Map<String, Object> map);

    /**
     * 修改门诊日志
     */
    @FormUrlEncoded
    @POST("user/outpatientJournal/update")
    Observable<ResponseModel<OutpatientJournal>> updateOutpatientJournal(@FieldMap Map<String, Object> map);

    /**
     * 添加门诊日志
     */
    @FormUrlEncoded
    @POST("user/outpatientJournal/add")
    Observable<ResponseModel<OutpatientJournal>> addOutpatientJournal(@FieldMap Map<String, Object> map);

    /**
     * 获取用药提醒
     */
    @FormUrlEncoded
    @POST("user/pharmacyRemind")
    Observable<ResponseModel<MedicationReminderResult>> getMedicationReminder(@FieldMap Map<String, Object> map);

    /**
     * 获取输液提醒
     */
    @FormUrlEncoded
    @POST("user/infusionRemind")
    Observable<ResponseModel<InfusionReminderResult>> getInfusionReminder(@FieldMap Map<String, Object> map);

    /**
     * 运动规划
     */
    @FormUrlEncoded
    @POST("user/motionPlanning")
    Observable<ResponseModel<Void>> saveMotionPlanning(@FieldMap Map<String, Object> map);

    /**
     * 康复计划
     */
    @FormUrlEncoded
    @POST("user/rehabilitationProgram")
    Observable<ResponseModel<Void>> saveRehabilitationProgram(@FieldMap Map<String, Object> map);

    /**
     * 确认面诊记录
     */
    @FormUrlEncoded
    @POST("user/outpatientRecords")
    Observable<ResponseModel<Void>> saveOutpatientRecord(@FieldMap Map<String, Object> map);

    /**
     * 查看面诊记录
     */
    @FormUrlEncoded
    @POST("user/outpatientRecords")
    Observable<ResponseModel<PatientInfo>> getOutpatientRecord(@FieldMap Map<String, Object> map);

    /**
     * 查看面诊记录列表
     */
    @FormUrlEncoded
    @POST("user/outpatientRecords")
    Observable<ResponseModel<List<PatientInfo>>> listOutpatientRecords(@FieldMap Map<String, Object> map);

    /**
     * 查询面诊记录分页
     */
    @FormUrlEncoded
    @POST("user/outpatientRecords")
    Observable<ResponseModel<PatientInfoResult>> getOutpatientRecordsPage(@FieldMap Map<String, Object> map);

    /**
     * 查看会诊信息
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<List<OpinionCollection>>> listOpinionCollections(@FieldMap Map<String, Object> map);

    /**
     * 查看会诊分页数据
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<OpinionResult>> getOpinionCollectionResult(@FieldMap Map<String, Object> map);

    /**
     * 查看会诊详情
     */
    @FormUrlEncoded
    @POST("doctorUser/opinionCollection")
    Observable<ResponseModel<OpinionCollectionDetail>> getOpinionCollectionDetail(@FieldMap Map<String, Object> map);

    /**
     * Posts the caller's fields to the service-guidelines path and parses the reply data as one
     * RewardDescription object rather than a list.
     */
    @FormUrlEncoded
    @POST("doctorUser/serviceGuidelines")
    Observable<ResponseModel<RewardDescription>> getServiceGuidelines(@FieldMap Map<String, Object> map);

    /**
     * 医生解除绑定
     */
    @FormUrlEncoded
    @POST("doctor/doctorCancleBind")
    Observable<ResponseModel<Void>> cancelDoctorBind(@FieldMap Map<String, Object> map);

    /**
     * 获取服务器当前时间
     */
    @POST("babyVaccine/getCurrentTime/v1")
    Observable<ResponseModel<ServerTime>> getServerTime();

    /**
     * 创建融云群聊
     */
    @FormUrlEncoded
    @POST("rongYun/create")
    Observable<ResponseModel<CreateGroupResult>> createRongYunGroup(@FieldMap Map<String, Object> map);

    /**
     * 获取融云群组列表
     */
    @FormUrlEncoded
    @POST("rongYun/groupList")
    Observable<ResponseModel<List<RongyunGroup>>> listRongYunGroups(@FieldMap Map<String, Object> map);

    /**
     * 获取融云群成员
     */
    @FormUrlEncoded
    @POST("rongYun/groupMember/v1")
    Observable<ResponseModel<GroupMemberResutl>> getRongYunGroupMembers(@FieldMap Map<String, Object> map);

    /**
     * 解散群聊
     */
    @FormUrlEncoded
    @POST("rongYun/dismissGroup")
    Observable<ResponseModel<Void>> dismissRongYunGroup(@FieldMap Map<String, Object> map);

    /**
     * 退出群聊
     */
    @FormUrlEncoded
    @POST("rongYun/quitGroup")
    Observable<ResponseModel<Void>> quitRongYunGroup(@FieldMap Map<String, Object> map);

    /**
     * 批量加入群聊
     */
    @FormUrlEncoded
    @POST("rongYun/joinGroupBatch")
    Observable<ResponseModel<Void>> joinRongYunGroupBatch(@FieldMap Map<String, Object> map);

    /**
     * 获取邻居成员
     */
    @FormUrlEncoded
    @POST("rongYun/groupMember/v1")
    Observable<ResponseModel<NeighborMemberResult>> getRongYunGroupNeighbors(@FieldMap Map<String, Object> map);

    /**
     * 刷新群组信息
     */
    @FormUrlEncoded
    @POST("rongYun/refreshGroup")
    Observable<ResponseModel<Void>> renameRongYunGroup(@FieldMap Map<String, Object> map);

    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("register/getMyInviteList/v1")
    Observable<ResponseModel<List<Invite>>> listMyInvites(@FieldMap Map<String, Object> map);

    /**
     * 邀请信息
     */
    @FormUrlEncoded
    @POST("register/getMyInviteInfo/v1")
    Observable<ResponseModel<Invitation>> getMyInviteInfo(@FieldMap Map<String, Object> map);

    /**
     * 更换邀请码
     */
    @FormUrlEncoded
    @POST("register/resetInviteCode/v1")
    Observable<ResponseModel<Void>> resetInviteCode(@FieldMap Map<String, Object> map);

    /**
     * 上报登录时间
     */
    @FormUrlEncoded
    @POST("register/loginTime/v1")
    Observable<ResponseModel<Void>> recordLoginTime(@FieldMap Map<String, Object> map);

    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<OutLinkBean>>> getOutLinks(@Url String url);

    /**
     * 获取消息角标数
     */
    @GET("")
    @Headers("duration:1")
    Observable<ResponseModel<NumBadgeBean>> getNumBadge(@Url String url, @Query("userOrDoctorId") String doctorId, @Query("userType") String type, @Query("hospitalId") String id);

    /**
     * 查看诊室维护信息
     */
    @FormUrlEncoded
    @POST("doctor/getHospitalLocationInfo/v1")
    Observable<ResponseModel<HospitalLocationInfo>> getHospitalLocationInfo(@FieldMap Map<String, Object> map);

    /**
     * 修改医院诊室坐标
     */
    @FormUrlEncoded
    @POST("doctor/uploadHospitalLocation/v1")
    Observable<ResponseModel<Void>> uploadHospitalLocation(@FieldMap Map<String, Object> map);

    /**
     * 查看诊室位置信息
     */
    @FormUrlEncoded
    @POST("doctor/listHospitalLocation/v1")
    Observable<ResponseModel<List<HospitalLocation>>> listHospitalLocations(@FieldMap Map<String, Object> map);

    /**
     * 获取医生信息
     */
    @FormUrlEncoded
    @POST("doctor/getDoctorInfoById/v1")
    Observable<ResponseModel<StatusInfo>> getDoctorInfoById(@FieldMap Map<String, Object> map);

    /**
     * Saves doctor settings sent as form fields. The Void payload means success or failure shows
     * only in the envelope.
     */
    @FormUrlEncoded
    @POST("doctor/doctorSet")
    Observable<ResponseModel<Void>> setDoctorSettings(@FieldMap Map<String, Object> map);

    /**
     * 获取专家信息
     */
    @FormUrlEncoded
    @POST("doctor/yczlExperts")
    Observable<ResponseModel<List<Doctor>>> listYczlExperts(@FieldMap Map<String, Object> map);

    /**
     * 获取专家详细信息
     */
    @FormUrlEncoded
    @POST("doctor/yczlExpertsDetails")
    Observable<ResponseModel<DoctorDetail>> getYczlExpertDetails(@FieldMap Map<String, Object> map);

    /**
     * 获取医生列表
     */
    @FormUrlEncoded
    @POST("doctorUser/listDoctor/v1")
    Observable<ResponseModel<List<Doctor>>> listDoctors(@FieldMap Map<String, Object> map);

    /**
     * 获取iMUserId获取专家用户信息
     */
    @FormUrlEncoded
    @POST("doctorUser/getUserOrDoctorInfoByImUserId/v1")
    Observable<ResponseModel<UserInfo>> getUserOrDoctorInfoByImUserId(@FieldMap Map<String, Object> map);

    /**
     * 根据imUserId获取患者信息
     */
    @FormUrlEncoded
    @POST("doctor/getUserinfoByImUserId/v1")
    Observable<ResponseModel<Patient>> getPatientByImUserId(@FieldMap Map<String, Object> map);

    /**
     * app签到
     */
    @FormUrlEncoded
    @POST("appSign/addAppSign/v1")
    Observable<ResponseModel<AppSign>> addAppSign(@FieldMap Map<String, Object> map);

    /**
     * 获取我app签到记录
     */
    @FormUrlEncoded
    @POST("appSign/listMyAppSign/v1")
    Observable<ResponseModel<AppSignRecord>> listMyAppSigns(@FieldMap Map<String, Object> map);

    /**
     * The path segment is spelled getMyDXcion and must stay exactly as the server expects, even
     * though the Java name says DXcoin. The reply is a single MyDXcoin object.
     */
    @FormUrlEncoded
    @POST("appSign/getMyDXcion/v1")
    Observable<ResponseModel<MyDXcoin>> getMyDXcoin(@FieldMap Map<String, Object> map);

    /**
     * Uses the same getMyDXcion-style spelling in its path (listDXcionConsumeDetail). It returns a
     * list of DxCoinDetail entries parsed from the reply data.
     */
    @FormUrlEncoded
    @POST("appSign/listDXcionConsumeDetail/v1")
    Observable<ResponseModel<List<DxCoinDetail>>> listDXcoinConsumeDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts to the app-sign forecast path and parses a single SignForecast. It sits with
     * addAppSign and listMyAppSigns under the appSign/ prefix.
     */
    @FormUrlEncoded
    @POST("appSign/appSignForecast/v1")
    Observable<ResponseModel<SignForecast>> getAppSignForecast(@FieldMap Map<String, Object> map);

    /**
     * Uses the same full-URL GET pattern as getOutLinks. The map named headers is appended to the
     * URL as query parameters, not sent as HTTP headers, so every key and value in it must be
     * non-null.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<Banner>>> getBanners(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * 获取轮播图
     */
    @FormUrlEncoded
    @POST("doctorUser/slideshowInfo")
    Observable<ResponseModel<List<Banner>>> listSlideshowInfo(@FieldMap Map<String, Object> map);

    /**
     * This full-URL GET uses the same duration:60 header and query map as getBanners. The reply
     * data is parsed as one Creditcard object instead of a list.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<Creditcard>> getCreditCard(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * Unlike its neighbours, this full-URL GET carries neither a duration header nor a query map.
     * Any parameters must already be encoded into the URL string the caller passes.
     */
    @GET("")
    Observable<ResponseModel<List<FunctionBean>>> getFunctionList(@Url String url);

    /**
     * Returns the same List<FunctionBean> as getFunctionList. It adds the duration:60 header and
     * appends the caller's map as query parameters.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<FunctionBean>>> getFunctionBeans(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * 待办事项更改完成状态
     */
    @FormUrlEncoded
    @POST("doctorUser/finishToDoItem/v1")
    Observable<ResponseModel<Void>> finishToDoItem(@FieldMap Map<String, Object> map);

    /**
     * 待办事项获取清单列表
     */
    @FormUrlEncoded
    @POST("doctorUser/listToDoItem/v1")
    Observable<ResponseModel<List<ToDoItem>>> listToDoItems(@FieldMap Map<String, Object> map);

    /**
     * A full-URL GET whose map entries become query parameters. Each entry is converted to text
     * with its toString value.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<Doctor>>> getDoctorList(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * Declared exactly like getDoctorList. The two differ only in the URL and query map each
     * caller supplies, since both parse a List<Doctor>.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<Doctor>>> getDoctorsByQuery(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * Follows the same full-URL GET pattern with the duration:60 header, parsing the reply as a
     * list of Notice items.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<Notice>>> getNotices(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * Takes only the URL, so, like getFunctionList, any query string has to be part of that
     * argument. The duration:60 header is still attached.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<Bullet>>> getBullets(@Url String url);

    /**
     * Returns the same type as getOutLinks but also appends a query map. Callers that need
     * parameters should use this method instead of building them into the URL.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<OutLinkBean>>> getOutLinkList(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * 医院详细信息
     */
    @FormUrlEncoded
    @POST("user/hospitalDetails")
    Observable<ResponseModel<HospitalIntro>> getHospitalIntro(@FieldMap Map<String, Object> headers);

    /**
     * 医院诊室导览
     */
    @FormUrlEncoded
    @POST("user/hospitalDetails")
    Observable<ResponseModel<List<FloorGuide>>> getHospitalFloorGuide(@FieldMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST("doctor/getBaseDoctorInfo/v1")
    Observable<ResponseModel<BaseDoctorInfo>> getBaseDoctorInfo(@FieldMap Map<String, Object> headers);

    /**
     * 获取医院基本信息
     */
    @FormUrlEncoded
    @POST("doctor/getHospitalInfo/v1")
    Observable<ResponseModel<HospitalBasicInfo>> getHospitalBasicInfo(@FieldMap Map<String, Object> headers);

    /**
     * 修改医院信息
     */
    @FormUrlEncoded
    @POST("doctor/updateHospitalInfo/v1")
    Observable<ResponseModel<Void>> updateHospitalInfo(@FieldMap Map<String, Object> headers);

    /**
     * 医院管理所有医生
     */
    @FormUrlEncoded
    @POST("doctor/listDoctorByHospital/v1")
    Observable<ResponseModel<List<ManageDoctor>>> listDoctorsByHospital(@FieldMap Map<String, Object> headers);

    /**
     * 获取我的家庭信息
     */
    @FormUrlEncoded
    @POST("family/listMyFamily/v1")
    Observable<ResponseModel<List<MyFamily>>> listMyFamilies(@FieldMap Map<String, Object> headers);

    /**
     * 获取家庭信息面诊记录
     */
    @FormUrlEncoded
    @POST("family/listInterrogationSingle/v1")
    Observable<ResponseModel<List<MedicalRecord>>> listFamilyInterrogationRecords(@FieldMap Map<String, Object> headers);

    /**
     * 获取家庭信息健康档案
     */
    @FormUrlEncoded
    @POST("family/queryUserHealthRecords/v1")
    Observable<ResponseModel<HealthRecDetailBean>> queryFamilyUserHealthRecords(@FieldMap Map<String, Object> headers);

    /**
     * Sends exactly one form field, userId. If the argument is null, Retrofit leaves the field out
     * and still sends the request with an empty form body.
     */
    @FormUrlEncoded
    @POST("chronicDisease/getLastRecordInfo/v1")
    Observable<ResponseModel<LastRecordInfoBean>> getLastRecordInfo(@Field("userId") String userId);

    /**
     * 统计血压记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/countBloodPressureRecord/v1")
    Observable<ResponseModel<BloodTotalBean>> countBloodPressureRecords(@Field("userId") String userId, @Field("timePeriod") String timePeriod);

    /**
     * 血压记录列表
     */
    @FormUrlEncoded
    @POST("chronicDisease/listBloodPressureRecord/v1")
    Observable<ResponseModel<List<BloodPressRecodBean>>> listBloodPressureRecords(@Field("userId") String userId, @Field("timePeriod") String timePeriod,
                                                                         @Field("page") int page, @Field("pSize") int pSize);

    /**
     * A v2 form POST under register/ returning only the envelope. The caller's map supplies every
     * field the verification needs.
     */
    @FormUrlEncoded
    @POST("register/verification/v2")
    Observable<ResponseModel<Void>> verifyRegistration(@FieldMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST
    Observable<ResponseModel<Void>> submitUrlForm(@Url String url, @FieldMap Map<String, Object> headers);

    /**
     * 查询医院信息
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseModel<List<HospitalInfo>>> listHospitalInfos(@Url String url, @FieldMap Map<String, Object> headers);

    /**
     * 保存血压记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/saveBloodPressureRecord/v1")
    Observable<ResponseModel<Void>> saveBloodPressureRecord(@FieldMap HashMap<String, Object> headers);

    /**
     * 获取历史体征数据
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastHeartRate/v1")
    Observable<ResponseModel<List<HeartRateHistory>>> listLastHeartRates(@FieldMap Map<String, Object> headers);

    /**
     * 获取一天的体征数据
     */
    @FormUrlEncoded
    @POST("chronicDisease/listHeartRateForAllDay/v1")
    Observable<ResponseModel<List<HeartRateHistory>>> listHeartRatesForDay(@FieldMap Map<String, Object> headers);

    /**
     * 删除体征数据
     */
    @FormUrlEncoded
    @POST("chronicDisease/delHeartRate/v1")
    Observable<ResponseModel<Void>> deleteHeartRate(@FieldMap Map<String, Object> headers);

    /**
     * 添加体征数据
     */
    @FormUrlEncoded
    @POST("chronicDisease/createHeartRate/v1")
    Observable<ResponseModel<Void>> createHeartRate(@FieldMap Map<String, Object> headers);

    /**
     * 肺活量历史记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastLungCapacity/v1")
    Observable<ResponseModel<List<LungCapacity>>> listLastLungCapacities(@FieldMap Map<String, Object> headers);

    /**
     * 肺活量当天历史记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLungCapacityForAllDay/v1")
    Observable<ResponseModel<List<LungCapacity>>> listLungCapacitiesForDay(@FieldMap Map<String, Object> headers);

    /**
     * 添加肺活量记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/createLungCapacity/v1")
    Observable<ResponseModel<Void>> createLungCapacity(@FieldMap Map<String, Object> headers);

    /**
     * 删除肺活量记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/delLungCapacity/v1")
    Observable<ResponseModel<Void>> deleteLungCapacity(@FieldMap Map<String, Object> headers);

    /**
     * Posts the caller's fields to the click-count path. Since the Observable is cold, no click is
     * recorded unless the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("doctorUser/addOnclickCount/v1")
    Observable<ResponseModel<Void>> addOnclickCount(@FieldMap Map<String, Object> headers);

    /**
     * 获取指定某一个医院信息
     */
    @FormUrlEncoded
    @POST("doctor/getHopitalInfoById/v1")
    Observable<ResponseModel<DepDetail>> getHospitalInfoById(@FieldMap Map<String, Object> headers);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("doctorUser/updatePassword")
    Observable<ResponseModel<Void>> updatePassword(@FieldMap Map<String, Object> headers);

    /**
     * Returns the schedule as a list of Scheduling entries. The selection criteria live entirely
     * in the caller's map.
     */
    @FormUrlEncoded
    @POST("doctor/doctorScheduling")
    Observable<ResponseModel<List<Scheduling>>> listDoctorScheduling(@FieldMap Map<String, Object> headers);

    /**
     * 获取咨询订单列表
     */
    @FormUrlEncoded
    @POST("doctorUser/orderList")
    Observable<ResponseModel<List<Consult>>> listConsultOrders(@FieldMap Map<String, Object> map);

    /**
     * 版本更新检查
     */
    @FormUrlEncoded
    @POST("doctorUser/versionControl")
    Observable<ResponseModel<ApkUpdate>> getApkUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取所有同事
     */
    @FormUrlEncoded
    @POST("doctor/allColleagues")
    Observable<ResponseModel<List<WorkMateDepartment>>> listAllColleagues(@FieldMap Map<String, Object> map);

    /**
     * 获取医生分组信息
     */
    @FormUrlEncoded
    @POST("doctor/doctorGroupInfo")
    Observable<ResponseModel<List<Group>>> listDoctorGroups(@FieldMap Map<String, Object> map);

    /**
     * 获取我的患者
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<MyPatientResult>> getMyPatients(@FieldMap Map<String, Object> map);

    /**
     * This is one of six methods that post to doctor/myPatient. getMyPatients and this one parse a
     * payload (MyPatientResult and UpdateGroupNameResult), while the four after it return Void.
     * The requests differ only in the map the caller builds, so whatever tells the operations
     * apart must travel in those fields.
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<UpdateGroupNameResult>> updatePatientGroupName(@FieldMap Map<String, Object> map);

    /**
     * Same path and signature as the three methods that follow. All return only the envelope, so
     * they are interchangeable at the HTTP level, and the caller's fields carry the intent.
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<Void>> submitMyPatient(@FieldMap Map<String, Object> map);

    /**
     * Identical in request shape to submitMyPatient, posting the form map to doctor/myPatient and
     * ignoring any payload.
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<Void>> saveMyPatient(@FieldMap Map<String, Object> map);

    /**
     * Identical request shape to the neighbouring doctor/myPatient methods. Choosing this name
     * over the others changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<Void>> updateMyPatient(@FieldMap Map<String, Object> map);

    /**
     * The last of the Void-returning doctor/myPatient declarations. Its request is the same as
     * updateMyPatient whenever the maps are equal.
     */
    @FormUrlEncoded
    @POST("doctor/myPatient")
    Observable<ResponseModel<Void>> editMyPatient(@FieldMap Map<String, Object> map);

    /**
     * Lists drug categories as DrugType entries. The filtering fields come from the caller's map
     * under the drugs/ prefix.
     */
    @FormUrlEncoded
    @POST("drugs/listDrugType/v1")
    Observable<ResponseModel<List<DrugType>>> listDrugTypes(@FieldMap Map<String, Object> headers);

    /**
     * A parameterless POST, so the body is empty. It reads the drug form types from the
     * dynamicForm/ path rather than the drugs/ one.
     */
    @POST("dynamicForm/listDrugForm/v1")
    Observable<ResponseModel<List<FormType>>> listDrugForms();

    /**
     * 药品搜索筛选
     */
    @FormUrlEncoded
    @POST("drugs/listDrugs/v1")
    Observable<ResponseModel<List<Drug>>> listDrugs(@FieldMap Map<String, Object> headers);

    /**
     * 查询某一个药品信息
     */
    @FormUrlEncoded
    @POST("drugs/getDrugsInfo/v1")
    Observable<ResponseModel<DrugInfo>> getDrugInfo(@FieldMap Map<String, Object> headers);

    /**
     * Lists the current user's hospital applications. cancelOutletsApply and submitHospitalApply
     * below post to the sibling doctorUser paths.
     */
    @FormUrlEncoded
    @POST("doctorUser/listMyHospitalApply/v1")
    Observable<ResponseModel<List<HospitalApply>>> listMyHospitalApplies(@FieldMap Map<String, Object> headers);

    /**
     * Cancels an application identified by fields in the caller's map. Only the envelope comes
     * back.
     */
    @FormUrlEncoded
    @POST("doctorUser/cancelOutletsApply/v1")
    Observable<ResponseModel<Void>> cancelOutletsApply(@FieldMap Map<String, Object> headers);

    /**
     * Submits a new application as form fields. The Void payload means the new application is not
     * echoed back, so a caller wanting the updated list must call listMyHospitalApplies again.
     */
    @FormUrlEncoded
    @POST("doctorUser/hospitalApply/v1")
    Observable<ResponseModel<Void>> submitHospitalApply(@FieldMap Map<String, Object> headers);

    /**
     * Lists a patient's records across the hospital union, parsed as DualReferralMedicalRecord
     * rather than the MedicalRecord used by the user/ endpoints.
     */
    @FormUrlEncoded
    @POST("hospitalUnion/listPatientInterrogationSingle/v1")
    Observable<ResponseModel<List<DualReferralMedicalRecord>>> listPatientInterrogationRecords(@FieldMap Map<String, Object> headers);

    /**
     * Lists hospitals in the same union as HospitalUnion items, with the criteria taken from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("hospitalUnion/listMyBrotherHospital/v1")
    Observable<ResponseModel<List<HospitalUnion>>> listBrotherHospitals(@FieldMap Map<String, Object> headers);

    /**
     * 查询转诊医院信息
     */
    @FormUrlEncoded
    @POST("hospitalUnion/getHospitalInfo/v1")
    Observable<ResponseModel<ReferralHospital>> getUnionReferralHospital(@FieldMap Map<String, Object> headers);

    /**
     * Saves a referral from form fields without returning it. listMyPatientReferrals and
     * listPatientReferrals read referrals back afterwards.
     */
    @FormUrlEncoded
    @POST("hospitalUnion/savePatientReferral/v1")
    Observable<ResponseModel<Void>> savePatientReferral(@FieldMap Map<String, Object> headers);

    /**
     * 我收到的转诊/我转的
     */
    @FormUrlEncoded
    @POST("hospitalUnion/myPatientReferral/v1")
    Observable<ResponseModel<List<PatientReferral>>> listMyPatientReferrals(@FieldMap Map<String, Object> headers);

    /**
     * 转诊，面诊记录详情
     */
    @FormUrlEncoded
    @POST("user/userInterrogationSingle/detail")
    Observable<ResponseModel<MedicalRecord>> getInterrogationDetail(@FieldMap Map<String, Object> headers);

    /**
     * A GET with no form encoding, so the map is appended as query parameters. It has no duration
     * header, unlike the full-URL GET methods.
     */
    @GET("hospitalUnion/listDoctorByHospitalUnion/v1")
    Observable<ResponseModel<List<UnionDoctor>>> listUnionDoctors(@QueryMap Map<String, Object> headers);

    /**
     * 查询转诊列表
     */
    @FormUrlEncoded
    @POST("hospitalUnion/listReferral/v1")
    Observable<ResponseModel<List<PatientReferral>>> listPatientReferrals(@FieldMap Map<String, Object> headers);

    /**
     * Lists the patients the current doctor created, parsed as Patient items, under the
     * hospitalUnion/ prefix.
     */
    @FormUrlEncoded
    @POST("hospitalUnion/listMyCreatePatient/v1")
    Observable<ResponseModel<List<Patient>>> listMyCreatedPatients(@FieldMap Map<String, Object> headers);

    /**
     * 转诊集团医院详情
     */
    @GET("hospitalUnion/getHospitalInfo/v1")
    Observable<ResponseModel<UnionHospitalDetailBean>> getUnionHospitalDetail(@Query("hospitalId") String hospitalId);

    /**
     * Sends unionId as a single query parameter. A null unionId is omitted, leaving the request
     * without that parameter.
     */
    @GET("hospitalUnion/listHospitalByUnionId/v1")
    Observable<ResponseModel<List<UnionHospitalItemBean>>> listUnionHospitals(@Query("unionId") String unionId);

    /**
     * 转诊集团列表
     */
    @GET("hospitalUnion/listHospitalUnion/v1")
    Observable<ResponseModel<List<HospitalUnionBean>>> listHospitalUnions(@Query("page") int page, @Query("pSize") int pSize);

    /**
     * Both values go as form fields, with the int size converted to decimal text. For example,
     * size 5 is sent as size=5.
     */
    @FormUrlEncoded
    @POST("chronicDisease/listLastHearing/v1")
    Observable<ResponseModel<List<HearlingCheckBean>>> listLastHearingChecks(@Field("size") int size, @Field("userOrDoctorId") String userOrDoctorId);

    /**
     * The long dayTime is sent as its decimal digits, so 1700000000000 becomes
     * dayTime=1700000000000. The unit is whatever the caller passes, and the method does not
     * convert it.
     */
    @FormUrlEncoded
    @POST("chronicDisease/listHearingForAllDay/v1")
    Observable<ResponseModel<List<HearlingCheckBean>>> listHearingChecksForDay(@Field("dayTime") long dayTime, @Field("userOrDoctorId") String userOrDoctorId);

    /**
     * Deletes by a single hearingId form field. With a null id the field is dropped and an empty
     * form body is posted.
     */
    @FormUrlEncoded
    @POST("chronicDisease/delHearing/v1")
    Observable<ResponseModel<Void>> deleteHearing(@Field("hearingId") String hearingId);

    /**
     * A parameterless GET under doctorAdvice/ returning a list of Cost values.
     */
    @GET("doctorAdvice/getCostValue/v1")
    Observable<ResponseModel<List<Cost>>> getCostValues();

    /**
     * 查询慢病患者列表
     */
    @FormUrlEncoded
    @POST("chronicDisease/listChronicDiseaseForPatient/v1")
    Observable<ResponseModel<List<Patient>>> listChronicDiseasePatients(@FieldMap Map<String, Object> headers);

    /**
     * Adds a hearing record from the caller's map. The listLastHearingChecks and
     * listHearingChecksForDay calls above read such records back.
     */
    @FormUrlEncoded
    @POST("chronicDisease/createHearing/v1")
    Observable<ResponseModel<Void>> createHearingCheck(@FieldMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST("chronicDisease/createChat/v1")
    Observable<ResponseModel<Void>> createChat(@FieldMap Map<String, String> headers);

    /**
     * The Java parameters originator and reponsor are sent as the form fields myImUserId and
     * otherImUserId. page and pSize go as decimal text, for example page=1&pSize=20.
     */
    @FormUrlEncoded
    @POST("chronicDisease/chatList/v2")
    Observable<ResponseModel<List<ChatBean>>> listChatMessages(@Field("myImUserId") String originator, @Field("otherImUserId") String reponsor, @Field("page") int page, @Field("pSize") int pSize);

    /**
     * The argument is sent under the form field name originator. A null value is omitted, leaving
     * an empty body.
     */
    @FormUrlEncoded
    @POST("chronicDisease/chatMembers/v1")
    Observable<ResponseModel<List<ChatListBean>>> listChatMembers(@Field("originator") String originator);

    /**
     * Deletes a chronic-disease record identified in the caller's map. Only the envelope comes
     * back.
     */
    @FormUrlEncoded
    @POST("chronicDisease/delRecord/v1")
    Observable<ResponseModel<Void>> deleteChronicRecord(@FieldMap Map<String, Object> headers);

    /**
     * Lists focus categories for the chronic-disease module. addFocusPatient and
     * deleteFocusPatient below change which patients are marked.
     */
    @FormUrlEncoded
    @POST("chronicDisease/listFocusCategory/v1")
    Observable<ResponseModel<List<FocusCategory>>> listFocusCategories(@FieldMap Map<String, Object> headers);

    /**
     * 取消重点关注患者
     */
    @FormUrlEncoded
    @POST("chronicDisease/delfocusPatient/v1")
    Observable<ResponseModel<Void>> deleteFocusPatient(@FieldMap Map<String, Object> headers);

    /**
     * 添加重点关注患者
     */
    @FormUrlEncoded
    @POST("chronicDisease/addfocusPatient/v1")
    Observable<ResponseModel<Void>> addFocusPatient(@FieldMap Map<String, Object> headers);

    /**
     * A batch form of confirmFamilyDoctorOrder, posting to its own batch path under familyDoctor/.
     * The orders to confirm are described by the caller's map.
     */
    @FormUrlEncoded
    @POST("familyDoctor/batchConfirmDoctorOrder/v1")
    Observable<ResponseModel<Void>> batchConfirmFamilyDoctorOrder(@FieldMap Map<String, Object> headers);

    /**
     * 医院药品筛选
     */
    @FormUrlEncoded
    @POST("drugs/listCenterDrug/v1")
    Observable<ResponseModel<SearchWesternDrug>> listCenterDrugs(@FieldMap Map<String, Object> headers);

    /**
     * 中药获取医院信息
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/getMyHospitalInfo/v1")
    Observable<ResponseModel<MyHospitalInfo>> getChineseMedicineHospitalInfo(@FieldMap Map<String, Object> headers);

    /**
     * The chineseMedicineKernel/ methods form a set parallel to the chineseMedicine/ methods
     * further down, which have the same operation names and result types. The prefix a caller
     * picks decides which server path is hit.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/changeOrderState/v1")
    Observable<ResponseModel<Void>> changeChineseMedicineOrderState(@FieldMap Map<String, Object> headers);

    /**
     * Lists herbal medicines as Tcm items under the chineseMedicineKernel/ prefix. It mirrors
     * listTcms under chineseMedicine/.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/listChineseMedicine/v1")
    Observable<ResponseModel<List<Tcm>>> listChineseMedicines(@FieldMap Map<String, Object> headers);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/addChineseMedicineCart/v1")
    Observable<ResponseModel<Void>> addChineseMedicineCart(@FieldMap Map<String, Object> headers);

    /**
     * Lists the current user's orders as TcmOrder items. getChineseMedicineOrderDetail fetches one
     * order in full.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/listMyChineseMedicineOrder/v1")
    Observable<ResponseModel<List<TcmOrder>>> listMyChineseMedicineOrders(@FieldMap Map<String, Object> headers);

    /**
     * Lists the current cart as TcmCart items. Items are added through addChineseMedicineCart on
     * the same prefix.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/listMyChineseMedicineCart/v1")
    Observable<ResponseModel<List<TcmCart>>> listMyChineseMedicineCarts(@FieldMap Map<String, Object> headers);

    /**
     * Submits an order from the caller's fields without returning it. The new order appears
     * through listMyChineseMedicineOrders.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/submitChineseMedicineOrder/v1")
    Observable<ResponseModel<Void>> submitChineseMedicineOrder(@FieldMap Map<String, Object> headers);

    /**
     * Returns one TCMorderDetail for the order named in the caller's map.
     */
    @FormUrlEncoded
    @POST("chineseMedicineKernel/chineseMedicineOrderDetail/v1")
    Observable<ResponseModel<TCMorderDetail>> getChineseMedicineOrderDetail(@FieldMap Map<String, Object> headers);

    /**
     * This starts the chineseMedicine/ set, which mirrors the chineseMedicineKernel/ methods one
     * for one with the same result types but a different path prefix.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/listChineseMedicine/v1")
    Observable<ResponseModel<List<Tcm>>> listTcms(@FieldMap Map<String, Object> map);

    /**
     * The cart-add counterpart of addChineseMedicineCart on the chineseMedicine/ prefix.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/addChineseMedicineCart/v1")
    Observable<ResponseModel<Void>> addTcmCart(@FieldMap Map<String, Object> map);

    /**
     * Lists cart entries as TcmCart items from the chineseMedicine/ path.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/listMyChineseMedicineCart/v1")
    Observable<ResponseModel<List<TcmCart>>> listMyTcmCarts(@FieldMap Map<String, Object> map);

    /**
     * Submits an order on the chineseMedicine/ prefix. Only the envelope comes back.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/submitChineseMedicineOrder/v1")
    Observable<ResponseModel<Void>> submitTcmOrder(@FieldMap Map<String, Object> map);

    /**
     * Lists orders as TcmOrder items from the chineseMedicine/ path.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/listMyChineseMedicineOrder/v1")
    Observable<ResponseModel<List<TcmOrder>>> listMyTcmOrders(@FieldMap Map<String, Object> map);

    /**
     * Returns one TCMorderDetail from the chineseMedicine/ path, matching
     * getChineseMedicineOrderDetail.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/chineseMedicineOrderDetail/v1")
    Observable<ResponseModel<TCMorderDetail>> getTcmOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * Reads MyHospitalInfo from the chineseMedicine/ prefix, paired with
     * getChineseMedicineHospitalInfo on the kernel prefix.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/getMyHospitalInfo/v1")
    Observable<ResponseModel<MyHospitalInfo>> getTcmHospitalInfo(@FieldMap Map<String, Object> map);

    /**
     * Changes an order's state on the chineseMedicine/ prefix. The target order and state come
     * from the caller's map.
     */
    @FormUrlEncoded
    @POST("chineseMedicine/changeOrderState/v1")
    Observable<ResponseModel<Void>> changeTcmOrderState(@FieldMap Map<String, Object> map);

    /**
     * 药品留言列表
     */
    @FormUrlEncoded
    @POST("drugs/listDrugLeaveMessage/v1")
    Observable<ResponseModel<List<Consultation>>> listDrugConsultations(@FieldMap Map<String, Object> headers);

    /**
     * 药品留言
     */
    @FormUrlEncoded
    @POST("drugs/addDrugLeaveMessage/v1")
    Observable<ResponseModel<Void>> addDrugConsultation(@FieldMap Map<String, Object> headers);

    /**
     * Lists drug evaluations as DrugEvaluate items, next to the drug message calls under drugs/.
     */
    @FormUrlEncoded
    @POST("drugs/listDrugsEvaluate/v1")
    Observable<ResponseModel<List<DrugEvaluate>>> listDrugEvaluations(@FieldMap Map<String, Object> headers);

    /**
     * Lists vaccine reservations as VaccineOrder items under the babyVaccine/ prefix.
     */
    @FormUrlEncoded
    @POST("babyVaccine/listHospitalReservation/v1")
    Observable<ResponseModel<List<VaccineOrder>>> listVaccineReservations(@FieldMap Map<String, Object> headers);

    /**
     * Confirms a reservation named in the caller's map. The updated reservation is not returned,
     * so the list has to be fetched again to see it.
     */
    @FormUrlEncoded
    @POST("babyVaccine/confirmReservation/v1")
    Observable<ResponseModel<Void>> confirmVaccineReservation(@FieldMap Map<String, Object> headers);

    /**
     * The Java parameter userId is sent as the form field userOrDoctorId. The long time goes as
     * analyzeDate in decimal digits, and stepCount as decimal text. For example, 8000 steps is
     * sent as stepCount=8000.
     */
    @FormUrlEncoded
    @POST("analyzeStep/updateStepData/v1")
    Observable<ResponseModel<Void>> updateStepData(@Field("userOrDoctorId") String userId, @Field("userType") String userType
            , @Field("analyzeDate") long time, @Field("stepCount") int stepCount);

    /**
     * 获取步数当天和一周数据
     */
    @FormUrlEncoded
    @POST("analyzeStep/listMyStepData/v1")
    Observable<ResponseModel<PedoMeterBean>> listStepData(@Field("userOrDoctorId") String userId, @Field("queryType") String queryType
            , @Field("queryTime") String queryTime);

    /**
     * 设置目标步数
     */
    @FormUrlEncoded
    @POST("analyzeStep/settingTargetStep/v1")
    Observable<ResponseModel<Void>> setTargetStep(@Field("userOrDoctorId") String userId, @Field("targetStep") int targetStep);

    /**
     * 统计血糖记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/countBloodsugarRecord/v1")
    Observable<ResponseModel<BloodTotalBean>> countBloodSugarRecords(@Field("userId") String userOrDoctorId, @Field("timePeriod") String timePeriod);

    /**
     * 统计的血糖记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/listBloodsugarRecord/v1")
    Observable<ResponseModel<List<BloodSugarRecordBean>>> listBloodSugarRecords(@Field("userId") String userId, @Field("timePeriod") String timePeriod
            , @Field("page") int page, @Field("pSize") int pSize);

    /**
     * A GET with userId as its only query parameter. A null userId is omitted from the URL.
     */
    @GET("chronicDisease/listTodayBloodsugarRecord/v1")
    Observable<ResponseModel<BloodSugarActivityBean>> getTodayBloodSugarRecords(@Query("userId") String userId);

    /**
     * 添加血糖记录
     */
    @FormUrlEncoded
    @POST("chronicDisease/saveBloodsugarRecord/v1")
    Observable<ResponseModel<Void>> saveBloodSugarRecord(@FieldMap HashMap<String, Object> headers);

    /**
     * Another full-URL GET with the duration:60 header, appending the caller's map as query
     * parameters and parsing a list of IndexInfo.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<IndexInfo>>> getIndexInfos(@Url String url, @QueryMap Map<String, Object> headers);

    /**
     * The Java parameter doctorId is sent as the form field userOrDoctorId, the same field name
     * the step and resource-menu calls use.
     */
    @FormUrlEncoded
    @POST("customMenu/listMyCustomMenu/v1")
    Observable<ResponseModel<List<DeskBean>>> listMyCustomMenus(@Field("userOrDoctorId") String doctorId);

    /**
     * 获取自定义菜单信息
     */
    @FormUrlEncoded
    @POST("customMenu/listCustomMenuInfo/v1")
    Observable<ResponseModel<List<FunctionBean>>> listCustomMenuInfo(@FieldMap Map<String, Object> map);

    /**
     * Adds the menu menuId to the group groupId as two form fields. dragCustomMenu below then
     * changes its position.
     */
    @FormUrlEncoded
    @POST("customMenu/addCustomMenu/v1")
    Observable<ResponseModel<Void>> addCustomMenu(@Field("groupId") String groupId, @Field("menuId") String menuId);

    /**
     * Takes the same two fields as addCustomMenu. If either value is null, that field is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("customMenu/delCustomMenu/v1")
    Observable<ResponseModel<Void>> deleteCustomMenu(@Field("groupId") String groupId, @Field("menuId") String menuId);

    /**
     * 修改排序
     */
    @FormUrlEncoded
    @POST("customMenu/dragCustomMenu/v1")
    Observable<ResponseModel<Void>> dragCustomMenu(@Field("groupId") String groupId, @Field("groupMenuId") String groupMenuId
            , @Field("prevGroupMenuId") String prevGroupMenuId, @Field("nextGroupMenuId") String nextGroupMenuId);

    /**
     * 获取资源菜单
     */
    @FormUrlEncoded
    @POST("customMenu/listResourceMenu/v1")
    Observable<ResponseModel<List<FunctionBean>>> listResourceMenus(@Field("userOrDoctorId") String userId, @Field("useType") int useType);

    @FormUrlEncoded
    @POST
    Observable<ResponseModel<List<HospitalCategory>>> getHospitalCategories(@Url String url, @FieldMap Map<String, Object> headers);

    /**
     * Reads the available payment ways for an order described in the caller's map, parsed as
     * PayWayResult.
     */
    @FormUrlEncoded
    @POST("pay/payWay")
    Observable<ResponseModel<PayWayResult>> getPayOrderWay(@FieldMap Map<String, Object> headers);

    /**
     * The furong/familyDoctor/ methods mirror the familyDoctor/ methods of the same names with
     * matching result types. Only the path prefix differs.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/listMyJoinFamilyDoctorTeam/v1")
    Observable<ResponseModel<List<Team>>> listFuRongMyDoctorTeams(@FieldMap Map<String, Object> headers);

    /**
     * This is the furong/ counterpart of getUserFamilyAuthInfo and returns the same
     * UserAuthenticationInfo type.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/getUserFamilyAuthenticationInfo/v1")
    Observable<ResponseModel<UserAuthenticationInfo>> getFuRongUserFamilyAuthInfo(@FieldMap Map<String, Object> headers);

    /**
     * This is the furong/ counterpart of listFamilyDoctorOrders, returning the same List<Family>.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/listFamilyDoctorOrder/v1")
    Observable<ResponseModel<List<Family>>> listFuRongFamilyDoctorOrders(@FieldMap Map<String, Object> headers);

    /**
     * This is the furong/ counterpart of getFamilyDoctorOrderDetail, returning FamilyDetail.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/getFamilyDoctorOrderInfo/v1")
    Observable<ResponseModel<FamilyDetail>> getFuRongFamilyDoctorOrderDetail(@FieldMap Map<String, Object> headers);

    /**
     * This is the furong/ counterpart of confirmFamilyDoctorOrder, and only the envelope comes
     * back.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/confirmDoctorOrder/v1")
    Observable<ResponseModel<Void>> confirmFuRongDoctorOrder(@FieldMap Map<String, Object> headers);

    /**
     * This is the furong/ counterpart of rejectFamilyDoctorOrder, with the same Void reply.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/rejectDoctorOrder/v1")
    Observable<ResponseModel<Void>> rejectFuRongDoctorOrder(@FieldMap Map<String, Object> headers);

    /**
     * Only the furong/ family-doctor set declares a confirmReleaseOrder path. The call carries
     * form fields and returns only the envelope.
     */
    @FormUrlEncoded
    @POST("furong/familyDoctor/confirmReleaseOrder/v1")
    Observable<ResponseModel<Void>> confirmFuRongReleaseOrder(@FieldMap Map<String, Object> headers);

    /**
     * A parameterless POST sent with an empty body. It parses one Hospital from the reply data.
     */
    @POST("doctorUser/defaultHospital")
    Observable<ResponseModel<Hospital>> getDefaultHospital();

    /**
     * Creates a doctor advice from the caller's form fields. Unlike most create calls here, it
     * parses an AdviceOrderResult from the reply.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/createDoctorAdvice/v1")
    Observable<ResponseModel<AdviceOrderResult>> createDoctorAdvice(@FieldMap Map<String, Object> headers);

    /**
     * Lists advices the current user created, as DoctorAdvice summaries. getDoctorAdviceDetail
     * returns the fuller DoctorAdviceInfo for one of them.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/listMyCreateDoctorAdvice/v1")
    Observable<ResponseModel<List<DoctorAdvice>>> listMyCreatedDoctorAdvices(@FieldMap Map<String, Object> headers);

    /**
     * Returns one DoctorAdviceInfo, the same type editDoctorAdvice gives back after an edit.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/getDoctorAdviceInfo/v1")
    Observable<ResponseModel<DoctorAdviceInfo>> getDoctorAdviceDetail(@FieldMap Map<String, Object> headers);

    /**
     * The edited advice comes back as a single DoctorAdviceInfo.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/editDoctorAdvice/v1")
    Observable<ResponseModel<DoctorAdviceInfo>> editDoctorAdvice(@FieldMap Map<String, Object> headers);

    /**
     * Posts hospital fields and parses a DocManagerInfo, which holds the manager data returned for
     * that hospital.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/getMagrImUserIdByHospital/v1")
    Observable<ResponseModel<DocManagerInfo>> getManagerImUserIdByHospital(@FieldMap Map<String, Object> headers);

    /**
     * Deletes the advice named in the caller's map. Only the envelope comes back.
     */
    @FormUrlEncoded
    @POST("doctorAdvice/delDoctorAdvice/v1")
    Observable<ResponseModel<Void>> deleteDoctorAdvice(@FieldMap Map<String, Object> headers);

    /**
     * A full-URL GET with the duration:60 header and no query map, parsing a list of FamousDep.
     * getFamousClinics and getFamousDoctors below share this shape.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<FamousDep>>> getFamousDepartments(@Url String url);

    /**
     * Same request shape as getFamousDepartments, parsing FamousClinic items instead.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<FamousClinic>>> getFamousClinics(@Url String url);

    /**
     * Same request shape again, parsing FamousDoc items.
     */
    @GET("")
    @Headers("duration:60")
    Observable<ResponseModel<List<FamousDoc>>> getFamousDoctors(@Url String url);

    /**
     * Lists dynamic forms as Form items. saveForm below posts the filled-in fields back to the
     * same dynamicForm/ prefix.
     */
    @FormUrlEncoded
    @POST("dynamicForm/listForm/v1")
    Observable<ResponseModel<List<Form>>> listForms(@FieldMap Map<String, Object> headers);

    /**
     * Lists module details as TraggerBean items under dynamicForm/.
     */
    @FormUrlEncoded
    @POST("dynamicForm/listModuleDetail/v1")
    Observable<ResponseModel<List<TraggerBean>>> listModuleDetails(@FieldMap Map<String, Object> headers);

    /**
     * Saves a dynamic form from the caller's map. Only the envelope comes back.
     */
    @FormUrlEncoded
    @POST("dynamicForm/saveForm/v1")
    Observable<ResponseModel<Void>> saveForm(@FieldMap Map<String, Object> headers);

    /**
     * Lists drugs as LmjDrugBean items from the linMujia/main/ path.
     */
    @FormUrlEncoded
    @POST("linMujia/main/listDrug/v1")
    Observable<ResponseModel<List<LmjDrugBean>>> listLmjDrugs(@FieldMap Map<String, Object> headers);

    /**
     * Sends a questionnaire described by the caller's fields. The Void payload means nothing about
     * the sent questionnaire is returned.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/sendQuestionnaire/v1")
    Observable<ResponseModel<Void>> sendQuestionnaire(@FieldMap Map<String, Object> headers);

    /**
     * Returns only the envelope, so the outcome of the referral check can be read only from the
     * ResponseModel itself.
     */
    @FormUrlEncoded
    @POST("hospitalUnion/checkReferral/v1")
    Observable<ResponseModel<Void>> checkReferral(@FieldMap Map<String, Object> headers);

    /**
     * Lists education articles as EduArticle items. listEducationArticlesAlt further down is
     * declared identically and posts to the same path.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/listEducationArticle/v1")
    Observable<ResponseModel<List<EduArticle>>> listEducationArticles(@FieldMap Map<String, Object> headers);

    /**
     * Despite returning article-related data, the reply is parsed as a ShareUrl, the same type
     * getHospitalShareUrl uses.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/getArticleByArticleids/v1")
    Observable<ResponseModel<ShareUrl>> getArticlesByIds(@FieldMap Map<String, Object> headers);

    /**
     * Also parses a ShareUrl, here from the toAddPatientEducationArticle path with the caller's
     * fields.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/toAddPatientEducationArticle/v1")
    Observable<ResponseModel<ShareUrl>> getPatientEducationArticleShare(@FieldMap Map<String, Object> headers);

    /**
     * Returns a single EduArticleResult wrapper instead of the bare list the other article
     * listings return.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/listPatientEducationArticle/v1")
    Observable<ResponseModel<EduArticleResult>> listPatientEducationArticles(@FieldMap Map<String, Object> headers);

    /**
     * Same path, annotation and result type as listEducationArticles, so the two build identical
     * requests for the same map.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/listEducationArticle/v1")
    Observable<ResponseModel<List<EduArticle>>> listEducationArticlesAlt(@FieldMap Map<String, Object> headers);

    /**
     * 文章收藏
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/collectOrCancleArticle/v1")
    Observable<ResponseModel<Void>> toggleArticleCollection(@FieldMap Map<String, Object> headers);

    /**
     * Reads DoctorBasicInfo from the doctorPageInfo/ prefix. saveDoctorBasicInfo below posts edits
     * to the matching save path.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/getDoctorBasicInfo/v1")
    Observable<ResponseModel<DoctorBasicInfo>> getDoctorBasicInfo(@FieldMap Map<String, Object> headers);

    /**
     * Saves basic info from form fields. Because the payload is Void, a caller needing the stored
     * values must call getDoctorBasicInfo again.
     */
    @FormUrlEncoded
    @POST("doctorPageInfo/saveDoctorBasicInfo/v1")
    Observable<ResponseModel<Void>> saveDoctorBasicInfo(@FieldMap Map<String, Object> headers);

    /**
     * Returns one LayOutWidget from the dynamicForm/ prefix, driven by the fields in the caller's
     * map.
     */
    @FormUrlEncoded
    @POST("dynamicForm/getLayOutWidget/v1")
    Observable<ResponseModel<LayOutWidget>> getLayoutWidget(@FieldMap Map<String, Object> headers);

    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST("register/bindInviteCode/v1")
    Observable<ResponseModel<Void>> bindInviteCode(@FieldMap Map<String, Object> map);

    /**
     * 管理员修改医生基本信息
     */
    @FormUrlEncoded
    @POST("doctor/updateBaseDoctorInfo/v1")
    Observable<ResponseModel<Void>> updateBaseDoctorInfo(@FieldMap Map<String, Object> headers);
}
