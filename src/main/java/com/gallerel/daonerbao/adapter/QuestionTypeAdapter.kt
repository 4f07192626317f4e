/*
 * Binds question-type tabs to list rows for a MultiType list. Each row shows typeInfo, styles
 * itself as selected or unselected from isSelect, and passes taps to the listener with the row's
 * position. This class never changes isSelect itself, so the highlight moves only when items are
 * rebound with new values.
 */
package com.gallerel.daonerbao.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.QuestionTypeData
import com.gallerel.daonerbao.databinding.ItemQuestionTypeBinding
import listener.OnItemClickListener
import com.drakeet.multitype.ItemViewBinder

class QuestionTypeAdapter(val context: Context, private val listener: OnItemClickListener) :
    ItemViewBinder<QuestionTypeData, QuestionTypeAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: QuestionTypeData) {
        holder.bindData(item)
        holder.binding.root.findViewById<TextView>(ViewIds.tv_type).text = item.typeInfo
        // Both branches set the size, typeface and indicator visibility, so a recycled row carries
        // no styling from its previous item. Sizes are in sp: 16 when selected and 14 otherwise.
        if (item.isSelect) {
            holder.binding.root.findViewById<TextView>(ViewIds.tv_type).textSize = 16F
            var font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            holder.binding.root.findViewById<TextView>(ViewIds.tv_type).typeface = font
            holder.binding.root.findViewById<View>(ViewIds.indicator).visibility = View.VISIBLE
        } else {
            holder.binding.root.findViewById<TextView>(ViewIds.tv_type).textSize = 14F
            var font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            holder.binding.root.findViewById<TextView>(ViewIds.tv_type).typeface = font
            // INVISIBLE keeps the indicator's space, so rows do not shift when the selection
            // moves.
            holder.binding.root.findViewById<View>(ViewIds.indicator).visibility = View.INVISIBLE
        }
        // The position is read at tap time, not at bind time.
        holder.binding.root.findViewById<RelativeLayout>(ViewIds.rl_root).setOnClickListener {
            listener.onItemClick(
                it,
                holder.bindingAdapterPosition
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ItemQuestionTypeBinding>(
            LayoutInflater.from(parent.context), R.layout.item_question_type, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemQuestionTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: QuestionTypeData) {
            binding.executePendingBindings()
        }
    }
}
