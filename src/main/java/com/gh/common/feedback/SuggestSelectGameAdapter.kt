/*
 * Scans the package manager for installed apps without the system flag and turns each into a
 * GameInfo holding its path, icon, version, label, package name and APK size. It then shows each
 * app's icon and name as a row in a RecyclerView. The scan starts from the constructor and fills a
 * local list. Only in the last callback of the chain is that list copied into appList, the adapter
 * refreshed and the progress layout pb hidden. Tapping a row passes that row's GameInfo to
 * callback.
 */
package com.gh.common.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.GameInfo
import com.fenvifen.adapter.BaseRecyclerAdapter
import java.io.File
import k.a.i_2
import k.a.u.b.a

/**
 * 已安装游戏选择列表
 */

class SuggestSelectGameAdapter(context: Context, private val pb: LinearLayout,
                               private val callback: (GameInfo) -> Unit) : BaseRecyclerAdapter<SuggestSelectGameAdapter.SelectGameViewHolder>(context) {

    /**
     * Holds the non-system apps collected in the background scan; it is only filled in the
     * completion callback, never cleared.
     */
    private val appList = arrayListOf<GameInfo>()

    init {
        loadInstalledApps()
    }

    @SuppressLint("CheckResult")
    private fun loadInstalledApps() {
        // Results collect here rather than in appList, so no rows appear until the whole scan has
        // finished; getItemCount returns 0 until then.
        val found = arrayListOf<GameInfo>()
        i_2.s<Any> {
            val manager = mContext.packageManager
            val list = manager.getInstalledPackages(0)
            for (packageInfo in list) {
                // 跳过系统应用
                if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    val game = GameInfo()
                    val path = packageInfo.applicationInfo.sourceDir
                    game.path = path
                    // If reading the icon, label or file size throws, only that app is dropped and
                    // the loop moves on to the next package.
                    try {
                        game.icon = packageInfo.applicationInfo.loadIcon(manager)
                        game.version = packageInfo.versionName
                        game.name = packageInfo.applicationInfo.loadLabel(manager).toString()
                        game.packageName = packageInfo.packageName
                        val f = File(packageInfo.applicationInfo.sourceDir)
                        // The size is the byte length of the base APK at sourceDir; File.length()
                        // returns 0 when that file can't be read.
                        game.size = f.length()
                        // One fixed package name is kept out of the list even though it is not a
                        // system app.
                        if (game.packageName != "com.beieryouxi.zqyxh") {
                            found.add(game)
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
            it.d("")
        }.R(k.a.b0.a.b())
                .J(a.a())
                .O {
                    // Copies the finished scan into appList, then notifyDataSetChanged makes the
                    // RecyclerView query getItemCount again and bind rows. pb is hidden only here,
                    // so it stays visible if this callback never runs.
                    appList.addAll(found)
                    this.notifyDataSetChanged()
                    pb.visibility = View.GONE
                }
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    override fun onBindViewHolder(holder: SelectGameViewHolder, position: Int) {
        val game = appList[position]
        holder.gameIcon.setImageDrawable(game.icon)
        holder.gameName.text = game.name
        holder.itemView.setOnClickListener {
            // The lambda captures the GameInfo for this position at bind time and passes that
            // object to callback.
            callback(game)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGameViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = mLayoutInflater.inflate(R.layout.dialog_select_game_item, parent, false)
        return SelectGameViewHolder(view)
    }

    class SelectGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.game_icon)
        lateinit var gameIcon: ImageView
        @BindView(R.id.game_name)
        lateinit var gameName: TextView

        init {
            // This binding fills gameIcon and gameName from the item view; reading those lateinit
            // fields before it would throw.
            ButterKnife.bind(this, itemView)
        }
    }
}
