/*
 * Holds the single task the server hands out, with its id, type, order number, times, address,
 * contact, repair and problem text, problem image and goods. GoodsListBean, nested here, also
 * serves as the goods item type in FinishListbean and IncomeDetailbean. All fields are filled from
 * the parsed reply and read through getters.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * One task: type 1 tyre change, 2 repair, 3 after-sales. data is null when there is none.
 */
public class NewTaskbean extends BaseData {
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
        private String repairTime;
        private String orderLinkman;
        private String orderLinkphone;
        /**
         * One string, not the option list that RepairListbean returns for the same order.
         */
        private String repairList;
        private String problemDetail;
        private String problemImage;
        /**
         * Null when the reply leaves it out, so iterating it needs a check first.
         */
        private List<GoodsListBean> goodsList;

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

        public String getRepairTime() {
            return repairTime;
        }

        public String getOrderLinkman() {
            return orderLinkman;
        }

        public String getOrderLinkphone() {
            return orderLinkphone;
        }

        public String getRepairList() {
            return repairList;
        }

        public String getProblemDetail() {
            return problemDetail;
        }

        public String getProblemImage() {
            return problemImage;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods line of an order: name, image, specification, quantity and unit price.
         */
        public static class GoodsListBean {
            private String goodsName;
            private String goodsImg;
            private String goodsSpec;
            /**
             * The quantity is an int but the price is a string, so a line total needs the price
             * parsed first.
             */
            private int goodsNum;
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }
        }
    }
}
