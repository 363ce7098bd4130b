package corruption

import androidx.datastore.core.CorruptionException

/** Decides what a data store holds when its file cannot be read. */
interface CorruptionHandler<T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}
