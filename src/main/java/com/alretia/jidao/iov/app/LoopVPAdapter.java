package com.alretia.jidao.iov.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * An endless pager: with n > 1 items it shows n + 2 pages, page 0 a copy of the last item and
 * page n + 1 a copy of the first, and jumps to the real page when the pager comes to rest on a
 * copy. It sets itself as the pager's adapter and starts on page 1.
 */
public abstract class LoopVPAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    protected Context mContext;
    private final ArrayList<T> mData;
    private final ViewPager mViewPager;

    public LoopVPAdapter(Context context, ArrayList<T> data, ViewPager viewPager) {
        mContext = context;
        mData = data;
        mViewPager = viewPager;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
        if (data.size() > 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    protected abstract View getItemView(T data);

    @Override
    public int getCount() {
        return mData.size() > 1 ? mData.size() + 2 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int n = mData.size();
        View view = getItemView(mData.get(n > 1 ? (position - 1 + n) % n : position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int n = mData.size();
        if (state == ViewPager.SCROLL_STATE_IDLE && n > 1) {
            int current = mViewPager.getCurrentItem();
            if (current == 0) {
                mViewPager.setCurrentItem(n, false);
            } else if (current == n + 1) {
                mViewPager.setCurrentItem(1, false);
            }
        }
    }
}
