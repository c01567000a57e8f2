/*
 * Shows a Facet through a title label and a subtitle label inside a ConstraintLayout. The Facet
 * lives in a protected bindable field, so outside code can supply it only through
 * setFacetViewModel, which a subclass implements. The constructor initializes ViewDataBinding and
 * then stores the three views in final fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;

public abstract class FacetBinding extends ViewDataBinding {
   @Bindable
   protected Facet facetViewModel;
   @NonNull
   public final AppCompatTextView titleLabel;
   @NonNull
   public final AppCompatTextView subtitleLabel;
   @NonNull
   public final ConstraintLayout rootLayout;

   protected FacetBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                          int _localFieldCount, @NonNull AppCompatTextView titleLabel,
                          @NonNull AppCompatTextView subtitleLabel, @NonNull ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.rootLayout = rootLayout;
   }

   /**
    * Null is an accepted argument here.
    */
   public abstract void setFacetViewModel(@Nullable Facet facetViewModel);
}
