/*
 * Extends the list-fragment binding for a game search screen. It stores the search box, back icon,
 * list and default containers, a search-history area with its flex row and clear label, a clear
 * icon, and a played-games list with its title. It wires only the search button to the fragment's
 * onClick(View). Every lookup is required, so each id must exist in the layout with a view of the
 * declared class, or construction throws IllegalStateException.
 */
package com.gh.zqzs.view.game.evreVo.searchGame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchGameForBravimexFragment_ViewBinding extends ListFragment_ViewBinding {
    public SearchGameForBravimexFragment_ViewBinding(final SearchGameForBravimexFragment target, View source) {
        super(target, source);

        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        // ivBack, cleanHistory and clearIv are only stored in fields; this binding attaches no
        // listener to them.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.containerSearch = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'containerSearch'", RelativeLayout.class);
        // containerDefault and historyTitle are bound as plain View, so any view class is accepted
        // for these two ids.
        target.containerDefault = Utils.findRequiredView(source, R.id.container_search_default, "field 'containerDefault'");
        target.historyTitle = Utils.findRequiredView(source, R.id.container_history_title, "field 'historyTitle'");
        // The cast accepts only a LimitHeightLinearLayout or a subclass of it; a plain
        // LinearLayout at history_flex_container fails here.
        target.historyFlexContainer = Utils.findRequiredViewAsType(source, R.id.history_flex_container, "field 'historyFlexContainer'", LimitHeightLinearLayout.class);
        target.historyFlex = Utils.findRequiredViewAsType(source, R.id.history_flex, "field 'historyFlex'", FlexboxLayout.class);
        target.cleanHistory = Utils.findRequiredViewAsType(source, R.id.history_clear, "field 'cleanHistory'", TextView.class);
        target.clearIv = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clearIv'", ImageView.class);
        target.playedGameList = Utils.findRequiredViewAsType(source, R.id.played_game_list, "field 'playedGameList'", RecyclerView.class);
        target.playedGameTitle = Utils.findRequiredViewAsType(source, R.id.played_game_title, "field 'playedGameTitle'", TextView.class);
        // btn_search is not kept in a field. Its view is used only to attach the debounced
        // listener that forwards to onClick.
        Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
