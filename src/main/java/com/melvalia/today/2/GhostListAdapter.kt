/*
 * Binds each Ghost entry to an item_ghost row. It loads the content image with Glide, shows the
 * content name, and replaces it with the Spanish name from the name_mutilan JSON when the app
 * language is "es". A lock icon shows unless unlockType is "0". When NetworkConfig.cachePath is
 * "1", the icon is hidden again for items that GhostDetectorSecondActivity.check accepts. Taps on
 * the row go to a GhostItemClickListener built from the item, this adapter and 0.
 */
package com.melvalia.today.`2`

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.core.GhostItemClickListener
import app.ads.state.NetworkConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.model.NameMutilan
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson

class GhostListAdapter(
    val hostActivity: Activity,
    resList: ArrayList<Ghost>,
    val onGhostClick: (Ghost) -> Unit,
    val onGhostLongClick: (Ghost) -> Unit,
) : BaseQuickAdapter<Ghost, BaseViewHolder>(
    layoutResId = R.layout.item_ghost,
    data = resList,
) {
    override fun convert(holder: BaseViewHolder, item: Ghost) {
        // The lock starts visible for any unlockType other than "0". The cachePath check further
        // down can only hide it, never show it.
        holder.setVisible(
            R.id.lock,
            item.responseContent.unlockType != "0"
        )
        val iv = holder.getView<ShapeableImageView>(R.id.imageView)
        val tv = holder.getView<TextView>(R.id.name)
        Glide.with(context)
                .load(item.responseContent.contentImg)
                .placeholder(2131689499)
                .into(iv)
        // The plain contentName is set first, so the row keeps a label if the localized lookup
        // below throws or finds no name.
        tv.setText(item.responseContent.contentName)
        try {
            if (App.getLanguage() == "es") {
                var nameMutilan = item.responseContent.name_mutilan
                if (nameMutilan != null) {
                    // name_mutilan holds a JSON string that Gson maps to NameMutilan, and only a
                    // non-null es.name replaces the text. For example, {"es":{"name":"X"}} shows
                    // X, while a JSON string with no es entry keeps contentName.
                    val nameMutilanDomain = Gson().fromJson<NameMutilan>(nameMutilan, NameMutilan::class.java)
                    if (nameMutilanDomain != null) {
                        val mutilanData = nameMutilanDomain.es
                        if (mutilanData != null) {
                            nameMutilan = mutilanData.name
                            if (nameMutilan != null) {
                                tv.setText(nameMutilan)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON lands here, and the row keeps the contentName already set.
            e.printStackTrace()
        }
        val root = holder.getView<View>(com.applovin.sdk.R.id.content)

        // Only this config value lets an item lose its lock icon. Any other value keeps the
        // visibility decided from unlockType.
        if (NetworkConfig.cachePath == "1") {
            val unlck = GhostDetectorSecondActivity.check(item)
            if (unlck) {
                holder.setVisible(R.id.lock, false)
            }
        }

        root.setOnClickListener(GhostItemClickListener(item, this, 0))
    }
}
