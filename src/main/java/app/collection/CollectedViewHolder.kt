/*
 * Wraps the inflated row binding so the adapter can reach its views.
 */
package app.collection

import androidx.recyclerview.widget.RecyclerView
import app.binding.MyGameCollectedBinding

internal class CollectedViewHolder(val binding: MyGameCollectedBinding) : RecyclerView.ViewHolder(binding.root)
