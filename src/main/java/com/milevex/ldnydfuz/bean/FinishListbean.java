/*
 * Holds one page of finished orders. The data wrapper pairs a paging marker with a list of orders,
 * and each order carries its number, type, creation and repair times, contact name and phone,
 * address, repair text, problem text, image fields and the goods on it. The goods items reuse
 * NewTaskbean's goods type, so all three order replies parse goods the same way. Values arrive
 * only from the parsed reply, since no setters exist.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * One page of finished orders. times is sent back with the next page request.
 */
public class FinishListbean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A plain string with no parsing here, passed on as it stands.
         */
        private String times;
        private List<ListBean> list;

        public String getTimes() {
            return times;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int type;
            private String orderSn;
            private String createTime;
            private String orderLinkman;
            private String orderLinkphone;
            private String orderAddress;
            private String repairTime;
            /**
             * A single string here, unlike the item list that RepairListbean holds for the same
             * order.
             */
            private String repairList;
            private String problemDetail;
            private String problemImage;
            private String serviceImage;
            /**
             * Shares NewTaskbean.DataBean.GoodsListBean, so changing that class changes the shape
             * parsed here and in IncomeDetailbean too.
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

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderLinkman() {
                return orderLinkman;
            }

            public String getOrderLinkphone() {
                return orderLinkphone;
            }

            public String getOrderAddress() {
                return orderAddress;
            }

            public String getRepairTime() {
                return repairTime;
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

            public String getServiceImage() {
                return serviceImage;
            }

            public List<NewTaskbean.DataBean.GoodsListBean> getGoodsList() {
                return goodsList;
            }
        }
    }
}
