/*
 * Connects this module's eight data-bound layouts to their binding classes. Given a resource
 * layout id, getDataBinder translates it to a local id, checks the root view's tag against the
 * expected "layout/<name>_0" string, and constructs the matching binding. getLayoutId maps a tag
 * back to its resource id, and convertBrIdToString maps BR ids to names. collectDependencies
 * returns the mappers of four other modules, each responsible for its own layouts.
 */
package com.jaldavan.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.databinding.MainActivityGuideBindingImpl;
import com.jaldavan.main.databinding.MainActivityMainBindingImpl;
import com.jaldavan.main.databinding.MainActivitySplashBindingImpl;
import com.jaldavan.main.databinding.MainActivityWebBindingImpl;
import com.jaldavan.main.databinding.MainDialogCalendarItemBindingImpl;
import com.jaldavan.main.databinding.MainLayoutEmptyBindingImpl;
import com.jaldavan.main.databinding.MainLayoutTitleBarBindingImpl;
import com.jaldavan.main.databinding.MainPayResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_MAINACTIVITYGUIDE = 1;

  private static final int LAYOUT_MAINACTIVITYMAIN = 2;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 3;

  private static final int LAYOUT_MAINACTIVITYWEB = 4;

  private static final int LAYOUT_MAINDIALOGCALENDARITEM = 5;

  private static final int LAYOUT_MAINLAYOUTEMPTY = 6;

  private static final int LAYOUT_MAINLAYOUTTITLEBAR = 7;

  private static final int LAYOUT_MAINPAYRESULT = 8;

  /**
   * Translates resource layout ids, which are large numbers, into the small local ids 1 to 8 that
   * the switch below dispatches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_web, LAYOUT_MAINACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_calendar_item, LAYOUT_MAINDIALOGCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_empty, LAYOUT_MAINLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_title_bar, LAYOUT_MAINLAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pay_result, LAYOUT_MAINPAYRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_activity_web gives 4 and reaches the LAYOUT_MAINACTIVITYWEB case.
    // A layout id not in the table gives 0, skips this block and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated; a known layout whose
      // root has no tag fails here before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYGUIDE: {
          // Only the exact "_0" tag is accepted. A view from the right layout id with any other
          // tag gets an IllegalArgumentException naming the layout and the tag it received.
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYWEB: {
          if ("layout/main_activity_web_0".equals(tag)) {
            return new MainActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGCALENDARITEM: {
          if ("layout/main_dialog_calendar_item_0".equals(tag)) {
            return new MainDialogCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_calendar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTEMPTY: {
          if ("layout/main_layout_empty_0".equals(tag)) {
            return new MainLayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTTITLEBAR: {
          if ("layout/main_layout_title_bar_0".equals(tag)) {
            return new MainLayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPAYRESULT: {
          if ("layout/main_pay_result_0".equals(tag)) {
            return new MainPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pay_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Every path of this multi-root overload either throws or returns null. It only checks that,
    // for a known layout, the first view carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown layout" value as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // The Integer lookup is unboxed only when found; an unknown tag returns 0 instead of throwing.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added below; the caller can then try each for layouts this
    // class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants 0 to 2 in reverse, from id to name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each "layout/<name>_0" tag maps to that layout's
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
      sKeys.put("layout/main_activity_web_0", R.layout.main_activity_web);
      sKeys.put("layout/main_dialog_calendar_item_0", R.layout.main_dialog_calendar_item);
      sKeys.put("layout/main_layout_empty_0", R.layout.main_layout_empty);
      sKeys.put("layout/main_layout_title_bar_0", R.layout.main_layout_title_bar);
      sKeys.put("layout/main_pay_result_0", R.layout.main_pay_result);
    }
  }
}
