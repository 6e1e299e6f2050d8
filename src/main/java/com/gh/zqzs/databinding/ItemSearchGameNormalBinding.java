/*
 * Binds one search-result row to a Game. setGame and invalidateAll set dirty bits and request a
 * rebind. executeBindings later reads the icon, name, first three tags and apk size and pushes
 * them into the views. The dirty flags are shared between callers and the binding pass, and are
 * only touched under the instance lock.
 */
package com.gh.zqzs.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.TagView;
import app.model2.Apk;
import com.gh.zqzs.data.Game;
import app.model2.Tag;

import java.util.List;

public class ItemSearchGameNormalBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views located by id instead of by binding tag; each value is that view's slot in the
	 * mapBindings array.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final TextView btnGrayDownload;
	public final ProgressView btnDownload;
	
	public final ConstraintLayout rootLayout;
	public final ImageView ivIcon;
	private final TagView tagView1;
	private final TagView tagView2;
	private final TagView tagView3;
	public final TextView tvSize;
	public final TextView tvName;
	
	private Game mGame;
	
	/**
	 * Bit 0x1 means the game changed and bit 0x2 means a full refresh; the field starts with every
	 * bit set.
	 */
	private long mDirtyFlags = -1L;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_download, 7);
		sViewsWithIds.put(R.id.btn_gray_download, 8);
	}
	
	public ItemSearchGameNormalBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Nine slots: 0 to 6 are the bound views, while 7 and 8 are the two id-only download
		// buttons.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		btnDownload = (ProgressView) bindings[7];
		btnGrayDownload = (TextView) bindings[8];
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		ivIcon = (ImageView) bindings[1];
		ivIcon.setTag(null);
		tagView1 = (TagView) bindings[3];
		tagView1.setTag(null);
		tagView2 = (TagView) bindings[4];
		tagView2.setTag(null);
		tagView3 = (TagView) bindings[5];
		tagView3.setTag(null);
		tvSize = (TextView) bindings[6];
		tvSize.setTag(null);
		tvName = (TextView) bindings[2];
		tvName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, but 0x2 alone still passes the 0x3 check in
			// executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable can be set by id, so the game only arrives through setGame.
		return false;
	}
	
	public void setGame(Game game) {
		this.mGame = game;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched, so field changes never trigger a rebind.
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reading and clearing happen under one lock, so a change made after this point keeps
			// its bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String iconGameItem = null;
		Tag tag0 = null;
		Tag tag1 = null;
		String nameGameItem = null;
		List<Tag> tags = null;
		String size = null;
		Tag tag2 = null;
		Game game = mGame;
		Apk apk = null;
		
		if((dirtyFlags & 0x3L) != 0) {
			
			// With a null game every value stays null, and those nulls are still pushed to the
			// views below.
			if(game != null) {
				// read game.tags
				tags = game.getTags();
				// read game.apk
				apk = game.getApk();
				// read game.icon
				iconGameItem = game.getIcon();
				// read game.name
				nameGameItem = game.getName();
			}
			// getFromList gives null for an index past the end, so a game with one tag yields null
			// for the second and third tag views.
			if(tags != null) {
				// read game.getTags().get(1)
				tag0 = getFromList(tags, 1);
				// read game.getTags().get(0)
				tag1 = getFromList(tags, 0);
				// read game.getTags().get(2)
				tag2 = getFromList(tags, 2);
			}
			
			if(apk != null) {
				// read game.apk.size
				size = apk.getSize();
			}
		}
		if((dirtyFlags & 0x3L) != 0) {
			
			BindingUtils.loadImage(this.ivIcon, iconGameItem);
			// The names are crossed: tag1 holds index 0 and goes to tagView1, while tag0 holds
			// index 1 and goes to tagView2.
			BindingUtils.bindTag(this.tagView1, tag1);
			BindingUtils.bindTag(this.tagView2, tag0);
			BindingUtils.bindTag(this.tagView3, tag2);
			TextViewBindingAdapter.setText(this.tvSize, size);
			TextViewBindingAdapter.setText(this.tvName, nameGameItem);
		}
	}
}
