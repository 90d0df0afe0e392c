package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallenix.android.health.module.device.databinding.DeviceDataDateRangeMenuBinding

/**
 * The day/week/month switch of a device data page: a tap on the container opens the range menu
 * (device_data_date_range_menu) below it; picking an item reports its name and day count.
 */
class DateRangeHelper(
    private val fragment: Fragment,
    private val triggerView: TextView,
    private val container: View,
    private val arrowIcon: ImageView,
    private val onRangeChanged: (String, Int) -> Unit,
) {
    init {
        container.setOnClickListener { show() }
    }

    private fun show() {
        val menu = DeviceDataDateRangeMenuBinding.inflate(fragment.layoutInflater)
        val window = PopupWindow(menu.root, -2, -2, true)
        listOf(menu.today to 1, menu.week to 7, menu.month to 30, menu.halfYear to 180, menu.year to 365)
            .forEach { (item, days) ->
                item.isSelected = item.text == triggerView.text
                item.setOnClickListener {
                    window.dismiss()
                    select(item.text.toString())
                    onRangeChanged(item.text.toString(), days)
                }
            }
        window.setOnDismissListener { arrowIcon.rotation = 0f }
        arrowIcon.rotation = 180f
        window.showAsDropDown(container)
    }

    /** Shows [range] as the chosen range. */
    fun select(range: String) {
        triggerView.text = range
    }
}
