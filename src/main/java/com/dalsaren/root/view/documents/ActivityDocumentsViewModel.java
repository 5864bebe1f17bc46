package com.dalsaren.root.view.documents;

import com.dalsaren.root.models.Documents;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.adapters.LayoutManagerType;
import com.dalsaren.root.view.base.BaseCoreListViewModel;

import io.reactivex.Observable;

/**
 * View model of the documents screen: a fixed grid of the legal documents, two columns on phones
 * and three on tablets.
 */
public class ActivityDocumentsViewModel extends BaseCoreListViewModel<DocumentsAdapter, Void> {

    public ActivityDocumentsViewModel() {
        super(null);
    }

    @Override
    public DocumentsAdapter createAdapter() {
        return new DocumentsAdapter();
    }

    @Override
    public LayoutManagerType getLayoutManagerType() {
        return LayoutManagerType.GRID_VERTICAL;
    }

    @Override
    public int layoutSpanCount() {
        return UiUtils.isTablet() ? 3 : 2;
    }

    Observable<Documents> onDocumentClick() {
        // The stream completes once detach() emits, which ends the subscription made by the
        // activity.
        return adapter.onDocumentClick().takeUntil(detach().toObservable());
    }

    @Override
    public String TAG() {
        return ActivityDocumentsViewModel.class.getSimpleName();
    }

    /**
     * Nothing of its own to release.
     */
    @Override
    protected void onDestroy() {

    }

    /**
     * The list is never empty, so there is no empty text or image.
     */
    @Override
    public String getEmptyStateText() {
        return null;
    }

    @Override
    public int getEmptyStateImage() {
        // 0 means no image, matching the missing empty text.
        return 0;
    }
}
