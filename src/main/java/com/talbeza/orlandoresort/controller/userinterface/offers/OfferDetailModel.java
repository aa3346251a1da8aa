/*
 * Holds the text, image URL, link and selection callback for one offer detail, all set once
 * through the constructor and read back through getters. It extends BaseObservable but has no
 * setters and never calls notifyChange, so bound views only see the values given at construction.
 */
package com.talbeza.orlandoresort.controller.userinterface.offers;

public class OfferDetailModel extends androidx.databinding.BaseObservable {
    private String imageUrl;
    private String title;
    private String description;
    private String footer;
    private String label;
    private String link;
    private String subtitle;
    private Callback callback;

    /**
     * Receives a URL when the offer is selected; the model only stores this callback and never
     * invokes it itself.
     */
    public interface Callback {
        void onSelected(String url);
    }

    public OfferDetailModel(String imageUrl, String title, String subtitle, String description,
                            String footer, String label, String link, Callback callback) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.footer = footer;
        this.label = label;
        this.link = link;
        this.callback = callback;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public String getTitle() {
        return title;
    }
    public String getFooter() { return footer; }
    public String getDescription() {
        return description;
    }
    public Callback getCallback() {
        return callback;
    }
    public String getLabel() {
        return label;
    }
    public String getLink() {
        return link;
    }
    public String getSubtitle() { return subtitle; }
}
