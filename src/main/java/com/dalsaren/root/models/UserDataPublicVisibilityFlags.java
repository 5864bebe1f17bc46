/*
 * One public boolean per profile field name, all false by default, with no methods.
 */
package com.dalsaren.root.models;

public class UserDataPublicVisibilityFlags {

    public boolean first_name, last_name, gender, phone, occupation, email, address,
            state, city, country, zip, equipment, biography, business_name, business_phone, fb_link,
            website, username;

}
