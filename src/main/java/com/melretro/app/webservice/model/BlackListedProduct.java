package com.melretro.app.webservice.model;

/**
 * A product the web service disabled.
 */
public class BlackListedProduct {
}
