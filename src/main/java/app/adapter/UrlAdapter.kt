/*
 * Shows a list of strings as image-only rows, loading each string with Glide and passing clicks to
 * a UrlClickListener built from the holder and the string. Both diff checks compare the whole
 * string, so any change to a string counts as a removal plus an insertion.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.UrlClickListener
import app.binding.ImageOnlyBinding
import com.bumptech.glide.Glide

class UrlAdapter(
    var onItemClick: (String) -> Unit,
) : ListAdapter<String, UrlAdapter.UrlViewHolder>(UrlAdapter.UrlDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
        return UrlViewHolder(
            parent,
            ImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )

    }

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
        val item = getItem(position)
        // The Glide request is scoped to the context of the RecyclerView that holds the row.
        Glide.with(holder.parent.context).load(item).into(holder.binding.image)
        holder.binding.image.setOnClickListener(
            UrlClickListener(holder, item)
        )
    }


    class UrlDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }

    class UrlViewHolder(
        val parent: ViewGroup,
        val binding: ImageOnlyBinding,
        var onTouch: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {


    }

}
