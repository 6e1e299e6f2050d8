/*
 * Wires four container views so that a click on any of them calls the fragment's onClick with that
 * view. unbind detaches those listeners and drops the fragment reference.
 */
package com.gh.zqzs.view.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;

public final class DiscoverFragment_ViewBinding implements Unbinder {
	
	/**
	 * Set to null by unbind, which marks the binding as cleared.
	 */
	private DiscoverFragment target;
	private View containerArticle;
	private View containerDorsania;
	private View containerRebate;
	private View containerRecover;
	
	public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
		this.target = target;
		View view;
		// Throws if the layout lacks this view; the text says what the view was needed for.
		view = Utils.findRequiredView(source, R.id.container_article, "method 'onClick'");
		containerArticle = view;
		// The debouncing listener drops repeat clicks that arrive before the current one is
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.container_dorsania, "method 'onClick'");
		containerDorsania = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.container_rebate, "method 'onClick'");
		containerRebate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.container_recover, "method 'onClick'");
		containerRecover = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}
	
	public void unbind() {
		// A second unbind fails here instead of touching views that were already nulled.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		// Clearing the listeners stops the views from reaching the fragment through the anonymous
		// listener classes.
		containerArticle.setOnClickListener(null);
		containerArticle = null;
		containerDorsania.setOnClickListener(null);
		containerDorsania = null;
		containerRebate.setOnClickListener(null);
		containerRebate = null;
		containerRecover.setOnClickListener(null);
		containerRecover = null;
	}
}
