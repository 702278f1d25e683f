package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * Latest app version: its version name and the download address of the update file.
 */
public class AppVersionbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_version;
        private String app_load_url;

        public String getApp_version() {
            return app_version;
        }

        public String getApp_load_url() {
            return app_load_url;
        }
    }
}
