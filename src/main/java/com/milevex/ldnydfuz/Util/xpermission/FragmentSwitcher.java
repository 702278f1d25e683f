package com.milevex.ldnydfuz.Util.xpermission;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one of a list of fragments in a container: each is added the first time it is shown and
 * afterwards only shown or hidden. The first fragment is shown at once.
 */
public class FragmentSwitcher {
    private final List<FragmentInfo> mFragments;
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private int mCurrent = -1;

    public static class FragmentInfo {
        final Fragment fragment;
        final String tag;

        public FragmentInfo(Fragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    public FragmentSwitcher(List<FragmentInfo> fragments, FragmentManager fragmentManager, int containerId) {
        mFragments = fragments;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        showFragment(0);
    }

    public void showFragment(int index) {
        if (index == mCurrent) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrent >= 0) transaction.hide(mFragments.get(mCurrent).fragment);
        FragmentInfo info = mFragments.get(index);
        if (info.fragment.isAdded()) {
            transaction.show(info.fragment);
        } else {
            transaction.add(mContainerId, info.fragment, info.tag);
        }
        transaction.commit();
        mCurrent = index;
    }
}
