/*
 * Binds CloudPayRuleData entries as tappable tiles. paramValue1 becomes the text, and paramValue2
 * is loaded as the icon through Glide. A tap anywhere on ll_base passes the row's adapter position
 * to the listener. The holder's bindData only flushes pending bindings, so all visible content
 * comes from the direct view lookups in onBindViewHolder.
 */
package com.gallerel.daonerbao.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.CloudPayRuleData
import com.gallerel.daonerbao.databinding.ItemHomePartBinding
import com.weikaiyun.fragmentation.SupportActivity
import listener.OnItemClickListener

class HomePartAdapter(private val context: SupportActivity, private val listener: OnItemClickListener) :
    ItemViewBinder<CloudPayRuleData, HomePartAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CloudPayRuleData) {
        holder.bindData(item)
        // The listener is replaced on every bind. The position is read at click time, so it
        // follows moves, and it is -1 if the row has been removed.
        holder.binding.root.findViewById<RelativeLayout>(R.id.ll_base).setOnClickListener {
            listener.onItemClick(
                it,
                holder.bindingAdapterPosition
            )
        }
        holder.binding.root.findViewById<TextView>(R.id.tv_content).text = item.paramValue1
        // Loading into the same view on rebind replaces the earlier request, so a recycled tile
        // does not keep a stale icon.
        Glide.with(holder.binding.root.findViewById<ImageView>(R.id.iv_icon)).load(item.paramValue2)
            .into(holder.binding.root.findViewById<ImageView>(R.id.iv_icon))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemHomePartBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_home_part, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemHomePartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: CloudPayRuleData) {
            binding.executePendingBindings()
        }
    }
}
