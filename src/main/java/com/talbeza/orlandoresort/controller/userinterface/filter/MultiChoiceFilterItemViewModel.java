package com.talbeza.orlandoresort.controller.userinterface.filter;

import android.annotation.SuppressLint;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.venue.multichoicefilter.MultiChoiceFilterData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Row model for one checkbox in a multi-choice filter list. The fields are package-private so the
 * parcel wrapper in this package can read and write them directly.
 */
@Parcel
public class MultiChoiceFilterItemViewModel extends BaseBindingItem {

    String text;
    String id;

    public boolean isChecked() {
        return checked;
    }


    boolean checked;

    public String getText() {
        return text;
    }


    /**
     * The parcel reader needs this constructor. It builds an empty instance and then assigns each
     * field.
     */
    public MultiChoiceFilterItemViewModel(){

    }

    private MultiChoiceFilterItemViewModel(String text){
        this(text, false, null);
    }


    /**
     * The id is kept as a decimal string (42L becomes "42"), and selection lookups compare against
     * that string. A null id stays null.
     */
    private MultiChoiceFilterItemViewModel(String text, boolean checked, Long id){
        this.text = text;
        this.checked = checked;
        this.id = (id != null) ? String.valueOf(id) : null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.advanced_filter_multi_choice_checked_item;
    }


    /**
     * Builds one unchecked row per data entry; a null data list gives an empty result. Rows are
     * then checked according to the filter type. For types 2, 4, 6, 10 and 13, previousSettings
     * must be non-null, except for type 2 when ignoreUserSelectedItems is set. Any other type
     * leaves every row unchecked.
     */
    @SuppressLint("SwitchIntDef")
    static List<MultiChoiceFilterItemViewModel> fromCursor(List<MultiChoiceFilterData> cursor, int filterType, FilterOptions previousSettings, boolean ignoreUserSelectedItems) {
        List<MultiChoiceFilterItemViewModel> result = new ArrayList<>();

        if (cursor != null) {
            for (MultiChoiceFilterData row : cursor) {
                result.add(new MultiChoiceFilterItemViewModel(row.getDisplayName(),false, row.getId()));
            }
        }


        // According to the filter type, set the correct check items
        switch (filterType) {
            // Only this type honours ignoreUserSelectedItems. The other types always apply the
            // previous settings.
            case 2:


                // If the parameter is set to indicate that user selected items
                // are supposed to be ignored, just return the result as is
                if(ignoreUserSelectedItems){
                    return result;
                }

                // Check that options exist in the selectedIds2 structure
                if(previousSettings.getRideVenueIds() != null && !previousSettings.getRideVenueIds().isEmpty()){
                    // Iterate through the result set, checking only the items
                    // that are contained in the previous options
                    for (MultiChoiceFilterItemViewModel viewModel: result) {
                        if(previousSettings.getRideVenueIds() != null &&
                           previousSettings.getRideVenueIds().contains(viewModel.getId())){
                            viewModel.setChecked(true);
                        }
                    }
                }else{
                    // A null or empty saved selection checks every row, so here an empty selection
                    // and a full one give the same result.
                    for(int i = 0; i < result.size(); ++i) {
                        MultiChoiceFilterItemViewModel item = result.get(i);
                        item.setChecked(true);
                    }
                }

                break;

            case 4:

                // Check that options exist in the selectedIds4 structure
                if(previousSettings.getShowVenueIds() != null && !previousSettings.getShowVenueIds().isEmpty()){
                    // Iterate through the result set, checking only the items
                    // that are contained in the previous options
                    for (MultiChoiceFilterItemViewModel viewModel: result) {
                        if(previousSettings.getShowVenueIds() != null &&
                                previousSettings.getShowVenueIds().contains(viewModel.getId())){
                            viewModel.setChecked(true);
                        }
                    }
                }else{
                    for(int i = 0; i < result.size(); ++i) {
                        MultiChoiceFilterItemViewModel item = result.get(i);
                        item.setChecked(true);
                    }
                }


                break;

            case 6:

                // Check that options exist in the selectedIds6 structure
                if(previousSettings.getDiningVenueIds() != null && !previousSettings.getDiningVenueIds().isEmpty()){
                    // Iterate through the result set, checking only the items
                    // that are contained in the previous options
                    for (MultiChoiceFilterItemViewModel viewModel: result) {
                        if(previousSettings.getDiningVenueIds() != null &&
                                previousSettings.getDiningVenueIds().contains(viewModel.getId())){
                            viewModel.setChecked(true);
                        }
                    }
                }else{
                    for(int i = 0; i < result.size(); ++i) {
                        MultiChoiceFilterItemViewModel item = result.get(i);
                        item.setChecked(true);
                    }
                }

                break;

            case 10:

                // Check that options exist in the selectedIds10 structure
                if(previousSettings.getShopVenueIds() != null && !previousSettings.getShopVenueIds().isEmpty()){
                    // Iterate through the result set, checking only the items
                    // that are contained in the previous options
                    for (MultiChoiceFilterItemViewModel viewModel: result) {
                        if(previousSettings.getShopVenueIds() != null &&
                                previousSettings.getShopVenueIds().contains(viewModel.getId())){
                            viewModel.setChecked(true);
                        }
                    }
                }else{
                    for(int i = 0; i < result.size(); ++i) {
                        MultiChoiceFilterItemViewModel item = result.get(i);
                        item.setChecked(true);
                    }
                }

                break;

            case 13:

                // Check that options exist in the selectedIds13 structure
                if(previousSettings.getRentalVenueIds() != null && !previousSettings.getRentalVenueIds().isEmpty()){
                    // Iterate through the result set, checking only the items
                    // that are contained in the previous options
                    for (MultiChoiceFilterItemViewModel viewModel: result) {
                        if(previousSettings.getRentalVenueIds() != null &&
                                previousSettings.getRentalVenueIds().contains(viewModel.getId())){
                            viewModel.setChecked(true);
                        }
                    }
                }else{
                    for(int i = 0; i < result.size(); ++i) {
                        MultiChoiceFilterItemViewModel item = result.get(i);
                        item.setChecked(true);
                    }
                }

                break;

        }


        return result;
    }



    /**
     * Rows built this way are unchecked and have a null id, so id-based selection lookups never
     * match them. A null list gives an empty result.
     */
    static List<MultiChoiceFilterItemViewModel> fromStringList(ArrayList<String> textOptions) {
        List<MultiChoiceFilterItemViewModel> result = new ArrayList<>();

        if (textOptions != null) {
            for (String option : textOptions) {
                result.add(new MultiChoiceFilterItemViewModel(option));
            }
        }

        return result;
    }


    /**
     * A binding change is fired on every call, even when the value does not change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(190);
    }


    public String getId() {
        return id;
    }


}
