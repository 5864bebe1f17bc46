/*
 * Parses a LightBox with the delegate adapter, then derives the fields the JSON does not give
 * directly. The first item becomes the thumbnail, a hash of the items list is stored, and the
 * created and updated times are scaled from seconds to milliseconds. The private helpers build
 * thumbnail URLs from a thumbnail path string.
 */
package com.dalsaren.root.network.typedFactory;

import android.util.Log;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.view.utils.ImageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public class LightBoxTypedFactory extends CustomizedTypeAdapterFactory<LightBox> {

    private static final String KEY_SERVER = "http://st-gen.stockmedia.example/pub-rc/item/";
    private static final String KEY_SLASH = "/";
    private static final String KEY_THUMBS = "thumbs/";
    private static final String KEY_THUMB_SIZE = "thumb_";
    private static final String KEY_VIDEO = "video";
    private static final String KEY_SIZE_450 = "450";
    private static final String KEY_SIZE_250 = "250";
    private static final String KEY_SIZE_110 = "110";
    /**
     * The three %s slots take, in order, the item id, the title segment and the size.
     */
    private static final String THUMB_URL_TEMPLATE = KEY_SERVER + "%s/%s/variant/thumb_%s.jpg";

    public LightBoxTypedFactory(Class<LightBox> customizedClass) {
        super(customizedClass);
    }

    @Override
    LightBox deserialize(JsonElement jsonElement, Gson ctx) {
        LightBox lightBox = null;
        try {
            lightBox = ctx.getDelegateAdapter(this, TypeToken.get(LightBox.class))
                    .fromJson(String.valueOf(jsonElement));
            if (lightBox != null) {
                if (lightBox.items != null && !lightBox.items.isEmpty()) {
                    // The thumbnail is taken from the first item and set only when the list is
                    // non-empty, so an empty or null list leaves the thumbnail and itemsHash
                    // untouched.
                    lightBox.setThumbnail(lightBox.items.get(0));
                    // List.hashCode depends on every element's hashCode and on their order, so
                    // reordering the items changes the stored value.
                    lightBox.itemsHash = lightBox.items.hashCode();
                }
                // Both "created" and "updated" must be present; a value of 60 seconds is stored as
                // 60000 ms.
                lightBox.setCreatedAt(jsonElement.getAsJsonObject().get("created").getAsLong() * 1000);
                lightBox.setUpdatedAt(jsonElement.getAsJsonObject().get("updated").getAsLong() * 1000);
            }
        } catch (IOException e) {
            Log.e("LightBoxTypedFactory", "deserialize: " + e.getMessage());
        }
        return lightBox;
    }

    private String generateBigThumbnail(String thumbnail) {
        // The width "380" is passed to ImageUtils.generateImageUrl along with the thumbnail.
        return ImageUtils.generateImageUrl(thumbnail, "380");
    }

    private String generateImageThumbnail(String thumbnail) {
        // The thumbnail must contain "thumbs/". For ".../thumbs/123/abc/file.jpg", id is "123",
        // the text up to the next slash, and title is "abc", the segment just before the last
        // slash. The result is the server prefix followed by "123/abc/variant/thumb_250.jpg".
        int startNumberIndex = thumbnail.indexOf(KEY_THUMBS) + KEY_THUMBS.length();
        int endNumberIndex = thumbnail.indexOf(KEY_SLASH, startNumberIndex);
        int middleTag = thumbnail.lastIndexOf(KEY_SLASH);
        int beforeSlash = thumbnail.substring(0, middleTag - 1).lastIndexOf(KEY_SLASH) + KEY_SLASH.length();
        String id = thumbnail.substring(startNumberIndex, endNumberIndex);
        String title = thumbnail.substring(beforeSlash, middleTag);

        return String.format(THUMB_URL_TEMPLATE,
                id,
                title,
                KEY_SIZE_250);
    }

}
