/*
 * Describes one message to show the user: its title, message key, icon and action URLs, how long
 * it stays up and whether it can be dismissed. It is built only through the nested Builder. The
 * Builder's setters chain, and build passes the Builder to the private constructor, which copies
 * every value. A built message has no setters, so its values stay as built.
 */
package com.talbeza.orlandoresort.model.gamification.messages;

public class GamificationMessage
{
    //***************************************
    // Instance Variables
    //***************************************
    private String title;
    private String messageKey;
    private String iconUrl;
    /**
     * Stored in seconds; getDurationMillis converts the value each time it is read.
     */
    private int durationSeconds;
    private boolean dismissible;
    private String actionUrl;

    //***************************************
    // Constructors
    //***************************************

    private GamificationMessage( Builder builder )
    {
        this.title = builder.title;
        this.iconUrl = builder.iconUrl;
        this.messageKey = builder.messageKey;
        this.durationSeconds = builder.durationSeconds;
        this.actionUrl = builder.actionUrl;
        this.dismissible = builder.dismissible;
    }


    //***************************************
    // Public Methods
    //***************************************
    public String getActionUrl()
    {
        return actionUrl;
    }

    public boolean isDismissible()
    {
        return this.dismissible;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Multiplies the stored seconds by 1000 in int arithmetic, so 5 seconds gives 5000; a duration
     * that was never set gives 0.
     */
    public int getDurationMillis()
    {
        return durationSeconds * 1000;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public String getMessageKey()
    {
        return messageKey;
    }

    /**
     * No value is required: anything not set stays null, 0 or false. Each build call makes a new
     * message from the Builder's current values.
     */
    public static class Builder
    {
        private String title;
        private String iconUrl;
        private String messageKey;
        private int durationSeconds;
        private boolean dismissible;
        private String actionUrl;

        public Builder()
        {
        }

        public GamificationMessage build()
        {
            return new GamificationMessage(this);
        }

        public Builder actionUrl( String actionUrl )
        {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder durationSeconds( int durationSeconds )
        {
            this.durationSeconds = durationSeconds;
            return this;
        }

        public Builder title( String title )
        {
            this.title = title;
            return this;
        }

        public Builder iconUrl( String iconUrl )
        {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder messageKey( String messageKey )
        {
            this.messageKey = messageKey;
            return this;
        }

        public Builder dismissible( boolean dismissible )
        {
            this.dismissible = dismissible;
            return this;
        }
    }
}
