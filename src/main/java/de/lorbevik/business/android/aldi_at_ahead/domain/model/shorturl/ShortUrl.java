/*
 * Holds one entry from the list that ShortUrlRepository returns. Each entry is an id, the full url
 * and its short link, all non-null and all set once in the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl;

import androidx.annotation.NonNull;

public class ShortUrl {
  @NonNull private String id;

  @NonNull private String url;

  @NonNull private String shortLink;

  public ShortUrl(@NonNull String id, @NonNull String url, @NonNull String shortLink) {
    this.id = id;
    this.url = url;
    this.shortLink = shortLink;
  }

  @NonNull
  public String getUrl() {
    return url;
  }

  @NonNull
  public String getShortLink() {
    return shortLink;
  }
}
