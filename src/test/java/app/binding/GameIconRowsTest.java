/*
 * Each test inflates one list-row layout under AppTheme, binds a model that Gson parses from JSON
 * with fixed icon URLs, and runs executePendingBindings. It then checks the icon binding the row
 * includes. assertIconFed reads the icon, original icon and corner mark back from the icon
 * binding's title, subtitle and imageUrl slots. Which JSON member carries the icon differs by
 * model: game_icon, icon, or icon inside a nested game object. The last test builds its binding
 * directly on an inflated view and reads the reservation count from the first child of its block.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.model2.Dorsania;
import app.model2.Game;
import app.model2.MyTradeBuyin;
import app.model2.TradeSellout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.databinding.ItemGameBinding;
import com.gh.zqzs.databinding.ItemGameBindingImpl;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rows that include piece_game_icon hand it the game's icon, original icon and corner mark, in
 * the slots the icon binding reads them from; the older lists' game row keeps its reservation
 * count in its reservation-count block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class GameIconRowsTest {

    /**
     * ICON is spliced in as the leading member of each JSON object, and MARKS follows it after a
     * comma.
     */
    private static final String ICON = "https://img.example/icon.png";
    /**
     * MARKS is a bare member list, not an object, so it can only be concatenated after another
     * member and inside braces.
     */
    private static final String MARKS = "\"original_icon\":\"https://img.example/original.png\","
            + "\"corner_mark\":\"https://img.example/mark.png\",\"name\":\"Name\",\"show_name\":\"Show\"";

    /**
     * Inflating through a ContextThemeWrapper lets the layouts resolve the attributes AppTheme
     * defines.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * A row feeds the icon binding correctly only if all three URLs land in their own slots: icon
     * in title, original icon in subtitle, corner mark in imageUrl.
     */
    private static void assertIconFed(ItemGameIconBinding2 icon) {
        assertEquals(ICON, icon.title);
        assertEquals("https://img.example/original.png", icon.subtitle);
        assertEquals("https://img.example/mark.png", icon.imageUrl);
    }

    @Test
    public void aTimedGiftRow() {
        BaseToolbarBinding binding = DataBindingUtil.inflate(inflater(), R.layout.item_time_dorsania, null, false);
        binding.setViewModel(new Gson().fromJson("{\"game_icon\":\"" + ICON + "\"," + MARKS + "}", Dorsania.class));
        // Data binding applies set values on a later frame unless executePendingBindings runs, so
        // without it the asserts would read unbound fields.
        binding.executePendingBindings();
        assertIconFed(binding.backButton);
    }

    @Test
    public void aPlayedGameRow() {
        ProgressItemBinding2 binding = DataBindingUtil.inflate(inflater(), R.layout.item_game_for_social, null, false);
        // Game takes the icon under "icon", where Dorsania above takes it under "game_icon".
        binding.setViewModel(new Gson().fromJson("{\"icon\":\"" + ICON + "\"," + MARKS + "}", Game.class));
        binding.executePendingBindings();
        assertIconFed(binding.actionView);
    }

    @Test
    public void aReservedGameRow() {
        GameDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.item_game_for_bravimex, null, false);
        binding.setData(new Gson().fromJson("{\"icon\":\"" + ICON + "\"," + MARKS + "}", Game.class));
        binding.executePendingBindings();
        assertIconFed(binding.iconBinding);
    }

    @Test
    public void aBoughtAccountRow() {
        // MyTradeBuyin also gets a game name and a status of success alongside the icon fields.
        RebateBaseBinding binding = DataBindingUtil.inflate(inflater(), R.layout.item_mytrade_buy_in, null, false);
        binding.setModel(new Gson().fromJson("{\"game_icon\":\"" + ICON + "\",\"game_name\":\"Game\","
                + "\"status\":\"success\"," + MARKS + "}", MyTradeBuyin.class));
        binding.executePendingBindings();
        assertIconFed(binding.iconView);
    }

    @Test
    public void aSellingAccountRow() {
        GameDetailBinding4 binding = DataBindingUtil.inflate(inflater(), R.layout.item_mytrade_sell_count, null, false);
        // TradeSellout carries its icon fields in a nested game object, so the JSON wraps ICON and
        // MARKS one level down.
        binding.setViewModel(new Gson().fromJson("{\"game\":{\"icon\":\"" + ICON + "\"," + MARKS + "}}", TradeSellout.class));
        binding.executePendingBindings();
        assertIconFed(binding.includedPiece);
    }

    @Test
    public void anOlderListGameRowKeepsItsReservationCountInTheReservedCountLayout() {
        // Built the way the reserved-games list builds it, which shows reservedCountlayout for a
        // game under reservation.
        ItemGameBinding binding = new ItemGameBindingImpl(DataBindingUtil.getDefaultComponent(),
                inflater().inflate(R.layout.item_game_row, null, false));
        // This row uses the older com.gh.zqzs.data.Game model, and a reserved_count of 12 is
        // expected back as the text "12".
        binding.setGame(new Gson().fromJson("{\"name\":\"Game\",\"reserved_count\":12}",
                com.gh.zqzs.data.Game.class));
        binding.executePendingBindings();

        // The count is read from the block's first child.
        View count = binding.reservedCountlayout.getChildAt(0);
        // Checking instanceof before the cast makes a different child view fail as an assertion
        // rather than as a ClassCastException.
        assertTrue(count instanceof TextView);
        assertEquals("12", ((TextView) count).getText().toString());
    }
}
