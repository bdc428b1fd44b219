package com.solrovan.ne.rentalnumber.mine.bean;

/**
 * The reply of placing an order. AddZuHaoOrderActivity keeps a field of this type but reads nothing
 * of it.
 */
public class AddOrderBean {
}
