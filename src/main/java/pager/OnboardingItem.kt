package pager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One onboarding page: its picture, title and description. */
data class OnboardingItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
