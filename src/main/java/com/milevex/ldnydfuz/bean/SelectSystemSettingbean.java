/*
 * Holds the server's system settings; only the customer service phone is read from it.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * System settings; custom_phone is the customer service phone.
 */
public class SelectSystemSettingbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String custom_phone;

        public String getCustom_phone() {
            return custom_phone;
        }
    }
}
