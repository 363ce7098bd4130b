/*
 * Shows one page with a text line and an icon, both read from its arguments in onCreateView.
 * requireArguments throws when the fragment was created without arguments.
 */
package app.art

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.BannerFragmentBinding

/** One promo page of the home pager: an icon and a line of text. */
class PosterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BannerFragmentBinding.inflate(inflater, container, false)
        binding.textView.text = requireArguments().getString(KEY_TITLE)
        binding.imageView.setImageResource(requireArguments().getInt(KEY_ICON))
        return binding.root
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_ICON = "icon"

        /**
         * Stores both values in the argument bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(title: String, iconRes: Int) = PosterFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putInt(KEY_ICON, iconRes)
            }
        }
    }
}
