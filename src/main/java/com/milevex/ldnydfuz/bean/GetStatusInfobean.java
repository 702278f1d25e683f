/*
 * Holds the installer's status as the server reports it: service type, authentication status,
 * order-taking fields, whether a password is set, and the profile's phone, nickname, avatar and
 * address. Every field is read-only through getters and filled from the parsed reply.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * The installer's status: service type (0 none, 1 installer, 2 mobile service), auth status
 * (0 none, 1 waiting, 2 approved, 3 rejected), order taking (serviceStatus 1 and status true while taking orders).
 */
public class GetStatusInfobean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int serviceType;
        private int authStatus;
        /**
         * Read together with status; one alone is not enough to tell whether orders are being
         * taken.
         */
        private int serviceStatus;
        private boolean status;
        private boolean hasPwd;
        private String phone;
        private String nickname;
        private String avatarUrl;
        private String address;

        public int getServiceType() {
            return serviceType;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isHasPwd() {
            return hasPwd;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAddress() {
            return address;
        }
    }
}
