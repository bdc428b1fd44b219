package com.solrovan.ne.rentalnumber.mvp.entity;

/**
 * Posted on EventBus once the platform red envelope is taken, so the home page hides its bar.
 * Carries nothing.
 */
public class GonePlatformRedEnvelopeEventBean {
}
