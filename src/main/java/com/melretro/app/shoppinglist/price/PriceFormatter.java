/*
 * Turns a price into display text by choosing a currency and a locale. A known market supplies
 * both; otherwise the argument is tried as an ISO currency code whose locale comes from localeOf,
 * with EUR as the final fallback. A null Context skips the market lookup entirely.
 */
package com.melretro.app.shoppinglist.price;

import android.content.Context;

import com.melretro.app.market.Market;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats prices in the language and currency of a market. The first argument is a market id or,
 * failing that, a currency code.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** The locale prices of the market are written in; Germany's for an unknown market. */
    public static Locale getLocale(Context context, String market) {
        // Without a Context the market cannot be looked up, so the German locale is used.
        Market m = context == null ? null : Market.fromMarketId(context, market);
        if (m == null) {
            return Locale.GERMANY;
        }
        switch (m) {
            case AUSTRIA: return new Locale("de", "AT");
            case SWITZERLAND_GERMAN: return new Locale("de", "CH");
            case SWITZERLAND_FRENCH: return new Locale("fr", "CH");
            case SWITZERLAND_ITALIAN: return new Locale("it", "CH");
            case HUNGARY: return new Locale("hu", "HU");
            case ITALY: return Locale.ITALY;
            case AUSTRALIA: return new Locale("en", "AU");
            case UNITED_KINGDOM: return Locale.UK;
            case IRELAND: return new Locale("en", "IE");
            default: return Locale.GERMANY;
        }
    }

    /**
     * Tries the market first, then the argument as a currency code; input that is neither, such as
     * null or "xyz", makes Currency.getInstance throw, and the result falls back to EUR.
     */
    private static String currencyOf(Context context, String marketOrCurrency) {
        Market m = context == null ? null : Market.fromMarketId(context, marketOrCurrency);
        if (m != null) {
            return m.getCurrencyCode();
        }
        try {
            return Currency.getInstance(marketOrCurrency).getCurrencyCode();
        } catch (RuntimeException e) {
            return "EUR";
        }
    }

    /** For example 5.97 in the German market gives "5,97 €". */
    public static String format(Context context, String marketOrCurrency, double price) {
        String currency = currencyOf(context, marketOrCurrency);
        Market m = context == null ? null : Market.fromMarketId(context, marketOrCurrency);
        // A known market sets the locale directly; for example, with no matching market, "GBP"
        // selects the UK locale and 5.97 formats as "£5.97".
        Locale locale = m != null ? getLocale(context, marketOrCurrency) : localeOf(currency);
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // The currency is set after the locale is chosen, so the symbol always follows the chosen
        // currency rather than the locale's default.
        format.setCurrency(Currency.getInstance(currency));
        return format.format(price);
    }

    private static Locale localeOf(String currency) {
        // Only these four currencies get their own locale; EUR and any other code are formatted in
        // German style.
        switch (currency) {
            case "CHF": return new Locale("de", "CH");
            case "HUF": return new Locale("hu", "HU");
            case "AUD": return new Locale("en", "AU");
            case "GBP": return Locale.UK;
            default: return Locale.GERMANY;
        }
    }
}
