/*
 * Binds a mixed list of itinerary entries to two row layouts, using the layout resource id itself
 * as the view type. ItineraryPair and CardItem entries share the card layout and HeaderItem uses
 * the header layout, so onCreateViewHolder can inflate viewType directly. Card binding fills text,
 * sets the click action routed to ItineraryClickListener and starts a Picasso image load.
 * ImageLoadCallback then swaps the real image and the "no image" placeholder when the load ends.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.solranex.core.utils.DpiBucketUtils;
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class ItineraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list reference is kept as is; the hosting fragment builds a new list and a new
     * adapter for each update.
     */
    private List<ListItem> items;
    /**
     * Used to load card images and to cancel stale loads when a card view is reused.
     */
    private final Picasso imageCache;
    private final ItineraryClickListener listener;

    public ItineraryAdapter(List<ListItem> items, Picasso imageCache, ItineraryClickListener listener) {
        super();
        this.items = items;
        this.imageCache = imageCache;
        this.listener = listener;
    }

    /**
     * Implemented by the hosting fragment to turn row taps into navigation.
     */
    public interface ItineraryClickListener {
        void onMyItineraryClicked();

        void onItineraryClicked(RecommendedItinerary itinerary);
    }

    /**
     * Returns null when there is no list, so the callers' null and instanceof checks treat that
     * position as no item.
     */
    private Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Because the pair row and recommended cards share one view type, a recycled card holder can
     * move between them. Binding must therefore reset visibility and the click listener in both
     * branches.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);

        if ((object instanceof ItineraryPair || object instanceof CardItem)) {
            return R.layout.item_recommended_itinerary_card;
        }

        if (object instanceof HeaderItem) {
            return R.layout.item_recommended_itinerary_header;
        }

        // Any other entry type falls back to the default view type from the superclass.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Defaults keep text empty if a branch leaves them unset; the header branch uses only
        // label.
        String title = "";
        String label = "";
        switch (getItemViewType(position)) {
            case R.layout.item_recommended_itinerary_header:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                HeaderItem headerItem = (HeaderItem) getItem(position);
                if (headerItem != null) {
                    label = headerItem.getText();
                    labelAndSubtitle(headerViewHolder.labelView, label);
                }
                break;

            case R.layout.item_recommended_itinerary_card:
                Object object = getItem(position);
                CardViewHolder cardHolder = (CardViewHolder) holder;
                // A recycled image view may still have a load pending for an earlier row;
                // cancelling keeps that image from arriving late and overwriting this row.
                imageCache.cancelRequest(cardHolder.image);

                if (object instanceof ItineraryPair) {
                    ItineraryPair pair = (ItineraryPair) object;
                    title = pair.getFirst();
                    label = pair.getSecond();
                    // The My Itinerary row always shows a fixed drawable, so the placeholder is
                    // hidden and no network load starts.
                    cardHolder.noImageView.setVisibility(View.GONE);
                    cardHolder.image.setVisibility(View.VISIBLE);
                    cardHolder.image.setImageResource(R.drawable.ic_my_itinerary);
                    cardHolder.cardLayout.setOnClickListener(view -> onMyItineraryClick(view));
                } else if (object instanceof CardItem) {
                    RecommendedItinerary itinerary = ((CardItem)object).getItinerary();
                    title = itinerary.getItineraryName();
                    List<Long> items = itinerary.getItineraryPoiDetails();
                    // A missing POI list counts as zero, e.g. three POI ids give the plural text
                    // formatted with 3.
                    int count = items == null ? 0 : items.size();
                    Resources resources = cardHolder.countView.getContext().getResources();
                    label = resources.getQuantityString(R.plurals.itinerary_items_count_format_plural, count, count);
                    // The placeholder shows first. The real image stays hidden until
                    // ImageLoadCallback.onSuccess reveals it, and stays hidden if the URL is empty
                    // or invalid.
                    cardHolder.image.setVisibility(View.GONE);
                    cardHolder.noImageView.setVisibility(View.VISIBLE);
                    loadCardImage(cardHolder, itinerary);
                    // The listener captures this row's itinerary; binding again replaces it, so a
                    // reused holder never reports the previous row.
                    cardHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItineraryClicked(itinerary);
                            }
                        }
                    });
                }
                // Runs after either card branch, so both the pair row and recommended cards get
                // their title and count text here.
                titleAndSubtitle(cardHolder, title, label);
                break;
        }
    }

    /**
     * Taps are dropped when no listener was given.
     */
    private void onMyItineraryClick(View v) {
        if (listener != null) {
            listener.onMyItineraryClicked();
        }
    }

    /**
     * Attempts to load and set the image specified by the Recommended Itinerary, using the given viewholder. If there
     * is an issue, or it fails, then sets the "no image" placeholder.
     *
     * @param holder The viewholder to update
     * @param itinerary The itinerary that contains the image to load
     */
    private void loadCardImage(CardViewHolder holder, RecommendedItinerary itinerary) {
        String url = itinerary.getCategoryImage();
        // A null or empty URL skips loading, leaving the placeholder that onBindViewHolder already
        // made visible.
        if (url != null && !url.isEmpty()) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception ex) {
                Timber.e(ex, "bindView: invalid image URL: %s", url);
            }
            if (uri != null) {
                // The density shift from resources goes to DpiBucketUtils to pick a size string.
                // appendQueryParameter adds it as imageSize and keeps existing parameters, so
                // "a?x=1" becomes "a?x=1&imageSize=<size>".
                int dpiShift = holder.itemView.getContext().getResources().getInteger(R.integer.poi_itinerary_image_dpi_shift);
                String imageSize = DpiBucketUtils.getPoiImageSize(dpiShift, holder.itemView.getContext());
                Uri imageUriToLoad = uri.buildUpon()
                        .appendQueryParameter("imageSize", imageSize)
                        .build();
                Timber.d("bindView: imageUriToLoad = %s", imageUriToLoad);
                // The callback reveals the image or the placeholder when the load ends; the
                // cancelRequest in onBindViewHolder drops it if the holder is rebound first.
                imageCache.load(imageUriToLoad).into(holder.image, new ImageLoadCallback(holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout id from getItemViewType, so it is inflated directly without
        // attaching; RecyclerView attaches the row itself.
        switch (viewType) {
            case R.layout.item_recommended_itinerary_card:
                return new CardViewHolder(inflater.inflate(viewType, parent, false));

            case R.layout.item_recommended_itinerary_header:
                return new HeaderViewHolder(inflater.inflate(viewType, parent, false));
        }
        return null;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.fragment_itinerary_header_label);
        }
    }

    /**
     * Looks up the card's child views once per holder, so rebinding does no view searches.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder {

        ViewGroup cardLayout;
        ImageView image;
        ImageView noImageView;
        TextView titleView;
        TextView countView;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.fragment_itinerary_card_layout);
            image = itemView.findViewById(R.id.fragment_itinerary_card_list_image);
            noImageView = itemView.findViewById(R.id.fragment_itinerary_card_list_no_image);
            titleView = itemView.findViewById(R.id.fragment_itinerary_card_list_item_title);
            countView = itemView.findViewById(R.id.fragment_itinerary_card_list_item_count);
        }

    }

    /**
     * Sets only the header's single text view.
     */
    private void labelAndSubtitle(TextView titleView, String label) {
        titleView.setText(label);
    }

    private void titleAndSubtitle(CardViewHolder holder, String title, String subtitle) {
        holder.titleView.setText(title);
        holder.countView.setText(subtitle);
    }

    /**
     * Static, and holds the view holder weakly, so a pending Picasso request does not keep the
     * holder and its views reachable; once the holder is collected, both callbacks do nothing.
     */
    private static class ImageLoadCallback implements Callback {

        private final WeakReference<CardViewHolder> holder;

        public ImageLoadCallback(CardViewHolder holder) {
            this.holder = new WeakReference<>(holder);
        }

        @Override
        public void onSuccess() {
            final CardViewHolder cardViewHolder = holder.get();
            if (cardViewHolder != null) {
                if (cardViewHolder.image != null) {
                    cardViewHolder.image.setVisibility(View.VISIBLE);
                }
                if (cardViewHolder.noImageView != null) {
                    cardViewHolder.noImageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Exception ex) {
            final CardViewHolder cardViewHolder = holder.get();
            if (cardViewHolder != null) {
                if (cardViewHolder.image != null) {
                    cardViewHolder.image.setVisibility(View.GONE);
                }
                if (cardViewHolder.noImageView != null) {
                    cardViewHolder.noImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
