package com.gallerel.daonerbao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.databinding.ActCommonQuestionBindingImpl;
import com.gallerel.daonerbao.databinding.ActPhoneShowBindingImpl;
import com.gallerel.daonerbao.databinding.ActQueryMerchantNetBindingImpl;
import com.gallerel.daonerbao.databinding.ActQuestionDetailBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityAboutAppBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityBankAuthResultBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityBankAuthenBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityBankAuthenOtherBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityBankCardBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityChangePsBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityCommenWebviewBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityCtaBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityCtaRecordBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityCtaResultBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityFaceVertifyCompleteBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityIdCardBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityLoginBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityMachineDeductionDesBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityMainBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityMessageBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityMsgShowBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRateBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRealNameOneBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRealNameResultBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRealNameShowBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRealNameTwoBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityRegisteBindingImpl;
import com.gallerel.daonerbao.databinding.ActivitySettingBindingImpl;
import com.gallerel.daonerbao.databinding.ActivitySettleDetailBindingImpl;
import com.gallerel.daonerbao.databinding.ActivitySignatureBindingImpl;
import com.gallerel.daonerbao.databinding.ActivitySpalashBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityTransactionBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityTransactionResult2BindingImpl;
import com.gallerel.daonerbao.databinding.ActivityTransactionResultBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityUnPhoneChangePsBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityWebFullScreenBindingImpl;
import com.gallerel.daonerbao.databinding.ActivityWebviewVestBindingImpl;
import com.gallerel.daonerbao.databinding.BaseToolbarBindingImpl;
import com.gallerel.daonerbao.databinding.DialogDataSynBindingImpl;
import com.gallerel.daonerbao.databinding.FragChangPhoneTwoBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentCancellationOneBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentCancellationResultBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentCancellationTwoBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentChangPhoneOneBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentHomeBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentMineBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentMineChangePsBindingImpl;
import com.gallerel.daonerbao.databinding.FragmentSettingBindingImpl;
import com.gallerel.daonerbao.databinding.ItemBankAuthResultBindingImpl;
import com.gallerel.daonerbao.databinding.ItemCompleteListBindingImpl;
import com.gallerel.daonerbao.databinding.ItemCouponBindingImpl;
import com.gallerel.daonerbao.databinding.ItemCouponUnBindingImpl;
import com.gallerel.daonerbao.databinding.ItemCtaBindingImpl;
import com.gallerel.daonerbao.databinding.ItemCtaRecordBindingImpl;
import com.gallerel.daonerbao.databinding.ItemDataSynBindingImpl;
import com.gallerel.daonerbao.databinding.ItemHomePartBindingImpl;
import com.gallerel.daonerbao.databinding.ItemHomeRecBindingImpl;
import com.gallerel.daonerbao.databinding.ItemMerchantNetBindingImpl;
import com.gallerel.daonerbao.databinding.ItemMessageBindingImpl;
import com.gallerel.daonerbao.databinding.ItemMyQuotaBindingImpl;
import com.gallerel.daonerbao.databinding.ItemPosActiveDetailBindingImpl;
import com.gallerel.daonerbao.databinding.ItemQuestionBindingImpl;
import com.gallerel.daonerbao.databinding.ItemQuestionTypeBindingImpl;
import com.gallerel.daonerbao.databinding.ItemQyBankQuotaBindingImpl;
import com.gallerel.daonerbao.databinding.ItemRateBindingImpl;
import com.gallerel.daonerbao.databinding.ItemSettleDetailBindingImpl;
import com.gallerel.daonerbao.databinding.ItemSmallMerSelectBindingImpl;
import com.gallerel.daonerbao.databinding.ItemSmallMerchantsRecordBindingImpl;
import com.gallerel.daonerbao.databinding.ItemTransactionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and their root-view tags to binding classes for this package's layouts.
 * There are four parallel tables: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * cases in getDataBinder, and InnerLayoutIdLookup. Adding or renaming a layout means touching all
 * four, keeping the tag text identical in each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 69. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTCOMMONQUESTION = 1;

  private static final int LAYOUT_ACTPHONESHOW = 2;

  private static final int LAYOUT_ACTQUERYMERCHANTNET = 3;

  private static final int LAYOUT_ACTQUESTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYABOUTAPP = 5;

  private static final int LAYOUT_ACTIVITYBANKAUTHRESULT = 6;

  private static final int LAYOUT_ACTIVITYBANKAUTHEN = 7;

  private static final int LAYOUT_ACTIVITYBANKAUTHENOTHER = 8;

  private static final int LAYOUT_ACTIVITYBANKCARD = 9;

  private static final int LAYOUT_ACTIVITYCHANGEPS = 10;

  private static final int LAYOUT_ACTIVITYCOMMENWEBVIEW = 11;

  private static final int LAYOUT_ACTIVITYCTA = 12;

  private static final int LAYOUT_ACTIVITYCTARECORD = 13;

  private static final int LAYOUT_ACTIVITYCTARESULT = 14;

  private static final int LAYOUT_ACTIVITYFACEVERTIFYCOMPLETE = 15;

  private static final int LAYOUT_ACTIVITYIDCARD = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMACHINEDEDUCTIONDES = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMESSAGE = 20;

  private static final int LAYOUT_ACTIVITYMSGSHOW = 21;

  private static final int LAYOUT_ACTIVITYRATE = 22;

  private static final int LAYOUT_ACTIVITYREALNAMEONE = 23;

  private static final int LAYOUT_ACTIVITYREALNAMERESULT = 24;

  private static final int LAYOUT_ACTIVITYREALNAMESHOW = 25;

  private static final int LAYOUT_ACTIVITYREALNAMETWO = 26;

  private static final int LAYOUT_ACTIVITYREGISTE = 27;

  private static final int LAYOUT_ACTIVITYSETTING = 28;

  private static final int LAYOUT_ACTIVITYSETTLEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 30;

  private static final int LAYOUT_ACTIVITYSPALASH = 31;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 32;

  /**
   * Numbers follow the layout names in sorted order, so activity_transaction_result (33) comes
   * before activity_transaction_result_2 (34). Inserting a layout in the middle shifts every later
   * number. That is harmless only while these constants stay private to this class.
   */
  private static final int LAYOUT_ACTIVITYTRANSACTIONRESULT = 33;

  private static final int LAYOUT_ACTIVITYTRANSACTIONRESULT2 = 34;

  private static final int LAYOUT_ACTIVITYUNPHONECHANGEPS = 35;

  private static final int LAYOUT_ACTIVITYWEBFULLSCREEN = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEWVEST = 37;

  private static final int LAYOUT_BASETOOLBAR = 38;

  private static final int LAYOUT_DIALOGDATASYN = 39;

  private static final int LAYOUT_FRAGCHANGPHONETWO = 40;

  private static final int LAYOUT_FRAGMENTCANCELLATIONONE = 41;

  private static final int LAYOUT_FRAGMENTCANCELLATIONRESULT = 42;

  private static final int LAYOUT_FRAGMENTCANCELLATIONTWO = 43;

  private static final int LAYOUT_FRAGMENTCHANGPHONEONE = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTMINE = 46;

  private static final int LAYOUT_FRAGMENTMINECHANGEPS = 47;

  private static final int LAYOUT_FRAGMENTSETTING = 48;

  private static final int LAYOUT_ITEMBANKAUTHRESULT = 49;

  private static final int LAYOUT_ITEMCOMPLETELIST = 50;

  private static final int LAYOUT_ITEMCOUPON = 51;

  private static final int LAYOUT_ITEMCOUPONUN = 52;

  private static final int LAYOUT_ITEMCTA = 53;

  private static final int LAYOUT_ITEMCTARECORD = 54;

  private static final int LAYOUT_ITEMDATASYN = 55;

  private static final int LAYOUT_ITEMHOMEPART = 56;

  private static final int LAYOUT_ITEMHOMEREC = 57;

  private static final int LAYOUT_ITEMMERCHANTNET = 58;

  private static final int LAYOUT_ITEMMESSAGE = 59;

  private static final int LAYOUT_ITEMMYQUOTA = 60;

  private static final int LAYOUT_ITEMPOSACTIVEDETAIL = 61;

  private static final int LAYOUT_ITEMQUESTION = 62;

  private static final int LAYOUT_ITEMQUESTIONTYPE = 63;

  private static final int LAYOUT_ITEMQYBANKQUOTA = 64;

  private static final int LAYOUT_ITEMRATE = 65;

  private static final int LAYOUT_ITEMSETTLEDETAIL = 66;

  private static final int LAYOUT_ITEMSMALLMERSELECT = 67;

  private static final int LAYOUT_ITEMSMALLMERCHANTSRECORD = 68;

  /**
   * This is the highest local number. It equals the entry count, 69, which is the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMTRANSACTION = 69;

  /**
   * Keyed by R.layout id, with values from the LAYOUT_ constants above. The capacity of 69 matches
   * the 69 puts below, so filling it needs no regrowth. In the code shown it is written only in
   * the static block, so later reads see a fixed table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each resource id must appear once. A second put with the same key would overwrite the first,
    // and one of the binding classes would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_common_question, LAYOUT_ACTCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_phone_show, LAYOUT_ACTPHONESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_query_merchant_net, LAYOUT_ACTQUERYMERCHANTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_question_detail, LAYOUT_ACTQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_auth_result, LAYOUT_ACTIVITYBANKAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_authen, LAYOUT_ACTIVITYBANKAUTHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_authen_other, LAYOUT_ACTIVITYBANKAUTHENOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_ps, LAYOUT_ACTIVITYCHANGEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commen_webview, LAYOUT_ACTIVITYCOMMENWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cta, LAYOUT_ACTIVITYCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cta_record, LAYOUT_ACTIVITYCTARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cta_result, LAYOUT_ACTIVITYCTARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_vertify_complete, LAYOUT_ACTIVITYFACEVERTIFYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_machine_deduction_des, LAYOUT_ACTIVITYMACHINEDEDUCTIONDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_show, LAYOUT_ACTIVITYMSGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate, LAYOUT_ACTIVITYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_one, LAYOUT_ACTIVITYREALNAMEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_result, LAYOUT_ACTIVITYREALNAMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_show, LAYOUT_ACTIVITYREALNAMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_two, LAYOUT_ACTIVITYREALNAMETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registe, LAYOUT_ACTIVITYREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle_detail, LAYOUT_ACTIVITYSETTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spalash, LAYOUT_ACTIVITYSPALASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_result, LAYOUT_ACTIVITYTRANSACTIONRESULT);
    // The layout's own name ends in "_2". The tag checked for it later becomes
    // "layout/activity_transaction_result_2_0", so the trailing "_0" is added after that "_2"
    // rather than replacing it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_result_2, LAYOUT_ACTIVITYTRANSACTIONRESULT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_phone_change_ps, LAYOUT_ACTIVITYUNPHONECHANGEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_full_screen, LAYOUT_ACTIVITYWEBFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_vest, LAYOUT_ACTIVITYWEBVIEWVEST);
    // base_toolbar is mapped like every other layout. It gets its own binding class and its own
    // tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_toolbar, LAYOUT_BASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_syn, LAYOUT_DIALOGDATASYN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_chang_phone_two, LAYOUT_FRAGCHANGPHONETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation_one, LAYOUT_FRAGMENTCANCELLATIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation_result, LAYOUT_FRAGMENTCANCELLATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation_two, LAYOUT_FRAGMENTCANCELLATIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chang_phone_one, LAYOUT_FRAGMENTCHANGPHONEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_change_ps, LAYOUT_FRAGMENTMINECHANGEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_auth_result, LAYOUT_ITEMBANKAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complete_list, LAYOUT_ITEMCOMPLETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_un, LAYOUT_ITEMCOUPONUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cta, LAYOUT_ITEMCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cta_record, LAYOUT_ITEMCTARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_syn, LAYOUT_ITEMDATASYN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_part, LAYOUT_ITEMHOMEPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_rec, LAYOUT_ITEMHOMEREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_net, LAYOUT_ITEMMERCHANTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_quota, LAYOUT_ITEMMYQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pos_active_detail, LAYOUT_ITEMPOSACTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_type, LAYOUT_ITEMQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qy_bank_quota, LAYOUT_ITEMQYBANKQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate, LAYOUT_ITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settle_detail, LAYOUT_ITEMSETTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_mer_select, LAYOUT_ITEMSMALLMERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_merchants_record, LAYOUT_ITEMSMALLMERCHANTSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
  }

  /**
   * Builds the binding for a single root view. A layout id this mapper does not know yields null
   * rather than an exception, so that other mappers, such as those listed in collectDependencies,
   * can be asked instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray.get. They fall through to the final return
    // null without the view or its tag being looked at.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table reach the tag checks. For those ids the view's tag is mandatory.
    if(localizedLayoutId > 0) {
      // The tag is the only thing tying this view to the layout it was inflated from. The layout
      // id alone is not trusted.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException, separately from a wrong tag, which
      // is reported with IllegalArgumentException in each case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. No case falls through to the next, and
      // reaching this switch never ends in return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCOMMONQUESTION: {
          // equals is called on the string literal, so a tag of any type, including a non-String,
          // is compared without a cast. Anything other than this exact text fails the match.
          if ("layout/act_common_question_0".equals(tag)) {
            // A fresh binding object is created on every call. Nothing is cached per view here.
            return new ActCommonQuestionBindingImpl(component, view);
          }
          // The message concatenates the received tag, using its toString, so a tag from a
          // different layout shows up by name in the error. For example, passing a view tagged
          // "layout/item_rate_0" with the id of act_common_question fails here.
          throw new IllegalArgumentException("The tag for act_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPHONESHOW: {
          if ("layout/act_phone_show_0".equals(tag)) {
            return new ActPhoneShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_phone_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQUERYMERCHANTNET: {
          if ("layout/act_query_merchant_net_0".equals(tag)) {
            return new ActQueryMerchantNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_query_merchant_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQUESTIONDETAIL: {
          if ("layout/act_question_detail_0".equals(tag)) {
            return new ActQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTAPP: {
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKAUTHRESULT: {
          if ("layout/activity_bank_auth_result_0".equals(tag)) {
            return new ActivityBankAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKAUTHEN: {
          if ("layout/activity_bank_authen_0".equals(tag)) {
            return new ActivityBankAuthenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_authen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKAUTHENOTHER: {
          if ("layout/activity_bank_authen_other_0".equals(tag)) {
            return new ActivityBankAuthenOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_authen_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKCARD: {
          if ("layout/activity_bank_card_0".equals(tag)) {
            return new ActivityBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPS: {
          if ("layout/activity_change_ps_0".equals(tag)) {
            return new ActivityChangePsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_ps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENWEBVIEW: {
          if ("layout/activity_commen_webview_0".equals(tag)) {
            return new ActivityCommenWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commen_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTA: {
          if ("layout/activity_cta_0".equals(tag)) {
            return new ActivityCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTARECORD: {
          if ("layout/activity_cta_record_0".equals(tag)) {
            return new ActivityCtaRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cta_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTARESULT: {
          if ("layout/activity_cta_result_0".equals(tag)) {
            return new ActivityCtaResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cta_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEVERTIFYCOMPLETE: {
          if ("layout/activity_face_vertify_complete_0".equals(tag)) {
            return new ActivityFaceVertifyCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_vertify_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARD: {
          if ("layout/activity_id_card_0".equals(tag)) {
            return new ActivityIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
        }
        // The login screen follows the same pattern. Its tag must be exactly
        // "layout/activity_login_0", with the "layout/" prefix and the "_0" suffix.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMACHINEDEDUCTIONDES: {
          if ("layout/activity_machine_deduction_des_0".equals(tag)) {
            return new ActivityMachineDeductionDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_machine_deduction_des is invalid. Received: " + tag);
        }
        // activity_main is checked against "layout/activity_main_0" only. A view carrying any
        // other tag throws, even if that tag belongs to a layout this mapper knows.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGSHOW: {
          if ("layout/activity_msg_show_0".equals(tag)) {
            return new ActivityMsgShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATE: {
          if ("layout/activity_rate_0".equals(tag)) {
            return new ActivityRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEONE: {
          if ("layout/activity_real_name_one_0".equals(tag)) {
            return new ActivityRealNameOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMERESULT: {
          if ("layout/activity_real_name_result_0".equals(tag)) {
            return new ActivityRealNameResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMESHOW: {
          if ("layout/activity_real_name_show_0".equals(tag)) {
            return new ActivityRealNameShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMETWO: {
          if ("layout/activity_real_name_two_0".equals(tag)) {
            return new ActivityRealNameTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTE: {
          if ("layout/activity_registe_0".equals(tag)) {
            return new ActivityRegisteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLEDETAIL: {
          if ("layout/activity_settle_detail_0".equals(tag)) {
            return new ActivitySettleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPALASH: {
          if ("layout/activity_spalash_0".equals(tag)) {
            return new ActivitySpalashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spalash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONRESULT: {
          if ("layout/activity_transaction_result_0".equals(tag)) {
            return new ActivityTransactionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_result is invalid. Received: " + tag);
        }
        // This is local number 34. The expected tag keeps the layout's own "_2" and then adds
        // "_0".
        case  LAYOUT_ACTIVITYTRANSACTIONRESULT2: {
          // The comparison is exact and case-sensitive. "layout/activity_transaction_result_0"
          // belongs to case 33 and is rejected here.
          if ("layout/activity_transaction_result_2_0".equals(tag)) {
            return new ActivityTransactionResult2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_result_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNPHONECHANGEPS: {
          if ("layout/activity_un_phone_change_ps_0".equals(tag)) {
            return new ActivityUnPhoneChangePsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_un_phone_change_ps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBFULLSCREEN: {
          if ("layout/activity_web_full_screen_0".equals(tag)) {
            return new ActivityWebFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWVEST: {
          if ("layout/activity_webview_vest_0".equals(tag)) {
            return new ActivityWebviewVestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_vest is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETOOLBAR: {
          if ("layout/base_toolbar_0".equals(tag)) {
            return new BaseToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATASYN: {
          if ("layout/dialog_data_syn_0".equals(tag)) {
            return new DialogDataSynBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_syn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCHANGPHONETWO: {
          if ("layout/frag_chang_phone_two_0".equals(tag)) {
            return new FragChangPhoneTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_chang_phone_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLATIONONE: {
          if ("layout/fragment_cancellation_one_0".equals(tag)) {
            return new FragmentCancellationOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLATIONRESULT: {
          if ("layout/fragment_cancellation_result_0".equals(tag)) {
            return new FragmentCancellationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLATIONTWO: {
          if ("layout/fragment_cancellation_two_0".equals(tag)) {
            return new FragmentCancellationTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGPHONEONE: {
          if ("layout/fragment_chang_phone_one_0".equals(tag)) {
            return new FragmentChangPhoneOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chang_phone_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECHANGEPS: {
          if ("layout/fragment_mine_change_ps_0".equals(tag)) {
            return new FragmentMineChangePsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_change_ps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKAUTHRESULT: {
          if ("layout/item_bank_auth_result_0".equals(tag)) {
            return new ItemBankAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLETELIST: {
          if ("layout/item_complete_list_0".equals(tag)) {
            return new ItemCompleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complete_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONUN: {
          if ("layout/item_coupon_un_0".equals(tag)) {
            return new ItemCouponUnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_un is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCTA: {
          if ("layout/item_cta_0".equals(tag)) {
            return new ItemCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCTARECORD: {
          if ("layout/item_cta_record_0".equals(tag)) {
            return new ItemCtaRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cta_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATASYN: {
          if ("layout/item_data_syn_0".equals(tag)) {
            return new ItemDataSynBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_syn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPART: {
          if ("layout/item_home_part_0".equals(tag)) {
            return new ItemHomePartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEREC: {
          if ("layout/item_home_rec_0".equals(tag)) {
            return new ItemHomeRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANTNET: {
          if ("layout/item_merchant_net_0".equals(tag)) {
            return new ItemMerchantNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYQUOTA: {
          if ("layout/item_my_quota_0".equals(tag)) {
            return new ItemMyQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSACTIVEDETAIL: {
          if ("layout/item_pos_active_detail_0".equals(tag)) {
            return new ItemPosActiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pos_active_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTYPE: {
          if ("layout/item_question_type_0".equals(tag)) {
            return new ItemQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQYBANKQUOTA: {
          if ("layout/item_qy_bank_quota_0".equals(tag)) {
            return new ItemQyBankQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qy_bank_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATE: {
          if ("layout/item_rate_0".equals(tag)) {
            return new ItemRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTLEDETAIL: {
          if ("layout/item_settle_detail_0".equals(tag)) {
            return new ItemSettleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLMERSELECT: {
          if ("layout/item_small_mer_select_0".equals(tag)) {
            return new ItemSmallMerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_mer_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLMERCHANTSRECORD: {
          if ("layout/item_small_merchants_record_0".equals(tag)) {
            return new ItemSmallMerchantsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_merchants_record is invalid. Received: " + tag);
        }
        // The last case, 69. A new layout added after item_transaction would need number 70, a
        // table entry, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup returned 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. None of this mapper's layouts
   * is handled here. At most it checks that a known layout's first view has a tag, and it always
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which is what makes the views[0]
    // access below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view variant, with the same result: 0 for ids outside this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any later views in the array are not examined.
      final Object tag = views[0].getTag();
      // For a known layout, a first view without a tag still throws, even though a tagged one
      // leads to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers get null for every layout from this
    // variant.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder. It turns a root-view tag back into its R.layout
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 rather than a lookup. HashMap would accept a null key, but this keeps the
    // "not found" value uniform.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly. "layout/item_rate_0" gives R.layout.item_rate, while "item_rate" or
    // "layout/item_rate" gives no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer. It is turned into 0 here instead of being
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local binding-variable id. There are no bounds checks. An id
   * outside 0 to 12, for example 13, comes back as null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 8 gives "loginVM" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. A new list is built on every call, so callers may
   * keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries are fully qualified because every mapper class shares the simple name
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper comes from the com.gallerel.mybase package. Layouts declared there are resolved by
    // it, not by the tables in this class.
    result.add(new com.gallerel.mybase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local binding-variable ids and their names. Ids run densely from 0 to 12, matching the
   * capacity of 13.
   */
  public static class InnerBrLookup {
    /**
     * In the code shown it is written only in the static block below. Each id has exactly one
     * name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all", which is listed alongside the real variable names.
      sKeys.put(0, "_all");
      // The remaining names are in sorted order, so their ids follow that order. Adding a name in
      // the middle would change the ids of every name after it.
      sKeys.put(1, "bankAuthenVM");
      sKeys.put(2, "cancellationTwoVM");
      sKeys.put(3, "changePSMineVM");
      sKeys.put(4, "changePSVM");
      sKeys.put(5, "changePhoneOneVM");
      sKeys.put(6, "changePhoneTwoVM");
      // "itemValue" is the only name here without the "VM" ending. It is still a binding variable
      // like the others.
      sKeys.put(7, "itemValue");
      sKeys.put(8, "loginVM");
      sKeys.put(9, "realNameOneVM");
      sKeys.put(10, "realNameTwoVM");
      sKeys.put(11, "registerVM");
      // This is the highest id, 12. A lookup with any larger id returns null.
      sKeys.put(12, "unChangePSVM");
    }
  }

  /**
   * Tag text and its R.layout id. It holds the same 69 layouts as INTERNAL_LAYOUT_ID_LOOKUP, with
   * the same tag strings tested in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 69 is only the initial capacity. With HashMap's default load factor of 0.75, the table is
     * sized to 128 buckets with a threshold of 96, so all 69 puts fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each tag is "layout/" plus the layout name plus "_0". For example, act_common_question
      // gives "layout/act_common_question_0".
      sKeys.put("layout/act_common_question_0", R.layout.act_common_question);
      sKeys.put("layout/act_phone_show_0", R.layout.act_phone_show);
      sKeys.put("layout/act_query_merchant_net_0", R.layout.act_query_merchant_net);
      sKeys.put("layout/act_question_detail_0", R.layout.act_question_detail);
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_bank_auth_result_0", R.layout.activity_bank_auth_result);
      sKeys.put("layout/activity_bank_authen_0", R.layout.activity_bank_authen);
      sKeys.put("layout/activity_bank_authen_other_0", R.layout.activity_bank_authen_other);
      sKeys.put("layout/activity_bank_card_0", R.layout.activity_bank_card);
      sKeys.put("layout/activity_change_ps_0", R.layout.activity_change_ps);
      sKeys.put("layout/activity_commen_webview_0", R.layout.activity_commen_webview);
      sKeys.put("layout/activity_cta_0", R.layout.activity_cta);
      sKeys.put("layout/activity_cta_record_0", R.layout.activity_cta_record);
      sKeys.put("layout/activity_cta_result_0", R.layout.activity_cta_result);
      sKeys.put("layout/activity_face_vertify_complete_0", R.layout.activity_face_vertify_complete);
      sKeys.put("layout/activity_id_card_0", R.layout.activity_id_card);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_machine_deduction_des_0", R.layout.activity_machine_deduction_des);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_msg_show_0", R.layout.activity_msg_show);
      sKeys.put("layout/activity_rate_0", R.layout.activity_rate);
      sKeys.put("layout/activity_real_name_one_0", R.layout.activity_real_name_one);
      sKeys.put("layout/activity_real_name_result_0", R.layout.activity_real_name_result);
      sKeys.put("layout/activity_real_name_show_0", R.layout.activity_real_name_show);
      sKeys.put("layout/activity_real_name_two_0", R.layout.activity_real_name_two);
      sKeys.put("layout/activity_registe_0", R.layout.activity_registe);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_settle_detail_0", R.layout.activity_settle_detail);
      sKeys.put("layout/activity_signature_0", R.layout.activity_signature);
      sKeys.put("layout/activity_spalash_0", R.layout.activity_spalash);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_transaction_result_0", R.layout.activity_transaction_result);
      // The layout name already ends in "_2", so its tag ends in "_2_0". A lookup with
      // "layout/activity_transaction_result_2" finds nothing.
      sKeys.put("layout/activity_transaction_result_2_0", R.layout.activity_transaction_result_2);
      sKeys.put("layout/activity_un_phone_change_ps_0", R.layout.activity_un_phone_change_ps);
      sKeys.put("layout/activity_web_full_screen_0", R.layout.activity_web_full_screen);
      sKeys.put("layout/activity_webview_vest_0", R.layout.activity_webview_vest);
      sKeys.put("layout/base_toolbar_0", R.layout.base_toolbar);
      sKeys.put("layout/dialog_data_syn_0", R.layout.dialog_data_syn);
      sKeys.put("layout/frag_chang_phone_two_0", R.layout.frag_chang_phone_two);
      sKeys.put("layout/fragment_cancellation_one_0", R.layout.fragment_cancellation_one);
      sKeys.put("layout/fragment_cancellation_result_0", R.layout.fragment_cancellation_result);
      sKeys.put("layout/fragment_cancellation_two_0", R.layout.fragment_cancellation_two);
      sKeys.put("layout/fragment_chang_phone_one_0", R.layout.fragment_chang_phone_one);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_change_ps_0", R.layout.fragment_mine_change_ps);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_bank_auth_result_0", R.layout.item_bank_auth_result);
      sKeys.put("layout/item_complete_list_0", R.layout.item_complete_list);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_un_0", R.layout.item_coupon_un);
      sKeys.put("layout/item_cta_0", R.layout.item_cta);
      sKeys.put("layout/item_cta_record_0", R.layout.item_cta_record);
      sKeys.put("layout/item_data_syn_0", R.layout.item_data_syn);
      sKeys.put("layout/item_home_part_0", R.layout.item_home_part);
      sKeys.put("layout/item_home_rec_0", R.layout.item_home_rec);
      sKeys.put("layout/item_merchant_net_0", R.layout.item_merchant_net);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_quota_0", R.layout.item_my_quota);
      sKeys.put("layout/item_pos_active_detail_0", R.layout.item_pos_active_detail);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_question_type_0", R.layout.item_question_type);
      sKeys.put("layout/item_qy_bank_quota_0", R.layout.item_qy_bank_quota);
      sKeys.put("layout/item_rate_0", R.layout.item_rate);
      sKeys.put("layout/item_settle_detail_0", R.layout.item_settle_detail);
      sKeys.put("layout/item_small_mer_select_0", R.layout.item_small_mer_select);
      sKeys.put("layout/item_small_merchants_record_0", R.layout.item_small_merchants_record);
      // This is the last of 69 entries. The count should stay equal to the number of LAYOUT_
      // constants, or getLayoutId and getDataBinder will disagree about which layouts exist.
      sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
    }
  }
}
