/*
 * Turns Android data binding requests for this module's 48 layouts into binding objects. A static
 * SparseIntArray maps each R.layout resource id to a local code from 1 to 48. getDataBinder
 * switches on that code, checks the root view's tag against the one "layout/<name>_0" string
 * registered for that layout, and builds the matching binding class. getLayoutId goes the other
 * way, from a tag string back to a resource id, through a separate map. Both tables are filled in
 * static initializers and only read afterwards, so callers need no particular call order.
 */
package com.solranex.globaldesign;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.databinding.ButtonBinding;
import com.solranex.globaldesign.databinding.CalendarBindingImpl;
import com.solranex.globaldesign.databinding.CalendarDayBinding;
import com.solranex.globaldesign.databinding.CalendarFooterBindingImpl;
import com.solranex.globaldesign.databinding.CalendarWeekBindingImpl;
import com.solranex.globaldesign.databinding.CardActionsBinding;
import com.solranex.globaldesign.databinding.CardItemBindingImpl;
import com.solranex.globaldesign.databinding.CardItemBindingImpl2;
import com.solranex.globaldesign.databinding.CardItemBindingImpl3;
import com.solranex.globaldesign.databinding.CardItemDetailBindingImpl;
import com.solranex.globaldesign.databinding.CardLabelBinding;
import com.solranex.globaldesign.databinding.CardLayoutBinding;
import com.solranex.globaldesign.databinding.CardListBinding;
import com.solranex.globaldesign.databinding.CardTextBinding;
import com.solranex.globaldesign.databinding.CardTextBinding2;
import com.solranex.globaldesign.databinding.CheckableCardBinding;
import com.solranex.globaldesign.databinding.EventCardBinding;
import com.solranex.globaldesign.databinding.GuidelineLayoutBindingImpl;
import com.solranex.globaldesign.databinding.HeaderLabelBinding;
import com.solranex.globaldesign.databinding.HeaderLayoutBindingImpl;
import com.solranex.globaldesign.databinding.ImageBinding;
import com.solranex.globaldesign.databinding.ImageTextBindingImpl;
import com.solranex.globaldesign.databinding.InfoLayoutBinding;
import com.solranex.globaldesign.databinding.ListItemBinding;
import com.solranex.globaldesign.databinding.ListItemDetailBinding;
import com.solranex.globaldesign.databinding.ListItemTextBinding;
import com.solranex.globaldesign.databinding.ListItemViewBinding;
import com.solranex.globaldesign.databinding.LoadingBinding;
import com.solranex.globaldesign.databinding.LoaderBindingImpl;
import com.solranex.globaldesign.databinding.MonthBindingImpl;
import com.solranex.globaldesign.databinding.MonthItemBinding;
import com.solranex.globaldesign.databinding.ObservableTextBindingImpl;
import com.solranex.globaldesign.databinding.ObservableTextBindingImpl2;
import com.solranex.globaldesign.databinding.ObservableTitleBindingImpl;
import com.solranex.globaldesign.databinding.PoiCardBinding;
import com.solranex.globaldesign.databinding.PoiCardBinding2;
import com.solranex.globaldesign.databinding.ProgressTextBinding;
import com.solranex.globaldesign.databinding.QuantityPickerBindingImpl;
import com.solranex.globaldesign.databinding.QuickLinkBindingImpl;
import com.solranex.globaldesign.databinding.RecyclerViewBindingImpl;
import com.solranex.globaldesign.databinding.SeekBarRowBindingImpl;
import com.solranex.globaldesign.databinding.SwimlaneCardBinding;
import com.solranex.globaldesign.databinding.SwimlaneItemBindingImpl;
import com.solranex.globaldesign.databinding.SwimlaneItemBindingImpl2;
import com.solranex.globaldesign.databinding.TextBinding;
import com.solranex.globaldesign.databinding.TextItemBinding;
import com.solranex.globaldesign.databinding.TextViewBinding;
import com.solranex.globaldesign.databinding.ViewPagerTabsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here must appear in three places that have to stay in step: a LAYOUT_
 * constant registered in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. A layout added to only some of them gets null from
 * getDataBinder or 0 from getLayoutId, or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not own. Giving a layout the code 0 would
   * make it unreachable.
   */
  private static final int LAYOUT_CALENDARLAYOUT = 1;

  /**
   * Codes follow the alphabetical order of layout names, but they are used only inside this class
   * as switch keys. Their exact values matter only in that they are distinct and above 0.
   */
  private static final int LAYOUT_FOOTERSWIMLANE = 2;

  private static final int LAYOUT_ITEMACTIONCARDHORIZONTALLIST = 3;

  private static final int LAYOUT_ITEMBODYTEXT = 4;

  /**
   * The binding class names do not follow the layout names; item_calendar_error, for example, is
   * bound with CalendarFooterBindingImpl. Check the switch case rather than inferring a class from
   * a layout name.
   */
  private static final int LAYOUT_ITEMCALENDARERROR = 5;

  private static final int LAYOUT_ITEMCALENDARLOADING = 6;

  private static final int LAYOUT_ITEMCHECKBOXTEXTVIEW = 7;

  private static final int LAYOUT_ITEMDATECELL = 8;

  private static final int LAYOUT_ITEMGDSADAPTIVEIMAGE = 9;

  private static final int LAYOUT_ITEMHEADLINETEXT = 10;

  private static final int LAYOUT_ITEMLISTVIEWCOMPONENT = 11;

  private static final int LAYOUT_ITEMLOADING = 12;

  private static final int LAYOUT_ITEMMONTHHEADER = 13;

  private static final int LAYOUT_ITEMMONTHROW = 14;

  private static final int LAYOUT_ITEMPRODUCTCARD = 15;

  private static final int LAYOUT_ITEMQUANTITYPICKERWITHRECYCLER = 16;

  private static final int LAYOUT_ITEMQUICKLINK = 17;

  /**
   * item_swimlane_container and footer_swimlane, code 2, use two separate classes,
   * SwimlaneItemBindingImpl2 and SwimlaneItemBindingImpl.
   */
  private static final int LAYOUT_ITEMSWIMLANECONTAINER = 18;

  private static final int LAYOUT_ITEMTITLETEXT = 19;

  private static final int LAYOUT_ITEMUPREVENTHORIZONTALMATERIALCARDVIEW = 20;

  private static final int LAYOUT_ITEMUPREVENTVERTICALMATERIALCARDVIEW = 21;

  private static final int LAYOUT_ITEMUPRGDSBUTTON = 22;

  private static final int LAYOUT_ITEMUPRGDSLISTVIEW = 23;

  private static final int LAYOUT_ITEMUPRHORIZONTALPOIMATERIALCARDVIEW = 24;

  private static final int LAYOUT_ITEMUPRVERTICALPOIMATERIALCARDVIEW = 25;

  private static final int LAYOUT_ITEMVIEWPAGERWITHTABS = 26;

  private static final int LAYOUT_ITEMWEEKHEADER = 27;

  private static final int LAYOUT_UNIVERSALSEEKBAR = 28;

  private static final int LAYOUT_UPRACTIONCARDVIEW = 29;

  private static final int LAYOUT_UPRBANNERVIEW = 30;

  private static final int LAYOUT_UPRBUBBLEVIEW = 31;

  /**
   * Code 32, like 46 and 48, belongs to a layout whose binding class is built from a View array.
   * These three are the only codes that the array overload of getDataBinder handles.
   */
  private static final int LAYOUT_UPRCOUNTDOWNPROGRESSVIEW = 32;

  private static final int LAYOUT_UPRDRAWABLETEXTVIEW = 33;

  private static final int LAYOUT_UPREMPTYCARDVIEW = 34;

  private static final int LAYOUT_UPRERRORMESSAGEVIEW = 35;

  private static final int LAYOUT_UPREVENTMATERIALCARDVIEW = 36;

  private static final int LAYOUT_UPRGDSALERTVIEW = 37;

  /**
   * Codes 38 to 43 cover the six text weight layouts. Although those layouts differ only in their
   * numeric suffix, each code leads to a different binding class in getDataBinder.
   */
  private static final int LAYOUT_UPRGDSTEXTWEIGHT1 = 38;

  private static final int LAYOUT_UPRGDSTEXTWEIGHT2 = 39;

  private static final int LAYOUT_UPRGDSTEXTWEIGHT3 = 40;

  private static final int LAYOUT_UPRGDSTEXTWEIGHT4 = 41;

  private static final int LAYOUT_UPRGDSTEXTWEIGHT5 = 42;

  private static final int LAYOUT_UPRGDSTEXTWEIGHT6 = 43;

  private static final int LAYOUT_UPRNOPERMISSIONMESSAGEVIEW = 44;

  private static final int LAYOUT_UPRQUANTITYPICKER = 45;

  private static final int LAYOUT_UPRQUICKLINKVIEW = 46;

  private static final int LAYOUT_UPRSUCCESSMESSAGEVIEW = 47;

  /**
   * 48 is both the highest code and the number of layouts, and the capacities of both lookup
   * tables match it.
   */
  private static final int LAYOUT_UPRTEXTVIEWWITHDRAWABLE = 48;

  /**
   * Keyed by R.layout resource id, with the local codes above as values. The initial capacity of
   * 48 is sized for the 48 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is initialized, before any method can read the table. Afterwards
    // the table is only read, and Java class initialization makes the filled table visible to
    // every thread that later calls getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_layout, LAYOUT_CALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_swimlane, LAYOUT_FOOTERSWIMLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_card_horizontal_list, LAYOUT_ITEMACTIONCARDHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_body_text, LAYOUT_ITEMBODYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_error, LAYOUT_ITEMCALENDARERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_loading, LAYOUT_ITEMCALENDARLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox_textview, LAYOUT_ITEMCHECKBOXTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_cell, LAYOUT_ITEMDATECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gds_adaptive_image, LAYOUT_ITEMGDSADAPTIVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_headline_text, LAYOUT_ITEMHEADLINETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_view_component, LAYOUT_ITEMLISTVIEWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_header, LAYOUT_ITEMMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_row, LAYOUT_ITEMMONTHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_card, LAYOUT_ITEMPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quantity_picker_with_recycler, LAYOUT_ITEMQUANTITYPICKERWITHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_link, LAYOUT_ITEMQUICKLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swimlane_container, LAYOUT_ITEMSWIMLANECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_text, LAYOUT_ITEMTITLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_event_horizontal_material_card_view, LAYOUT_ITEMUPREVENTHORIZONTALMATERIALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_event_vertical_material_card_view, LAYOUT_ITEMUPREVENTVERTICALMATERIALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_gds_button, LAYOUT_ITEMUPRGDSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_gds_list_view, LAYOUT_ITEMUPRGDSLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_horizontal_poi_material_card_view, LAYOUT_ITEMUPRHORIZONTALPOIMATERIALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upr_vertical_poi_material_card_view, LAYOUT_ITEMUPRVERTICALPOIMATERIALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_with_tabs, LAYOUT_ITEMVIEWPAGERWITHTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_header, LAYOUT_ITEMWEEKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.universal_seek_bar, LAYOUT_UNIVERSALSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_action_card_view, LAYOUT_UPRACTIONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_banner_view, LAYOUT_UPRBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_bubble_view, LAYOUT_UPRBUBBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_count_down_progress_view, LAYOUT_UPRCOUNTDOWNPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_drawable_text_view, LAYOUT_UPRDRAWABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_empty_card_view, LAYOUT_UPREMPTYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_error_message_view, LAYOUT_UPRERRORMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_event_material_card_view, LAYOUT_UPREVENTMATERIALCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_alert_view, LAYOUT_UPRGDSALERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_1, LAYOUT_UPRGDSTEXTWEIGHT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_2, LAYOUT_UPRGDSTEXTWEIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_3, LAYOUT_UPRGDSTEXTWEIGHT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_4, LAYOUT_UPRGDSTEXTWEIGHT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_5, LAYOUT_UPRGDSTEXTWEIGHT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_gds_text_weight_6, LAYOUT_UPRGDSTEXTWEIGHT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_no_permission_message_view, LAYOUT_UPRNOPERMISSIONMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_quantity_picker, LAYOUT_UPRQUANTITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_quick_link_view, LAYOUT_UPRQUICKLINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_success_message_view, LAYOUT_UPRSUCCESSMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upr_textview_with_drawable, LAYOUT_UPRTEXTVIEWWITHDRAWABLE);
  }

  /**
   * Reports the mappers this one depends on. The first covers the androidx base adapters library
   * and the second the com.solranex.core module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding two new mapper instances. The capacity of 2 fits exactly
    // the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solranex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a root view inflated from layoutId, with three possible outcomes. It
   * returns null for a layout this class does not register. It throws when the layout is
   * registered but the root's tag is missing or wrong. Otherwise it constructs a new binding over
   * the view, a fresh instance on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not registered above, for example a layout
    // belonging to the core module. That 0 fails the check below, so the method returns null
    // without touching the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns. A view of some other layout that has no
      // tag therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected for every owned layout before the switch, with a message that
        // does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.item_loading gives code 12, and a root tagged
      // "layout/item_loading_0" yields a new LoadingBinding over that view. The same view tagged
      // "layout/item_month_row_0" throws IllegalArgumentException, even though that tag is valid
      // for code 14, because each case compares only against its own layout's tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CALENDARLAYOUT: {
          // equals is called on the string constant, so a tag of another type, such as an Integer
          // set by other code, compares unequal. It reaches the throw below instead of failing
          // with a cast error.
          if ("layout/calendar_layout_0".equals(tag)) {
            return new CalendarBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually found, for example
          // when setTag has replaced the tag the inflated layout carried.
          throw new IllegalArgumentException("The tag for calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERSWIMLANE: {
          if ("layout/footer_swimlane_0".equals(tag)) {
            return new SwimlaneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_swimlane is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONCARDHORIZONTALLIST: {
          if ("layout/item_action_card_horizontal_list_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_card_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBODYTEXT: {
          if ("layout/item_body_text_0".equals(tag)) {
            // item_body_text, item_product_card and upr_action_card_view use CardItemBindingImpl3,
            // CardItemBindingImpl and CardItemBindingImpl2 respectively, so these three classes
            // cannot be swapped between those layouts.
            return new CardItemBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_body_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARERROR: {
          if ("layout/item_calendar_error_0".equals(tag)) {
            return new CalendarFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARLOADING: {
          if ("layout/item_calendar_loading_0".equals(tag)) {
            // item_calendar_loading is bound with LoaderBindingImpl, while item_loading, code 12,
            // uses LoadingBinding.
            return new LoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOXTEXTVIEW: {
          if ("layout/item_checkbox_textview_0".equals(tag)) {
            // item_checkbox_textview resolves to CheckableCardBinding. As with every case, the
            // class comes from the layout code, not from a similar name.
            return new CheckableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATECELL: {
          if ("layout/item_date_cell_0".equals(tag)) {
            return new CalendarDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGDSADAPTIVEIMAGE: {
          if ("layout/item_gds_adaptive_image_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gds_adaptive_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADLINETEXT: {
          if ("layout/item_headline_text_0".equals(tag)) {
            // item_headline_text uses CardTextBinding2, while item_title_text, code 19, uses
            // CardTextBinding.
            return new CardTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headline_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVIEWCOMPONENT: {
          if ("layout/item_list_view_component_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_view_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHHEADER: {
          if ("layout/item_month_header_0".equals(tag)) {
            // item_month_header gets MonthItemBinding, while item_month_row, code 14, gets
            // MonthBindingImpl.
            return new MonthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHROW: {
          if ("layout/item_month_row_0".equals(tag)) {
            return new MonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTCARD: {
          if ("layout/item_product_card_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUANTITYPICKERWITHRECYCLER: {
          if ("layout/item_quantity_picker_with_recycler_0".equals(tag)) {
            // item_quantity_picker_with_recycler uses QuantityPickerBindingImpl, while
            // upr_quantity_picker, code 45, uses CardActionsBinding.
            return new QuantityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quantity_picker_with_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKLINK: {
          if ("layout/item_quick_link_0".equals(tag)) {
            // item_quick_link is bound with QuickLinkBindingImpl. The similarly named
            // upr_quick_link_view, code 46, instead uses CardItemDetailBindingImpl built from a
            // View array.
            return new QuickLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIMLANECONTAINER: {
          if ("layout/item_swimlane_container_0".equals(tag)) {
            return new SwimlaneItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_swimlane_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLETEXT: {
          if ("layout/item_title_text_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPREVENTHORIZONTALMATERIALCARDVIEW: {
          if ("layout/item_upr_event_horizontal_material_card_view_0".equals(tag)) {
            // The horizontal event card layout uses SwimlaneCardBinding and the vertical one uses
            // EventCardBinding.
            return new SwimlaneCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_event_horizontal_material_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPREVENTVERTICALMATERIALCARDVIEW: {
          if ("layout/item_upr_event_vertical_material_card_view_0".equals(tag)) {
            return new EventCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_event_vertical_material_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPRGDSBUTTON: {
          if ("layout/item_upr_gds_button_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_gds_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPRGDSLISTVIEW: {
          if ("layout/item_upr_gds_list_view_0".equals(tag)) {
            return new ListItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_gds_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPRHORIZONTALPOIMATERIALCARDVIEW: {
          if ("layout/item_upr_horizontal_poi_material_card_view_0".equals(tag)) {
            // The horizontal and vertical POI card layouts get PoiCardBinding and PoiCardBinding2
            // respectively.
            return new PoiCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_horizontal_poi_material_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPRVERTICALPOIMATERIALCARDVIEW: {
          if ("layout/item_upr_vertical_poi_material_card_view_0".equals(tag)) {
            return new PoiCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upr_vertical_poi_material_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERWITHTABS: {
          if ("layout/item_view_pager_with_tabs_0".equals(tag)) {
            return new ViewPagerTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_with_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKHEADER: {
          if ("layout/item_week_header_0".equals(tag)) {
            return new CalendarWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIVERSALSEEKBAR: {
          if ("layout/universal_seek_bar_0".equals(tag)) {
            return new SeekBarRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for universal_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRACTIONCARDVIEW: {
          if ("layout/upr_action_card_view_0".equals(tag)) {
            return new CardItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_action_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRBANNERVIEW: {
          if ("layout/upr_banner_view_0".equals(tag)) {
            // upr_banner_view resolves to HeaderLayoutBindingImpl, and upr_bubble_view, code 31,
            // to GuidelineLayoutBindingImpl.
            return new HeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRBUBBLEVIEW: {
          if ("layout/upr_bubble_view_0".equals(tag)) {
            return new GuidelineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_bubble_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRCOUNTDOWNPROGRESSVIEW: {
          if ("layout/upr_count_down_progress_view_0".equals(tag)) {
            // This binding class takes a View array, so the single root is wrapped in a
            // one-element array. The array overload of getDataBinder builds the same class from
            // the caller's full array.
            return new ProgressTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for upr_count_down_progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRDRAWABLETEXTVIEW: {
          if ("layout/upr_drawable_text_view_0".equals(tag)) {
            return new HeaderLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_drawable_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPREMPTYCARDVIEW: {
          if ("layout/upr_empty_card_view_0".equals(tag)) {
            return new CardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_empty_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRERRORMESSAGEVIEW: {
          if ("layout/upr_error_message_view_0".equals(tag)) {
            // The error, no-permission and success message layouts use ListItemTextBinding,
            // ImageTextBindingImpl and InfoLayoutBinding respectively.
            return new ListItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_error_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPREVENTMATERIALCARDVIEW: {
          if ("layout/upr_event_material_card_view_0".equals(tag)) {
            return new CardLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_event_material_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSALERTVIEW: {
          if ("layout/upr_gds_alert_view_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_alert_view is invalid. Received: " + tag);
        }
        // The six text weight layouts use, for weights 1 to 6 in turn: TextBinding,
        // TextViewBinding, ObservableTextBindingImpl, TextItemBinding, ObservableTextBindingImpl2
        // and ObservableTitleBindingImpl.
        case  LAYOUT_UPRGDSTEXTWEIGHT1: {
          if ("layout/upr_gds_text_weight_1_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSTEXTWEIGHT2: {
          if ("layout/upr_gds_text_weight_2_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSTEXTWEIGHT3: {
          if ("layout/upr_gds_text_weight_3_0".equals(tag)) {
            return new ObservableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSTEXTWEIGHT4: {
          if ("layout/upr_gds_text_weight_4_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSTEXTWEIGHT5: {
          if ("layout/upr_gds_text_weight_5_0".equals(tag)) {
            return new ObservableTextBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRGDSTEXTWEIGHT6: {
          if ("layout/upr_gds_text_weight_6_0".equals(tag)) {
            return new ObservableTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_gds_text_weight_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRNOPERMISSIONMESSAGEVIEW: {
          if ("layout/upr_no_permission_message_view_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_no_permission_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRQUANTITYPICKER: {
          if ("layout/upr_quantity_picker_0".equals(tag)) {
            return new CardActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_quantity_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRQUICKLINKVIEW: {
          if ("layout/upr_quick_link_view_0".equals(tag)) {
            // As with code 32, the one root is wrapped in a single-element array for a constructor
            // that takes several views.
            return new CardItemDetailBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for upr_quick_link_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRSUCCESSMESSAGEVIEW: {
          if ("layout/upr_success_message_view_0".equals(tag)) {
            return new InfoLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upr_success_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRTEXTVIEWWITHDRAWABLE: {
          if ("layout/upr_textview_with_drawable_0".equals(tag)) {
            // This is the third layout whose binding takes a View array. All three wrap the lone
            // root here and also have cases in the array overload.
            return new ListItemDetailBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for upr_textview_with_drawable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 48
    // owned codes has a case that either returns or throws.
    return null;
  }

  /**
   * Variant that takes several root views at once. The same lookup and tag rules apply, judged on
   * the first view, and only three layouts are handled.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists. A null first element would still fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule as the single-view overload applies: 0 from the table means the layout is not
    // registered here, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides whether the layout matches. The remaining views are
      // passed to the binding constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the three layouts whose binding classes take a View array have cases here. Any other
      // owned layout, for example item_loading with code 12, passes the tag check above and then
      // falls out of the switch to return null, so those layouts need the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_UPRCOUNTDOWNPROGRESSVIEW: {
          if ("layout/upr_count_down_progress_view_0".equals(tag)) {
            return new ProgressTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for upr_count_down_progress_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRQUICKLINKVIEW: {
          if ("layout/upr_quick_link_view_0".equals(tag)) {
            return new CardItemDetailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for upr_quick_link_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPRTEXTVIEWWITHDRAWABLE: {
          if ("layout/upr_textview_with_drawable_0".equals(tag)) {
            return new ListItemDetailBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for upr_textview_with_drawable is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unregistered layout ids and for owned layouts outside the three multi-view
    // cases.
    return null;
  }

  /**
   * Names a variable or property id of BR; the item and listener slots answer with the names the
   * adapters set them under.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Maps an id to a variable name through a fixed switch with no table. Ids not listed, such as
    // 14 or 1500, return null. Ids 1501 through 1634 run without gaps, one name each, in ASCII
    // order of name, so "imageURL" (1560) comes just before "imageUrl" (1561). Separately, 1296
    // gives "title" while 1618 gives "titleText".
    switch (localId) {
      case 0: return "_all";
      case 13: return "adapter";
      case 147: return "callback";
      case 283: return "item";
      case 1296: return "title";
      case 1501: return "actionCallback";
      case 1502: return "actionEnabled";
      case 1503: return "additionalInfo";
      case 1504: return "available";
      case 1505: return "backgroundColorInt";
      case 1506: return "bannerBackgroundColorInt";
      case 1507: return "bannerConfig";
      case 1508: return "bannerText";
      case 1509: return "bannerTextColor";
      case 1510: return "baseObservable";
      case 1511: return "binder";
      case 1512: return "bodyText";
      case 1513: return "bottomPadding";
      case 1514: return "bubbleConfig";
      case 1515: return "buttonStyle";
      case 1516: return "buttonWidth";
      case 1517: return "calendarClickCallback";
      case 1518: return "caption";
      case 1519: return "cardImage";
      case 1520: return "cardImageDescription";
      case 1521: return "cardName";
      case 1522: return "checked";
      case 1523: return "child";
      case 1524: return "clickable";
      case 1525: return "columnCount";
      case 1526: return "cornerRadius";
      case 1527: return "ctaLabel";
      case 1528: return "ctaUrl";
      case 1529: return "currentMonth";
      case 1530: return "dayText";
      case 1531: return "decrementButtonContentDescription";
      case 1532: return "description";
      case 1533: return "disabled";
      case 1534: return "displayName";
      case 1535: return "dividersEnabled";
      case 1536: return "drawablePosition";
      case 1537: return "enabled";
      case 1538: return "errorDesc";
      case 1539: return "errorRetryText";
      case 1540: return "errorTitle";
      case 1541: return "favoriteDrawableRes";
      case 1542: return "favoritesChecked";
      case 1543: return "gridHelper";
      case 1544: return "gridSpacing";
      case 1545: return "hasImage";
      case 1546: return "highlighted";
      case 1547: return "horizontalAlignment";
      case 1548: return "horizontalAlignmentValue";
      case 1549: return "horizontalBias";
      case 1550: return "horizontalGravity";
      case 1551: return "horizontalTextAlignment";
      case 1552: return "icon";
      case 1553: return "image";
      case 1554: return "imageContentDescription";
      case 1555: return "imageDrawable";
      case 1556: return "imagePaddingBottom";
      case 1557: return "imagePaddingLeft";
      case 1558: return "imagePaddingRight";
      case 1559: return "imagePaddingTop";
      case 1560: return "imageURL";
      case 1561: return "imageUrl";
      case 1562: return "inRange";
      case 1563: return "includeEdge";
      case 1564: return "incrementButtonContentDescription";
      case 1565: return "indicatorColor";
      case 1566: return "initialTab";
      case 1567: return "itemCallbackBinding";
      case 1568: return "itemColor";
      case 1569: return "itemSpacing";
      case 1570: return "label";
      case 1571: return "labelColorRes";
      case 1572: return "layoutWidth";
      case 1573: return "left";
      case 1574: return "leftIcon";
      case 1575: return "leftIconDrawableRes";
      case 1576: return "leftPadding";
      case 1577: return "listBinding";
      case 1578: return "loadingMessage";
      case 1579: return "max";
      case 1580: return "min";
      case 1581: return "monthHeader";
      case 1582: return "orientation";
      case 1583: return "paddingBottom";
      case 1584: return "paddingEnd";
      case 1585: return "paddingLeft";
      case 1586: return "paddingRight";
      case 1587: return "paddingStart";
      case 1588: return "paddingTop";
      case 1589: return "percent";
      case 1590: return "placeholder";
      case 1591: return "quantity";
      case 1592: return "rating";
      case 1593: return "right";
      case 1594: return "rightDrawableResId";
      case 1595: return "rightIcon";
      case 1596: return "rightIconDrawableRes";
      case 1597: return "rightPadding";
      case 1598: return "selectedTabTextColor";
      case 1599: return "showContainer";
      case 1600: return "single";
      case 1601: return "sortOrder";
      case 1602: return "spanCount";
      case 1603: return "strokeColorInt";
      case 1604: return "strokeWidth";
      case 1605: return "subText";
      case 1606: return "subTextColorRes";
      case 1607: return "tabFont";
      case 1608: return "tabNames";
      case 1609: return "text";
      case 1610: return "textAlign";
      case 1611: return "textColor";
      case 1612: return "textColorRes";
      case 1613: return "textColorValue";
      case 1614: return "textFontColor";
      case 1615: return "textSize";
      case 1616: return "textSizeValue";
      case 1617: return "textVerticalGravity";
      case 1618: return "titleText";
      case 1619: return "topPadding";
      case 1620: return "unselectedTabTextColor";
      case 1621: return "value0";
      case 1622: return "value1";
      case 1623: return "value2";
      case 1624: return "value3";
      case 1625: return "value4";
      case 1626: return "value5";
      case 1627: return "value6";
      case 1628: return "verticalAlignment";
      case 1629: return "verticalAlignmentValue";
      case 1630: return "verticalBias";
      case 1631: return "verticalGravity";
      case 1632: return "verticalTextAlignment";
      case 1633: return "viewPagerAdapter";
      case 1634: return "visible";
      // An unknown id yields null rather than an exception, so callers must be ready for a missing
      // name.
      default: return null;
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root view tag string into the R.layout id
   * it was registered under, or 0 when the tag is null or not registered here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its static block runs on the
    // first getLayoutId call rather than when this class loads. Example: "layout/item_loading_0"
    // gives R.layout.item_loading, while "layout/item_loading_1" or a tag from a layout in another
    // module gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a missing key never throws. The answer 0 means no
    // layout, the same value SparseIntArray returns for a miss in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-resource-id table in a nested class, which delays building the map until
   * getLayoutId first needs it. Java class initialization ensures the map is built once, even when
   * several threads call at the same moment.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings getDataBinder compares against, and the values are the
     * R.layout ids INTERNAL_LAYOUT_ID_LOOKUP maps from. The two tables must list the same 48
     * layouts, and the initial capacity of 48 matches that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each entry pairs the "_0" tag with its layout. Only that suffix is registered, so
      // getLayoutId answers 0 for any other suffix on the same layout name.
      sKeys.put("layout/calendar_layout_0", R.layout.calendar_layout);
      sKeys.put("layout/footer_swimlane_0", R.layout.footer_swimlane);
      sKeys.put("layout/item_action_card_horizontal_list_0", R.layout.item_action_card_horizontal_list);
      sKeys.put("layout/item_body_text_0", R.layout.item_body_text);
      sKeys.put("layout/item_calendar_error_0", R.layout.item_calendar_error);
      sKeys.put("layout/item_calendar_loading_0", R.layout.item_calendar_loading);
      sKeys.put("layout/item_checkbox_textview_0", R.layout.item_checkbox_textview);
      sKeys.put("layout/item_date_cell_0", R.layout.item_date_cell);
      sKeys.put("layout/item_gds_adaptive_image_0", R.layout.item_gds_adaptive_image);
      sKeys.put("layout/item_headline_text_0", R.layout.item_headline_text);
      sKeys.put("layout/item_list_view_component_0", R.layout.item_list_view_component);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_month_header_0", R.layout.item_month_header);
      sKeys.put("layout/item_month_row_0", R.layout.item_month_row);
      sKeys.put("layout/item_product_card_0", R.layout.item_product_card);
      sKeys.put("layout/item_quantity_picker_with_recycler_0", R.layout.item_quantity_picker_with_recycler);
      sKeys.put("layout/item_quick_link_0", R.layout.item_quick_link);
      sKeys.put("layout/item_swimlane_container_0", R.layout.item_swimlane_container);
      sKeys.put("layout/item_title_text_0", R.layout.item_title_text);
      sKeys.put("layout/item_upr_event_horizontal_material_card_view_0", R.layout.item_upr_event_horizontal_material_card_view);
      sKeys.put("layout/item_upr_event_vertical_material_card_view_0", R.layout.item_upr_event_vertical_material_card_view);
      sKeys.put("layout/item_upr_gds_button_0", R.layout.item_upr_gds_button);
      sKeys.put("layout/item_upr_gds_list_view_0", R.layout.item_upr_gds_list_view);
      sKeys.put("layout/item_upr_horizontal_poi_material_card_view_0", R.layout.item_upr_horizontal_poi_material_card_view);
      sKeys.put("layout/item_upr_vertical_poi_material_card_view_0", R.layout.item_upr_vertical_poi_material_card_view);
      sKeys.put("layout/item_view_pager_with_tabs_0", R.layout.item_view_pager_with_tabs);
      sKeys.put("layout/item_week_header_0", R.layout.item_week_header);
      sKeys.put("layout/universal_seek_bar_0", R.layout.universal_seek_bar);
      sKeys.put("layout/upr_action_card_view_0", R.layout.upr_action_card_view);
      sKeys.put("layout/upr_banner_view_0", R.layout.upr_banner_view);
      sKeys.put("layout/upr_bubble_view_0", R.layout.upr_bubble_view);
      sKeys.put("layout/upr_count_down_progress_view_0", R.layout.upr_count_down_progress_view);
      sKeys.put("layout/upr_drawable_text_view_0", R.layout.upr_drawable_text_view);
      sKeys.put("layout/upr_empty_card_view_0", R.layout.upr_empty_card_view);
      sKeys.put("layout/upr_error_message_view_0", R.layout.upr_error_message_view);
      sKeys.put("layout/upr_event_material_card_view_0", R.layout.upr_event_material_card_view);
      sKeys.put("layout/upr_gds_alert_view_0", R.layout.upr_gds_alert_view);
      sKeys.put("layout/upr_gds_text_weight_1_0", R.layout.upr_gds_text_weight_1);
      sKeys.put("layout/upr_gds_text_weight_2_0", R.layout.upr_gds_text_weight_2);
      sKeys.put("layout/upr_gds_text_weight_3_0", R.layout.upr_gds_text_weight_3);
      sKeys.put("layout/upr_gds_text_weight_4_0", R.layout.upr_gds_text_weight_4);
      sKeys.put("layout/upr_gds_text_weight_5_0", R.layout.upr_gds_text_weight_5);
      sKeys.put("layout/upr_gds_text_weight_6_0", R.layout.upr_gds_text_weight_6);
      sKeys.put("layout/upr_no_permission_message_view_0", R.layout.upr_no_permission_message_view);
      sKeys.put("layout/upr_quantity_picker_0", R.layout.upr_quantity_picker);
      sKeys.put("layout/upr_quick_link_view_0", R.layout.upr_quick_link_view);
      sKeys.put("layout/upr_success_message_view_0", R.layout.upr_success_message_view);
      sKeys.put("layout/upr_textview_with_drawable_0", R.layout.upr_textview_with_drawable);
    }
  }
}
