package adid

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import j4.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import y3.b_2
import y3.j_2

abstract class AdIdManagerFutures {
    companion object {
        @JvmStatic
        fun a(context: Context): AdIdManagerFutures? {
            val manager = j_2.a(context)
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
    abstract fun getAdIdAsync(): ListenableFuture<b_2?>

    private class Api33Ext4JavaImpl(
        private val mAdIdManager: j_2
    ) : AdIdManagerFutures() {
        override fun getAdIdAsync(): ListenableFuture<b_2?> {
            // Every call opens a new scope on Dispatchers.Default, so the lookup runs off the
            // caller's thread and nothing here cancels it.
            return CoroutineScope(Dispatchers.Default).async {
                mAdIdManager.a()
            }.c()
        }
    }
}
