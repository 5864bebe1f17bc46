/*
 * Serializable holder for one size's dimensions, credit price, subscription, ondemand and
 * imagepack values, video frame rate and transaction. getSizeString gives, for example, "1920 x
 * 1080".
 */
package com.dalsaren.root.models;

import java.io.Serializable;

public class MediaSizeInfo implements Serializable {
    public static String EXTENDED_LICENSE = "extended";
    public static String STANDARD_LICENSE = "standard";

    public int height;
    public int width;
    public double credits;
    public int subscription;
    public int ondemand;
    public int imagepack;

    public int fps;
    public Transaction transaction;

    public String getSizeString() {
        return width + " x " + height;
    }
}
