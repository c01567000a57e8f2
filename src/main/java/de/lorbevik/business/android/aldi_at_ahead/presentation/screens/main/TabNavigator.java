/*
 * Switches among a fixed list of tab fragments inside one container by showing and hiding them, so
 * each tab keeps its own state. Tabs are found in the FragmentManager by the tag
 * "navigationTabItem" plus the tab index. selectedIndex records the visible tab and stays -1 until
 * showTab or restoreTab first runs. showTab adds a tab's fragment on first selection, and
 * reselecting the current tab returns it to its root. Most other methods forward to the current
 * tab's LandingFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.List;

@SuppressWarnings("rawtypes")
public class TabNavigator {

    private final int containerId;
    /**
     * While it is -1 the lookup tag is "navigationTabItem-1", which no tab added with a
     * non-negative index carries.
     */
    private int selectedIndex = -1;
    /**
     * Pushed into tabs only by applyTabFlagToAll; changing it alone does not reach the fragments.
     */
    private boolean notifyOnSwitch = true;


    private final FragmentManager fragmentManager;
    /**
     * List position equals tab index, and both the tag suffix and canHandleBack depend on that.
     */
    private final List<LandingFragment> fragments;

    public TabNavigator(FragmentManager fm, List<LandingFragment> fragments, int containerId) {
        if (containerId == 0)
            throw new IllegalArgumentException("A valid fragment container id must be provided");
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.containerId = containerId;
    }

    @SuppressWarnings("rawtypes")
    synchronized void showTab(int newIndex, boolean resolveRedirect, AppCompatActivity activity) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment newFragment = fragmentManager.findFragmentByTag(getTabTag(newIndex));
        Fragment oldFragment = fragmentManager.findFragmentByTag(getTabTag(selectedIndex));

        //if selecting same item and no redirect then move to top of nav.
        if (selectedIndex == newIndex && !resolveRedirect) {
            // A child back stack of 1 or less means the tab is already at its root, so it only
            // scrolls to the top. With, say, 3 entries it pops to the root and notifies the
            // now-current fragment.
            if (newFragment instanceof LandingFragment) {
                int fragmentBackStackEntryCount = newFragment.getChildFragmentManager().getBackStackEntryCount();
                if (fragmentBackStackEntryCount <= 1) {
                    ((LandingFragment) newFragment).scrollLandingFragmentToTop();
                } else {
                    ((LandingFragment) newFragment).popToRoot();
                    if (getCurrentFragment() != null) {
                        ((LandingFragment) getCurrentFragment()).notifyLandingFragmentShown();
                    }
                }

            }
            // Returns without committing; the begun transaction holds no operations and is
            // dropped.
            return;
        }

        // The old fragment is cast without a check, so every fragment stored under a tab tag must
        // be a LandingFragment.
        if (oldFragment != null) {
            ((LandingFragment) oldFragment).onTopFragmentUnselected();
            ft.hide(oldFragment);

        }

        //if already created
        if (newFragment != null) {
            // Children are detached and reattached before showing, and the redirect flag is handed
            // over first.
            if (newFragment instanceof LandingFragment) {
                ((LandingFragment) newFragment).setTabChanged(resolveRedirect);
                ((LandingFragment) newFragment).detachFragmentChildren(false);
                ((LandingFragment) newFragment).attachFragmentChildren();
            }
            ft.show(newFragment);
            if (newFragment instanceof LandingFragment) {
                // This reads a static selectedIndex on TextFormatUtils, not this class's field.
                // The tab is popped to its root only when that value is not -1 and the child stack
                // holds more than one entry.
                if (TextFormatUtils.selectedIndex != -1 && newFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                    ((LandingFragment) newFragment).popToRoot();
                }
                ((LandingFragment) newFragment).onTopFragmentSelected();
            }
        } else {
            // First time this tab is shown: the instance is taken from the list by index.
            newFragment = fragments.get(newIndex);
            // Runs queued transactions first so isAdded reflects earlier adds and the same
            // fragment is not added twice.
            fragmentManager.executePendingTransactions();
            if (!newFragment.isAdded()) {
                ft.add(containerId, newFragment, getTabTag(newIndex));
                // Puts the add on the activity back stack, so a later back press can reverse it.
                ft.addToBackStack(null);
            }
            if (newFragment instanceof LandingFragment) {
                ((LandingFragment) newFragment).onTopFragmentSelected();
            }
            if (newFragment instanceof BaseFragment) {
                ((BaseFragment) newFragment).onTabChanged();
            }
        }

        // When the activity is finishing, nothing is committed, yet selectedIndex still moves to
        // newIndex. commitAllowingStateLoss permits a commit after the state is saved, at the cost
        // of losing it on restore.
        if (!activity.isFinishing()) {
            ft.commitAllowingStateLoss();
        }
        selectedIndex = newIndex;
    }

    /**
     * Unlike showTab, this neither hides the previous tab nor adds a missing fragment, and a
     * non-Landing fragment is left untouched. commit() throws IllegalStateException if called
     * after the activity state is saved.
     */
    void restoreTab(int position, boolean resolveRedirect) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(position));
        if (fragment instanceof LandingFragment) {
            ((LandingFragment) fragment).setTabChanged(resolveRedirect);
            ft.show(fragment);
            ((LandingFragment) fragment).onTopFragmentSelected();
        }
        ft.commit();
        selectedIndex = position;
    }

    /**
     * Forwards the flag to setMyListRefreshing on the current tab only; it does nothing if that
     * tab is not a LandingFragment.
     */
    void notifyTabVisibility(final boolean resolveRedirect) {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof LandingFragment) {
            ((LandingFragment) fragment).setMyListRefreshing(resolveRedirect);
        }
    }

    @SuppressWarnings("rawtypes")
    @NonNull
    SearchContentType getCurrentScreenType() {
        // Falls back to PRODUCT when no tab is selected or the tab is not a LandingFragment, which
        // keeps the result non-null.
        Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(selectedIndex));
        if (fragment instanceof LandingFragment) {
            return ((LandingFragment) fragment).getCurrentContentType();
        }
        return SearchContentType.PRODUCT;
    }

    void resetCurrentTab() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof LandingFragment) {
            ((LandingFragment) fragment).rootLandingPage();
        }
    }

    /**
     * Indexes the list directly, so selectedIndex must be a valid position. Returns false when the
     * list is null or the tab has nothing to pop.
     */
    public boolean canHandleBack() {
        return fragments != null && fragments.get(selectedIndex).popTopFragment();
    }


    @SuppressWarnings("rawtypes")
    void applyTabFlagToAll() {
        // Only fragments already added receive the flag; tabs added later keep their own value.
        Stream.of(fragments).filter(Fragment::isAdded).forEach(this::applyTabFlag);
    }

    @SuppressWarnings("rawtypes")
    void popTabToRoot(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(position));

        if (fragment instanceof LandingFragment) {
            if (fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                LandingFragment parentFragment = (LandingFragment) fragment;
                parentFragment.popToRoot();
            }
            ((LandingFragment) fragment).onBackOrResumePressed();
        }
    }

    void refreshCurrentTab() {
        if (getCurrentFragment() instanceof LandingFragment) {
            ((LandingFragment) getCurrentFragment()).refreshTab();
        }
    }

    @SuppressWarnings("rawtypes")
    private static String getTabTag(int i) {
        // For example, index 2 gives "navigationTabItem2".
        return "navigationTabItem" + i;
    }

    @SuppressWarnings("rawtypes")
    private void applyTabFlag(LandingFragment tab) {
        tab.setSearchFromHome(notifyOnSwitch);
    }

    /**
     * Can return null before any tab is shown or when the tab's fragment is missing.
     */
    Fragment getCurrentFragment() {
        return fragmentManager.findFragmentByTag(getTabTag(selectedIndex));
    }

    /**
     * Takes effect on the tabs only at the next applyTabFlagToAll call.
     */
    public void setNotifyOnSwitch(boolean notifyOnSwitch) {
        this.notifyOnSwitch = notifyOnSwitch;
    }
}
