/*
 * Renders one review from a ReviewViewModel and three plain strings into text views, links, a
 * photos grid and an included star-rating layout. Typed setters and the view model's property
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, re-reads only the view-model properties whose masks overlap them, and
 * updates only the matching views. invalidateAll sets bit 0x200, which is part of every mask, so a
 * full pass runs; that bit is also the only one that attaches the two inverse listeners. The
 * included stars binding is invalidated, queried for pending work and executed together with this
 * one.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ReviewDetailBindingImpl extends RatingScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // 21 matches the number of binding slots. The root (slot 0) includes the star-rating
        // layout, whose binding lands in slot 17.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(0
            , new String[] {"view_rating_stars"}
            , new int[] {17}
            , new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_rating_stars});
        // These three views carry no binding tag. They are found by id and placed in slots 18, 19
        // and 20.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.recommend_barrier, 18);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.divider, 19);
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.helpful_review_title, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows hasTextContent, the same flag that drives helpfulGroup.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 view references, indexed by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    private ReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: 0 is the view model and 1 is the included stars
        // binding, matching the cases in onFieldChange. The view arguments follow the base
        // constructor's order, not slot order.
        super(bindingComponent, root, 2
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreRightTextView) bindings[11]
            , (android.view.View) bindings[19]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView) bindings[7]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Views located through their binding tag have it cleared. The divider, barrier and
        // helpful-review title (slots 18 to 20) were found by id and are left alone.
        this.descriptionText.setTag(null);
        this.headline.setTag(null);
        this.helpfulGroup.setTag(null);
        this.helpfulText.setTag(null);
        this.primaryLink.setTag(null);
        this.countText.setTag(null);
        this.secondaryLink.setTag(null);
        this.authorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.photosGrid.setTag(null);
        // The included stars binding is registered as a child binding rather than having a tag
        // cleared.
        setContainedBinding(this.headerLayout);
        this.tertiaryLink.setTag(null);
        this.reviewSubTitle.setTag(null);
        this.reviewSubTitle2.setTag(null);
        this.reviewText.setTag(null);
        this.timeText.setTag(null);
        this.userLikes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x200 so the first pass binds everything and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index passed to updateRegistration. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel) object, fieldId);
            case 1 :
                return onChangeRatingStars((de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and sets 0x1, which re-reads every model-backed
     * value. Ids 55, 56, 73 and 86 each set the one bit the mapping lists as liked (0x20),
     * likeCount (0x40), dislikeCount (0x80) and disliked (0x100). Any other id returns false.
     */
    private boolean onChangeRatingViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel RatingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingStars(de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding RatingStars, int fieldId) {
        // Only a whole-object change of the stars binding is recorded, as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRatingTitle(@Nullable java.lang.String RatingTitle) {
        this.ratingTitle = RatingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setRatingBody(@Nullable java.lang.String RatingBody) {
        this.ratingBody = RatingBody;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setRatingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel RatingViewModel) {
        // Observes the new model as local field 0 so its property changes reach onFieldChange. Bit
        // 0x1 then makes the next pass re-read every model property.
        updateRegistration(0, RatingViewModel);
        this.ratingViewModel = RatingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setRatingDate(@Nullable java.lang.String RatingDate) {
        this.ratingDate = RatingDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x200 alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding also counts as pending here.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 70, 90, 58 and 57 go to the view model, date, body and title setters. A value of the
        // wrong type for a known id throws ClassCastException at the cast. An unknown id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (70 == variableId) {
            setRatingViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel) variable);
        }
        else if (90 == variableId) {
            setRatingDate((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setRatingBody((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setRatingTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so the whole pass works from one consistent set of inputs.
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel ratingViewModel = this.ratingViewModel;
        java.lang.String ratingDate = this.ratingDate;
        java.lang.String ratingBody = this.ratingBody;
        java.lang.String ratingTitle = this.ratingTitle;
        // These defaults stand when the model is null: counts 0 (shown as "0"), booleans false,
        // strings null.
        java.lang.String viewModelDislikeCountEmpty = null;
        int viewModelDislikeCount = 0;
        java.lang.String viewModelTip = null;
        java.lang.String viewModelUsername = null;
        boolean viewModelIsExpanded = false;
        boolean viewModelHasUserDetails = false;
        java.lang.String viewModelCons = null;
        boolean viewModelHasTextContent = false;
        java.lang.String viewModelBody = null;
        java.lang.String viewModelPros = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings viewModelRatingStars = null;
        boolean viewModelIsRecommended = false;
        java.lang.String viewModelFormattedDate = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelHasPhotos = false;
        java.lang.String stringRatingreviewReviewsubtitleLabelViewModelProsViewModelCons = null;
        java.lang.String stringRatingreviewReviewsubtitleLabelViewModelUsernameViewModelFormattedDate = null;
        boolean viewModelIsDisliked = false;
        boolean viewModelIsDislikedInt0 = false;
        java.lang.String stringRatingreviewReportedButtonRatingReviewReportButton = null;
        boolean viewModelIsLiked = false;
        boolean viewModelIsLikedInt1 = false;
        int viewModelLikeCount = 0;
        java.lang.String viewModelLikeCountEmpty = null;
        boolean viewModelIsVerified = false;
        boolean viewModelIsNotVerified = false;
        boolean reviewSubTitleVisible = false;
        boolean reviewSubTitle2Visible = false;

        // 0x3e1 is the union of every bit that needs a model read: 0x1, 0x20, 0x40, 0x80, 0x100
        // and 0x200.
        if ((dirtyFlags & 0x3e1L) != 0) {
            // 0x281 covers dislikeCount (0x80), the whole model (0x1) and full invalidation
            // (0x200).
            if ((dirtyFlags & 0x281L) != 0) {
                    if (ratingViewModel != null) {
                        // read ratingViewModel.dislikeCount
                        viewModelDislikeCount = ratingViewModel.getDislikeCount();
                    }
                // For example, a dislike count of 3 becomes "3"; with no model it becomes "0".
                viewModelDislikeCountEmpty = java.lang.String.valueOf(viewModelDislikeCount);
            }
            // 0x201 means the model was replaced or everything was invalidated. Only then are the
            // plain properties re-read.
            if ((dirtyFlags & 0x201L) != 0) {
                    if (ratingViewModel != null) {
                        // read ratingViewModel.tip
                        viewModelTip = ratingViewModel.getTip();
                        // read ratingViewModel.username
                        viewModelUsername = ratingViewModel.getUsername();
                        // read ratingViewModel.expanded
                        viewModelIsExpanded = ratingViewModel.isExpanded();
                        // read ratingViewModel.hasUserDetails
                        viewModelHasUserDetails = ratingViewModel.shouldShowUserDetails();
                        // read ratingViewModel.cons
                        viewModelCons = ratingViewModel.getCons();
                        // read ratingViewModel.hasTextContent
                        viewModelHasTextContent = ratingViewModel.hasTextContent();
                        // read ratingViewModel.body
                        viewModelBody = ratingViewModel.getBody();
                        // read ratingViewModel.pros
                        viewModelPros = ratingViewModel.getPros();
                        // read ratingViewModel.ratingStars
                        viewModelRatingStars = ratingViewModel.getRatingStars();
                        // read ratingViewModel.recommended
                        viewModelIsRecommended = ratingViewModel.getRecommended();
                        // read ratingViewModel.formattedDate
                        viewModelFormattedDate = ratingViewModel.getFormattedDate();
                        // read ratingViewModel.title
                        viewModelTitle = ratingViewModel.getTitle();
                        // read ratingViewModel.hasPhotos
                        viewModelHasPhotos = ratingViewModel.shouldShowPhotos();
                    }
                if((dirtyFlags & 0x201L) != 0) {
                    // These bits live only in the local copy and are never stored back.
                    // recommended true adds 0x800 and 0x8000, which are the only bits that lead to
                    // the verified read below.
                    if(viewModelIsRecommended) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // One format resource takes two arguments: pros and cons for headline, then
                // username and formatted date for reviewText.
                stringRatingreviewReviewsubtitleLabelViewModelProsViewModelCons = this.headline.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.ratingreview_reviewsubtitle_label, viewModelPros, viewModelCons);
                stringRatingreviewReviewsubtitleLabelViewModelUsernameViewModelFormattedDate = this.reviewText.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.ratingreview_reviewsubtitle_label, viewModelUsername, viewModelFormattedDate);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (ratingViewModel != null) {
                        // read ratingViewModel.disliked
                        viewModelIsDisliked = ratingViewModel.getDisliked();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsDisliked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read !ratingViewModel.disliked
                    viewModelIsDislikedInt0 = !viewModelIsDisliked;
                // Once disliked, tertiaryLink shows the "reported" string and is disabled.
                // Otherwise it shows the "report" string and is enabled.
                stringRatingreviewReportedButtonRatingReviewReportButton = viewModelIsDisliked ? this.tertiaryLink.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.ratingreview_reported_button) : this.tertiaryLink.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.ratingreview_report_button);
            }
            // 0x221 covers liked. Both primary and secondary links stay enabled only while the
            // review is not liked.
            if ((dirtyFlags & 0x221L) != 0) {
                    if (ratingViewModel != null) {
                        // read ratingViewModel.liked
                        viewModelIsLiked = ratingViewModel.getLiked();
                    }
                    // read !ratingViewModel.liked
                    viewModelIsLikedInt1 = !viewModelIsLiked;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (ratingViewModel != null) {
                        // read ratingViewModel.likeCount
                        viewModelLikeCount = ratingViewModel.getLikeCount();
                    }
                // For example, 12 likes become "12", which is shown in authorText.
                viewModelLikeCountEmpty = java.lang.String.valueOf(viewModelLikeCount);
            }
        }
        // the verified state is only read for recommended reviews
        if ((dirtyFlags & 0x8800L) != 0) {
                if (ratingViewModel != null) {
                    // read ratingViewModel.verified
                    viewModelIsVerified = ratingViewModel.getVerified();
                }
            if ((dirtyFlags & 0x800L) != 0) {
                    // 0x800 is present only when recommended was true in this pass. Otherwise
                    // viewModelIsNotVerified keeps its default of false.
                    viewModelIsNotVerified = !viewModelIsVerified;
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
                // Worked cases: recommended and not verified shows reviewSubTitle and hides
                // reviewSubTitle2. Recommended and verified does the reverse. Not recommended
                // hides both, and verified is never read.
                reviewSubTitleVisible = viewModelIsRecommended ? viewModelIsNotVerified : false;
                reviewSubTitle2Visible = viewModelIsRecommended ? viewModelIsVerified : false;
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Both descriptionText and helpfulText take their collapse state from the single
            // expanded property.
            this.descriptionText.setText(viewModelBody);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setCollapsed(this.descriptionText, viewModelIsExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, stringRatingreviewReviewsubtitleLabelViewModelProsViewModelCons);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setVisibilityIfNotEmpty(this.headline, viewModelPros);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.helpfulGroup, viewModelHasTextContent);
            this.helpfulText.setText(viewModelTip);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setVisibilityIfNotEmpty(this.helpfulText, viewModelTip);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setCollapsedValue(this.helpfulText, viewModelIsExpanded);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.mboundView8, viewModelHasTextContent);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.photosGrid, viewModelHasPhotos);
            // Hands the star ratings to the included binding. Its views update in
            // executeBindingsOn at the end of this pass.
            this.headerLayout.setRatingViewModel(viewModelRatingStars);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.reviewSubTitle, reviewSubTitleVisible);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.reviewSubTitle2, reviewSubTitle2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, stringRatingreviewReviewsubtitleLabelViewModelUsernameViewModelFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTitle);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.userLikes, viewModelHasUserDetails);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full invalidation, not on each property change.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setCollapsedAttrChanged(this.descriptionText, expandedChangeListener);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setCollapsedValueAttrChanged(this.helpfulText, helpfulChangeListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.primaryLink.setEnabled(viewModelIsLikedInt1);
            this.secondaryLink.setEnabled(viewModelIsLikedInt1);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.primaryLink, ratingTitle);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The dislike count string goes to countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelDislikeCountEmpty);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.secondaryLink, ratingBody);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, viewModelLikeCountEmpty);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.tertiaryLink.setEnabled(viewModelIsDislikedInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryLink, stringRatingreviewReportedButtonRatingReviewReportButton);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The plain date string set through setRatingDate is shown in userLikes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLikes, ratingDate);
        }
        // Runs after setRatingViewModel above, so the included binding renders the star ratings
        // set in this pass.
        executeBindingsOn(headerLayout);
    }
    /**
     * Fires when descriptionText reports a collapse change. It passes the value read by
     * getCollapsed straight to setExpanded. With no model the change is dropped.
     */
    private InverseBindingListener expandedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expanded
            //         is viewModel.setExpanded((boolean) callbackArg_0)
            boolean viewModelExpanded = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.getCollapsed(descriptionText);
            // viewModel
            de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel ratingViewModel = ReviewDetailBindingImpl.this.ratingViewModel;
            // viewModel != null
            boolean ratingViewModelJavaLangObjectNull = false;
            // viewModel.setExpanded((boolean) callbackArg_0)
            boolean ratingViewModelExpandedCallbackArg0 = false;

            ratingViewModelJavaLangObjectNull = (ratingViewModel) != (null);
            if (ratingViewModelJavaLangObjectNull) {
                ratingViewModelExpandedCallbackArg0 = viewModelExpanded;

                ratingViewModel.setExpanded(ratingViewModelExpandedCallbackArg0);
            }
        }
    };
    /**
     * Does the same for helpfulText through getCollapsedValue, so both views write the same
     * expanded property.
     */
    private InverseBindingListener helpfulChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expanded
            //         is viewModel.setExpanded((boolean) callbackArg_0)
            boolean viewModelExpanded = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.getCollapsedValue(helpfulText);
            // viewModel
            de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel ratingViewModel = ReviewDetailBindingImpl.this.ratingViewModel;
            // viewModel != null
            boolean ratingViewModelJavaLangObjectNull = false;
            // viewModel.setExpanded((boolean) callbackArg_0)
            boolean ratingViewModelExpandedCallbackArg0 = false;

            ratingViewModelJavaLangObjectNull = (ratingViewModel) != (null);
            if (ratingViewModelJavaLangObjectNull) {
                ratingViewModelExpandedCallbackArg0 = viewModelExpanded;

                ratingViewModel.setExpanded(ratingViewModelExpandedCallbackArg0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingViewModel
        flag 1 (0x2L): ratingStars
        flag 2 (0x4L): ratingDate
        flag 3 (0x8L): ratingBody
        flag 4 (0x10L): ratingTitle
        flag 5 (0x20L): ratingViewModel.liked
        flag 6 (0x40L): ratingViewModel.likeCount
        flag 7 (0x80L): ratingViewModel.dislikeCount
        flag 8 (0x100L): ratingViewModel.disliked
        flag 9 (0x200L): null
        flag 10 (0x400L): ratingViewModel.recommended false
        flag 11 (0x800L): ratingViewModel.recommended true
        flag 12 (0x1000L): ratingViewModel.disliked false
        flag 13 (0x2000L): ratingViewModel.disliked true
        flag 14 (0x4000L): ratingViewModel.recommended false
        flag 15 (0x8000L): ratingViewModel.recommended true
    flag mapping end*/
}
