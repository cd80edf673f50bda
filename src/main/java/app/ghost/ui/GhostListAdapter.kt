/*
 * Binds Ghost items to ghost_list_item rows in a BaseQuickAdapter list. Each row shows the ghost's
 * image and name, a VIP tag and a selection marker driven by the item's check flag. Clicks go to
 * PickGhostClickListener with the item and this adapter, and markSelected rewrites the check flags
 * across the data.
 */
package app.ghost.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.state.NetworkConfig
import app.core.PickGhostClickListener
import com.melvalia.today.`fun`.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvalia.today.`fun`.App
import com.melvalia.today.`2`.Ghost
import com.melvalia.today.`11`.PickGhostDialog
import com.melvalia.today.`fun`.model.NameMutilan
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson

class GhostListAdapter(
    val activity: Activity,
    list: ArrayList<Ghost>,
    val onGhostClick: (Ghost) -> Unit,
    val onGhostDetails: (Ghost) -> Unit,
) :
    BaseQuickAdapter<Ghost, BaseViewHolder>(R.layout.ghost_list_item, list) {
    override fun convert(holder: BaseViewHolder, myInfo: Ghost) {
        // Any unlockType other than "0" counts as VIP.
        val isVip = myInfo.responseContent.unlockType != "0"
        holder.setVisible(R.id.tag_vip, isVip)
        val img = holder.getView<ShapeableImageView>(R.id.img_owen_face)
        val playNameTV = holder.getView<TextView>(R.id.tv_owen_name)
        Glide.with(context).load(myInfo.responseContent.contentImg).placeholder(R.drawable.open)
            .into(img)
        playNameTV.text = myInfo.responseContent.contentName

        // When the language is Spanish, name_mutilan is parsed as NameMutilan JSON and its es name
        // replaces contentName. A parse error is printed and the default name stays.
        try {
            if (App.getLanguage() == "es") {
                myInfo.responseContent.name_mutilan?.let {
                    val nameModel = Gson().fromJson(it, NameMutilan::class.java);
                    nameModel?.es?.name?.let { esName ->
                        playNameTV.text = esName
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val imageView = holder.getView<ImageView>(R.id.progress_bar)

        val item = holder.getView<View>(R.id.content)
        // When cachePath is "1", an unlocked ghost hides the VIP tag again.
        if (NetworkConfig.cachePath == "1") {
            if (PickGhostDialog.isGhostUnlocked(myInfo)) {
                holder.setVisible(R.id.tag_vip, false)
            }
        }
        item.setOnClickListener(PickGhostClickListener(myInfo,this))

        if (myInfo.check) {
            imageView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's space, so rows do not shift when the selection changes.
            imageView.visibility = View.INVISIBLE
        }

    }

    fun markSelected(g: Ghost) {
        // Every item whose contentUrl equals the given one is checked, so items with duplicate
        // URLs are all marked. Nothing here notifies the adapter, so rows change only when they
        // are rebound.
        data.forEach {
            if (it.responseContent.contentUrl == g.responseContent.contentUrl) {
                it.check = true;
            } else {
                it.check = false;
            }
        }
    }
}
