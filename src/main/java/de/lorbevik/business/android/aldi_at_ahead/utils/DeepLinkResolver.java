package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageType;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ScreenConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A singleton that holds the configured screens and resolves the configured actions. This class provides utility methods to:
 * <ul>
 *   <li>Find action groups by screen and group keys.</li>
 *   <li>Resolve actions based on configured screens and actions.</li>
 *   <li>Determine if a confirmation dialog should be shown based on external PDP link actions.</li>
 *   <li>Find the wishlist, home carousel and product search actions.</li>
 * </ul>
 */
public class DeepLinkResolver {

    private static DeepLinkResolver instance;

    /**
     * Starts empty. setScreens replaces it with the caller's list as is, without copying.
     */
    @NonNull
    private List<PageType> screens;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean confirmationRequired;

    private DeepLinkResolver() {
        this.screens = new ArrayList<>();
    }

    public static DeepLinkResolver getInstance() {
        if (instance == null) {
            instance = new DeepLinkResolver();
        }
        return instance;
    }

    private ScreenConfig findNavigationGroup(String screenKey, String actionGroupName) {
        PageType page = findScreen(screenKey);

        return findGroupInScreen(page, actionGroupName);
    }

    /**
     * Finds the ScreenKey whose key equals screenKey exactly, then looks up the configured page by
     * that key.
     */
    private PageType findScreen(String screenKey) {

        //Finds the ScreenKey matching the screenKey
        ScreenKey key = Stream.of(ScreenKey.values())
                .filter(screen -> matchesScreenKey(screenKey, screen))
                .findFirst()
                .get();
        // The page lookup compares functionality ignoring case, unlike the exact match above.
        return findScreenByKey(key.getScreenKey());
    }

    private static boolean matchesScreenKey(String screenKey, ScreenKey key) {
        return key.getScreenKey().equals(screenKey);
    }

    /**
     * Both strings must match exactly. getCtaAction and getExternalPdpLink must be non-null, since
     * equals is called on them.
     */
    private boolean isLinkToWeb(ActionConfig action) {
        return action.getCtaAction().equals("link_to_web") &&
                action.getExternalPdpLink().equals("url");
    }

    private boolean isExternalAction(ActionConfig externalPdpLinkAction) {
        return externalPdpLinkAction.isAdditionalValidationRule();
    }

    /**
     * Needs a validation with a ui part. The launch target must be exactly "browser".
     */
    private boolean isBrowserAction(ActionConfig externalPdpLinkAction) {
        return externalPdpLinkAction.getValidation().getUi().isDisplayDialog() &&
                externalPdpLinkAction.getValidation().getUi().getLaunch().equals("browser");
    }

    /**
     * Resolves the appropriate screen key based on the given action configuration and product list item.
     *
     * <p>The resolution logic depends on the type of action and product data. If the action is a "link_to_web" action
     * and the product has an external PDP link, the logic checks if the action is an external one. If the external action
     * requires a dialog for confirmation (based on validation rules), the corresponding screen key is returned.
     *
     * <p>If the action is not a "link_to_web" action or if additional validation rules are not applicable,
     * the default screen key for the PDP is returned.
     *
     * @param action The action configuration that defines the CTA (Call to Action) for the item.
     * @param item   The product list item containing details about the product.
     * @return The appropriate screen key based on the action and product item, determining whether
     * to show a confirmation dialog or navigate to the product detail page.
     */
    public ScreenKey resolveActionForItem(ActionConfig action, ProductListItem item) {
        // SHOW_CONFIRMATION_DIALOG only for "link_to_web" with a non-empty external link, an
        // additional validation rule, and a ui part that displays a dialog and launches "browser".
        // NO_SHOW_CONFIRMATION_DIALOG when the ui part shows no dialog or launches something else. Every other
        // case gives OPEN_PDP_PAGE.
        if (isLinkToWeb(action)) {
            if (item.getExternalPDPLink() != null && !item.getExternalPDPLink().isEmpty()) {
                if (isExternalAction(action)) {
                    if (isBrowserAction(action)) {
                        return ScreenKey.SHOW_CONFIRMATION_DIALOG;
                    } else {
                        return ScreenKey.NO_SHOW_CONFIRMATION_DIALOG;
                    }
                } else {
                    return ScreenKey.OPEN_PDP_PAGE;
                }
            } else {
                return ScreenKey.OPEN_PDP_PAGE;
            }
        } else {
            return ScreenKey.OPEN_PDP_PAGE;
        }
    }

    /**
     * Resolves the appropriate action to determine the next step for the given product based on the provided action configuration.
     *
     * @param action The configured action.
     * @param item   The product cell item representing the product.
     * @return The resolved screen key representing the next action for the product.
     */
    public ScreenKey resolveActionForProduct(ActionConfig action, ProductCellItem item) {
        // Same decision as resolveActionForItem for a ProductCellItem; keep both in step.
        if (isLinkToWeb(action)) {
            if (item.getExternalPDPLink() != null && !item.getExternalPDPLink().isEmpty()) {
                if (isExternalAction(action)) {
                    if (isBrowserAction(action)) {
                        return ScreenKey.SHOW_CONFIRMATION_DIALOG;
                    } else {
                        return ScreenKey.NO_SHOW_CONFIRMATION_DIALOG;
                    }
                } else {
                    return ScreenKey.OPEN_PDP_PAGE;
                }
            } else {
                return ScreenKey.OPEN_PDP_PAGE;
            }
        } else {
            return ScreenKey.OPEN_PDP_PAGE;
        }
    }

    /**
     * Finds the action within a specific group that matches the given action name.
     *
     * @param group      The action group.
     * @param actionName The name of the action to be retrieved.
     * @return The matching action configuration.
     */
    public ActionConfig findActionInGroup(ScreenConfig group, String actionName) {
        return Stream.of(group.components)
                .filter(action -> matchesActionName(actionName, action))
                .findFirst()
                .get();
    }

    /**
     * Action names are compared ignoring case.
     */
    private static boolean matchesActionName(String actionName, ActionConfig action) {
        return action.getName().equalsIgnoreCase(actionName);
    }

    /**
     * Looks in the MY_WISHLIST group of the WISHLIST screen for the LIEFERT action.
     */
    public ActionConfig findWishlistAction() {
        ScreenConfig myWishListGroup = findNavigationGroup(ScreenKey.WISHLIST.getScreenKey(),
                ScreenKey.MY_WISHLIST.getScreenKey());
        return findActionInGroup(myWishListGroup, ScreenKey.LIEFERT.getScreenKey());
    }

    /**
     * Finds the screen page that matches the given key.
     *
     * @param screenKey The key of the screen to find.
     * @return The matching screen page.
     */
    public PageType findScreenByKey(String screenKey) {
        return Stream.of(screens)
                .filter(screen -> matchesScreenName(screenKey, screen))
                .findFirst()
                .get();
    }

    private static boolean matchesScreenName(String screenKey, PageType screen) {
        return screen.getFunctionality().equalsIgnoreCase(screenKey);
    }

    /**
     * Returns the stored list itself, so callers see and make live changes.
     */
    public List<PageType> getScreens() {
        return screens;
    }

    public void setScreens(List<PageType> screens) {
        this.screens = screens;
    }

    /**
     * Looks in the CAROUSEL group of the HOME_SCREEN screen for the LIEFERT action.
     */
    public ActionConfig findHomeCarouselAction() {
        ScreenConfig homeScreenGroup = findNavigationGroup(ScreenKey.HOME_SCREEN.getScreenKey(),
                ScreenKey.CAROUSEL.getScreenKey());
        return findActionInGroup(homeScreenGroup, ScreenKey.LIEFERT.getScreenKey());
    }

    /**
     * Finds the action group within a screen that matches the provided key.
     *
     * @param screen   The screen configuration.
     * @param groupKey The key of the action group.
     * @return The action group.
     */
    public ScreenConfig findGroupInScreen(PageType screen, String groupKey) {
        return Stream.of(screen.getDefinitions().getScreens())
                .filter(group -> matchesGroupKey(groupKey, group))
                .findFirst()
                .get();
    }

    /**
     * Group names are compared exactly, unlike screen and action names.
     */
    private static boolean matchesGroupKey(String groupKey, ScreenConfig group) {
        return group.screenName.equals(groupKey);
    }

    /**
     * Finds the product search action from the product search group.
     *
     * @return The found action configuration.
     */
    public ActionConfig findSearchAction() {
        // Looks in the PRODUCT_SEARCH group of the SEARCH_SCREEN screen for the LIEFERT action.
        ScreenConfig searchScreenGroup = findNavigationGroup(ScreenKey.SEARCH_SCREEN.getScreenKey(),
                ScreenKey.PRODUCT_SEARCH.getScreenKey());
        return findActionInGroup(searchScreenGroup, ScreenKey.LIEFERT.getScreenKey());
    }

    public void setConfirmationRequired(boolean required) {
        this.confirmationRequired = required;
    }

    public boolean getConfirmationRequired() {
        return confirmationRequired;
    }

}
