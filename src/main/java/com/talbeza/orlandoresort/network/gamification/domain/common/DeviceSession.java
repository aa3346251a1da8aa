/*
 * Holds an owner id, token, session id and device id, filled through the nested Builder: callers
 * chain the setters and call build(), which copies the builder's current values into a new
 * session. The constructor is private, so build() is the only way to create one. Later setter
 * calls on the same builder do not change sessions already built.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

public final class DeviceSession {

    private String ownerId;

    private String token;

    private String sessionId;

    private String deviceId;

    private DeviceSession(Builder builder) {
        ownerId = builder.ownerId;
        token = builder.token;
        sessionId = builder.sessionId;
        deviceId = builder.deviceId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static class Builder {
        private String ownerId;
        private String token;
        private String sessionId;
        private String deviceId;

        /**
         * Each call yields a fresh instance, and fields never set stay null.
         */
        public DeviceSession build() {
            return new DeviceSession(this);
        }

        public Builder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
    }
}
