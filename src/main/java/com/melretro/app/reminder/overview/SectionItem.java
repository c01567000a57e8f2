package com.melretro.app.reminder.overview;

/**
 * Header row of a group of reminders.
 */
class SectionItem extends ListItem {

    private final String title;

    SectionItem(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    @Override
    int getViewType() {
        return TYPE_SECTION;
    }
}
