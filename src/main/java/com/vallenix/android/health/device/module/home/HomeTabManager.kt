/*
 * Builds a bottom tab bar inside `container` from three tab definitions and swaps the matching
 * fragments in `fragment_container` when a tab is chosen. The constructor inflates one item view
 * per definition, and each item's click calls `selectTab` with its position. `selectTab` records
 * the new index, restyles the items through `refreshTabs`, then hides the previous fragment and
 * shows the chosen one in a single transaction. Fragments are found by tag, so a fragment already
 * in the manager is reused rather than added twice. Selecting tab 1 is refused while
 * `LoginHelper.needLogin()` returns true.
 */
package com.vallenix.android.health.device.module.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.connect.HomeDevicesFragment
import com.vallenix.android.health.device.databinding.HomeTabItemBinding
import com.vallenix.android.health.device.home.HomeDataFragment
import com.vallenix.android.health.device.mine.HomeMineFragment
import unnamed.LoginHelper
import com.vallenix.android.util.ContextUtils
import unnamed.DrawableResourceIds3
import unnamed.ViewIds3

/**
 * 首页 Tab 管理器 —— 管理底部 Tab 切换逻辑。
 */
class HomeTabManager(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
) {
    /** Tab 定义 */
    data class TabInfo(
        val tag: String,
        val text: String,
        @DrawableRes val selectedIcon: Int,
        @DrawableRes val unselectedIcon: Int,
        val fragmentCreator: () -> Fragment,
    ) {
        /**
         * With the default `false`, this returns the unselected icon, which is what every item
         * shows at inflation time.
         */
        fun getIcon(selected: Boolean = false): Int {
            return if (selected) selectedIcon else unselectedIcon
        }
    }

    private val tabInfos: List<TabInfo> = listOf(
        TabInfo("data", "首页",
            DrawableResourceIds3.home_tab_data_selected, DrawableResourceIds3.home_tab_data_unselected) {
            // The data fragment gets a callback into `selectTab`, so it can switch tabs by index.
            HomeDataFragment { index -> selectTab(index) }
        },
        TabInfo("device", "设备",
            DrawableResourceIds3.home_tab_device_selected, DrawableResourceIds3.home_tab_device_unselected) {
            HomeDevicesFragment()
        },
        TabInfo("setting", "我的",
            DrawableResourceIds3.home_tab_mine_selected, DrawableResourceIds3.home_tab_mine_unselected) {
            HomeMineFragment()
        },
    )

    /**
     * Filled in the same order as `tabInfos`, so position `i` here matches `tabInfos[i]`.
     */
    private val tabBindings = mutableListOf<HomeTabItemBinding>()
    /**
     * Starts at -1 so the first `selectTab(0)` passes the same-index check and no previous
     * fragment is hidden.
     */
    private var selectedIndex = -1

    init {
        inflateTabViews()
    }

    /**
     * When no fragment has the tag, this creates one, adds it hidden and commits that add. The
     * commit happens before the enclosing transaction in `selectTab` commits, so the add runs
     * first and the `show` then reveals it.
     */
    private fun getOrCreateFragment(tab: TabInfo): Fragment {
        return fragmentManager.findFragmentByTag(tab.tag) ?: tab.fragmentCreator().also {
            fragmentManager.beginTransaction()
                .add(ViewIds3.fragment_container, it, tab.tag)
                .hide(it)
                .commit()
        }
    }

    private fun inflateTabViews() {
        val layoutInflater = LayoutInflater.from(container.context)
        tabInfos.forEachIndexed { index, info ->
            val binding = HomeTabItemBinding.inflate(layoutInflater, container, true)
            binding.tabIcon.setImageResource(info.getIcon())
            binding.tabText.setText(info.text)
            binding.root.setOnClickListener { selectTab(index) }
            tabBindings.add(binding)
        }
    }

    /**
     * A negative index restyles every item; otherwise only that one. For example, after
     * `selectedIndex` becomes 2, item 2 gets its selected icon and dark text, and items 0 and 1
     * get the unselected look.
     */
    fun refreshTabs(index: Int = -1) {
        tabBindings.forEachIndexed { i, binding ->
            if (index < 0 || i == index) {
                val selected = selectedIndex == i
                binding.tabIcon.setImageResource(tabInfos[i].getIcon(selected))
                binding.tabText.setTextColor(Color.parseColor(if (selected) "#1F1F28" else "#7E7E8A"))
            }
        }
    }

    fun selectTab(tab: Int) {
        // Tapping the tab that is already selected does nothing.
        if (selectedIndex == tab) return

        // 设备Tab需要登录
        if (tab == 1 && LoginHelper.needLogin()) {
            // For tab 1 with login needed, a login check is started and the method returns before
            // `selectedIndex` changes, so the bar and fragments stay as they were.
            val activity = ContextUtils.getActivity(container.context) as FbActivity
            LoginHelper.checkLogin(activity, false)
            return
        }

        // The old index is saved first because the transaction below still has to hide the old
        // fragment after `selectedIndex` is overwritten.
        val oldSelectedIndex = selectedIndex
        selectedIndex = tab
        refreshTabs()

        fragmentManager.beginTransaction().apply {
            // 隐藏之前的页面
            if (oldSelectedIndex >= 0) {
                // Skipped on the first selection, when the old index is -1.
                fragmentManager.findFragmentByTag(tabInfos[oldSelectedIndex].tag)?.let { hide(it) }
            }
            // 显示选中的页面（若不存在则先创建）
            show(getOrCreateFragment(tabInfos[selectedIndex]))
        }.commit()
    }
}
