/*
 * Holds one catalog entry's code, name, position, url and title, each assigned unchanged by the
 * constructor; of these only title is readable, through getTitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class CatalogEntry {
    @NonNull
    private String code;
    @NonNull
    private String name;
    private int position;
    @NonNull
    private String url;
    @NonNull
    private String title;

    public CatalogEntry(@NonNull String code, @NonNull String name, int position, @NonNull String url, @NonNull String title) {
        this.code = code;
        this.name = name;
        this.position = position;
        this.url = url;
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
