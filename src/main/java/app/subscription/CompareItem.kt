package app.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the free/premium comparison: its icon, its title and whether the free plan has it. */
data class CompareItem(
    @DrawableRes val style: Int,
    @StringRes val titleRes: Int,
    val isChecked: Boolean
)
