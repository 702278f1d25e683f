/*
 * Holds the authentication record the server returns, nested as data, then serviceInfo, then the
 * fields. It carries contact name and phone, ID card number, service area, address and radius, car
 * number and name, the chosen skills, and front and back images for the ID card, the driver's
 * licence and the car. All fields are read-only and filled from the parsed reply.
 */
package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

import java.util.List;

/**
 * The authentication record the user submitted (installer or mobile service).
 */
public class InstallerInfobean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ServiceInfoBean serviceInfo;

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public static class ServiceInfoBean {
            private String linkman;
            private String linkPhone;
            private String idCardSn;
            private String serviceArea;
            private String serviceAddress;
            /**
             * An int with no unit stated in this class; code that shows or edits it has to agree
             * with the server on the unit.
             */
            private int serviceRadius;
            private String carSn;
            private String carName;
            /**
             * Plain strings, unlike SkillListbean, whose items carry an id, a name and a type
             * flag.
             */
            private List<String> skills;
            /**
             * This field and the five after it hold one image value each, as front and back pairs
             * for the three documents.
             */
            private String idCardFront;
            private String idCardBack;
            private String driverFront;
            private String driverBack;
            private String carFront;
            private String carBack;

            public String getLinkman() {
                return linkman;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public String getIdCardSn() {
                return idCardSn;
            }

            public String getServiceArea() {
                return serviceArea;
            }

            public String getServiceAddress() {
                return serviceAddress;
            }

            public int getServiceRadius() {
                return serviceRadius;
            }

            public String getCarSn() {
                return carSn;
            }

            public String getCarName() {
                return carName;
            }

            public List<String> getSkills() {
                return skills;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public String getDriverFront() {
                return driverFront;
            }

            public String getDriverBack() {
                return driverBack;
            }

            public String getCarFront() {
                return carFront;
            }

            public String getCarBack() {
                return carBack;
            }
        }
    }
}
