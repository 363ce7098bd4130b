/*
 * Abstract base activity that every billing screen extends. It supplies the billing callback,
 * which reads product ids from BillingProductIds and forwards ready and error events to two
 * overridable hooks. It sets a screen orientation from an intent extra and a stored preference,
 * and clears Rx subscriptions when destroyed. The storage-permission helpers all read the same
 * version-dependent list from getRequiredPermissions. That list decides what is checked, whether a
 * rationale dialog appears, and what is requested after it.
 */
package com.solvenor.postermaker.activity.iap

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import com.lanbenix.billing.base.BaseBillingActivity
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvenor.postermaker.utils.AndroidVersions
import com.solvenor.postermaker.utils.AppPreferences
import io.reactivex.rxjava3.disposables.CompositeDisposable
import callback.BillingCallback
import products.BillingProductIds

abstract class MyBaseBillingActivity : BaseBillingActivity() {
    /**
     * Subclasses add their subscriptions here; onDestroy clears them so none outlive the activity,
     * while the container stays usable.
     */
    var disposables = CompositeDisposable()

    /**
     * Empty by default; called from the callback's onBillingReady, so subclasses override it to
     * start work that needs a connected client.
     */
    open fun onBillingConnected() {}
    /**
     * Empty by default; receives the code and message from the callback's onBillingError.
     */
    open fun onBillingError(action: Int, message: String) {}

    override fun createBillingConfig() = object : BillingCallback {
        override fun getInAppIds(): MutableList<String> {
            return BillingProductIds.getInAppIds()
        }

        override fun getSubscriptionIds(): MutableList<String> {
            return BillingProductIds.getSubscriptionIds()
        }

        override fun onLifecycleAttached() {
            // lifeCycle may be null, and it is registered on this activity's Lifecycle only when
            // present.
            this@MyBaseBillingActivity.lifeCycle?.let {
                lifecycle.addObserver(it)
            }
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>) {}

        override fun onBillingReady() {
            this@MyBaseBillingActivity.onBillingConnected()
        }

        override fun onBillingDisconnected() {
        }

        override fun onPurchaseStarted() {}

        override fun onBillingError(code: Int, message: String) {
            // The qualified receiver is required because the callback declares a method with the
            // same name; an unqualified call would recurse into itself.
            this@MyBaseBillingActivity.onBillingError(code, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAlwaysPortrait = AppPreferences.getInstance(applicationContext).isAlwaysPortrait()
        // With no "landscape" extra the orientation is left untouched.
        if (intent.hasExtra("landscape")) {
            // Example: extra 1 with always-portrait off gives sensor landscape; extra 1 with
            // always-portrait on, or extra 0, gives portrait.
            requestedOrientation =
                if (intent.getIntExtra("landscape", 0) == 1 && !isAlwaysPortrait) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so subscriptions stop while the activity is still in a
        // valid state.
        disposables.clear()
        super.onDestroy()
    }

    fun getRequiredPermissions(): Array<String> {
        // Branch order matters because Android 13 also passes the Android 11 check. So 13+ asks
        // only for READ_MEDIA_IMAGES, 11–12 only for READ_EXTERNAL_STORAGE, and older versions for
        // both write and read.
        return when {
            AndroidVersions.isAndroid13OrAbove() -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
            AndroidVersions.isAndroid11OrAbove() -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            else -> arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    open fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The null check runs first so the non-null assertion cannot fail.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    fun hasPermissions(): Boolean {
        // Returns false at the first permission not granted; true only when every permission in
        // the list is granted.
        val permissions = getRequiredPermissions()
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The item id and name may be null and are stored as null values; eventName must not be null.
     */
    fun logItemEvent(itemId:String?,itemName:String?,eventName:String?){
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        FirebaseAnalytics.getInstance(this).logEvent(eventName!!, bundle)
    }

    /**
     * Needs API 23 because it calls the activity's own requestPermissions.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestStoragePermissions(requestCode: Int) {
        /*
         * Should we show an explanation?
         * Returns true if the app has requested this permission previously and the user denied the request.
         */
        if (shouldShowPermissionRationale()) {
            /*
             * Show an explanation to the user *asynchronously* -- don't block
             * this thread waiting for the user's response! After the user
             * sees the explanation, try again to request the permission.
             */
            if (AndroidVersions.isAndroid11OrAbove()) {
                // From Android 11 only read access is requested, so the message explains reading
                // rather than read/write.
                showReadStorageRationale(requestCode)
            } else {
                showStorageRationale(requestCode)
            }
        } else {
            /*
             * No explanation needed; request the permission.
             */
            requestPermissions(getRequiredPermissions(), requestCode)
        }
    }

    fun shouldShowPermissionRationale(): Boolean {
        // True as soon as any one required permission has rationale flagged; false for all others.
        for (perm in getRequiredPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    perm
                )
            ) {
                return true
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun showStorageRationale(requestCode: Int) {
        // Only the OK button requests the permissions; closing the dialog any other way requests
        // nothing.
        AlertDialog.Builder(this)
            .setTitle(R.string.request_permission)
            .setMessage(R.string.rw_external_reason)
            .setPositiveButton(
                R.string.ok
            ) { _, _ ->
                requestPermissions(getRequiredPermissions(), requestCode)
            }
            .create().show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun showReadStorageRationale(requestCode: Int) {
        // Same flow as showStorageRationale, differing only in the message text.
        AlertDialog.Builder(this)
            .setTitle(R.string.request_permission)
            .setMessage(R.string.read_external_reason)
            .setPositiveButton(
                R.string.ok
            ) { _, _ ->
                requestPermissions(getRequiredPermissions(), requestCode)
            }
            .create().show()
    }
}
