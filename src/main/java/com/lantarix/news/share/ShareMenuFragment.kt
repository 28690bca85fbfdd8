/*
 * Shows a horizontal row of share platforms and reports the tapped one to the listener once
 * write-storage permission is granted. newInstance stores a ShareSetting, which buildPlatformList
 * reads in onViewCreated to decide whether save-picture, poster and BLUE_WHALE entries lead the
 * row. The four social platforms always follow them. Because the listener is optional, a tap with
 * no listener only triggers the permission request.
 */
package com.lantarix.news.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lanjing.R
import com.app.lanjing.lib.share.ShareInfo
import com.lantarix.app.news.binding.FragmentShareMenuBinding
import com.lantarix.news.callback.Callback
import com.lantarix.news.ui.BaseFragment
import com.lantarix.news.util.PermissionRequest
import com.lantarix.news.view.recyclerview.SpacingItemDecoration

/**
 * The default argument makes Kotlin generate the no-argument constructor that the fragment
 * framework uses when it recreates the fragment.
 */
class ShareMenuFragment(private val listener: ShareListener? = null) : BaseFragment() {
    private lateinit var binding: FragmentShareMenuBinding

    /**
     * Set by newInstance. A menu the system recreates keeps the defaults and no listener until its
     * parent replaces it with a new one.
     */
    private var setting = MenuConfig.ShareSetting()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentShareMenuBinding?>(inflater, R.layout.fragment_share_menu, container, false) as FragmentShareMenuBinding
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The platform list is built once here, so setting must already be assigned before the
        // view is created, as newInstance does.
        val adapter =  SharePlatformAdapter(requireActivity(), object : SharePlatformAdapter.OnItemClickListener {
            override fun onItemClick(sharePlatform: ShareInfo.SharePlatform?) {
                // 统一保证有写入文件的权限。
                PermissionRequest.with(requireActivity())
                        .setMessage(R.string.tips_permission_write_storage)
                        .addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .setCallback(object : Callback<Any?> {
                            // A denied permission drops the tap without notifying the listener.
                            fun onStoragePermissionResult(granted: Boolean) {
                                if (!granted) return
                                // This throws if the adapter reported a null platform.
                                listener?.onItemClick(sharePlatform!!)
                            }

                            override fun callback(data: Any?) {
                                // The payload must be a Boolean, and any other type throws
                                // ClassCastException.
                                val granted = data as Boolean
                                onStoragePermissionResult(granted)
                            }
                        }).request()
            }
        }, buildPlatformList())

        binding.shareList.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        binding.shareList.setAdapter(adapter)
        binding.shareList.addItemDecoration(SpacingItemDecoration(12, 0, true, 20))
    }

    private fun buildPlatformList(): MutableList<ShareInfo.SharePlatform?> {
        val platforms: MutableList<ShareInfo.SharePlatform?> = ArrayList<ShareInfo.SharePlatform?>()
        // Order matters: with saveToAlbum and blueWhale set, the row reads SAVE_PIC, BLUE_WHALE,
        // WECHAT, WECHAT_MOMENT, WEIBO, QQ.
        if (setting.saveToAlbum) platforms!!.add(ShareInfo.SharePlatform.SAVE_PIC)
        if (setting.sharePoster) platforms!!.add(ShareInfo.SharePlatform.SHARE_POSTER)
        if (setting.blueWhale) platforms.add(ShareInfo.SharePlatform.BLUE_WHALE)
        platforms!!.add(ShareInfo.SharePlatform.WECHAT)
        platforms.add(ShareInfo.SharePlatform.WECHAT_MOMENT)
        platforms.add(ShareInfo.SharePlatform.WEIBO)
        platforms.add(ShareInfo.SharePlatform.QQ)
        return platforms
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Because the companion is named MenuConfig, callers refer to the settings class as
     * MenuConfig.ShareSetting.
     */
    companion object MenuConfig {
        @JvmStatic
        fun newInstance(listener: ShareListener, setting: ShareSetting): ShareMenuFragment {
            val fragment: ShareMenuFragment = ShareMenuFragment(listener)
            fragment.setting = setting
            return fragment
        }

        /**
         * All options default to false, which leaves only the four social platforms.
         */
        class ShareSetting {
            var saveToAlbum: Boolean = false
            var sharePoster: Boolean = false
            var blueWhale: Boolean = false
        }
    }
}
