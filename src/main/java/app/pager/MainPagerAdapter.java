/*
 * Supplies a two-page view pager: position 0 builds a new BusCodeFragment and position 1 a new
 * CustomBusFragment, each created when the pager asks for that page.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvolin.common.base.BaseBindingFragment;

import app.code.ui.BusCodeFragment;
import app.code.ui.CustomBusFragment;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseBindingFragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new BusCodeFragment();
            }
            break;
            case 1: {
                fragment = new CustomBusFragment();
            }
            break;
        }
        // Any position other than 0 or 1 leaves fragment null, so this check throws instead of
        // handing null to the pager.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
