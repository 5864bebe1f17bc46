/*
 * Repository contract for LightBox: adds bulk setting from a raw list (returning a ListDiff),
 * creation by local id, lookup by local id and bulk update.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.ObservableRepository;
import com.dalsaren.root.models.common.ListDiff;

import java.util.Collection;
import java.util.List;

interface LightBoxRepository extends ObservableRepository<LightBox> {

    ListDiff<LightBox> setAll(List<LightBox> raw);

    LightBox create(String localId);

    LightBox getForId(String localId);

    void updateAll(Collection<LightBox> lightBoxes);
}
