/*
 * Binds a store detail screen to a StoreDetailViewModel: the store name, the favourite button and
 * a closure notice made of an icon, a message and dividers. setStoreViewModel registers the model
 * as observed field 0, sets bit 0x1 and requests a rebind. A change notification from the model
 * returns through onFieldChange and sets the same bit. executeBindings takes and clears the flags
 * under the lock, reads the model, picks the closure label and visibility, and writes the bound
 * views. Bits from 0x4 upward are set only on the local copy within one pass, to record branch
 * choices.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.StoreBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class StoreDetailBinding extends ActionButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions take slots 7 to 17 by id. Slots 0 to 6 are the views
        // whose tags are cleared below and which executeBindings writes.
        sViewsWithIds.put(R.id.scroll_content, 7);
        sViewsWithIds.put(R.id.store_name, 8);
        sViewsWithIds.put(R.id.shop_distance, 9);
        sViewsWithIds.put(R.id.closure_message_viewgroup, 10);
        sViewsWithIds.put(R.id.commentsTextView, 11);
        sViewsWithIds.put(R.id.favourite_info, 12);
        sViewsWithIds.put(R.id.swipeable_icon, 13);
        sViewsWithIds.put(R.id.divider_comments, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.accessibility_header, 17);
    }

        public StoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
        }

        private StoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable field slots. updateRegistration uses slot 0 for the
        // view model.
        super(bindingComponent, root, 1
        , (AccessibleViewGroup) bindings[17]
        , (ConstraintLayout) bindings[10]
        , (TextView) bindings[11]
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[14]
        , (Guideline) bindings[16]
        , (SecondaryButton) bindings[6]
        , (TextView) bindings[12]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (Guideline) bindings[15]
        , (NestedScrollView) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (View) bindings[13]
        );
            this.closureView.setTag(null);
            this.closureSecondDivider.setTag(null);
            this.favouriteButton.setTag(null);
            this.closureIcon.setTag(null);
            this.closureMessageText.setTag(null);
            this.contentView.setTag(null);
            this.nameText.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
        // 0x2 is the full-refresh bit. executeBindings tests 0x3, so either this call or a model
        // change updates every bound view.
        mDirtyFlags = 0x2L;
        }
        requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 122 is the id of the store view model variable. Any other id leaves the binding
        // unchanged and returns false.
        if (122 == variableId) {
        setStoreViewModel((StoreDetailViewModel) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

        @Override
        public void setStoreViewModel(@Nullable StoreDetailViewModel StoreViewModel) {
        // Moves observation of field slot 0 to the new model, so its later change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, StoreViewModel);
        this.storeViewModel = StoreViewModel;
        synchronized (this) {
        mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about variable 122, then schedules executeBindings.
        notifyPropertyChanged(122);
        super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        // Slot 0 is the only registered field, so every handled change comes from the view model.
        return onStoreViewModelChanged((StoreDetailViewModel) object, fieldId);
        }
        return false;
        }
        private boolean onStoreViewModelChanged(StoreDetailViewModel StoreViewModel, int fieldId) {
        // field id 0 stands for any change of the view model
        if (fieldId == 0) {
        synchronized (this) {
        mDirtyFlags |= 0x1L;
        }
        // Returning true reports the change as relevant, so a rebind follows. Changes with other
        // field ids are ignored.
        return true;
        }
        return false;
        }

        @Override
        protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        // Copying and clearing under the lock means a setter that runs during the pass raises a
        // fresh bit and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
            String viewModelUseCaseClosedLabel = null;
            // The model is read once into a local, so every value in this pass comes from the same
            // instance.
            StoreDetailViewModel viewModel = this.storeViewModel;
            String viewModelUseCaseWillClosedLabel = null;
            String viewModelUseCaseClosedStoreDate = null;
            boolean viewModelIsFavorite = false;
            String viewModelUseCaseName = null;
            boolean viewModelIsClickCollectEnabled = false;
            boolean viewModelUseCaseClosedStoreDateIsNull = false;
            boolean viewModelUseCaseClosedStoreDateIsEmpty = false;
            // closureHidden starts true, so a null model or a null closing date leaves the closure
            // views GONE.
            boolean closureHidden = true;
            String viewModelClosureMessage = null;
            int closureVisibility = View.VISIBLE;

            // 0x3 covers a model change (0x1) or a full refresh (0x2). Everything derived from the
            // model is computed only then.
            if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model the defaults stay: not favourite, no name, no date and
                    // click-and-collect false.
                    if (viewModel != null) {
                        // read viewModel.isEnabled(), the favourite flag
                        viewModelIsFavorite = viewModel.isEnabled();
                        // read viewModel.getName()
                        viewModelUseCaseName = viewModel.getName();
                        // read viewModel.getClosingDate()
                        viewModelUseCaseClosedStoreDate = viewModel.getClosingDate();
                        // read viewModel.isClickAndCollect()
                        viewModelIsClickCollectEnabled = viewModel.isClickAndCollect();
                    }

                if((dirtyFlags & 0x3L) != 0) {
                    // viewModelIsClickCollectEnabled holds isClickAndCollect(). Bit 0x20 selects the closed
                    // label and 0x10 the will-close label, so only one of the two strings is
                    // formatted.
                    if(viewModelIsClickCollectEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.getClosingDate() == null
                    viewModelUseCaseClosedStoreDateIsNull = (viewModelUseCaseClosedStoreDate) == (null);
                // Bit 0x80 marks a null date and 0x40 a non-null one. 0x40 gates the isEmpty read
                // further down.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelUseCaseClosedStoreDateIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x10L) != 0) {
                // read @string/storelocator_closedstore_willclose_label with the closure date
                viewModelUseCaseWillClosedLabel = this.closureMessageText.getResources().getString(R.string.storelocator_closedstore_willclose_label, viewModelUseCaseClosedStoreDate);
            }
            // The extra null test keeps isEmpty from running when the date is null.
            if ((dirtyFlags & 0x40L) != 0 && viewModelUseCaseClosedStoreDate != null) {
                // read viewModel.getClosingDate().isEmpty()
                viewModelUseCaseClosedStoreDateIsEmpty = viewModelUseCaseClosedStoreDate.isEmpty();
            }
            // The closed label is formatted with the date whatever the date holds. It is set as
            // text either way, and visibility decides whether it is seen.
            if ((dirtyFlags & 0x20L) != 0) {
                // read @string/storelocator_closedstore_closed_label with the closure date
                viewModelUseCaseClosedLabel = this.closureMessageText.getResources().getString(R.string.storelocator_closedstore_closed_label, viewModelUseCaseClosedStoreDate);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: isClickAndCollect true with a non-empty date gives the closed label and
                // VISIBLE. The same case with an empty date still sets the closed label as text
                // but leaves the views GONE.
                viewModelClosureMessage = viewModelIsClickCollectEnabled ? viewModelUseCaseClosedLabel : viewModelUseCaseWillClosedLabel;
                // the closure views are hidden when there is no closure date
                if (!viewModelUseCaseClosedStoreDateIsNull) {
                    // A null date keeps closureHidden true. Otherwise the views hide only when the
                    // date string is empty.
                    closureHidden = viewModelUseCaseClosedStoreDateIsEmpty;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(closureHidden) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if (closureHidden) {
                    closureVisibility = View.GONE;
                }
            }
            // batch finished
            if ((dirtyFlags & 0x3L) != 0) {
                // Every write runs under 0x3, so a model change or invalidateAll refreshes all six
                // written views at once. closureView, closureSecondDivider, closureIcon and
                // closureMessageText share one visibility value.
                this.closureView.setVisibility(closureVisibility);
                this.closureSecondDivider.setVisibility(closureVisibility);
                StoreBindingAdapters.bindFavouriteButton(this.favouriteButton, viewModelIsFavorite);
                this.closureIcon.setVisibility(closureVisibility);
                TextViewBindingAdapter.setText(this.closureMessageText, viewModelClosureMessage);
                this.closureMessageText.setVisibility(closureVisibility);
                TextViewBindingAdapter.setText(this.nameText, viewModelUseCaseName);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;

        /* flag mapping
            flag 0 (0x1L): storeViewModel
            flag 1 (0x2L): null
            flag 2 (0x4L): closure views shown
            flag 3 (0x8L): closure views hidden
            flag 4 (0x10L): viewModel.isClickAndCollect() false, will-close label
            flag 5 (0x20L): viewModel.isClickAndCollect() true, closed label
            flag 6 (0x40L): viewModel.getClosingDate() != null
            flag 7 (0x80L): viewModel.getClosingDate() == null
        flag mapping end*/
        }
