/*
 * Onboarding screen with three pages in a ViewPager2 and an attached indicator. One button moves
 * to the next page and closes the screen on the last one. A page-change listener restyles that
 * button whenever a page is selected. Index 2 is hard-coded in both the click handler and the
 * listener as the last page, so it must match the three-item list.
 */
package com.solvenor.postermaker.activity.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R
import com.solvenor.postermaker.base.BaseActivity
import pager.OnboardingAdapter
import pager.OnboardingItem
import app.binding.OnboardingBinding

class OnboardingActivity : BaseActivity() {
    /**
     * Inflated on first access in onCreate; the same instance serves the content view, pager and
     * listener.
     */
    val binding: OnboardingBinding by lazy {
        OnboardingBinding.inflate(
            layoutInflater
        )
    }

    private fun setupPager() {
        binding.viewPager.adapter = OnboardingAdapter(
            listOf(
                OnboardingItem(
                    R.drawable.img_onboarding_1,
                    R.string.onboarding_title_1,
                    R.string.onboarding_description_1
                ),
                OnboardingItem(
                    R.drawable.img_onboarding_2,
                    R.string.onboarding_title_2,
                    R.string.onboarding_description_2
                ),
                OnboardingItem(
                    R.drawable.img_onboarding_3,
                    R.string.onboarding_title_3,
                    R.string.onboarding_description_3
                )
            )
        )
        // Attached after the adapter is set.
        binding.indicator.attachTo(binding.viewPager)

        // The listener receives the binding and activity because it is a nested, not inner, class.
        binding.viewPager.registerOnPageChangeCallback(OnboardingPageChangeListener(binding,this))

        binding.btnStart.setOnClickListener {
            onNextButtonClick(binding,this,it)
        }
    }

    private fun onNextButtonClick(binding: OnboardingBinding,activity: OnboardingActivity,view: View) {
        // Example: at page 0 a click moves to 1; at page 2 it finishes the activity.
        if (binding.viewPager.currentItem == 2) {
            activity.finish()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }

    class OnboardingPageChangeListener(private val binding: OnboardingBinding,private val activity: OnboardingActivity) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(currentPos: Int) {
            super.onPageSelected(currentPos)
            // Last page: "get start" text in white on the start background; pages 0 and 1 get
            // "next" styling.
            if (currentPos == 2) {
                binding.btnStart.text = activity.getString(R.string.get_start)
                binding.btnStart.setTextColor(Color.WHITE)
                binding.btnStart.setBackgroundResource(R.drawable.bg_btn_start)
            } else {
                binding.btnStart.text = activity.getString(R.string.next)
                binding.btnStart.setTextColor(ContextCompat.getColor(activity,R.color.color_onboarding_action_button))
                binding.btnStart.setBackgroundResource(R.drawable.bg_btn_next)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setupPager so the views being configured are the ones shown.
        setContentView(binding.root)
        setupPager()
    }
}
