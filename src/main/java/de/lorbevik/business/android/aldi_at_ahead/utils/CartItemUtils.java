package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;

import java.util.List;

/**
 * This class is used to convert cartItem to another form.
 */
public class CartItemUtils {


    private CartItemUtils(){
        //private constructor to hide the implicit public one.
    }

    /**
     * This method sums the quantities of all cartItems in {@code cartItems} that match the given
     * {@code itemCode}. It considers both codes of an item. Promotional
     * cartItems are excluded from the summation.
     *
     * @param cartItems List of {@link CartLine} objects to summarize.
     * @param itemCode  The code used to identify the cartItem, should not be empty.
     * @return The total quantity of matching cartItems.
     */
    public static int sumQuantityByCode(@NonNull List<CartLine> cartItems, @NonNull String itemCode) {
        // Only lines matching by article or product code and without a promotion count, summed
        // through sumIntegers. Example: lines with quantities 2 and 3 without promotion and 1 with
        // promotion give 5.
        return Stream.of(cartItems)
                .filter(cartLine -> matchesItemWithoutPromo(itemCode, cartLine))
                .map(CartItemUtils::getItemQuantity)
                .reduce(0, CartItemUtils::sumIntegers);
    }

    /**
     * Checks if there is a promotional cartItem associated with the given {@code itemCode}.
     * Considers both codes of an item.
     *
     * @param cartItems List of {@link CartLine} objects to search.
     * @param itemCode  The code used to identify the cartItem, should not be empty.
     * @return True if a promotional cartItem is found, false otherwise.
     */
    public static boolean hasPromotionItem(@NonNull List<CartLine> cartItems, @NonNull String itemCode) {
        return Stream.of(cartItems)
                .filter(cartLine -> matchesItemWithPromo(itemCode, cartLine))
                .findFirst()
                .isPresent();
    }

    /**
     * Matches itemCode against either code. itemCode is the receiver, so null codes on the item do
     * not throw.
     */
    private static boolean matchesItemWithoutPromo(String itemCode, CartLine cartLine) {
        return (itemCode.equals(cartLine.getItem().getEan())
                || itemCode.equals(cartLine.getItem().getTitle()))
                && cartLine.getItem().getPromotion() == null;
    }

    /**
     * Same code match as above but requires a promotion, so a matching line counts for exactly one
     * of the two predicates.
     */
    private static boolean matchesItemWithPromo(String itemCode, CartLine cartLine) {
        return (itemCode.equals(cartLine.getItem().getEan())
                || itemCode.equals(cartLine.getItem().getTitle()))
                && cartLine.getItem().getPromotion() != null;
    }

    /**
     * Checks if a given code is present in a list of codes.
     *
     * @param codes   List of string codes.
     * @param codeKey The code to search for, should not be empty.
     * @return True if the code is found, false otherwise.
     */
    public static boolean containsCode(@NonNull List<String> codes, @NonNull String codeKey) {
        return Stream.of(codes)
                .filter(itemCode -> matchesIgnoreCase(codeKey, itemCode))
                .findFirst()
                .isPresent();
    }

    /**
     * Each element of codes is the receiver here, so a null element throws NullPointerException.
     */
    private static boolean matchesIgnoreCase(String codeKey, String itemCode) {
        return itemCode.equalsIgnoreCase(codeKey);
    }

    private static Integer sumIntegers(Integer v1, Integer v2) {
        return v1 + v2;
    }

    /**
     * A null quantity throws NullPointerException when unboxed during summing.
     */
    private static Integer getItemQuantity(CartLine cartItem) {
        return cartItem.getItem().getQuantity();
    }
}
