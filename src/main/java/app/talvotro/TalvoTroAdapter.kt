/*
 * Maps TalvoTroItemData rows to five kinds of view holders in a list. getItemType picks a numeric
 * view type from whichever field of the item is set. createItemViewHolder inflates the matching
 * layout and binding for that number. onBindViewHolder then binds the field that the type was
 * chosen from. Mission rows also get a flag from isFollowedByTitle, telling them whether the next
 * row begins a title section or the list ends there.
 */
package app.talvotro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.score.TalvoTroFragment

import ui.list.BaseListAdapter

import app.model2.TalvoTroItemData

import app.binding.DownloadButtonBinding
import app.binding.ScoreRankHeaderBinding
import app.binding.ProgressItemBinding
import app.binding.DialogConfirmBinding
import app.binding.HeadIconBinding

class TalvoTroAdapter(private val mFragment: TalvoTroFragment,
                          private val mViewModel: TalvoTroViewModel
):BaseListAdapter<TalvoTroItemData>() {
    /**
     * Fields are checked in a fixed order: userInfo gives 100, sign gives 104, talvoTro gives 101,
     * and a mission of type "time_limit" gives 102. An item carrying both sign and talvoTro is
     * therefore typed 104.
     */
    override fun getItemType(item: TalvoTroItemData): Int {
        return when {
            item.userInfo != null -> {
                100
            }
            item.sign != null -> {
                104
            }
            item.talvoTro != null -> {
                101
            }
            // Any other item falls to 103, the normal mission layout, including missions of every
            // other type.
            item.mission?.type == "time_limit" -> 102
            else -> 103
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: TalvoTroItemData,
                                  position: Int) {

        // Each branch below force-unwraps the field that getItemType tested for the corresponding
        // view type. The holder created for a type must therefore match the data set in the row.
        val data = items[position]
        when (holder) {
            is MissionUserViewHolder -> {
                holder.bind(data.userInfo!!)
            }
            is TalvoTroViewHolder2 -> {
                holder.bindMission(data.talvoTro!!)
            }
            is SignMissionViewHolder -> {
                holder.bindSigns(data.sign!!)
            }
            is MissionViewHolder -> {
                // Both mission holders receive the same title-follow flag, computed from the row
                // after this one.
                holder.bind(data.mission!!, isFollowedByTitle(position))
            }
            is TalvoTroViewHolder -> {
                holder.bind(data.mission!!, isFollowedByTitle(position))
            }
        }
    }

    /**
     * The numbers here must mirror getItemType. Any type not listed, including 103, gets the
     * normal mission holder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_mission_head, parent, false)
                val binding = ScoreRankHeaderBinding.bind(view)
                // The user-header and normal-mission holders receive the fragment's page track
                // merged with the mission page name. The other holders get none.
                val pageTrack = mFragment.getPageTrack().merge(App.getContextString(R.string.score_mission_page_name))
                MissionUserViewHolder(binding, pageTrack)
            }
            101 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_mission_title, parent, false)
                val binding = HeadIconBinding.bind(view)
                TalvoTroViewHolder2(binding)
            }
            102 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_mission_game, parent, false)
                val binding = DownloadButtonBinding.bind(view)

                TalvoTroViewHolder(binding, mViewModel, mFragment)
            }
            104 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_mission_sign, parent, false)
                val binding = DialogConfirmBinding.bind(view)

                SignMissionViewHolder(binding, mViewModel)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_mission_normal, parent, false)
                val binding = ProgressItemBinding.bind(view)
                val pageTrack = mFragment.getPageTrack().merge(App.getContextString(R.string.score_mission_page_name))
                MissionViewHolder(binding, mViewModel, pageTrack)
            }
        }
    }

    // True when this is the last item or the next item starts a new title section
    private fun isFollowedByTitle(position: Int): Boolean {
        // With 5 items, position 4 is true because 5 <= 5. Position 2 is true only when items[3]
        // carries talvoTro.
        return items.size <= position + 1 || items[position + 1].talvoTro != null
    }

    companion object
}
