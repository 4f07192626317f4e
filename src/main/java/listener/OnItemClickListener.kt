/*
 * One callback per tap, given the tapped view and the row's position.
 */
package listener

import android.view.View

/** A tap on a list row: the tapped view and the row's position. */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
