/*
 * Callbacks from the lightbox list to its host: opening a media item or a lightbox, asking for the
 * rename, delete or remove-item dialogs, and toggling or selecting all entities.
 */
package com.dalsaren.root.view.lightbox;

import android.widget.ImageView;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.media.MediaItem;

import java.util.List;

public interface Listener {

    void openMedia(MediaItem mediaItem, ImageView thumbView, int selectedItemsCount);

    void openRenameLightBoxDialog(LightBox lightBox);

    void openDeleteLightBoxDialog(LightBox lightBox);

    void openRemoveFromLightBoxDialog(LightBox lightBox, MediaItem mediaItem);

    void openLightBox(LightBox lightBox);

    void toggleSelection(Entity entity);

    void selectAll(List<Entity> entities);
}
