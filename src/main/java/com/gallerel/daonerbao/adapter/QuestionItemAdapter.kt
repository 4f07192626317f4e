/*
 * Binds question titles to numbered list rows for a MultiType list and forwards row taps to the
 * listener with the row's adapter position.
 */
package com.gallerel.daonerbao.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.QuestionItemData
import com.gallerel.daonerbao.databinding.ItemQuestionBinding
import listener.OnItemClickListener
import com.drakeet.multitype.ItemViewBinder

class QuestionItemAdapter(private val listener: OnItemClickListener) :
    ItemViewBinder<QuestionItemData, QuestionItemAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: QuestionItemData) {
        holder.bindData(item)
        // Numbering starts at 1 from the position at bind time, so position 0 shows "1.". The
        // number changes only when the row is rebound.
        holder.binding.root.findViewById<TextView>(ViewIds.tv_num).text = "${holder.bindingAdapterPosition+1}."
        holder.binding.root.findViewById<TextView>(ViewIds.tv_name).text = item.problemTitle
        // The position is read at tap time, so a tap after the row has left the adapter passes
        // RecyclerView.NO_POSITION.
        holder.binding.root.findViewById<ConstraintLayout>(ViewIds.cl_root).setOnClickListener {
            listener.onItemClick(
                it,
                holder.bindingAdapterPosition
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemQuestionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_question, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Applies pending data-binding changes now instead of on the next frame, before
         * onBindViewHolder sets the views by hand.
         */
        fun bindData(data: QuestionItemData) {
            binding.executePendingBindings()
        }
    }
}
