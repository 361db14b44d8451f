/*
 * Maps this module's thirty layout resources to their binding classes for the Android data binding
 * library, and translates between layout tags, layout IDs and binding property names. A layout
 * resource ID is first turned into a small code through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder then checks the root view's tag against that code and builds the matching binding.
 * getLayoutId works the other way, from tag string to resource ID, through InnerLayoutIdLookup,
 * and convertBrIdToString resolves property IDs through InnerBrLookup. The static tables are
 * filled once and only read afterwards, while collectDependencies supplies the mappers of the
 * other modules whose layouts this one does not cover.
 */
package com.jaldavan.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.databinding.UserActivityAboutBindingImpl;
import com.jaldavan.user.databinding.UserActivityAccountTabBindingImpl;
import com.jaldavan.user.databinding.UserActivityAliPaySetBindingImpl;
import com.jaldavan.user.databinding.UserActivityBindPhoneBindingImpl;
import com.jaldavan.user.databinding.UserActivityCardTabBindingImpl;
import com.jaldavan.user.databinding.UserActivityCoinToAddBindingImpl;
import com.jaldavan.user.databinding.UserActivityEditUserinfoBindingImpl;
import com.jaldavan.user.databinding.UserActivityFeedbackBindingImpl;
import com.jaldavan.user.databinding.UserActivityFillInInformationBindingImpl;
import com.jaldavan.user.databinding.UserActivityGameAccountBindingImpl;
import com.jaldavan.user.databinding.UserActivityHotRecommendBindingImpl;
import com.jaldavan.user.databinding.UserActivityListBindingImpl;
import com.jaldavan.user.databinding.UserActivityLoginViewBindingImpl;
import com.jaldavan.user.databinding.UserActivityMyAwardBindingImpl;
import com.jaldavan.user.databinding.UserActivitySettingBindingImpl;
import com.jaldavan.user.databinding.UserActivityShowRewardBindingImpl;
import com.jaldavan.user.databinding.UserActivitySuccessShowBindingImpl;
import com.jaldavan.user.databinding.UserActivityTicketsBindingImpl;
import com.jaldavan.user.databinding.UserDialogLoginCodeBindingImpl;
import com.jaldavan.user.databinding.UserFragmentLayoutBindingImpl;
import com.jaldavan.user.databinding.UserFragmentViewBindingImpl;
import com.jaldavan.user.databinding.UserItemCoinRecordBindingImpl;
import com.jaldavan.user.databinding.UserItemHotAppType1BindingImpl;
import com.jaldavan.user.databinding.UserItemHotAppType2BindingImpl;
import com.jaldavan.user.databinding.UserItemHotSoftVBindingImpl;
import com.jaldavan.user.databinding.UserItemNotifyMessageBindingImpl;
import com.jaldavan.user.databinding.UserItemTicketBindingImpl;
import com.jaldavan.user.databinding.UserItemTicketsRecordBindingImpl;
import com.jaldavan.user.databinding.UserLayoutType0BindingImpl;
import com.jaldavan.user.databinding.UserViewTeamCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers only for this module's layouts. For any other layout ID, tag or
 * property ID it returns null or 0 rather than throwing, so a caller can tell an unhandled layout
 * from a broken view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 through 30, one per layout, serve as switch labels in getDataBinder. They start at 1
   * because SparseIntArray.get yields 0 for a missing key, so 0 must stay free to mean an unknown
   * layout. A new layout needs the next unused number, a put in the static block below and a case
   * in the switch.
   */
  private static final int LAYOUT_USERACTIVITYABOUT = 1;

  private static final int LAYOUT_USERACTIVITYACCOUNTTAB = 2;

  private static final int LAYOUT_USERACTIVITYALIPAYSET = 3;

  private static final int LAYOUT_USERACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_USERACTIVITYCARDTAB = 5;

  private static final int LAYOUT_USERACTIVITYCOINTOADD = 6;

  private static final int LAYOUT_USERACTIVITYEDITUSERINFO = 7;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_USERACTIVITYFILLININFORMATION = 9;

  private static final int LAYOUT_USERACTIVITYGAMEACCOUNT = 10;

  private static final int LAYOUT_USERACTIVITYHOTRECOMMEND = 11;

  private static final int LAYOUT_USERACTIVITYLIST = 12;

  private static final int LAYOUT_USERACTIVITYLOGINVIEW = 13;

  private static final int LAYOUT_USERACTIVITYMYAWARD = 14;

  private static final int LAYOUT_USERACTIVITYSETTING = 15;

  private static final int LAYOUT_USERACTIVITYSHOWREWARD = 16;

  private static final int LAYOUT_USERACTIVITYSUCCESSSHOW = 17;

  private static final int LAYOUT_USERACTIVITYTICKETS = 18;

  private static final int LAYOUT_USERDIALOGLOGINCODE = 19;

  private static final int LAYOUT_USERFRAGMENTLAYOUT = 20;

  private static final int LAYOUT_USERFRAGMENTVIEW = 21;

  private static final int LAYOUT_USERITEMCOINRECORD = 22;

  private static final int LAYOUT_USERITEMHOTAPPTYPE1 = 23;

  private static final int LAYOUT_USERITEMHOTAPPTYPE2 = 24;

  private static final int LAYOUT_USERITEMHOTSOFTV = 25;

  private static final int LAYOUT_USERITEMNOTIFYMESSAGE = 26;

  private static final int LAYOUT_USERITEMTICKET = 27;

  private static final int LAYOUT_USERITEMTICKETSRECORD = 28;

  private static final int LAYOUT_USERLAYOUTTYPE0 = 29;

  /**
   * The last code equals the number of layouts, which is also the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_USERVIEWTEAMCARD = 30;

  /**
   * Keys are R.layout resource IDs and values are the codes above. The capacity of 30 matches the
   * number of put calls, so the array need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each resource ID is paired with its own code. If two puts shared a key, the later one would
    // overwrite the earlier and that layout would lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_tab, LAYOUT_USERACTIVITYACCOUNTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_ali_pay_set, LAYOUT_USERACTIVITYALIPAYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_phone, LAYOUT_USERACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_card_tab, LAYOUT_USERACTIVITYCARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_coin_to_add, LAYOUT_USERACTIVITYCOINTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_edit_userinfo, LAYOUT_USERACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_fill_in_information, LAYOUT_USERACTIVITYFILLININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_game_account, LAYOUT_USERACTIVITYGAMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_hot_recommend, LAYOUT_USERACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_list, LAYOUT_USERACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login_view, LAYOUT_USERACTIVITYLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_my_award, LAYOUT_USERACTIVITYMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_show_reward, LAYOUT_USERACTIVITYSHOWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_success_show, LAYOUT_USERACTIVITYSUCCESSSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_tickets, LAYOUT_USERACTIVITYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_login_code, LAYOUT_USERDIALOGLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_view, LAYOUT_USERFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_coin_record, LAYOUT_USERITEMCOINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_app_type1, LAYOUT_USERITEMHOTAPPTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_app_type2, LAYOUT_USERITEMHOTAPPTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_hot_soft_v, LAYOUT_USERITEMHOTSOFTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_notify_message, LAYOUT_USERITEMNOTIFYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_ticket, LAYOUT_USERITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_tickets_record, LAYOUT_USERITEMTICKETSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_type0, LAYOUT_USERLAYOUTTYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_team_card, LAYOUT_USERVIEWTEAMCARD);
  }

  /**
   * Resolves a layout with a single root view. For example, R.layout.user_activity_list looks up
   * to 12, so the switch lands on LAYOUT_USERACTIVITYLIST, and a root tagged
   * "layout/user_activity_list_0" yields a new UserActivityListBindingImpl. An ID outside the
   * table looks up to 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the next check treats 0 as a layout this
    // mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // For a known layout, a root without a tag is an error rather than a miss, because the tag
      // is the only check that the view really came from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one rule: the tag must equal "layout/" plus the layout name plus "_0",
      // the same string used as a key in InnerLayoutIdLookup. Otherwise an
      // IllegalArgumentException names the layout and the tag received. Each case either returns
      // or throws, so control never falls through into the next case.
      switch(localizedLayoutId) {
        // Putting the string literal first lets equals accept a tag of any type without a cast; a
        // non-String tag simply fails the comparison and reaches the throw.
        case  LAYOUT_USERACTIVITYABOUT: {
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          // The message quotes the tag that was received, so when a view from a different layout
          // arrives here, the error shows which layout that view really carries.
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTTAB: {
          if ("layout/user_activity_account_tab_0".equals(tag)) {
            return new UserActivityAccountTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYALIPAYSET: {
          if ("layout/user_activity_ali_pay_set_0".equals(tag)) {
            return new UserActivityAliPaySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_ali_pay_set is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDPHONE: {
          if ("layout/user_activity_bind_phone_0".equals(tag)) {
            return new UserActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCARDTAB: {
          if ("layout/user_activity_card_tab_0".equals(tag)) {
            return new UserActivityCardTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_card_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOINTOADD: {
          if ("layout/user_activity_coin_to_add_0".equals(tag)) {
            return new UserActivityCoinToAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_coin_to_add is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDITUSERINFO: {
          if ("layout/user_activity_edit_userinfo_0".equals(tag)) {
            return new UserActivityEditUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_edit_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFILLININFORMATION: {
          if ("layout/user_activity_fill_in_information_0".equals(tag)) {
            return new UserActivityFillInInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_fill_in_information is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGAMEACCOUNT: {
          if ("layout/user_activity_game_account_0".equals(tag)) {
            return new UserActivityGameAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_game_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYHOTRECOMMEND: {
          if ("layout/user_activity_hot_recommend_0".equals(tag)) {
            return new UserActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLIST: {
          if ("layout/user_activity_list_0".equals(tag)) {
            return new UserActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGINVIEW: {
          if ("layout/user_activity_login_view_0".equals(tag)) {
            return new UserActivityLoginViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMYAWARD: {
          if ("layout/user_activity_my_award_0".equals(tag)) {
            return new UserActivityMyAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_my_award is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSHOWREWARD: {
          if ("layout/user_activity_show_reward_0".equals(tag)) {
            return new UserActivityShowRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_show_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSUCCESSSHOW: {
          if ("layout/user_activity_success_show_0".equals(tag)) {
            return new UserActivitySuccessShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_success_show is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTICKETS: {
          if ("layout/user_activity_tickets_0".equals(tag)) {
            return new UserActivityTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGLOGINCODE: {
          if ("layout/user_dialog_login_code_0".equals(tag)) {
            return new UserDialogLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTLAYOUT: {
          if ("layout/user_fragment_layout_0".equals(tag)) {
            return new UserFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTVIEW: {
          if ("layout/user_fragment_view_0".equals(tag)) {
            return new UserFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMCOINRECORD: {
          if ("layout/user_item_coin_record_0".equals(tag)) {
            return new UserItemCoinRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_coin_record is invalid. Received: " + tag);
        }
        // The type1 and type2 item layouts have separate codes and tags, so a root tagged for one
        // never builds the other's binding.
        case  LAYOUT_USERITEMHOTAPPTYPE1: {
          if ("layout/user_item_hot_app_type1_0".equals(tag)) {
            return new UserItemHotAppType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_app_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOTAPPTYPE2: {
          if ("layout/user_item_hot_app_type2_0".equals(tag)) {
            return new UserItemHotAppType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_app_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHOTSOFTV: {
          if ("layout/user_item_hot_soft_v_0".equals(tag)) {
            return new UserItemHotSoftVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_hot_soft_v is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMNOTIFYMESSAGE: {
          if ("layout/user_item_notify_message_0".equals(tag)) {
            return new UserItemNotifyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_notify_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMTICKET: {
          if ("layout/user_item_ticket_0".equals(tag)) {
            return new UserItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMTICKETSRECORD: {
          if ("layout/user_item_tickets_record_0".equals(tag)) {
            return new UserItemTicketsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_tickets_record is invalid. Received: " + tag);
        }
        // This layout follows the same tag rule, so its tag ends in "type0_0": the first 0 belongs
        // to the layout name, and the last is the suffix every tag in this class carries.
        case  LAYOUT_USERLAYOUTTYPE0: {
          if ("layout/user_layout_type0_0".equals(tag)) {
            return new UserLayoutType0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_type0 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWTEAMCARD: {
          if ("layout/user_view_team_card_0".equals(tag)) {
            return new UserViewTeamCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_team_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, when layoutId is not one of this module's layouts,
    // since every code from 1 to 30 has a case that returns or throws.
    return null;
  }

  /**
   * Handles a layout passed as several root views, reading the tag of the first one only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, where 0 again means the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, a missing tag on the first root throws just as in the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This method has no switch of layout cases, so every call that passes the tag check returns
    // null, whether the layout is known or not.
    return null;
  }

  /**
   * Reverses the table in the static block, turning a root tag back into its R.layout ID. For
   * example, "layout/user_item_ticket_0" gives R.layout.user_item_ticket. A null tag, a tag with a
   * different suffix or a tag from another module gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result is checked before it is unboxed.
    // Unboxing null directly would throw a NullPointerException instead of returning 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property ID into its name; for example, 2 gives "viewModel". SparseArray.get returns
   * null for any ID other than 0, 1 or 2, so callers receive null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call, with a capacity of 5 to match the
   * five adds. These are the mappers of the libraries and modules this one depends on, so the data
   * binding library can consult them for layouts and properties this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list starts with the data binding library's own base adapters mapper, then the
    // com.chad.library mapper, then the project's base, common and main modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class so it is built only when convertBrIdToString first reads it.
   * Java initialises a static nested class on first use, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries, whose keys run from 0 to 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // ID 0 maps to "_all", the data binding library's name for a change to every property at
      // once; IDs 1 and 2 each name a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is built lazily, on the first call to getLayoutId. It holds the
   * same thirty layouts as INTERNAL_LAYOUT_ID_LOOKUP but is keyed by tag string instead of
   * resource ID.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 30 entries, one per layout. Each key must match the literal in that layout's
     * getDataBinder case exactly. Otherwise getLayoutId would map a tag to a layout whose case
     * then rejects that same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Values are the same R.layout IDs that key INTERNAL_LAYOUT_ID_LOOKUP, so an ID returned by
      // getLayoutId leads back to the right case in getDataBinder. The fully qualified R class
      // makes sure these are this module's layout IDs.
      sKeys.put("layout/user_activity_about_0", com.jaldavan.user.R.layout.user_activity_about);
      sKeys.put("layout/user_activity_account_tab_0", com.jaldavan.user.R.layout.user_activity_account_tab);
      sKeys.put("layout/user_activity_ali_pay_set_0", com.jaldavan.user.R.layout.user_activity_ali_pay_set);
      sKeys.put("layout/user_activity_bind_phone_0", com.jaldavan.user.R.layout.user_activity_bind_phone);
      sKeys.put("layout/user_activity_card_tab_0", com.jaldavan.user.R.layout.user_activity_card_tab);
      sKeys.put("layout/user_activity_coin_to_add_0", com.jaldavan.user.R.layout.user_activity_coin_to_add);
      sKeys.put("layout/user_activity_edit_userinfo_0", com.jaldavan.user.R.layout.user_activity_edit_userinfo);
      sKeys.put("layout/user_activity_feedback_0", com.jaldavan.user.R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_fill_in_information_0", com.jaldavan.user.R.layout.user_activity_fill_in_information);
      sKeys.put("layout/user_activity_game_account_0", com.jaldavan.user.R.layout.user_activity_game_account);
      sKeys.put("layout/user_activity_hot_recommend_0", com.jaldavan.user.R.layout.user_activity_hot_recommend);
      sKeys.put("layout/user_activity_list_0", com.jaldavan.user.R.layout.user_activity_list);
      sKeys.put("layout/user_activity_login_view_0", com.jaldavan.user.R.layout.user_activity_login_view);
      sKeys.put("layout/user_activity_my_award_0", com.jaldavan.user.R.layout.user_activity_my_award);
      sKeys.put("layout/user_activity_setting_0", com.jaldavan.user.R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_show_reward_0", com.jaldavan.user.R.layout.user_activity_show_reward);
      sKeys.put("layout/user_activity_success_show_0", com.jaldavan.user.R.layout.user_activity_success_show);
      sKeys.put("layout/user_activity_tickets_0", com.jaldavan.user.R.layout.user_activity_tickets);
      sKeys.put("layout/user_dialog_login_code_0", com.jaldavan.user.R.layout.user_dialog_login_code);
      sKeys.put("layout/user_fragment_layout_0", com.jaldavan.user.R.layout.user_fragment_layout);
      sKeys.put("layout/user_fragment_view_0", com.jaldavan.user.R.layout.user_fragment_view);
      sKeys.put("layout/user_item_coin_record_0", com.jaldavan.user.R.layout.user_item_coin_record);
      sKeys.put("layout/user_item_hot_app_type1_0", com.jaldavan.user.R.layout.user_item_hot_app_type1);
      sKeys.put("layout/user_item_hot_app_type2_0", com.jaldavan.user.R.layout.user_item_hot_app_type2);
      sKeys.put("layout/user_item_hot_soft_v_0", com.jaldavan.user.R.layout.user_item_hot_soft_v);
      sKeys.put("layout/user_item_notify_message_0", com.jaldavan.user.R.layout.user_item_notify_message);
      sKeys.put("layout/user_item_ticket_0", com.jaldavan.user.R.layout.user_item_ticket);
      sKeys.put("layout/user_item_tickets_record_0", com.jaldavan.user.R.layout.user_item_tickets_record);
      sKeys.put("layout/user_layout_type0_0", com.jaldavan.user.R.layout.user_layout_type0);
      // This is the last of the thirty. All keys are distinct, so no put in this block overwrites
      // another.
      sKeys.put("layout/user_view_team_card_0", com.jaldavan.user.R.layout.user_view_team_card);
    }
  }
}
