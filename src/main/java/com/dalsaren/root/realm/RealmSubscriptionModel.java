/*
 * Realm-persisted subscription record: a numeric id, name, purchase method, count, period, amount,
 * purchase period, membership value, status, and begin, end and renewal times kept as strings. It
 * is stored in the activeSubscriptions list of RealmAvailableFundsModel and holds no logic beyond
 * its getters and setters.
 */
package com.dalsaren.root.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSubscriptionModel extends RealmObject {
    /**
     * Subscriptions are merged by this id when saved through copyToRealmOrUpdate, so an incoming
     * record with a known id overwrites the stored fields instead of adding a row.
     */
    @PrimaryKey
    private long id;
    private int count;
    private String name;
    private String purchaseMethod;
    private int period;
    private int amount;
    private String dateBegin;
    private String dateEnd;
    private String renewalTime;
    private int buyPeriod;
    /**
     * Declared without private, so classes in this package can read and write it directly as well
     * as through the accessors.
     */
    int membership;
    private String status;

    /**
     * Realm needs a public no-argument constructor to create instances when reading records back.
     */
    public RealmSubscriptionModel(){
        super();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getRenewalTime() {
        return renewalTime;
    }

    public void setRenewalTime(String renewalTime) {
        this.renewalTime = renewalTime;
    }

    public int getBuyPeriod() {
        return buyPeriod;
    }

    public void setBuyPeriod(int buyPeriod) {
        this.buyPeriod = buyPeriod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMembership() {
        return membership;
    }

    public void setMembership(int membership) {
        this.membership = membership;
    }
}
