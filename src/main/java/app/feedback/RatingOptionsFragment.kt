/*
 * Shows three rating faces with icons loaded through Glide and forwards a tap to the parent
 * fragment. A FeedbackListener parent gets the matching callback, and a FeedbackFragment parent
 * swaps in the result page. If the parent is both, both happen for the same tap.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

internal class RatingOptionsFragment : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance() = RatingOptionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_rating_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val badFace = view.findViewById<AppCompatTextView>(R.id.bad_option)
        val goodFace = view.findViewById<AppCompatTextView>(R.id.good_option)
        val excellentFace = view.findViewById<AppCompatTextView>(R.id.excellent_option)

        // Icons load only when a context is available. Click listeners are set regardless.
        val context = this.context
        if (context != null) {
            badFace?.loadTopIcon(context, R.drawable.ic_rating_bad)
            goodFace?.loadTopIcon(context, R.drawable.ic_rating_good)
            excellentFace?.loadTopIcon(context, R.drawable.ic_rating_excellent)
        }

        // The fragment itself handles all three clicks and tells them apart by view id in onClick.
        badFace.setOnClickListener(this)
        goodFace.setOnClickListener(this)
        excellentFace.setOnClickListener(this)
    }

    /**
     * Nothing happens if there is no parent fragment or it is neither type, or if the id matches
     * none of the three options.
     */
    override fun onClick(v: View) {
        val parent = parentFragment

        if (parent is FeedbackListener) {
            when (v.id) {
                R.id.bad_option -> parent.onBadClick()
                R.id.good_option -> parent.onGoodClick()
                R.id.excellent_option -> parent.onExcellentClick()
            }
        }

        when (parent) {
            is FeedbackFragment -> when (v.id) {
                R.id.bad_option -> parent.showBadResult()
                R.id.good_option -> parent.showGoodResult()
                R.id.excellent_option -> parent.showExcellentResult()
            }
        }
    }
}
