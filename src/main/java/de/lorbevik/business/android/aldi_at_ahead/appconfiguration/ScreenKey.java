/*
 * Maps each screen or component constant to the string that getScreenKey returns. The strings mix
 * case and separators, for example "Liefert", "E14-carousel-container" and "openPDPInAPP", so any
 * match against them has to use these exact values.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration;

public enum ScreenKey {

    REGISTRATION("registration"),
    EMAIL_SCREEN("email_screen"),
    EMAIL("email"),
    SEARCH_SCREEN("search"),
    PRODUCT_SEARCH("productsearch"),
    LIEFERT("Liefert"),
    PASSWORD("password"),
    SUBSCRIPTION("subscription"),
    USERNAME("username"),
    NEWS_LETTER_TERMS("newsletter-terms"),
    REGISTRATION_TERMS("registration-terms"),
    RATING_TERMS("rating-terms"),
    CREATE_ACCOUNT("create-account"),
    HOME_SCREEN("home"),
    CAROUSEL("E14-carousel-container"),
    WISHLIST("Wishlist"),
    MY_WISHLIST("MyWishlist"),
    SHOW_CONFIRMATION_DIALOG("showDialog"),
    NO_SHOW_CONFIRMATION_DIALOG("noDialog"),
    OPEN_PDP_PAGE("openPDPInAPP");

    /**
     * Set once by the constructor from the constant's argument and never changed afterwards.
     */
    private String screenKey;

    ScreenKey(String s){
        screenKey = s;
    }

    public String getScreenKey(){
        return screenKey;
    }

}
