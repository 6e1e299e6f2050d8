// Stand-in for LoopingViewPager's LoopingPagerAdapter (the library is not served here): pages made by inflateView and
// filled by bindView; when infinite, a copy of the last item comes first and a copy of the first comes last, so
// LoopingViewPager can wrap around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    private final ArrayList<T> mItems;
    private final boolean mInfinite;

    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        mItems = itemList;
        mInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    boolean isInfinite() {
        return mInfinite && mItems.size() > 1;
    }

    /** The item shown at a pager position. */
    private int getListPosition(int position) {
        if (!isInfinite()) {
            return position;
        }
        if (position == 0) {
            return mItems.size() - 1;
        }
        if (position == mItems.size() + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getCount() {
        return isInfinite() ? mItems.size() + 2 : mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
