/*
 * Holds the accepted task that is waiting for service: its id, type, order number, creation time,
 * address, price, contact and the customer's position. AwaitFragment shows these fields and places
 * a map marker from lat and lng.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * The accepted task waiting for service, with the customer's position. data is null when there is none.
 */
public class WaitServicebean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private String orderSn;
        private String createTime;
        private String orderAddress;
        /**
         * Shown as it stands after the currency sign, so it is kept as the server formats it.
         */
        private String orderPrice;
        private String orderLinkman;
        private String orderLinkphone;
        /**
         * Boxed so that it can be null; AwaitFragment adds no marker when lat or lng is null.
         */
        private Double lat;
        private Double lng;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderLinkman() {
            return orderLinkman;
        }

        public String getOrderLinkphone() {
            return orderLinkphone;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
