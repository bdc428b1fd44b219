package com.solrovan.ne.rentalnumber.mvp.entity;

/**
 * Posted on EventBus after a VIP purchase so the screens showing prices reload them. Carries
 * nothing.
 */
public class UpdateGameDetailsInfoBean {
}
