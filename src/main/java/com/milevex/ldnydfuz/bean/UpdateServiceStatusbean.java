package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * The order-taking status after a toggle: 1 taking orders, 0 not.
 */
public class UpdateServiceStatusbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
