/*
 * Reads the rating number and app id from its arguments and hides every answer label and action
 * button of the page layout. It then sets the title and message for the rating and shows a single
 * button. A tap on that button calls AppIntents and then notifies the host through Listener. The
 * listener is taken from the context in onAttach and dropped in onDetach, so the callback reaches
 * only a host that implements Listener while the fragment is attached.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.feedback.databinding.FeedbackSecondPageBinding

/**
 * The page shown after a rating: its title and message, and one action (bad and good ask for
 * feedback by e-mail, excellent opens the store listing). After the action the host hears
 * onFeedbackFinished().
 */
class ResultFragment : Fragment() {

    /** Implemented by the activity that hosts the rating. */
    interface Listener {
        fun onFeedbackFinished()
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement Listener, and the
        // callback is then skipped.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FeedbackSecondPageBinding.inflate(inflater, container, false)
        // Rating.of maps any unknown number to GOOD, including the 0 that getInt returns for a
        // missing argument.
        val rating = Rating.of(requireArguments().getInt(KEY_RATING))
        // A missing app id becomes the empty string.
        val appId = requireArguments().getString(KEY_APP_ID, "")
        // The page layout holds all three answer labels and all three buttons, so every one is
        // hidden first and only the chosen button is shown again.
        binding.tvBad.visibility = View.GONE
        binding.tvGood.visibility = View.GONE
        binding.tvExcellent.visibility = View.GONE
        binding.btnAsk.visibility = View.GONE
        binding.btnSend.visibility = View.GONE
        binding.btnGive.visibility = View.GONE
        // The when covers every Rating value, so action is always one of the three buttons.
        val action = when (rating) {
            Rating.BAD -> {
                binding.title.setText(R.string.bad_title)
                binding.message.setText(R.string.bad_message)
                binding.btnAsk
            }
            Rating.GOOD -> {
                binding.title.setText(R.string.good_title)
                binding.message.setText(R.string.good_message)
                binding.btnSend
            }
            Rating.EXCELLENT -> {
                binding.title.setText(R.string.excellent_title)
                binding.message.setText(R.string.excellent_message)
                binding.btnGive
            }
        }
        action.visibility = View.VISIBLE
        action.setOnClickListener {
            if (rating == Rating.EXCELLENT) {
                AppIntents.openStoreListing(requireContext(), appId)
            } else {
                AppIntents.sendFeedbackEmail(requireContext())
            }
            // Runs after the AppIntents call on every tap, whichever action was taken.
            listener?.onFeedbackFinished()
        }
        return binding.root
    }

    companion object {
        private const val KEY_RATING = "rating"
        private const val KEY_APP_ID = "app_id"

        @JvmStatic
        fun newInstance(rating: Int, appId: String) = ResultFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_RATING, rating)
                putString(KEY_APP_ID, appId)
            }
        }
    }
}
