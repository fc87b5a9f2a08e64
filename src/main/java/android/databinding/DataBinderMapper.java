/*
 * Resolves Android data binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a bound ViewDataBinding by calling the static bind method of the class listed
 * for that id. getLayoutId turns a layout tag string of the form "layout/<name>_0" into the same
 * kind of id, so a tag it resolves can be handed straight to getDataBinder; an unknown tag gives 0
 * and an unknown id gives null. Most ids come from this module's R and two from the core module's
 * R. The class keeps no per-instance state, so its methods can be called in any order on any
 * instance, and convertBrIdToString names only variable id 0.
 */
package android.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ActivityChatListBinding;
import com.obdavia.hospital.doctor.databinding.ActivityMoreOutLinkBinding;
import com.obdavia.hospital.doctor.databinding.ChatActivityBinding;
import com.obdavia.hospital.doctor.databinding.ConversationItemBinding;
import com.obdavia.hospital.doctor.databinding.DocAdviceItemBinding;
import com.obdavia.hospital.doctor.databinding.DoctorItemBinding;
import com.obdavia.hospital.doctor.databinding.DropdownItemBinding;
import com.obdavia.hospital.doctor.databinding.DrugAnswerItemBinding;
import com.obdavia.hospital.doctor.databinding.DrugItemBinding;
import com.obdavia.hospital.doctor.databinding.DrugTypeItemBinding;
import com.obdavia.hospital.doctor.databinding.DualReferralHospitalItemBinding;
import com.obdavia.hospital.doctor.databinding.DualReferralItemBinding;
import com.obdavia.hospital.doctor.databinding.DxCoinDetailItemBinding;
import com.obdavia.hospital.doctor.databinding.EditNoticeItemBinding;
import com.obdavia.hospital.doctor.databinding.EditPatientItemBinding;
import com.obdavia.hospital.doctor.databinding.EvaluateItemBinding;
import com.obdavia.hospital.doctor.databinding.EvalutaionItemLayoutBinding;
import com.obdavia.hospital.doctor.databinding.FamilyGroupCheckItemBinding;
import com.obdavia.hospital.doctor.databinding.FamilyItemBinding;
import com.obdavia.hospital.doctor.databinding.FlupFamilyLayoutBinding;
import com.obdavia.hospital.doctor.databinding.FlupHistoryLayoutBinding;
import com.obdavia.hospital.doctor.databinding.FragmentChatListBinding;
import com.obdavia.hospital.doctor.databinding.FragmentChooseHospitalListBinding;
import com.obdavia.hospital.doctor.databinding.FragmentFindBinding;
import com.obdavia.hospital.doctor.databinding.FragmentVisionSgBinding;
import com.obdavia.hospital.doctor.databinding.HospitalDoctorItemBinding;
import com.obdavia.hospital.doctor.databinding.HospitalInfoItemBinding;
import com.obdavia.hospital.doctor.databinding.HospitalUnionItemBinding;
import com.obdavia.hospital.doctor.databinding.IconLayoutBinding;
import com.obdavia.hospital.doctor.databinding.InfoItemLayoutBinding;
import com.obdavia.hospital.doctor.databinding.InfoLayoutBinding;
import com.obdavia.hospital.doctor.databinding.InsuranceLayoutBinding;
import com.obdavia.hospital.doctor.databinding.IntroduceLayoutBinding;
import com.obdavia.hospital.doctor.databinding.InviteUserLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemAccountLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemAddDrugLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemApplyLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemBloodPressRecordBinding;
import com.obdavia.hospital.doctor.databinding.ItemBloodSugarRecordBinding;
import com.obdavia.hospital.doctor.databinding.ItemBottomMenuBinding;
import com.obdavia.hospital.doctor.databinding.ItemBuidingBinding;
import com.obdavia.hospital.doctor.databinding.ItemBulletBinding;
import com.obdavia.hospital.doctor.databinding.ItemBulletTodayBinding;
import com.obdavia.hospital.doctor.databinding.ItemCbBinding;
import com.obdavia.hospital.doctor.databinding.ItemChatBinding;
import com.obdavia.hospital.doctor.databinding.ItemChatListBinding;
import com.obdavia.hospital.doctor.databinding.ItemCheckboxBinding;
import com.obdavia.hospital.doctor.databinding.ItemCommonBinding;
import com.obdavia.hospital.doctor.databinding.ItemConsultBinding;
import com.obdavia.hospital.doctor.databinding.ItemConsultationBinding;
import com.obdavia.hospital.doctor.databinding.ItemFamilyMemberLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFamousClinicLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFamousClinicListLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFamousDepLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFamousDocLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFeedbackLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFindDepartmentBinding;
import com.obdavia.hospital.doctor.databinding.ItemFindPositionBinding;
import com.obdavia.hospital.doctor.databinding.ItemFormLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFormTypeLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemFunctionBinding;
import com.obdavia.hospital.doctor.databinding.ItemGroupLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemGroupMemberLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemHealthRecordBinding;
import com.obdavia.hospital.doctor.databinding.ItemHearlingRecordBinding;
import com.obdavia.hospital.doctor.databinding.ItemHeartRateHistoryBinding;
import com.obdavia.hospital.doctor.databinding.ItemHomeBannerListLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemMoreDeskBinding;
import com.obdavia.hospital.doctor.databinding.ItemMoreOutlinkBinding;
import com.obdavia.hospital.doctor.databinding.ItemMutiCheckBinding;
import com.obdavia.hospital.doctor.databinding.ItemMyReferralLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemMyfamilyLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemMyfamilyMemberLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemMyteamLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemNeighborContactLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemNeighborGroupMemberLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemRadioBinding;
import com.obdavia.hospital.doctor.databinding.ItemReferralMedicalLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemRongyunGroupLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemSchedulingLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemSearchHospitalLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemShowDrugsBinding;
import com.obdavia.hospital.doctor.databinding.ItemSingleCheckBinding;
import com.obdavia.hospital.doctor.databinding.ItemSmallIconLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemSportLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemStepBinding;
import com.obdavia.hospital.doctor.databinding.ItemTakeTimeLayout2Binding;
import com.obdavia.hospital.doctor.databinding.ItemTakeTimeLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemTcmCartLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemTcmOrderDetailLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemTcmbuyingLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemTeamMemberLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemTodoLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemUdtcmbuyingLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemUnionDoctorBinding;
import com.obdavia.hospital.doctor.databinding.ItemUnionHospitalListBinding;
import com.obdavia.hospital.doctor.databinding.ItemUserServiceLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemVaccineOrderLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemVcHistoryBinding;
import com.obdavia.hospital.doctor.databinding.ItemVisionCheckBinding;
import com.obdavia.hospital.doctor.databinding.ItemVoiceLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ItemWesternDrugLayoutBinding;
import com.obdavia.hospital.doctor.databinding.ManageDoctorItemBinding;
import com.obdavia.hospital.doctor.databinding.MassmsgLayoutBinding;
import com.obdavia.hospital.doctor.databinding.MedicalRecordLayoutBinding;
import com.obdavia.hospital.doctor.databinding.MenuLayoutBinding;
import com.obdavia.hospital.doctor.databinding.NeighborhoodItemBinding;
import com.obdavia.hospital.doctor.databinding.NewConsultRecordItemBinding;
import com.obdavia.hospital.doctor.databinding.NoticeListItemBinding;
import com.obdavia.hospital.doctor.databinding.OrderRecordItemBinding;
import com.obdavia.hospital.doctor.databinding.OutlinkItemBinding;
import com.obdavia.hospital.doctor.databinding.PackageContentItemBinding;
import com.obdavia.hospital.doctor.databinding.PatientEduArticleItemBinding;
import com.obdavia.hospital.doctor.databinding.PatientInfoItemBinding;
import com.obdavia.hospital.doctor.databinding.PedometerItemBinding;
import com.obdavia.hospital.doctor.databinding.PriceItemBinding;
import com.obdavia.hospital.doctor.databinding.QuestionItemBinding;
import com.obdavia.hospital.doctor.databinding.RecDoctorItemLayoutBinding;
import com.obdavia.hospital.doctor.databinding.SelectedPatientItemBinding;
import com.obdavia.hospital.uicore.databinding.ItemMultiChoiceBinding;
import com.obdavia.hospital.uicore.databinding.NormalImgItemBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  /**
   * The class has no instance fields, so the constructor has nothing to set up and every instance
   * answers each lookup the same way.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by matching layoutId against the case labels below and returns
   * whatever that class's static bind(view, bindingComponent) produces. For example,
   * R.layout.item_chat reaches ItemChatBinding.bind, and the result is returned unchanged. Any id
   * that matches no label leaves binding at its initial null, so callers must treat null as "this
   * layout has no binding here". The mapper never inspects the view or the component itself; both
   * go to the bind call exactly as received.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null is the result for every id the switch does not list, including 0 from getLayoutId's
    // unknown-tag path.
    ViewDataBinding binding = null;
      // Case labels in an int switch must be compile-time constants and must all differ, so this
      // compiles only while each R.layout field used here is a constant and no two of them,
      // including the two from core R, share a value. Cases are kept in alphabetical order of
      // layout name; the order has no effect on the result and only makes an entry easier to find.
      switch(layoutId) {
      // The class for a layout does not always follow from the layout's name. Here activity_chat
      // binds through ChatActivityBinding with the words reversed, so when adding or renaming a
      // layout, pair it with its class by this table rather than by spelling.
      case R.layout.activity_chat:
        binding = ChatActivityBinding.bind(view, bindingComponent);
        // Every case ends in break; without it control would fall into the next case and call
        // another class's bind on the same view, overwriting binding with the wrong type.
        break;
      case R.layout.activity_chat_list:
        binding = ActivityChatListBinding.bind(view, bindingComponent);
        break;
      case R.layout.activity_more_out_link:
        binding = ActivityMoreOutLinkBinding.bind(view, bindingComponent);
        break;
      // The class name keeps the layout's own spelling, evalutaion, so a search for the layout
      // name also finds the binding class.
      case R.layout.evalutaion_item_layout:
        binding = EvalutaionItemLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_chat_list:
        binding = FragmentChatListBinding.bind(view, bindingComponent);
        break;
      // The layout name ends in _layout but the class name drops that word, another pairing that
      // can't be derived from the name alone.
      case R.layout.fragment_choose_hospital_list_layout:
        binding = FragmentChooseHospitalListBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_find:
        binding = FragmentFindBinding.bind(view, bindingComponent);
        break;
      case R.layout.fragment_vision_sg:
        binding = FragmentVisionSgBinding.bind(view, bindingComponent);
        break;
      // The layout is hopital_info_item while the class is HospitalInfoItemBinding; the two
      // spellings differ, so the getLayoutId key for this entry must use the layout spelling,
      // "layout/hopital_info_item_0".
      case R.layout.hopital_info_item:
        binding = HospitalInfoItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.info_item_layout:
        binding = InfoItemLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_account_layout:
        binding = ItemAccountLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_add_drug_layout:
        binding = ItemAddDrugLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_apply_layout:
        binding = ItemApplyLayoutBinding.bind(view, bindingComponent);
        break;
      // Blood pressure and blood sugar record rows use two separate layouts and two separate
      // classes; keeping the cases apart lets each bind its own views.
      case R.layout.item_blood_press_record:
        binding = ItemBloodPressRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_blood_sugar_record:
        binding = ItemBloodSugarRecordBinding.bind(view, bindingComponent);
        break;
      // From here on many item_*_layout names map to classes without the Layout word, such as
      // ItemBottomMenuBinding and ItemBulletBinding, while others keep it; the table is the only
      // reliable guide.
      case R.layout.item_bottom_menu_layout:
        binding = ItemBottomMenuBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_buiding:
        binding = ItemBuidingBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_bullet_layout:
        binding = ItemBulletBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_bullet_today_layout:
        binding = ItemBulletTodayBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_cb:
        binding = ItemCbBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_chat:
        binding = ItemChatBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_chat_list:
        binding = ItemChatListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_checkbox:
        binding = ItemCheckboxBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_common_layout:
        binding = ItemCommonBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_consult_layout:
        binding = ItemConsultBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_consultation_layout:
        binding = ItemConsultationBinding.bind(view, bindingComponent);
        break;
      // The conversation layout binds through ConversationItemBinding, with Item moved to the end
      // of the class name.
      case R.layout.item_conversation_layout:
        binding = ConversationItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_doc_advice_layout:
        binding = DocAdviceItemBinding.bind(view, bindingComponent);
        break;
      // The doctor and doctor-manage layouts map to DoctorItemBinding and ManageDoctorItemBinding;
      // the second reorders the words, so a new doctor layout must be checked against its actual
      // class.
      case R.layout.item_doctor_layout:
        binding = DoctorItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_doctor_manage_layout:
        binding = ManageDoctorItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_dropdown_layout:
        binding = DropdownItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_drug_answer_layout:
        binding = DrugAnswerItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_drug_layout:
        binding = DrugItemBinding.bind(view, bindingComponent);
        break;
      // The layout is item_drugtype_layout but the class is DrugTypeItemBinding, with type as a
      // separate word in the class name.
      case R.layout.item_drugtype_layout:
        binding = DrugTypeItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_dual_referral_hospital_layout:
        binding = DualReferralHospitalItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_dual_referral_layout:
        binding = DualReferralItemBinding.bind(view, bindingComponent);
        break;
      // The layout spells dxcoin as one word; the class splits it as DxCoin, another case where
      // only this table links the two names.
      case R.layout.item_dxcoin_detail_layout:
        binding = DxCoinDetailItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_edit_notice_layout:
        binding = EditNoticeItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_edit_patient_layout:
        binding = EditPatientItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_evaluate_layout:
        binding = EvaluateItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_family_group_check_layout:
        binding = FamilyGroupCheckItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_family_layout:
        binding = FamilyItemBinding.bind(view, bindingComponent);
        break;
      // Unlike item_family_layout just above, which maps to FamilyItemBinding, this layout keeps
      // the default-style class name ItemFamilyMemberLayoutBinding.
      case R.layout.item_family_member_layout:
        binding = ItemFamilyMemberLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_famous_clinic_layout:
        binding = ItemFamousClinicLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_famous_clinic_list_layout:
        binding = ItemFamousClinicListLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_famous_dep_layout:
        binding = ItemFamousDepLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_famous_doc_layout:
        binding = ItemFamousDocLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_feedback_layout:
        binding = ItemFeedbackLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_find_department:
        binding = ItemFindDepartmentBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_find_position:
        binding = ItemFindPositionBinding.bind(view, bindingComponent);
        break;
      // Both flup layouts drop the Item prefix in their class names, FlupFamilyLayoutBinding and
      // FlupHistoryLayoutBinding.
      case R.layout.item_flup_family_layout:
        binding = FlupFamilyLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_flup_history_layout:
        binding = FlupHistoryLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_form_layout:
        binding = ItemFormLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_form_type_layout:
        binding = ItemFormTypeLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_function:
        binding = ItemFunctionBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_group_layout:
        binding = ItemGroupLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_group_member_layout:
        binding = ItemGroupMemberLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_health_record:
        binding = ItemHealthRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_hearling_record:
        binding = ItemHearlingRecordBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_heart_rate_history:
        binding = ItemHeartRateHistoryBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_home_banner_list_layout:
        binding = ItemHomeBannerListLayoutBinding.bind(view, bindingComponent);
        break;
      // The hospital doctor and hospital union layouts map to HospitalDoctorItemBinding and
      // HospitalUnionItemBinding, both with Item moved to the end.
      case R.layout.item_hospital_doctor_layout:
        binding = HospitalDoctorItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_hospital_union:
        binding = HospitalUnionItemBinding.bind(view, bindingComponent);
        break;
      // The icon, info, insurance, introduce and invite-user layouts all drop the Item prefix but
      // keep Layout, such as IconLayoutBinding and InfoLayoutBinding.
      case R.layout.item_icon_layout:
        binding = IconLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_info_layout:
        binding = InfoLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_insurance_layout:
        binding = InsuranceLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_introduce_layout:
        binding = IntroduceLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_invite_user_layout:
        binding = InviteUserLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_massmsg_layout:
        binding = MassmsgLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_medical_record_layout:
        binding = MedicalRecordLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_menu_layout:
        binding = MenuLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_more_desk:
        binding = ItemMoreDeskBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_more_outlink:
        binding = ItemMoreOutlinkBinding.bind(view, bindingComponent);
        break;
      // item_muti_check comes from this module's R, while the next case, item_muti_choice_layout,
      // comes from core R; the names are close but the R classes differ.
      case R.layout.item_muti_check:
        binding = ItemMutiCheckBinding.bind(view, bindingComponent);
        break;
      // This label and the one for normal_img_item come from com.obdavia.hospital.core.R rather than
      // this module's R. Their binding classes are imported from the uicore databinding package.
      // Leave the qualified name in place. Without it the label would look for a field in this
      // module's R, which the shown code does not reference for these two layouts.
      case com.obdavia.hospital.core.R.layout.item_muti_choice_layout:
        binding = ItemMultiChoiceBinding.bind(view, bindingComponent);
        break;
      // The my-referral, myfamily and myteam entries keep the full Item...LayoutBinding pattern,
      // unlike the drug and doctor entries above.
      case R.layout.item_my_referral_layout:
        binding = ItemMyReferralLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_myfamily_layout:
        binding = ItemMyfamilyLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_myfamily_member_layout:
        binding = ItemMyfamilyMemberLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_myteam_layout:
        binding = ItemMyteamLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_neighbor_contact_layout:
        binding = ItemNeighborContactLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_neighbor_group_member_layout:
        binding = ItemNeighborGroupMemberLayoutBinding.bind(view, bindingComponent);
        break;
      // The neighborhood layout binds through NeighborhoodItemBinding, while the two neighbor
      // layouts just before it keep the Item prefix.
      case R.layout.item_neighborhood_layout:
        binding = NeighborhoodItemBinding.bind(view, bindingComponent);
        break;
      // The layout spells reocrd and the class spells Record; the lookup is exact, so
      // getLayoutId's key for this layout keeps the layout's spelling letter for letter.
      case R.layout.item_new_consult_reocrd_layout:
        binding = NewConsultRecordItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_notice_list_layout:
        binding = NoticeListItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_order_record_layout:
        binding = OrderRecordItemBinding.bind(view, bindingComponent);
        break;
      // item_outlink and item_more_outlink are distinct layouts with distinct classes,
      // OutlinkItemBinding and ItemMoreOutlinkBinding.
      case R.layout.item_outlink:
        binding = OutlinkItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_package_content_layout:
        binding = PackageContentItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_patient_edu_article_layout:
        binding = PatientEduArticleItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_patient_info_layout:
        binding = PatientInfoItemBinding.bind(view, bindingComponent);
        break;
      // The pedometer layout drops both prefix and suffix words in its class,
      // PedometerItemBinding.
      case R.layout.item_pedometer:
        binding = PedometerItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_price_layout:
        binding = PriceItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_question_layout:
        binding = QuestionItemBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_radio:
        binding = ItemRadioBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_referral_medical_layout:
        binding = ItemReferralMedicalLayoutBinding.bind(view, bindingComponent);
        break;
      // Layout names are used exactly as they stand, so this case and its key in getLayoutId must
      // stay spelled as item_rongyun_group_layout.
      case R.layout.item_rongyun_group_layout:
        binding = ItemRongyunGroupLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_scheduling_layout:
        binding = ItemSchedulingLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_search_hospital_layout:
        binding = ItemSearchHospitalLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_show_drugs:
        binding = ItemShowDrugsBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_single_check:
        binding = ItemSingleCheckBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_small_icon_layout:
        binding = ItemSmallIconLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_sport_layout:
        binding = ItemSportLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_step:
        binding = ItemStepBinding.bind(view, bindingComponent);
        break;
      // The two take-time layouts differ only by the trailing 2, and their classes do the same;
      // swapping these two cases would bind each layout with the other's class.
      case R.layout.item_take_time_layout:
        binding = ItemTakeTimeLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_take_time_layout2:
        binding = ItemTakeTimeLayout2Binding.bind(view, bindingComponent);
        break;
      // The three tcm layouts and the udtcmbuying layout each have their own class;
      // item_tcmbuying_layout and item_udtcmbuying_layout are not interchangeable.
      case R.layout.item_tcm_cart_layout:
        binding = ItemTcmCartLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_tcm_order_detail_layout:
        binding = ItemTcmOrderDetailLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_tcmbuying_layout:
        binding = ItemTcmbuyingLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_team_member_layout:
        binding = ItemTeamMemberLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_todo_layout:
        binding = ItemTodoLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_udtcmbuying_layout:
        binding = ItemUdtcmbuyingLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_union_doctor:
        binding = ItemUnionDoctorBinding.bind(view, bindingComponent);
        break;
      // The layout name runs hospitallist together while the class splits it as HospitalList.
      case R.layout.item_union_hospitallist:
        binding = ItemUnionHospitalListBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_user_service_layout:
        binding = ItemUserServiceLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_vaccine_order_layout:
        binding = ItemVaccineOrderLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_vc_history:
        binding = ItemVcHistoryBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_vision_check:
        binding = ItemVisionCheckBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_voice_layout:
        binding = ItemVoiceLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.item_western_drug_layout:
        binding = ItemWesternDrugLayoutBinding.bind(view, bindingComponent);
        break;
      // Like item_muti_choice_layout, this label reads core R, so its value must differ from every
      // id this module's R supplies to the other labels, or the switch won't compile.
      case com.obdavia.hospital.core.R.layout.normal_img_item:
        binding = NormalImgItemBinding.bind(view, bindingComponent);
        break;
      // These last two layouts are named with item near the end; SelectedPatientItemBinding drops
      // Layout while RecDoctorItemLayoutBinding keeps it.
      case R.layout.rec_doctor_item_layout:
        binding = RecDoctorItemLayoutBinding.bind(view, bindingComponent);
        break;
      case R.layout.selected_patient_item_layout:
        binding = SelectedPatientItemBinding.bind(view, bindingComponent);
        break;
    }
    // A null return means no case matched; the caller decides what to do with a layout that has no
    // binding here.
    return binding;
  }
  /**
   * Ignores all three arguments and returns null, so a request that supplies an array of root
   * views gets no binding for any layout id, even one the single-view overload handles.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  // Maps a layout tag to its layout resource id; 0 when the tag is unknown
  int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so the null tag is answered with 0
    // before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // A String switch matches the whole tag exactly and with case, so "layout/item_chat_0" gives
    // R.layout.item_chat, while "layout/item_chat", "layout/item_chat_1" or "Layout/item_chat_0"
    // fall through to 0. Case order here is arbitrary and has no effect, since each key is
    // distinct and each case returns at once.
    switch(tag) {
      case "layout/item_flup_history_layout_0":
        return R.layout.item_flup_history_layout;
      case "layout/item_hospital_union_0":
        return R.layout.item_hospital_union;
      case "layout/item_buiding_0":
        return R.layout.item_buiding;
      case "layout/item_user_service_layout_0":
        return R.layout.item_user_service_layout;
      case "layout/fragment_chat_list_0":
        return R.layout.fragment_chat_list;
      case "layout/item_home_banner_list_layout_0":
        return R.layout.item_home_banner_list_layout;
      case "layout/item_insurance_layout_0":
        return R.layout.item_insurance_layout;
      case "layout/item_hospital_doctor_layout_0":
        return R.layout.item_hospital_doctor_layout;
      case "layout/fragment_choose_hospital_list_layout_0":
        return R.layout.fragment_choose_hospital_list_layout;
      case "layout/item_group_layout_0":
        return R.layout.item_group_layout;
      case "layout/item_todo_layout_0":
        return R.layout.item_todo_layout;
      case "layout/item_chat_0":
        return R.layout.item_chat;
      case "layout/item_muti_check_0":
        return R.layout.item_muti_check;
      case "layout/item_flup_family_layout_0":
        return R.layout.item_flup_family_layout;
      // The key for normal_img_item returns the core R id, the same value the core-qualified label
      // in getDataBinder matches, so the tag-to-id-to-binding chain holds for this layout too.
      case "layout/normal_img_item_0":
        return com.obdavia.hospital.core.R.layout.normal_img_item;
      case "layout/item_famous_clinic_list_layout_0":
        return R.layout.item_famous_clinic_list_layout;
      case "layout/item_udtcmbuying_layout_0":
        return R.layout.item_udtcmbuying_layout;
      case "layout/item_myfamily_layout_0":
        return R.layout.item_myfamily_layout;
      case "layout/item_tcm_order_detail_layout_0":
        return R.layout.item_tcm_order_detail_layout;
      case "layout/item_famous_dep_layout_0":
        return R.layout.item_famous_dep_layout;
      case "layout/item_question_layout_0":
        return R.layout.item_question_layout;
      case "layout/item_edit_notice_layout_0":
        return R.layout.item_edit_notice_layout;
      case "layout/item_new_consult_reocrd_layout_0":
        return R.layout.item_new_consult_reocrd_layout;
      case "layout/item_patient_edu_article_layout_0":
        return R.layout.item_patient_edu_article_layout;
      case "layout/item_checkbox_0":
        return R.layout.item_checkbox;
      case "layout/item_step_0":
        return R.layout.item_step;
      case "layout/item_form_type_layout_0":
        return R.layout.item_form_type_layout;
      case "layout/item_family_layout_0":
        return R.layout.item_family_layout;
      case "layout/item_family_member_layout_0":
        return R.layout.item_family_member_layout;
      case "layout/item_cb_0":
        return R.layout.item_cb;
      case "layout/item_dropdown_layout_0":
        return R.layout.item_dropdown_layout;
      case "layout/item_dxcoin_detail_layout_0":
        return R.layout.item_dxcoin_detail_layout;
      case "layout/fragment_find_0":
        return R.layout.fragment_find;
      case "layout/item_introduce_layout_0":
        return R.layout.item_introduce_layout;
      case "layout/item_tcmbuying_layout_0":
        return R.layout.item_tcmbuying_layout;
      case "layout/item_chat_list_0":
        return R.layout.item_chat_list;
      // The key repeats the layout's own spelling, hopital, so it returns the id that
      // getDataBinder pairs with HospitalInfoItemBinding.
      case "layout/hopital_info_item_0":
        return R.layout.hopital_info_item;
      case "layout/item_drug_answer_layout_0":
        return R.layout.item_drug_answer_layout;
      case "layout/item_massmsg_layout_0":
        return R.layout.item_massmsg_layout;
      case "layout/item_dual_referral_hospital_layout_0":
        return R.layout.item_dual_referral_hospital_layout;
      case "layout/item_consultation_layout_0":
        return R.layout.item_consultation_layout;
      case "layout/item_form_layout_0":
        return R.layout.item_form_layout;
      case "layout/item_account_layout_0":
        return R.layout.item_account_layout;
      case "layout/item_apply_layout_0":
        return R.layout.item_apply_layout;
      case "layout/item_function_0":
        return R.layout.item_function;
      case "layout/item_referral_medical_layout_0":
        return R.layout.item_referral_medical_layout;
      case "layout/item_neighborhood_layout_0":
        return R.layout.item_neighborhood_layout;
      case "layout/item_add_drug_layout_0":
        return R.layout.item_add_drug_layout;
      case "layout/fragment_vision_sg_0":
        return R.layout.fragment_vision_sg;
      case "layout/item_show_drugs_0":
        return R.layout.item_show_drugs;
      case "layout/item_take_time_layout_0":
        return R.layout.item_take_time_layout;
      case "layout/item_hearling_record_0":
        return R.layout.item_hearling_record;
      case "layout/info_item_layout_0":
        return R.layout.info_item_layout;
      // Like normal_img_item, this key returns a core R id, which is what getDataBinder's
      // core-qualified label for ItemMultiChoiceBinding expects.
      case "layout/item_muti_choice_layout_0":
        return com.obdavia.hospital.core.R.layout.item_muti_choice_layout;
      case "layout/item_famous_clinic_layout_0":
        return R.layout.item_famous_clinic_layout;
      case "layout/item_voice_layout_0":
        return R.layout.item_voice_layout;
      case "layout/item_invite_user_layout_0":
        return R.layout.item_invite_user_layout;
      case "layout/evalutaion_item_layout_0":
        return R.layout.evalutaion_item_layout;
      case "layout/item_myteam_layout_0":
        return R.layout.item_myteam_layout;
      case "layout/item_bottom_menu_layout_0":
        return R.layout.item_bottom_menu_layout;
      case "layout/item_dual_referral_layout_0":
        return R.layout.item_dual_referral_layout;
      case "layout/item_more_desk_0":
        return R.layout.item_more_desk;
      case "layout/item_take_time_layout2_0":
        return R.layout.item_take_time_layout2;
      case "layout/item_scheduling_layout_0":
        return R.layout.item_scheduling_layout;
      case "layout/item_conversation_layout_0":
        return R.layout.item_conversation_layout;
      case "layout/item_pedometer_0":
        return R.layout.item_pedometer;
      case "layout/item_feedback_layout_0":
        return R.layout.item_feedback_layout;
      case "layout/item_drug_layout_0":
        return R.layout.item_drug_layout;
      case "layout/item_consult_layout_0":
        return R.layout.item_consult_layout;
      // activity_chat is looked up by its layout name here; the class it later binds through,
      // ChatActivityBinding, is chosen only in getDataBinder.
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/item_western_drug_layout_0":
        return R.layout.item_western_drug_layout;
      case "layout/item_notice_list_layout_0":
        return R.layout.item_notice_list_layout;
      case "layout/item_heart_rate_history_0":
        return R.layout.item_heart_rate_history;
      case "layout/item_my_referral_layout_0":
        return R.layout.item_my_referral_layout;
      case "layout/item_neighbor_contact_layout_0":
        return R.layout.item_neighbor_contact_layout;
      case "layout/item_family_group_check_layout_0":
        return R.layout.item_family_group_check_layout;
      case "layout/item_famous_doc_layout_0":
        return R.layout.item_famous_doc_layout;
      case "layout/item_neighbor_group_member_layout_0":
        return R.layout.item_neighbor_group_member_layout;
      case "layout/item_bullet_today_layout_0":
        return R.layout.item_bullet_today_layout;
      case "layout/item_find_position_0":
        return R.layout.item_find_position;
      case "layout/item_union_doctor_0":
        return R.layout.item_union_doctor;
      case "layout/item_edit_patient_layout_0":
        return R.layout.item_edit_patient_layout;
      case "layout/rec_doctor_item_layout_0":
        return R.layout.rec_doctor_item_layout;
      case "layout/item_evaluate_layout_0":
        return R.layout.item_evaluate_layout;
      case "layout/item_doc_advice_layout_0":
        return R.layout.item_doc_advice_layout;
      case "layout/item_search_hospital_layout_0":
        return R.layout.item_search_hospital_layout;
      case "layout/item_vc_history_0":
        return R.layout.item_vc_history;
      case "layout/item_package_content_layout_0":
        return R.layout.item_package_content_layout;
      case "layout/item_rongyun_group_layout_0":
        return R.layout.item_rongyun_group_layout;
      case "layout/item_blood_press_record_0":
        return R.layout.item_blood_press_record;
      case "layout/item_bullet_layout_0":
        return R.layout.item_bullet_layout;
      case "layout/item_order_record_layout_0":
        return R.layout.item_order_record_layout;
      case "layout/item_single_check_0":
        return R.layout.item_single_check;
      case "layout/item_small_icon_layout_0":
        return R.layout.item_small_icon_layout;
      case "layout/item_radio_0":
        return R.layout.item_radio;
      case "layout/item_union_hospitallist_0":
        return R.layout.item_union_hospitallist;
      case "layout/item_medical_record_layout_0":
        return R.layout.item_medical_record_layout;
      case "layout/item_menu_layout_0":
        return R.layout.item_menu_layout;
      case "layout/item_tcm_cart_layout_0":
        return R.layout.item_tcm_cart_layout;
      case "layout/item_blood_sugar_record_0":
        return R.layout.item_blood_sugar_record;
      case "layout/item_vision_check_0":
        return R.layout.item_vision_check;
      case "layout/item_group_member_layout_0":
        return R.layout.item_group_member_layout;
      case "layout/item_doctor_manage_layout_0":
        return R.layout.item_doctor_manage_layout;
      case "layout/item_team_member_layout_0":
        return R.layout.item_team_member_layout;
      case "layout/item_price_layout_0":
        return R.layout.item_price_layout;
      case "layout/item_find_department_0":
        return R.layout.item_find_department;
      case "layout/item_sport_layout_0":
        return R.layout.item_sport_layout;
      case "layout/item_common_layout_0":
        return R.layout.item_common_layout;
      case "layout/item_outlink_0":
        return R.layout.item_outlink;
      case "layout/item_health_record_0":
        return R.layout.item_health_record;
      case "layout/item_more_outlink_0":
        return R.layout.item_more_outlink;
      case "layout/item_vaccine_order_layout_0":
        return R.layout.item_vaccine_order_layout;
      case "layout/item_icon_layout_0":
        return R.layout.item_icon_layout;
      case "layout/item_myfamily_member_layout_0":
        return R.layout.item_myfamily_member_layout;
      case "layout/item_doctor_layout_0":
        return R.layout.item_doctor_layout;
      case "layout/item_drugtype_layout_0":
        return R.layout.item_drugtype_layout;
      case "layout/selected_patient_item_layout_0":
        return R.layout.selected_patient_item_layout;
      case "layout/item_patient_info_layout_0":
        return R.layout.item_patient_info_layout;
      case "layout/item_info_layout_0":
        return R.layout.item_info_layout;
      case "layout/activity_chat_list_0":
        return R.layout.activity_chat_list;
      case "layout/activity_more_out_link_0":
        return R.layout.activity_more_out_link;
    }
    // Android resource ids are never 0, so 0 matches no case label in getDataBinder; passing this
    // result on yields a null binding.
    return 0;
  }
  /**
   * The bindings take plain variable ids and no BR class names them, so only id 0, which
   * Observable uses for all properties, has a name.
   */
  String convertBrIdToString(int id) {
    // Any id other than 0 gives null, for example convertBrIdToString(5) returns null while
    // convertBrIdToString(0) returns "_all".
    return id == 0 ? "_all" : null;
  }
}
