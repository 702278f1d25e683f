/*
 * Holds one page of income records. The data wrapper carries a list of entries, each with its
 * order id, type, order number, price, creation time, address, problem text and the goods of that
 * order. The goods reuse NewTaskbean's goods item type.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * One page of income records, one per served order.
 */
public class IncomeDetailbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int type;
            private String orderSn;
            /**
             * A string as sent by the server, so any summing or formatting is left to the caller.
             */
            private String price;
            private String createTime;
            private String address;
            private String problemDetail;
            /**
             * Same item type as NewTaskbean's goods list, so changes there change what is parsed
             * here.
             */
            private List<NewTaskbean.DataBean.GoodsListBean> goodsList;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getPrice() {
                return price;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAddress() {
                return address;
            }

            public String getProblemDetail() {
                return problemDetail;
            }

            public List<NewTaskbean.DataBean.GoodsListBean> getGoodsList() {
                return goodsList;
            }
        }
    }
}
