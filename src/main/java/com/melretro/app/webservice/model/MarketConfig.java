package com.melretro.app.webservice.model;

/**
 * The settings of one market in the web service's configuration.
 */
public class MarketConfig {
}
