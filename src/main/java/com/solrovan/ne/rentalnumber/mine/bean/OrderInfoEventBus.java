/*
 * An empty class: instances carry no data, so only their type can tell them apart.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

public class OrderInfoEventBus {
}
