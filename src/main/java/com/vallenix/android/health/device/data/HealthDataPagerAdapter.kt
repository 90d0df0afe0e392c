/*
 * Maps each HomeCardItem, by key, to a new fragment of the matching type for ViewPager2; an
 * unknown key gets an empty anonymous FbFragment. The page count follows cardItems and is 0 while
 * it is null.
 */
package com.vallenix.android.health.device.data

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HomeCardItem

class HealthDataPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var cardItems: List<HomeCardItem>? = null

    override fun createFragment(position: Int): Fragment {
        // The !! throws if cardItems is null, but with a null list getItemCount is 0, so no
        // position is requested.
        val item = cardItems!![position]
        return when (item.key) {
            "心率" -> HeartRateFragment()
            "血氧" -> BloodOxygenFragment()
            "体温" -> TemperatureFragment()
            "血压" -> BloodPressureFragment()
            "血糖" -> BloodGlucoseFragment()
            "步数" -> StepFragment()
            "睡眠" -> SleepFragment()
            else -> object : FbFragment() {}
        }
    }

    override fun getItemCount() = cardItems?.size ?: 0
}
