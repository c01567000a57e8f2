/*
 * Builds the warranty banner view model from a list of catalog labels. map scans the list once for
 * each of the keys warrantydescription, warrantyduration, warrantyinformation and warrantylink,
 * matching them without regard to case through the four static predicates. For each key it takes
 * the getColor value of the first matching label, or "" when no label matches. The image URL is
 * passed through unchanged, and the banner is flagged visible only when the warranty information
 * text is non-empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLabel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Maps the given catalog labels to a view model.
 */
public class CatalogBannerMapper {

  @Inject
  public CatalogBannerMapper() {
  }

  /**
   * Maps catalog labels into the {@link CatalogBanner} view model. The warranty labels are picked by their keys.
   *
   * @param labels           Catalog labels.
   * @param catalogImageUrl  The catalog external thumbnail
   * @param catalogLabelLink unused
   * @return {@link CatalogBanner}
   */
  @NonNull
  public CatalogBanner map(@NonNull List<CatalogLabel> labels,
                           @Nullable String catalogImageUrl,
                           @Nullable String catalogLabelLink) {

    // Only the first label with this key counts and later duplicates are ignored: labels keyed
    // "WarrantyDescription" and "warrantydescription" both match, and the one earlier in the list
    // wins.
    String catalogBannerMainText = Stream.of(labels)
        .filter(CatalogBannerMapper::isWarrantyDescription)
        .findFirst()
        .map(CatalogLabel::getColor)
        .orElse("");

    String catalogBannerSubText = Stream.of(labels)
        .filter(CatalogBannerMapper::isWarrantyDuration)
        .findFirst()
        .map(CatalogLabel::getColor)
        .orElse("");

    String catalogBannerText = Stream.of(labels)
        .filter(CatalogBannerMapper::isWarrantyInformation)
        .findFirst()
        .map(CatalogLabel::getColor)
        .orElse("");

    String catalogLinkText = Stream.of(labels)
        .filter(CatalogBannerMapper::isWarrantyLink)
        .findFirst()
        .map(CatalogLabel::getColor)
        .orElse("");

    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    // Visibility depends on the information text alone, so a list with description, duration and
    // link labels but no warrantyinformation label gives a hidden banner.
    boolean shouldShowBanner = !catalogBannerText.equalsIgnoreCase("");

    return new CatalogBanner(
        catalogBannerMainText,
        catalogBannerSubText,
        catalogImageUrl,
        catalogLinkText,
        shouldShowBanner,
        catalogBannerText);
  }

  private static boolean isWarrantyDescription(CatalogLabel catalogLabel) {
    // getKey must not return null, because equalsIgnoreCase is called on the key itself.
    return catalogLabel.getKey().equalsIgnoreCase("warrantydescription");
  }

  private static boolean isWarrantyDuration(CatalogLabel catalogLabel) {
    return catalogLabel.getKey().equalsIgnoreCase("warrantyduration");
  }

  private static boolean isWarrantyInformation(CatalogLabel catalogLabel) {
    return catalogLabel.getKey().equalsIgnoreCase("warrantyinformation");
  }

  private static boolean isWarrantyLink(CatalogLabel catalogLabel) {
    return catalogLabel.getKey().equalsIgnoreCase("warrantylink");
  }
}
