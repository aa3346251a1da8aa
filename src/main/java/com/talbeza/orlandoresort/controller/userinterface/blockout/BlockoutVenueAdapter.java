/*
 * Supplies one data-bound venue button per venue to the blockout calendar's GridView. The venue
 * list is read from the view model once, in the constructor, so the view model must already hold
 * its venues; setupVenueGrid sets them first. Each button is bound both to the shared view model
 * and to its own venue.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.BlockoutButtonBinding;
import com.solranex.coredatalayer.model.venue.Venue2;

import java.util.List;

public class BlockoutVenueAdapter extends BaseAdapter {

    private BlockoutViewModel viewModel;
    private List<Venue2> venues;
    private LayoutInflater inflater;

    public BlockoutVenueAdapter(final Context context, final BlockoutViewModel viewModel) {
        this.viewModel = viewModel;
        this.venues = viewModel.getVenues();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Venue2 getItem(int position) {
        return venues.get(position);
    }

    @Override
    public int getCount() {
        return venues.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids can't tell venues apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled view's binding when there is one; a null convertView or an unbound
        // view leads to a new inflation.
        BlockoutButtonBinding binding = DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.button_blockout_calendar_venue, parent, false);
        }

        binding.setBlockoutModel(viewModel);
        binding.setVenueModel(venues.get(position));
        // Binds at once so the returned view already shows its venue when the grid measures it.
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
