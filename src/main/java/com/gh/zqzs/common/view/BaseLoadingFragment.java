package com.gh.zqzs.common.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.rxbus.ActionConstants;
import com.gh.zqzs.common.rxbus.RxBus;
import com.gh.zqzs.common.rxbus.RxEvent;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.float_.FloatIconManager;

import app.backpress.BackPressHandler;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the screens' fragments: the fragment's content view sits in a frame together with a
 * loading view and an error view (with a retry button), which the screen shows while it loads or
 * after a failure. It also carries the page track of the screen (from the opening intent or the
 * arguments, key "key_page_track") and the screen's float icons.
 *
 * <p>The content view comes from the first of the creation hooks a subclass overrides, in the order
 * createView, onCreateView, onCreateViewDelegate, onCreateContentView, createContentView (with the
 * container), then createLayoutView, createContentView, onCreateContentView, createView and
 * onCreateView without it; the screens of the app use all these names.
 */
public abstract class BaseLoadingFragment extends Fragment {

    private PageTrack pageTrack = PageTrack.create("");
    private String pageName = "";
    private View mLayoutView;
    private LoadingView mLoadingView;
    private View mErrorView;
    private TextView mErrorText;
    private TextView mRetryButton;
    private Runnable mRetryAction;
    private FloatIconManager mFloatIconManager;
    private boolean mFloatIconManagerCreated = false;
    private Function1<? super Boolean, Unit> mVisibilityListener;
    private boolean mShown = false;
    private Disposable mWifiDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The opening intent's track wins over the arguments' one.
        PageTrack track = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity.getIntent() != null) {
            track = activity.getIntent().getParcelableExtra("key_page_track");
        }
        if (track == null && getArguments() != null) {
            track = getArguments().getParcelable("key_page_track");
        }
        if (track != null) {
            pageTrack = track;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mLayoutView = createView(root);
        if (mLayoutView != null) {
            root.addView(mLayoutView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mErrorView = inflater.inflate(R.layout.piece_list_error, root, false);
        mErrorText = mErrorView.findViewById(R.id.tv_error);
        mRetryButton = mErrorView.findViewById(R.id.btn_error);
        mRetryButton.setOnClickListener(v -> {
            if (mRetryAction != null) {
                showLoading();
                mRetryAction.run();
            }
        });
        mErrorView.setVisibility(View.GONE);
        root.addView(mErrorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLoadingView = new LoadingView(inflater.getContext());
        mLoadingView.setVisibility(View.GONE);
        root.addView(mLoadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerWifiListener();
    }

    /** Calls onWifiConnected() on each wifi connection while the view exists. */
    public void registerWifiListener() {
        mWifiDisposable = RxBus.INSTANCE.toObservable(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS, RxEvent.class)
                .subscribe(event -> onWifiConnected());
    }

    @Override
    public void onDestroyView() {
        if (mWifiDisposable != null) mWifiDisposable.dispose();
        super.onDestroyView();
    }

    protected View createView(ViewGroup container) {
        return onCreateView(container);
    }

    protected View onCreateView(ViewGroup container) {
        return onCreateViewDelegate(container);
    }

    protected View onCreateViewDelegate(ViewGroup container) {
        return onCreateContentView(container);
    }

    protected View onCreateContentView(ViewGroup container) {
        return createContentView(container);
    }

    protected View createContentView(ViewGroup container) {
        return createLayoutView();
    }

    protected View createLayoutView() {
        return createContentView();
    }

    protected View createContentView() {
        return onCreateContentView();
    }

    protected View onCreateContentView() {
        return createView();
    }

    protected View createView() {
        return onCreateView();
    }

    /** The last hook of the chain: a fragment that overrides none of them has no content. */
    protected View onCreateView() {
        return null;
    }

    /** Inflates a layout without a parent, for the creation hooks. */
    protected View inflateLayout(@LayoutRes int layoutId) {
        return getLayoutInflater().inflate(layoutId, null);
    }

    protected View inflateView(@LayoutRes int layoutId) {
        return inflateLayout(layoutId);
    }

    protected View inflate(@LayoutRes int layoutId) {
        return inflateLayout(layoutId);
    }

    /** The content view made by the creation hook. */
    public View getLayoutView() {
        return mLayoutView;
    }

    public void showLoading() {
        if (mLoadingView == null) return;
        mErrorView.setVisibility(View.GONE);
        if (mLayoutView != null) mLayoutView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setLoading(true);
    }

    public void hideLoading() {
        if (mLoadingView == null) return;
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        if (mLayoutView != null) mLayoutView.setVisibility(View.VISIBLE);
    }

    public void showFragmentLoading() {
        showLoading();
    }

    public void hideFragmentLoading() {
        hideLoading();
    }

    /** Shows the error view with its retry button, which shows the loading view and runs retry. */
    public void showErrorWithRetry(Runnable retry) {
        setRetryAction(retry);
        showErrorView(R.string.unknown_error);
    }

    public void showError(Runnable retry) {
        showErrorWithRetry(retry);
    }

    /** The action of the error view's retry button; the error view shows with it. */
    public void setRetryAction(Runnable retry) {
        mRetryAction = retry;
        showErrorView(R.string.unknown_error);
    }

    public void showNoInternet() {
        showErrorView(R.string.no_internet);
    }

    public void showNoInternetError() {
        showNoInternet();
    }

    public void showNetworkError() {
        showNoInternet();
    }

    private void showErrorView(int textRes) {
        if (mErrorView == null) return;
        mLoadingView.setLoading(false);
        mLoadingView.setVisibility(View.GONE);
        if (mLayoutView != null) mLayoutView.setVisibility(View.INVISIBLE);
        mErrorText.setText(textRes);
        mRetryButton.setText(R.string.click_retry);
        mRetryButton.setVisibility(mRetryAction == null ? View.GONE : View.VISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    /** A failed load is retried once the network is back, as with the retry button. */
    public void onWifiConnected() {
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE && mRetryAction != null) {
            showLoading();
            mRetryAction.run();
        }
    }

    public void onPageLoaded() {
        hideLoading();
    }

    /** Sets the arguments and returns this fragment, for building it in one expression. */
    public BaseLoadingFragment withArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    public PageTrack getPageTrack() {
        return pageTrack;
    }

    public void setPageTrack(PageTrack pageTrack) {
        this.pageTrack = pageTrack;
    }

    public PageTrack basePageTrack() {
        return pageTrack;
    }

    /** The page's path in the tracking data. */
    public String getPagePath() {
        String path = pageTrack.getPath();
        return path == null ? "" : path;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** Sets the title of the host's toolbar, or of the activity's window in a host without one. */
    public void setToolbarTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof FragmentHost) {
            ((FragmentHost) activity).setSubtitle(title);
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    public FloatIconManager getFloatIconManager() {
        if (!mFloatIconManagerCreated) {
            mFloatIconManager = createFloatIconManager();
            mFloatIconManagerCreated = true;
        }
        return mFloatIconManager;
    }

    /** The screen's float icons; none by default. */
    protected FloatIconManager createFloatIconManager() {
        return floatIconManager();
    }

    protected FloatIconManager floatIconManager() {
        return null;
    }

    /** Whether the page's data (and float icons) should load now: it is shown to the user. */
    public boolean shouldLoadData() {
        return isResumed() && getUserVisibleHint() && !isHidden();
    }

    /** Whether the fragment has no page (activity) of its own to show float icons on. */
    public boolean isSubscribed() {
        return !isAdded();
    }

    public boolean isReadyToLoad() {
        return getView() != null && getUserVisibleHint() && !isHidden();
    }

    /** Whether the fragment took the back key (see BackPressHandler). */
    public boolean handleBackPressed() {
        return this instanceof BackPressHandler && ((BackPressHandler) this).onBackPressed();
    }

    public boolean isWifiRequired() {
        return handleBackPressed();
    }

    /** Called by the hosting activity before it finishes. */
    public void onPrepare() {
    }

    /** Reloads the screen's data (a pull to refresh, or a tab selected again). */
    public void refresh() {
    }

    public void onRefresh() {
        refresh();
    }

    /** Called when the home tab is shown, for its page-view tracking. */
    public void trackHomeView() {
    }

    /** Called each time the fragment becomes visible to the user. */
    public void onVisible() {
    }

    /** Gets true each time the fragment becomes visible to the user, and false when it stops being. */
    public void setVisibilityListener(Function1<? super Boolean, Unit> listener) {
        mVisibilityListener = listener;
    }

    /** Called the first time the fragment becomes visible to the user. */
    public void onFirstShow() {
    }

    private void notifyVisibility(boolean visible) {
        if (visible && !mShown) {
            mShown = true;
            onFirstShow();
        }
        if (visible) onVisible();
        if (mVisibilityListener != null) mVisibilityListener.invoke(visible);
    }

    public void onFragmentPause() {
    }

    public void onFragmentStop() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            notifyVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            notifyVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && getUserVisibleHint()) {
            notifyVisibility(!hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden() && mVisibilityListener != null) {
            mVisibilityListener.invoke(false);
        }
        onFragmentPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }
}
