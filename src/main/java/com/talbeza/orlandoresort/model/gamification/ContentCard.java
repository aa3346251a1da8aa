/*
 * Holds the text, link and ordering data for one content card. A card is built either by Gson,
 * using the JSON names given in the annotations, or in code through the nested Builder. The
 * Builder takes the title up front and collects the other values through chained setters. It then
 * hands itself to the private constructor, which copies each value across. Only the featured and
 * enabled flags can change after construction, through their setters; featured is never taken from
 * the Builder and starts false.
 */
package com.talbeza.orlandoresort.model.gamification;

import com.google.gson.annotations.SerializedName;

public class ContentCard
{
    //***************************************
    // Instance Variables
    //***************************************
    @SerializedName("contentType)")
    private String contentType;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("linkType")
    private String linkType;
    @SerializedName("linkContentId")
    private String linkContentId;
    @SerializedName("priorityOrder")
    private int priorityOrder;
    /**
     * This field has no serialized-name annotation, so Gson matches it by its own field name; the
     * same holds for featured, enabled and linkUrl.
     */
    private String buttonText;
    /**
     * Starts false on every card; the Builder has no setter for it, so only setFeatured changes
     * it.
     */
    private boolean featured = false;
    private boolean enabled = false;
    @SerializedName("activationTextType")
    private String activationTextType;
    private String linkUrl;

    //***************************************
    // Constructors
    //***************************************

    private ContentCard( Builder builder )
    {
        // The Builder keeps this value under the name messageKey; it surfaces here and through
        // getActivationTextType.
        this.activationTextType = builder.messageKey;
        this.contentType = builder.contentType;
        this.linkContentId = builder.linkContentId;
        this.linkType = builder.linkType;
        this.subtitle = builder.subtitle;
        this.title = builder.title;
        this.priorityOrder = builder.priorityOrder;
        this.buttonText = builder.buttonText;
        // Copied from the Builder, but setEnabled can still change it later, unlike the other
        // copied values.
        this.enabled = builder.enabled;
        this.linkUrl = builder.linkUrl;
    }


    //***************************************
    // Public Methods
    //***************************************
    public String getActivationTextType()
    {
        return activationTextType;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public boolean isFeatured()
    {
        return featured;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getLinkContentId()
    {
        return linkContentId;
    }

    public String getLinkType()
    {
        return linkType;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public int getPriorityOrder()
    {
        return priorityOrder;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getTitle()
    {
        return title;
    }

    public void setFeatured(boolean featured)
    {
        this.featured = featured;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Each setter returns the same Builder so calls chain. Every build call makes a new card from
     * the current values. Values left unset reach the card as null, 0 or false.
     */
    public static class Builder
    {
        private String messageKey;
        private int priorityOrder;
        private String contentType;
        private String title;
        private String subtitle;
        private String buttonText;
        private String linkType;
        private String linkContentId;
        private boolean enabled;
        private String linkUrl;

        /**
         * Title is the only value the Builder asks for up front; everything else is optional.
         */
        public Builder(String title)
        {
            this.title = title;
        }

        public ContentCard build()
        {
            return new ContentCard(this);
        }

        /**
         * The parameter is stored as messageKey and becomes the card's activationTextType.
         */
        public Builder activationTextType(String messageKey)
        {
            this.messageKey = messageKey;
            return this;
        }

        public Builder buttonText(String buttonText)
        {
            this.buttonText = buttonText;
            return this;
        }

        public Builder contentType(String contentType)
        {
            this.contentType = contentType;
            return this;
        }

        public Builder enabled(boolean value)
        {
            this.enabled = value;
            return this;
        }

        public Builder linkContentId(String linkContentId)
        {
            this.linkContentId = linkContentId;
            return this;
        }

        public Builder linkType(String linkType)
        {
            this.linkType = linkType;
            return this;
        }

        public Builder linkUrl(String linkUrl)
        {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder priorityOrder(int priorityOrder)
        {
            this.priorityOrder = priorityOrder;
            return this;
        }

        public Builder subtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }
    }
}
