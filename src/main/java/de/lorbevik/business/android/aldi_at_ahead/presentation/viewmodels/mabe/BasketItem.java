package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

/**
 * One entry of a product's "pdf_assets" list. It has the same Gson shape as the other media
 * assets (asset type, mime type, URL, description).
 */
public class BasketItem extends MediaAsset {
}
