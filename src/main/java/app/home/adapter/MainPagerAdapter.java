/*
 * Supplies a ViewPager2 with four pages in a fixed order: home, DaltaNix, code main and user
 * center. The constructor puts one instance of each into the list, and the list size sets the page
 * count at four. When the pager asks for a page, createFragment builds a new fragment for that
 * position and writes it into the same list slot. The list therefore holds whichever instance was
 * last handed to the pager.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvolin.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.code.ui.CodeMainFragment;
import app.daltanix.DaltaNixFragment;
import app.daltanix.HomeFragment;
import app.usercenter.UserCenterFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * Its size is the page count, and slot i matches case i in createFragment, so adding a page
     * means changing both places in step.
     */
    public final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Builds a new fragment for the position each time and keeps it in the list.
        BaseFragment fragment;
        switch (position) {
            case 0: fragment = new HomeFragment(); break;
            case 1: fragment = new DaltaNixFragment(); break;
            case 2: fragment = new CodeMainFragment(); break;
            case 3: fragment = new UserCenterFragment(); break;
            // The pager asks only for positions below getItemCount, so with four entries this
            // branch is reached only if the list and the switch stop matching.
            default: throw new IndexOutOfBoundsException("position " + position);
        }
        // set keeps the size at four; add here would grow the page count every time the pager
        // created a page.
        fragments.set(position, fragment);
        return fragment;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Runs after the super call and rejects a null manager before the list is filled.
        Intrinsics.checkNotNull(fragmentManager);
        fragments.add(new HomeFragment());
        fragments.add(new DaltaNixFragment());
        fragments.add(new CodeMainFragment());
        fragments.add(new UserCenterFragment());
    }

}
