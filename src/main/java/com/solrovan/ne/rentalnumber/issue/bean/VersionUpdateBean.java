package com.solrovan.ne.rentalnumber.issue.bean;

/**
 * The newest app version on the server.
 */
public class VersionUpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private int version_code;
        private String tips;
        private String url;
        /**
         * 0 lets the user skip the update; any other value forces it.
         */
        private int status;

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getTips() {
            return tips;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
