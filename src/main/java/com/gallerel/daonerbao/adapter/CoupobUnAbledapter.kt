/*
 * Declares only a nested ViewHolder type, built through a protected empty constructor.
 */
package com.gallerel.daonerbao.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CoupobUnAbledapter {
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null as View)
}
