/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * app's data-bound layouts. layoutCodes maps each R.layout id to a local index from 1 to 112.
 * getDataBinder reads the root's tag, picks a block of fifty indices, and hands off to
 * createBindingForLayout, createBindingForLayoutPart2 or an inline switch. Each case checks that
 * the tag names its layout, builds a binding from the mapped child views, clears helper tags,
 * links the binding to the root and queues a full rebind. getLayoutId runs the other way, from tag
 * to id, through layoutNames, whose order must match the values in layoutCodes.
 */
package com.talderix.gooutdoors;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BindingMapperCalls;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.sytenix.mapping.view.MapView;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MapsToolbar;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MeasurementView;
import com.talderix.gooutdoors.views.CustomerLookupView;
import com.talderix.gooutdoors.views.LicenseTabView;
import com.talderix.gooutdoors.views.MultiSelectSpinner;
import com.talderix.gooutdoors.views.ObservableWebView;
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractSearchFormBinding;
import app.databinding.AbstractSpinnerBinding;
import app.databinding.ActionPanelImplBinding;
import app.databinding.AvatarRowBinding;
import app.databinding.ButtonLayoutBinding;
import app.databinding.FragmentLicenseListPageBinding;
import app.databinding.FragmentHarvestListPageBindingImpl;
import app.databinding.ButtonListContentBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonsTextBindingImpl;
import app.databinding.CardListBinding;
import app.databinding.CheckRowBinding;
import app.databinding.GalteZoSheetBinding;
import app.databinding.ConstraintRecyclerBindingImpl;
import app.databinding.ConstraintRecyclerPanelBindingImpl;
import app.databinding.ConstraintTextViewBinding;
import app.databinding.ContainerBinding;
import app.databinding.CountBinding;
import app.databinding.FragmentLicenseLookupEmailBinding;
import app.databinding.CustomerLookupBindingImpl;
import app.databinding.CustomerLookupFooterBinding;
import app.databinding.DateFormBindingImpl;
import app.databinding.DetailToggleBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.FormDetailsBinding;
import app.databinding.FormQuestionBinding;
import app.databinding.FormTypeBinding;
import app.databinding.FormWithListBindingImpl;
import bindings.GroupCheckInBinding;
import app.databinding.GuidedRecyclerBinding;
import app.databinding.GuidelineBinding;
import app.databinding.DetailBinding;
import app.databinding.HardRecyclerBinding;
import app.databinding.HarvestDetailBinding;
import bindings.HarvestFiltersBinding;
import app.databinding.JalroRenBindingImpl;
import app.databinding.HuntingRegulationItemBinding;
import app.databinding.IconGridBinding;
import app.databinding.IconRowFrameBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ItemBindingImpl;
import app.databinding.ItemLabelBinding;
import app.databinding.ItemRowImplBinding;
import app.databinding.ItemWithImageBinding;
import app.databinding.KeyDateItemBinding;
import app.databinding.KeyDateSignupPageBinding;
import app.databinding.LicenseGroupBinding;
import app.databinding.LicenseDatesBinding;
import app.databinding.LicenseFooterBinding;
import app.databinding.LicenseHardCardBinding;
import app.databinding.LicenseListItemBinding;
import app.databinding.LicenseSegmentsBinding;
import app.databinding.LicenseViewBinding;
import app.databinding.ItemCustomerlicenseViewBinding;
import app.databinding.LicenseViewBindingImpl;
import app.databinding.LicenseViewFragmentBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.ListBindingImpl;
import app.databinding.FragmentCustomerViewSheetBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.ListItemCardBinding;
import app.databinding.ListPanelBinding;
import app.databinding.FragmentHuntingRegulationBinding;
import app.databinding.ListScreenImplBinding;
import app.databinding.ListSelectionItemBinding;
import app.databinding.ImageGridBinding;
import app.databinding.ListWithButtonsContentBinding;
import app.databinding.LocationMapBinding;
import app.databinding.LookupButtonBinding;
import app.databinding.MapCategoryItemBinding;
import app.databinding.MapLayoutBinding;
import app.databinding.MapsFragmentBinding;
import app.databinding.MoonPhaseItemBinding;
import app.databinding.MultiSelectFormBindingImpl;
import app.databinding.MultiSelectSpinnerBinding;
import app.databinding.NotchPageBinding;
import app.databinding.FragmentHomeViewPagerBinding;
import app.databinding.PhotoViewBinding;
import bindings.PortalItemsBinding;
import app.databinding.ProgressItemBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerButtonBinding;
import app.databinding.RecyclerButtonsBinding;
import app.databinding.RecyclerCardBinding;
import app.databinding.ModulesEnvironmentDialogFragmentLayoutBinding;
import app.databinding.RecyclerListWithTitleBinding;
import app.databinding.SpinnerPagerScreenBinding;
import app.databinding.RecyclerSectionImplBinding;
import app.databinding.RegulationItemBindingImpl;
import app.databinding.ReportFormBinding;
import app.databinding.ReportWildBinding;
import app.databinding.ItemWildReportViewBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.WmaParentFilterDialogLayoutBinding;
import app.databinding.DateLayoutBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.MySpinnerBinding;
import app.databinding.SliderProgressBinding;
import app.databinding.SpinnerBindingImpl;
import app.databinding.SpinnerPanelBinding;
import app.databinding.StopItemBinding;
import app.databinding.SummaryBinding;
import app.databinding.SummaryBindingImpl;
import app.databinding.TableRowBinding;
import app.databinding.TableRowsContentBinding;
import app.databinding.TagItemBinding;
import app.databinding.TextViewBinding;
import app.databinding.TidesPageBinding;
import app.databinding.ItemTideViewBinding;
import app.databinding.TitleBinding;
import app.databinding.TwoTextBinding;
import app.databinding.UpdateBannerBindingImpl;
import app.databinding.VehicleRegistrationQuestionBindingImpl;
import app.databinding.WebContentBindingImpl;
import app.databinding.WmaEventItemBinding;
import app.databinding.WmaListBindingImpl;

import androidx.viewbinding.ViewBindings;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for a binding by layout id, or
 * for a layout id by root tag. collectDependencies adds two more mappers for layouts this table
 * does not list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indices 1 to 112. A key that is absent reads as
   * 0 through SparseIntArray.get, and getDataBinder treats 0 as "not handled here". The 111 given
   * to the constructor is only an initial capacity; the array grows and holds all 112 entries
   * after the static block.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(111);

  static {
    // Each index is used in three places: as a case label in the switches below, to pick a block
    // through (index - 1) / 50, and as a position in layoutNames at index - 1. Renumbering an
    // entry here means changing all three, or lookups reach the wrong case or return the wrong id.
    layoutCodes.put(R.layout.activity_bird_trial_info, 1);
    layoutCodes.put(R.layout.activity_drag_location, 2);
    layoutCodes.put(R.layout.attachment_entry, 3);
    layoutCodes.put(R.layout.bird_trial_d, 4);
    layoutCodes.put(R.layout.composite_question_bottom_sheet_dialog_fragment, 5);
    layoutCodes.put(R.layout.composite_question_recycled_layout, 6);
    layoutCodes.put(R.layout.composite_questions_inner_recycled_view, 7);
    layoutCodes.put(R.layout.customer_bottom_sheet_recycled_item, 8);
    layoutCodes.put(R.layout.date_layout, 9);
    layoutCodes.put(R.layout.enotch_filter_recycled_item, 10);
    layoutCodes.put(R.layout.fragment_arc_g_i_s_maps, 11);
    layoutCodes.put(R.layout.fragment_bird_trail_location_list_page, 12);
    layoutCodes.put(R.layout.fragment_customer_view_sheet, 13);
    layoutCodes.put(R.layout.fragment_enotch_filter_bottom_sheet_dialog_layout, 14);
    layoutCodes.put(R.layout.fragment_enotch_page, 15);
    layoutCodes.put(R.layout.fragment_exempt_report, 16);
    layoutCodes.put(R.layout.fragment_feeding_page, 17);
    layoutCodes.put(R.layout.fragment_form, 18);
    layoutCodes.put(R.layout.fragment_go_sd_map_item, 19);
    layoutCodes.put(R.layout.fragment_go_sd_portal_items, 20);
    layoutCodes.put(R.layout.fragment_group_w_m_a_check_in, 21);
    layoutCodes.put(R.layout.fragment_hard_card_page, 22);
    layoutCodes.put(R.layout.fragment_harvest_confirmation_page_dialog, 23);
    layoutCodes.put(R.layout.fragment_harvest_history_page, 24);
    layoutCodes.put(R.layout.fragment_harvest_list_page, 25);
    layoutCodes.put(R.layout.fragment_harvest_report_page, 26);
    layoutCodes.put(R.layout.fragment_home_page_new, 27);
    layoutCodes.put(R.layout.fragment_home_view_pager, 28);
    layoutCodes.put(R.layout.fragment_hunter_reporting_page, 29);
    layoutCodes.put(R.layout.fragment_hunting_regulation, 30);
    layoutCodes.put(R.layout.fragment_keydate_signup_page, 31);
    layoutCodes.put(R.layout.fragment_keydate_view, 32);
    layoutCodes.put(R.layout.fragment_license_list_page, 33);
    layoutCodes.put(R.layout.fragment_license_lookup, 34);
    layoutCodes.put(R.layout.fragment_license_lookup_email, 35);
    layoutCodes.put(R.layout.fragment_license_view, 36);
    layoutCodes.put(R.layout.fragment_list_view, 37);
    layoutCodes.put(R.layout.fragment_pdf_search_results_bottom_sheet, 38);
    layoutCodes.put(R.layout.fragment_pop_up, 39);
    layoutCodes.put(R.layout.fragment_regulation, 40);
    layoutCodes.put(R.layout.fragment_report_wildlife_violation, 41);
    layoutCodes.put(R.layout.fragment_social_media_page, 42);
    layoutCodes.put(R.layout.fragment_solar_lunar_page, 43);
    layoutCodes.put(R.layout.fragment_tide_page, 44);
    layoutCodes.put(R.layout.fragment_update_message_page, 45);
    layoutCodes.put(R.layout.fragment_w_m_a_list, 46);
    layoutCodes.put(R.layout.fragment_web_page, 47);
    layoutCodes.put(R.layout.group_member_search_dialog_layout, 48);
    layoutCodes.put(R.layout.group_vehicle_check_in_bottom_sheet_layout, 49);
    layoutCodes.put(R.layout.group_vehicle_check_in_recycled_item, 50);
    layoutCodes.put(R.layout.hard_hard_recycler_view_item, 51);
    layoutCodes.put(R.layout.harvest_confirmation_page_recycler_view_layout, 52);
    layoutCodes.put(R.layout.harvest_filter_fragment_layout, 53);
    layoutCodes.put(R.layout.harvest_filter_page_recycled_item, 54);
    layoutCodes.put(R.layout.harvest_history_question_item, 55);
    layoutCodes.put(R.layout.harvest_numbers_recycled_item, 56);
    layoutCodes.put(R.layout.harvest_numbers_view, 57);
    layoutCodes.put(R.layout.item_basemap_view, 58);
    layoutCodes.put(R.layout.item_bird_stop_view, 59);
    layoutCodes.put(R.layout.item_bird_taxonomy_view, 60);
    layoutCodes.put(R.layout.item_customer_list, 61);
    layoutCodes.put(R.layout.item_customerlicense_view, 62);
    layoutCodes.put(R.layout.item_day_view, 63);
    layoutCodes.put(R.layout.item_digital_hardcard, 64);
    layoutCodes.put(R.layout.item_enotch_tag_view, 65);
    layoutCodes.put(R.layout.item_feeding_view, 66);
    layoutCodes.put(R.layout.item_form_view, 67);
    layoutCodes.put(R.layout.item_go_sd_map_item_view, 68);
    layoutCodes.put(R.layout.item_go_sd_portal_item_view, 69);
    layoutCodes.put(R.layout.item_harvest_history, 70);
    layoutCodes.put(R.layout.item_harvestform_list, 71);
    layoutCodes.put(R.layout.item_hunting_regulation_view, 72);
    layoutCodes.put(R.layout.item_key_date_data, 73);
    layoutCodes.put(R.layout.item_layers_view, 74);
    layoutCodes.put(R.layout.item_legend_child_view, 75);
    layoutCodes.put(R.layout.item_legend_view, 76);
    layoutCodes.put(R.layout.item_leq_license_view, 77);
    layoutCodes.put(R.layout.item_list_view, 78);
    layoutCodes.put(R.layout.item_regulation_view, 79);
    layoutCodes.put(R.layout.item_reservation_view, 80);
    layoutCodes.put(R.layout.item_social_list_view, 81);
    layoutCodes.put(R.layout.item_tide_view, 82);
    layoutCodes.put(R.layout.item_toolbox_view, 83);
    layoutCodes.put(R.layout.item_waterfowl_blind_view, 84);
    layoutCodes.put(R.layout.item_wild_contact_view, 85);
    layoutCodes.put(R.layout.item_wild_report_view, 86);
    layoutCodes.put(R.layout.license_hard_card_view, 87);
    layoutCodes.put(R.layout.license_tab_view_layout, 88);
    layoutCodes.put(R.layout.maps_toolbar, 89);
    layoutCodes.put(R.layout.module_environment_recycled_item, 90);
    layoutCodes.put(R.layout.modules_environment_dialog_fragment_layout, 91);
    layoutCodes.put(R.layout.my_spinner, 92);
    layoutCodes.put(R.layout.my_spinner2, 93);
    layoutCodes.put(R.layout.parent_filter_recycled_view, 94);
    layoutCodes.put(R.layout.pdf_page, 95);
    layoutCodes.put(R.layout.pdf_search_result_recycled_item, 96);
    layoutCodes.put(R.layout.pdf_view_fragment, 97);
    layoutCodes.put(R.layout.popupwma, 98);
    layoutCodes.put(R.layout.sign_in_layout, 99);
    layoutCodes.put(R.layout.ssnpopup, 100);
    layoutCodes.put(R.layout.sync_bar_view_layout, 101);
    layoutCodes.put(R.layout.tag_list, 102);
    layoutCodes.put(R.layout.test_tools_layout, 103);
    layoutCodes.put(R.layout.update_alert_dialog_fragment_layout, 104);
    layoutCodes.put(R.layout.vehicle_check_in_question_layout, 105);
    layoutCodes.put(R.layout.vessel_recycler_item, 106);
    layoutCodes.put(R.layout.wma_event_recycled_item, 107);
    layoutCodes.put(R.layout.wma_filter_dialog_layout, 108);
    layoutCodes.put(R.layout.wma_filter_dialog_spinner_item_recycled_view, 109);
    layoutCodes.put(R.layout.wma_group_member_recycled_item, 110);
    layoutCodes.put(R.layout.wma_parent_filter_dialog_layout, 111);
    // Index 112 falls in block 2, since (112 - 1) / 50 = 2. So its case is the last one in the
    // inline switch of getDataBinder, and its name is last in layoutNames even though it is
    // declared after the wma entries.
    layoutCodes.put(R.layout.common_list_scroll, 112);
  }

  /**
   * Handles indices 1 through 50 and is reached from getDataBinder only for block 0. Each case
   * either returns a new binding or throws IllegalArgumentException with the received tag. An
   * index that has no case falls through to null.
   */
  public static ViewDataBinding
      createBindingForLayout(int layoutId, View view, Object tag) {
    switch(layoutId) {
      case  1: {
        // The root tag must equal this exact string. Any other non-null tag, including one for a
        // different layout, reaches the throw at the end of the case, and the message carries the
        // value that was received.
        if ("layout/activity_bird_trial_info_0".equals(tag)) {
          // mapBindings fills an array of 27 slots, and this case reads it by fixed index. Slot 0
          // is the outer RelativeLayout, passed as the first view. Slots 3, 9 and 21 to 24 are
          // read by nothing here, so views in those slots are not held by the binding.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 27, null, ListScreenImplBinding.sViewsWithIds);
          ListScreenImplBinding binding = new ListScreenImplBinding(null, view, (RelativeLayout) bindings[0]
              , (ImageView) bindings[2]
              , (Button) bindings[5]
              , (TextView) bindings[6]
              , (LinearLayout) bindings[8]
              , (ScrollView) bindings[1]
              , (RecyclerView) bindings[25]
              , (RecyclerView) bindings[26]
              , (TextView) bindings[4]
              , (TextView) bindings[15]
              , (TextView) bindings[11]
              , (TextView) bindings[19]
              , (TextView) bindings[16]
              , (TextView) bindings[18]
              , (TextView) bindings[17]
              , (TextView) bindings[14]
              , (TextView) bindings[7]
              , (TextView) bindings[20]
              , (TextView) bindings[13]
              , (TextView) bindings[10]
              , (TextView) bindings[12]);
          // -1L sets all 64 bits of the dirty mask, so the first evaluation treats every bound
          // expression as changed and none is skipped.
          binding.mDirtyFlags = -1L;
          // Clears the root's plain tag, which held the layout string checked above. The binding
          // is tied to the view by the next call instead.
          binding.getRoot().setTag(null);
          // Links the binding to the root view through the helper. This runs after the plain tag
          // is cleared and before invalidateAll, the same order each mapped case uses.
          BindingMapperCalls.setRootTag(binding, view);
          // Queues a full rebind. Together with the all-ones mask, this refreshes every view the
          // binding holds on its first pass.
          binding.invalidateAll();
          return binding;
        }
        // The tag cannot be null here, because getDataBinder throws on a null tag before any case
        // runs. This line fires only for a non-null tag that names something else.
        throw new IllegalArgumentException("The tag for activity_bird_trial_info is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_drag_location_0".equals(tag)) {
          // The constructor receives only the root view, so any child lookups happen inside that
          // class. This mapper contributes only the tag check.
          return new MapLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_drag_location is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/attachment_entry_0".equals(tag)) {
          // Four slots are mapped. The LinearLayout at slot 0 is passed last to the constructor,
          // and slots 1 to 3 hold a TextView and two ImageViews.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, AvatarRowBinding.VIEW_ID_MAP);
          AvatarRowBinding binding = new AvatarRowBinding(null, view, (TextView) bindings[1]
              , (ImageView) bindings[2]
              , (ImageView) bindings[3]
              , (LinearLayout) bindings[0]);
          // The same all-bits mask as the other cases, stored here in a field named dirtyFlags.
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for attachment_entry is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/bird_trial_d_0".equals(tag)) {
          // Like index 2, only the tag is checked here before the root view is handed to the
          // binding's own constructor.
          return new CheckRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for bird_trial_d is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/composite_question_bottom_sheet_dialog_fragment_0".equals(tag)) {
          // Index 5 uses a one-argument constructor as well, so no slot array is built for this
          // layout.
          return new GalteZoSheetBinding(view);
        }
        throw new IllegalArgumentException("The tag for composite_question_bottom_sheet_dialog_fragment is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/composite_question_recycled_layout_0".equals(tag)) {
          // Another root-only constructor. The tag string still has to match exactly, or the throw
          // below runs.
          return new GuidedRecyclerBinding(view);
        }
        throw new IllegalArgumentException("The tag for composite_question_recycled_layout is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/composite_questions_inner_recycled_view_0".equals(tag)) {
          // Root-only constructor. Nothing in this case clears tags or sets the dirty mask, so any
          // such work is left to the binding's constructor.
          return new ConstraintRecyclerPanelBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for composite_questions_inner_recycled_view is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/customer_bottom_sheet_recycled_item_0".equals(tag)) {
          return new ButtonLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for customer_bottom_sheet_recycled_item is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/date_layout_0".equals(tag)) {
          // Root-only constructor for index 9.
          return new DateLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for date_layout is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/enotch_filter_recycled_item_0".equals(tag)) {
          // Three slots are mapped. The ConstraintLayout at slot 0 is not passed to the
          // constructor, so its tag is cleared below through a cast of the slot rather than
          // through getRoot().
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, MultiSelectSpinnerBinding.sViewsWithIds);
          // The custom MultiSelectSpinner comes from slot 2 and the TextView label from slot 1.
          // The cast fails with ClassCastException if the layout puts another view type at either
          // position.
          MultiSelectSpinnerBinding binding = new MultiSelectSpinnerBinding(null, view, (MultiSelectSpinner) bindings[2]
              , (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for enotch_filter_recycled_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_arc_g_i_s_maps_0".equals(tag)) {
          // bindings[2] is the root of an included layout. When it is present it is wrapped in
          // RecyclerViewBinding; when it is null the binding receives a null container instead
          // of failing.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 18, null, MapsFragmentBinding.sViewsWithIds);
          // This slot is read as a plain Object because it may be null, and the existing check
          // then decides whether a wrapper is built.
          Object containerObject = bindings[2];
          RecyclerViewBinding containerBinding;
          if (containerObject != null) {
            // The cast assumes the included root is a LinearLayout; any other view type there
            // throws ClassCastException before the main binding is built.
            containerBinding = new RecyclerViewBinding((LinearLayout) containerObject, 0);
          } else {
            containerBinding = null;
          }
          // There are 18 slots. Slots 1 and 11 are not passed to the constructor, and slot 2
          // reaches the binding only through the wrapper built above.
          MapsFragmentBinding binding = new MapsFragmentBinding(null, view, (CoordinatorLayout) bindings[0]
              , (RecyclerView) bindings[16]
              , (FragmentContainerView) bindings[9]
              , (TextView) bindings[4]
              , (Button) bindings[7]
              , (ImageView) bindings[13]
              , (ImageView) bindings[14]
              , (ImageView) bindings[5]
              , (ImageView) bindings[15]
              , containerBinding
              , (MapView) bindings[6]
              , (MeasurementView) bindings[17]
              , (CardView) bindings[8]
              , (RelativeLayout) bindings[10]
              , (MapsToolbar) bindings[3]
              , (TextView) bindings[12]);
          binding.mDirtyFlags = -1L;
          // The root and slot 1, a RelativeLayout that no constructor argument holds, both have
          // their plain tags cleared.
          binding.getRoot().setTag(null);
          ((RelativeLayout) bindings[1]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_arc_g_i_s_maps is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_bird_trail_location_list_page_0".equals(tag)) {
          // Seven slots are mapped, but only the two Buttons at 4 and 5 and the RecyclerView at 6
          // are passed, followed by a trailing null.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 7, null, RecyclerButtonsBinding.sViewsWithIds);
          RecyclerButtonsBinding binding = new RecyclerButtonsBinding(view, (Button) bindings[4]
              , (Button) bindings[5]
              , (RecyclerView) bindings[6]
              , null);
          // Slots 1 to 3 go unused. The ConstraintLayout at slot 0 is touched only to clear its
          // tag on the next line.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_bird_trail_location_list_page is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_customer_view_sheet_0".equals(tag)) {
          // Two slots are mapped: the LinearLayout root at 0 and one RecyclerView at 1, which is
          // the only view the binding receives.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, FragmentCustomerViewSheetBinding.sViewsWithIds);
          FragmentCustomerViewSheetBinding binding = new FragmentCustomerViewSheetBinding(null, view, (RecyclerView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_customer_view_sheet is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_enotch_filter_bottom_sheet_dialog_layout_0".equals(tag)) {
          // Unlike most cases, an include table is passed here, so slot 1 comes back as an
          // AbstractSpinnerBinding object rather than a view and is cast as one.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 7, FilterDialogBinding.includeLayouts, FilterDialogBinding.viewIdsByKey);
          // Button arguments come from slots 5, 4 and 6 in that order, then the spinner include, a
          // TextView at 2 and a RecyclerView at 3.
          FilterDialogBinding binding = new FilterDialogBinding(null, view, (Button) bindings[5]
              , (Button) bindings[4]
              , (Button) bindings[6]
              , (AbstractSpinnerBinding) bindings[1]
              , (TextView) bindings[2]
              , (RecyclerView) bindings[3]);
          binding.dirtyFlags = -1L;
          // The include is linked to this binding as its container. The null check covers a tree where the
          // include is absent.
          ViewDataBinding spinnerInclude = binding.contentPanel;
          if (spinnerInclude != null) {
            BindingMapperCalls.setContainedBinding(spinnerInclude, binding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_enotch_filter_bottom_sheet_dialog_layout is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_enotch_page_0".equals(tag)) {
          // Root-only constructor for index 15.
          return new NotchPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_enotch_page is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_exempt_report_0".equals(tag)) {
          // Three slots are mapped: the LinearLayout root at 0, the CustomerLookupView at 1 and a
          // Button at 2. The constructor's trailing argument is null.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, CustomerLookupBindingImpl.VIEW_IDS);
          CustomerLookupBindingImpl binding = new CustomerLookupBindingImpl(view, (Button) bindings[2]
              , (CustomerLookupView) bindings[1]
              , null);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_exempt_report is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_feeding_page_0".equals(tag)) {
          // Four slots are mapped. The RecyclerView at slot 3 is passed to the binding and, like
          // the root, has its plain tag cleared below.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, ListBindingImpl.VIEW_IDS);
          ListBindingImpl binding = new ListBindingImpl(view, (Button) bindings[2]
              , (TextView) bindings[1]
              , (RecyclerView) bindings[3]
              , null);
          binding.mDirtyFlags = -1L;
          ((RecyclerView) bindings[3]).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_feeding_page is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_form_0".equals(tag)) {
          // Three slots are mapped. The ConstraintLayout at slot 0 is itself a constructor
          // argument, which is why getRoot() rather than a slot cast clears its tag.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, ListItemBindingImpl.ID_INDEXES);
          ListItemBindingImpl binding = new ListItemBindingImpl(null, view, (RecyclerView) bindings[1]
              , (ConstraintLayout) bindings[0]
              , (ProgressBar) bindings[2]);
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_go_sd_map_item_0".equals(tag)) {
          // Two slots are mapped. The ConstraintLayout root is passed as a view, followed by the
          // RecyclerView at slot 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, ConstraintRecyclerBindingImpl.viewsWithIds);
          ConstraintRecyclerBindingImpl binding = new ConstraintRecyclerBindingImpl(null, view, (ConstraintLayout) bindings[0]
              , (RecyclerView) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_go_sd_map_item is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_go_sd_portal_items_0".equals(tag)) {
          // Same shape as index 19: the root ConstraintLayout and one RecyclerView, with the
          // root's tag cleared through getRoot().
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, PortalItemsBinding.sViewsWithIds);
          PortalItemsBinding binding = new PortalItemsBinding(null, view, (ConstraintLayout) bindings[0]
              , (RecyclerView) bindings[1]);
          binding.mDirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_go_sd_portal_items is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_group_w_m_a_check_in_0".equals(tag)) {
          // Eight slots are mapped. The binding takes the TextView at 1, Buttons at 4 and 7, the
          // RecyclerView at 6 and the Spinner at 2. Slots 3 and 5 are read by nothing.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 8, null, GroupCheckInBinding.sViewsWithIds);
          GroupCheckInBinding binding = new GroupCheckInBinding(null, view, (TextView) bindings[1]
              , (Button) bindings[4]
              , (Button) bindings[7]
              , (RecyclerView) bindings[6]
              , (Spinner) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_group_w_m_a_check_in is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_hard_card_page_0".equals(tag)) {
          // Five slots are mapped and all are used. Slot 0 is the LinearLayout root, cleared
          // below, and 1 to 4 are passed in the order 2, 3, 4, 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 5, null, SpinnerPagerScreenBinding.sViewsWithIds);
          SpinnerPagerScreenBinding binding = new SpinnerPagerScreenBinding(null, view, (Spinner) bindings[2]
              , (TextView) bindings[3]
              , (ViewPager2) bindings[4]
              , (ImageButton) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_hard_card_page is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_harvest_confirmation_page_dialog_0".equals(tag)) {
          // Six slots are mapped. The binding takes Buttons at 5 and 4, the RecyclerView at 3 and
          // the ImageView at 2, and slot 1 goes unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 6, null, ListWithButtonsContentBinding.sViewsWithIds);
          ListWithButtonsContentBinding binding = new ListWithButtonsContentBinding(null, view, (Button) bindings[5]
              , (RecyclerView) bindings[3]
              , (Button) bindings[4]
              , (ImageView) bindings[2]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_harvest_confirmation_page_dialog is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_harvest_history_page_0".equals(tag)) {
          // Four slots are mapped. The SwipeRefreshLayout at slot 0 is the root and is passed as
          // the last argument.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, JalroRenBindingImpl.sViewIdMap);
          JalroRenBindingImpl binding = new JalroRenBindingImpl(null, view, (Spinner) bindings[2]
              , (TextView) bindings[1]
              , (RecyclerView) bindings[3]
              , (SwipeRefreshLayout) bindings[0]);
          // Both the TextView at slot 1 and the SwipeRefreshLayout root have their tags cleared.
          // The Spinner and RecyclerView keep theirs.
          binding.dirtyFlags = -1L;
          ((TextView) bindings[1]).setTag(null);
          ((SwipeRefreshLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_harvest_history_page is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_harvest_list_page_0".equals(tag)) {
          // Seven slots are mapped. The binding takes Buttons at 4 and 5, the ImageView at 1, the
          // ConstraintLayout root at 0 and the RecyclerView at 6; slots 2 and 3 go unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 7, null, FragmentHarvestListPageBindingImpl.sViewIdMap);
          FragmentHarvestListPageBindingImpl binding = new FragmentHarvestListPageBindingImpl(null, view, (Button) bindings[4]
              , (Button) bindings[5]
              , (ImageView) bindings[1]
              , (ConstraintLayout) bindings[0]
              , (RecyclerView) bindings[6]);
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_harvest_list_page is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_harvest_report_page_0".equals(tag)) {
          // Root-only constructor for index 26.
          return new HarvestDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_harvest_report_page is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_home_page_new_0".equals(tag)) {
          // Root-only constructor for index 27.
          return new IconRowFrameBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page_new is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_home_view_pager_0".equals(tag)) {
          // Two slots are mapped: the ConstraintLayout root and the ViewPager2 at slot 1, which is
          // the only view the binding receives.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, FragmentHomeViewPagerBinding.VIEW_ID_MAP);
          FragmentHomeViewPagerBinding binding = new FragmentHomeViewPagerBinding(null, view, (ViewPager2) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home_view_pager is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_hunter_reporting_page_0".equals(tag)) {
          // Six slots are mapped. The binding takes Buttons at 2 and 3, the Spinner at 1 and the
          // RecyclerView at 5, and slot 4 goes unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 6, null, SpinnerPanelBinding.VIEW_ID_MAP);
          SpinnerPanelBinding binding = new SpinnerPanelBinding(null, view, (Button) bindings[2]
              , (Spinner) bindings[1]
              , (Button) bindings[3]
              , (RecyclerView) bindings[5]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_hunter_reporting_page is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_hunting_regulation_0".equals(tag)) {
          // Two slots are mapped. The RelativeLayout root is passed as a view, so getRoot() clears
          // its tag.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, FragmentHuntingRegulationBinding.VIEW_ID_MAP);
          FragmentHuntingRegulationBinding binding = new FragmentHuntingRegulationBinding(null, view, (RelativeLayout) bindings[0]
              , (RecyclerView) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_hunting_regulation is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_keydate_signup_page_0".equals(tag)) {
          // Twelve slots are mapped. The six Switches and two Buttons come from slots 1 to 8, and
          // slots 9 to 11 go unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 12, null, KeyDateSignupPageBinding.viewIdIndex);
          KeyDateSignupPageBinding binding = new KeyDateSignupPageBinding(null, view, (Switch) bindings[3]
              , (Switch) bindings[8]
              , (Switch) bindings[5]
              , (Switch) bindings[6]
              , (Switch) bindings[4]
              , (Switch) bindings[7]
              , (Button) bindings[2]
              , (Button) bindings[1]);
          // Each of the eight views passed to the binding, and the root, has its plain tag cleared
          // before the binding is linked to the root.
          binding.dirtyFlags = -1L;
          ((Switch) bindings[3]).setTag(null);
          ((Switch) bindings[7]).setTag(null);
          ((Switch) bindings[5]).setTag(null);
          ((Switch) bindings[6]).setTag(null);
          ((Switch) bindings[8]).setTag(null);
          ((Switch) bindings[4]).setTag(null);
          ((Button) bindings[1]).setTag(null);
          ((Button) bindings[2]).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_keydate_signup_page is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_keydate_view_0".equals(tag)) {
          // Three slots are mapped: the ConstraintLayout root, a Button at 1 and a RecyclerView at
          // 2. The constructor's trailing argument is null.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, RecyclerButtonBinding.viewIdIndex);
          RecyclerButtonBinding binding = new RecyclerButtonBinding(view, (Button) bindings[1]
              , (RecyclerView) bindings[2]
              , null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_keydate_view is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_license_list_page_0".equals(tag)) {
          // Root-only constructor for index 33.
          return new FragmentLicenseListPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_license_list_page is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_license_lookup_0".equals(tag)) {
          // Same slot layout as index 16: root at 0, CustomerLookupView at 1, Button at 2, and a
          // trailing null argument.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, LookupButtonBinding.VIEW_IDS);
          LookupButtonBinding binding = new LookupButtonBinding(view, (Button) bindings[2]
              , (CustomerLookupView) bindings[1]
              , null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_license_lookup is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_license_lookup_email_0".equals(tag)) {
          // Four slots are mapped, with a ScrollView root. The binding takes Buttons at 3 and 2
          // and the CustomerLookupView at 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, FragmentLicenseLookupEmailBinding.VIEW_IDS);
          FragmentLicenseLookupEmailBinding binding = new FragmentLicenseLookupEmailBinding(null, view, (Button) bindings[3]
              , (Button) bindings[2]
              , (CustomerLookupView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_license_lookup_email is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_license_view_0".equals(tag)) {
          // All 14 slots are passed. The SwipeRefreshLayout at slot 0 is both the root and a
          // constructor argument.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 14, null, LicenseViewFragmentBinding.sViewsWithIds);
          LicenseViewFragmentBinding binding = new LicenseViewFragmentBinding(null, view, (TextView) bindings[2]
              , (Button) bindings[11]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (RecyclerView) bindings[7]
              , (Button) bindings[8]
              , (ImageView) bindings[13]
              , (TextView) bindings[1]
              , (TextView) bindings[4]
              , (LicenseTabView) bindings[6]
              , (Button) bindings[12]
              , (SwipeRefreshLayout) bindings[0]
              , (Button) bindings[9]
              , (Button) bindings[10]);
          // Only the five TextViews at 1 to 5, the LicenseTabView at 6 and the root have their
          // tags cleared. The Buttons, RecyclerView and ImageView keep theirs.
          binding.mDirtyFlags = -1L;
          ((TextView) bindings[5]).setTag(null);
          ((TextView) bindings[4]).setTag(null);
          ((TextView) bindings[3]).setTag(null);
          ((TextView) bindings[2]).setTag(null);
          ((TextView) bindings[1]).setTag(null);
          ((LicenseTabView) bindings[6]).setTag(null);
          ((SwipeRefreshLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_license_view is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_list_view_0".equals(tag)) {
          // Five slots are mapped. The AppCompatButton at slot 3 is cast to that class
          // specifically, and the ConstraintLayout root is passed third.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 5, null, RecyclerCardBinding.sViewsWithIds);
          RecyclerCardBinding binding = new RecyclerCardBinding(null, view, (ImageView) bindings[1]
              , (AppCompatButton) bindings[3]
              , (ConstraintLayout) bindings[0]
              , (RecyclerView) bindings[4]
              , (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_list_view is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_pdf_search_results_bottom_sheet_0".equals(tag)) {
          // Three slots are mapped, but only the RecyclerView at slot 2 reaches the binding. Slot
          // 1 goes unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, SearchResultsBinding.sViewsWithIds);
          SearchResultsBinding binding = new SearchResultsBinding(null, view, (RecyclerView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_search_results_bottom_sheet is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_pop_up_0".equals(tag)) {
          // Sixteen slots are mapped. The binding takes thirteen views, including the
          // ObservableWebView at 12 and the MaterialButton at 14, and slots 1 and 8 go unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 16, null, ReportFormBinding.viewIdsByKey);
          ReportFormBinding binding = new ReportFormBinding(null, view, (MaterialButton) bindings[14]
              , (ImageView) bindings[6]
              , (TextView) bindings[10]
              , (RecyclerView) bindings[13]
              , (ImageView) bindings[7]
              , (ImageView) bindings[5]
              , (TextView) bindings[9]
              , (TextView) bindings[3]
              , (TextView) bindings[15]
              , (RecyclerView) bindings[11]
              , (ImageView) bindings[4]
              , (ObservableWebView) bindings[12]
              , (TextView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_pop_up is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_regulation_0".equals(tag)) {
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, ListPanelBinding.viewIdsByKey);
          // Two slots are mapped: the RelativeLayout root and a RecyclerView at slot 1.
          ListPanelBinding binding = new ListPanelBinding(null, view, (RelativeLayout) bindings[0]
              , (RecyclerView) bindings[1]);
          // The progress bar is not in the mapped slots, so it is found by id after construction.
          // findViewById returns null when the layout has no R.id.progressBar, and the field is
          // then left null.
          binding.progressBar = view.findViewById(R.id.progressBar);
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_regulation is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_report_wildlife_violation_0".equals(tag)) {
          // Root-only constructor for index 41.
          return new GuidelineBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_wildlife_violation is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_social_media_page_0".equals(tag)) {
          // Four slots are mapped, but only the RecyclerView at slot 3 is passed. Slots 1 and 2 go
          // unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, RecyclerBindingImpl.VIEW_IDS);
          RecyclerBindingImpl binding = new RecyclerBindingImpl(null, view, (RecyclerView) bindings[3]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_social_media_page is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_solar_lunar_page_0".equals(tag)) {
          // Root-only constructor for index 43.
          return new DetailToggleBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_solar_lunar_page is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_tide_page_0".equals(tag)) {
          // Five slots are mapped and all are used. The ConstraintLayout root is passed second,
          // after the Button at slot 3.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 5, null, TidesPageBinding.ID_INDEXES);
          TidesPageBinding binding = new TidesPageBinding(null, view, (Button) bindings[3]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[2]
              , (TextView) bindings[1]
              , (RecyclerView) bindings[4]);
          // Besides the root, the TextViews at slots 1 and 2 have their tags cleared. The Button
          // and RecyclerView keep theirs.
          binding.dirtyFlags = -1L;
          binding.getRoot().setTag(null);
          ((TextView) bindings[1]).setTag(null);
          ((TextView) bindings[2]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_tide_page is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_update_message_page_0".equals(tag)) {
          // Seven slots are mapped. The binding takes Buttons at 5 and 4 and TextViews at 3 and 1,
          // and slots 2 and 6 go unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 7, null, UpdateBannerBindingImpl.viewsWithIds);
          UpdateBannerBindingImpl binding = new UpdateBannerBindingImpl(null, view, (Button) bindings[5]
              , (TextView) bindings[3]
              , (TextView) bindings[1]
              , (Button) bindings[4]);
          // The root and the TextView at slot 3 have their tags cleared. The TextView at slot 1
          // does not.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((TextView) bindings[3]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_update_message_page is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_w_m_a_list_0".equals(tag)) {
          // Root-only constructor for index 46.
          return new WmaListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_w_m_a_list is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_web_page_0".equals(tag)) {
          // Five slots are mapped. The binding takes the ProgressBar at 4, TextViews at 2 and 3
          // and the WebView at 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 5, null, WebContentBindingImpl.viewsWithIds);
          WebContentBindingImpl binding = new WebContentBindingImpl(null, view, (ProgressBar) bindings[4]
              , (TextView) bindings[2]
              , (TextView) bindings[3]
              , (WebView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/group_member_search_dialog_layout_0".equals(tag)) {
          // Four slots are mapped. The binding takes Buttons at 3 and 2 and the CustomerLookupView
          // at 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, CustomerLookupFooterBinding.sViewsWithIds);
          CustomerLookupFooterBinding binding = new CustomerLookupFooterBinding(null, view, (Button) bindings[3]
              , (Button) bindings[2]
              , (CustomerLookupView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for group_member_search_dialog_layout is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/group_vehicle_check_in_bottom_sheet_layout_0".equals(tag)) {
          // Four slots are mapped. The binding takes the Button at 3, TextView at 1 and
          // RecyclerView at 2, with a trailing null argument.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, ButtonListContentBinding.sViewsWithIds);
          ButtonListContentBinding binding = new ButtonListContentBinding(view, (Button) bindings[3]
              , (TextView) bindings[1]
              , (RecyclerView) bindings[2]
              , null);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for group_vehicle_check_in_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/group_vehicle_check_in_recycled_item_0".equals(tag)) {
          // Two slots are mapped: the ConstraintLayout root, which is not passed, and the custom
          // VehicleRegistrationQuestionView at slot 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, VehicleRegistrationQuestionBindingImpl.sViewIdMap);
          VehicleRegistrationQuestionBindingImpl binding = new VehicleRegistrationQuestionBindingImpl(null, view, (VehicleRegistrationQuestionView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for group_vehicle_check_in_recycled_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this block. getDataBinder returns the null
    // unchanged.
    return null;
  }

  /**
   * Handles indices 51 through 100 and is reached from getDataBinder when (index - 1) / 50 is 1.
   * It is private, unlike createBindingForLayout, so no other class can call it directly.
   */
  private static ViewDataBinding
      createBindingForLayoutPart2(int layoutId, View view, Object tag) {
    switch(layoutId) {
      case  51: {
        if ("layout/hard_hard_recycler_view_item_0".equals(tag)) {
          // Root-only constructor for index 51, the first of a run of such cases up to index 63.
          return new SummaryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for hard_hard_recycler_view_item is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/harvest_confirmation_page_recycler_view_layout_0".equals(tag)) {
          return new LocationMapBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_confirmation_page_recycler_view_layout is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/harvest_filter_fragment_layout_0".equals(tag)) {
          // Root-only constructor for index 53.
          return new HarvestFiltersBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_filter_fragment_layout is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/harvest_filter_page_recycled_item_0".equals(tag)) {
          return new ButtonRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_filter_page_recycled_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/harvest_history_question_item_0".equals(tag)) {
          return new TableRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_history_question_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/harvest_numbers_recycled_item_0".equals(tag)) {
          return new TitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_numbers_recycled_item is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/harvest_numbers_view_0".equals(tag)) {
          return new ItemWithImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for harvest_numbers_view is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_basemap_view_0".equals(tag)) {
          return new ImageTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_basemap_view is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_bird_stop_view_0".equals(tag)) {
          return new StopItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_bird_stop_view is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_bird_taxonomy_view_0".equals(tag)) {
          return new CardListBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_bird_taxonomy_view is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_customer_list_0".equals(tag)) {
          // Root-only constructor for index 61.
          return new LicenseListItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_customer_list is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_customerlicense_view_0".equals(tag)) {
          return new ItemCustomerlicenseViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_customerlicense_view is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_day_view_0".equals(tag)) {
          // Root-only constructor for index 63. The next case, index 64, is the only one in this
          // class that checks a layout's child views by hand.
          return new LicenseDatesBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_day_view is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_digital_hardcard_0".equals(tag)) {
          // Five slots are mapped with an include table. Slot 3 comes back as a DetailBinding
          // object, while slot 2, the footer root, comes back as a plain view and is checked by
          // hand below.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 5, LicenseHardCardBinding.sIncludes, LicenseHardCardBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          ImageView cardImage = (ImageView) bindings[4];
          DetailBinding hardCardInclude = (DetailBinding) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          // Kept as Object so the null test below can tell an absent footer from one whose
          // children must be checked.
          Object footerObject = bindings[2];
          LicenseFooterBinding footer;
          // The footer is a plain view binding: every required child view must be present.
          footerLookup: {
            // A footer root that is present must contain every child checked below; there is no
            // partial footer.
            if (footerObject != null) {
              View footerRoot = (View) footerObject;
              int missingId;
              // Each check stores the id in missingId before the lookup. When a lookup returns
              // null, the break leaves missingId naming the absent view. For example, if guideline
              // 3 is missing, the first two checks pass, missingId is set to
              // hard_card_footer_guideline_3, and control jumps to the throw with that id.
              childLookup: {
                // The five guidelines and texts 2, 4, 10, 12, 14, 17, 19, 21, 23, 28 and 30 must
                // exist but are not kept. Only the avatar ImageView and eighteen TextViews reach
                // the constructor.
                missingId = R.id.hard_card_footer_guideline_1;
                if ((Guideline) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_guideline_2;
                if ((Guideline) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_guideline_3;
                if ((Guideline) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_guideline_4;
                if ((Guideline) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_guideline_5;
                if ((Guideline) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.avatar_view;
                ImageView footerImage = (ImageView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerImage == null) break childLookup;
                missingId = R.id.hard_card_footer_text_1;
                TextView footerText1 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText1 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_2;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_3;
                TextView footerText3 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText3 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_4;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_5;
                TextView footerText5 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText5 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_6;
                TextView footerText6 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText6 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_7;
                TextView footerText7 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText7 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_8;
                TextView footerText8 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText8 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_9;
                TextView footerText9 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText9 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_10;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_11;
                TextView footerText11 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText11 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_12;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_13;
                TextView footerText13 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText13 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_14;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_15;
                TextView footerText15 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText15 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_16;
                TextView footerText16 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText16 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_17;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_18;
                TextView footerText18 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText18 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_19;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_20;
                TextView footerText20 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText20 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_21;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_22;
                TextView footerText22 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText22 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_23;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                // Texts 24 to 26 are not looked up at all, so their absence does not stop the
                // footer binding from being built.
                missingId = R.id.hard_card_footer_text_27;
                TextView footerText27 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText27 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_28;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_29;
                TextView footerText29 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText29 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_30;
                if ((TextView) ViewBindings.findChildViewById(footerRoot, missingId) == null) break childLookup;
                missingId = R.id.hard_card_footer_text_31;
                TextView footerText31 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText31 == null) break childLookup;
                missingId = R.id.hard_card_footer_text_32;
                TextView footerText32 = (TextView) ViewBindings.findChildViewById(footerRoot, missingId);
                if (footerText32 == null) break childLookup;
                // Arguments follow the lookup order: the footer root cast to ConstraintLayout, the
                // avatar image, then the kept texts in ascending number from 1 to 32.
                footer = new LicenseFooterBinding((ConstraintLayout) footerRoot, footerImage, footerText1, footerText3
                    , footerText5, footerText6, footerText7, footerText8, footerText9
                    , footerText11, footerText13, footerText15, footerText16, footerText18
                    , footerText20, footerText22, footerText27, footerText29, footerText31
                    , footerText32);
                // Leaves both labeled blocks, skipping the throw and the null assignment, so
                // footer is assigned exactly once on this path.
                break footerLookup;
              }
              // getResourceName gives the full "package:type/entry" name of the missing id, so the
              // message names the exact child that failed the check.
              throw new NullPointerException("Missing required view with ID: "
                  .concat(footerRoot.getResources().getResourceName(missingId)));
            }
            // Reached only when slot 2 is null. The footer include is absent, and the binding gets
            // a null footer instead of an error.
            footer = null;
          }
          LicenseHardCardBinding binding = new LicenseHardCardBinding(null, view, contentLayout, cardImage
              , hardCardInclude
              , rootLayout
              , footer);
          // The mask is set only after the footer checks pass. A missing footer child throws
          // before any binding object exists.
          binding.mDirtyFlags = -1L;
          // Clears the tag on the content LinearLayout from slot 1.
          binding.contentLayout.setTag(null);
          // The DetailBinding include from slot 3 is linked to this binding as its container. The
          // null check covers a layout where the include is absent.
          ViewDataBinding include = binding.cardContent;
          if (include != null) {
            BindingMapperCalls.setContainedBinding(include, binding);
          }
          binding.getRoot().setTag(null);
          // Stores the binding under the R.id.dataBinding key on the root. This keyed tag is
          // separate from the plain tag cleared just above.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_digital_hardcard is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_enotch_tag_view_0".equals(tag)) {
          // Root-only constructor for index 65, starting another run of such cases.
          return new TagItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_enotch_tag_view is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_feeding_view_0".equals(tag)) {
          return new MoonPhaseItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_feeding_view is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/item_form_view_0".equals(tag)) {
          return new FormQuestionBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_form_view is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/item_go_sd_map_item_view_0".equals(tag)) {
          return new MapCategoryItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_go_sd_map_item_view is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_go_sd_portal_item_view_0".equals(tag)) {
          // Root-only constructor for index 69.
          return new ItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_go_sd_portal_item_view is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_harvest_history_0".equals(tag)) {
          return new CountBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_harvest_history is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_harvestform_list_0".equals(tag)) {
          return new FormTypeBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_harvestform_list is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_hunting_regulation_view_0".equals(tag)) {
          // Six slots are mapped and all are used. The CardView at slot 0 is the root and is
          // passed fifth.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 6, null, HuntingRegulationItemBinding.sViewsWithIds);
          HuntingRegulationItemBinding binding = new HuntingRegulationItemBinding(null, view, (TextView) bindings[2]
              , (ImageView) bindings[3]
              , (ImageView) bindings[5]
              , (ImageView) bindings[4]
              , (CardView) bindings[0]
              , (TextView) bindings[1]);
          // The TextViews at 1 and 2 and the CardView root have their tags cleared. The three
          // ImageViews keep theirs.
          binding.mDirtyFlags = -1L;
          ((TextView) bindings[1]).setTag(null);
          ((CardView) bindings[0]).setTag(null);
          ((TextView) bindings[2]).setTag(null);
          // Links the binding through the keyed tag directly instead of through the helper.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_hunting_regulation_view is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_key_date_data_0".equals(tag)) {
          // Root-only constructor for index 73.
          return new KeyDateItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_key_date_data is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/item_layers_view_0".equals(tag)) {
          return new RecyclerSectionImplBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_layers_view is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/item_legend_child_view_0".equals(tag)) {
          return new ImageTextItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_legend_child_view is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/item_legend_view_0".equals(tag)) {
          return new RecyclerListWithTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_legend_view is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_leq_license_view_0".equals(tag)) {
          // Root-only constructor for index 77.
          return new LicenseGroupBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_leq_license_view is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_list_view_0".equals(tag)) {
          return new ListSelectionItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_list_view is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_regulation_view_0".equals(tag)) {
          return new RegulationItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_regulation_view is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_reservation_view_0".equals(tag)) {
          // Root-only constructor for index 80.
          return new LicenseViewBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_view is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_social_list_view_0".equals(tag)) {
          return new ListItemCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_social_list_view is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_tide_view_0".equals(tag)) {
          return new ItemTideViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_tide_view is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_toolbox_view_0".equals(tag)) {
          return new ItemRowImplBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_toolbox_view is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_waterfowl_blind_view_0".equals(tag)) {
          // Root-only constructor for index 84.
          return new LicenseViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_waterfowl_blind_view is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_wild_contact_view_0".equals(tag)) {
          return new ReportWildBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_wild_contact_view is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_wild_report_view_0".equals(tag)) {
          // Root-only constructor for index 86, the last before the include-based index 87.
          return new ItemWildReportViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_wild_report_view is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/license_hard_card_view_0".equals(tag)) {
          // Ten slots are mapped with an include table, so slot 1 comes back as a SummaryBinding
          // object. Slots 4, 7 and 9 are not passed.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 10, HardRecyclerBinding.includedLayouts, HardRecyclerBinding.viewIdIndex);
          HardRecyclerBinding binding = new HardRecyclerBinding(null, view, (ConstraintLayout) bindings[0]
              , (ImageView) bindings[2]
              , (RecyclerView) bindings[8]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (ImageView) bindings[6]
              , (SummaryBinding) bindings[1]);
          binding.dirtyFlags = -1L;
          // Only the root's tag is cleared, through the rootLayout field. The ImageViews,
          // TextViews and RecyclerView keep theirs.
          binding.rootLayout.setTag(null);
          // The SummaryBinding from slot 1 is linked to this binding as its container when it is
          // present.
          ViewDataBinding summaryInclude = binding.includedBinding;
          if (summaryInclude != null) {
            BindingMapperCalls.setContainedBinding(summaryInclude, binding);
          }
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for license_hard_card_view is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/license_tab_view_layout_0".equals(tag)) {
          // Neither an include table nor an id table is passed, yet all eight slots are read by
          // index: the LinearLayout root at 0 and seven TextViews at 1 to 7.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 8, null, null);
          LicenseSegmentsBinding binding = new LicenseSegmentsBinding(null, view, (TextView) bindings[7]
              , (TextView) bindings[3]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (TextView) bindings[5]
              , (LinearLayout) bindings[0]);
          // Every TextView passed to the binding has its tag cleared, and so does the root, before
          // the keyed tag is set.
          binding.dirtyFlags = -1L;
          ((TextView) bindings[5]).setTag(null);
          ((TextView) bindings[1]).setTag(null);
          ((TextView) bindings[7]).setTag(null);
          ((TextView) bindings[3]).setTag(null);
          ((TextView) bindings[2]).setTag(null);
          ((TextView) bindings[6]).setTag(null);
          ((TextView) bindings[4]).setTag(null);
          binding.getRoot().setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for license_tab_view_layout is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/maps_toolbar_0".equals(tag)) {
          // Root-only constructor for index 89.
          return new IconGridBinding(view);
        }
        throw new IllegalArgumentException("The tag for maps_toolbar is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/module_environment_recycled_item_0".equals(tag)) {
          return new TwoTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for module_environment_recycled_item is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/modules_environment_dialog_fragment_layout_0".equals(tag)) {
          // Root-only constructor for index 91.
          return new ModulesEnvironmentDialogFragmentLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for modules_environment_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/my_spinner_0".equals(tag)) {
          // Only one slot is mapped. In the other mapped cases slot 0 holds the outer view, which
          // makes this TextView the root itself, so clearing label's tag clears the root's.
          TextView textView = (TextView) BindingMapperCalls.mapBindings(view, 1, null, null)[0];
          MySpinnerBinding binding = new MySpinnerBinding(null, view, textView);
          binding.mDirtyFlags = -1L;
          binding.label.setTag(null);
          // The binding is stored under the R.id.dataBinding key on the same view whose plain tag
          // was just cleared.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for my_spinner is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/my_spinner2_0".equals(tag)) {
          // Two slots are mapped. The ConstraintLayout root is passed as a view, followed by the
          // TextView at slot 1.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, ConstraintTextViewBinding.sViewsWithIds);
          ConstraintTextViewBinding binding = new ConstraintTextViewBinding(null, view, (ConstraintLayout) bindings[0]
              , (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          binding.getRoot().setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for my_spinner2 is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/parent_filter_recycled_view_0".equals(tag)) {
          // Two slots are mapped. The root ConstraintLayout is not passed, so its tag is cleared
          // through a slot cast; only the TextView at slot 1 reaches the binding.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, TextViewBinding.sViewsWithIds);
          TextViewBinding binding = new TextViewBinding(null, view, (TextView) bindings[1]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for parent_filter_recycled_view is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/pdf_page_0".equals(tag)) {
          // As with index 92, there is a single slot, so the SubsamplingScaleImageView read from
          // it is the root view itself.
          SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) BindingMapperCalls.mapBindings(view, 1, null, null)[0];
          PhotoViewBinding binding = new PhotoViewBinding(null, view, imageView);
          binding.dirtyFlags = -1L;
          binding.imageView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for pdf_page is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/pdf_search_result_recycled_item_0".equals(tag)) {
          // Root-only constructor for index 96.
          return new ItemLabelBinding(view);
        }
        throw new IllegalArgumentException("The tag for pdf_search_result_recycled_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/pdf_view_fragment_0".equals(tag)) {
          // Root-only constructor for index 97.
          return new SliderProgressBinding(view);
        }
        throw new IllegalArgumentException("The tag for pdf_view_fragment is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/popupwma_0".equals(tag)) {
          // Three slots are mapped, but only slot 0 is read, and only to clear the root tag.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 3, null, ContainerBinding.sViewsWithIds);
          // The binding is built from the root alone, with 0 and null as its other arguments, so
          // no child view from the slots is handed to it.
          ContainerBinding binding = new ContainerBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for popupwma is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/sign_in_layout_0".equals(tag)) {
          // Fifteen slots are mapped with an include table, and slot 2 comes back as an
          // AbstractSearchFormBinding object. All fifteen slots are used.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 15, DateFormBindingImpl.INCLUDES, DateFormBindingImpl.VIEW_IDS);
          DateFormBindingImpl binding = new DateFormBindingImpl(null, view, (TextView) bindings[11]
              , (TextView) bindings[13]
              , (AbstractSearchFormBinding) bindings[2]
              , (TextView) bindings[4]
              , (TextView) bindings[3]
              , (ConstraintLayout) bindings[1]
              , (ImageView) bindings[9]
              , (ImageView) bindings[10]
              , (TextView) bindings[5]
              , (EditText) bindings[6]
              , (Spinner) bindings[14]
              , (Spinner) bindings[12]
              , (EditText) bindings[8]
              , (TextView) bindings[7]);
          binding.mDirtyFlags = -1L;
          // The search form include is linked to this binding as its container; a layout without
          // it leaves the field null and skips the link.
          ViewDataBinding searchFormInclude = binding.includedLayout;
          if (searchFormInclude != null) {
            BindingMapperCalls.setContainedBinding(searchFormInclude, binding);
          }
          ((ConstraintLayout) bindings[1]).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for sign_in_layout is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/ssnpopup_0".equals(tag)) {
          // Eight slots are mapped. The binding takes the EditText at 4, ImageViews at 5 and 6,
          // the TextView at 2 and the Button at 7; slots 1 and 3 go unused.
          Object[] bindings = BindingMapperCalls.mapBindings(view, 8, null, SearchBindingImpl.VIEW_IDS);
          SearchBindingImpl binding = new SearchBindingImpl(null, view, (EditText) bindings[4]
              , (ImageView) bindings[5]
              , (ImageView) bindings[6]
              , (TextView) bindings[2]
              , (Button) bindings[7]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingMapperCalls.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for ssnpopup is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case in this block.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, which skips every branch below, so the method
    // returns null for layouts this class does not handle.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the index is split into blocks, so every branch shares the same
      // null check.
      final Object tag = view.getTag();
      if(tag == null) {
        // Each handled layout expects its root to carry a "layout/<name>_0" string. A root without
        // a tag fails here, before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Worked examples: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, and index 51
        // gives 50 / 50 = 1, so 50 is the last index sent to createBindingForLayout.
        case 0: {
          return createBindingForLayout(localizedLayoutId, view, tag);
        }
        case 1: {
          // Index 64 gives 63 / 50 = 1 and index 100 gives 99 / 50 = 1, so indices 51 to 100 come
          // here.
          return createBindingForLayoutPart2(localizedLayoutId, view, tag);
        }
        case 2: {
          // Block 2 would cover 101 to 150, but only 101 to 112 exist, so these cases sit inline
          // instead of in a separate method.
          switch(localizedLayoutId) {
            case  101: {
              if ("layout/sync_bar_view_layout_0".equals(tag)) {
                // Four slots are mapped and all are used: the ConstraintLayout root, the
                // ProgressBar at 1, the ImageView at 2 and the TextView at 3.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 4, null, ProgressItemBindingImpl.ID_INDEXES);
                ProgressItemBindingImpl binding = new ProgressItemBindingImpl(null, view, (ImageView) bindings[2]
                    , (TextView) bindings[3]
                    , (ProgressBar) bindings[1]);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for sync_bar_view_layout is invalid. Received: " + tag);
            }
            case  102: {
              if ("layout/tag_list_0".equals(tag)) {
                // Five slots are mapped, but only slot 0, the CardView root, is read, and only to
                // clear its tag.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 5, null, ImageGridBinding.ID_INDEXES);
                // As with index 98, the binding gets the root plus 0 and null, so none of the
                // other four slots reaches it.
                ImageGridBinding binding = new ImageGridBinding(0, view, null);
                binding.dirtyFlags = -1L;
                ((CardView) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for tag_list is invalid. Received: " + tag);
            }
            case  103: {
              if ("layout/test_tools_layout_0".equals(tag)) {
                // Fifteen slots are mapped. Slots 6 and 14 are read as plain View, two
                // MultiSelectSpinners come from 2 and 12, and slots 1, 3 and 11 go unused.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 15, null, MultiSelectFormBindingImpl.viewsWithIds);
                MultiSelectFormBindingImpl binding = new MultiSelectFormBindingImpl(null, view, (Button) bindings[5]
                    , (Button) bindings[7]
                    , (View) bindings[6]
                    , (View) bindings[14]
                    , (MultiSelectSpinner) bindings[2]
                    , (SwitchMaterial) bindings[8]
                    , (Button) bindings[13]
                    , (MultiSelectSpinner) bindings[12]
                    , (Button) bindings[4]
                    , (Button) bindings[9]
                    , (Button) bindings[10]);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for test_tools_layout is invalid. Received: " + tag);
            }
            case  104: {
              if ("layout/update_alert_dialog_fragment_layout_0".equals(tag)) {
                // Nine slots are mapped and all are used. The binding takes Buttons at 8, 6 and 7,
                // then TextViews at 2, 4, 5, 1 and 3.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 9, null, ButtonsTextBindingImpl.viewsWithIds);
                ButtonsTextBindingImpl binding = new ButtonsTextBindingImpl(null, view, (Button) bindings[8]
                    , (Button) bindings[6]
                    , (Button) bindings[7]
                    , (TextView) bindings[2]
                    , (TextView) bindings[4]
                    , (TextView) bindings[5]
                    , (TextView) bindings[1]
                    , (TextView) bindings[3]);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for update_alert_dialog_fragment_layout is invalid. Received: " + tag);
            }
            case  105: {
              if ("layout/vehicle_check_in_question_layout_0".equals(tag)) {
                // All fourteen slots are passed. The LinearLayout at slot 0 is the root and the
                // first argument, and a second LinearLayout at slot 3 is passed as well.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 14, null, FormDetailsBinding.sViewsWithIds);
                FormDetailsBinding binding = new FormDetailsBinding(null, view, (LinearLayout) bindings[0]
                    , (Button) bindings[13]
                    , (Spinner) bindings[2]
                    , (TextView) bindings[1]
                    , (EditText) bindings[10]
                    , (TextView) bindings[9]
                    , (Spinner) bindings[8]
                    , (EditText) bindings[7]
                    , (Spinner) bindings[5]
                    , (EditText) bindings[6]
                    , (LinearLayout) bindings[3]
                    , (Spinner) bindings[12]
                    , (Spinner) bindings[4]
                    , (EditText) bindings[11]);
                binding.mDirtyFlags = -1L;
                binding.getRoot().setTag(null);
                // Links the binding through the keyed tag directly after clearing the root's plain
                // tag.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vehicle_check_in_question_layout is invalid. Received: " + tag);
            }
            case  106: {
              if ("layout/vessel_recycler_item_0".equals(tag)) {
                // Seven slots are mapped and all are used. The TableLayout root at slot 0 is not
                // passed to the binding; three TableRows and three TextViews are.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 7, null, TableRowsContentBinding.sViewsWithIds);
                TableRowsContentBinding binding = new TableRowsContentBinding(null, view, (TableRow) bindings[5]
                    , (TableRow) bindings[3]
                    , (TextView) bindings[4]
                    , (TableRow) bindings[1]
                    , (TextView) bindings[6]
                    , (TextView) bindings[2]);
                binding.mDirtyFlags = -1L;
                ((TableLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vessel_recycler_item is invalid. Received: " + tag);
            }
            case  107: {
              if ("layout/wma_event_recycled_item_0".equals(tag)) {
                // Root-only constructor for index 107.
                return new WmaEventItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for wma_event_recycled_item is invalid. Received: " + tag);
            }
            case  108: {
              if ("layout/wma_filter_dialog_layout_0".equals(tag)) {
                // Eleven slots are mapped and all are passed. The root LinearLayout at 0 and a
                // second LinearLayout at 1 both reach the binding.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 11, null, FormWithListBindingImpl.sViewIdMap);
                FormWithListBindingImpl binding = new FormWithListBindingImpl(null, view, (AutoCompleteTextView) bindings[2]
                    , (Button) bindings[10]
                    , (Button) bindings[9]
                    , (LinearLayout) bindings[0]
                    , (LinearLayout) bindings[1]
                    , (EditText) bindings[4]
                    , (LinearLayout) bindings[6]
                    , (EditText) bindings[3]
                    , (CheckBox) bindings[5]
                    , (TextView) bindings[8]
                    , (RecyclerView) bindings[7]);
                binding.dirtyFlags = -1L;
                binding.getRoot().setTag(null);
                // Links the binding through the keyed tag directly rather than through the helper.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for wma_filter_dialog_layout is invalid. Received: " + tag);
            }
            case  109: {
              if ("layout/wma_filter_dialog_spinner_item_recycled_view_0".equals(tag)) {
                // Two slots are mapped: the LinearLayout root, which is not passed, and the
                // Spinner at slot 1.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 2, null, SpinnerBindingImpl.sViewIdMap);
                SpinnerBindingImpl binding = new SpinnerBindingImpl(null, view, (Spinner) bindings[1]);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for wma_filter_dialog_spinner_item_recycled_view is invalid. Received: " + tag);
            }
            case  110: {
              if ("layout/wma_group_member_recycled_item_0".equals(tag)) {
                // Seven slots are mapped. Slots 1 to 6 are passed in the order 3, 2, 5, 1, 4, 6,
                // and the ConstraintLayout root is not passed.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 7, null, ActionPanelImplBinding.sViewsWithIds);
                ActionPanelImplBinding binding = new ActionPanelImplBinding(null, view, (Button) bindings[3]
                    , (TextView) bindings[2]
                    , (TextView) bindings[5]
                    , (TextView) bindings[1]
                    , (ImageView) bindings[4]
                    , (TextView) bindings[6]);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for wma_group_member_recycled_item is invalid. Received: " + tag);
            }
            case  111: {
              if ("layout/wma_parent_filter_dialog_layout_0".equals(tag)) {
                // Eight slots are mapped. The binding takes the ImageView at 4, Buttons at 7 and
                // 6, the RecyclerView at 5 and the AutoCompleteTextView at 3; slots 1 and 2 go
                // unused.
                Object[] bindings = BindingMapperCalls.mapBindings(view, 8, null, WmaParentFilterDialogLayoutBinding.VIEW_ID_MAP);
                WmaParentFilterDialogLayoutBinding binding = new WmaParentFilterDialogLayoutBinding(null, view, (ImageView) bindings[4]
                    , (Button) bindings[7]
                    , (Button) bindings[6]
                    , (RecyclerView) bindings[5]
                    , (AutoCompleteTextView) bindings[3]);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for wma_parent_filter_dialog_layout is invalid. Received: " + tag);
            }
            case  112: {
              if ("layout/common_list_scroll_0".equals(tag)) {
                // No slot array is built; the RecyclerView is found by id. findViewById returns
                // null when no descendant has R.id.recycler_view, and that null goes into the
                // binding.
                RecyclerBindingImpl binding = new RecyclerBindingImpl(null, view, (RecyclerView) view.findViewById(R.id.recycler_view));
                binding.mDirtyFlags = -1L;
                // Clears the root's plain tag directly on the view, since no slot array exists
                // here.
                view.setTag(null);
                BindingMapperCalls.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for common_list_scroll is invalid. Received: " + tag);
            }
          }
        }
      }
    }
    // Reached when the layout id is not in the table, or when a block has no case for the index.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. It only checks tags: for a known
   * layout whose first view has no tag it throws, and every other path returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Later entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones with a tagged first view alike.
    return null;
  }

  /**
   * The layout names in index order: entry i is the layout whose index in layoutCodes is i + 1.
   */
  private static final String[] layoutNames = {
      "activity_bird_trial_info", "activity_drag_location", "attachment_entry", "bird_trial_d",
      "composite_question_bottom_sheet_dialog_fragment", "composite_question_recycled_layout",
      "composite_questions_inner_recycled_view", "customer_bottom_sheet_recycled_item",
      "date_layout", "enotch_filter_recycled_item", "fragment_arc_g_i_s_maps",
      "fragment_bird_trail_location_list_page", "fragment_customer_view_sheet",
      "fragment_enotch_filter_bottom_sheet_dialog_layout", "fragment_enotch_page",
      "fragment_exempt_report", "fragment_feeding_page", "fragment_form", "fragment_go_sd_map_item",
      "fragment_go_sd_portal_items", "fragment_group_w_m_a_check_in", "fragment_hard_card_page",
      "fragment_harvest_confirmation_page_dialog", "fragment_harvest_history_page",
      "fragment_harvest_list_page", "fragment_harvest_report_page", "fragment_home_page_new",
      "fragment_home_view_pager", "fragment_hunter_reporting_page", "fragment_hunting_regulation",
      "fragment_keydate_signup_page", "fragment_keydate_view", "fragment_license_list_page",
      "fragment_license_lookup", "fragment_license_lookup_email", "fragment_license_view",
      "fragment_list_view", "fragment_pdf_search_results_bottom_sheet", "fragment_pop_up",
      "fragment_regulation", "fragment_report_wildlife_violation", "fragment_social_media_page",
      "fragment_solar_lunar_page", "fragment_tide_page", "fragment_update_message_page",
      "fragment_w_m_a_list", "fragment_web_page", "group_member_search_dialog_layout",
      "group_vehicle_check_in_bottom_sheet_layout", "group_vehicle_check_in_recycled_item",
      "hard_hard_recycler_view_item", "harvest_confirmation_page_recycler_view_layout",
      "harvest_filter_fragment_layout", "harvest_filter_page_recycled_item",
      "harvest_history_question_item", "harvest_numbers_recycled_item", "harvest_numbers_view",
      "item_basemap_view", "item_bird_stop_view", "item_bird_taxonomy_view", "item_customer_list",
      "item_customerlicense_view", "item_day_view", "item_digital_hardcard", "item_enotch_tag_view",
      "item_feeding_view", "item_form_view", "item_go_sd_map_item_view",
      "item_go_sd_portal_item_view", "item_harvest_history", "item_harvestform_list",
      "item_hunting_regulation_view", "item_key_date_data", "item_layers_view",
      "item_legend_child_view", "item_legend_view", "item_leq_license_view", "item_list_view",
      "item_regulation_view", "item_reservation_view", "item_social_list_view", "item_tide_view",
      "item_toolbox_view", "item_waterfowl_blind_view", "item_wild_contact_view",
      "item_wild_report_view", "license_hard_card_view", "license_tab_view_layout", "maps_toolbar",
      "module_environment_recycled_item", "modules_environment_dialog_fragment_layout",
      "my_spinner", "my_spinner2", "parent_filter_recycled_view", "pdf_page",
      "pdf_search_result_recycled_item", "pdf_view_fragment", "popupwma", "sign_in_layout",
      "ssnpopup", "sync_bar_view_layout", "tag_list", "test_tools_layout",
      "update_alert_dialog_fragment_layout", "vehicle_check_in_question_layout",
      "vessel_recycler_item", "wma_event_recycled_item", "wma_filter_dialog_layout",
      "wma_filter_dialog_spinner_item_recycled_view", "wma_group_member_recycled_item",
      "wma_parent_filter_dialog_layout", "common_list_scroll"
  };

  /**
   * Returns the id of the layout whose root tag is the given "layout/<name>_0", or 0 when the tag
   * names no layout handled here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Scans all 112 names in order, building each candidate "layout/<name>_0" and comparing. A
    // null tag never matches, and so yields 0.
    for (int i = 0; i < layoutNames.length; i++) {
      if (("layout/" + layoutNames[i] + "_0").equals(tag)) {
        // Turns the position back into the R.layout key. i + 1 is the local index, indexOfValue
        // finds the table entry holding it, and keyAt returns that entry's key. For
        // "layout/date_layout_0", i is 8, the value sought is 9, and the result is
        // R.layout.date_layout. This holds only while layoutNames keeps the same order as the
        // values in layoutCodes.
        return layoutCodes.keyAt(layoutCodes.indexOfValue(i + 1));
      }
    }
    // Tags for layouts outside this table return 0, the same value SparseIntArray.get gives for an
    // unknown key.
    return 0;
  }

  /**
   * No binding here declares a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper shipped with the data binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another module of the program, covering layouts this class does not list in
    // layoutCodes.
    result.add(new com.talderix.introscreensample.DataBinderMapperImpl());
    return result;
  }
}
