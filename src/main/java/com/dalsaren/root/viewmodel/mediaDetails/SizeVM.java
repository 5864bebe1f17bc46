/*
 * Bindable display model for one purchasable size of a media item. The constructor picks two text
 * lines once, based on file type. ESP gets a fixed "scalable" string and the vector size name; MOV
 * gets a frame-rate line and pixel dimensions; every other type gets physical dimensions in the
 * user's unit system plus pixel dimensions. The getters only return these stored strings, so a
 * later change to the user's unit system does not update them.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaSizeInfo;
import com.dalsaren.root.models.PurchaseFileType;

public class SizeVM extends BaseObservable {

    private final MediaSize size;
    private final MediaSizeInfo sizeInfo;
    private final String extensionLine;
    private final String sizeLine;
    private final PurchaseFileType purchaseFileType;

    public boolean isDropDown;

    public SizeVM(MediaSize size, MediaSizeInfo sizeInfo, PurchaseFileType purchaseFileType) {
        this.size = size;
        this.sizeInfo = sizeInfo;
        this.purchaseFileType = purchaseFileType;
        if (purchaseFileType == PurchaseFileType.ESP) {
            extensionLine = generateVectorExtensionLine();
            sizeLine = generateVectorSizeLine();
        } else if (purchaseFileType == PurchaseFileType.MOV) {
            extensionLine = generateVideoExtensionLine();
            sizeLine = generateDefaultSizeLine();
        } else {
            extensionLine = generateDefaultExtensionLine();
            sizeLine = generateDefaultSizeLine();
        }
    }

    /**
     * Physical size is pixels divided by dpi, formatted in the user's unit system. Example: 3000 x
     * 2000 px at 300 dpi gives 10 and about 6.67 units, each followed by the unit label, and then
     * "(300dpi)". A dpi of 0 makes the float division give infinity rather than throw.
     */
    private String generateDefaultExtensionLine() {
        int dpi = size.getDpi();
        return getWidthString(dpi) + getUnitSystemValue()
                + " x "
                + getHeightString(dpi)  + getUnitSystemValue()
                + " ("
                + size.getDpi()
                + "dpi)";
    }

    private String generateVideoExtensionLine() {
        return "@ " + sizeInfo.fps + " fps";
    }

    private String getHeightString(int dpi) {
        return UserSession.getUserInfo().getUnitSystem().getLocalizedDistanceValue((float)sizeInfo.height/dpi);
    }

    private String getWidthString(int dpi) {
        return UserSession.getUserInfo().getUnitSystem().getLocalizedDistanceValue((float)sizeInfo.width / dpi);
    }

    private String getUnitSystemValue() {
        return UserSession.getUserInfo().getUnitSystem().getDistanceValue();
    }

    /**
     * Example: a 1920 x 1080 MOV gives "1920 x 1080 px, MOV", using the enum constant's name as
     * the label.
     */
    private String generateDefaultSizeLine() {
        return sizeInfo.width + " x " + sizeInfo.height + " px, " + purchaseFileType.name();
    }

    private String generateVectorExtensionLine() {
        return App.getStr(R.string.scalabe_to_any_size);
    }

    private String generateVectorSizeLine() {
        return MediaSize.vect.getDisplayedName() + ", " + PurchaseFileType.ESP.name();
    }

    public MediaSize getMediaSize() {
        return size;
    }

    @Bindable
    public String getExtension() {
        return extensionLine;
    }

    @Bindable
    public String getSize() {
        return sizeLine;
    }

    @Bindable
    public String getSizeName() {
        return size.getDisplayedName();
    }
}
