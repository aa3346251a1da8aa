/*
 * Binds a list of EventActivity records to rows showing a title, a description and an image.
 * Images come from a Picasso instance that ImageLoaderFactory creates under a named disk cache.
 * ImageLoadCallback switches between the picture and a fallback logo once a load ends. Rows
 * without an image URL show the logo at once. The adapter keeps the very list it was given, so its
 * count and rows follow that list.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory;
import com.solranex.coredatalayer.model.pointofinterest.EventActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RecyclerView.Adapter showing items of type EventActivity with title, description and image.
 *
 */
public class PointOfInterestAdapter extends RecyclerView.Adapter<PointOfInterestAdapter.ItemViewHolder> {
    private List<EventActivity> items;
    // Picasso instance backed by the POI image disk cache
    private Picasso picasso;

    PointOfInterestAdapter(Context context, List<EventActivity> items) {
        this.items = items;
        // The Picasso instance is created once per adapter, passing the cache name and the two
        // size values straight through.
        picasso = ImageLoaderFactory.getPicasso(context, "poi-image-disk-cache",
                10485760L,
                52428800L);
    }

    /**
     * Returns Object, so onBindViewHolder casts it back; a position outside the list throws from
     * List.get.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        EventActivity item = (EventActivity) getItem(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // Load Image via URI
        String img = item.getImageUrl();
        // For a row that has a URL, visibility is changed only by ImageLoadCallback once the
        // request succeeds or fails.
        if (img != null && !img.isEmpty()) {
            Uri file = Uri.parse(img);
            if (file != null) {
                picasso.load(file).into(holder.image, new ImageLoadCallback(holder));
            }
        } else {
            // Cancels any load still pending for this view from its previous item, so that load's
            // callback cannot bring an image back over the logo shown here.
            picasso.cancelRequest(holder.image);
            holder.image.setVisibility(View.GONE);
            holder.noImageLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false: the parent supplies layout parameters, and the RecyclerView adds
        // the view itself.
        View view = mInflater.inflate(R.layout.list_event_activity_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is read from the held list on every call.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // An activity carries no id of its own: its place in the list stands for it.
        return position;
    }

    /**
     * Callback for picasso specifically for dynamic imagery
     */
    private static final class ImageLoadCallback implements com.squareup.picasso.Callback {
        /**
         * Held weakly so a pending request does not keep the holder and its views reachable; once
         * the holder is collected, both callbacks do nothing.
         */
        private final WeakReference<ItemViewHolder> viewHolder;

        ImageLoadCallback(ItemViewHolder viewHolder) {
            this.viewHolder = new WeakReference<>(viewHolder);
        }

        @Override
        public void onSuccess() {
            ItemViewHolder viewHolder = this.viewHolder.get();
            if (viewHolder != null) {
                ImageView image = viewHolder.image;
                // Null checks cover a layout without that id, where findViewById left the field
                // null.
                if (image != null) {
                    image.setVisibility(View.VISIBLE);
                }
                ImageView noImageLogo = viewHolder.noImageLogo;
                if (noImageLogo != null) {
                    noImageLogo.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Show the fallback logo when the image fails to load
         */
        @Override
        public void onError(Exception e) {
            ItemViewHolder viewHolder = this.viewHolder.get();
            if (viewHolder != null) {
                // Failure hides the image and shows the logo, which is the reverse of onSuccess.
                ImageView image = viewHolder.image;
                if (image != null) {
                    image.setVisibility(View.GONE);
                }
                ImageView noImageLogo = viewHolder.noImageLogo;
                if (noImageLogo != null) {
                    noImageLogo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The viewholder for an event activity list item
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView noImageLogo;
        TextView title;
        TextView description;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused for every later bind of that
            // row.
            this.image = itemView.findViewById(R.id.list_event_activity_item_image);
            noImageLogo = itemView.findViewById(R.id.list_event_activity_item_no_image_logo);
            title = itemView.findViewById(R.id.list_event_activity_item_title_textview);
            description = itemView.findViewById(R.id.list_event_activity_item_description_textview);
        }
    }
}
