/*
 * onCreate builds the four tab pages, reusing any the FragmentManager has restored, and feeds them
 * to a ViewPager whose adapter returns them by index. Tab taps go through onClick, intents go
 * through selectPage, and swipes go through onPageSelected; all of these end in checkTab, which
 * keeps the bottom bar, the static currentTab and view tracking in step. A new or first intent
 * runs selectPage, then routeIntentType, then ExternalJumpRouter, in that order. An RxBus
 * subscription drives the red point and is cleared in onDestroy. SplashViewModel decides when the
 * update or guide popup may show.
 */
package com.gh.zqzs.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;
import com.gh.zqzs.App;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.common.util.ExternalJumpRouter;
import com.gh.zqzs.common.util.FileLookupError;
import com.gh.zqzs.common.util.IntentCallback;
import com.gh.zqzs.common.util.IntentRouter;
import com.gh.zqzs.common.view.BaseActivity;
import com.gh.zqzs.common.view.BaseLoadingFragment;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment;

import java.util.Arrays;
import java.util.List;

import app.binding.MainActivityBinding;
import app.home.HomeFragment;
import app.home2.MyPageFragment;
import app.popup.PopupManager;
import app.popup.SplashViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import zalnotor.ZalnoTorFragment;

/**
 * The main screen: four tab pages (home, game library, recycling trade, mine) over a bottom bar.
 * Extras it is started with (a page to open, a web shortcut...) go to ExternalJumpRouter; a screen
 * named by its intent_type (a zhiqu:// link while the app was not running) opens through IntentRouter.
 */
public class MainActivity extends BaseActivity implements HasAndroidInjector {

    /** The tab on show; pages read it to know whether they sit on the home tab. */
    public static int currentTab = 0;

    private static int operateFlagStatusBar = 0;

    /** The pages of the tabs, as callers name them in the "page" extra. */
    private static final List<String> PAGES = Arrays.asList("home", "game", "recycling_transaction", "me");

    /**
     * Returned by androidInjector(), which dagger.android calls when a fragment hosted here asks
     * to be injected.
     */
    DispatchingAndroidInjector<Object> dispatchingInjector;

    ViewModelProviderFactory<MainActivityViewModel> viewModelFactory;

    /**
     * viewPager is used right after super.onCreate, so it must already be set by then.
     */
    ControllableViewPager viewPager;
    CheckableLinearLayout checkableHome;
    CheckableLinearLayout checkableMe;
    CheckableLinearLayout checkableTrade;
    CheckableLinearLayout checkableGame;
    CheckableLinearLayout checkableCoin;
    View redPoint;
    CheckableImageView checkIvHome;
    CheckableImageView checkIvGame;
    CheckableImageView checkIvCoin;
    CheckableImageView checkIvMe;
    LottieAnimationView lottieHome;
    LottieAnimationView lottieGame;
    LottieAnimationView lottieCoin;
    LottieAnimationView lottieMe;

    /**
     * Inflated in createContentView; onCreate takes the four tab containers from it to build tabs.
     */
    public MainActivityBinding binding;

    /**
     * Fixed order home, game library, trade, mine, matching PAGES and tabs index for index;
     * Arrays.asList makes it fixed-size.
     */
    private List<Fragment> fragments;

    /**
     * tabs.get(i) is the bottom-bar entry for fragments.get(i); checkTab checks only the one at
     * the shown index.
     */
    private List<CheckableLinearLayout> tabs;

    /**
     * Starts at -1 so the first checkTab always counts as a new tab and tracks that page's view.
     */
    private int shownTab = -1;

    /**
     * Holds the RxBus subscription so onDestroy can stop it from touching redPoint after the
     * activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** A tab page that reloads when its tab is tapped while on show. */
    public interface Refreshable {
        /**
         * Called by onClick only when the tapped tab is already the current page.
         */
        void refresh();
    }

    public static int getOperateFlagStatusBar() {
        return operateFlagStatusBar;
    }

    @NonNull
    @Override
    protected View createContentView(@NonNull ViewGroup container) {
        // The binding must exist before onCreate reads its tab containers; its root becomes the
        // content view.
        binding = MainActivityBinding.inflate(getLayoutInflater());
        new MainActivity_ViewBinding(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance is thrown away when findOrCreate finds a page already added under the
        // pager's tag, so the list holds the fragments that are actually on show.
        fragments = Arrays.asList(findOrCreate(0, new HomeFragment()), findOrCreate(1, new ClassifyContainerFragment()),
                findOrCreate(2, new ZalnoTorFragment()), findOrCreate(3, new MyPageFragment()));
        tabs = Arrays.asList(binding.checkableContainerHome, binding.checkableContainerGame,
                binding.checkableContainerZalnoTor, binding.checkableContainerMe);
        binding.checkableContainerZalnoTor.setOnClickListener(this::onClick);

        // With a limit of 4 every page stays alive, so switching tabs never recreates a page's
        // view.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A swipe updates the bar through checkTab alone, because the pager has already moved.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkTab(position);
            }
        });
        // A restored activity keeps the pager's restored page and re-checks its tab. Page and
        // intent-type routing run only on first creation, so a recreation does not reopen them.
        selectTab(savedInstanceState == null ? 0 : viewPager.getCurrentItem());
        if (savedInstanceState == null) {
            selectPage(getIntent().getExtras());
            routeIntentType(getIntent().getExtras());
        }

        // Data TRUE shows the point; FALSE, null or anything else hides it. Results are observed
        // on the main thread because they change a view.
        disposables.add(RxBus.INSTANCE.toObservable(RxEvent.Type.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> redPoint.setVisibility(Boolean.TRUE.equals(event.getData()) ? View.VISIBLE : View.GONE)));

        SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Only TRUE opens the popup; false or null does nothing.
        viewModel.getCanShowSplash().observe(this, canShow -> {
            if (Boolean.TRUE.equals(canShow)) {
                PopupManager.INSTANCE.showUpdateOrGuide(this, getPageTrack());
            }
        });
        viewModel.fetchSplashConfig(App.Companion.isFirstLaunch());
        viewModel.collectPackagesWhenReady();
        viewModel.reportChannel();
        viewModel.fetchSecurityInfo();

        // Unlike selectPage and routeIntentType, this runs on every onCreate, including a restore.
        ExternalJumpRouter.INSTANCE.routeByBundle(getIntent().getExtras(), this);
    }

    /**
     * The FragmentPagerAdapter adds pages under "android:switcher:<viewpager id>:<position>", so
     * position 2 looks up "android:switcher:" + R.id.viewpager + ":2". A fragment found there is
     * returned in place of the new one passed in.
     */
    private Fragment findOrCreate(int position, Fragment fragment) {
        Fragment added = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return added != null ? added : fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see this intent; the three routing steps then run
        // in the same order as in onCreate.
        super.onNewIntent(intent);
        setIntent(intent);
        selectPage(intent.getExtras());
        routeIntentType(intent.getExtras());
        ExternalJumpRouter.INSTANCE.routeByBundle(intent.getExtras(), this);
    }

    @Override
    protected void onDestroy() {
        // The subscription is dropped before super.onDestroy, so no event reaches redPoint during
        // teardown.
        disposables.clear();
        super.onDestroy();
    }

    void onClick(View v) {
        // Maps a container id to a tab index; any other id returns without changing anything.
        int id = v.getId();
        int index;
        if (id == R.id.checkable_container_home) {
            index = 0;
        } else if (id == R.id.checkable_container_game) {
            index = 1;
        } else if (id == R.id.checkable_container_recycling_transaction) {
            index = 2;
        } else if (id == R.id.container_me) {
            index = 3;
        } else {
            return;
        }
        // A tap on the tab already on show refreshes a Refreshable page. The selectTab call that
        // follows does not track the view again, because shownTab already equals the index.
        if (index == viewPager.getCurrentItem() && fragments.get(index) instanceof Refreshable) {
            ((Refreshable) fragments.get(index)).refresh();
        }
        selectTab(index);
    }

    /**
     * The tab a caller names by its page (IntentNavigator.openMainPage, a zhiqu://main link), and on
     * the home tab its own top tab (key_child_tab_type).
     */
    private void selectPage(@Nullable Bundle extras) {
        // PAGES.indexOf gives -1 for a missing or unknown "page" (a null key included); for
        // example, "recycling_transaction" gives 2.
        int index = extras == null ? -1 : PAGES.indexOf(extras.getString("page"));
        if (index < 0) {
            return;
        }
        selectTab(index);
        // The child tab applies only to the home page, whose fragment is cast to HomeFragment.
        if (index == 0 && extras.getString("key_child_tab_type") != null) {
            ((HomeFragment) fragments.get(0)).switchTab(extras.getString("key_child_tab_type"));
        }
    }

    /**
     * The screen that LinkProxyActivity hands the splash when the app is not running, with its
     * bundle and page track: opened as LinkProxyActivity opens it over a running main screen.
     */
    private void routeIntentType(@Nullable Bundle extras) {
        String type = extras == null ? null : extras.getString("intent_type");
        // Nothing is opened here for a missing type, for intent_main or for intent_h5_shortcut.
        if (type == null || type.equals("intent_main") || type.equals("intent_h5_shortcut")) {
            return;
        }
        // The copy drops intent_type without changing extras, which still carries the type for the
        // fallback below.
        Bundle args = new Bundle(extras);
        args.remove("intent_type");
        // The page track comes from "key_page_track" in the copied bundle; it is null when absent.
        IntentRouter.INSTANCE.navigate(this, type, args, args.getParcelable("key_page_track"), new IntentCallback() {
            @Override
            public void onIntent(@NonNull Intent intent) {
                startActivity(intent);
            }

            @Override
            public void onResult(@NonNull FileLookupError result) {
                // Only NOT_FOUNT falls back to LinkProxyActivity, which gets the original extras
                // with intent_type still in them; any other result opens nothing.
                if (result == FileLookupError.NOT_FOUNT) {
                    LinkProxyActivity.Companion.launchIntentByType(MainActivity.this, extras);
                }
            }

            @Override
            public void onSuccess(@NonNull Intent intent) {
            }

            @Override
            public void onFailure(@NonNull FileLookupError result) {
            }
        });
    }

    /**
     * An index outside 0..3 is ignored. setCurrentItem jumps without animation; if onPageSelected
     * also calls checkTab, the second call does not track the view again, because shownTab already
     * matches.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        viewPager.setCurrentItem(index, false);
        checkTab(index);
    }

    private void checkTab(int index) {
        // The page's view is tracked once each time its tab comes on show.
        if (index != shownTab && fragments.get(index) instanceof BaseLoadingFragment) {
            ((BaseLoadingFragment) fragments.get(index)).trackHomeView();
        }
        shownTab = index;
        // currentTab is static, so it reflects the last index checked by any MainActivity
        // instance.
        currentTab = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(i == index);
        }
    }

    /**
     * This is the fragment held in the list, which is the one the adapter supplies for that
     * position.
     */
    public Fragment getCurrentFragment() {
        return fragments.get(viewPager.getCurrentItem());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }
}
