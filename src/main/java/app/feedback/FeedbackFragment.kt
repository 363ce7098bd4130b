/*
 * Hosts the rating flow inside its own child container. It reads the app id from its arguments and
 * shows RatingOptionsFragment first. When a show*Result method is called, it replaces the options
 * page with a ResultFragment for that rating.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FeedbackFragment : Fragment() {

    /**
     * Stays empty when the arguments lack the key, and is passed unchanged to each ResultFragment.
     */
    private var appId: String = ""
    private var optionsFragment: RatingOptionsFragment? = null
    private var resultFragment: ResultFragment? = null

    companion object {
        const val APP_ID_KEY = "app_id"

        /**
         * The id travels in the arguments Bundle, so onCreate reads it back even when the
         * framework recreates this fragment.
         */
        fun newInstance(applicationId: String): FeedbackFragment {
            val args = Bundle()
            args.putString(APP_ID_KEY, applicationId)
            val fragment = FeedbackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appId = arguments?.getString(APP_ID_KEY) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation puts a new options fragment into the container, replacing whatever
        // child was there.
        optionsFragment = RatingOptionsFragment.newInstance()
        showFragment(optionsFragment)
    }

    /**
     * Uses childFragmentManager, scoped to this fragment. Nothing is added to the back stack, so a
     * result page replaces the options page outright. A null fragment is ignored.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Passes the rating's value together with the app id to the new result page.
     */
    fun showBadResult() {
        resultFragment = ResultFragment.newInstance(Rating.BAD.value, appId)
        showFragment(resultFragment)
    }

    fun showGoodResult() {
        resultFragment = ResultFragment.newInstance(Rating.GOOD.value, appId)
        showFragment(resultFragment)
    }

    fun showExcellentResult() {
        resultFragment = ResultFragment.newInstance(Rating.EXCELLENT.value, appId)
        showFragment(resultFragment)
    }
}
