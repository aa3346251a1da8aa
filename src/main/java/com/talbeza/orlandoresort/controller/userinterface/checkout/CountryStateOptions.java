/*
 * Builds sorted country and state lists and finds positions in them. The constructor copies both
 * inputs, sorts each by its natural order and moves the US entry to the front of the countries, so
 * the lookups return positions in these reordered lists.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.network.commerce.domain.countries.response.CountryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.states.response.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryStateOptions extends BaseObservable
{
    public final ArrayList<CountryResponse> countries;
    public final ArrayList<State> states;

    public CountryStateOptions(List<CountryResponse> countries, List<State> states)
    {
        CountryResponse usa = null;
        this.countries = new ArrayList<>();
        for(CountryResponse country : countries)
        {
            // Only an exact "US" code is pulled out; if several entries carry it, the last one
            // seen is kept and the earlier ones are dropped.
            if("US".equals(country.code))
                usa = country;
            else
                this.countries.add(country);
        }
        Collections.sort(this.countries);
        if(usa != null)
            this.countries.add(0, usa); // Always place US first

        this.states = new ArrayList<>();
        for(State st : states)
        {
            this.states.add(st);
        }
        Collections.sort(this.states);

    }

    /**
     * Linear scan matching name or code exactly and case-sensitively; the first hit wins and -1
     * means no match, with the US entry at index 0 when present.
     */
    public int indexOfCountry(String nameOrCode)
    {
        int i;
        for (i = 0; i < countries.size(); i++)
        {
            if (countries.get(i).name.equals(nameOrCode) ||
                    countries.get(i).code.equals(nameOrCode))
            {
                return i;
            }
        }

        return -1;
    }
    public int indexOfState(String nameOrCode)
    {
        int i;
        for (i = 0; i < states.size(); i++)
        {
            if (states.get(i).getName().equals(nameOrCode) ||
                    states.get(i).getCode().equals(nameOrCode))
            {
                return i;
            }
        }
        return -1;
    }
    public ArrayList<CountryResponse> getCountries()
    {
        return countries;
    }
    public ArrayList<State> getStates()
    {
        return states;
    }
}
