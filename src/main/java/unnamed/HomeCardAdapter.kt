/*
 * A ListAdapter that diffs HomeCardItem cards by key. Items with the same key are the same card,
 * and a change that equals sees rebinds it. onBindViewHolder fills the icon, name, value, status
 * and warning from the item and sends a tap to the router. iconOf maps a card key to its drawable.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.health.device.HomeCardItem
import com.vallenix.android.health.module.device.databinding.HomeDataItemBinding

/**
 * The home data tab's cards, one home_data_item per HomeCardItem: the metric's icon (by card key),
 * name, value with its unit ("--" while the day has none), its status (偏高 / 偏低 / 正常) and the
 * warning mark. A tap opens the card's data page, /health/device/data?key=<card key>.
 */
class HomeCardAdapter : ListAdapter<HomeCardItem, HomeCardAdapter.CardHolder>(CardDiff) {

    class CardHolder(val binding: HomeDataItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(HomeDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.icon.setImageResource(iconOf(item.key))
        binding.name.text = item.name
        /**
         * Null and empty data both count as no data: the value shows "--" and the status label is
         * hidden.
         */
        val hasData = !item.data.isNullOrEmpty()
        binding.value.text = if (hasData) "${item.data} ${item.unit}" else "--"
        binding.status.isVisible = hasData
        /**
         * Any status other than high or low, null included, shows 正常.
         */
        binding.status.text = when (item.status) {
            HomeCardItem.STATUS_HIGH -> "偏高"
            HomeCardItem.STATUS_LOW -> "偏低"
            else -> "正常"
        }
        /**
         * The colour follows the same split: green for normal or null, orange for any other
         * status. An unknown non-null status therefore shows 正常 in orange.
         */
        binding.status.setTextColor(Color.parseColor(if (item.status == HomeCardItem.STATUS_NORMAL || item.status == null) "#22C55F" else "#FF5800"))
        binding.warning.isVisible = item.warning
        /**
         * The listener is set again on every bind, so after recycling it captures the item now at
         * this position.
         */
        binding.root.setOnClickListener {
            Router.getInstance().openUri(it.context, "/health/device/data?key=" + item.key)
        }
    }

    private object CardDiff : DiffUtil.ItemCallback<HomeCardItem>() {
        override fun areItemsTheSame(oldItem: HomeCardItem, newItem: HomeCardItem) = oldItem.key == newItem.key

        /**
         * Contents compare through HomeCardItem.equals, so only fields that equals covers cause a
         * rebind when they change.
         */
        override fun areContentsTheSame(oldItem: HomeCardItem, newItem: HomeCardItem) = oldItem == newItem
    }

    companion object {
        /**
         * An unknown key falls back to the heart-rate icon, so every card gets an icon.
         */
        fun iconOf(key: String): Int = when (key) {
            "心率" -> R.drawable.home_data_heart_rate
            "血氧" -> R.drawable.home_data_blood_oxygen
            "体温" -> R.drawable.home_data_temperature
            "血压" -> R.drawable.home_data_blood_pressure
            "血糖" -> R.drawable.home_data_blood_glucose
            "步数" -> R.drawable.home_data_step
            "睡眠" -> R.drawable.home_data_sleep
            else -> R.drawable.home_data_heart_rate
        }
    }
}
