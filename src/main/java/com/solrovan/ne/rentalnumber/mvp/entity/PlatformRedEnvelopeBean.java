/*
 * Wraps a data part holding a whether_send_platform_package integer and a nested
 * PlatformPackageInfoBean with an id, a title and a price_remark. Every field has only a getter.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class PlatformRedEnvelopeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int whether_send_platform_package;
        /**
         * Reads as null when unset, so reading its fields without a check throws
         * NullPointerException.
         */
        private PlatformPackageInfoBean platform_package_info;

        public int getWhether_send_platform_package() {
            return whether_send_platform_package;
        }

        public PlatformPackageInfoBean getPlatform_package_info() {
            return platform_package_info;
        }

        public static class PlatformPackageInfoBean {

            private int id;
            private String title;
            private String price_remark;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice_remark() {
                return price_remark;
            }
        }
    }
}
