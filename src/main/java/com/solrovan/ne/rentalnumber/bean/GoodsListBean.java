package com.solrovan.ne.rentalnumber.bean;

/**
 * A goods list reply of the screen page; ScreenActivity.setGoodsList takes it and reads nothing of
 * it yet.
 */
public class GoodsListBean {
}
