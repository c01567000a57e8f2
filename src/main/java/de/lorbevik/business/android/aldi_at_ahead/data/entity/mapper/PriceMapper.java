/*
 * Builds ProductDetails from a Price entity along one of three paths chosen in mapItem. When the
 * country-code check matches "de", buildPrice puts the currency in front of each formatted price
 * via formatWithPrefix and cuts each price-history list down to at most one entry. Otherwise the
 * raw formatted values are copied with fallbacks, and a null price yields a fixed placeholder.
 * Deposit details are mapped first through the injected DepositInformationMapper, and on the "de"
 * path their deposit price is rewritten in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;

import javax.inject.Inject;

public class PriceMapper extends AbstractMapper<Price, ProductDetails> {

    /**
     * Converts the price's nested deposit information before any formatting takes place.
     */
    @NonNull
    private final DepositInformationMapper depositInformationDataMapper;

    @Inject
    public PriceMapper(
            @NonNull DepositInformationMapper depositInformationDataMapper
    ) {
        this.depositInformationDataMapper = depositInformationDataMapper;
    }

    @NonNull
    @Override
    public ProductDetails mapItem(@NonNull Price price) {
        // The null checks on price here and in both branches below send a null input to the
        // placeholder return at the end, with DepositInformationModel.EMPTY as its deposit.
        DepositInformationModel depositInformation = price != null ?
                ValueUtils.mapNullableOrDefault(depositInformationDataMapper, price.getDepositInformation(), DepositInformationModel.EMPTY)
                : DepositInformationModel.EMPTY;
        // The path depends only on what CountryCode.COUNTRY_DE.get() returns at call time, not on
        // the currency carried by the price.
        if ("de".equals(CountryCode.COUNTRY_DE.get()) && price != null) {
            // All seven defaults are empty strings, in the order deposit, value, price reference,
            // compare, Preiskick, Preiskick was-price and Preiskick comparison. So a field that
            // buildPrice cannot format comes out empty rather than with a "Missing" text.
            return buildPrice(price, "", "", "",
                    "", "", "", "",
                    depositInformation);
        }
        // Here the formatted strings are copied untouched, without the currency prefix. "Missing
        // formattedValue" and "Missing priceType" are the text fallbacks, empty lists fill absent
        // price histories, and the deposit model is not rewritten.
        if (! "de".equals(CountryCode.COUNTRY_DE.get()) && price != null) {
            return new ProductDetails(price.getCurrencyIso(),
                    ValueUtils.firstNonNull(price.getCurrency(), ""),
                    ValueUtils.firstNonNull(price.getFormattedValue(), "Missing formattedValue"),
                    ValueUtils.firstNonNull(price.getPriceType(), "Missing priceType"),
                    price.getUnit(),
                    ValueUtils.firstNonNull(price.getValue(), 0.0),
                    ValueUtils.firstNonNull(price.getWasPrice(), Collections.emptyList()),
                    ValueUtils.firstNonNull(price.getTaxIncluded(), false),
                    ValueUtils.firstNonNull(price.getUnitReferenced(), ""),
                    ValueUtils.firstNonNull(price.getFormattedWasPrice(), Collections.emptyList()),
                    ValueUtils.firstNonNull(price.getFormattedFuturePrice(), ""),
                    ValueUtils.firstNonNull(price.getFormattedPriceReferenced(), ""),
                    ValueUtils.firstNonNull(price.getDepositFormattedValue(), ""),
                    ValueUtils.firstNonNull(price.getPreiskickFormattedPrice(), ""),
                    ValueUtils.firstNonNull(price.getFormattedPreiskickWasPrice(), ""),
                    ValueUtils.firstNonNull(price.getFormattedPreiskickComparisonPrice(), ""),
                    depositInformation,
                    ValueUtils.firstNonNull(price.getFormattedWasPriceLast30Days(), Collections.emptyList()),
                    ValueUtils.firstNonNull(price.getFormattedUvp(), Collections.emptyList()),
                    ValueUtils.firstNonNull(price.getFormattedWasPriceLastCampaign(), Collections.emptyList()),
                    ValueUtils.firstNonNull(price.getFormattedWasPriceLastCampaignDateFrom(), "")
            );
        }
        // Reached only when price is null. It is a placeholder with the "Missing" texts, a zero
        // value, empty lists and the empty deposit model.
        return new ProductDetails("", "", "Missing formattedValue",
                "Missing priceType", "", 0.0, Collections.emptyList(), false,
                "", Collections.emptyList(), "", "", "", DepositInformationModel.EMPTY, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "");

    }


    /**
     * Each default is used when its source field is absent; each present value is prefixed with
     * the currency. List-valued prices keep only their first entry and are rewrapped as a
     * singleton list, or as an empty list when the formatted result is empty.
     */
    private ProductDetails buildPrice(final @NonNull Price price,
                                      final String defaultFormattedDepositValue,
                                      final String defaultFormattedValue,
                                      final String defaultFormattedPriceReference,
                                      final String defaultFormattedCompareValue,
                                      final String defaultFormattedPreiskickValue,
                                      final String defaultFormattedPreiskickWasPriceValue,
                                      final String defaultFormattedPreiskickComparisonValue,
                                      final DepositInformationModel depositInformation
    ) {
        String entryAccordingPrice = defaultFormattedDepositValue;
        // The deposit value is prefixed only when both it and the currency exist; otherwise the
        // first default stays.
        if (price.getDepositFormattedValue() != null && price.getCurrency() != null) {
            entryAccordingPrice = formatWithPrefix(price.getDepositFormattedValue(), price.getCurrency());
        }
        // Only a non-empty deposit price is rewritten. The change is made on the
        // depositInformation object itself, which is the same instance placed into the returned
        // ProductDetails.
        if (depositInformation.getDepositPrice() != null && ! depositInformation.getDepositPrice().isEmpty() && price.getCurrency() != null) {

            depositInformation.setDepositPrice(formatWithPrefix(
                    depositInformation.getDepositPrice(),
                    price.getCurrency()
            ));
        }
        // formattedValue stays "" when either the value or the currency is missing. Since "" is
        // not null, the "Missing formattedValue" fallback in the constructor call does not apply
        // on this path.
        String formattedValue = defaultFormattedValue;
        if (price.getFormattedValue() != null && price.getCurrency() != null) {
            formattedValue = formatWithPrefix(price.getFormattedValue(), price.getCurrency());
        }
        // Only the first was-price entry is used, and it is trimmed after prefixing. An empty
        // outcome later turns into an empty list.
        String formattedWasPrice = defaultFormattedCompareValue;
        if (CollectionUtils.isNotEmpty(price.getFormattedWasPrice())) {
            formattedWasPrice =
                    formatWithPrefix(price.getFormattedWasPrice().get(0), price.getCurrency()).trim();
        }
        // The price reference and the three Preiskick texts keep their empty default when absent;
        // when present they are prefixed but not trimmed.
        String formattedPriceReference = defaultFormattedPriceReference;
        if (price.getFormattedPriceReferenced() != null) {
            formattedPriceReference =
                    formatWithPrefix(price.getFormattedPriceReferenced(), price.getCurrency());
        }
        String formattedPreiskickValue = defaultFormattedPreiskickValue;
        if (price.getPreiskickFormattedPrice() != null) {
            formattedPreiskickValue =
                    formatWithPrefix(price.getPreiskickFormattedPrice(), price.getCurrency());
        }
        String formattedPreiskickComparisonValue = defaultFormattedPreiskickComparisonValue;
        if (price.getFormattedPreiskickComparisonPrice() != null) {
            formattedPreiskickComparisonValue =
                    formatWithPrefix(price.getFormattedPreiskickComparisonPrice(), price.getCurrency());
        }
        String formattedPreiskickWasPriceValue = defaultFormattedPreiskickWasPriceValue;
        if (price.getFormattedPreiskickWasPrice() != null) {
            formattedPreiskickWasPriceValue =
                    formatWithPrefix(price.getFormattedPreiskickWasPrice(), price.getCurrency());
        }
        // The last-30-days, UVP and last-campaign lists follow the was-price pattern: first entry
        // only, prefixed and trimmed, with "" as the default that becomes an empty list.
        String formattedWasPriceLast30Days = "";
        if (CollectionUtils.isNotEmpty(price.getFormattedWasPriceLast30Days())) {
            formattedWasPriceLast30Days = formatWithPrefix(price.getFormattedWasPriceLast30Days().get(0), price.getCurrency()).trim();
        }
        String formattedUvp = "";
        if (CollectionUtils.isNotEmpty(price.getFormattedUvp())) {
            formattedUvp = formatWithPrefix(price.getFormattedUvp().get(0), price.getCurrency()).trim();
        }
        String formattedWasPriceLastCampaign = "";
        if (CollectionUtils.isNotEmpty(price.getFormattedWasPriceLastCampaign())) {
            formattedWasPriceLastCampaign = formatWithPrefix(price.getFormattedWasPriceLastCampaign().get(0), price.getCurrency()).trim();
        }
        // Argument order mirrors the non-"de" branch, but here the formatted fields hold prefixed
        // strings and the four list fields hold at most one element.
        return new ProductDetails(
                price.getCurrencyIso(),
                ValueUtils.firstNonNull(price.getCurrency(), ""),
                ValueUtils.firstNonNull(formattedValue, "Missing formattedValue"),
                ValueUtils.firstNonNull(price.getPriceType(), "Missing priceType"),
                price.getUnit(),
                ValueUtils.firstNonNull(price.getValue(), 0.0),
                ValueUtils.firstNonNull(price.getWasPrice(), Collections.emptyList()),
                ValueUtils.firstNonNull(price.getTaxIncluded(), false),
                ValueUtils.firstNonNull(price.getUnitReferenced(), ""),
                formattedWasPrice.isEmpty() ? Collections.emptyList() : Collections.singletonList(formattedWasPrice),
                ValueUtils.firstNonNull(price.getFormattedFuturePrice(), ""),
                ValueUtils.firstNonNull(formattedPriceReference, ""),
                ValueUtils.firstNonNull(entryAccordingPrice, ""),
                formattedPreiskickValue,
                formattedPreiskickWasPriceValue,
                formattedPreiskickComparisonValue,
                depositInformation,
                formattedWasPriceLast30Days.isEmpty() ? Collections.emptyList() : Collections.singletonList(formattedWasPriceLast30Days),
                formattedUvp.isEmpty() ? Collections.emptyList() : Collections.singletonList(formattedUvp),
                formattedWasPriceLastCampaign.isEmpty() ? Collections.emptyList() : Collections.singletonList(formattedWasPriceLastCampaign),
                ValueUtils.firstNonNull(price.getFormattedWasPriceLastCampaignDateFrom(), "")
        );
    }

    // Puts the currency in front of the value and turns non-breaking spaces into plain spaces.
    public String formatWithPrefix(
            @NonNull final String priceDepositFormattedValue,
            @NonNull final String currencyPrefix
    ) {
        // When TextFormatUtils.isNotEmpty rejects the currency, the input string is returned
        // unchanged.
        String priceWithPrefix = priceDepositFormattedValue;

        if (TextFormatUtils.isNotEmpty(currencyPrefix)) {
            // Only the first occurrence of the currency is looked for, and if it is absent the
            // value is kept whole and still gets the prefix, so "4,99" with "€" becomes "€ 4,99".
            int currencyPrefixIndex = priceDepositFormattedValue.indexOf(currencyPrefix);
            StringBuilder stringBuilder = new StringBuilder(priceDepositFormattedValue);

            if (currencyPrefixIndex >= 0) {
                // setCharAt blanks the single character at the match. For example, with "4,99 €"
                // and "€", index 5 becomes a space, trim drops it, and the result is "€ 4,99".
                stringBuilder.setCharAt(currencyPrefixIndex, ' ');
            }
            // Non-breaking spaces become plain spaces before trimming, and the "%s %s" pattern
            // separates currency and amount with exactly one plain space.
            priceWithPrefix = String.format("%s %s", currencyPrefix,
                    stringBuilder.toString().replaceAll("\u00a0", " ").trim());
        }

        return priceWithPrefix;
    }
}
