/*
 * Page kinds that DeepLinkRouter.parsePageType resolves to; NONE when nothing matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.deeplinking;

/**
 * DeepLink routing
 */

public enum PageType {
  PDP,
  RDP,
  PLP,
  RLP,
  SPECIALBUY,
  PREISKICK,
  NONE
}
