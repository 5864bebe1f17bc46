/*
 * Base of the view models here: it holds the bindable loading and empty flags and optionally
 * registers on the app's Otto bus. It exposes screen and session helpers and supplies empty-state
 * defaults that subclasses override. Subclasses that pass true, or call registerBus(), should call
 * destroy() to unregister. Setters notify only their own property, while updateAll() refreshes
 * every binding.
 */
package com.dalsaren.root.viewmodel;

import android.os.Build;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.core.user.UserInfo;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BaseViewModel extends BaseObservable {

    private static final String TAG = "BaseViewModel";

    private boolean isLoading;
    /**
     * Lists start out treated as empty until a subclass reports content.
     */
    private boolean isEmpty = true;

    /**
     * Registering here exposes a partly built object to the bus, so subclass fields initialised
     * after super() may not be set yet when the first event arrives.
     */
    public BaseViewModel(boolean registerBus) {
        super();
        if (registerBus) {
            registerBus();
        }
    }

    public BaseViewModel() {
        this(false);
    }

    public void registerBus() {
        App.getBus().register(this);
    }

    @Bindable
    public boolean getIsPortrait() {
        return UiUtils.isPortrait();
    }

    @Bindable
    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyPropertyChanged(BR.isLoading);
    }

    @Bindable
    public boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyPropertyChanged(BR.isEmpty);
    }

    public void destroy() {
        unregisterBus();
    }

    /**
     * Otto throws when asked to unregister an object it never registered, for example one built
     * with registerBus false; the catch lets destroy() run for those too.
     */
    public void unregisterBus() {
        try {
            App.getBus().unregister(this);
        } catch (Exception e) {
            Log.i(TAG, "unregisterBus: ");
        }
    }

    public int getScreenWidth() {
        return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return App.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public UserInfo getUserInfo() {
        return UserSession.getUserInfo();
    }

    /**
     * LOLLIPOP is API level 21.
     */
    public boolean getIsLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void updateAll() {
        notifyPropertyChanged(BR._all);
    }

    public int getEmptyPlaceholder() {
        return 0;
    }

    @Bindable
    public String getEmptyTextString() {
        // An id of 0 means no text; otherwise the resource is resolved, so
        // FavoriteMediaViewModel's folder_empty_message becomes its string.
        return getEmptyText() == 0 ? "" : getStr(getEmptyText());
    }

    public int getEmptyText() {
        return 0;
    }

    public int getEmptyHint() {
        return 0;
    }

    public int getLoadingText() {
        return R.string.loading;
    }

    public int getLoadingPlaceHolder() {
        return 0;
    }

    @Bindable
    public int getEmptyTextColor() {
        return App.getClr(R.color.primary_inversed);
    }

    protected String getStr(int resId, Object ... formatArgs) {
        // A call with no format arguments passes an empty varargs array, which takes the plain
        // getString branch.
        if(formatArgs != null && formatArgs.length != 0){
            return App.getAppContext().getString(resId, formatArgs);
        } else {
            return App.getAppContext().getString(resId);
        }
    }

    <T> Observable<T> toObservable(final ObservableField<T> field) {
        // The stream emits the field's current value on subscribe, then emits again on each change
        // to that field, and it never completes.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                emitter.onNext(field.get());
                field.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int pId) {
                        if (sender == field) {
                            emitter.onNext(field.get());
                        }
                    }
                });
            }
        });
    }
}
