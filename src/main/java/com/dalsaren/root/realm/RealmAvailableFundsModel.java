/*
 * Realm-persisted snapshot of an account's funds: balance, credits and when they expire,
 * subscription downloads left today, remaining bonus files, a timestamp string, and linked lists
 * of active subscriptions and on-demand downloads. The fields are only read and written through
 * the getters and setters, and the whole object is stored under one fixed primary key.
 */
package com.dalsaren.root.realm;

import com.dalsaren.root.models.OnDemandDownload;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The primary key makes Realm treat objects with equal id as one record, so copyToRealmOrUpdate in
 * RealmUtils overwrites the stored snapshot instead of adding another.
 */
public class RealmAvailableFundsModel extends RealmObject {
    @PrimaryKey
    private int id;
    private double balance;
    private double creditsAvailable;
    private long creditsExpire;
    private int subscriptionDownloadsTodayAvailable;
    private int leftBonusFiles;
    private String timestamp;
    /**
     * Linked records are saved with their owner; in copyToRealmOrUpdate each subscription is
     * merged by its own id, so a subscription shared across saves is updated in place, not
     * duplicated.
     */
    private RealmList<RealmSubscriptionModel> activeSubscriptions;
    private RealmList<OnDemandDownload> onDemandDownloads;

    /**
     * Every new instance starts with id 1, so repeated saves replace the same row unless setId
     * gives a different value.
     */
    public RealmAvailableFundsModel(){
        id = 1;
    }

    public RealmList<OnDemandDownload> getOnDemandDownloads() {
        return onDemandDownloads;
    }

    public void setOnDemandDownloads(RealmList<OnDemandDownload> onDemandDownloads) {
        this.onDemandDownloads = onDemandDownloads;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCreditsAvailable() {
        return creditsAvailable;
    }

    public void setCreditsAvailable(double creditsAvailable) {
        this.creditsAvailable = creditsAvailable;
    }

    public long getCreditsExpire() {
        return creditsExpire;
    }

    public void setCreditsExpire(long creditsExpire) {
        this.creditsExpire = creditsExpire;
    }

    public int getSubscriptionDownloadsTodayAvailable() {
        return subscriptionDownloadsTodayAvailable;
    }

    public void setSubscriptionDownloadsTodayAvailable(int subscriptionDownloadsTodayAvailable) {
        this.subscriptionDownloadsTodayAvailable = subscriptionDownloadsTodayAvailable;
    }

    public int getLeftBonusFiles() {
        return leftBonusFiles;
    }

    public void setLeftBonusFiles(int leftBonusFiles) {
        this.leftBonusFiles = leftBonusFiles;
    }

    public RealmList<RealmSubscriptionModel> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public void setActiveSubscriptions(RealmList<RealmSubscriptionModel> activeSubscriptions) {
        this.activeSubscriptions = activeSubscriptions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
