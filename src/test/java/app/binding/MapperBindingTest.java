package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.beieryouxi.zqyxh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Generated layouts bound through the app's mapper the way the screens inflate them: the tagged
 * views land in the binding's fields, an included merge layout gets its own binding, and the
 * game icon binding shows the corner mark only when there is one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapperBindingTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void theHomePageBindsItsViewsAndTheIncludedLoadingView() {
        FragmentHomePageBinding binding = FragmentHomePageBinding.inflate(inflater(), null, false);

        assertTrue(binding instanceof HomeFragmentBinding);
        assertSame(binding.getRoot(), binding.layoutContent);
        assertNotNull(binding.tabLayout);
        assertNotNull(binding.viewpager);
        assertTrue(binding.includeLoading instanceof LoadingAnimationBinding);
    }

    @Test
    public void theGameIconShowsTheCornerMarkOnlyWhenThereIsOne() {
        ItemGameIconBinding2 icon = DataBindingUtil.inflate(inflater(), R.layout.piece_game_icon, null, false);
        assertTrue(icon instanceof PieceGameIconBinding);

        icon.setIcon("https://img.example/icon.png");
        icon.setCornerMark("");
        icon.executePendingBindings();
        assertEquals(View.GONE, icon.coverView.getVisibility());

        icon.setCornerMark("https://img.example/mark.png");
        icon.executePendingBindings();
        assertEquals(View.VISIBLE, icon.coverView.getVisibility());
    }
}
