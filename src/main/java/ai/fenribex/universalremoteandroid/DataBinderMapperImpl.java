/*
 * Resolves Android layout resource ids and view tags to binding objects for the androidx data
 * binding library. Both getDataBinder overloads turn a layout resource id into a local code from 1
 * to 30 through INTERNAL_LAYOUT_ID_LOOKUP. They then check that the view's tag is the expected
 * "layout/<name>_0" string and construct the matching binding class. getLayoutId works the other
 * way, from a tag string back to a resource id, and convertBrIdToString turns a BR property id
 * into its name. All lookup tables are static, filled during class initialization and only read
 * afterwards, so the layout table, the tag table and the switch cases must list the same 30
 * layouts.
 */
package ai.fenribex.universalremoteandroid;

import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreADiscountBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreBDiscountBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ActivityDirectStoreOneBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ActivityGalleryBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ActivityMainBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ActivityOnBoardingBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ControllerLayoutBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.DevicesEmptyViewBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentAlbumBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentAlbumDetailBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentAppsBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentCastBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentCastDetailBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentControlBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentDevicesBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentDevicesDialogBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentHelpUsGrowBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroFourBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroNotiBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroOneBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroThreeBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentIntroTwoBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentNativeAdsBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentNumberPadBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentOnboardV1DirectStoreBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentRemoteBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.FragmentSettingBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.KeyboardInputViewBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.MainHeaderViewBindingImpl;
import ai.fenribex.universalremoteandroid.databinding.ViewMiniControllerBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and keeps no instance fields, so every instance answers identically
 * from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 30 with no gaps and no zero. SparseIntArray.get returns 0 for
   * a key it lacks, so 0 is reserved to mean "not one of these layouts", and getDataBinder tests
   * for a code above 0. A new layout needs a fresh code here, a table entry, a switch case and a
   * tag entry.
   */
  private static final int LAYOUT_ACTIVITYDIRECTSTOREADISCOUNT = 1;

  private static final int LAYOUT_ACTIVITYDIRECTSTOREBDISCOUNT = 2;

  private static final int LAYOUT_ACTIVITYDIRECTSTOREONE = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  /**
   * Code 7 is the only layout also accepted by the View[] overload of getDataBinder, which builds
   * its binding from several views.
   */
  private static final int LAYOUT_CONTROLLERLAYOUT = 7;

  private static final int LAYOUT_DEVICESEMPTYVIEW = 8;

  private static final int LAYOUT_FRAGMENTALBUM = 9;

  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 10;

  private static final int LAYOUT_FRAGMENTAPPS = 11;

  private static final int LAYOUT_FRAGMENTCAST = 12;

  private static final int LAYOUT_FRAGMENTCASTDETAIL = 13;

  private static final int LAYOUT_FRAGMENTCONTROL = 14;

  private static final int LAYOUT_FRAGMENTDEVICES = 15;

  private static final int LAYOUT_FRAGMENTDEVICESDIALOG = 16;

  private static final int LAYOUT_FRAGMENTHELPUSGROW = 17;

  private static final int LAYOUT_FRAGMENTINTROFOUR = 18;

  private static final int LAYOUT_FRAGMENTINTRONOTI = 19;

  private static final int LAYOUT_FRAGMENTINTROONE = 20;

  private static final int LAYOUT_FRAGMENTINTROTHREE = 21;

  private static final int LAYOUT_FRAGMENTINTROTWO = 22;

  private static final int LAYOUT_FRAGMENTNATIVEADS = 23;

  private static final int LAYOUT_FRAGMENTNUMBERPAD = 24;

  private static final int LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE = 25;

  private static final int LAYOUT_FRAGMENTREMOTE = 26;

  private static final int LAYOUT_FRAGMENTSETTING = 27;

  private static final int LAYOUT_KEYBOARDINPUTVIEW = 28;

  private static final int LAYOUT_MAINHEADERVIEW = 29;

  /**
   * Highest code; it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_VIEWMINICONTROLLER = 30;

  /**
   * Keyed by R.layout resource id and valued by the local code; an initial capacity of 30 matches
   * the 30 puts in the static block, so it holds them all without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialized. Each line links one resource id to its code, and a
    // repeated resource id would make the later put overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_a_discount, LAYOUT_ACTIVITYDIRECTSTOREADISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_b_discount, LAYOUT_ACTIVITYDIRECTSTOREBDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_one, LAYOUT_ACTIVITYDIRECTSTOREONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.controller_layout, LAYOUT_CONTROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.devices_empty_view, LAYOUT_DEVICESEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_cast, LAYOUT_FRAGMENTCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_cast_detail, LAYOUT_FRAGMENTCASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_devices_dialog, LAYOUT_FRAGMENTDEVICESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_help_us_grow, LAYOUT_FRAGMENTHELPUSGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_intro_four, LAYOUT_FRAGMENTINTROFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_intro_noti, LAYOUT_FRAGMENTINTRONOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_intro_one, LAYOUT_FRAGMENTINTROONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_intro_three, LAYOUT_FRAGMENTINTROTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_intro_two, LAYOUT_FRAGMENTINTROTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_native_ads, LAYOUT_FRAGMENTNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_number_pad, LAYOUT_FRAGMENTNUMBERPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_onboard_v1_direct_store, LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_remote, LAYOUT_FRAGMENTREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.keyboard_input_view, LAYOUT_KEYBOARDINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.main_header_view, LAYOUT_MAINHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.fenribex.universalremoteandroid.R.layout.view_mini_controller, LAYOUT_VIEWMINICONTROLLER);
  }

  /**
   * Builds the binding for a single-view layout. Example: layoutId = R.layout.fragment_remote maps
   * to code 26, the tag must equal "layout/fragment_remote_0", and a FragmentRemoteBindingImpl
   * over that view is returned. A resource id absent from the table maps to 0 and yields null
   * rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in this table are handled; any other id skips the whole block and falls through
    // to the final null.
    if(localizedLayoutId > 0) {
      // A view with no tag is rejected with a RuntimeException before any case runs, so a null tag
      // never reaches the equals checks.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, "_0" suffix included. It either returns
      // a new binding or throws IllegalArgumentException naming the layout and the tag received,
      // so no case falls through. Since all 30 codes have a case, null is returned only for an
      // unknown layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIRECTSTOREADISCOUNT: {
          // The string literal is the receiver of equals, so a tag of any type can be compared; a
          // non-String tag simply fails to match and leads to the throw.
          if ("layout/activity_direct_store_a_discount_0".equals(tag)) {
            return new ActivityDirectStoreADiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_a_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTOREBDISCOUNT: {
          if ("layout/activity_direct_store_b_discount_0".equals(tag)) {
            return new ActivityDirectStoreBDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_b_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTOREONE: {
          if ("layout/activity_direct_store_one_0".equals(tag)) {
            return new ActivityDirectStoreOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERLAYOUT: {
          if ("layout/controller_layout_0".equals(tag)) {
            // Unlike the other cases, this binding is constructed from a View array, so the single
            // view is wrapped in a one-element array. The multi-view overload builds the same
            // class from the caller's array.
            return new ControllerLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for controller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESEMPTYVIEW: {
          if ("layout/devices_empty_view_0".equals(tag)) {
            return new DevicesEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for devices_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAST: {
          if ("layout/fragment_cast_0".equals(tag)) {
            return new FragmentCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASTDETAIL: {
          if ("layout/fragment_cast_detail_0".equals(tag)) {
            return new FragmentCastDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cast_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROL: {
          if ("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESDIALOG: {
          if ("layout/fragment_devices_dialog_0".equals(tag)) {
            return new FragmentDevicesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPUSGROW: {
          if ("layout/fragment_help_us_grow_0".equals(tag)) {
            return new FragmentHelpUsGrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_us_grow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFOUR: {
          if ("layout/fragment_intro_four_0".equals(tag)) {
            return new FragmentIntroFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRONOTI: {
          if ("layout/fragment_intro_noti_0".equals(tag)) {
            return new FragmentIntroNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROONE: {
          if ("layout/fragment_intro_one_0".equals(tag)) {
            return new FragmentIntroOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTHREE: {
          if ("layout/fragment_intro_three_0".equals(tag)) {
            return new FragmentIntroThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTWO: {
          if ("layout/fragment_intro_two_0".equals(tag)) {
            return new FragmentIntroTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIVEADS: {
          if ("layout/fragment_native_ads_0".equals(tag)) {
            return new FragmentNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERPAD: {
          if ("layout/fragment_number_pad_0".equals(tag)) {
            return new FragmentNumberPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE: {
          if ("layout/fragment_onboard_v1_direct_store_0".equals(tag)) {
            return new FragmentOnboardV1DirectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_v1_direct_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTE: {
          if ("layout/fragment_remote_0".equals(tag)) {
            return new FragmentRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDINPUTVIEW: {
          if ("layout/keyboard_input_view_0".equals(tag)) {
            return new KeyboardInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHEADERVIEW: {
          if ("layout/main_header_view_0".equals(tag)) {
            return new MainHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_header_view is invalid. Received: " + tag);
        }
        // Last case. A new layout's case goes in this switch, with a tag string that equals its
        // InnerLayoutIdLookup key.
        case  LAYOUT_VIEWMINICONTROLLER: {
          if ("layout/view_mini_controller_0".equals(tag)) {
            return new ViewMiniControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mini_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this mapper does not know.
    return null;
  }

  /**
   * Multi-view variant; a null or empty array gives null at once, before any lookup. Only
   * controller_layout is built here. For any other known layout, the first view's tag is still
   * checked for null, then the switch finds no match and null is returned, not an exception.
   * Example: R.layout.fragment_setting with two views maps to code 27, the tag must be non-null,
   * and the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view overload, so an unknown id again yields
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding
      // without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLLERLAYOUT: {
          if ("layout/controller_layout_0".equals(tag)) {
            return new ControllerLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for controller_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. A null tag, or any string not in
   * InnerLayoutIdLookup, gives 0, so 0 doubles as "not found". The match is exact:
   * "layout/fragment_setting_0" returns R.layout.fragment_setting, while "layout/fragment_setting"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so the map is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come first because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id into its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "viewModel", matching the constants in BR. Any other id gives null, which is SparseArray's
   * result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list sized for one element and a new instance of the androidx base
   * adapters DataBinderMapperImpl; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for BR names; its table is filled when the class is first used, on the first
   * convertBrIdToString call. Its keys must track the ids declared in BR.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Its keys are the same tag strings
   * the getDataBinder switch compares against, and its values are the same resource ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP, so the three must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key ends in "_0", and getLayoutId matches keys exactly, so a tag with any other
      // suffix maps to 0.
      sKeys.put("layout/activity_direct_store_a_discount_0", ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_a_discount);
      sKeys.put("layout/activity_direct_store_b_discount_0", ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_b_discount);
      sKeys.put("layout/activity_direct_store_one_0", ai.fenribex.universalremoteandroid.R.layout.activity_direct_store_one);
      sKeys.put("layout/activity_gallery_0", ai.fenribex.universalremoteandroid.R.layout.activity_gallery);
      sKeys.put("layout/activity_main_0", ai.fenribex.universalremoteandroid.R.layout.activity_main);
      sKeys.put("layout/activity_on_boarding_0", ai.fenribex.universalremoteandroid.R.layout.activity_on_boarding);
      sKeys.put("layout/controller_layout_0", ai.fenribex.universalremoteandroid.R.layout.controller_layout);
      sKeys.put("layout/devices_empty_view_0", ai.fenribex.universalremoteandroid.R.layout.devices_empty_view);
      sKeys.put("layout/fragment_album_0", ai.fenribex.universalremoteandroid.R.layout.fragment_album);
      sKeys.put("layout/fragment_album_detail_0", ai.fenribex.universalremoteandroid.R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_apps_0", ai.fenribex.universalremoteandroid.R.layout.fragment_apps);
      sKeys.put("layout/fragment_cast_0", ai.fenribex.universalremoteandroid.R.layout.fragment_cast);
      sKeys.put("layout/fragment_cast_detail_0", ai.fenribex.universalremoteandroid.R.layout.fragment_cast_detail);
      sKeys.put("layout/fragment_control_0", ai.fenribex.universalremoteandroid.R.layout.fragment_control);
      sKeys.put("layout/fragment_devices_0", ai.fenribex.universalremoteandroid.R.layout.fragment_devices);
      sKeys.put("layout/fragment_devices_dialog_0", ai.fenribex.universalremoteandroid.R.layout.fragment_devices_dialog);
      sKeys.put("layout/fragment_help_us_grow_0", ai.fenribex.universalremoteandroid.R.layout.fragment_help_us_grow);
      sKeys.put("layout/fragment_intro_four_0", ai.fenribex.universalremoteandroid.R.layout.fragment_intro_four);
      sKeys.put("layout/fragment_intro_noti_0", ai.fenribex.universalremoteandroid.R.layout.fragment_intro_noti);
      sKeys.put("layout/fragment_intro_one_0", ai.fenribex.universalremoteandroid.R.layout.fragment_intro_one);
      sKeys.put("layout/fragment_intro_three_0", ai.fenribex.universalremoteandroid.R.layout.fragment_intro_three);
      sKeys.put("layout/fragment_intro_two_0", ai.fenribex.universalremoteandroid.R.layout.fragment_intro_two);
      sKeys.put("layout/fragment_native_ads_0", ai.fenribex.universalremoteandroid.R.layout.fragment_native_ads);
      sKeys.put("layout/fragment_number_pad_0", ai.fenribex.universalremoteandroid.R.layout.fragment_number_pad);
      sKeys.put("layout/fragment_onboard_v1_direct_store_0", ai.fenribex.universalremoteandroid.R.layout.fragment_onboard_v1_direct_store);
      sKeys.put("layout/fragment_remote_0", ai.fenribex.universalremoteandroid.R.layout.fragment_remote);
      sKeys.put("layout/fragment_setting_0", ai.fenribex.universalremoteandroid.R.layout.fragment_setting);
      sKeys.put("layout/keyboard_input_view_0", ai.fenribex.universalremoteandroid.R.layout.keyboard_input_view);
      sKeys.put("layout/main_header_view_0", ai.fenribex.universalremoteandroid.R.layout.main_header_view);
      sKeys.put("layout/view_mini_controller_0", ai.fenribex.universalremoteandroid.R.layout.view_mini_controller);
    }
  }
}
