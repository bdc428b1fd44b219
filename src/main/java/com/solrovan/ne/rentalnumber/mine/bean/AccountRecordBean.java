package com.solrovan.ne.rentalnumber.mine.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A withdrawal account the user has used, kept in the local database (table "accountrecord") so the
 * balance page can offer it again. autoid is the key, generated on insert.
 */
@Table(name = "accountrecord")
public class AccountRecordBean {

    @Column(name = "autoid", isId = true, autoGen = true)
    private int autoid;
    @Column(name = "userid")
    private int userid;
    @Column(name = "account")
    private String account;
    @Column(name = "name")
    private String name;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
