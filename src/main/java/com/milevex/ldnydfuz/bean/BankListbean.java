/*
 * Getter-only reply shape: BaseData's code and msg plus data.list, with one ListBean per card
 * holding its id, holder, account and bank address.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * The user's bank cards.
 */
public class BankListbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Null, not empty, when the reply carries no list, so callers must check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String holder;
            private String account;
            private String bankAddress;

            public int getId() {
                // Zero when absent.
                return id;
            }

            public String getHolder() {
                return holder;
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
