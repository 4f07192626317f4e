/*
 * Renders MessageData rows into text views: the title, the content and createTime as a formatted
 * date-time. An icon marks the message as read or unread, and a tap on view_bg passes the row's
 * adapter position to the listener through singleClick. bindData in the holder only flushes
 * pending bindings; every field is set by direct lookups here, so the whole row is rewritten on
 * each bind.
 */
package com.gallerel.daonerbao.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.MessageData
import com.gallerel.daonerbao.databinding.ItemMessageBinding
import app.bluetooth.TimeFormat as TimeFormatUtil
import listener.OnItemClickListener
import util.singleClick

class MessageAdapter(private val listener: OnItemClickListener) :
    ItemViewBinder<MessageData, MessageAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: MessageData) {
        holder.bindData(item)
        holder.binding.root.findViewById<TextView>(R.id.tv_title).text = item.title
        holder.binding.root.findViewById<TextView>(R.id.tv_content).text = item.content
        // The pattern gives a four-digit year, two-digit month, day, hour on a 24-hour clock,
        // minutes and seconds.
        holder.binding.root.findViewById<TextView>(R.id.tv_time).text =
            TimeFormatUtil.format(item.createTime, "yyyy-MM-dd HH:mm:ss")
        // Only "0" means unread; any other value, null included, shows the read icon. Both
        // branches set the icon, so a recycled row never keeps the previous message's icon.
        if ("0" == item.isRead) {
            holder.binding.root.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_msg_un_read)
        } else {
            holder.binding.root.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_msg_readed)
        }
        // The position is read at click time, so it follows moves, and it is -1 if the row has
        // been removed.
        holder.binding.root.findViewById<View>(R.id.view_bg).singleClick {
            listener.onItemClick(it, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemMessageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_message, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: MessageData) {
            binding.executePendingBindings()
        }
    }
}
