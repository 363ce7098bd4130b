/*
 * Runs a weekly-subscription paywall that subclasses configure with product ids, the featured
 * productId, comparison rows and result handlers. When billing becomes ready, the screen closes if
 * a product is already owned. Otherwise it observes the product-details map, fills in the price
 * texts and caches the map in PurchaseStore, so a later opening can show prices without waiting.
 * loadingState drives a loading overlay: it is set on create and cleared when cached products
 * exist, when billing is ready or when billing fails. Layout code caps the right column once, and
 * in portrait resizes the content sheet from window insets.
 */
package com.lanbenix.billing.ui

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import callback.BillingCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.billing.billing.BillingActivityLifeCycle
import com.bumptech.glide.Glide
import app.subscription.CompareItem
import app.subscription.PlanAdapter
import databinding.ActivityPurchaseBinding
import prefs.PurchasePrefs
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import androidx.lifecycle.MutableLiveData
import billing.PurchaseFlow
import billing.PurchaseStore
import utils.DimenUtils
import utils.LinkSpanFactory
import utils.TermsNavigator

abstract class WeeklyPurchaseActivity : BaseBillingActivity() {

    abstract val subscriptionIds: List<String>
    abstract val inAppProductIds: List<String>
    abstract fun onPurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?)
    abstract fun onPurchaseFlowFinished()
    abstract fun onPurchaseError(responseCode: Int, message: String)
    abstract fun getPlanItems(): List<CompareItem>

    override fun createContentView(): View = binding.root

    /**
     * The lazy delegate makes the first access, whether from createContentView or from setup code,
     * inflate the single binding that every later access shares.
     */
    val binding by lazy { ActivityPurchaseBinding.inflate(layoutInflater) }

    /**
     * This is the key looked up in the loaded product map, and the id passed to
     * PurchaseFlow.Holder when the purchase button is tapped.
     */
    abstract val productId: String

    /**
     * True shows llLoading and false hides it, but only once observeLoading has attached its
     * observer.
     */
    val loadingState = MutableLiveData<Boolean>()

    override fun createBillingConfig(): BillingCallback =
        object : BillingCallback {
            override fun getSubscriptionIds(): List<String> = this@WeeklyPurchaseActivity.subscriptionIds
            override fun getInAppIds(): List<String> = this@WeeklyPurchaseActivity.inAppProductIds

            override fun onConnected() {}

            override fun onPurchasesUpdated(purchases: List<Purchase>) {}

            override fun onBillingDisconnected() {}

            // A failure clears the overlay before the subclass handler runs, so the screen is not
            // left blocked.
            override fun onBillingError(responseCode: Int, message: String) {
                loadingState.value = false
                this@WeeklyPurchaseActivity.onPurchaseError(responseCode, message)
            }

            override fun onBillingReady() {
                loadingState.value = false
                // An owned product closes the paywall. onPurchaseFlowFinished below still runs in
                // both branches.
                if (hasPurchasedProduct()) {
                    finish()
                } else {
                    // If the map is null, no prices are shown. Using the activity as owner stops
                    // updates after it is destroyed.
                    getProductDetailsMap()?.observe(this@WeeklyPurchaseActivity) { map ->
                        onPurchasesLoaded(map)
                    }
                }
                this@WeeklyPurchaseActivity.onPurchaseFlowFinished()
            }

            override fun onLifecycleAttached() {
                lifeCycle?.let { lifecycle.addObserver(it) }
            }
        }

    /**
     * If the map lacks productId, the price views keep their layout text, but the whole map is
     * still cached. For example, a map {"weekly"} with productId "monthly" skips showPrices and
     * only stores the map.
     */
    fun onPurchasesLoaded(productDetails: Map<String, ProductDetails>) {
        val product = productDetails[productId]
        if (product != null) {
            showPrices(getPrice(product), getFreeTrialDays(product))
        }
        PurchaseStore.setProducts(productDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingState.value = true
        setupViews()
        setupClickListeners()
        observeLoading()

        // A map cached by an earlier screen lets prices appear at once, without waiting for
        // onBillingReady.
        if (PurchaseStore.getProducts().isEmpty()) {
            loadingState.value = true
        } else {
            loadingState.value = false
            onPurchasesLoaded(PurchaseStore.getProducts())
        }
    }

    fun setupClickListeners() {
        binding.btnPurchase.setOnClickListener {
            launchPurchase(PurchaseFlow.Holder.getInstance().getProductDetails(productId))
        }

        binding.btnClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun launchPurchase(productDetails: ProductDetails?) {
        // Null details, as before products load, make the tap do nothing.
        if (productDetails != null) {
            launchPurchaseFlow(productDetails, object : BillingActivityLifeCycle.PurchaseListener {
                override fun onPurchaseFinished() {}

                override fun onPurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
                    // Nothing happens unless an owned product is found; only then is the purchase
                    // saved, RESULT_OK set and the screen closed.
                    if (hasPurchasedProduct()) {
                        PurchasePrefs.setPurchased(this@WeeklyPurchaseActivity, true)
                        onPurchaseResult(billingResult, purchases)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
        }
    }

    fun setupViews() {

        val typedValue = TypedValue()
        // The theme attribute gives the banner's resource id, which Glide loads into imgBanner.
        theme.resolveAttribute(R.attr.purchaseBanner, typedValue, true)

        Glide.with(this)
            .load(typedValue.resourceId)
            .into(binding.imgBanner)

        // Cap the right column to the preview width minus the left column width.
        binding.layoutPreview.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the cap is computed only once, on the
                // first frame after layout.
                binding.layoutPreview.viewTreeObserver.removeOnPreDrawListener(this)
                val leftColW = binding.layoutLeftColumn.width
                // For example, a 1000px preview with a 400px left column caps the right column at
                // 600px.
                val rightMax = binding.layoutPreview.width - leftColW
                binding.layoutRightColumn.setMaxWidth(rightMax)
                return true
            }
        })

        // ── dynamic comparison list ──
        binding.rvFeatures.adapter = PlanAdapter().apply {
            items = getPlanItems()
        }
        binding.rvFeatures.layoutManager = LinearLayoutManager(this@WeeklyPurchaseActivity, LinearLayoutManager.VERTICAL, false)

        // ── terms / privacy clickable links (translatable via resources) ──
        val tvAttr = TypedValue()
        theme.resolveAttribute(R.attr.colorLink, tvAttr, true)
        // With resolveRefs set to true, data holds the colour value the theme gives for colorLink.
        val linkColor = tvAttr.data
        val termsText = getString(R.string.lb_terms)
        val privacyText = getString(R.string.lb_privacy_policy)
        // Both labels are passed into the sentence so LinkSpanFactory can find each one in it and
        // attach its click action.
        val termsString = getString(R.string.lb_description_privacy_policy, termsText, privacyText)
        val spannable = LinkSpanFactory.createClickableText(
            termsString,
            termsText, privacyText,
            linkColor,
            { TermsNavigator.openTerms(this@WeeklyPurchaseActivity) },
            { TermsNavigator.openPrivacyPolicy(this@WeeklyPurchaseActivity) }
        )
        binding.tvTerms.text = spannable
        // Without a LinkMovementMethod, the clickable spans would not receive taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        setupInsetListener()
    }

    fun observeLoading() {
        loadingState.observe(this) { isLoading ->
            binding.llLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun adjustSheetHeight(preferredHeight: Int) {
        val params = binding.layoutContent.layoutParams as ConstraintLayout.LayoutParams

        // The description's current height is subtracted from the preferred height. For example,
        // 2000 − 300 − 24dp (72px at density 3) gives a content height of 1628px.
        val headerSpace = binding.tvDescription.height
        val availableSpace = preferredHeight - headerSpace

        // Leave a 24dp offset below the available space
        val adjustment = DimenUtils.dpToPx(24, resources)

        params.height = availableSpace - adjustment
        binding.layoutContent.layoutParams = params
    }

    /**
     * A fixed sample price previews the layout; any freeTrialDays above 0 switches to the trial
     * texts.
     */
    fun testUi(freeTrialDays: Int = 0) {
        showPrices("$3.99", freeTrialDays)
    }

    fun showPrices(price: String, freeTrialDays: Int) {
        // The trial branch changes the button label as well as both price texts.
        if (freeTrialDays > 0) {
            binding.tvPrice.text = getString(
                R.string.lb_price_with_trial, price, freeTrialDays
            )
            binding.btnPurchase.text = getString(R.string.lb_start_free_trial)
            binding.tvDescription.text = getString(
                R.string.lb_description_with_trial, price, freeTrialDays
            )
        } else {
            binding.tvPrice.text = getString(
                R.string.lb_price_weekly, price
            )
            binding.btnPurchase.text = getString(R.string.lb_continue)
            binding.tvDescription.text = getString(
                R.string.lb_description_no_trial, price
            )
        }
        binding.tvPriceInfo.text = getString(
            R.string.lb_price_info, price
        )
        // Registering again replaces the listener set in setupViews with the same logic.
        setupInsetListener()
    }

    fun setupInsetListener() {
        // In landscape no listener is set, so layoutContent keeps its layout height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.layoutContent) { _, insets ->
                val height = resources.displayMetrics.heightPixels + insets.systemWindowInsetTop
                // Posting waits until tvDescription has been laid out, so the height it reports is
                // current. The insets are then returned unconsumed.
                binding.tvDescription.post { adjustSheetHeight(height) }
                insets
            }
        }
    }

}
