/*
 * Binds each content item to a grid cell: loads its image with Glide, shows a lock badge on locked
 * content, shows a GIF or MP4 badge based on the URL extension, and sizes and spaces the image by
 * its place in a repeating cycle of six. Holders are recycled, so every branch sets visibility and
 * layout values explicitly, and each bind installs a new click listener that carries the adapter
 * and the item.
 */
package app.content

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.database.ContentClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.R
import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.github.dranorix.utils.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.mmkv.MMKV

class ContentAdapter(data: MutableList<ResponseContent>, val onClick: (ResponseContent) -> Unit) : BaseQuickAdapter<ResponseContent, BaseViewHolder>(R.layout.widget_jokes_image_item, data) {
    override fun convert(holder: BaseViewHolder, item: ResponseContent) {
        val itemContentImg = holder.getView<ShapeableImageView>(R.id.item_content_img)
        val typeLogo = holder.getView<ImageView>(R.id.type_logo)
        val lockLogo = holder.getView<ImageView>(R.id.lock_logo)

        // RGB_565 uses two bytes per pixel instead of four and drops alpha, which lowers the
        // memory the grid's bitmaps need.
        Glide.with(context).load(item.contentImg).format(DecodeFormat.PREFER_RGB_565).into(itemContentImg)
        // 处理锁定状态
        if (item.unlockType != null && item.unlockType != "0" && !App.isVipUser()) {
            // The lock shows only when unlockType is set and not "0", the user isn't VIP, and MMKV
            // holds no true flag under the contentUrl key. A missing key reads as false, so the
            // lock stays until that flag is written.
            if (!MMKV.defaultMMKV().decodeBool(item.contentUrl)) {
                lockLogo.visibility = View.VISIBLE
            } else {
                lockLogo.visibility = View.GONE
            }
        } else {
            lockLogo.visibility = View.GONE
        }
        // 处理内容类型logo
        when (item.contentUrl.substringAfterLast(".").lowercase()) {
            "gif" -> {
                // The extension is the text after the last dot, lowercased, so "clip.MP4" matches
                // "mp4". A URL with no dot is compared whole and falls to else.
                typeLogo.visibility = View.VISIBLE
                typeLogo.setImageResource(R.drawable.gif_icon)
            }
            "mp4" -> {
                typeLogo.visibility = View.VISIBLE
                typeLogo.setImageResource(R.drawable.mp4_icon)
            }
            else -> {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                typeLogo.visibility = View.INVISIBLE
            }
        }

        // Six-slot cycle: position 13 gives 13 % 6 = 1. A position of -1 gives -1, matches no
        // branch, and leaves the previous layout params in place.
        when((holder.bindingAdapterPosition % 6)) {
            0 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                // Height follows width at 152:202, so a 300px-wide image is about 399px tall. The
                // 152:152 slots are square.
                layoutParams.dimensionRatio = "h,152:202"
                // Positions below 6 get no top margin. From the second cycle on, this slot gets
                // 12dp, the same gap slots 2 to 5 always use.
                layoutParams.topMargin = if (holder.bindingAdapterPosition < 6) {
                    0
                } else {
                    ScreenUtils.dp2px(context, 6.0f * 2)
                }
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                // This is reset explicitly because a recycled view may still carry margins from
                // another slot.
                layoutParams.bottomMargin = 0
                itemContentImg.layoutParams = layoutParams
            }
            1 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "h,152:152"
                layoutParams.topMargin = if (holder.bindingAdapterPosition < 6) {
                    0
                } else {
                    ScreenUtils.dp2px(context, 6.0f * 2)
                }
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                // Slot 1 alone adds a bottom-to-parent constraint and leaves bottomMargin
                // unchanged. No slot clears this constraint.
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                itemContentImg.layoutParams = layoutParams
            }
            2 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "h,152:152"
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.topMargin = ScreenUtils.dp2px(context, 6.0f * 2)
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.bottomMargin = 0
                itemContentImg.layoutParams = layoutParams
            }
            3 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "h,152:152"
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.topMargin = ScreenUtils.dp2px(context, 6.0f * 2)
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.bottomMargin = ScreenUtils.dp2px(context, 0f)
                itemContentImg.layoutParams = layoutParams
            }
            4 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "h,152:202"
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.topMargin = ScreenUtils.dp2px(context, 6.0f * 2)
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.bottomMargin = 0
                itemContentImg.layoutParams = layoutParams
            }
            5 -> {
                val layoutParams = itemContentImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "h,152:152"
                layoutParams.rightMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.topMargin = ScreenUtils.dp2px(context, 6.0f * 2)
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 6.0f)
                layoutParams.bottomMargin = 0
                itemContentImg.layoutParams = layoutParams
            }
        }
        // This is set on every bind and replaces the listener a recycled view had from its
        // previous item.
        itemContentImg.setOnClickListener(ContentClickListener(this, item))
    }

}
