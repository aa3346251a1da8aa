package com.talbeza.orlandoresort.model.state.country_state;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.network.commerce.domain.countries.response.CountryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.states.response.State;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The countries and the states that the address forms offer, read once from the app's
 * assets/country_state.json ({"countries": [...], "states": [...]}).
 */
public class CountryStateProvider {

    private static final String ASSET = "country_state.json";

    private static Data data;

    public static Repository<CountryResponse> getCountryRepository() {
        return new Repository<>(load().countries);
    }

    public static Repository<State> getStateRepository() {
        return new Repository<>(load().states);
    }

    private static synchronized Data load() {
        if (data == null) {
            try (Reader reader = new InputStreamReader(UniversalOrlandoApplication.getAppContext()
                    .getAssets().open(ASSET), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            } catch (IOException e) {
                Timber.e(e, "could not read %s", ASSET);
                return new Data();
            }
        }
        return data;
    }

    /**
     * One list of the data.
     */
    public static class Repository<T> {

        private final List<T> items;

        Repository(List<T> items) {
            this.items = items != null ? items : Collections.emptyList();
        }

        public List<T> getAll() {
            return items;
        }
    }

    private static class Data {
        @SerializedName("countries")
        List<CountryResponse> countries;
        @SerializedName("states")
        List<State> states;
    }
}
