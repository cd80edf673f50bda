/*
 * Shows a list of ResponseContent items as rows, each with a title, a lock badge, two fixed
 * background images and a remote thumbnail. Items are submitted through ListAdapter, and
 * ContentDiffCallback decides which rows move or rebind, using the item id and the fields the row
 * shows. While binding, the title may be replaced by a Spanish name parsed from JSON. The lock
 * badge is set from the item's unlock type plus unlock flags kept in the default MMKV store. Click
 * handling for each row goes to a ResponseIndexClickListener built from the holder, the item and
 * its position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResponseIndexClickListener
import app.ads.state.NetworkConfig
import app.binding.FourImageTextBinding
import com.bumptech.glide.Glide
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.model.NameMutilan
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ContentAdapter(
    var onItemTouch: (ResponseContent, Int) -> Unit,
) : ListAdapter<ResponseContent, ContentAdapter.ContentViewHolder>(ContentAdapter.ContentDiffCallback()) {


    class ContentDiffCallback : DiffUtil.ItemCallback<ResponseContent>() {
        /**
         * Two entries are the same row when their itemId matches, so a row keeps its identity even
         * if its name or image changes.
         */
        override fun areItemsTheSame(oldItem: ResponseContent, newItem: ResponseContent): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: ResponseContent,
            newItem: ResponseContent
        ): Boolean {
            // Contents are compared by the fields shown in the row, so an item whose name, image
            // or unlock state changes is rebound.
            return oldItem.itemId == newItem.itemId &&
                    oldItem.contentName == newItem.contentName &&
                    oldItem.name_mutilan == newItem.name_mutilan &&
                    oldItem.contentImg == newItem.contentImg &&
                    oldItem.unlockType == newItem.unlockType &&
                    oldItem.contentUrl == newItem.contentUrl &&
                    oldItem.categoryName == newItem.categoryName
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            parent,
            FourImageTextBinding.inflate(LayoutInflater.from(parent.context), parent),
            onItemTouch
        )
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        with(holder.binding) {
            // The title starts as contentName, and the Spanish override below replaces it only
            // when the app language is "es" and the JSON holds a non-null es.name.
            val contentItem = getItem(position)
            textView.text = contentItem.contentName
            // Malformed name_mutilan JSON makes Gson throw, and the catch keeps the plain
            // contentName instead of failing the bind.
            try {
                if (App.getLanguage().equals("es")) {

                    val json = contentItem.name_mutilan
                    if (json != null) {
                        val nm = Gson().fromJson(json, NameMutilan::class.java)
                        nm?.let {
                            val name = nm.es?.name
                            if (name != null) {
                                textView.text = name
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val drawableOne = ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_one)
            val drawableTwo = ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_frame)
            // Any unlockType other than "0" starts with the badge visible, and "0" hides it.
            // Visibility is set on both branches because a recycled holder keeps the previous
            // row's state.
            if (!contentItem.unlockType.equals("0")) {
                holder.binding.imageOne.visibility = View.VISIBLE
            } else {
                holder.binding.imageOne.visibility = View.INVISIBLE
            }
            // hide the lock badge when the item is free or already unlocked
            if (NetworkConfig.rewarded_ad_unlock_model == "1") {
                // The per-item flag is stored under the raw contentUrl as its key, and an absent
                // key counts as locked.
                val isUnlockUrl = contentItem.contentUrl
                val isDataYes =
                    if (MMKV.defaultMMKV().containsKey(isUnlockUrl)) MMKV.defaultMMKV()
                        .decodeBool(isUnlockUrl) else false
                // All items of a category are unlocked together by a flag keyed on the category
                // name plus a suffix, e.g. category "Cats" reads "CatsIS_UNLOCK_ALL".
                val categoryNameAll = contentItem.categoryName + "IS_UNLOCK_ALL"
                val isAllShow =
                    if (NetworkConfig.rewarded_ad_unlock_model == "1" && MMKV.defaultMMKV()
                            .containsKey(categoryNameAll)
                    ) MMKV.defaultMMKV().decodeBool(categoryNameAll) else false
                if (contentItem.unlockType.equals("0") || isDataYes || isAllShow) {
                    holder.binding.imageOne.visibility = View.INVISIBLE
                }
            }
            holder.binding.imageTwo.setImageDrawable(drawableOne)
            holder.binding.imageThree.setImageDrawable(drawableTwo)
            Glide.with(holder.parent.context).load(contentItem.contentImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imageFour)
            rootLayout.setOnClickListener(
                ResponseIndexClickListener(holder, contentItem, position)
            )
        }
    }

    class ContentViewHolder(
        val parent: ViewGroup,
        val binding: FourImageTextBinding,
        var onTouch: (ResponseContent, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {


    }

}
