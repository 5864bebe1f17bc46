/*
 * Turns an age filter position into a query value by ordinal: 0 gives null, 4 gives "20".
 */
package com.dalsaren.root.models;

public enum Age {
    ANY_AGE(null), INFANT("infant"), CHILD("child"), TEENAGER("teenager"), AGE_20("20"), AGE_30("30"),
    AGE_40("40"), AGE_50("50"), AGE_60("60"), AGE_70("70");

    String ageString;

    Age(String ageString) {
        this.ageString = ageString;
    }

    public static String getQueryAge(int id) {
        return values()[id].ageString;
    }
}
