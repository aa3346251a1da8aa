/*
 * Holds the menu links that DiningLinkActivity shows, either one link or several.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;

import java.util.List;

import org.parceler.Parcel;

/**
 * Dining Model. Holds a single or multiple dining links.
 */
@Parcel
public class DiningLinkModel{
    List<DiningMenuLink> diningMenuLinks;

    /**
     * Lets the parcel reader create an empty instance and then set diningMenuLinks directly.
     */
    DiningLinkModel(){
    }

    public DiningLinkModel(List<DiningMenuLink> diningMenuLinks) {
        this.diningMenuLinks = diningMenuLinks;
    }

    public List<DiningMenuLink> getDiningMenuLinks() {
        return this.diningMenuLinks;
    }

}
