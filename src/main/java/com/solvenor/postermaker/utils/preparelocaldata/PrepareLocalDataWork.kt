/*
 * A WorkManager worker that brings the copied template assets to version 6. If the templates are
 * missing, it copies them. If the stored version is absent or is not 6, it deletes the templates,
 * copies them again and records 6. Every path that returns reports success.
 */
package com.solvenor.postermaker.utils.preparelocaldata

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solvenor.postermaker.utils.AppPreferences
import com.solvenor.postermaker.utils.FileStore

class PrepareLocalDataWork(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // Copy the bundled templates again when they are missing or their stored version is not 6
        val fileStore = FileStore.getInstance(applicationContext)
        // This first copy does not record the version, so on a later run the branch for a missing
        // version deletes the templates and copies them once more.
        if (!fileStore.exists("template")) {
            FileStore.getInstance(applicationContext)
                .copyAssets("template")
        } else if (!AppPreferences.getInstance(
                applicationContext
            ).hasTemplateAssetVersion()
        ) {
            fileStore.deleteFile("template")
            FileStore.getInstance(applicationContext)
                .copyAssets("template")
            AppPreferences.getInstance(
                applicationContext
            ).templateAssetVersion = 6
        } else if (AppPreferences.getInstance(applicationContext)
                .templateAssetVersion != 6
        ) {
            fileStore.deleteFile("template")
            FileStore.getInstance(applicationContext)
                .copyAssets("template")
            AppPreferences.getInstance(
                applicationContext
            ).templateAssetVersion = 6
        }
        return Result.success()
    }
}
