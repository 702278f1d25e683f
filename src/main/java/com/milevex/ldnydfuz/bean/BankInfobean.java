/*
 * Read-only reply shape: only getters exist, so data, money and info stay null and id stays 0
 * unless the reply fills them.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * Withdrawal info: the withdrawable money and the payout card (the requested one, else the default).
 */
public class BankInfobean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private InfoBean info;

        /**
         * The amount is a String, so callers must parse it before doing arithmetic.
         */
        public String getMoney() {
            return money;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private int id;
            private String account;
            private String bankAddress;

            /**
             * Zero when the reply has no id.
             */
            public int getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public String getBankAddress() {
                return bankAddress;
            }
        }
    }
}
