/*
 * Binds BannerInfo items to banner pages. It picks one of two layouts by isNormalBanner, loads the
 * image with Glide and shows the name. On a page click it hands the item's jumpui and name to an
 * AttachParametersViewModel taken from the app-level DI container.
 */
package com.game.kkacc.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.ui.custom.banner.holder.BaseBannerHolder
import model.bean.BannerInfo
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.request.AttachParametersViewModel

class BannerHolder(
    private var isNormalBanner: Boolean
) : BaseBannerHolder<BannerInfo>, DIAware {
    override val di: DI by closestDI(AppEntry.instance)
    private val attachVM: AttachParametersViewModel by instance()

    override fun getHolderResId(): Int = if (isNormalBanner) R.layout.holder_banner_normal else R.layout.holder_banner

    override fun onBindData(itemView: View, data: BannerInfo) {
        Glide.with(itemView)
            .load(data.image_url)
            .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
            .into(itemView.findViewById<ImageView>(R.id.imageView))
        // Safe call: the name is set only when the chosen layout contains a textView.
        itemView.findViewById<TextView>(R.id.textView)?.text = data.name
    }

    override fun onPageClick(itemView: View, position: Int, data: BannerInfo) {
        // When attach is null, a null jumpui is passed along with the name.
        attachVM.attachJump(data.attach?.jumpui, data.name)
    }

}
