/*
 * Generic RecyclerView adapter that keeps a mutable list and hands holder creation and binding to
 * the subclass's createView and bindView. Each mutation helper edits the list and then redraws the
 * whole list with notifyDataSetChanged.
 */
package com.lanberex.findnow.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T : RecyclerView.ViewHolder, D>(protected var mDataSet: MutableList<D>) :
    RecyclerView.Adapter<T>() {

    abstract fun createView(view: ViewGroup, viewType: Int): T
    abstract fun bindView(view: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return createView(parent, viewType)
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        bindView(holder, position)
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    fun swapDataSet(newData: MutableList<D>) {
        // Only the reference is stored, so later edits through this adapter also change the
        // caller's list.
        mDataSet = newData
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = mDataSet[position]

    /**
     * Returns -1 when the item is absent; matching uses equals, so the first equal entry wins.
     */
    fun getPosition(item: D) = mDataSet.indexOf(item)

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside 0 until size.
        mDataSet.removeAt(position)
        notifyDataSetChanged()
    }

    fun replaceItem(item: D, position: Int) {
        mDataSet[position] = item
        notifyDataSetChanged()
    }

    fun addItem(item : D) {
        mDataSet.add(item)
        notifyDataSetChanged()
    }
}
