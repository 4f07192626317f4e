package com.gallerel.daonerbao.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.HomeBannerData
import com.gallerel.daonerbao.databinding.ItemHomeRecBinding
import com.weikaiyun.fragmentation.SupportActivity
import listener.OnItemClickListener

/**
 * Binds HomeBannerData as image-only rows. imgUrl is loaded into iv_show through Glide, and
 * tapping that image passes the row's adapter position to the listener. The holder's bindData sets
 * no binding variable, so the view is filled only by the direct lookups in onBindViewHolder.
 */
class HomeRecAdapter(private val context: SupportActivity, private val listener: OnItemClickListener) :
    ItemViewBinder<HomeBannerData, HomeRecAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HomeBannerData) {
        holder.bindData(item)
        // Reset on every bind. The position is taken when the click happens, so it stays correct
        // after moves, or is -1 once the row is gone.
        holder.binding.root.findViewById<ImageView>(R.id.iv_show).setOnClickListener {
            listener.onItemClick(
                it,
                holder.bindingAdapterPosition
            )
        }
        // Loading into the same view on rebind replaces the earlier request, so a recycled row
        // does not show the previous banner.
        Glide.with(holder.binding.root.findViewById<ImageView>(R.id.iv_show)).load(item.imgUrl)
            .into(holder.binding.root.findViewById<ImageView>(R.id.iv_show))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemHomeRecBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_home_rec, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemHomeRecBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: HomeBannerData) {
            binding.executePendingBindings()
        }
    }
}
