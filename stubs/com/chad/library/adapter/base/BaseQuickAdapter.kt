// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x,
// served only from JitPack): BaseQuickAdapter, a RecyclerView adapter that inflates one item
// layout and hands each item with its holder to convert(), with an optional header row above the
// items.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var recyclerView: RecyclerView? = null

    /** The header views, stacked in one row above the items; null until one is added. */
    private var headerLayout: LinearLayout? = null

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = recyclerView!!.context

    protected abstract fun convert(holder: VH, item: T)

    fun getItem(position: Int): T = data[position]

    /**
     * Takes only the view and returns nothing here; the library's version also takes an index and
     * an orientation, and returns the view's index in the header.
     */
    fun addHeaderView(view: View) {
        val header = headerLayout ?: LinearLayout(view.context).also {
            it.orientation = LinearLayout.VERTICAL
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerLayout = it
        }
        header.addView(view)
        if (header.childCount == 1) {
            notifyItemInserted(0)
        }
    }

    private fun headerCount(): Int = if (headerLayout == null) 0 else 1

    override fun getItemCount(): Int = headerCount() + data.size

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount()) HEADER_VIEW else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == HEADER_VIEW) {
            val header = headerLayout!!
            (header.parent as? ViewGroup)?.removeView(header)
            return createBaseViewHolder(header)
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return createBaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == HEADER_VIEW) {
            return
        }
        convert(holder, getItem(position - headerCount()))
    }

    /**
     * Only keeps the RecyclerView here; the library also makes the header take a whole row of a
     * GridLayoutManager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** The header takes the whole width of a staggered grid. */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == HEADER_VIEW) {
            val params = holder.itemView.layoutParams
            if (params is StaggeredGridLayoutManager.LayoutParams) {
                params.isFullSpan = true
            }
        }
    }

    /** Makes the holder class named as this adapter's second type argument, or a BaseViewHolder. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        // Only a constructor that takes just a View is tried here; the library can also build a
        // holder declared as an inner class of the adapter, handing it the adapter.
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    if (argument is Class<*> && BaseViewHolder::class.java.isAssignableFrom(argument)) {
                        try {
                            val constructor = argument.getDeclaredConstructor(View::class.java)
                            constructor.isAccessible = true
                            return constructor.newInstance(view) as VH
                        } catch (e: ReflectiveOperationException) {
                            break
                        }
                    }
                }
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
    }
}
