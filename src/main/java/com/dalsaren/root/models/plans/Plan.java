/*
 * Describes one source of access to content, such as a subscription, credits, a bonus or an
 * on-demand package, as a record that Realm can store and that can be passed in a Parcel. Static
 * factories pick a localized title through App.getStr, a type, media flags and a fixed weight for
 * each kind, and pass them to the main constructor, which derives the id from the name when it is
 * given -1. The type is kept as the ordinal of Type, and getType turns it back by indexing
 * Type.values(). Public getters and setters, writeToParcel and toString all go through the
 * realmGet$/realmSet$ accessors instead of reading fields directly.
 */
package com.dalsaren.root.models.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsaren.root.App;
import com.dalsaren.root.R;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalsaren_root_models_plans_PlanRealmProxyInterface;

/**
 * Данные о плане пользователя на доступ к контенту.
 */
@SuppressWarnings("unused")
@RealmClass
public class Plan implements RealmModel, Parcelable, com_dalsaren_root_models_plans_PlanRealmProxyInterface {

    @Ignore
    public static String FIELD_IS_VIDEO = "isForVideo";
    @Ignore
    public static String FIELD_IS_IMAGE = "isForImage";
    @Ignore
    public static String FIELD_WEIGHT = "weight";
    @Ignore
    public static String FIELD_ID = "id";
    @Ignore
    public static String FIELD_PLAN_TYPE = "planType";
    @Ignore
    public static String FIELD_BALANCE = "balance";

    /**
     * Android uses this to rebuild a Plan from a Parcel; it hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    /**
     * Unique key of the stored record, so plans built with the same id, or with the same name when
     * the id is -1, share one key.
     */
    @PrimaryKey
    private long id;
    /**
     * Holds the ordinal of Type rather than the enum itself, so reordering the Type constants
     * changes the meaning of values already stored or parcelled.
     */
    private int planType;
    private String name;
    private double balance;
    private long expireTime;
    private boolean isForVideo;
    private boolean isFlexiblePlan;
    private boolean isForImage;
    private int weight;

    /**
     * Same as the eight-argument constructor, then also sets the flexible flag, which the
     * eight-argument form leaves false.
     */
    public Plan(long id, Type type, String name, double balance, long expireTime, boolean isForVideo, boolean isForImage,
                int weight, boolean isFlexiblePlan) {
        this(id, type, name, balance, expireTime, isForVideo, isForImage, weight);
        this.isFlexiblePlan = isFlexiblePlan;
    }

    public Plan(long id, Type type, String name, double balance, long expireTime, boolean isForVideo, boolean isForImage,
                int weight) {
        // When id is -1, name must not be null, because its hashCode becomes the key; for example,
        // a plan from asInApp gets the hash of its localized title.
        this.id = id == -1 ? name.hashCode() : id; // id из хэша имени, возможны коллизии
        this.planType = type.ordinal();
        this.name = name;
        this.balance = balance;
        this.expireTime = expireTime;
        this.isForVideo = isForVideo;
        this.isForImage = isForImage;
        this.weight = weight;
    }

    /**
     * Sets only the type; id stays 0, name stays null and both media flags stay false.
     */
    public Plan(Type type) {
        this.planType = type.ordinal();
    }

    /**
     * No-argument constructor, which Realm needs in order to create instances.
     */
    public Plan() {
    }

    /**
     * Конструктор для Parcelable.
     */
    protected Plan(Parcel in) {
        // Reads must follow the exact order and types used in writeToParcel; each boolean arrives
        // as one byte, and any non-zero value means true.
        id = in.readLong();
        planType = in.readInt();
        name = in.readString();
        weight = in.readInt();
        isForVideo = in.readByte() != 0;
        isForImage = in.readByte() != 0;
        balance = in.readDouble();
        expireTime = in.readLong();
        isFlexiblePlan = in.readByte() != 0;
    }

    /**
     * Подписка; для гибкого плана название заменяется стандартным.
     */
    public static Plan asSubscription(long id, String name, double balance, long expireTime, boolean isFlexiblePlan) {
        // A flexible subscription always shows the shared flexible-plan title instead of the name
        // passed in, while other subscriptions keep that name; every subscription is image-only
        // with weight 9.
        if (isFlexiblePlan) {
            name = App.getStr(R.string.flexible_plan_title);
        }
        return new Plan(id, Type.subscription, name, balance, expireTime, false, true, 9, isFlexiblePlan);
    }

    public static Plan asInApp() {
        // Fixed in-app plan with the id taken from the title hash, balance 10, expireTime -1, both
        // media flags set and weight 11.
        return new Plan(-1, Type.inapp, App.getStr(R.string.plans_inapp_billing), 10, -1, true, true, 11);
    }

    public static Plan asBalance(double balance) {
        // Balance plan with neither media flag set, weight 10 and expireTime -1.
        return new Plan(-1, Type.balance, App.getStr(R.string.plans_earned_money), balance, -1, false, false, 10);
    }

    public static Plan asBonus(double remainImages) {
        // The remaining image count is stored in balance; the plan is image-only with weight 7.
        return new Plan(-1, Type.bonus, App.getStr(R.string.image_packs), remainImages, -1, false, true, 7);
    }

    public static Plan asCredits(double credits, long expireTime) {
        // Credits cover both video and images, get weight 5 and keep the given expiry.
        return new Plan(-1, Type.credits, App.getStr(R.string.plans_pay_as_you_go_credits), credits, expireTime, true, true, 5);
    }

    public static Plan asDistinctDemand(double balance, long expireTime, boolean isForVideo, boolean isForImage, int weight) {
        // The title is always the standard image on-demand one, whatever media flags and weight
        // are passed in.
        return new Plan(-1, Type.ondemand, App.getStr(R.string.plans_ondemand_image_st), balance, expireTime, isForVideo, isForImage, weight);
    }

    public static Plan asDemand(String planType, double balance, long expireTime) {
        boolean isForVideo = false;
        boolean isForImage = false;
        String planName = null;
        int weight = 0;

        // Maps the plan code to media kind, weight and title: "standart" gives an image plan with
        // weight 8 and "el" an image plan with weight 6, while the video codes "240", "480",
        // "720", "1080" and "4k" get weights 0 to 4 in that order.
        switch (planType) {
            case "standart":
                isForImage = true;
                weight = 8;
                planName = App.getStr(R.string.plans_ondemand_image_st);
                break;
            case "el":
                isForImage = true;
                weight = 6;
                planName = App.getStr(R.string.plans_ondemand_image_el);
                break;
            case "240":
                isForVideo = true;
                weight = 0;
                planName = App.getStr(R.string.plans_ondemand_video_sd240);
                break;
            case "480":
                isForVideo = true;
                weight = 1;
                planName = App.getStr(R.string.plans_ondemand_video_sd480);
                break;
            case "720":
                isForVideo = true;
                weight = 2;
                planName = App.getStr(R.string.plans_ondemand_video_hd720);
                break;
            case "1080":
                isForVideo = true;
                weight = 3;
                planName = App.getStr(R.string.plans_ondemand_video_hd1080);
                break;
            case "4k":
                isForVideo = true;
                weight = 4;
                planName = App.getStr(R.string.plans_ondemand_video_ultrahd);
                break;
        }
        return new Plan(-1, Type.ondemand, planName, balance, expireTime, isForVideo, isForImage, weight);
    }

    public long getExpireTime() {
        return realmGet$expireTime();
    }

    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * Takes an int, which is widened to the long key, so ids above Integer.MAX_VALUE cannot be set
     * through this method.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public int getPlanType() {
        return realmGet$planType();
    }

    public void setPlanType(int planType) {
        realmSet$planType(planType);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Indexes Type.values() with the stored ordinal, so planType 3 yields inapp, and a value
     * outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public Type getType() {
        return Type.values()[realmGet$planType()];
    }

    public void setType(Type type) {
        realmSet$planType(type.ordinal());
    }

    public boolean isForVideo() {
        return realmGet$isForVideo();
    }

    public void setForVideo(boolean forVideo) {
        realmSet$isForVideo(forVideo);
    }

    public int getWeight() {
        return realmGet$weight();
    }

    public void setWeight(int weight) {
        realmSet$weight(weight);
    }

    public boolean isForImage() {
        return realmGet$isForImage();
    }

    public void setForImage(boolean forImage) {
        realmSet$isForImage(forImage);
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    public boolean isFlexiblePlan() {
        return realmGet$isFlexiblePlan();
    }

    public void setFlexiblePlan(boolean flexiblePlan) {
        realmSet$isFlexiblePlan(flexiblePlan);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must be read at the same position in the Parcel constructor, or every
        // later field is read wrongly.
        dest.writeLong(realmGet$id());
        dest.writeInt(realmGet$planType());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$weight());
        dest.writeByte((byte) (realmGet$isForVideo() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isForImage() ? 1 : 0));
        dest.writeDouble(realmGet$balance());
        dest.writeLong(realmGet$expireTime());
        dest.writeByte((byte) (realmGet$isFlexiblePlan() ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Plan{" +
                "planType=" + realmGet$planType() +
                ", name='" + realmGet$name() + '\'' +
                ", weight=" + realmGet$weight() +
                ", isForVideo=" + realmGet$isForVideo() +
                ", isForImage=" + realmGet$isForImage() +
                ", balance=" + realmGet$balance() +
                ", expireTime=" + realmGet$expireTime() +
                ", isFlexiblePlan=" + realmGet$isFlexiblePlan() +
                ", id=" + realmGet$id() +
                '}';
    }

    /**
     * Plain field accessors behind every public getter and setter; because all access goes through
     * them, an override of these methods sees every read and write.
     */
    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isFlexiblePlan() {
        return isFlexiblePlan;
    }

    @Override
    public boolean realmGet$isForImage() {
        return isForImage;
    }

    @Override
    public boolean realmGet$isForVideo() {
        return isForVideo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$planType() {
        return planType;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isFlexiblePlan(boolean isFlexiblePlan) {
        this.isFlexiblePlan = isFlexiblePlan;
    }

    @Override
    public void realmSet$isForImage(boolean isForImage) {
        this.isForImage = isForImage;
    }

    @Override
    public void realmSet$isForVideo(boolean isForVideo) {
        this.isForVideo = isForVideo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$planType(int planType) {
        this.planType = planType;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }

    /**
     * The order of the constants fixes the stored planType values, from credits 0 to balance 5, so
     * adding new constants at the end keeps existing values valid.
     */
    public enum Type {
        credits, subscription, bonus, inapp, ondemand, balance
    }
}
