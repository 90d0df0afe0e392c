/*
 * Builds the "mine" tab. onCreateView inflates the binding and sets up three rows (online service,
 * settings, about), each with a label, a visible icon and a tap that opens a router path.
 * onViewCreated then starts a coroutine that fetches the user info and shows the nickname. The
 * binding is a lateinit field, so the coroutine depends on onCreateView having run first, which
 * the fragment lifecycle ensures.
 */
package com.vallenix.android.health.device.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.mine.databinding.HealthDeviceHomeMineFragmentBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.ralmedor.android.health.common.user.UserInfo
import com.ralmedor.android.health.common.user.UserService
import kotlinx.coroutines.launch
import unnamed.DrawableResourceIds3
import unnamed.Router

class HomeMineFragment : FbFragment() {
    /**
     * Assigned in onCreateView and read later from the coroutine in onViewCreated.
     */
    private lateinit var binding: HealthDeviceHomeMineFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = HealthDeviceHomeMineFragmentBinding.inflate(inflater, container, false)

        binding.service.name.setText("在线客服")
        binding.service.icon.setImageResource(DrawableResourceIds3.health_device_setting_service)
        // Each row makes its icon visible explicitly after setting the image, so the icon shows
        // whatever the layout's default visibility is.
        binding.service.icon.setVisibility(View.VISIBLE)
        binding.service.getRoot().setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // This row passes the nullable getContext(), while the other rows use
                // requireActivity(), which throws if the fragment is not attached.
                Router.getInstance().openUri(getContext(), "/kefu/chat")
            }
        })

        binding.setting.name.setText("设置")
        binding.setting.icon.setImageResource(DrawableResourceIds3.health_device_setting)
        binding.setting.icon.setVisibility(View.VISIBLE)
        binding.setting.getRoot().setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                Router.getInstance().openUri(requireActivity(), "/setting/privacy")
            }
        })

        binding.about.name.setText("关于")
        binding.about.icon.setImageResource(DrawableResourceIds3.health_device_setting_about)
        binding.about.icon.setVisibility(View.VISIBLE)
        binding.about.getRoot().setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                Router.getInstance().openUri(requireActivity(), "/setting/about")
            }
        })

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Suspends until the request's body is available; the nickname is set only after that.
            val userInfo: UserInfo = UserService.fetchUserInfo().awaitBodyOnError()
            binding.nickName.text = userInfo.nickname
        }
    }
}
