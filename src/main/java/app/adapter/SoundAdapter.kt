/*
 * Shows ResponseContent items as rows in the same layout as ContentAdapter, but cycles the first
 * background through six drawables by position and loads both backgrounds and the thumbnail
 * through Glide. SoundDiffCallback treats contentUrl as the row identity, so DiffUtil counts two
 * items with the same URL as one row. When the app language is "es", binding swaps in a Spanish
 * title from the name_mutilan JSON. The lock badge is set from unlockType and from unlock flags
 * read from the default MMKV store. Each row's click goes to ResponseContentClickListener, given
 * the holder, the item and its position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResponseContentClickListener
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

class SoundAdapter(
    var onItemTouch: (ResponseContent, Int) -> Unit,
) : ListAdapter<ResponseContent, SoundAdapter.SoundViewHolder>(SoundAdapter.SoundDiffCallback()) {

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        with(holder.binding) {
            // The row starts with contentName, and only a non-null es.name parsed from
            // name_mutilan replaces it. A JSON parse error is caught, so the plain name stays.
            val contentItem = getItem(position)
            textView.text = contentItem.contentName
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
            // Backgrounds repeat every six rows: position 7 gives 7 % 6 = 1 and so ic_bg_two. Only
            // a negative position would reach the else branch.
            val drawableOne = when (position % 6) {
                0 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_one)
                1 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_two)
                2 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_three)
                3 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_four)
                4 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_five)
                5 -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_six)
                else -> ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_one)

            }
            val drawableTwo = ContextCompat.getDrawable(holder.parent.context, R.drawable.ic_bg_frame)
            // Badge visibility is set on both branches, since a recycled holder would otherwise
            // keep the previous row's state. An unlockType of "0" means free.
            if (!contentItem.unlockType.equals("0")) {
                holder.binding.imageOne.visibility = View.VISIBLE
            } else {
                holder.binding.imageOne.visibility = View.INVISIBLE
            }
            // hide the lock badge when the item is free or already unlocked
            if (NetworkConfig.rewarded_ad_unlock_model == "1") {
                // Unlike ContentAdapter, the per-item unlock flag here is keyed on contentUrl with
                // "unlock" appended, e.g. "a.mp3" reads "a.mp3unlock". An absent key counts as
                // locked.
                val isUnlockUrl = contentItem.contentUrl + "unlock"
                val isDataYes =
                    if (MMKV.defaultMMKV().containsKey(isUnlockUrl)) MMKV.defaultMMKV()
                        .decodeBool(isUnlockUrl) else false
                // A category-wide flag, keyed on categoryName plus "IS_UNLOCK_ALL", unlocks every
                // item of that category at once.
                val categoryNameAll = contentItem.categoryName + "IS_UNLOCK_ALL"
                val isAllShow =
                    if (NetworkConfig.rewarded_ad_unlock_model == "1" && MMKV.defaultMMKV()
                            .containsKey(categoryNameAll)
                    ) MMKV.defaultMMKV().decodeBool(categoryNameAll) else false
                if (contentItem.unlockType.equals("0") || isDataYes || isAllShow) {
                    holder.binding.imageOne.visibility = View.INVISIBLE
                }
            }
            // The chosen backgrounds are loaded through Glide as Drawable models. The thumbnail
            // from contentImg is cached on disk in both original and transformed form
            // (DiskCacheStrategy.ALL).
            Glide.with(holder.parent.context).asDrawable().load(drawableOne).into(holder.binding.imageTwo)
            Glide.with(holder.parent.context).asDrawable().load(drawableTwo)
                .into(holder.binding.imageThree)
            Glide.with(holder.parent.context).load(contentItem.contentImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imageFour)
            rootLayout.setOnClickListener(
                ResponseContentClickListener(holder, contentItem, position)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        return SoundViewHolder(
            parent,
            FourImageTextBinding.inflate(LayoutInflater.from(parent.context), parent),
            onItemTouch
        )
    }

     class SoundViewHolder(
        val parent: ViewGroup,
        val binding: FourImageTextBinding,
        var onTouch: (ResponseContent, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {


    }


    class SoundDiffCallback : DiffUtil.ItemCallback<ResponseContent>() {
        override fun areItemsTheSame(oldItem: ResponseContent, newItem: ResponseContent): Boolean {
            // Identity here is the content URL, not itemId as in ContentAdapter, so items sharing
            // a URL are treated as the same row.
            return oldItem.contentUrl == newItem.contentUrl
        }

        override fun areContentsTheSame(
            oldItem: ResponseContent,
            newItem: ResponseContent
        ): Boolean {
            // Contents are compared by URL, name, image and unlock type, so a change to any of
            // them rebinds the row.
            return oldItem.contentUrl == newItem.contentUrl &&
                    oldItem.contentName == newItem.contentName &&
                    oldItem.name_mutilan == newItem.name_mutilan &&
                    oldItem.contentImg == newItem.contentImg &&
                    oldItem.unlockType == newItem.unlockType
        }

    }

}
