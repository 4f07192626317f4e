/*
 * Binds RecordData items into bank-card rows in a MultiType list. viewMode selects the behaviour.
 * In mode 1 each row shows a label saying whether the card is the user's own or someone else's,
 * and taps on the bank icon are ignored. In any other mode the label is hidden and tapping the
 * icon passes the row's adapter position to the listener. Every row also loads a bank logo, looked
 * up from the bank name, through Glide.
 */
package com.gallerel.daonerbao.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.RecordData
import com.gallerel.daonerbao.databinding.ItemBankAuthResultBinding
import helper.BankLogoHelper
import listener.OnItemClickListener
import util.singleClick

class BankAuthenResultAdapter(private val listener: OnItemClickListener) :
    ItemViewBinder<RecordData, BankAuthenResultAdapter.ViewHolder>() {
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    var viewMode = 1

    override fun onBindViewHolder(holder: ViewHolder, item: RecordData) {
        holder.bindData(item)
        if (viewMode == 1) {
            holder.binding.btType.visibility = View.VISIBLE
            // The detail button is hidden in both modes.
            holder.binding.btDetail.visibility = View.GONE
            // Only "0" counts as the user's own card; any other value, null included, gets the
            // other-person label.
            if ("0" == item.cardOwnerType) {
                holder.binding.btType.text = "本人卡"
            } else {
                holder.binding.btType.text = "他人卡"
            }
        } else {
            holder.binding.btType.visibility = View.GONE
            holder.binding.btDetail.visibility = View.GONE
        }
        // The click handler is attached on every bind but acts only outside mode 1. The position
        // is read at click time, so it follows moves but is -1 if the row has been removed.
        holder.binding.root.findViewById<ImageView>(R.id.iv_bank).singleClick {
            if (viewMode != 1) {
                listener.onItemClick(it, holder.bindingAdapterPosition)
            }
        }

        // Glide binds the request to the image view, so a recycled row's earlier logo request is
        // replaced rather than shown late.
        Glide.with(holder.binding.ivBank).load(BankLogoHelper.logoUrl(item.bankName))
            .into(holder.binding.ivBank)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemBankAuthResultBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_bank_auth_result, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemBankAuthResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: RecordData) {
            // Applying the bindings at once fills the row before the rest of onBindViewHolder
            // adjusts its views.
            binding.setRecord(data)
            binding.executePendingBindings()
        }
    }
}
