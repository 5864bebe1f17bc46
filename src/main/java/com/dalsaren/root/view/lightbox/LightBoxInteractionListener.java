/*
 * Receives the lightbox actions the UI requests: create, rename, select and delete entities, and
 * the start, count changes and end of an action mode; LightBoxDialogHelper calls create, rename
 * and delete after confirmation.
 */
package com.dalsaren.root.view.lightbox;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;

import java.util.List;

interface LightBoxInteractionListener {

    void createLightBox(String name);

    void renameLightBox(LightBox target, String name);

    void onEntitySelected(Entity entity);

    void onDeleteSelected(List<Entity> items);

    void onCreateActionMode(ActionMode actionMode, Menu menu);

    void onSelectedCountChanged(int selectedCount, ActionMode actionMode);

    void onDestroyActionMode(ActionMode actionMode);
}
