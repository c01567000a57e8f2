/*
 * Collects fixed string identifiers in two nested groups that have no behaviour of their own.
 */
package com.melretro.app.webservice.model;

public interface ModelConstants {

    /**
     * Content kind names. All are compile-time constants, so they are inlined into each class that
     * uses them, and changing one needs those classes recompiled.
     */
    public static interface Type {

        public static final String ANALYTICS = "analytics";
        public static final String EXTERNAL_LINK = "externalLink";
        public static final String FUNCTION = "function";
        public static final String IMPRINT = "imprint";
        public static final String INTERNAL_LINK = "internalLink";
        public static final String PRODUCT = "product";
        public static final String PRODUCT_LIST = "productList";
        public static final String SLIDER = "slider";
        public static final String UNLINKED_CONTENT = "unlinkedContent";
    }

    /**
     * Function identifiers, each carrying the function_ prefix.
     */
    public static interface Function {

        public static final String CHOOSE_COUNTRY = "function_choose_country";
        public static final String FTRACE = "function_ftrace";
        public static final String NEAREST_STORE = "function_storelocator";
        public static final String REMINDER_OVERVIEW = "function_reminder_overview";
        public static final String REMINDER_UNSUBSCRIBE = "function_reminder_unsubscribe";
        public static final String SHARE = "function_share";
    }
}
