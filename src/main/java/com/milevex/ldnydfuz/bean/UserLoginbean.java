/*
 * Holds the login result: the user id, role type, auth status and the token.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * Login result: user id, role, auth status and the token later requests send.
 */
public class UserLoginbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private int roleType;
        private int authStatus;
        /**
         * The value the NetApi methods take as their "token" header argument on every call after
         * login.
         */
        private String token;

        public int getUser_id() {
            return user_id;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getToken() {
            return token;
        }
    }
}
