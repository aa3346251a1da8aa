package com.cynetor.vncoredata.data;

import com.cynetor.vncoredata.utils.CyneTorLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A client organization: its product and the environments (name, config URL and key) it may run
 * against.
 */
public class Organization implements Serializable {

    private String product;
    private ArrayList<Environment> environments;

    public Organization(String product, ArrayList<Environment> environments) {
        this.product = product;
        this.environments = environments;
    }

    public ArrayList<Environment> getEnvironments() {
        return environments;
    }

    public String getProduct() {
        return product;
    }

    public static class Environment implements Serializable {
        private final String name;
        private final String url;
        private final String key;

        public Environment(String name, String url, String key) {
            this.name = name;
            this.url = url;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The organizations known to this installation, and the one it runs for.
     */
    public static class Organizations {

        private static Organizations g_Instance;

        private final ArrayList<Organization> organizations;

        private Organizations(ArrayList<Organization> organizations) {
            this.organizations = organizations;
        }

        public static Organizations getInstance() {
            return g_Instance;
        }

        /**
         * The target file ships encrypted, and its key is not part of this code, so it is not
         * decoded here: the stream is read to its end and no organizations come of it. Clients
         * that run against a known environment pass its name, URL and key in plain form instead
         * (FMDataFacade.init with a JSON config).
         */
        public static ArrayList<Organization> decrypt(InputStream inputStream) {
            if (inputStream != null) {
                try {
                    byte[] buffer = new byte[4096];
                    while (inputStream.read(buffer) != -1) {
                        // the content stays encoded
                    }
                    inputStream.close();
                } catch (IOException e) {
                    CyneTorLog.e("Organizations", "Could not read the target file", e);
                }
            }
            CyneTorLog.d("Organizations", "The target file is kept encoded; no organizations read from it");
            return null;
        }

        /**
         * The organization the app runs for: the first one known.
         */
        public Organization getOrganization() {
            return organizations.isEmpty() ? null : organizations.get(0);
        }
    }
}
