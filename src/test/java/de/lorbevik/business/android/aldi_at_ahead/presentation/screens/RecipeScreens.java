package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_de.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Adds to {@link ShopScreens} what the recipe, search and store screens need: the activity a screen
 * started (search is started for a result), a screen anywhere in an activity's fragment tree, and
 * texts that hold more than the words a test looks for.
 */
public final class RecipeScreens {

    private RecipeScreens() {
    }

    /** Creates the activity of the type that the caller started last (taking it off the list), with the caller's intent. */
    public static <T extends Activity> T started(Activity caller, Class<T> type) {
        Intent[] intent = new Intent[1];
        ShadowActivity shadow = shadowOf(caller);
        ShopScreens.waitUntil(type.getSimpleName(), () -> {
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            intent[0] = forResult != null ? forResult.intent : shadow.peekNextStartedActivity();
            return intent[0] != null && type.getName().equals(intent[0].getComponent().getClassName());
        });
        if (shadow.peekNextStartedActivityForResult() != null) {
            shadow.getNextStartedActivityForResult();
        } else {
            shadow.getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /**
     * The intent as the other activity gets it on a phone: the system hands the extras over
     * parcelled, so the two activities hold copies (Robolectric would hand over the same objects).
     */
    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(RecipeScreens.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Waits until a screen of the type is shown anywhere in the activity, nested ones included. */
    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        ShopScreens.waitUntil(type.getSimpleName(), () -> {
            found[0] = find(activity.getSupportFragmentManager(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits until a shown text contains the given words. */
    public static View waitForTextContaining(View root, String part) {
        View[] found = new View[1];
        ShopScreens.waitUntil("a text with \"" + part + "\"", () -> {
            found[0] = findContaining(root, part);
            return found[0] != null;
        });
        return found[0];
    }

    /** A registered user signs in on the recipe's page and saves it with the page's bookmark button; gives the page. */
    public static View saveRecipeAsSignedInUser() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.waitForText(page, "Bananenbrot");
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_bookmark_button_off));
        ShopScreens.waitForText(page, main.getString(R.string.recipedetail_bookmark_button_on));
        return page;
    }

    private static View findContaining(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findContaining(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
