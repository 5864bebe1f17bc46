/*
 * Describes every purchasable size of image, vector and video files. Each size carries a
 * display-name string resource, a weight, a dpi, a PurchaseFileType and a sort position. find
 * resolves a stored name and also accepts "4k", the depo size name v4k reports because a constant
 * name cannot start with a digit.
 */
package com.dalsaren.root.models;

import com.dalsaren.root.App;
import com.dalsaren.root.R;

public enum MediaSize{


    /**
     * Image and vector sizes: weight 8 and dpi 72 or 300; el0 alone has weight 6.
     */
    xs(R.string.xs, 8, 72, PurchaseFileType.JPG, 0),
    s(R.string.s, 8, 72, PurchaseFileType.JPG, 1),
    m(R.string.m, 8, 300, PurchaseFileType.JPG, 2),
    l(R.string.l, 8, 300, PurchaseFileType.JPG, 3),
    xl(R.string.xl, 8, 300, PurchaseFileType.JPG, 4),
    xxl(R.string.xxl, 8, 300, PurchaseFileType.JPG, 5),
    vect(R.string.vector, 8, 300, PurchaseFileType.ESP, 6),
    el0(R.string.extended_license, 6, 300, PurchaseFileType.JPG, 7),


    /**
     * Video sizes: weights 0 to 4 rise with resolution, and dpi is fixed at 1.
     */
    smallweb(R.string.small_web, 0, 1, PurchaseFileType.MOV, 8),
    bigweb(R.string.big_web, 1, 1, PurchaseFileType.MOV, 9),
    hd720(R.string.hd720, 2, 1, PurchaseFileType.MOV, 10),
    hd1080(R.string.hd1080, 3, 1, PurchaseFileType.MOV, 11),
    v4k(R.string.v4k, 4, 1, PurchaseFileType.MOV, 12) {
        @Override
        public String getDepoSizeName() {
            return "4k";
        }
    };


    private int name;
    private int weight;
    private int dpi;
    private int sortOrder;
    private PurchaseFileType extension;

    MediaSize(int name, int weight, int dpi, PurchaseFileType extension, int sortOrder) {
        this.name = name;
        this.weight = weight;
        this.dpi = dpi;
        this.extension = extension;
        this.sortOrder = sortOrder;
    }

    /**
     * Tries the exact constant name first, then maps only "4k" in any case to v4k. For example
     * "4K" gives v4k and "xxs" gives null; a null name throws from valueOf.
     */
    public static MediaSize find(String name) {
        try {
            return MediaSize.valueOf(name);
        } catch (IllegalArgumentException e) {
            if (name.equalsIgnoreCase("4k")) return v4k;
        }
        return null;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getDisplayedName() {
        return name != 0 ? App.getAppContext().getString(name) : this.toString();
    }

    public String getDepoSizeName() {
        return this.name();
    }

    public int getWeight() {
        return weight;
    }

    public int getDpi() {
        return dpi;
    }

    public PurchaseFileType getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        // Only v4k shows its localized label here; every other size prints its constant name.
        return this == v4k ? App.getAppContext().getString(name) : super.toString();
    }
}
