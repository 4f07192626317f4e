/*
 * Binds merchant network-check results to list rows for a MultiType list. onCreateViewHolder
 * inflates item_merchant_net through data binding. onBindViewHolder fills the logo, name and a
 * status line from each CanInNetData, then reports row taps to the listener with the row's
 * position. The status text, its colour and the visibility of iv_show are all chosen from regState
 * alone.
 */
package com.gallerel.daonerbao.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.CanInNetData
import com.gallerel.daonerbao.databinding.ItemMerchantNetBinding
import listener.OnItemClickListener
import com.drakeet.multitype.ItemViewBinder

class QueryMerchantNetAdapter(private val listener: OnItemClickListener) :
    ItemViewBinder<CanInNetData, QueryMerchantNetAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: CanInNetData) {
        holder.bindData(item)
 // The position is read when the tap happens, not when the row is bound, so it follows later
 // inserts or removals. It is RecyclerView.NO_POSITION if the row is no longer in the adapter.
 holder.binding.root.findViewById<ConstraintLayout>(ViewIds.cl_root).setOnClickListener { v->listener.onItemClick(v, holder.bindingAdapterPosition)
}
        // The Glide request is scoped to the logo view, and loading into that same view replaces
        // any earlier request when a row is recycled.
        Glide.with(holder.binding.root.findViewById<ImageView>(ViewIds.iv_logo)).load(item.logoImg)
            .into(holder.binding.root.findViewById<ImageView>(ViewIds.iv_logo))
        holder.binding.root.findViewById<TextView>(ViewIds.tv_name).text = item.orgName

        // Every branch sets the text colour and the iv_show visibility, so a recycled row never
        // keeps the previous item's status styling.
        when (item.regState) {
            "4" -> {//已入网
                holder.binding.root.findViewById<TextView>(ViewIds.tv_status).text = "已入网"
                holder.binding.root.findViewById<TextView>(ViewIds.tv_status)
                    .setTextColor(Color.parseColor("#4978FC"))
                holder.binding.root.findViewById<ImageView>(ViewIds.iv_show).visibility =
                    View.INVISIBLE
            }
            "-1" -> {
                holder.binding.root.findViewById<TextView>(ViewIds.tv_status).text = "未查询到结果"
                holder.binding.root.findViewById<TextView>(ViewIds.tv_status)
                    .setTextColor(Color.parseColor("#9092A5"))
                holder.binding.root.findViewById<ImageView>(ViewIds.iv_show).visibility =
                    View.INVISIBLE
            }
            else -> {
                holder.binding.root.findViewById<TextView>(ViewIds.tv_status)
                    .setTextColor(Color.parseColor("#9092A5"))
                holder.binding.root.findViewById<ImageView>(ViewIds.iv_show).visibility =
                    View.VISIBLE

                // Reached only for a regState other than "4" and "-1". "1" and "2" share one text
                // and "3" has its own. Any other value shows the same text as "-1", but with
                // iv_show visible.
                when (item.regState) {
                    "1", "2" -> {
                        holder.binding.root.findViewById<TextView>(ViewIds.tv_status).text =
                            "可入网"
                    }
                    "3" -> {
                        holder.binding.root.findViewById<TextView>(ViewIds.tv_status).text =
                            "建议营业执照入网"
                    }
                    else -> {
                        holder.binding.root.findViewById<TextView>(ViewIds.tv_status).text =
                            "未查询到结果"
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMerchantNetBinding>(
            LayoutInflater.from(parent.context), R.layout.item_merchant_net, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMerchantNetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: CanInNetData) {
            binding.executePendingBindings()
        }
    }
}
