/*
 * Holds the list of home banner adverts, each an image and a link, filled from the parsed reply
 * and read through getters.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * Home banner adverts.
 */
public class HomeBannerBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdvertisementListBean> advertisementList;

        public List<AdvertisementListBean> getAdvertisementList() {
            return advertisementList;
        }

        public static class AdvertisementListBean {
            private String image;
            /**
             * Stored as the server's string; nothing in this class checks that it is a valid
             * address.
             */
            private String linkUrl;

            public String getImage() {
                return image;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
