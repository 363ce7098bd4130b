package app.datastore

import androidx.datastore.core.CorruptionException
import corruption.CorruptionHandler
import java.io.IOException

/**
 * Replaces corrupted data with new data produced by [produceNewData].
 *
 * @param produceNewData Function that will be called to produce a piece of new data to
 * replace the corrupted data.
 */
class ReplaceDataCorruptionHandler<T : Any>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        // The exception is passed on so produceNewData can inspect it; anything that
        // produceNewData throws propagates unchanged.
        return produceNewData(ex)
    }
}
