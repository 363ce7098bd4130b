/*
 * Shows plan comparison rows in a RecyclerView. Assigning items replaces the whole list and
 * redraws it, and each holder binds one CompareItem. The row at position 0 is laid out as a header
 * that shows the Free and Premium labels with their check icons hidden. Each later row shows a
 * styled title and switches the free check icon to the unchecked drawable when its item is not
 * checked.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import billing.R
import itembinding.ItemPlanBinding
import styling.TextStyler

class PlanAdapter : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Setting the list calls notifyDataSetChanged, so every row rebinds and no item diffing is
     * done.
     */
    var items: List<CompareItem> = emptyList()
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    inner class PlanViewHolder(val binding: ItemPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CompareItem, pos: Int) {
            if (pos == 0) {
                binding.tvFree.visibility = View.VISIBLE
                binding.ivFreeCheck.visibility = View.GONE
                binding.tvPremium.visibility = View.VISIBLE
                binding.ivPremiumCheck.visibility = View.GONE
            } else {
                binding.tvTitle.let {
                    it.text = it.context.getString(item.titleRes)

                    TextStyler.applyStyle(it, item.style)
                    it.isSelected = true
                }

                if (!item.isChecked) {
                    binding.ivFreeCheck.setImageResource(R.drawable.ic_unchecked)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ItemPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        // bind receives the holder's layout position, which decides whether the row is drawn as
        // the header.
        holder.bind(item, holder.layoutPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
