/*
 * Represents one purchased media license that Realm stores under licenseId and Gson fills from
 * JSON. Gson's alternate names let several thumbnail keys land in the same two fields. Besides
 * plain accessors, it turns the stored size, itype and license strings into display text. The size
 * resolves through MediaSize, the itype through MediaType or the image, vector and video
 * constants, and the wording comes from App string resources. Equality rests only on licenseId,
 * while getId reports mediaId, so two licenses for the same media are unequal yet share an id.
 */
package com.dalsaren.root.models;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.media.MediaItem;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class Purchase implements RealmModel, MediaItem, Serializable {
    @Ignore
    public static final String FIELD_LICENSE_ID = "licenseId";
    @Ignore
    public static final String FIELD_TITLE = "title";
    @Ignore
    public static final String STATUS_ACTIVE = "active";
    @Ignore
    private final static String IMAGE = "image";
    @Ignore
    private final static String VECTOR = "vector";
    @Ignore
    private final static String VIDEO = "video";

    private long mediaId;
    private long userid;
    private String license;
    private String size;
    private String title;
    private String username;
    /**
     * Holds a MediaType constant name such as "vector"; getFileDimensions passes it to
     * MediaType.valueOf, which throws for any other value.
     */
    private String itype;
    /**
     * Dimensions are kept as strings and printed unchanged by getFileDimensions.
     */
    private String purchasedHeight;
    private String purchasedWidth;

    @PrimaryKey
    private long licenseId;
    /**
     * DownloadsSorting's date comparators order purchases by this value.
     */
    private long purchaseDate;
    private String status;
    private String mp4;
    /**
     * Gson fills this from either the "url_max_qa" or the "large_thumb" key.
     */
    @SerializedName(alternate = "large_thumb", value = "url_max_qa")
    private String url_max_qa;
    /**
     * Gson fills this from "huge_thumb", "thumb" or "thumbnail".
     */
    @SerializedName(alternate = {"thumb", "thumbnail"}, value = "huge_thumb")
    private String huge_thumb;
    private boolean iseditorial;

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    @Override
    public long getId() {
        // Reports mediaId rather than licenseId, so the MediaItem id identifies the media, not the
        // license.
        return getMediaId();
    }

    public boolean isEditorial() {
        return iseditorial;
    }

    public void setIseditorial(boolean iseditorial) {
        this.iseditorial = iseditorial;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public long getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(long licenseId) {
        this.licenseId = licenseId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getPurchasedWidth() {
        return purchasedWidth;
    }

    public void setPurchasedWidth(String purchasedWidth) {
        this.purchasedWidth = purchasedWidth;
    }

    public String getPurchasedHeight() {
        return purchasedHeight;
    }

    public void setPurchasedHeight(String purchasedHeight) {
        this.purchasedHeight = purchasedHeight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The size must be an exact MediaSize constant name, because valueOf is called on it as well
     * as find. For example, size "xl", itype "image", width "4000" and height "3000" give the
     * quoted xl label followed by " 4000x3000".
     */
    public String getFileDimensions() {
        MediaSize size = MediaSize.find(getSize());
        String sizeStr = "\"" + MediaSize.valueOf(getSize()).getDisplayedName() + "\"";
        if (MediaType.valueOf(itype) == MediaType.vector) {
            // Vector files bought as vect or el0 have no pixel size to show, so only the quoted
            // label is returned.
            if (size == MediaSize.el0 || size == MediaSize.vect) return sizeStr;
        }
        // v4k also returns the label alone, skipping width and height.
        if (size == MediaSize.v4k) return sizeStr;
        sizeStr += " " + purchasedWidth + "x" + purchasedHeight;
        return sizeStr;
    }

    public String getFileLicense() {
        // Compares case-insensitively with "standard". Any other value, such as "extended", shows
        // the extended label, and a null license throws.
        return license.equalsIgnoreCase(MediaSizeInfo.STANDARD_LICENSE) ?
                App.getStr(R.string.license_standard) : App.getStr(R.string.license_extended);
    }

    @Override
    public boolean isVideo() {
        // Sizes that find cannot resolve give null, and switching on null throws a
        // NullPointerException.
        switch (MediaSize.find(this.getSize())) {
            case v4k:
            case hd720:
            case smallweb:
            case bigweb:
            case hd1080:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getVideoUrl() {
        return this.getMp4();
    }

    /**
     * The label comes from getTextForIType; a size find cannot resolve makes that switch throw.
     */
    public String getFileType() {
        MediaSize size = MediaSize.find(getSize());
        return App.getStr(getTextForIType(itype, size));
    }

    private int getTextForIType(String itype, MediaSize size) {
        // Returns a string resource id. The result is 0 only for el0 with an itype outside image,
        // vector and video.
        switch (size) {
            case xs:
            case s:
            case m:
            case l:
            case xl:
            case xxl:
                return R.string.photo;
            case vect:
                return R.string.vector;
            case el0:
                // el0 covers every kind, so the itype decides the label; a null itype throws here.
                switch (itype) {
                    case IMAGE:
                        return R.string.photo;
                    case VECTOR:
                        return R.string.vector;
                    case VIDEO:
                        return R.string.downloads_file_type_video;
                }
                break;
            case smallweb:
            case v4k:
            case bigweb:
            case hd1080:
            case hd720:
                return R.string.downloads_file_type_video;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal whenever licenseId matches, whatever the other fields hold.
        return obj instanceof Purchase && ((Purchase) obj).getLicenseId() == getLicenseId();
    }

    @Override
    public String getUrl_max_qa() {
        return url_max_qa;
    }

    public void setUrl_max_qa(String large_thumb) {
        this.url_max_qa = large_thumb;
    }

    @Override
    public String getHuge_thumb() {
        return huge_thumb;
    }

    public void setHuge_thumb(String huge_thumb) {
        this.huge_thumb = huge_thumb;
    }
}
