package com.dalsaren.root.view.plans;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.base.BaseCoreListViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * View model of the plans screen: loads the user's plans into the adapter and reloads them on a
 * pull to refresh.
 */
public class ActivityPlansViewModel extends BaseCoreListViewModel<PlansAdapter, Void> {
    private Disposable loadDisposable;

    public ActivityPlansViewModel() {
        super(null);
        // The empty text changes between no plans and no internet.
        NetworkReceiver.networkStateChange()
                .takeUntil(detach().toObservable())
                .subscribe(changed -> {
                    notifyPropertyChanged(BR.emptyStateText);
                    notifyPropertyChanged(BR.emptyStateHint);
                }, Throwable::printStackTrace);
        update();
    }

    @Override
    public PlansAdapter createAdapter() {
        return new PlansAdapter();
    }

    /**
     * A new load replaces one still running. The plans come from the server (the stored ones
     * only when it can't be reached), so a return from the plans page shows the new state.
     */
    public void update() {
        // Dropping the old load keeps a slow earlier reply from overwriting the newer list.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // The spinner shows only when the list is empty. A reload over existing rows keeps them
        // visible until the reply.
        setIsLoading(adapter.getItemCount() == 0);
        // doOnEach runs for a value, an error or completion, so a failed load also clears the
        // spinner.
        loadDisposable = coreapi.getNetworkPlans()
                .takeUntil(detach().toObservable())
                .doOnEach(notification -> setIsLoading(false))
                .subscribe(adapter::setItems, BaseSubscriber::handleError);
    }

    Observable<Plan> onPlanClick() {
        // Clicks stop once the view model detaches, so subscribers need no disposal of their own.
        return adapter.onPlanClick().takeUntil(detach().toObservable());
    }

    @Override
    public String TAG() {
        return ActivityPlansViewModel.class.getSimpleName();
    }

    @Override
    protected void onDestroy() {
        // Ends a load still in flight so its reply no longer reaches the adapter.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    /**
     * Only the offline state has a text; an empty plan list shows just the image.
     */
    @Override
    public String getEmptyStateText() {
        // Connectivity is checked each time the text is read. The network change notices in the
        // constructor make the binding read it again.
        if (Utils.isInternetAvailable()) {
            return null;
        } else {
            return App.getStr(R.string.no_internet_message);
        }
    }

    @Override
    public int getEmptyStateImage() {
        return R.drawable.no_plans;
    }
}
