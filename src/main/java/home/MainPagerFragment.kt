/*
 * Builds the home screen. It inflates a view binding, fills a pager with three poster pages, each
 * made from a string resource and an icon, starts the pager's auto-scroll, and links a dot
 * indicator to it. Four buttons pass their clicks to the hosting activity. The binding is set in
 * onCreateView and used later by onViewCreated and showLoading. That is why showLoading checks
 * that it is initialized before touching any view.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.art.PosterFragment
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.activity.main.MainMenuActivity
import app.binding.FragmentMainVariant1Binding
import ui.PosterPagerAdapter

class MainPagerFragment : HomeFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: FragmentMainVariant1Binding
    private lateinit var adapter: PosterPagerAdapter
    private lateinit var quickCreateFragment: PosterFragment
    private lateinit var createAndLoveFragment: PosterFragment
    private lateinit var postersCreatedFragment: PosterFragment

    companion object {
        fun newInstance(): MainPagerFragment {
            return MainPagerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainVariant1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the child fragment manager, so the poster pages belong to this fragment rather than
        // to the activity.
        adapter = PosterPagerAdapter(childFragmentManager)
        quickCreateFragment = PosterFragment.newInstance(
            resources.getString(R.string.quick_create), R.drawable.ic_clock
        )
        createAndLoveFragment = PosterFragment.newInstance(
            resources.getString(R.string.create_and_love), R.drawable.ic_heart
        )
        postersCreatedFragment = PosterFragment.newInstance(
            resources.getString(R.string.poster_created_number), R.drawable.ic_like
        )
        // The three pages are added in this order: quick create, create and love, posters created.
        adapter.addFragment(quickCreateFragment)
        adapter.addFragment(createAndLoveFragment)
        adapter.addFragment(postersCreatedFragment)
        // The adapter is attached only after all three pages are added, and the refresh follows.
        binding.viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.viewPager.startAutoScroll()
        binding.dotIndicator.setViewPager(binding.viewPager)

        // The host activity is cast to MainMenuActivity each time a button is clicked, not stored,
        // so these buttons expect that activity as their host.
        binding.btnCreateLogo.setOnClickListener { (activity as MainMenuActivity).onCreatePosterClicked() }
        binding.btnTemplate.setOnClickListener { (activity as MainMenuActivity).onTemplateClicked() }
        binding.btnMyDesignFile.setOnClickListener { (activity as MainMenuActivity).onMyDesignClicked() }
        binding.btnMyDesignImageFile.setOnClickListener { (activity as MainMenuActivity).onMyDesignImageClicked() }

    }

    override fun showLoading(loading: Boolean) {
        // may be called before the view has been created
        if (::binding.isInitialized) {
            // The banner and the tips layout are always set to opposite visibilities, so exactly
            // one of them is shown.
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
