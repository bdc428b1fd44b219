/*
 * Flattens order data into rows for a multi-type list. Each instance sets an itemType and fills
 * only the fields its row kind uses, such as refund text, state and images for refunds, or
 * username, content, reply and score for comments. Nothing here checks that the filled fields
 * match the item type, so whoever fills a row keeps the two in step.
 */
package com.solrovan.ne.rentalnumber.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A row of OrderInfoAdapter. The item type picks the layout: 0 a refund with its images, 1 a
 * comment, 2 and 3 help rows, 4 complain or blacklist the renter, 5 a refund for the seller to
 * answer.
 */
public class OrderInfoAdapterBean implements MultiItemEntity {

    /**
     * Defaults to 0, the refund layout, if never set.
     */
    private int itemType;
    private int id;
    private int buyer_id;
    private String refund_time;
    private String refund_account;
    private String refund_info;
    /**
     * 1 agreed, 0 in progress, -1 refused, -2 cancelled.
     */
    private int state;
    /**
     * owner_result and vv_result are two answer texts kept beside the numeric state.
     */
    private String owner_result;
    private String vv_result;
    /**
     * The two image lists of a refund row; each setter stores the list it is given.
     */
    private List<String> imagesList;
    private List<String> auditList;
    /**
     * username, content, author_reply and score, the comment fields, have getters only, so they
     * cannot be set through this class.
     */
    private String username;
    private String content;
    private String author_reply;
    /**
     * A float score that reads 0 when not filled.
     */
    private float score;

    /**
     * Required by MultiItemEntity; the adapter reads this value to pick the row's layout, so
     * setItemType must be called before the row is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefund_account() {
        return refund_account;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }

    public String getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(String refund_info) {
        this.refund_info = refund_info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOwner_result() {
        return owner_result;
    }

    public void setOwner_result(String owner_result) {
        this.owner_result = owner_result;
    }

    public String getVv_result() {
        return vv_result;
    }

    public void setVv_result(String vv_result) {
        this.vv_result = vv_result;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public List<String> getAuditList() {
        return auditList;
    }

    public void setAuditList(List<String> auditList) {
        this.auditList = auditList;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor_reply() {
        return author_reply;
    }

    public float getScore() {
        return score;
    }
}
