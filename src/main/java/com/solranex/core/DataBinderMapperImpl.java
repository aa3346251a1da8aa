/*
 * Tells the data binding runtime how to build bindings for this module's single bound layout. A
 * layout resource id is first mapped to an internal view type. That type and the view's tag then
 * select TitleItemBinding. getLayoutId does the reverse lookup from a tag string to the resource
 * id. Mappers for the base adapters library are reported as dependencies so their bindings resolve
 * too.
 */
package com.solranex.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.databinding.TitleItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal view type of the layout_data_binding layout
  private static final int LAYOUT_LAYOUTDATABINDING = 1;

  /**
   * Keyed by layout resource id with the internal view type as the value. SparseIntArray.get
   * returns 0 for a missing key, which is why callers test for a result above zero.
   */
  private static final SparseIntArray viewTypeLayouts = new SparseIntArray(1);

  static {
          viewTypeLayouts.put(com.solranex.core.LayoutResources.MAIN_LAYOUT_ID, LAYOUT_LAYOUTDATABINDING);
  }

      /**
       * Nested holder so the tag-to-layout map is built only when getLayoutId first touches it,
       * using Java's class initialization.
       */
      private static class LayoutIdHolder {
          static final HashMap<String, Integer> layoutIds;

          static {
                  HashMap<String, Integer> ids = new HashMap<String, Integer>(1);
                ids.put("layout/layout_data_binding_0", com.solranex.core.LayoutResources.MAIN_LAYOUT_ID);
                layoutIds = ids;
              }
        }

  @Override
  public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
                result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
                return result;
      }

      @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewType) {
        int localizedLayoutId = viewTypeLayouts.get(viewType);
      // Unregistered view types fall through to return null, which lets the runtime try the
      // dependency mappers.
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
          if (localizedLayoutId == LAYOUT_LAYOUTDATABINDING) {
          // The tag must match exactly. Any other tag on a registered layout throws instead of
          // returning null.
          if ("layout/layout_data_binding_0".equals(tag)) {
                    return new TitleItemBinding(component, view);
                  }
          throw new IllegalArgumentException("The tag for layout_data_binding is invalid. Received: " + tag);
      }
          }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int viewType) {
        // Returns null for a null or empty array, or for an unregistered view type. A registered
        // type needs a tag on the first view; after that check the result is still null.
        if(views == null || views.length == 0) {
            return null;
          }
        int localizedLayoutId = viewTypeLayouts.get(viewType);
      if(localizedLayoutId > 0) {
          final Object tag = views[0].getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
        }
        return null;
      }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps binding ids to variable names and returns null for any id not listed.
    switch (localId) {
      case BindingIds._all: return "_all";
      case BindingIds.LISTENER: return "listener";
      case BindingIds.ITEM: return "viewModel";
      case BindingIds.title: return "title";
      default: return null;
    }
  }

      @Override
  public int getLayoutId(String tag) {
        if (tag == null) {
              return 0;
          }
        // A null tag or an unknown tag both yield 0.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        int ret = tmpVal == null ? 0 : tmpVal;
      return ret;
    }
}
