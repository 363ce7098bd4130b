/*
 * Builds the home screen. It inflates a view-binding layout, fills an auto-scrolling pager with
 * three poster pages and wires four buttons that forward to the hosting MainMenuActivity.
 * onCreateView must run before onViewCreated, because the latter reads the binding it stores.
 * showLoading swaps the banner for a tips layout while loading, and it is guarded so that a call
 * made before the binding exists does nothing.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.art.PosterFragment
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.activity.main.MainMenuActivity
import app.binding.FragmentMainVariant3Binding
import ui.PosterPagerAdapter

/**
 * The lateinit fields are set in onCreateView and onViewCreated, and reading any of them before
 * that throws UninitializedPropertyAccessException.
 */
class HomeFragment : home.HomeFragment() {
    lateinit var binding: FragmentMainVariant3Binding
    lateinit var adapter: PosterPagerAdapter
    lateinit var quickCreateFragment: PosterFragment
    lateinit var createAndLoveFragment: PosterFragment
    lateinit var posterCreatedFragment: PosterFragment

    companion object {
        /**
         * Returns a new fragment with no arguments, so no Bundle is attached.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Each menu handler casts the host activity to MainMenuActivity, so a click throws
     * ClassCastException if this fragment is hosted by any other activity.
     */
    fun onMenuOneClick(view: View) {
        (activity as MainMenuActivity).onCreatePosterClicked()
    }

    fun onMenuTwoClick(view: View) {
        (activity as MainMenuActivity).onTemplateClicked()
    }

    fun onMenuThreeClick(view: View) {
        (activity as MainMenuActivity).onMyDesignClicked()
    }

    fun onMenuFourClick(view: View) {
        (activity as MainMenuActivity).onMyDesignImageClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainVariant3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager holds the pager pages as fragments nested in this one, not in
        // the activity.
        adapter = PosterPagerAdapter(childFragmentManager)
        quickCreateFragment = PosterFragment.newInstance(resources.getString(R.string.quick_create), R.drawable.ic_clock)
        createAndLoveFragment = PosterFragment.newInstance(resources.getString(R.string.create_and_love), R.drawable.ic_heart)
        posterCreatedFragment = PosterFragment.newInstance(resources.getString(R.string.poster_created_number), R.drawable.ic_like)

        // Pages appear in the order they are added: quick create, then create and love, then
        // poster created.
        adapter.addFragment(quickCreateFragment)
        adapter.addFragment(createAndLoveFragment)
        adapter.addFragment(posterCreatedFragment)

        // The adapter is attached and refreshed, and auto-scroll is started, before the dot
        // indicator is bound to the same pager.
        binding.autoScrollViewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.autoScrollViewPager.startAutoScroll()

        binding.dotIndicator.setViewPager(binding.autoScrollViewPager)

        binding.btnCreateLogo.setOnClickListener {
            onMenuOneClick(it)
        }
        binding.btnTemplate.setOnClickListener {
            onMenuTwoClick(it)
        }
        binding.btnMyDesignFile.setOnClickListener {
            onMenuThreeClick(it)
        }
        binding.btnMyDesignImageFile.setOnClickListener {
            onMenuFourClick(it)
        }
    }

    override fun showLoading(loading: Boolean) {
        // Without this check, a call made before onCreateView has set the binding would throw
        // instead of being ignored.
        if (::binding.isInitialized) {
            // Loading hides the banner and shows the tips, and not loading does the reverse, so
            // exactly one of the two is visible after each call.
            if (loading) {
                binding.banner.visibility = View.GONE
                binding.layoutTips.visibility = View.VISIBLE
            } else {
                binding.banner.visibility = View.VISIBLE
                binding.layoutTips.visibility = View.GONE
            }
        }
    }
}
