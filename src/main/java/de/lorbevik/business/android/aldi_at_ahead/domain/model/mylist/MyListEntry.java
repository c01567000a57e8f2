package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

/**
 * One my-list search suggestion: its id, the title shown and a subtitle line.
 */
public class MyListEntry {

    private final String id;
    private final String title;
    private final String subtitle;

    public MyListEntry(String id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
