/*
 * Runs a subscription paywall that offers a yearly plan and a weekly plan, the weekly one possibly
 * with a free trial, and hands the chosen product to the base activity's purchase flow. onCreate
 * builds the views, wires the listeners and restores the chosen plan. It then either binds prices
 * already held in PurchaseStore or shows a loading overlay until the callback from
 * createBillingConfig reports that billing is ready and delivers product details. The loading
 * LiveData drives the overlay. trialDays, set by bindPrices or showDefaultPrices, decides the
 * trial message and the buy button text. Subclasses supply the product IDs, the benefit items and
 * the completion, error and result hooks.
 */
package com.lanbenix.billing.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.subscription.CompareItem
import app.subscription.PlanAdapter

import utils.LinkSpanFactory
import utils.PriceFormatter
import utils.TermsNavigator

import prefs.PurchasePrefs

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.lanbenix.billing.base.BaseBillingActivity
import com.lanbenix.billing.billing.BillingActivityLifeCycle
import com.bumptech.glide.Glide

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import androidx.lifecycle.MutableLiveData
import billing.PurchaseFlow
import billing.PurchaseStore

import callback.BillingCallback

import databinding.YearlyPurchaseBinding

/**
 * Subclasses must provide the abstract IDs and hooks. weeklyProductId and yearlyProductId are
 * looked up both by the buy handlers and by bindPrices, so a product missing from the details
 * leaves its tap doing nothing and its labels unchanged.
 */
abstract class YearlyPurchaseActivity : BaseBillingActivity() {

    /** ViewBinding for this activity's layout. */
    private val binding: YearlyPurchaseBinding by lazy {
        // Inflated lazily on first access, and createContentView returns its root, so every
        // binding use in this class refers to the same inflated views.
        YearlyPurchaseBinding.inflate(layoutInflater)
    }

    /** Loading state of the screen. */
    private val loading = MutableLiveData<Boolean>()

    /**
     * Free-trial length of the weekly product, 0 until bindPrices or showDefaultPrices sets it.
     * Any value above 0 shows the trial switch. With the weekly plan checked, it also shows the
     * trial message and the trial button text.
     */
    private var trialDays: Int = 0

    /**
     * Benefit items displayed in the RecyclerView.
     */
    abstract val benefitItems: List<CompareItem>

    /** Subscription product IDs. */
    abstract val subscriptionIds: List<String>

    /** In-app product IDs. */
    abstract val inAppIds: List<String>

    /**
     * Key for the weekly plan, which is the only plan whose trial days are read.
     */
    abstract val weeklyProductId: String

    abstract val yearlyProductId: String

    /** Set up click listeners for user interactions. */
    private fun setupClickListeners() {
        val self = binding
        // The buy button picks the product from the radio state: yearly when rbYearly is checked,
        // otherwise weekly, including when neither is checked.
        self.btnPurchase.setOnClickListener {
            if (self.rbYearly.isChecked) {
                startPurchase(PurchaseFlow.getInstance().getProductDetails(yearlyProductId))
            } else {
                startPurchase(PurchaseFlow.getInstance().getProductDetails(weeklyProductId))
            }
        }
        self.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Turning the switch on selects weekly and turning it off selects yearly. updateTrialUi
        // sets the switch back to match rbWeekly, and since setting an unchanged checked state
        // fires no listener, the two do not loop.
        self.swEnableFreeTrial.setOnCheckedChangeListener { _, isChecked ->
            self.rbYearly.isChecked = !isChecked
            self.rbWeekly.isChecked = isChecked
        }
        // Any plan change refreshes the trial message, button text, guide lines and switch state.
        self.rgPlan.setOnCheckedChangeListener { _, _ ->
            updateTrialUi()
        }
        // Tapping a plan option launches its purchase at once instead of only selecting it.
        self.rbYearly.setOnClickListener {
            startPurchase(PurchaseFlow.getInstance().getProductDetails(yearlyProductId))
        }
        self.rbWeekly.setOnClickListener {
            startPurchase(PurchaseFlow.getInstance().getProductDetails(weeklyProductId))
        }
    }

    /** Set up views with background image, banner, benefit items and terms links. */
    private fun setupViews() {
        // Resolve and set background image from theme
        val typedValue = TypedValue()
        // The background comes from the current theme's purchaseBackground attribute, so each
        // theme can supply its own drawable.
        theme.resolveAttribute(R.attr.purchaseBackground, typedValue, true)
        Glide.with(this)
            .load(typedValue.resourceId)
            .into(binding.ivBackground)

        // Adjust banner title max width based on banner layout
        binding.clBanner.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Runs once, before the first draw after layout, when real widths are known. For
                // example, a 1000px banner with a 300px image caps the title at 700px. Removing
                // the listener first keeps later frames from recomputing, and returning true lets
                // this draw proceed.
                override fun onPreDraw(): Boolean {
                    binding.clBanner.viewTreeObserver.removeOnPreDrawListener(this)
                    val containerWidth = binding.clBanner.width
                    val imageWidth = binding.ivBannerImage.width
                    binding.tvBannerTitle.maxWidth = containerWidth - imageWidth
                    return true
                }
            },
        )

        // Benefit items
        binding.rvBenefits.apply {
            // Benefits are listed vertically, not reversed, in the order the subclass returns
            // them.
            adapter = PlanAdapter().apply { items = benefitItems }
            layoutManager = LinearLayoutManager(this@YearlyPurchaseActivity, LinearLayoutManager.VERTICAL, false)
        }

        // Terms of Service & Privacy Policy links in subtitle
        val typedValueColor = TypedValue()
        theme.resolveAttribute(
            R.attr.colorLink,
            typedValueColor,
            true,
        )
        // With resolveRefs set to true, data holds the resolved colorLink value that is passed on
        // to tint the link text.
        val primaryColor = typedValueColor.data
        val termsText = getString(R.string.lb_terms)
        val privacyText = getString(R.string.lb_privacy_policy)
        val subtitleText = getString(
            R.string.lb_terms_privacy_message,
            termsText,
            privacyText,
        )
        // LinkSpanFactory receives the full formatted message plus both link words, with one click
        // handler for each word.
        val subtitleWithLinks = LinkSpanFactory.createTermsText(
            subtitleText,
            termsText,
            privacyText,
            primaryColor,
            { TermsNavigator.openTerms(this) },
            { TermsNavigator.openPrivacyPolicy(this) },
        )
        binding.tvTermsPrivacy.text = subtitleWithLinks
        // Clickable spans in a TextView respond to taps only with LinkMovementMethod set.
        binding.tvTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Stretch the root layout by the window insets in portrait
        setupInsetsListener()
    }

    /** Observe [loading] state to show/hide the loading overlay and hide buy buttons. */
    private fun observeLoading() {
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started. INVISIBLE keeps the banner and button space, so the layout does not shift when
        // loading ends.
        loading.observe(this) { isLoading ->
            binding.llLoading.root.isVisible = isLoading
            binding.clBannerPurchase.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            binding.btnPurchase.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
    }

    /** Start a purchase flow for the given [productDetails]. */
    private fun startPurchase(productDetails: ProductDetails?) {
        // A null product, for example when details are not loaded yet, makes the tap do nothing.
        productDetails?.let { product ->
            launchPurchaseFlow(
                productDetails = product,
                listener = object : BillingActivityLifeCycle.PurchaseListener {
                    override fun onPurchaseFinished() {
                    }

                    override fun onPurchaseResult(
                        billingResult: BillingResult,
                        purchases: List<Purchase>?,
                    ) {
                        // Success is judged by hasPurchasedProduct, not by billingResult. Only
                        // then is the purchased flag stored, the subclass notified, RESULT_OK
                        // returned to the caller and the screen closed.
                        if (hasPurchasedProduct()) {
                            PurchasePrefs.setPurchased(this@YearlyPurchaseActivity,true)
                            this@YearlyPurchaseActivity.onPurchaseResult(billingResult,purchases)
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                },
            )
        }
    }

    /**
     * In portrait, set the root layout height to the screen height plus the window insets.
     */
    private fun setupInsetsListener() {
        val configuration = resources.configuration
        // Only portrait registers a listener; in other orientations the root keeps its layout
        // height.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // setOnApplyWindowInsetsListener replaces any earlier listener, so the repeated calls
            // from updateTrialUi keep a single one. The insets are returned unconsumed, so
            // children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot) { _, insets ->
                val displayMetrics = resources.displayMetrics
                val height = displayMetrics.heightPixels
                // Example: heightPixels 2000 plus 80 from insets.systemWindowInsetTop gives a root height of 2080.
                val targetHeight = height + insets.systemWindowInsetTop
                val currentParams = binding.clRoot.layoutParams
                val newParams =
                    currentParams.apply {
                        (this as ConstraintLayout.LayoutParams).height = targetHeight
                    }
                // Assigning layoutParams again requests a new layout with the changed height.
                binding.clRoot.layoutParams = newParams
                insets
            }
        }
    }

    /** Bind price values to the radioButtons, guide text, and subscription details. */
    private fun bindPrices(
        details: Map<String, ProductDetails>,
    ) {
        // Yearly price
        details[yearlyProductId]?.let { product ->
            val priceDetails = PriceFormatter.getPriceDetails(product)
            // Without price details from PriceFormatter, the yearly labels keep the text they had
            // before.
            if (priceDetails != null) {
                val price = getPrice(product)
                binding.rbYearly.text = LinkSpanFactory.formatYearlyPrice(
                    context = this,
                    price = price,
                    priceDetails = priceDetails,
                )
                binding.tvGuideYearly.text =
                    getString(
                        R.string.bl_guide_yearly,
                        price,
                    )
                binding.tvSub2Yearly.text =
                    getString(R.string.bl_sub2_yearly)
            }
        }

        // Weekly price
        details[weeklyProductId]?.let { weeklyProduct ->
            val weeklyPrice = getPrice(weeklyProduct)
            // trialDays changes only when the weekly product is present in the map; otherwise the
            // earlier value stays.
            trialDays = getFreeTrialDays(weeklyProduct)
            binding.swEnableFreeTrial.isVisible = trialDays > 0

            // For example, with 3 trial days rbWeekly gets the trial price format and the guide
            // text takes both price and days. With 0 days the plain weekly label and guide are
            // used.
            if (trialDays > 0) {
                binding.rbWeekly.text =
                    LinkSpanFactory.formatTrialPrice(
                        context = this,
                        price = weeklyPrice,
                        days = trialDays,
                    )
                binding.tvGuideWeekly.text =
                    getString(
                        R.string.bl_guide_weekly_trial,
                        weeklyPrice,
                        trialDays,
                    )
            } else {
                binding.rbWeekly.text =
                    String.format(
                        getString(R.string.bl_label_price_weekly),
                        weeklyPrice,
                    )
                binding.tvGuideWeekly.text =
                    getString(R.string.bl_guide_weekly, weeklyPrice)
            }
            binding.tvSub2Weekly.text =
                getString(R.string.bl_sub2_weekly, weeklyPrice)

            // Trial message visibility
            val showTrialMessage =
                binding.rbWeekly.isChecked &&
                    trialDays > 0
            // The message needs both the weekly plan checked and a trial. For example, yearly
            // checked with 3 trial days keeps it invisible.
            binding.tvMessageTrial.visibility =
                if (showTrialMessage) View.VISIBLE else View.INVISIBLE
        }

        // Buy button text
        if (
            binding.rbWeekly.isChecked &&
            trialDays > 0
        ) {
            // Repeats updateTrialUi's rule so the button reflects a newly loaded trialDays without
            // waiting for a plan change.
            binding.btnPurchase.text =
                getString(R.string.bl_button_trial)
        } else {
            binding.btnPurchase.text =
                getString(R.string.bl_button_purchase)
        }

        // Store product details for later use
        PurchaseStore.setProducts(details)
    }

    /** Show hardcoded default prices. */
    fun showDefaultPrices() {
        // Yearly
        val yearlyPrice = "\$39.99"
        // These are fallback values formatted the same way as live ones. This method does not
        // touch PurchaseStore or PurchaseFlow, so purchases still depend on details loaded
        // elsewhere.
        val yearlyPriceDetails = Pair(39_000_000L, "USD")
        binding.rbYearly.text =
            LinkSpanFactory.formatYearlyPrice(
                context = this,
                price = yearlyPrice,
                priceDetails = yearlyPriceDetails,
            )
        binding.tvGuideYearly.text =
            getString(R.string.bl_guide_yearly, yearlyPrice)
        binding.tvSub2Yearly.text =
            getString(R.string.bl_sub2_yearly)

        // Weekly
        val weeklyPrice = "\$9.99"
        // A fixed 3 days makes the trial switch visible and takes the trial branch below.
        trialDays = 3
        binding.swEnableFreeTrial.isVisible = trialDays > 0
        if (trialDays > 0) {
            binding.rbWeekly.text =
                LinkSpanFactory.formatTrialPrice(
                    context = this,
                    price = weeklyPrice,
                    days = trialDays,
                )
            binding.tvGuideWeekly.text =
                getString(
                    R.string.bl_guide_weekly_trial,
                    weeklyPrice,
                    trialDays,
                )
        } else {
            binding.rbWeekly.text =
                String.format(
                    getString(R.string.bl_label_price_weekly),
                    weeklyPrice,
                )
            binding.tvGuideWeekly.text =
                getString(R.string.bl_guide_weekly, weeklyPrice)
        }
        binding.tvSub2Weekly.text =
            getString(R.string.bl_sub2_weekly, weeklyPrice)

        // Trial message
        val showTrialMessage =
            binding.rbWeekly.isChecked &&
                trialDays > 0
        binding.tvMessageTrial.visibility =
            if (showTrialMessage) View.VISIBLE else View.INVISIBLE

        // Buy button text
        if (
            binding.rbWeekly.isChecked &&
            trialDays > 0
        ) {
            binding.btnPurchase.text =
                getString(R.string.bl_button_trial)
        } else {
            binding.btnPurchase.text =
                getString(R.string.bl_button_purchase)
        }
    }

    /**
     * Supplies the base activity with handlers for billing events and with the product ID lists to
     * query.
     */
    override fun createBillingConfig(): BillingCallback =
        object : BillingCallback {
            override fun onPurchasesUpdated(purchases: List<Purchase>) {
            }

            // Loading ends in either case. A user who already owns a product leaves at once;
            // otherwise each map emitted by the product details LiveData rebinds the prices.
            // onPurchaseComplete runs in both cases, even after finish has been called.
            override fun onBillingReady() {
                // Hide loading
                loading.value = false
                // If user has purchased, finish; otherwise bind prices once they are loaded
                if (hasPurchasedProduct()) {
                    finish()
                } else {
                    // A null LiveData leaves the prices unbound, with the overlay already hidden.
                    getProductDetailsMap()?.observe(this@YearlyPurchaseActivity) { details ->
                        bindPrices(details)
                    }
                }
                // Notify subclass
                onPurchaseComplete()
            }

            // Errors clear the overlay and pass the code and message to the subclass, and the
            // screen stays open.
            override fun onBillingError(code: Int, message: String) {
                loading.value = false
                this@YearlyPurchaseActivity.onPurchaseError(code, message)
            }

            override fun getInAppIds(): List<String> = inAppIds

            override fun onLifecycleAttached() {
                // lifeCycle from the base activity is added as an observer of this activity's
                // AndroidX lifecycle, and is skipped when null.
                val lifeCycle = this@YearlyPurchaseActivity.lifeCycle
                if (lifeCycle != null) {
                    lifecycle.addObserver(lifeCycle)
                }
            }

            override fun onBillingDisconnected() {
            }

            override fun getSubscriptionIds(): List<String> = subscriptionIds
        }

    /**
     * Called from the billing callback's success handler.
     */
    abstract fun onPurchaseComplete()

    /**
     * Called when a purchase error occurs.
     */
    abstract fun onPurchaseError(code: Int, message: String)

    /**
     * Called when a purchase result is returned and the product is purchased.
     */
    abstract fun onPurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?)

    /** Update all UI elements that depend on the current plan/trial state. */
    fun updateTrialUi() {
        // Trial message
        val showTrialMessage =
            binding.rbWeekly.isChecked &&
                trialDays > 0
        // Called from onCreate and on every plan change.
        binding.tvMessageTrial.visibility =
            if (showTrialMessage) View.VISIBLE else View.INVISIBLE

        // Buy button text
        if (
            binding.rbWeekly.isChecked &&
            trialDays > 0
        ) {
            binding.btnPurchase.text =
                getString(R.string.bl_button_trial)
        } else {
            binding.btnPurchase.text =
                getString(R.string.bl_button_purchase)
        }

        // Sync switch with radio button selection
        val isWeekly = binding.rbWeekly.isChecked
        // The only place the switch is synced to the plan. A value that already matches triggers
        // no switch listener, so the radio state is not changed again.
        binding.swEnableFreeTrial.isChecked = isWeekly

        // Update guide text visibility
        binding.tvGuideWeekly.isVisible = isWeekly
        // Only the guide and subtitle lines of the selected plan stay visible.
        binding.tvSub2Weekly.isVisible = isWeekly
        binding.tvGuideYearly.isVisible = !isWeekly
        binding.tvSub2Yearly.isVisible = isWeekly.not()

        // Stretch the root layout by the window insets in portrait
        setupInsetsListener()
    }

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters. The views and listeners are set up before observeLoading shows the
        // overlay from the value just set, and the restored plan is applied before updateTrialUi
        // reads it.
        super.onCreate(savedInstanceState)

        // Start loading while waiting for product details
        loading.value = true

        setupViews()
        setupClickListeners()
        observeLoading()

        // Restore check state from savedInstanceState if available
        val isWeekly = savedInstanceState?.getBoolean(PURCHASE_IS_WEEKLY_KEY) ?: true
        binding.rbWeekly.isChecked = isWeekly

        // Update UI based on restored check state
        updateTrialUi()

        // Use store details first; if empty, wait for Billing callback
        if (
            PurchaseStore.productDetails.isEmpty()
        ) {
            // If PurchaseStore already holds details, prices bind at once with no overlay.
            // Otherwise onBillingReady later ends loading and binds them.
            loading.value = true
        } else {
            loading.value = false
            bindPrices(PurchaseStore.productDetails)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the choice lets a recreated activity, for example after rotation, restore the
        // same plan in onCreate.
        outState.putBoolean(PURCHASE_IS_WEEKLY_KEY, binding.rbWeekly.isChecked)
    }

    companion object {
        const val PURCHASE_IS_WEEKLY_KEY = "purchase_is_weekly"
    }
}
