package com.melretro.app.webservice.model;

/**
 * A separator between the products of a list in the web service's product list.
 */
public class ListSeparatorWeb {
}
