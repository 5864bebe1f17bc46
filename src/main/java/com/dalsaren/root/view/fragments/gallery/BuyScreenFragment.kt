/*
 * Shows a full-screen dialog for buying the media item passed in its arguments, and starts that
 * item's download once a purchase receipt arrives. The view model is built from the serialized
 * item. The fragment watches the view model's item, purchase, error and cancel streams, and sets
 * or clears the purchasing flag around each attempt. A buy click must pass permission,
 * connectivity and login checks before buy runs in a coroutine. From onCreate until dismissal the
 * fragment is the app's item update listener, so item updates refresh the view model.
 */
package com.dalsaren.root.view.fragments.gallery

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dalsaren.root.App
import com.dalsaren.root.R
import com.dalsaren.root.core.api.billing.ItemUpdateListener
import com.dalsaren.root.core.api.billing.PurchaseReceipt
import com.dalsaren.root.core.api.billing.repo.BillingError
import com.dalsaren.root.core.media.DetailedMediaItem
import com.dalsaren.root.core.user.UserProperties
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.core.utils.Permissions
import com.dalsaren.root.custom.listeners.BlockingOnClickListener
import com.dalsaren.root.databinding.FragmentBuyScreenBinding
import com.dalsaren.root.rx.BaseSubscriber
import com.dalsaren.root.services.Downloader
import com.dalsaren.root.utils.UiUtils
import com.dalsaren.root.utils.Utils
import com.dalsaren.root.view.activities.WebBrowserActivity
import com.dalsaren.root.view.fragments.BaseDialogFragment
import com.dalsaren.root.view.gallery.OnMediaItemListener
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class BuyScreenFragment : BaseDialogFragment(), ItemUpdateListener, Consumer<Throwable> {
    /**
     * requireArguments throws unless the fragment was created with arguments, as newInstance does,
     * and the cast expects the DetailedMediaItem stored there under ARGS_MEDIA_DATA.
     */
    private val viewModel: BuyScreenVM by viewModels(factoryProducer = {
        BuyScreenVM.BuyScreenVmFactory(
            this,
            requireArguments().getSerializable(ARGS_MEDIA_DATA) as DetailedMediaItem
        )
    })

    /**
     * Assigned in onCreateView and not cleared afterwards; the members that use binding!! throw if
     * they run before the view is inflated.
     */
    var binding : FragmentBuyScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
        // Paired with the reset in onDismiss, so onItemUpdate only reaches this fragment while it
        // is shown.
        App.getAppContext().itemUpdateListener = this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the dismissal on to the hosting activity when it listens for it.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
        App.getAppContext().itemUpdateListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Forwards each item from the view model to the host activity, with true as the second
        // argument.
        viewModel.onMediaItem().observe(viewLifecycleOwner, Observer<DetailedMediaItem> { item ->
            if (activity is OnMediaItemListener) (activity as OnMediaItemListener).onMediaItem(item, true)
        })
        // A receipt ends the attempt: the flag is cleared, the paid count goes up, and the
        // download starts from the receipt's id, license, type and size.
        viewModel.onPurchase.observe(this, Observer<PurchaseReceipt> { receipt ->
            viewModel.purchasing.postValue(false)
            UserProperties.incrementPayedCount()
            Downloader.startDownload(
                receipt.mediaId,
                receipt.licenseId,
                receipt.type,
                receipt.mediaSize
            )
            UiUtils.showSnackbar(binding!!.root, R.string.download_starts, Snackbar.LENGTH_SHORT)
        })
        // Billing errors from the view model go through accept, the same path as exceptions caught
        // around buy.
        viewModel.onError.observe(this, Observer<BillingError> {
            viewModel.purchasing.postValue(false)
            Log.e(BuyScreenFragment::class.java.name, "Buy Error: ", it)
            accept(it)
        })
        // A cancel only clears the flag and logs; the user sees no message.
        viewModel.onCancel.observe(this, Observer<Boolean> {
            viewModel.purchasing.postValue(false)
            Log.e(BuyScreenFragment::class.java.name, "Buy OnCancel: $it")
        })


        binding = FragmentBuyScreenBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        binding!!.root.setOnClickListener { dismiss() }
        binding!!.buy.setOnClickListener(object : BlockingOnClickListener() {
            override fun onClick2(v: View) {
                Log.e(BuyScreenFragment::class.java.name, "Buy click before check")
                // The checks short-circuit in this order. If permission is missing, the
                // connectivity and login checks do not run, and the click is replayed after a
                // grant.
                if (checkPermission() && checkInternet() && checkLoggedIn()) {
                    Log.e(BuyScreenFragment::class.java.name, "Buy click after check")
                    // The purchasing flag is posted before buy is called. Any exception buy throws
                    // clears the flag and is reported through accept instead of escaping the
                    // coroutine.
                    lifecycleScope.launch {
                        try {
                            binding!!.viewModel?.run {
                                purchasing.postValue(true)
                                buy(requireActivity())
                            }
                        } catch (e: Exception) {
                            binding!!.viewModel?.purchasing?.postValue(false)
                            Log.e(BuyScreenFragment::class.java.name, "Buy Error: ", e)
                            accept(e)
                        }
                    }
                }
            }
        })
        configureHeaderText()
        return binding!!.root
    }

    /**
     * Unwraps a BillingError thrown directly or carried as the cause. For example, a wrapper whose
     * cause is a BillingError uses the cause. That error gets a snackbar whose action opens the
     * plans page. Any other throwable, including null, is handled against the root view.
     */
    override fun accept(throwable: Throwable?) {
        if (throwable is BillingError || throwable?.cause is BillingError) {
            val error = (if (throwable?.cause is BillingError) throwable?.cause else throwable) as BillingError
            BaseSubscriber.handleError(error, null)
            error.makeSnackbar(binding!!.root) { navigateSubscriptions() }.show()
        } else {
            BaseSubscriber.handleError(throwable, binding!!.root)
        }
    }

    private fun checkLoggedIn(): Boolean {
        val loggedIn = UserSession.isLoggedIn()
        if (!loggedIn) Snackbar.make(binding!!.buy, R.string.error_login_failed,
            Snackbar.LENGTH_LONG
        ).show()
        return loggedIn
    }

    private fun checkInternet(): Boolean {
        val internetAvailable = Utils.isInternetAvailable()
        if (!internetAvailable) Snackbar.make(binding!!.buy, R.string.no_internet_message,
            Snackbar.LENGTH_LONG
        ).show()
        return internetAvailable
    }

    /**
     * Returns false whenever permission is missing, after asking for it with request code 0. The
     * rationale snackbar appears only when both permissions report that a rationale should be
     * shown.
     */
    private fun checkPermission(): Boolean {
        val granted = Permissions.checkWriteExternalStoragePermission(requireContext())
        if (!granted) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Permissions.permissions[0]) &&
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Permissions.permissions[1])) {
                Snackbar.make(binding!!.buy, R.string.permission_dialog_message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            requestPermissions(Permissions.permissions, 0)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 matches checkPermission. Only the first result is checked, and a grant
        // clicks buy again so the whole check chain runs anew.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding?.let { it.buy?.performClick() }
        }
    }

    // Opens the plans page once the buy-more URL is available, stopping when the fragment detaches
    private fun navigateSubscriptions() {
        // Stops when the fragment detaches. Errors are reported through accept and then swallowed
        // as an empty stream, and only the first URL opens the browser, with request code 1001.
        viewModel.buyMoreUrlObservable
            .takeUntil(detach().toObservable())
            .doOnError(this)
            .onErrorResumeNext(Observable.empty<String>())
            .firstElement()
            .subscribe {
                startActivityForResult(
                    WebBrowserActivity.getLaunchIntent(
                        context,
                        App.getStr(R.string.menu_plans),
                        it
                    ), 1001
                )
            }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen over a transparent background.
        dialog?.window?.also {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()
    }

    private fun configureHeaderText() {
        binding?.headerText?.apply {
            // Keeps the header on one line and selected, the state a TextView needs for marquee
            // scrolling.
            isSingleLine = true
            isSelected = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model keep its data whenever the fragment's state is saved.
        viewModel.saveData()
    }

    /**
     * Called through the listener registered in onCreate.
     */
    override fun onItemUpdate() {
        viewModel.refresh()
    }

    companion object {
        private const val ARGS_MEDIA_DATA = "media_data"

        @JvmStatic
        fun newInstance(item: DetailedMediaItem): BuyScreenFragment {
            return BuyScreenFragment().apply {
                // Stores the item under the key that the view model factory reads back.
                arguments = Bundle().apply { putSerializable(ARGS_MEDIA_DATA, item) }
            }
        }

        /**
         * Returns the literal text "javaClass", so isExists finds the fragment only if it was
         * added with exactly that tag.
         */
        val id: String
            get() = "javaClass"

        @JvmStatic
        fun isExists(fragmentManager: FragmentManager): Boolean {
            val exists = fragmentManager.findFragmentByTag(id) != null
            Log.e(BuyScreenFragment::class.java.name, "IsExists?: $exists")
            return exists
        }
    }
}
