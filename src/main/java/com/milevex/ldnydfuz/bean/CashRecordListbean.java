/*
 * Holds one page of withdrawal records as read from the server's reply: the data wrapper carries a
 * list of entries, each with an id, an amount, a status code, a creation time and the bank and
 * account it was paid to. There are no setters, so the values come only from the parsed reply and
 * are read through the getters.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * One page of withdrawal records. status: 0 pending review, 1 paid, 2 rejected.
 */
public class CashRecordListbean extends BaseData {
    /**
     * Stays null unless the reply sets it, so check it before calling getData().getCashList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CashListBean> cashList;

        public List<CashListBean> getCashList() {
            return cashList;
        }

        public static class CashListBean {
            private int id;
            /**
             * Kept as the string the server sends; nothing here parses it as a number.
             */
            private String money;
            private int status;
            private String createTime;
            private String bankAddress;
            private String account;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBankAddress() {
                return bankAddress;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
