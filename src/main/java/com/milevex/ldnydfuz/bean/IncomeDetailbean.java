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
            private String price;
            private String createTime;
            private String address;
            private String problemDetail;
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

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean {
                private String goodsName;
                private String goodsImg;
                private String goodsSpec;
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
}
