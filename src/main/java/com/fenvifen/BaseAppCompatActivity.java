/*
 * Base activity that inflates the layout named by a subclass and, on first creation or on a new
 * intent, builds a fragment from the class name in the "frgName" extra with arguments from the
 * "frgBundle" extra. A back press goes first to the fragment in ViewIds.FRAGMENT_CONTAINER if it
 * implements BackPressHandler, then to popFragmentBackStack. Only when both decline does
 * onBackPressed call GameDetailData.onActivityExit and finish. Activity results are passed on to
 * each fragment the manager returns from w0.
 */
package com.fenvifen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.backpress.BackPressHandler;

import res.ViewIds;

import util.GameDetailData;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements BackPressHandler{
	/**
	 * Root view inflated in onCreate; stays null when getLayoutResId returns 0.
	 */
	protected View layoutView;

	public Fragment getCurrentFragment() {
		return getSupportFragmentManager().j0(ViewIds.FRAGMENT_CONTAINER);
	}

	/**
	 * True means the press was absorbed, either by the fragment's own handler or by popping the
	 * back stack; false lets onBackPressed finish the activity.
	 */
	protected boolean consumeBack() {
		Fragment crtFragment = getCurrentFragment();
		if (crtFragment instanceof BackPressHandler) {
			if (((BackPressHandler)crtFragment).handleBackPress()) {
				return true;
			}
		}
		if (popFragmentBackStack()) {
			return true;
		}
		return false;
	}

	/**
	 * 获取布局文件id
	 */
	protected abstract int getLayoutResId();

	/**
	 * An empty or missing "frgName" does nothing, and any exception is logged and swallowed so the
	 * activity still opens. A DialogFragment is passed to M with its class name as tag rather than
	 * placed in the container.
	 */
	protected void loadFragmentFromIntent(Intent intent) {
		try {
			String frgName = intent.getStringExtra("frgName");
			if (!TextUtils.isEmpty(frgName)) {
				Fragment fragment = Fragment.instantiate(this, frgName, intent.getBundleExtra("frgBundle"));
				if (fragment instanceof DialogFragment) {
					((DialogFragment) fragment).M(getSupportFragmentManager(), frgName);
				} else {
					getSupportFragmentManager().m().s(ViewIds.FRAGMENT_CONTAINER, fragment).j();
				}
			}
		} catch (Exception e) {
			Log.e("BaseAppCompatActivity", "Failed to load fragment from intent", e);
		}
	}

	public boolean popFragmentBackStack() {
		// Returns whether this branch ran; GameDetailData.onActivityExit is called before Y0 only
		// on that branch.
		if (getSupportFragmentManager().p0() > 0) {
			GameDetailData.onActivityExit(this);
			getSupportFragmentManager().Y0();
			return true;
		}
		return false;
	}

	@Override
	public boolean handleBackPress() {
		// Sends the press through the same chain as the system back key and always reports it as
		// handled.
		onBackPressed();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (Fragment fragment : getSupportFragmentManager().w0()) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if(consumeBack()) {
			return;
		}
		GameDetailData.onActivityExit(this);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutResId = getLayoutResId();
		if (layoutResId != 0) {
			setContentView(layoutView = getLayoutInflater().inflate(layoutResId, null));
		}
		// On a restore the fragment manager brings back its own fragments, so instantiating again
		// here would add a second copy.
		if (savedInstanceState == null) {
			loadFragmentFromIntent(getIntent());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadFragmentFromIntent(intent);
		// Stored after loading so later getIntent calls return this newest intent.
		setIntent(intent);
	}
}
