/*
 * Resolves data binding objects for the home module's layouts. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag equals the expected "layout/<name>_0" string before building the matching binding
 * class. getLayoutId runs the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString maps the BR ids to their names. collectDependencies
 * lists the mappers of other modules and libraries. All tables are static and filled once, at
 * class initialization, so the three lookups must be kept in step when a layout is added or
 * removed.
 */
package com.jaldavan.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.databinding.HomeActivityCreateTeamBindingImpl;
import com.jaldavan.home.databinding.HomeActivityListBindingImpl;
import com.jaldavan.home.databinding.HomeActivityMatchReportBindingImpl;
import com.jaldavan.home.databinding.HomeActivityMatchinfoBindingImpl;
import com.jaldavan.home.databinding.HomeActivityMatchlistBindingImpl;
import com.jaldavan.home.databinding.HomeActivitySelectMemberBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentGameBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentListTeamBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentTabScollBindingImpl;
import com.jaldavan.home.databinding.HomeFragmentTeamBindingImpl;
import com.jaldavan.home.databinding.HomeItemAreaBindingImpl;
import com.jaldavan.home.databinding.HomeItemBannerViewBindingImpl;
import com.jaldavan.home.databinding.HomeItemInfoMemberBindingImpl;
import com.jaldavan.home.databinding.HomeItemMatchRecordBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamApplyBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamExitBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamGameMacthBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamMemberBindingImpl;
import com.jaldavan.home.databinding.HomeItemTeamMemberSelectBindingImpl;
import com.jaldavan.home.databinding.HomeViewHeaderTeamMemberBindingImpl;
import com.jaldavan.home.databinding.HomeViewTeamNodataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run densely from 1 to 21 and serve only as switch labels in getDataBinder.
   * They must stay positive, because a lookup result of 0 is read as "layout not handled here".
   */
  private static final int LAYOUT_HOMEACTIVITYCREATETEAM = 1;

  private static final int LAYOUT_HOMEACTIVITYLIST = 2;

  private static final int LAYOUT_HOMEACTIVITYMATCHREPORT = 3;

  private static final int LAYOUT_HOMEACTIVITYMATCHINFO = 4;

  private static final int LAYOUT_HOMEACTIVITYMATCHLIST = 5;

  private static final int LAYOUT_HOMEACTIVITYSELECTMEMBER = 6;

  private static final int LAYOUT_HOMEFRAGMENTGAME = 7;

  private static final int LAYOUT_HOMEFRAGMENTLISTTEAM = 8;

  private static final int LAYOUT_HOMEFRAGMENTTABSCOLL = 9;

  private static final int LAYOUT_HOMEFRAGMENTTEAM = 10;

  private static final int LAYOUT_HOMEITEMAREA = 11;

  private static final int LAYOUT_HOMEITEMBANNERVIEW = 12;

  private static final int LAYOUT_HOMEITEMINFOMEMBER = 13;

  private static final int LAYOUT_HOMEITEMMATCHRECORD = 14;

  private static final int LAYOUT_HOMEITEMTEAMAPPLY = 15;

  private static final int LAYOUT_HOMEITEMTEAMEXIT = 16;

  private static final int LAYOUT_HOMEITEMTEAMGAMEMACTH = 17;

  private static final int LAYOUT_HOMEITEMTEAMMEMBER = 18;

  private static final int LAYOUT_HOMEITEMTEAMMEMBERSELECT = 19;

  private static final int LAYOUT_HOMEVIEWHEADERTEAMMEMBER = 20;

  private static final int LAYOUT_HOMEVIEWTEAMNODATA = 21;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why 0 is never used as a local index.
   * The capacity of 21 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put maps a layout resource id to its local index. A new layout needs a put here, a case
    // in the single-view getDataBinder switch, and a tag entry in InnerLayoutIdLookup. If any of
    // the three is missing, the layout either returns null or fails the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_create_team, LAYOUT_HOMEACTIVITYCREATETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_list, LAYOUT_HOMEACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_match_report, LAYOUT_HOMEACTIVITYMATCHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_matchinfo, LAYOUT_HOMEACTIVITYMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_matchlist, LAYOUT_HOMEACTIVITYMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_select_member, LAYOUT_HOMEACTIVITYSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_game, LAYOUT_HOMEFRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_list_team, LAYOUT_HOMEFRAGMENTLISTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_tab_scoll, LAYOUT_HOMEFRAGMENTTABSCOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_team, LAYOUT_HOMEFRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_area, LAYOUT_HOMEITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_banner_view, LAYOUT_HOMEITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_info_member, LAYOUT_HOMEITEMINFOMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_match_record, LAYOUT_HOMEITEMMATCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_team_apply, LAYOUT_HOMEITEMTEAMAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_team_exit, LAYOUT_HOMEITEMTEAMEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_team_game_macth, LAYOUT_HOMEITEMTEAMGAMEMACTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_team_member, LAYOUT_HOMEITEMTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_team_member_select, LAYOUT_HOMEITEMTEAMMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view_header_team_member, LAYOUT_HOMEVIEWHEADERTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view_team_nodata, LAYOUT_HOMEVIEWTEAMNODATA);
  }

  /**
   * Builds the binding for one root view. The result is null when the layout id is not in this
   * module's table, a RuntimeException when the view has no tag, and an IllegalArgumentException
   * when the tag names a different layout variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_item_area gives 11, which selects the HomeItemAreaBindingImpl case. A
    // layout id from another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one exact literal ending in "_0". Any other tag for that
      // layout, including a non-String tag, makes equals return false and leads to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYCREATETEAM: {
          // Calling equals on the literal, rather than on the tag, means a tag of any type is
          // compared without a cast.
          if("layout/home_activity_create_team_0".equals(tag)) {
            return new HomeActivityCreateTeamBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from an unexpected layout
          // can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for home_activity_create_team is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYLIST: {
          if("layout/home_activity_list_0".equals(tag)) {
            return new HomeActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMATCHREPORT: {
          if("layout/home_activity_match_report_0".equals(tag)) {
            return new HomeActivityMatchReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_match_report is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMATCHINFO: {
          if("layout/home_activity_matchinfo_0".equals(tag)) {
            return new HomeActivityMatchinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_matchinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMATCHLIST: {
          if("layout/home_activity_matchlist_0".equals(tag)) {
            return new HomeActivityMatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_matchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSELECTMEMBER: {
          if("layout/home_activity_select_member_0".equals(tag)) {
            return new HomeActivitySelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTGAME: {
          if("layout/home_fragment_game_0".equals(tag)) {
            return new HomeFragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTLISTTEAM: {
          if("layout/home_fragment_list_team_0".equals(tag)) {
            return new HomeFragmentListTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_list_team is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTTABSCOLL: {
          if("layout/home_fragment_tab_scoll_0".equals(tag)) {
            return new HomeFragmentTabScollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_tab_scoll is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTTEAM: {
          if("layout/home_fragment_team_0".equals(tag)) {
            return new HomeFragmentTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_team is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMAREA: {
          if("layout/home_item_area_0".equals(tag)) {
            return new HomeItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMBANNERVIEW: {
          if("layout/home_item_banner_view_0".equals(tag)) {
            return new HomeItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMINFOMEMBER: {
          if("layout/home_item_info_member_0".equals(tag)) {
            return new HomeItemInfoMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_info_member is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMATCHRECORD: {
          if("layout/home_item_match_record_0".equals(tag)) {
            return new HomeItemMatchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_match_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMAPPLY: {
          if("layout/home_item_team_apply_0".equals(tag)) {
            return new HomeItemTeamApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMEXIT: {
          if("layout/home_item_team_exit_0".equals(tag)) {
            return new HomeItemTeamExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMGAMEMACTH: {
          if("layout/home_item_team_game_macth_0".equals(tag)) {
            return new HomeItemTeamGameMacthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_game_macth is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMMEMBER: {
          if("layout/home_item_team_member_0".equals(tag)) {
            return new HomeItemTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTEAMMEMBERSELECT: {
          if("layout/home_item_team_member_select_0".equals(tag)) {
            return new HomeItemTeamMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_team_member_select is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIEWHEADERTEAMMEMBER: {
          if("layout/home_view_header_team_member_0".equals(tag)) {
            return new HomeViewHeaderTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_view_header_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIEWTEAMNODATA: {
          if("layout/home_view_team_nodata_0".equals(tag)) {
            return new HomeViewTeamNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_view_team_nodata is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every index from 1 to 21 has a case that either
    // returns or throws.
    return null;
  }

  /**
   * Array overload for layouts whose root is made of several views. It returns null for a null or
   * empty array. For a known layout it checks only that the first view has a tag, and it returns
   * null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as in the single-view overload decides whether the tag check runs at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The tags of the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a multi-view case, so a non-throwing call always ends with
    // null.
    return null;
  }

  /**
   * Inverse of the tag check: it maps a tag string to a layout resource id. Example:
   * "layout/home_item_area_0" gives R.layout.home_item_area. A null tag or an unknown string gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for unknown tags. The next line turns that into 0 before unboxing,
    // which would otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name through InnerBrLookup, for example 2 to "viewModel". An id
   * outside 0 to 2 makes SparseArray.get return null, and that null is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding base adapters, the adapter library and three other app
   * modules. New instances are created on each call, and the capacity of 5 equals the number
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class, so its table is filled on first use of sKeys rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These pairs must match the constants in BR exactly, or convertBrIdToString returns the
      // wrong name for an id.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Static holder for the tag-to-layout table used by getLayoutId. It is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 21 keys must be the same strings that the getDataBinder switch compares tags against. A
     * key that differs would resolve here but be rejected there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // These use the fully qualified R class of this module, which resolves to the same R.layout
      // fields as the static block above.
      sKeys.put("layout/home_activity_create_team_0", com.jaldavan.home.R.layout.home_activity_create_team);
      sKeys.put("layout/home_activity_list_0", com.jaldavan.home.R.layout.home_activity_list);
      sKeys.put("layout/home_activity_match_report_0", com.jaldavan.home.R.layout.home_activity_match_report);
      sKeys.put("layout/home_activity_matchinfo_0", com.jaldavan.home.R.layout.home_activity_matchinfo);
      sKeys.put("layout/home_activity_matchlist_0", com.jaldavan.home.R.layout.home_activity_matchlist);
      sKeys.put("layout/home_activity_select_member_0", com.jaldavan.home.R.layout.home_activity_select_member);
      sKeys.put("layout/home_fragment_game_0", com.jaldavan.home.R.layout.home_fragment_game);
      sKeys.put("layout/home_fragment_list_team_0", com.jaldavan.home.R.layout.home_fragment_list_team);
      sKeys.put("layout/home_fragment_tab_scoll_0", com.jaldavan.home.R.layout.home_fragment_tab_scoll);
      sKeys.put("layout/home_fragment_team_0", com.jaldavan.home.R.layout.home_fragment_team);
      sKeys.put("layout/home_item_area_0", com.jaldavan.home.R.layout.home_item_area);
      sKeys.put("layout/home_item_banner_view_0", com.jaldavan.home.R.layout.home_item_banner_view);
      sKeys.put("layout/home_item_info_member_0", com.jaldavan.home.R.layout.home_item_info_member);
      sKeys.put("layout/home_item_match_record_0", com.jaldavan.home.R.layout.home_item_match_record);
      sKeys.put("layout/home_item_team_apply_0", com.jaldavan.home.R.layout.home_item_team_apply);
      sKeys.put("layout/home_item_team_exit_0", com.jaldavan.home.R.layout.home_item_team_exit);
      sKeys.put("layout/home_item_team_game_macth_0", com.jaldavan.home.R.layout.home_item_team_game_macth);
      sKeys.put("layout/home_item_team_member_0", com.jaldavan.home.R.layout.home_item_team_member);
      sKeys.put("layout/home_item_team_member_select_0", com.jaldavan.home.R.layout.home_item_team_member_select);
      sKeys.put("layout/home_view_header_team_member_0", com.jaldavan.home.R.layout.home_view_header_team_member);
      sKeys.put("layout/home_view_team_nodata_0", com.jaldavan.home.R.layout.home_view_team_nodata);
    }
  }
}
