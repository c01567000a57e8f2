package com.melretro.app.storefinder.events;

/**
 * The store finder was left; position updates for it stop.
 */
public class StoreFinderEvent {
}
