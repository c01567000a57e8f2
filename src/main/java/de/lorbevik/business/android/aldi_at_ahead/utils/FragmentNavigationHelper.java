package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

import java.util.List;

/**
 * Helpers for the screens that a tab or an activity stacks in one FragmentManager. Screens are
 * added with their class name as tag and back stack name, so the top back stack entry names the
 * screen on top.
 */
public final class FragmentNavigationHelper {

    private FragmentNavigationHelper() {
    }

    /**
     * The screen of the top back stack entry. With an empty back stack, or an entry without a
     * matching screen, the last added screen is taken. Null when the manager holds no screen.
     */
    @Nullable
    public static BaseFragment<?> getTopScreen(@NonNull FragmentManager fragmentManager) {
        int entryCount = fragmentManager.getBackStackEntryCount();
        if (entryCount > 0) {
            Fragment top = fragmentManager.findFragmentByTag(
                    fragmentManager.getBackStackEntryAt(entryCount - 1).getName());
            if (top instanceof BaseFragment) {
                return (BaseFragment<?>) top;
            }
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return (BaseFragment<?>) fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Called after a back press has popped a screen: the screen now on top is shown again.
     */
    public static void handleBackPress(@NonNull FragmentManager fragmentManager) {
        BaseFragment<?> top = getTopScreen(fragmentManager);
        if (top != null) {
            top.onFragmentVisible();
        }
    }

    /**
     * After every change of the back stack, the screen on top is resumed, so a reload it still
     * owes runs.
     */
    public static void registerBackStackListener(@NonNull FragmentManager fragmentManager) {
        fragmentManager.addOnBackStackChangedListener(() -> {
            BaseFragment<?> top = getTopScreen(fragmentManager);
            if (top != null) {
                top.onFragmentResumed();
            }
        });
    }
}
