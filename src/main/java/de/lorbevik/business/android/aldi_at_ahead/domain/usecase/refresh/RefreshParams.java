/*
 * Empty marker interface; it declares no members to implement.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh;

public interface RefreshParams {
}
