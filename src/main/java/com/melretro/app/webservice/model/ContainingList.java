package com.melretro.app.webservice.model;

/**
 * A product list a product of the web service belongs to.
 */
public class ContainingList {
}
