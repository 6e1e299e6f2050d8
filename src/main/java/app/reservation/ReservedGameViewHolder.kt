package app.reservation

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMygameReservedBinding

/**
 * Wraps an ItemMygameReservedBinding for one RecyclerView row, using the binding's root as the
 * item view.
 */
class ReservedGameViewHolder(val binding: ItemMygameReservedBinding) : RecyclerView.ViewHolder(binding.root)
