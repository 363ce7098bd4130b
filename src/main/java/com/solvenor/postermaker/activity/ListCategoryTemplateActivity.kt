/*
 * Shows one template category in a fragment and opens the template the user picks in
 * PosterDesignActivity. The category title comes from the launching intent, and the activity
 * finishes when the title is missing or matches no category. Clicks come back through onItemClick.
 * Free asset templates open directly, while cloud templates go through openTemplate, which uses a
 * local copy or downloads and unzips the template first. A download shares one CountDownLatch
 * between the success path, the failure handler and a 20-second watchdog thread that shows a
 * timeout dialog if neither path counts it down.
 */
package com.solvenor.postermaker.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.lanbenix.adsmodule.AdsConfig
import com.lanbenix.adsmodule.AdsManager
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.google.firebase.storage.FirebaseStorage
import com.solvenor.postermaker.base.BaseRewardedActivity
import com.solvenor.postermaker.model.template.AssetTemplate
import com.solvenor.postermaker.model.template.AssetTemplateCategory
import com.solvenor.postermaker.model.template.CloudBanner
import com.solvenor.postermaker.model.template.CloudTemplate
import com.solvenor.postermaker.model.template.Template
import com.solvenor.postermaker.model.template.TemplateCategory
import com.solvenor.postermaker.utils.AndroidVersions
import com.solvenor.postermaker.utils.FileStore
import com.solvenor.postermaker.utils.TemplateFileUtils
import com.solvenor.postermaker.utils.ZipExtractor
import app.binding.ListCategoryTemplateBinding
import fragment.CategoryTemplateFragment
import repository.TemplateCategories
import ui.LoadingDialogBuilder
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class ListCategoryTemplateActivity : BaseRewardedActivity(), CategoryTemplateFragment.OnTemplateClickListener {
    private val binding by lazy { ListCategoryTemplateBinding.inflate(layoutInflater) }
    /**
     * Read by the resultLauncher callback: when it holds a CloudTemplate and the product has been
     * purchased, that template is reopened as free.
     */
    private var template: Template? = null
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches the started state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        template?.let { template ->
            if (hasPurchasedProduct()) {
                if (template is CloudTemplate) {
                    openTemplate(template, true)
                }
            }
        }

    }

    override fun onBillingConnected() {
        // Refreshes the shared premium flag in AdsConfig each time billing connects, so ad code
        // sees the current purchase state.
        AdsConfig.isPremium = hasPurchasedProduct()

    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Enabled from the start, so the system back action always goes through handleBack instead
        // of finishing directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
        loadCategoryFromIntent()
    }

    private fun handleBack() {
        // The activity finishes only inside the callback passed to AdsManager, so whether it
        // closes depends on that callback being invoked.
        AdsManager.getInstance().showAd(this) { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is forwarded to the back dispatcher so it takes the same ad-then-finish path as
            // system back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Protected and open so subclasses can supply the category another way; this version finishes
     * the activity when the title extra is missing or TemplateCategories has no match.
     */
    protected open fun loadCategoryFromIntent() {
        val categoryTitle = intent.getStringExtra(TEMPLATE_CATEGORY_TITLE_KEY)
        if (categoryTitle == null) {
            finish()
            return
        }
        val category = TemplateCategories.findByTitle(categoryTitle)
        if (category == null) {
            finish()
            return
        }
        // Defaults to false when the launching intent has no LOCK_KEY extra; the value is passed
        // unchanged to the fragment.
        val isIconFree = intent.getBooleanExtra(LOCK_KEY, false)
        binding.tvCategory.text = AndroidVersions.formatTitle(category.title)
        val categoryTemplateFragment = CategoryTemplateFragment.newInstance(category, isIconFree)
        showFragment(categoryTemplateFragment)
    }

    fun showFragment(fragment: Fragment) {
        // Uses replace without adding to the back stack, so the container holds one fragment and
        // back does not pop it.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment
            ).commit()
    }

    override fun onItemClick(category: TemplateCategory?, template: Template?) {
        val intent = Intent(this, PosterDesignActivity::class.java)
        // Asset templates open only when the category title starts with "free", ignoring case; a
        // click in any other asset category does nothing here.
        if (template is AssetTemplate) {
            if ((category as AssetTemplateCategory).title.startsWith("free", true)) {
                intent.putExtra(
                    "KEY_TEMPLATE_PATH", template.assetPath
                )
                intent.putExtra("KEY_TEMPLATE_FREE", true)
                startActivity(intent)
            }
        } else {
            // A cloud template is free when the product is purchased or its position is below 4,
            // so positions 0 to 3 are free and position 4 needs a purchase.
            if (template is CloudTemplate) {
                openTemplate(
                    template,
                    hasPurchasedProduct() || template.position < 4
                )
            }
        }
    }

    private fun openTemplate(template: CloudTemplate, isFree: Boolean) {
        val intent = Intent(this, PosterDesignActivity::class.java)
        val templateFile = TemplateFileUtils.getTemplateFile(this, template)
        if (templateFile == null) {
            // The network is checked only when no local file exists; a downloaded template opens
            // offline.
            if (!isNetworkConnected()) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.cannot_connect_to_server)
                    .setPositiveButton(android.R.string.ok, null).create().show()
                return
            }
            downloadTemplate(template, isFree)
        } else {
            intent.putExtra("KEY_TEMPLATE_PATH", templateFile.absolutePath)
            intent.putExtra("KEY_TEMPLATE_FREE", isFree)
            startActivity(intent)
        }
    }

    private fun downloadTemplate(template: CloudTemplate, isFree: Boolean) {
        val loadingDialogBuilder = LoadingDialogBuilder(this)
        loadingDialogBuilder.setMessageRes(R.string.downloading)
        val loadingDialog = loadingDialogBuilder.create()
        loadingDialog.show()
        val category = template.category
        val fileStore = FileStore.getInstance(this)
        // Creates the category folder so the zip file has a parent directory to be written into.
        if (!fileStore.exists("template/" + category.folder)) {
            fileStore.createDirectory(fileStore.rootDir, "template/" + category.folder)
        }
        // Downloads only when the extracted folder template/<folder>/<name> is missing.
        if (!fileStore.exists("template/" + category.folder + "/" + template.name)) {
            // Count 1: one countDown from the success or failure path tells the watchdog thread
            // that the download has settled.
            val latch = CountDownLatch(1)
            // The zip is saved beside the folder it unpacks into, at template/<folder>/<zipName>
            // next to template/<folder>/<name>/.
            val outputFile = File(
                fileStore.rootDir,
                "template/" + category.folder + "/" + template.zipName
            )
            val outputPath =
                fileStore.rootDir.path + "/template/" + category.folder + "/" + template.name + "/"
            val storage = FirebaseStorage.getInstance()
            val storageReference = storage.reference
            var tempRef =
                storageReference.child("poster-maker").child("templates").child(category.folder)
                    .child(template.zipName)
            // Banner templates are stored under a separate storage path with one extra "template"
            // level.
            if (template is CloudBanner) {
                tempRef =
                    storageReference.child("banner_maker").child("template").child("template")
                        .child(category.folder).child(template.zipName)
            }
            tempRef.getFile(outputFile).addOnSuccessListener {
                // Each dialog call is guarded by an isDestroyed/isFinishing check because the
                // storage callback can arrive after the activity has closed.
                if (!isDestroyed && !isFinishing) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                val unzipDialogBuilder = LoadingDialogBuilder(this)
                unzipDialogBuilder.setMessageRes(R.string.unzipping)
                val unzipDialog = unzipDialogBuilder.create()
                if (!isDestroyed && !isFinishing) {
                    unzipDialog.show()
                }
                val zipExtractor = ZipExtractor(outputFile.path, outputPath)
                // Unzipping runs on its own thread so the dialog shows; the result comes back to
                // the UI thread.
                Thread {
                    zipExtractor.unzip()
                    // The zip is deleted once extraction returns, so only the extracted folder
                    // stays on disk.
                    fileStore.delete(outputFile)
                    runOnUiThread {
                        if (!isDestroyed && !isFinishing) {
                            if (unzipDialog.isShowing) unzipDialog.dismiss()
                            val editorIntent = Intent(this, PosterDesignActivity::class.java)
                            editorIntent.putExtra(
                                "KEY_TEMPLATE_PATH",
                                fileStore.rootDir.path + "/template/" + category.folder + "/" + template.name
                            )
                            editorIntent.putExtra("KEY_TEMPLATE_FREE", isFree)
                            // The latch is released only after unzipping finishes and only while
                            // the activity is alive, so an unzip that lasts past 20 seconds also
                            // triggers the timeout dialog.
                            latch.countDown()
                            startActivity(editorIntent)
                        }
                    }
                }.start()
            }.addOnFailureListener {
                // The failure handler dismisses the dialog and releases the latch, so the watchdog
                // does not report a timeout as well.
                onDownloadFailure(loadingDialog, latch, it)
            }
            // The watchdog runs on its own thread because latch.await blocks; it waits at most
            // 20000 ms.
            object : Thread() {
                override fun run() {
                    try {
                        latch.await(20000, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                        // An interrupt ends the wait early, and the check below still decides
                        // whether to show the timeout dialog.
                        e.printStackTrace()
                    }
                    // A nonzero count means neither the success path nor onDownloadFailure has
                    // released the latch within the wait.
                    if (latch.count != 0L) {
                        // so timeout occurred
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed) {
                                loadingDialog.dismiss()
                                AlertDialog.Builder(this@ListCategoryTemplateActivity)
                                    .setMessage(R.string.timeout)
                                    .setPositiveButton(R.string.ok, null)
                                    .create().show()
                            }
                        }
                    }
                }
            }.start()
        }
    }

    private fun onDownloadFailure(loadingDialog: AlertDialog, latch: CountDownLatch, e: Exception) {
        if (!isDestroyed && !isFinishing) {
            loadingDialog.dismiss()
        }
        // The toast is shown even when the activity is finishing; only the dialog dismissal is
        // guarded.
        Toast.makeText(this, R.string.open_template_failed, Toast.LENGTH_SHORT).show()
        latch.countDown()
    }
    companion object {
        /**
         * Intent extra keys read by loadCategoryFromIntent; callers must put the category title
         * under the first, and the second is optional.
         */
        const val TEMPLATE_CATEGORY_TITLE_KEY = "template_category_title"
        const val LOCK_KEY = "lock"
    }
}
