/*
 * Wraps the suspending AdIdManager so Java callers can read the advertising ID through a Guava
 * ListenableFuture. The static factory returns null when no manager can be obtained for the
 * context. Otherwise the private implementation runs getAdId on the default dispatcher and turns
 * the resulting Deferred into a future.
 */
package adid

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import kotlinx.coroutines.guava.asListenableFuture

abstract class AdIdManagerFutures {
    companion object {
        @JvmStatic
        fun from(context: Context): AdIdManagerFutures? {
            val manager = AdIdManager.obtain(context)
            if (manager != null) {
                return Api33Ext4JavaImpl(manager)
            } else {
                return null
            }
        }
    }

    /**
     * Loads the advertising ID in the background and returns it as a future.
     */
    abstract fun getAdIdAsync(): ListenableFuture<AdId?>

    private class Api33Ext4JavaImpl(
        private val mAdIdManager: AdIdManager
    ) : AdIdManagerFutures() {
        override fun getAdIdAsync(): ListenableFuture<AdId?> {
            // A fresh scope is created on each call and is not tied to any lifecycle, so only
            // cancelling the returned future stops the lookup.
            return CoroutineScope(Dispatchers.Default).async {
                mAdIdManager.getAdId()
            }.asListenableFuture()
        }
    }
}
