// Realm proxy interface of com.dalsaren.root.models.plans.Plan, in the form Realm's annotation processor generates it.
package io.realm;


/**
 * Nine fields, each with a getter and a setter of one type, getters first and setters
 * alphabetically after them.
 */
public interface com_dalsaren_root_models_plans_PlanRealmProxyInterface {
    /**
     * PlanModel casts this double to float before rounding it to two places.
     */
    public double realmGet$balance();
    public long realmGet$expireTime();
    public long realmGet$id();
    public boolean realmGet$isFlexiblePlan();
    public boolean realmGet$isForImage();
    public boolean realmGet$isForVideo();
    public String realmGet$name();
    /**
     * The type is stored as an int, not as Plan.Type.
     */
    public int realmGet$planType();
    public int realmGet$weight();
    public void realmSet$balance(double balance);
    public void realmSet$expireTime(long expireTime);
    public void realmSet$id(long id);
    public void realmSet$isFlexiblePlan(boolean isFlexiblePlan);
    public void realmSet$isForImage(boolean isForImage);
    public void realmSet$isForVideo(boolean isForVideo);
    public void realmSet$name(String name);
    public void realmSet$planType(int planType);
    public void realmSet$weight(int weight);
}
