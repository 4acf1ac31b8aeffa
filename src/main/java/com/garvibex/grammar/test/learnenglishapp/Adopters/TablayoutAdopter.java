/*
 * Maps ViewPager page positions to newly built fragments, with the page count supplied by the
 * caller rather than derived here.
 */
package com.garvibex.grammar.test.learnenglishapp.Adopters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvibex.grammar.test.learnenglishapp.Fragments.BookmarkFragment;
import com.garvibex.grammar.test.learnenglishapp.Fragments.TopicFragment;

/**
 * CategoryActivity's pages, in its tab order: 0 is TOPIC, 1 is BOOKMARK.
 */
public class TablayoutAdopter extends FragmentPagerAdapter {
    /**
     * Fixed at construction; getCount returns it unchanged.
     */
    private final int tabCount;

    public TablayoutAdopter(Context context, FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives a TopicFragment; every other position, including any past 1, gives
        // a BookmarkFragment.
        if (position == 0) {
            return new TopicFragment();
        }
        return new BookmarkFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
