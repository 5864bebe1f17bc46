/*
 * Profile data for a user: free-text fields, balances, notification choices and subscriptions. The
 * visibility flags are the one field whose JSON key differs from its Java name.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.models.Subscription;
import com.dalsaren.root.models.UserDataPublicVisibilityFlags;
import com.dalsaren.root.network.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User info response
 */

public class GetUserDataResponse extends BaseResponse {


    /**
     * Gson matches enum values by constant name, so the JSON must carry exactly "male" or "female"
     * in lowercase.
     */
    public enum Gender {
        male,
        female
    }

    /**
     * The same by-name matching applies here, so the notification fields expect "yes" or "no".
     */
    public enum YesNo {
        yes,
        no
    }

    public int filesAmount;
    public int invoiceAmount;
    public String lastName;
    public String firstName;
    public String biography;
    public String equipment;
    public String avatarBig;
    public String occupation;
    public String business_name;
    public String username;
    public String phone;
    public String website;
    public String address;
    public String city;
    public String zip;
    public String state;
    public String news;
    public String businessPhone;
    public String company;
    public String email;
    public String country;
    public String timezone;
    public String vatNumber;
    public String facebook;
    public String createdAt;
    public double balance;
    public Gender gender;
    public YesNo notifySales;
    public YesNo notifySelection;

    public String status;
    public double creditsAmount;

    public List<Subscription> subscriptions;

    /**
     * "public" is a reserved word in Java, so the JSON key "public" is mapped onto this
     * differently named field.
     */
    @SerializedName("public")
    public UserDataPublicVisibilityFlags userDataPublicVisibilityFlags;

}
