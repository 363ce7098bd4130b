/*
 * Turns a fixed list of OnboardingItem into pages: each page inflates the onboarding feature
 * layout and shows the item's image, title and description resources. The list is only read by
 * position and never changed.
 */
package pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardingFeatureItemBinding

/** Shows the onboarding pages in the ViewPager2, one OnboardingItem each. */
class OnboardingAdapter(private val items: List<OnboardingItem>) :
    RecyclerView.Adapter<OnboardingAdapter.PageViewHolder>() {

    class PageViewHolder(val binding: OnboardingFeatureItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageViewHolder(OnboardingFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        /**
         * RecyclerView passes positions below getItemCount, so the index stays in range.
         */
        val item = items[position]
        holder.binding.imageView.setImageResource(item.imageRes)
        holder.binding.titleText.setText(item.titleRes)
        holder.binding.descriptionText.setText(item.descriptionRes)
    }

    override fun getItemCount() = items.size
}
