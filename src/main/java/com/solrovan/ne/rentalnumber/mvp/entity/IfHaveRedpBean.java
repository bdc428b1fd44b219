/*
 * Wraps a data part holding one integer, whether_have_red_package, read through a getter; an unset
 * value reads as 0.
 */
package com.solrovan.ne.rentalnumber.mvp.entity;

public class IfHaveRedpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int whether_have_red_package;

        public int getWhether_have_red_package() {
            return whether_have_red_package;
        }
    }
}
