/*
 * Empty final class whose private constructor blocks instantiation from outside.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class NonInstantiableHolder {
    private NonInstantiableHolder() {}
}
