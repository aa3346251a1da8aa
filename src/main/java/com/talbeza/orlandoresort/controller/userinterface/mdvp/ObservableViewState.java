/*
 * Holds the display state of one list item, from text fields to flags such as visibility,
 * selection and expansion, for views bound through data binding. Each setter stores its value and
 * then calls notifyPropertyChanged with a fixed integer id; bound views use that id to know which
 * property to re-read. Getters only read. The notification fires on every set, even when the value
 * is unchanged.
 */
package com.talbeza.orlandoresort.controller.userinterface.mdvp;

import androidx.databinding.BaseObservable;

public class ObservableViewState extends BaseObservable

{
   private String name;
   private boolean visible;
   private boolean selected;
   private int position;
   /**
    * expanded and favorite start false; the other fields keep Java defaults (false, 0 or null)
    * until set.
    */
   private boolean expanded = false;

   private String phone;
   private String address;
   private boolean favorite = false;
   private int rating;
   private String imageUrl;
   private String description;

   public void setName(String name)
   {
      this.name = name;
      // The id passed here must match the one the binding layer uses for this property; a view
      // listening for a different id will not refresh.
      notifyPropertyChanged(444);
   }

   public void setVisible(boolean visible)
   {
      this.visible = visible;
      notifyPropertyChanged(446);
   }

   public void setPosition(int adapterPosition)
   {
      this.position = adapterPosition;
      notifyPropertyChanged(871);
   }

   public void setExpanded(boolean expanded)
   {
      this.expanded = expanded;
      notifyPropertyChanged(872);
   }

   public void setPhone(String phone)
   {
      this.phone = phone;
      notifyPropertyChanged(875);
   }

   public void setAddress(String address)
   {
      this.address = address;
      notifyPropertyChanged(883);
   }

   public void setFavorite(boolean favorite)
   {
      this.favorite = favorite;
      notifyPropertyChanged(1015);
   }

    public void setRating(int rating)
    {
        this.rating = rating;
        notifyPropertyChanged(1016);
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(1017);
    }

    public void setDescription(String description)
    {
        this.description = description;
        notifyPropertyChanged(1025);
    }

    public String getName()
   {
      return name;
   }

   public int getPosition()
   {
      return position;
   }

   public String getPhone()
   {
      return phone;
   }

   public String getAddress()
   {
      return address;
   }

    public int getRating()
    {
        return rating;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean getSelected()
   {
      return selected;
   }

   public boolean getVisible()
   {
      return visible;
   }

   public boolean getExpanded()
   {
      return expanded;
   }

   public boolean getFavorite()
   {
      return favorite;
   }

   public void setSelected(boolean selected)
   {
      this.selected = selected;
      notifyPropertyChanged(143);
   }
}
