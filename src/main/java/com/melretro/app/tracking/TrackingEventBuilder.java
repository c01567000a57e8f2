/*
 * Holds category, action and label in mutable fields set by chainable setters. build then turns
 * them into an event hit, never a screen view, and any part left unset stays null.
 */
package com.melretro.app.tracking;

import com.melretro.app.navigation.HomeTeaser;

/**
 * Builds an event hit step by step.
 */
public class TrackingEventBuilder {

    private String category;
    private String action;
    private String label;

    /** The event of a tapped home teaser: its tracking category, action and name. */
    public static TrackingEventBuilder forTeaser(HomeTeaser teaser) {
        // Copies the teaser's tracking category, action and name into the builder.
        return new TrackingEventBuilder()
                .category(teaser.getTrackingCategory())
                .action(teaser.getTrackingAction())
                .label(teaser.getTrackingName());
    }

    public TrackingEventBuilder category(String category) {
        this.category = category;
        return this;
    }

    public TrackingEventBuilder action(String action) {
        this.action = action;
        return this;
    }

    public TrackingEventBuilder label(String label) {
        this.label = label;
        return this;
    }

    /**
     * The set-prefixed methods only delegate to the short setters, so both styles fill the same
     * fields.
     */
    public TrackingEventBuilder setCategory(String category) {
        return category(category);
    }

    public TrackingEventBuilder setAction(String action) {
        return action(action);
    }

    public TrackingEventBuilder setLabel(String label) {
        return label(label);
    }

    /**
     * Each call creates a new event from the current fields, so the builder can be changed and
     * built again.
     */
    public TrackingEvent build() {
        return TrackingEvent.event(category, action, label);
    }
}
