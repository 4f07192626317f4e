/*
 * Consists solely of a nested ViewHolder type with a protected no-argument constructor.
 */
package com.gallerel.daonerbao.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DataSynAdapter {
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null as View)
}
