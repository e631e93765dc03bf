/*
 * Feeds a ViewPager from a caller-supplied list of fragments and matching titles, with item ids
 * taken from fragment identity so that a new list yields new pages.
 */
package com.obrevo.baselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrevo.baselibrary.base.TBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments =new ArrayList<>();
    private List<String> titles;
    private FragmentManager fm;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.fm = fm;
    }

    //自定义一个刷新数据的方法
    public void setNewData(List<? extends Fragment> fragments, List<String> titles){
        // Only swaps the references; the pager is not told here that its data changed.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list returns null; getCount reports 0 then, so the pager has no position to
        // request.
        if(!fragments.isEmpty()){
            Fragment fragment = fragments.get(position);
            return fragment;
        }
        return null;
    }

    // Callers set a new adapter with new fragments; one id per fragment keeps the old pages from being reused.
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        if(!fragments.isEmpty()){
            return fragments.size();
        }else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as fragments, so the two lists must line up; an
        // empty title list falls back to the base class, which returns null.
        if(!titles.isEmpty()){
            return titles.get(position);
        }else {
            return super.getPageTitle(position);
        }
    }

}
