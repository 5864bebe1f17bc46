/*
 * Maps the app's layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data-binding DataBinderMapper contract. A layout resource id is first turned into a
 * dense internal number from 1 to 64 through a static table. That number picks a switch branch in
 * one of two helper methods, split at 50. The root view's tag string then picks the class for the
 * resource folder the layout came from: port, sw600dp, sw600dp-port or default. Two nested tables,
 * each filled on first use, answer the reverse lookups: tag string to layout id, and binding
 * variable id to its name. All state is static and filled once in static initialisers, so every
 * instance behaves the same.
 */
package com.dalsaren.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.databinding.ActivityAuthBindingImpl;
import com.dalsaren.root.databinding.ActivityAuthBindingPortImpl;
import com.dalsaren.root.databinding.ActivityAuthBindingSw600dpImpl;
import com.dalsaren.root.databinding.ActivityDocumentsBindingImpl;
import com.dalsaren.root.databinding.ActivityDownloadsBindingImpl;
import com.dalsaren.root.databinding.ActivityDownloadsDetailBindingImpl;
import com.dalsaren.root.databinding.ActivityDrawerBindingImpl;
import com.dalsaren.root.databinding.ActivityDrawerNavigationHeaderBindingImpl;
import com.dalsaren.root.databinding.ActivityGalleryBindingImpl;
import com.dalsaren.root.databinding.ActivityLightboxesBindingImpl;
import com.dalsaren.root.databinding.ActivityMainBindingImpl;
import com.dalsaren.root.databinding.ActivityPlansBindingImpl;
import com.dalsaren.root.databinding.ActivitySearchBindingImpl;
import com.dalsaren.root.databinding.ActivitySupportBindingImpl;
import com.dalsaren.root.databinding.ActivitySupportBindingPortImpl;
import com.dalsaren.root.databinding.ActivitySupportBindingSw600dpImpl;
import com.dalsaren.root.databinding.ActivitySupportBindingSw600dpPortImpl;
import com.dalsaren.root.databinding.ActivityWebBindingImpl;
import com.dalsaren.root.databinding.AuthActionBarBindingImpl;
import com.dalsaren.root.databinding.DialogChangeCoverBindingImpl;
import com.dalsaren.root.databinding.EmptyViewBindingImpl;
import com.dalsaren.root.databinding.EmptyViewContentLoadingBindingImpl;
import com.dalsaren.root.databinding.FolderNameDialogBindingImpl;
import com.dalsaren.root.databinding.FragmentAdvancedSearchBindingImpl;
import com.dalsaren.root.databinding.FragmentAdvancedSearchBindingSw600dpImpl;
import com.dalsaren.root.databinding.FragmentAdvancedSearchBindingSw600dpPortImpl;
import com.dalsaren.root.databinding.FragmentAdvancedSearchContentBindingImpl;
import com.dalsaren.root.databinding.FragmentBaseCardBindingImpl;
import com.dalsaren.root.databinding.FragmentBuyScreenBindingImpl;
import com.dalsaren.root.databinding.FragmentDownloadsDetailContentBindingImpl;
import com.dalsaren.root.databinding.FragmentLoginBindingImpl;
import com.dalsaren.root.databinding.FragmentLoginBindingSw600dpImpl;
import com.dalsaren.root.databinding.FragmentLoginBindingSw600dpPortImpl;
import com.dalsaren.root.databinding.FragmentLoginHomeBindingImpl;
import com.dalsaren.root.databinding.FragmentMediaItemViewerBindingImpl;
import com.dalsaren.root.databinding.FragmentPasswordRecoverBindingImpl;
import com.dalsaren.root.databinding.FragmentPasswordRecoverBindingSw600dpImpl;
import com.dalsaren.root.databinding.FragmentPasswordRecoverBindingSw600dpPortImpl;
import com.dalsaren.root.databinding.FragmentSearchSuggestionsBindingImpl;
import com.dalsaren.root.databinding.FragmentSharingBindingImpl;
import com.dalsaren.root.databinding.FragmentSignupBindingImpl;
import com.dalsaren.root.databinding.FragmentSignupBindingSw600dpImpl;
import com.dalsaren.root.databinding.FragmentSignupBindingSw600dpPortImpl;
import com.dalsaren.root.databinding.FragmentSplashScreenBindingImpl;
import com.dalsaren.root.databinding.ItemDownloadsGridlayoutBindingImpl;
import com.dalsaren.root.databinding.ItemDownloadsLinearlayoutBindingImpl;
import com.dalsaren.root.databinding.ItemEarnedMoneyBindingImpl;
import com.dalsaren.root.databinding.ItemHeaderBindingImpl;
import com.dalsaren.root.databinding.ItemHomeFilesBindingImpl;
import com.dalsaren.root.databinding.ItemLightboxBindingImpl;
import com.dalsaren.root.databinding.ItemMediaDeailsPlaceholderBindingImpl;
import com.dalsaren.root.databinding.ItemMediaDetailSpaceBindingImpl;
import com.dalsaren.root.databinding.ItemMediaDetailsAuthorBindingImpl;
import com.dalsaren.root.databinding.ItemMediaDetailsImageBindingImpl;
import com.dalsaren.root.databinding.ItemMoreBindingImpl;
import com.dalsaren.root.databinding.ItemPaymentTypeBindingImpl;
import com.dalsaren.root.databinding.ItemPlanCardBindingImpl;
import com.dalsaren.root.databinding.ItemPlansBindingImpl;
import com.dalsaren.root.databinding.ItemSearchResultBindingImpl;
import com.dalsaren.root.databinding.ItemSearchSuggestionBindingImpl;
import com.dalsaren.root.databinding.ItemSizeBindingImpl;
import com.dalsaren.root.databinding.LayoutEmptyBindingImpl;
import com.dalsaren.root.databinding.LayoutLoadingBindingImpl;
import com.dalsaren.root.databinding.LayoutSearchViewBindingImpl;
import com.dalsaren.root.databinding.LoadingLayoutBindingImpl;
import com.dalsaren.root.databinding.OptionsListDialogBindingImpl;
import com.dalsaren.root.databinding.ProgressLayoutBindingImpl;
import com.dalsaren.root.databinding.RecentSearchChipBindingImpl;
import com.dalsaren.root.databinding.SearchFavoriteFoldersFragmentBindingImpl;
import com.dalsaren.root.databinding.SimpleImageViewBindingImpl;
import com.dalsaren.root.databinding.SplashScreenBindingImpl;
import com.dalsaren.root.databinding.ViewDocumentGridItemBindingImpl;
import com.dalsaren.root.databinding.ViewListActivityBindingImpl;
import com.dalsaren.root.databinding.ViewListBindingImpl;
import com.dalsaren.root.databinding.ViewRadioButtonBindingImpl;
import com.dalsaren.root.databinding.ViewRowShareChooserBindingImpl;
import com.dalsaren.root.databinding.ViewSupportFieldsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the mapper's lookup methods and collectDependencies. It has no constructor of its own
 * and no instance fields. Callers pass R.layout ids, which are never used directly as case labels.
 * They are first translated to the small LAYOUT_ constants, so the two switches can use compact,
 * consecutive case values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 64 with no gaps and no repeats. Zero is not used, and
   * that matters because SparseIntArray.get returns 0 for a missing key, which getDataBinder reads
   * as an unknown layout. The number also decides which helper handles the layout: 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 64 to internalGetViewDataBinding1. Any renumbering must
   * keep each case in the helper its bucket selects.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYDOCUMENTS = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADS = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOADSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDRAWER = 5;

  private static final int LAYOUT_ACTIVITYDRAWERNAVIGATIONHEADER = 6;

  private static final int LAYOUT_ACTIVITYGALLERY = 7;

  private static final int LAYOUT_ACTIVITYLIGHTBOXES = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPLANS = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  /**
   * activity_support is the only layout given four folder variants; all of them share this single
   * internal number, and the tag string alone tells them apart.
   */
  private static final int LAYOUT_ACTIVITYSUPPORT = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_AUTHACTIONBAR = 14;

  private static final int LAYOUT_DIALOGCHANGECOVER = 15;

  private static final int LAYOUT_EMPTYVIEW = 16;

  private static final int LAYOUT_EMPTYVIEWCONTENTLOADING = 17;

  private static final int LAYOUT_FOLDERNAMEDIALOG = 18;

  /**
   * One internal number covers all three fragment_advanced_search variants; the folder is resolved
   * later from the tag, not from this value.
   */
  private static final int LAYOUT_FRAGMENTADVANCEDSEARCH = 19;

  private static final int LAYOUT_FRAGMENTADVANCEDSEARCHCONTENT = 20;

  private static final int LAYOUT_FRAGMENTBASECARD = 21;

  private static final int LAYOUT_FRAGMENTBUYSCREEN = 22;

  private static final int LAYOUT_FRAGMENTDOWNLOADSDETAILCONTENT = 23;

  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTLOGINHOME = 25;

  private static final int LAYOUT_FRAGMENTMEDIAITEMVIEWER = 26;

  private static final int LAYOUT_FRAGMENTPASSWORDRECOVER = 27;

  private static final int LAYOUT_FRAGMENTSEARCHSUGGESTIONS = 28;

  private static final int LAYOUT_FRAGMENTSHARING = 29;

  private static final int LAYOUT_FRAGMENTSIGNUP = 30;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 31;

  private static final int LAYOUT_ITEMDOWNLOADSGRIDLAYOUT = 32;

  private static final int LAYOUT_ITEMDOWNLOADSLINEARLAYOUT = 33;

  private static final int LAYOUT_ITEMEARNEDMONEY = 34;

  private static final int LAYOUT_ITEMHEADER = 35;

  private static final int LAYOUT_ITEMHOMEFILES = 36;

  private static final int LAYOUT_ITEMLIGHTBOX = 37;

  private static final int LAYOUT_ITEMMEDIADEAILSPLACEHOLDER = 38;

  private static final int LAYOUT_ITEMMEDIADETAILSPACE = 39;

  private static final int LAYOUT_ITEMMEDIADETAILSAUTHOR = 40;

  private static final int LAYOUT_ITEMMEDIADETAILSIMAGE = 41;

  private static final int LAYOUT_ITEMMORE = 42;

  private static final int LAYOUT_ITEMPAYMENTTYPE = 43;

  private static final int LAYOUT_ITEMPLANCARD = 44;

  private static final int LAYOUT_ITEMPLANS = 45;

  private static final int LAYOUT_ITEMSEARCHRESULT = 46;

  private static final int LAYOUT_ITEMSEARCHSUGGESTION = 47;

  private static final int LAYOUT_ITEMSIZE = 48;

  private static final int LAYOUT_LAYOUTEMPTY = 49;

  /**
   * Last number in the first bucket: (50 - 1) / 50 is 0 in integer division, so this layout's case
   * must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTLOADING = 50;

  /**
   * First number in the second bucket: (51 - 1) / 50 is 1, so this layout and every one after it
   * are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTSEARCHVIEW = 51;

  private static final int LAYOUT_LOADINGLAYOUT = 52;

  private static final int LAYOUT_OPTIONSLISTDIALOG = 53;

  private static final int LAYOUT_PROGRESSLAYOUT = 54;

  private static final int LAYOUT_RECENTSEARCHCHIP = 55;

  private static final int LAYOUT_SEARCHFAVORITEFOLDERSFRAGMENT = 56;

  private static final int LAYOUT_SIMPLEIMAGEVIEW = 57;

  private static final int LAYOUT_SPLASHSCREEN = 58;

  private static final int LAYOUT_VIEWDOCUMENTGRIDITEM = 59;

  private static final int LAYOUT_VIEWLIST = 60;

  private static final int LAYOUT_VIEWLISTACTIVITY = 61;

  private static final int LAYOUT_VIEWRADIOBUTTON = 62;

  private static final int LAYOUT_VIEWROWSHARECHOOSER = 63;

  /**
   * Highest internal number, and (64 - 1) / 50 is still 1. A layout numbered 101 or above would
   * compute bucket 2, which neither switch in getDataBinder handles, so it would fall through to a
   * null result.
   */
  private static final int LAYOUT_VIEWSUPPORTFIELDS = 64;

  /**
   * Translates an R.layout id to its internal number. The capacity of 64 matches the 64 entries
   * put below, so the array need not grow while the static block runs. A layout id that was never
   * put here reads back as 0. That is how both getDataBinder overloads recognise a layout this
   * mapper does not own and return null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Runs once, when the class is initialised. Each put pairs one layout resource with its
    // internal number. For example, R.layout.activity_support stores 12, so getDataBinder later
    // computes (12 - 1) / 50 = 0 and calls internalGetViewDataBinding0 with 12. A layout left out
    // of this block cannot be bound through this mapper, even if a helper has a case for its
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_documents, LAYOUT_ACTIVITYDOCUMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_downloads, LAYOUT_ACTIVITYDOWNLOADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_downloads_detail, LAYOUT_ACTIVITYDOWNLOADSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_drawer_navigation_header, LAYOUT_ACTIVITYDRAWERNAVIGATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_lightboxes, LAYOUT_ACTIVITYLIGHTBOXES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_plans, LAYOUT_ACTIVITYPLANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.auth_action_bar, LAYOUT_AUTHACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.dialog_change_cover, LAYOUT_DIALOGCHANGECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.empty_view, LAYOUT_EMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.empty_view_content_loading, LAYOUT_EMPTYVIEWCONTENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.folder_name_dialog, LAYOUT_FOLDERNAMEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_advanced_search, LAYOUT_FRAGMENTADVANCEDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_advanced_search_content, LAYOUT_FRAGMENTADVANCEDSEARCHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_base_card, LAYOUT_FRAGMENTBASECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_buy_screen, LAYOUT_FRAGMENTBUYSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_downloads_detail_content, LAYOUT_FRAGMENTDOWNLOADSDETAILCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_login_home, LAYOUT_FRAGMENTLOGINHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_media_item_viewer, LAYOUT_FRAGMENTMEDIAITEMVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_password_recover, LAYOUT_FRAGMENTPASSWORDRECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_search_suggestions, LAYOUT_FRAGMENTSEARCHSUGGESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_sharing, LAYOUT_FRAGMENTSHARING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_downloads_gridlayout, LAYOUT_ITEMDOWNLOADSGRIDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_downloads_linearlayout, LAYOUT_ITEMDOWNLOADSLINEARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_earned_money, LAYOUT_ITEMEARNEDMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_home_files, LAYOUT_ITEMHOMEFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_lightbox, LAYOUT_ITEMLIGHTBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_media_deails_placeholder, LAYOUT_ITEMMEDIADEAILSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_media_detail_space, LAYOUT_ITEMMEDIADETAILSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_media_details_author, LAYOUT_ITEMMEDIADETAILSAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_media_details_image, LAYOUT_ITEMMEDIADETAILSIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_more, LAYOUT_ITEMMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_payment_type, LAYOUT_ITEMPAYMENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_plan_card, LAYOUT_ITEMPLANCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_plans, LAYOUT_ITEMPLANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_search_suggestion, LAYOUT_ITEMSEARCHSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.item_size, LAYOUT_ITEMSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.layout_search_view, LAYOUT_LAYOUTSEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.options_list_dialog, LAYOUT_OPTIONSLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.recent_search_chip, LAYOUT_RECENTSEARCHCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.search_favorite_folders_fragment, LAYOUT_SEARCHFAVORITEFOLDERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.simple_image_view, LAYOUT_SIMPLEIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_document_grid_item, LAYOUT_VIEWDOCUMENTGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_list, LAYOUT_VIEWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_list_activity, LAYOUT_VIEWLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_radio_button, LAYOUT_VIEWRADIOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_row_share_chooser, LAYOUT_VIEWROWSHARECHOOSER);
        // Last entry. Together with the first, it bounds the range 1 to 64 that the bucket
        // arithmetic in getDataBinder relies on.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalsaren.root.R.layout.view_support_fields, LAYOUT_VIEWSUPPORTFIELDS);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the tag against the exact
   * tag strings listed for that layout and constructs the matching class with the given component
   * and root view. A layout with folder variants has one string and one class per folder. When the
   * number matches a case but no string matches, it throws IllegalArgumentException naming the
   * layout and echoing the received tag, instead of returning null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws. Control reaches the statement after the switch only for
    // a number that has no case here.
    switch(internalId) {
      // activity_auth exists in three folders: port, sw600dp and default. Each check is an exact
      // string equality, so a tag such as layout-sw600dp-port/activity_auth_0 matches none of them
      // and ends in the exception; it does not fall back to the default class. At most one string
      // can equal the tag, so the order of the three checks does not change which class is built.
      case  LAYOUT_ACTIVITYAUTH: {
        // equals is called on the literal rather than on tag. A tag that is not a String, for
        // example an Integer, therefore just compares false and leads to the
        // IllegalArgumentException below instead of a ClassCastException.
        if ("layout-port/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingPortImpl(component, view);
        }
        if ("layout-sw600dp/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingSw600dpImpl(component, view);
        }
        // The default-folder tag is checked last here. Because every comparison is exact, this is
        // not a fallback: it matches only the string layout/activity_auth_0.
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        // Reached when the root view carries a tag from another layout or an unlisted folder, such
        // as layout/activity_main_0 passed with the activity_auth id. The message includes the
        // received tag so the mismatch can be found.
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      // Single-folder layouts like this one accept only the default-folder tag. Any other value,
      // including a tag from a qualified folder, throws.
      case  LAYOUT_ACTIVITYDOCUMENTS: {
        if ("layout/activity_documents_0".equals(tag)) {
          return new ActivityDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADS: {
        if ("layout/activity_downloads_0".equals(tag)) {
          return new ActivityDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADSDETAIL: {
        if ("layout/activity_downloads_detail_0".equals(tag)) {
          return new ActivityDownloadsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloads_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWER: {
        if ("layout/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWERNAVIGATIONHEADER: {
        if ("layout/activity_drawer_navigation_header_0".equals(tag)) {
          return new ActivityDrawerNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawer_navigation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTBOXES: {
        if ("layout/activity_lightboxes_0".equals(tag)) {
          return new ActivityLightboxesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lightboxes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANS: {
        if ("layout/activity_plans_0".equals(tag)) {
          return new ActivityPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // activity_support has four variants, one per folder: sw600dp-port, sw600dp, port and
      // default. Each folder yields its own class, so the class of the returned object depends on
      // the tag, not on the layout id alone. For example, the tag layout-port/activity_support_0
      // fails the first two checks and builds ActivitySupportBindingPortImpl.
      case  LAYOUT_ACTIVITYSUPPORT: {
        // The most specific folder is tested first, but since sw600dp-port and sw600dp are
        // distinct full strings, either order gives the same result.
        if ("layout-sw600dp-port/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingSw600dpImpl(component, view);
        }
        if ("layout-port/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingPortImpl(component, view);
        }
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHACTIONBAR: {
        if ("layout/auth_action_bar_0".equals(tag)) {
          return new AuthActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGECOVER: {
        if ("layout/dialog_change_cover_0".equals(tag)) {
          return new DialogChangeCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEW: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWCONTENTLOADING: {
        if ("layout/empty_view_content_loading_0".equals(tag)) {
          return new EmptyViewContentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_content_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERNAMEDIALOG: {
        if ("layout/folder_name_dialog_0".equals(tag)) {
          return new FolderNameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_name_dialog is invalid. Received: " + tag);
      }
      // fragment_advanced_search has no port-only variant; its tags come from the default, sw600dp
      // and sw600dp-port folders. These checks start with the default folder, the reverse of
      // activity_support. The result is the same because each comparison is exact.
      case  LAYOUT_FRAGMENTADVANCEDSEARCH: {
        if ("layout/fragment_advanced_search_0".equals(tag)) {
          return new FragmentAdvancedSearchBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_advanced_search_0".equals(tag)) {
          return new FragmentAdvancedSearchBindingSw600dpImpl(component, view);
        }
        // A layout-port/fragment_advanced_search_0 tag is not listed, so it would throw rather
        // than map to any of the three classes here.
        if ("layout-sw600dp-port/fragment_advanced_search_0".equals(tag)) {
          return new FragmentAdvancedSearchBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVANCEDSEARCHCONTENT: {
        if ("layout/fragment_advanced_search_content_0".equals(tag)) {
          return new FragmentAdvancedSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_search_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECARD: {
        if ("layout/fragment_base_card_0".equals(tag)) {
          return new FragmentBaseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYSCREEN: {
        if ("layout/fragment_buy_screen_0".equals(tag)) {
          return new FragmentBuyScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADSDETAILCONTENT: {
        if ("layout/fragment_downloads_detail_content_0".equals(tag)) {
          return new FragmentDownloadsDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads_detail_content is invalid. Received: " + tag);
      }
      // fragment_login accepts the default, sw600dp-port and sw600dp tags. A layout-port tag would
      // throw, since no such string is checked.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINHOME: {
        if ("layout/fragment_login_home_0".equals(tag)) {
          return new FragmentLoginHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAITEMVIEWER: {
        if ("layout/fragment_media_item_viewer_0".equals(tag)) {
          return new FragmentMediaItemViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_item_viewer is invalid. Received: " + tag);
      }
      // fragment_password_recover follows the same three-folder pattern as fragment_login and
      // fragment_signup, checked here from the most to the least specific folder.
      case  LAYOUT_FRAGMENTPASSWORDRECOVER: {
        if ("layout-sw600dp-port/fragment_password_recover_0".equals(tag)) {
          return new FragmentPasswordRecoverBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp/fragment_password_recover_0".equals(tag)) {
          return new FragmentPasswordRecoverBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_password_recover_0".equals(tag)) {
          return new FragmentPasswordRecoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_recover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSUGGESTIONS: {
        if ("layout/fragment_search_suggestions_0".equals(tag)) {
          return new FragmentSearchSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARING: {
        if ("layout/fragment_sharing_0".equals(tag)) {
          return new FragmentSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sharing is invalid. Received: " + tag);
      }
      // Three folders again. Each tag string accepted here also appears as a key in
      // InnerLayoutIdLookup, which is what lets getLayoutId map it back to
      // R.layout.fragment_signup.
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout-sw600dp-port/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHSCREEN: {
        if ("layout/fragment_splash_screen_0".equals(tag)) {
          return new FragmentSplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADSGRIDLAYOUT: {
        if ("layout/item_downloads_gridlayout_0".equals(tag)) {
          return new ItemDownloadsGridlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_downloads_gridlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADSLINEARLAYOUT: {
        if ("layout/item_downloads_linearlayout_0".equals(tag)) {
          return new ItemDownloadsLinearlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_downloads_linearlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARNEDMONEY: {
        if ("layout/item_earned_money_0".equals(tag)) {
          return new ItemEarnedMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_earned_money is invalid. Received: " + tag);
      }
      // Renaming a layout means changing, together, its R.layout reference in the static block,
      // the tag string and message here, and its key in InnerLayoutIdLookup. Nothing links these
      // values, so a partial change makes the tag check throw or getLayoutId return 0.
      case  LAYOUT_ITEMHEADER: {
        if ("layout/item_header_0".equals(tag)) {
          return new ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFILES: {
        if ("layout/item_home_files_0".equals(tag)) {
          return new ItemHomeFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIGHTBOX: {
        if ("layout/item_lightbox_0".equals(tag)) {
          return new ItemLightboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lightbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIADEAILSPLACEHOLDER: {
        if ("layout/item_media_deails_placeholder_0".equals(tag)) {
          return new ItemMediaDeailsPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_deails_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIADETAILSPACE: {
        if ("layout/item_media_detail_space_0".equals(tag)) {
          return new ItemMediaDetailSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_detail_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIADETAILSAUTHOR: {
        if ("layout/item_media_details_author_0".equals(tag)) {
          return new ItemMediaDetailsAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_details_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIADETAILSIMAGE: {
        if ("layout/item_media_details_image_0".equals(tag)) {
          return new ItemMediaDetailsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_details_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORE: {
        if ("layout/item_more_0".equals(tag)) {
          return new ItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTTYPE: {
        if ("layout/item_payment_type_0".equals(tag)) {
          return new ItemPaymentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANCARD: {
        if ("layout/item_plan_card_0".equals(tag)) {
          return new ItemPlanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANS: {
        if ("layout/item_plans_0".equals(tag)) {
          return new ItemPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSUGGESTION: {
        if ("layout/item_search_suggestion_0".equals(tag)) {
          return new ItemSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIZE: {
        if ("layout/item_size_0".equals(tag)) {
          return new ItemSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      // Internal number 50, the last case this helper handles. Number 51 onward lives in
      // internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
    }
    // Only reached for a number with no case above, such as 51 to 64. getDataBinder never sends
    // those numbers here, so through the public path this helper either returns a binding or
    // throws.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 64, the second bucket. It follows the same rules
   * as internalGetViewDataBinding0: an exact equality test against one default-folder string per
   * layout, and an IllegalArgumentException when the tag does not match. None of these 14 layouts
   * has folder variants, so each case holds a single check.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, which (51 - 1) / 50 = 1 sends here. Moving this case into the first helper
      // without changing the number would make getDataBinder call this helper, miss the case and
      // return null.
      case  LAYOUT_LAYOUTSEARCHVIEW: {
        if ("layout/layout_search_view_0".equals(tag)) {
          return new LayoutSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONSLISTDIALOG: {
        if ("layout/options_list_dialog_0".equals(tag)) {
          return new OptionsListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for options_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSLAYOUT: {
        if ("layout/progress_layout_0".equals(tag)) {
          return new ProgressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTSEARCHCHIP: {
        if ("layout/recent_search_chip_0".equals(tag)) {
          return new RecentSearchChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_search_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFAVORITEFOLDERSFRAGMENT: {
        if ("layout/search_favorite_folders_fragment_0".equals(tag)) {
          return new SearchFavoriteFoldersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_favorite_folders_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEIMAGEVIEW: {
        if ("layout/simple_image_view_0".equals(tag)) {
          return new SimpleImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDOCUMENTGRIDITEM: {
        if ("layout/view_document_grid_item_0".equals(tag)) {
          return new ViewDocumentGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_document_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIST: {
        if ("layout/view_list_0".equals(tag)) {
          return new ViewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTACTIVITY: {
        if ("layout/view_list_activity_0".equals(tag)) {
          return new ViewListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOBUTTON: {
        if ("layout/view_radio_button_0".equals(tag)) {
          return new ViewRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWROWSHARECHOOSER: {
        if ("layout/view_row_share_chooser_0".equals(tag)) {
          return new ViewRowShareChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_share_chooser is invalid. Received: " + tag);
      }
      // Number 64, the last case. A new layout numbered 65 to 100 would also belong in this
      // switch, since its bucket would still be 1.
      case  LAYOUT_VIEWSUPPORTFIELDS: {
        if ("layout/view_support_fields_0".equals(tag)) {
          return new ViewSupportFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_fields is invalid. Received: " + tag);
      }
    }
    // Reached for numbers 1 to 50, which belong to the other helper, or for any number without a
    // case.
    return null;
  }

  /**
   * Single-root lookup. Traced for activity_plans: its R.layout id reads back as 10, the root
   * view's tag must be non-null, (10 - 1) / 50 = 0 selects the first helper, and a tag of
   * layout/activity_plans_0 yields ActivityPlansBindingImpl. For a layout id not in the table, get
   * returns 0, the guard fails and null comes back without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in; child views are not consulted. A
      // missing tag throws a plain RuntimeException, while a present but wrong tag throws
      // IllegalArgumentException inside a helper, so the two failures have different exception
      // types.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the number into blocks of 50: 1 to 50 give 0, and 51 to 100 give
      // 1. Only buckets 0 and 1 have cases, which covers the 64 numbers in use. A number above 100
      // would skip both and reach the final return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is unknown to this mapper, or its number falls in a bucket
    // with no case.
    return null;
  }

  /**
   * Lookup for layouts inflated into several root views. A null or empty array returns null before
   * the table is consulted. Otherwise, for a known layout, it reads the tag of the first view and
   * throws if that tag is null. The switch after that has no cases, so every known layout then
   * returns null too. This overload can therefore only return null or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read below, which prevents an
    // ArrayIndexOutOfBoundsException for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. The other elements are never read, so a null element
      // after the first causes no error here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every bucket value falls straight through to the return below.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout id. Several tags share one result:
   * layout-port/activity_auth_0, layout-sw600dp/activity_auth_0 and layout/activity_auth_0 all
   * return R.layout.activity_auth. A null tag, or one not in the table, gives 0, the same value
   * that marks an unknown layout in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the map is touched, so a null tag returns 0 without loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the 77-entry map is
    // built on the first call that reaches this line and reused afterwards. The Integer is unboxed
    // only after the null test, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup. Ids 0 to 76 have names. Any other
   * id, negative or larger, returns null, because SparseArray.get yields null for a missing key.
   * For example, 39 returns item and 76 returns viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, so callers may modify it without affecting later
   * calls. The list names the other mappers this one depends on; here that is only the mapper from
   * the data-binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding variable names in a nested class, so the table is built only when
   * convertBrIdToString first touches sKeys. This relies on Java initialising a class on the first
   * use of its static field.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 77 equals the number of entries, ids 0 through 76, so the array need not
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      // Id 0 maps to _all, the data-binding library's name for all properties at once. The names
      // from id 1 on appear in sorted order, with uppercase letters before lowercase, so
      // loadStateBackgroundColor at 42 precedes loading at 46.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "age");
      sKeys.put(3, "bannerClickListener");
      sKeys.put(4, "cancelClick");
      sKeys.put(5, "category");
      sKeys.put(6, "categoryAdapter");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "collectionsAdapter");
      sKeys.put(9, "color");
      sKeys.put(10, "contributor");
      sKeys.put(11, "cover");
      sKeys.put(12, "data");
      sKeys.put(13, "detailed");
      sKeys.put(14, "document");
      sKeys.put(15, "downloadListener");
      sKeys.put(16, "editorial");
      sKeys.put(17, "emptyStateActionClick");
      sKeys.put(18, "emptyStateActionText");
      sKeys.put(19, "emptyStateActionTextColor");
      sKeys.put(20, "emptyStateBackgroundColor");
      sKeys.put(21, "emptyStateHint");
      sKeys.put(22, "emptyStateHintColor");
      sKeys.put(23, "emptyStateImage");
      sKeys.put(24, "emptyStateImageColor");
      sKeys.put(25, "emptyStateText");
      sKeys.put(26, "emptyStateTextColor");
      sKeys.put(27, "emptyTextColor");
      sKeys.put(28, "emptyTextString");
      sKeys.put(29, "entity");
      sKeys.put(30, "extension");
      sKeys.put(31, "fileType");
      sKeys.put(32, "gender");
      sKeys.put(33, "image");
      sKeys.put(34, "imageUrl");
      sKeys.put(35, "isCardVisible");
      sKeys.put(36, "isEmpty");
      sKeys.put(37, "isLoading");
      sKeys.put(38, "isPortrait");
      sKeys.put(39, "item");
      sKeys.put(40, "layoutManagerType");
      sKeys.put(41, "listener");
      sKeys.put(42, "loadStateBackgroundColor");
      sKeys.put(43, "loadStateProgressTintColor");
      sKeys.put(44, "loadStateText");
      sKeys.put(45, "loadStateTextColor");
      sKeys.put(46, "loading");
      sKeys.put(47, "loadingData");
      sKeys.put(48, "mainActionText");
      sKeys.put(49, "maxProgress");
      sKeys.put(50, "mediaItem");
      sKeys.put(51, "okClick");
      sKeys.put(52, "onExpandClick");
      sKeys.put(53, "onFabClick");
      sKeys.put(54, "onLoad");
      sKeys.put(55, "orientation");
      sKeys.put(56, "peopleHeader");
      sKeys.put(57, "peopleOnly");
      sKeys.put(58, "planModel");
      sKeys.put(59, "planSelection");
      sKeys.put(60, "primary");
      sKeys.put(61, "progress");
      sKeys.put(62, "progressVisible");
      sKeys.put(63, "purchase");
      sKeys.put(64, "query");
      sKeys.put(65, "race");
      sKeys.put(66, "recentSearchesVisible");
      sKeys.put(67, "recentViewedVisible");
      sKeys.put(68, "selected");
      sKeys.put(69, "size");
      sKeys.put(70, "sizeName");
      sKeys.put(71, "sizeSelection");
      sKeys.put(72, "sort");
      sKeys.put(73, "sponsoredItemsAdapter");
      sKeys.put(74, "title");
      sKeys.put(75, "userName");
      sKeys.put(76, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, built on first access like InnerBrLookup.
   * Each tag string accepted by the two helper switches appears here as a key. Thirteen extra
   * folder-variant keys over the 64 layouts give 77 keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 77 equals the number of keys put in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Several keys map to the same value: these three activity_auth tags all resolve to
      // R.layout.activity_auth, so getLayoutId does not report which folder the tag came from.
      // Only getDataBinder uses the folder, to choose the class.
      sKeys.put("layout-port/activity_auth_0", com.dalsaren.root.R.layout.activity_auth);
      sKeys.put("layout-sw600dp/activity_auth_0", com.dalsaren.root.R.layout.activity_auth);
      sKeys.put("layout/activity_auth_0", com.dalsaren.root.R.layout.activity_auth);
      sKeys.put("layout/activity_documents_0", com.dalsaren.root.R.layout.activity_documents);
      sKeys.put("layout/activity_downloads_0", com.dalsaren.root.R.layout.activity_downloads);
      sKeys.put("layout/activity_downloads_detail_0", com.dalsaren.root.R.layout.activity_downloads_detail);
      sKeys.put("layout/activity_drawer_0", com.dalsaren.root.R.layout.activity_drawer);
      sKeys.put("layout/activity_drawer_navigation_header_0", com.dalsaren.root.R.layout.activity_drawer_navigation_header);
      sKeys.put("layout/activity_gallery_0", com.dalsaren.root.R.layout.activity_gallery);
      sKeys.put("layout/activity_lightboxes_0", com.dalsaren.root.R.layout.activity_lightboxes);
      sKeys.put("layout/activity_main_0", com.dalsaren.root.R.layout.activity_main);
      sKeys.put("layout/activity_plans_0", com.dalsaren.root.R.layout.activity_plans);
      sKeys.put("layout/activity_search_0", com.dalsaren.root.R.layout.activity_search);
      // activity_support contributes four keys, more than any other layout. For a HashMap, the
      // order of these puts has no effect on lookups.
      sKeys.put("layout-sw600dp-port/activity_support_0", com.dalsaren.root.R.layout.activity_support);
      sKeys.put("layout-sw600dp/activity_support_0", com.dalsaren.root.R.layout.activity_support);
      sKeys.put("layout-port/activity_support_0", com.dalsaren.root.R.layout.activity_support);
      sKeys.put("layout/activity_support_0", com.dalsaren.root.R.layout.activity_support);
      sKeys.put("layout/activity_web_0", com.dalsaren.root.R.layout.activity_web);
      sKeys.put("layout/auth_action_bar_0", com.dalsaren.root.R.layout.auth_action_bar);
      sKeys.put("layout/dialog_change_cover_0", com.dalsaren.root.R.layout.dialog_change_cover);
      sKeys.put("layout/empty_view_0", com.dalsaren.root.R.layout.empty_view);
      sKeys.put("layout/empty_view_content_loading_0", com.dalsaren.root.R.layout.empty_view_content_loading);
      sKeys.put("layout/folder_name_dialog_0", com.dalsaren.root.R.layout.folder_name_dialog);
      sKeys.put("layout/fragment_advanced_search_0", com.dalsaren.root.R.layout.fragment_advanced_search);
      sKeys.put("layout-sw600dp/fragment_advanced_search_0", com.dalsaren.root.R.layout.fragment_advanced_search);
      sKeys.put("layout-sw600dp-port/fragment_advanced_search_0", com.dalsaren.root.R.layout.fragment_advanced_search);
      sKeys.put("layout/fragment_advanced_search_content_0", com.dalsaren.root.R.layout.fragment_advanced_search_content);
      sKeys.put("layout/fragment_base_card_0", com.dalsaren.root.R.layout.fragment_base_card);
      sKeys.put("layout/fragment_buy_screen_0", com.dalsaren.root.R.layout.fragment_buy_screen);
      sKeys.put("layout/fragment_downloads_detail_content_0", com.dalsaren.root.R.layout.fragment_downloads_detail_content);
      sKeys.put("layout/fragment_login_0", com.dalsaren.root.R.layout.fragment_login);
      sKeys.put("layout-sw600dp-port/fragment_login_0", com.dalsaren.root.R.layout.fragment_login);
      sKeys.put("layout-sw600dp/fragment_login_0", com.dalsaren.root.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_home_0", com.dalsaren.root.R.layout.fragment_login_home);
      sKeys.put("layout/fragment_media_item_viewer_0", com.dalsaren.root.R.layout.fragment_media_item_viewer);
      sKeys.put("layout-sw600dp-port/fragment_password_recover_0", com.dalsaren.root.R.layout.fragment_password_recover);
      sKeys.put("layout-sw600dp/fragment_password_recover_0", com.dalsaren.root.R.layout.fragment_password_recover);
      sKeys.put("layout/fragment_password_recover_0", com.dalsaren.root.R.layout.fragment_password_recover);
      sKeys.put("layout/fragment_search_suggestions_0", com.dalsaren.root.R.layout.fragment_search_suggestions);
      sKeys.put("layout/fragment_sharing_0", com.dalsaren.root.R.layout.fragment_sharing);
      sKeys.put("layout-sw600dp-port/fragment_signup_0", com.dalsaren.root.R.layout.fragment_signup);
      sKeys.put("layout-sw600dp/fragment_signup_0", com.dalsaren.root.R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_0", com.dalsaren.root.R.layout.fragment_signup);
      sKeys.put("layout/fragment_splash_screen_0", com.dalsaren.root.R.layout.fragment_splash_screen);
      sKeys.put("layout/item_downloads_gridlayout_0", com.dalsaren.root.R.layout.item_downloads_gridlayout);
      sKeys.put("layout/item_downloads_linearlayout_0", com.dalsaren.root.R.layout.item_downloads_linearlayout);
      sKeys.put("layout/item_earned_money_0", com.dalsaren.root.R.layout.item_earned_money);
      sKeys.put("layout/item_header_0", com.dalsaren.root.R.layout.item_header);
      sKeys.put("layout/item_home_files_0", com.dalsaren.root.R.layout.item_home_files);
      sKeys.put("layout/item_lightbox_0", com.dalsaren.root.R.layout.item_lightbox);
      sKeys.put("layout/item_media_deails_placeholder_0", com.dalsaren.root.R.layout.item_media_deails_placeholder);
      sKeys.put("layout/item_media_detail_space_0", com.dalsaren.root.R.layout.item_media_detail_space);
      sKeys.put("layout/item_media_details_author_0", com.dalsaren.root.R.layout.item_media_details_author);
      sKeys.put("layout/item_media_details_image_0", com.dalsaren.root.R.layout.item_media_details_image);
      sKeys.put("layout/item_more_0", com.dalsaren.root.R.layout.item_more);
      sKeys.put("layout/item_payment_type_0", com.dalsaren.root.R.layout.item_payment_type);
      sKeys.put("layout/item_plan_card_0", com.dalsaren.root.R.layout.item_plan_card);
      sKeys.put("layout/item_plans_0", com.dalsaren.root.R.layout.item_plans);
      sKeys.put("layout/item_search_result_0", com.dalsaren.root.R.layout.item_search_result);
      sKeys.put("layout/item_search_suggestion_0", com.dalsaren.root.R.layout.item_search_suggestion);
      sKeys.put("layout/item_size_0", com.dalsaren.root.R.layout.item_size);
      sKeys.put("layout/layout_empty_0", com.dalsaren.root.R.layout.layout_empty);
      sKeys.put("layout/layout_loading_0", com.dalsaren.root.R.layout.layout_loading);
      sKeys.put("layout/layout_search_view_0", com.dalsaren.root.R.layout.layout_search_view);
      sKeys.put("layout/loading_layout_0", com.dalsaren.root.R.layout.loading_layout);
      sKeys.put("layout/options_list_dialog_0", com.dalsaren.root.R.layout.options_list_dialog);
      sKeys.put("layout/progress_layout_0", com.dalsaren.root.R.layout.progress_layout);
      sKeys.put("layout/recent_search_chip_0", com.dalsaren.root.R.layout.recent_search_chip);
      sKeys.put("layout/search_favorite_folders_fragment_0", com.dalsaren.root.R.layout.search_favorite_folders_fragment);
      sKeys.put("layout/simple_image_view_0", com.dalsaren.root.R.layout.simple_image_view);
      sKeys.put("layout/splash_screen_0", com.dalsaren.root.R.layout.splash_screen);
      sKeys.put("layout/view_document_grid_item_0", com.dalsaren.root.R.layout.view_document_grid_item);
      sKeys.put("layout/view_list_0", com.dalsaren.root.R.layout.view_list);
      sKeys.put("layout/view_list_activity_0", com.dalsaren.root.R.layout.view_list_activity);
      sKeys.put("layout/view_radio_button_0", com.dalsaren.root.R.layout.view_radio_button);
      sKeys.put("layout/view_row_share_chooser_0", com.dalsaren.root.R.layout.view_row_share_chooser);
      // Last key. Any tag string added to a helper switch needs a matching key here, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/view_support_fields_0", com.dalsaren.root.R.layout.view_support_fields);
    }
  }
}
