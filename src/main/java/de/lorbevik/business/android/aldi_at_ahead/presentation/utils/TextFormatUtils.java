/*
 * Static helpers for the presentation layer that turn raw strings into display text. They match
 * URL paths and queries against regexes, build HTML and plain-text lists, and apply spans for
 * highlight, strikethrough and superscript. They also filter edit-text input through
 * InputValidator and bind the was-price labels. Methods either return a new string, span or flag,
 * or write to views passed in; appendTrackingParams also writes the static trackingUrl.
 * bindWasPrice builds on strikethrough and setHtmlText on fromHtmlSafe, so changes to those two
 * reach the price and HTML text views.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.validator.InputValidator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TextFormatUtils {

    public enum ChangeType {
        ADDED, UPDATED, DELETED, VALUE_UPDATED, UNKNOWN
    }

    /**
     * Starts at -1; as a mutable public static, one value is shared by every caller in the
     * process.
     */
    public static int selectedIndex = -1;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> ACCOUNT_PAGE_KEYS = Arrays.asList(
        "my_orders",
        "my_account",
        "mobile_wallet"
    );
    /**
     * Each call of appendTrackingParams that adds tracking overwrites this, so it holds only the
     * last link built.
     */
    private static String trackingUrl = "";
    public static final Character SPACE_CHAR = ' ';

    public static boolean pathMatches(String path, final String regex) {
        // Only the part before the '?' is matched
        String[] query = path.split("\\?");
        if (query != null && query.length > 0) {
            final Pattern pattern = Pattern.compile(regex);
            final Matcher matcher = pattern.matcher(query[0]);

            int matches = 0;
            while (matcher.find()) {
                ++matches;
            }
            return matches > 0;
        }
        return false;
    }

    public static boolean queryMatches(String path, final String regex) {
        // Only the query part after the '?' is matched
        String[] query = path.split("\\?");
        // split drops trailing empty strings, so "/p?" has no second element and returns false;
        // for "a?b?c" only "b" is searched.
        if (query != null && query.length > 1) {
            final Pattern pattern = Pattern.compile(regex);
            final Matcher matcher = pattern.matcher(query[1]);

            int matches = 0;
            while (matcher.find()) {
                ++matches;
            }
            return matches > 0;
        }
        return false;
    }

    private TextFormatUtils() {
    }

    /**
     * Null or empty input gives "". Otherwise a leading <br> comes first and two separate the
     * items, e.g. ["A","B"] gives "<br>A<br><br>B".
     */
    public static String joinWithBreaks(final List<String> items) {
        final StringBuilder builder = new StringBuilder();
        builder.append("");
        if (items != null && items.size() >0) {
            builder.append("<br>");
            for (int i = 0; i < items.size(); i++) {
                if (i == items.size() - 1) {
                    builder.append(items.get(i));
                } else {
                    builder.append(items.get(i));
                    builder.append("<br>");
                    builder.append("<br>");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Marks each non-overlapping, case-sensitive occurrence in dark grey and bold. The search
     * resumes at the end of the previous match, so highlighting "aa" in "aaa" marks only the first
     * two characters.
     */
    public static Spannable highlightText(@NonNull Context context, @NonNull String fullText, @NonNull String textToHighlight) {
        Spannable ssb = new SpannableString(fullText);
        int startIndexText = 0;
        int endOfLink;
        // The empty check keeps the loop finite: indexOf("") returns the start index itself, so
        // the end would never advance.
        while (!textToHighlight.isEmpty() && startIndexText < fullText.length()) {
            int startOfLink = fullText.indexOf(textToHighlight, startIndexText);
            if (startOfLink == -1) {
                break;
            } else {
                endOfLink = startOfLink + textToHighlight.length();
                ssb.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrey)),
                        startOfLink,
                        endOfLink,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(
                    new StyleSpan(Typeface.BOLD), startOfLink,
                    endOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            startIndexText = endOfLink;
        }
        return ssb;
    }

    public static boolean isNullOrEmpty(@Nullable String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable String text) {
        return !isNullOrEmpty(text);
    }

    /**
     * split drops trailing empty strings, so "a/b/" gives "b". A string made only of slashes
     * splits to an empty array and throws ArrayIndexOutOfBoundsException.
     */
    public static String lastPathSegment(@NonNull String urlPath) {
        final String[] segments = urlPath.split("/");
        return segments[segments.length - 1];
    }

    public static Spanned fromHtmlSafe(@Nullable final String html) {
        // Null becomes an empty Spanned, and list items are separated by a single line break;
        // fromHtml below uses compact mode and passes html on unchecked.
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    public static Locale getAppLocale() {
        Locale locale = Locale.getDefault();
        // The AT check runs first, so if both codes return "de" the locale is de-AT; any other
        // value falls back to English.
        if ("de".equals(CountryCode.COUNTRY_AT.get())) {
            locale = Locale.forLanguageTag("de-AT");
        } else if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            locale = Locale.forLanguageTag("de-DE");
        } else {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * Each name gets a "+ " prefix and names are separated by newlines, e.g. Milk and Bread give
     * "+ Milk\n+ Bread"; an empty list gives "".
     */
    public static String joinItemNames(@NonNull List<MabeItem> items) {
        StringBuilder sb = new StringBuilder();
        Stream.of(items).forEachIndexed((i, item) -> appendBulletItem(sb, i, item));
        return sb.toString();
    }

    private static void appendBulletItem(StringBuilder sb, int i, MabeItem item) {
        if (i != 0 ) {
            sb.append("\n");
        }
        sb.append("+ ");
        sb.append(item.getName());
    }

    public static SpannableStringBuilder strikethrough(String input, int limit) {
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(input);
        // Strikes characters 0 to limit; a limit beyond the text length makes setSpan throw
        // IndexOutOfBoundsException.
        sb.setSpan(new StrikethroughSpan(), 0, limit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder superscriptRange(String text, int start, int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // An out-of-range start or end makes setSpan throw; the exception is logged and the text
        // is returned unstyled. For "1,99" with start 2 and end 4, "99" is raised and drawn at 60%
        // size.
        try {
            sb.setSpan(
                    new SuperscriptSpan(),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            sb.setSpan(
                    new RelativeSizeSpan(0.6f),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } catch (Exception ex) {
            Timber.e(ex.getMessage());
        }
        return sb;
    }

    public static String appendTrackingParams(String link, String articleNumber, String gtin) {
        // Tracking is added only when COUNTRY_DE yields "de", ignoring case; otherwise link comes
        // back unchanged.
        if (Boolean.TRUE.equals("de".equalsIgnoreCase(CountryCode.COUNTRY_DE.get()))) {
            String block = "cid=HH;App;RG;Produktkachel;;%s;AS;;%s;CG3;POE2;e";
            // A link that already has a query gets the block joined with '&', any other link with
            // '?'. The article number fills the first %s and the gtin the second.
            if (link != null && link.contains("?")) {
                block = "&" + block;
                trackingUrl = link + String.format(block, articleNumber, gtin);
            } else {
                block = "?" + block;
                trackingUrl = link + String.format(block, articleNumber, gtin);
            }
            link = trackingUrl;
        }
        return link;
    }

    public static CharSequence trimTrailingNewlines(CharSequence input) {
        if (input.length() > 0) {
            // Only '\n' is removed, so "a\n\n" gives "a" while "a\r\n" gives "a\r"; empty input is
            // returned as is.
            while (input.length() > 0 && input.charAt(input.length() - 1) == '\n') {
                input = input.subSequence(0, input.length() - 1);
            }
        }
        return input;
    }

    public static void trimInputToLayout(CharSequence input, int lengthAfter, EditTextNormalLayout editTextNormalLayout) {
        final String textWithTrimmedWhiteSpaces = input.toString().trim();
        // Nothing is written when InputValidator accepts the whole input.
        if (!InputValidator.isValid(input)) {
            // When lengthAfter exceeds 2 the input is filtered character by character. Otherwise
            // the last lengthAfter characters of the trimmed text are cut off.
            if (lengthAfter > 2) {
                // Keep only the characters the validator accepts
                StringBuilder formatedText = new StringBuilder("");
                StringBuilder invalidText = new StringBuilder("");
                for (int i=0; i< input.length(); i++) {
                    if (InputValidator.isValid(Character.toString(input.charAt(i)))) {
                        formatedText.append(input.charAt(i));
                    } else {
                        formatedText.append("");
                        invalidText.append(input.charAt(i));
                    }
                    // A run of rejected characters that is valid as a whole is kept
                    if (invalidText.length() > 1 && InputValidator.isValid(invalidText.toString())) {
                        formatedText.append(invalidText.toString());
                        invalidText.setLength(0); //Resets the invalidText StringBuilder for the next possible invalid text
                    }
                }
                editTextNormalLayout.setText(formatedText.toString());
            } else {
                // Trimmed "abc#" with lengthAfter 1 becomes "abc"; Math.max holds the end at 0
                // when lengthAfter exceeds the trimmed length, giving empty text.
                editTextNormalLayout.setText(textWithTrimmedWhiteSpaces.substring(0, Math.max(0, textWithTrimmedWhiteSpaces.length() - lengthAfter)));
            }
        }
    }

    public static void setHtmlText(@NonNull TextView textView, @Nullable String html) {
        if (html == null) {
            return;
        }

        // The n forms are a backslash pair before n, a backslash before a real newline, a
        // backslash before n, and a real newline; the r forms mirror them. Longer forms are
        // replaced first, so a backslash pair before n becomes one <br> and leaves no stray
        // backslash. The n forms turn into <br> and the r forms are removed.
        final String[][] replaces = {
                {"\\\\n", "<br>"},
                {"\\\n", "<br>"},
                {"\\n", "<br>"},
                {"\n", "<br>"},
                {"\\\\r", ""},
                {"\\\r", ""},
                {"\\r", ""},
                {"\r", ""},
        };


        for (String[] pair : replaces) {
            html = html.replace(pair[0], pair[1]);
        }

        final Spanned text = fromHtmlSafe(html);
        textView.setText(text);
        // LinkMovementMethod lets the link spans made by the HTML parser respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public enum WasPriceType {
        WAS_PRICE_LAST_30_DAYS,
        WAS_PRICE_CAMPAIGN,
        UVP_WAS_PRICE,
        OLD_WAS_PRICE,
        UNKNOWN,
    }

    /**
     * The first three types share one layout. The label gets its title, the price gets the value
     * plus two_asterisks joined through add_two_string_values, and the bottom label explains the
     * asterisks. The strike covers the first wasPriceValue.length() characters, which is the value
     * alone only when that format places the value first.
     */
    public static void bindWasPrice(
            Context context,
            WasPriceType wasPriceType,
            final AppCompatTextView wasPriceLabel,
            final AppCompatTextView wasPrice,
            final String wasPriceValue,
            final AppCompatTextView wasPriceBottomLabel,
            String campaignName
    ) {

        // A null wasPriceType throws NullPointerException at this switch.
        switch (wasPriceType) {
            case WAS_PRICE_LAST_30_DAYS:
                wasPriceLabel.setText(context.getString(R.string.wasPriceLast30Days_label));
                wasPrice.setText(
                        strikethrough(
                        String.format(
                            context.getString(R.string.add_two_string_values),
                            wasPriceValue,
                            context.getString(R.string.two_asterisks)
                        ),
                        wasPriceValue.length())
                );
                wasPriceBottomLabel.setVisibility(View.VISIBLE);
                wasPriceBottomLabel.setText(
                        String.format(
                            context.getString(R.string.add_two_string_values),
                            context.getString(R.string.two_asterisks),
                            context.getString(R.string.wasPrice30Days_text)
                        )
                );
                break;

            case WAS_PRICE_CAMPAIGN:
                wasPriceLabel.setText(context.getString(R.string.wasPriceLastCampaign_label));
                wasPrice.setText(strikethrough(
                    String.format(
                        context.getString(R.string.add_two_string_values),
                        wasPriceValue,
                        context.getString(R.string.two_asterisks)
                    ),
                    wasPriceValue.length())
                );
                wasPriceBottomLabel.setVisibility(View.VISIBLE);
                wasPriceBottomLabel.setText(
                    String.format(
                        context.getString(R.string.add_two_string_values),
                        context.getString(R.string.two_asterisks),
                        String.format(
                                context.getString(R.string.wasPriceLastCampaign_text),
                                campaignName
                        )
                    )
                );
                break;

            case UVP_WAS_PRICE:
                wasPriceLabel.setText(context.getString(R.string.UVP_label));
                wasPrice.setText(strikethrough(
                    String.format(
                        context.getString(R.string.add_two_string_values),
                        wasPriceValue,
                        context.getString(R.string.two_asterisks)
                        ),
                        wasPriceValue.length()
                    )
                );
                wasPriceBottomLabel.setVisibility(View.VISIBLE);
                wasPriceBottomLabel.setText(
                    String.format(
                        context.getString(R.string.add_two_string_values),
                        context.getString(R.string.two_asterisks),
                        context.getString(R.string.UVP_text)
                    )
                );
                break;

            case OLD_WAS_PRICE:
                wasPriceLabel.setText("");
                // Here the value is embedded in basket_wasprice_label and the whole text is
                // struck; the label is emptied and the bottom label hidden.
                final String text = String.format(context.getString(R.string.basket_wasprice_label), wasPriceValue);
                wasPrice.setText(strikethrough(text, text.length()));
                wasPriceBottomLabel.setVisibility(View.GONE);
                wasPriceBottomLabel.setText("");
                break;

            case UNKNOWN:
                wasPriceLabel.setText("");
                wasPrice.setText("");
                wasPriceBottomLabel.setVisibility(View.GONE);
                wasPriceBottomLabel.setText("");
                break;

            default:
                break;
        }

        // Visibility of the label and price follows the text each case left in them; the bottom
        // label's visibility was already set inside the cases.
        if(wasPriceLabel.getText() == null || wasPriceLabel.getText() == "") {
            wasPriceLabel.setVisibility(View.GONE);
        } else {
            wasPriceLabel.setVisibility(View.VISIBLE);
        }

        if(wasPrice.getText() == null || wasPrice.getText() == "") {
            wasPrice.setVisibility(View.GONE);
        } else {
            wasPrice.setVisibility(View.VISIBLE);
        }

    }

}
