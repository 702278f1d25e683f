/*
 * Holds the income summary returned by the server: withdrawable money, total income and the number
 * of served orders.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * Income summary: withdrawable money, total income and number of served orders.
 */
public class MyIncomebean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two amounts are strings; only countTotal is numeric.
         */
        private String cashMoney;
        private String priceTotal;
        private int countTotal;

        public String getCashMoney() {
            return cashMoney;
        }

        public String getPriceTotal() {
            return priceTotal;
        }

        public int getCountTotal() {
            return countTotal;
        }
    }
}
