package com.dalsalio.TrustDefender;

import java.util.Collections;
import java.util.Map;

/**
 * The outcome of a profile request.
 */
public class Profile {

    public interface EndNotifier {
        void complete(Result result);
    }

    public static class Result {
        private final String sessionId;
        private final Map<String, String> attributes;

        Result(String sessionId, Map<String, String> attributes) {
            this.sessionId = sessionId;
            this.attributes = Collections.unmodifiableMap(attributes);
        }

        public String getSessionID() {
            return sessionId;
        }

        /**
         * What the device checks found, by name (for instance "mock_location", "security_state",
         * "cna0" for the first SIM's carrier), with the request's own attributes as
         * "custom_attribute_N".
         */
        public Map<String, String> getAttributes() {
            return attributes;
        }
    }
}
