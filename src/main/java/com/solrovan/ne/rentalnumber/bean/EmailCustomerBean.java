/*
 * Wraps the data object of a reply that carries one email address.
 */
package com.solrovan.ne.rentalnumber.bean;

public class EmailCustomerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String email;

        public String getEmail() {
            return email;
        }
    }
}
