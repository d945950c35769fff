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
     * The page order here is the tab order, and the count comes from this list.
     */
    public final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor instead of a new one, so the same fragment
        // object is reused for a position.
        return fragments.get(position);
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Checks the manager only after the superclass call has already received it.
        Intrinsics.checkNotNull(fragmentManager);
        fragments.add(new HomeFragment());
        fragments.add(new DaltaNixFragment());
        fragments.add(new CodeMainFragment());
        fragments.add(new UserCenterFragment());
    }

}
