/*
 * Wraps an AlertDialog around a lazily inflated two-page rating layout. The first page offers
 * three faces. Tapping one switches to the second page, which shows a title, a message and the
 * single action button for that rating. Builder-style setters restyle views directly, and the icon
 * and tint setters also record their values so that setupViews can reapply them on each show().
 * Action buttons send mail or open the store listing through AppIntents, then invoke the
 * completion callback and dismiss.
 */
package app.feedback

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.feedback.databinding.DialogFeedbackBinding

class FeedbackDialog internal constructor(
    context: Context,
    appId: String,
    onFeedbackComplete: () -> Unit,
) {
    private val context: Context
    /**
     * The builder is kept and reused. Each show() creates a fresh AlertDialog from it, and
     * `dialog` holds the latest one for dismiss() and isShowing.
     */
    var dialogBuilder: AlertDialog.Builder?
    var dialog: AlertDialog? = null
    private val appId: String
    private val onFeedbackComplete: () -> Unit
    /**
     * The layout inflates on the first getBinding() call. Calling any setter before show()
     * inflates it early, and the same view tree is reused on every later show().
     */
    private val binding: Lazy<DialogFeedbackBinding>

    /**
     * Drawable ids in bad, good, excellent order. setupViews reloads them onto the face rows of
     * both pages.
     */
    private var firstRange: Triple<Int, Int, Int>? = Triple(
        R.drawable.ic_rating_bad,
        R.drawable.ic_rating_good,
        R.drawable.ic_rating_excellent
    )
    /**
     * Left icons for the ask, send and give buttons, paired by position with bad, good and
     * excellent.
     */
    private var secondRange: Triple<Int, Int, Int>? = Triple(
        R.drawable.ic_rating_bad_alt,
        R.drawable.ic_rating_good_alt,
        R.drawable.ic_rating_excellent_alt
    )

    /**
     * Recorded tints and the text colour list, reapplied in setupViews so that changes made
     * through the setters survive a new show().
     */
    private var firstTint: ColorStateList? = null
    private var secondTint: ColorStateList? = null
    private var secondTextColor: ColorStateList? = null

    init {
        this.context = context
        this.dialogBuilder = AlertDialog.Builder(context)
        this.appId = appId
        this.onFeedbackComplete = onFeedbackComplete

        this.binding = lazy { DialogFeedbackBinding.inflate(LayoutInflater.from(context)) }

        // These resource colours are the defaults until setFirstTint, setSecondTint or
        // setSecondTextColorList replaces them.
        this.firstTint = ContextCompat.getColorStateList(context, R.color.tint_first)
        this.secondTint = ContextCompat.getColorStateList(context, R.color.tint_second)
        this.secondTextColor = ContextCompat.getColorStateList(context, R.color.text_second)
    }

    fun getBinding(): DialogFeedbackBinding {
        return binding.value
    }

    /**
     * Each setter returns this so calls can chain. The pure styling setters only touch views and
     * are not recorded. Their effect lasts across shows because the binding is reused.
     */
    fun setAllCaps(allCaps: Boolean): FeedbackDialog {
        getBinding().contentSecond.btnAsk.setAllCaps(allCaps)
        getBinding().contentSecond.btnSend.setAllCaps(allCaps)
        getBinding().contentSecond.btnGive.setAllCaps(allCaps)
        return this
    }

    fun setSecondBackground(@DrawableRes res: Int): FeedbackDialog {
        getBinding().contentSecond.btnAsk.setBackgroundResource(res)
        getBinding().contentSecond.btnSend.setBackgroundResource(res)
        getBinding().contentSecond.btnGive.setBackgroundResource(res)
        return this
    }

    /**
     * The order follows the buttons shown per rating in the show*Page methods: bad with ask, good
     * with send, excellent with give. Icons arrive asynchronously through Glide.
     */
    fun setSecondRange(
        @DrawableRes bad: Int,
        @DrawableRes good: Int,
        @DrawableRes excellent: Int
    ): FeedbackDialog {
        this.secondRange = Triple(bad, good, excellent)
        getBinding().contentSecond.btnAsk.loadLeftIcon(context, bad)
        getBinding().contentSecond.btnSend.loadLeftIcon(context, good)
        getBinding().contentSecond.btnGive.loadLeftIcon(context, excellent)
        return this
    }

    /**
     * A single colour int replaces any state-based text colour the buttons had.
     */
    fun setSecondButtonColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().contentSecond.btnAsk.setTextColor(color)
        getBinding().contentSecond.btnSend.setTextColor(color)
        getBinding().contentSecond.btnGive.setTextColor(color)
        return this
    }

    fun setSecondTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): FeedbackDialog {
        getBinding().contentSecond.btnAsk.setTypeface(typeface, style)
        getBinding().contentSecond.btnSend.setTypeface(typeface, style)
        getBinding().contentSecond.btnGive.setTypeface(typeface, style)
        return this
    }

    fun setSecondTitleColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().contentSecond.title.setTextColor(color)
        return this
    }

    fun setSecondTitleTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): FeedbackDialog {
        getBinding().contentSecond.title.setTypeface(typeface, style)
        return this
    }

    fun setSecondMessageColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().contentSecond.message.setTextColor(color)
        return this
    }

    fun setSecondMessageTypeface(
        typeface: Typeface?,
        style: Int = Typeface.NORMAL
    ): FeedbackDialog {
        getBinding().contentSecond.message.setTypeface(typeface, style)
        return this
    }

    /**
     * Tints the compound drawables of the first-page faces and records the value for setupViews.
     * Passing null removes the tint.
     */
    fun setFirstTint(tint: ColorStateList?): FeedbackDialog {
        this.firstTint = tint
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentFirst.tvBad, tint)
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentFirst.tvGood, tint)
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentFirst.tvExcellent, tint)
        return this
    }

    fun setFirstTextColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().contentFirst.tvBad.setTextColor(color)
        getBinding().contentFirst.tvGood.setTextColor(color)
        getBinding().contentFirst.tvExcellent.setTextColor(color)
        return this
    }

    fun setFirstTitleColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().contentFirst.title.setTextColor(color)
        return this
    }

    fun setFirstTitleTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): FeedbackDialog {
        getBinding().contentFirst.title.setTypeface(typeface, style)
        return this
    }

    /**
     * The same three icons go on both pages' face rows, so the second page's row mirrors the
     * first.
     */
    fun setFirstRange(
        @DrawableRes bad: Int,
        @DrawableRes good: Int,
        @DrawableRes excellent: Int
    ): FeedbackDialog {
        firstRange = Triple(bad, good, excellent)
        getBinding().contentFirst.tvBad.loadTopIcon(context, bad)
        getBinding().contentFirst.tvGood.loadTopIcon(context, good)
        getBinding().contentFirst.tvExcellent.loadTopIcon(context, excellent)

        getBinding().contentSecond.tvBad.loadTopIcon(context, bad)
        getBinding().contentSecond.tvGood.loadTopIcon(context, good)
        getBinding().contentSecond.tvExcellent.loadTopIcon(context, excellent)
        return this
    }

    /**
     * Affects only the six face labels, not the titles, messages, buttons or footer.
     */
    fun setAllTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): FeedbackDialog {
        getBinding().contentFirst.tvBad.setTypeface(typeface, style)
        getBinding().contentFirst.tvGood.setTypeface(typeface, style)
        getBinding().contentFirst.tvExcellent.setTypeface(typeface, style)
        getBinding().contentSecond.tvBad.setTypeface(typeface, style)
        getBinding().contentSecond.tvGood.setTypeface(typeface, style)
        getBinding().contentSecond.tvExcellent.setTypeface(typeface, style)
        return this
    }

    fun setSecondTint(tint: ColorStateList?): FeedbackDialog {
        this.secondTint = tint
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentSecond.tvBad, tint)
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentSecond.tvGood, tint)
        TextViewCompat.setCompoundDrawableTintList(getBinding().contentSecond.tvExcellent, tint)
        return this
    }

    /**
     * Unlike setSecondTint, a null value is recorded but leaves the current text colours
     * unchanged.
     */
    fun setSecondTextColorList(tint: ColorStateList?): FeedbackDialog {
        this.secondTextColor = tint
        if (tint != null) {
            getBinding().contentSecond.tvBad.setTextColor(tint)
            getBinding().contentSecond.tvGood.setTextColor(tint)
            getBinding().contentSecond.tvExcellent.setTextColor(tint)
        }
        return this
    }


    fun setFooterColor(@ColorInt color: Int): FeedbackDialog {
        getBinding().footer.setTextColor(color)
        return this
    }

    fun setFooterTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): FeedbackDialog {
        getBinding().footer.setTypeface(typeface, style)
        return this
    }

    /**
     * Order matters here: detach the root, prepare the views, create the dialog from the builder,
     * then set window features and size before show().
     */
    fun show() {
        // Detach the content view from a previous dialog before reusing it
        try {
            val rootParent = getBinding().getRoot().getParent()
            if (rootParent != null) {
                (rootParent as ViewGroup).removeView(getBinding().getRoot())
            }
            setupViews()
        } catch (e: NullPointerException) {
            // A NullPointerException from the detach step still leads to setupViews, so the dialog
            // is prepared either way.
            setupViews()
        }
        dialog = dialogBuilder?.create()
        if (dialog != null) {
            // No-title is requested before show(), because window features must be set before
            // content is added.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // Wrap-content size and a transparent window background leave the layout's own shape as
        // the visible dialog.
        if (dialog != null && dialog!!.getWindow() != null) {
            dialog!!.getWindow()!!
                .setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        if (dialog != null && dialog!!.getWindow() != null) {
            dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * Acts only on the most recent dialog from show(). Before the first show() it does nothing.
     */
    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Hands the shared root to the builder for the next create(). The root is removed from any
     * earlier parent, since a view that still has a parent can't be added to the new dialog's
     * window.
     */
    fun setupViews() {
        dialogBuilder?.setView(getBinding().getRoot())
        if (getBinding().getRoot().getParent() != null) {
            val parent = getBinding().getRoot().getParent()
            (parent as ViewGroup).removeView(getBinding().getRoot())
        }

        // Every show starts on the first page, wherever the previous one was left.
        getBinding().contentFirst.page.setVisibility(View.VISIBLE)
        getBinding().contentSecond.page.setVisibility(View.GONE)

        // Reapplies the recorded icons and colours, so values set before inflation or on an
        // earlier show are restored.
        if (firstRange != null) {
            setFirstRange(firstRange!!.first, firstRange!!.second, firstRange!!.third)
        }
        if (secondRange != null) {
            setSecondRange(secondRange!!.first, secondRange!!.second, secondRange!!.third)
        }

        setFirstTint(firstTint)
        setSecondTint(secondTint)
        setSecondTextColorList(secondTextColor)

        // Face taps on either page switch to the matching rating page. The second-page row lets
        // the user change the rating without going back.
        getBinding().contentFirst.tvBad.setOnClickListener { view -> onBadClick(view) }
        getBinding().contentFirst.tvGood.setOnClickListener { view -> onGoodClick(view) }
        getBinding().contentFirst.tvExcellent.setOnClickListener { view -> onExcellentClick(view) }

        getBinding().contentSecond.tvBad.setOnClickListener { view -> onSecondBadClick(view) }
        getBinding().contentSecond.tvGood.setOnClickListener { view -> onSecondGoodClick(view) }
        getBinding().contentSecond.tvExcellent.setOnClickListener { view -> onSecondExcellentClick(view) }

        // Ask and send both mail feedback; give opens the store listing.
        getBinding().contentSecond.btnAsk.setOnClickListener { view -> onAskClick(view) }
        getBinding().contentSecond.btnSend.setOnClickListener { view -> onSendClick(view) }
        getBinding().contentSecond.btnGive.setOnClickListener { view -> onGiveClick(view) }
    }

    /**
     * False before the first show() and after the dialog is dismissed.
     */
    val isShowing: Boolean
        get() {
            if (dialog != null) {
                return dialog!!.isShowing()
            }
            return false
        }

    /**
     * Shows only the ask button. The selected flags mark the chosen face, which a state-based tint
     * or text colour list can key on.
     */
    fun showBadPage() {
        getBinding().contentFirst.page.setVisibility(View.GONE)
        getBinding().contentSecond.page.setVisibility(View.VISIBLE)

        getBinding().contentSecond.title.setText(context.getString(R.string.bad_title))
        getBinding().contentSecond.message.setText(context.getString(R.string.bad_message))

        getBinding().contentSecond.btnAsk.setVisibility(View.VISIBLE)
        getBinding().contentSecond.btnSend.setVisibility(View.GONE)
        getBinding().contentSecond.btnGive.setVisibility(View.GONE)

        getBinding().contentSecond.tvBad.setSelected(true)
        getBinding().contentSecond.tvGood.setSelected(false)
        getBinding().contentSecond.tvExcellent.setSelected(false)
    }

    /**
     * Same page switch as showBadPage, with the good texts, only the send button, and the good
     * face selected.
     */
    fun showGoodPage() {
        getBinding().contentFirst.page.setVisibility(View.GONE)
        getBinding().contentSecond.page.setVisibility(View.VISIBLE)

        getBinding().contentSecond.title.setText(context.getString(R.string.good_title))
        getBinding().contentSecond.message.setText(context.getString(R.string.good_message))

        getBinding().contentSecond.btnAsk.setVisibility(View.GONE)
        getBinding().contentSecond.btnSend.setVisibility(View.VISIBLE)
        getBinding().contentSecond.btnGive.setVisibility(View.GONE)

        getBinding().contentSecond.tvBad.setSelected(false)
        getBinding().contentSecond.tvGood.setSelected(true)
        getBinding().contentSecond.tvExcellent.setSelected(false)
    }

    /**
     * Same page switch, with the excellent texts, only the give button, and the excellent face
     * selected.
     */
    fun showExcellentPage() {
        getBinding().contentFirst.page.setVisibility(View.GONE)
        getBinding().contentSecond.page.setVisibility(View.VISIBLE)

        getBinding().contentSecond.title.setText(context.getString(R.string.excellent_title))
        getBinding().contentSecond.message.setText(context.getString(R.string.excellent_message))

        getBinding().contentSecond.btnAsk.setVisibility(View.GONE)
        getBinding().contentSecond.btnSend.setVisibility(View.GONE)
        getBinding().contentSecond.btnGive.setVisibility(View.VISIBLE)

        getBinding().contentSecond.tvBad.setSelected(false)
        getBinding().contentSecond.tvGood.setSelected(false)
        getBinding().contentSecond.tvExcellent.setSelected(true)
    }

    /**
     * The intent is started first. If startActivity throws, the callback and dismiss are not
     * reached.
     */
    fun onAskClick(view: View) {
        AppIntents.sendFeedbackEmail(context)
        onFeedbackComplete.invoke()
        dismiss()
    }

    fun onSendClick(view: View) {
        AppIntents.sendFeedbackEmail(context)
        onFeedbackComplete.invoke()
        dismiss()
    }

    /**
     * openStoreListing returns early for an empty appId, but the callback and dismiss still run.
     */
    fun onGiveClick(view: View) {
        AppIntents.openStoreListing(context, appId)
        onFeedbackComplete.invoke()
        dismiss()
    }

    fun onBadClick(view: View) {
        showBadPage()
    }

    fun onGoodClick(view: View) {
        showGoodPage()
    }

    fun onExcellentClick(view: View) {
        showExcellentPage()
    }

    fun onSecondBadClick(view: View) {
        showBadPage()
    }

    fun onSecondGoodClick(view: View) {
        showGoodPage()
    }

    fun onSecondExcellentClick(view: View) {
        showExcellentPage()
    }

    companion object {
        /**
         * The constructor is internal, so code outside this module creates dialogs through this
         * factory.
         */
        fun newInstance(
            context: Context,
            appId: String,
            onFeedbackComplete: () -> Unit,
        ): FeedbackDialog {
            return FeedbackDialog(context, appId, onFeedbackComplete)
        }
    }
}
