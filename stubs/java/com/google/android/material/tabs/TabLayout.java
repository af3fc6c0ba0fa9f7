/*
 * Unlike the Material TabLayout, this stub draws no indicator, throws without an adapter, and adds
 * another page listener on each setupWithViewPager call without removing the last one.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the Material TabLayout: setupWithViewPager makes one tab per page title; a tap
 * selects that page and the selected tab (dark text) follows the pager.
 */
public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            final int page = position;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(page));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrolled(float positionOffset, int positionOffsetPixels) {
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int page) {
        for (int index = 0; index < getChildCount(); index++) {
            TextView tab = (TextView) getChildAt(index);
            tab.setSelected(index == page);
            tab.setTextColor(index == page ? 0xFF212121 : 0xFF9E9E9E);
        }
    }
}
