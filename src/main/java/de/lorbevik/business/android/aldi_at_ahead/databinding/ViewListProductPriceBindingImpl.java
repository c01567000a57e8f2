/*
 * Binds a product price block: title, subtitle, price, deposit and sales-unit texts, plus
 * visibility switches for the price, was-price, sales-unit and deposit parts. Most setters store
 * the value in an inherited field, OR in their own dirty bit, notify their variable id and request
 * a rebind. invalidateAll sets 0x800 to refresh everything. executeBindings takes and clears the
 * flags, formats the sales-unit and deposit labels from resources and works out whether the price
 * text shows. It then updates only the views whose input bits or 0x800 are set, and each mask is a
 * union of bits, so 0x802 means salesUnit changed or a full refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class ViewListProductPriceBindingImpl extends ListProductPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without expressions take slots 10 to 12 by id. Slot 0 is the root, and slots 1 to
        // 9 are the views whose tags are cleared below.
        sViewsWithIds.put(R.id.was_price_label, 10);
        sViewsWithIds.put(R.id.was_price_value, 11);
        sViewsWithIds.put(R.id.sales_unit_container, 12);
    }
    // views
        @NonNull
        private final ConstraintLayout rootLayout;

        public ViewListProductPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }

        private ViewListProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: no variable here is observed, so updates come only through the
        // setters.
        super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (LinearLayout) bindings[12]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        );
            this.wasPriceView.setTag(null);
            this.titleTextView.setTag(null);
            this.depositTextView.setTag(null);
            // The root is kept in this class rather than the superclass. Slot 0 must be a
            // ConstraintLayout for the cast to succeed.
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.priceView.setTag(null);
            this.subtitleTextView.setTag(null);
            this.salesUnitLabelView.setTag(null);
            this.salesUnitView.setTag(null);
            this.salesUnitValueView.setTag(null);
            this.priceTextView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
        // 0x800 is the full-refresh bit. Every update mask below that tests input bits includes
        // it, so one pass after this call writes every view.
        mDirtyFlags = 0x800L;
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
        // Ids are compared in turn, and a matching id casts the value to the setter's type. An
        // unknown id returns false without changing anything.
        if (63 == variableId) {
        setPriceVisible((Boolean) variable);
        }
        else if (136 == variableId) {
        setSalesUnit((String) variable);
        }
        else if (78 == variableId) {
        setTitleText((String) variable);
        }
        else if (144 == variableId) {
        setNote((String) variable);
        }
        else if (107 == variableId) {
        setWasPriceLabelVisible((Boolean) variable);
        }
        else if (128 == variableId) {
        setUnitVisible((Boolean) variable);
        }
        else if (92 == variableId) {
        setSubtitleText((String) variable);
        }
        else if (104 == variableId) {
        setSalesUnitVisible((Boolean) variable);
        }
        else if (13 == variableId) {
        setPriceText((String) variable);
        }
        else if (29 == variableId) {
        setDepositText((String) variable);
        }
        else if (103 == variableId) {
        setDepositVisible((Boolean) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
        }

        @Override
        public void setPriceVisible(@Nullable Boolean PriceVisible) {
        this.mPriceVisible = PriceVisible;
        synchronized (this) {
        // ORing keeps bits raised by earlier setters that have not yet been bound. priceVisible
        // owns 0x1.
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
        }

        @Override
        public void setSalesUnit(@Nullable String SalesUnit) {
        this.mSalesUnit = SalesUnit;
        synchronized (this) {
        // salesUnit owns 0x2 and drives both the formatted label and the visibility of the label
        // and value views.
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        }

        @Override
        public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
        mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
        }

        @Override
        public void setNote(@Nullable String Note) {
        this.mNote = Note;
        }

        @Override
        public void setWasPriceLabelVisible(@Nullable Boolean WasPriceLabelVisible) {
        this.mWasPriceLabelVisible = WasPriceLabelVisible;
        synchronized (this) {
        // wasPriceLabelVisible owns 0x10, which only the wasPriceView visibility reads.
        mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
        }

        @Override
        public void setUnitVisible(@Nullable Boolean UnitVisible) {
        this.mUnitVisible = UnitVisible;
        }

        @Override
        public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized (this) {
        mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
        }

        @Override
        public void setSalesUnitVisible(@Nullable Boolean SalesUnitVisible) {
        this.mSalesUnitVisible = SalesUnitVisible;
        synchronized (this) {
        mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
        }

        @Override
        public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
        synchronized (this) {
        // priceText owns 0x100, which feeds both the price text and its visibility.
        mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
        }

        @Override
        public void setDepositText(@Nullable String DepositText) {
        this.mDepositText = DepositText;
        synchronized (this) {
        // depositText owns 0x200, which drives the deposit label and the deposit view visibility.
        mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
        }

        @Override
        public void setDepositVisible(@Nullable Boolean DepositVisible) {
        this.mDepositVisible = DepositVisible;
        synchronized (this) {
        // depositVisible owns 0x400. It only affects the price text visibility, not the deposit
        // view.
        mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        // Inputs are read after the flags are cleared. A setter that runs after this point raises
        // its bit again and causes another pass.
        Boolean priceVisible = this.mPriceVisible;
        String salesUnit = this.mSalesUnit;
        String titleText = this.mTitleText;
        Boolean wasPriceLabelVisible = this.mWasPriceLabelVisible;
        String subtitleText = this.mSubtitleText;
        Boolean salesUnitVisible = this.mSalesUnitVisible;
        String priceText = this.mPriceText;
        String depositText = this.mDepositText;
        Boolean depositVisible = this.mDepositVisible;
        String viewModelPriceTextMViewGetResourcesGetStringRStringSalesUnitLabelValueSalesUnit = null;
        boolean viewModelPriceTextMNull = false;
        String priceTextViewModelDepositTextMViewGetResourcesGetStringRStringPriceDepositLabelDepositText = null;
        boolean depositVisibleViewModelPriceTextMNullViewGoneViewVisibleDepositVisible = false;
        // This is the visibility for priceTextView. It stays 0 unless the 0xd00 branch computes
        // it, and it is applied only under the same mask.
        int ViewModelPriceTextMNullViewGoneViewVisiblePriceTextnullDepositVisible = 0;

        // The label is formatted only when salesUnit changed or on a full refresh. The text comes
        // from sales_unit_label_value with salesUnit as its argument, even when salesUnit is null.
        if ((dirtyFlags & 0x802L) != 0) {

                // read @string/sales_unit_label_value with salesUnit
                viewModelPriceTextMViewGetResourcesGetStringRStringSalesUnitLabelValueSalesUnit = this.salesUnitLabelView.getResources().getString(R.string.sales_unit_label_value, salesUnit);
        }
        // 0xd00 combines depositVisible, priceText and full refresh, the inputs of the price text
        // visibility.
        if((dirtyFlags & 0xd00L) != 0) {

                    // read !priceText.isEmpty(), a null priceText counts as not empty
                    viewModelPriceTextMNull = !(priceText != null ? priceText.isEmpty() : false);
                // Bit 0x2000 marks price text that is not empty and gates the depositVisible read
                // below. 0x1000 marks empty text.
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelPriceTextMNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // 0xa00 means depositText changed or a full refresh.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read @string/price_deposit_label with depositText
                priceTextViewModelDepositTextMViewGetResourcesGetStringRStringPriceDepositLabelDepositText = this.depositTextView.getResources().getString(R.string.price_deposit_label, depositText);
        }
        // safeUnbox turns a null depositVisible into false.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read depositVisible
                depositVisibleViewModelPriceTextMNullViewGoneViewVisibleDepositVisible = ViewDataBinding.safeUnbox(depositVisible);
        }
        // Example: priceText 1.99 with depositVisible true gives VISIBLE. An empty priceText gives
        // GONE whatever depositVisible holds. A null priceText counts as non-empty, so with
        // depositVisible null safeUnbox yields false and the result is GONE.
        if((dirtyFlags & 0xd00L) != 0) {

                // An empty price text forces false, so the price text is hidden even if the
                // deposit flag is true.
                if(!viewModelPriceTextMNull) {
                        depositVisibleViewModelPriceTextMNullViewGoneViewVisibleDepositVisible = false;
                }
            if((dirtyFlags & 0xd00L) != 0) {
                if(depositVisibleViewModelPriceTextMNullViewGoneViewVisibleDepositVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read !priceText.isEmpty() && depositVisible ? View.VISIBLE : View.GONE
                ViewModelPriceTextMNullViewGoneViewVisiblePriceTextnullDepositVisible = depositVisibleViewModelPriceTextMNullViewGoneViewVisibleDepositVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x810L) != 0) {
            // The Boolean goes to setVisibilityFlag as is, null included.
            LayoutBindingAdapters.setVisibilityFlag(this.wasPriceView, wasPriceLabelVisible);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        // The deposit view shows the formatted label, but whether it shows is decided by the raw
        // depositText.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.depositTextView, priceTextViewModelDepositTextMViewGetResourcesGetStringRStringPriceDepositLabelDepositText);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.depositTextView, depositText);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // priceView follows priceVisible alone, independent of the priceTextView visibility
            // computed above.
            LayoutBindingAdapters.setVisibilityFlag(this.priceView, priceVisible);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitleText);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.subtitleTextView, subtitleText);
        }
        // The label view shows the formatted string. The label and value views both show or hide
        // by the raw salesUnit.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.salesUnitLabelView, viewModelPriceTextMViewGetResourcesGetStringRStringSalesUnitLabelValueSalesUnit);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.salesUnitLabelView, salesUnit);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.salesUnitValueView, salesUnit);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // salesUnitView follows salesUnitVisible alone.
            LayoutBindingAdapters.setVisibilityFlag(this.salesUnitView, salesUnitVisible);
        }
        // The price text and its visibility use different masks. The text changes only with
        // priceText (0x900), while the visibility also changes with depositVisible (0xd00).
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.priceTextView, priceText);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.priceTextView.setVisibility(ViewModelPriceTextMNullViewGoneViewVisiblePriceTextnullDepositVisible);
        }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;

        /* flag mapping
            flag 0 (0x1L): priceVisible
            flag 1 (0x2L): salesUnit
            flag 2 (0x4L): titleText
            flag 4 (0x10L): wasPriceLabelVisible
            flag 6 (0x40L): subtitleText
            flag 7 (0x80L): salesUnitVisible
            flag 8 (0x100L): priceText
            flag 9 (0x200L): depositText
            flag 10 (0x400L): depositVisible
            flag 11 (0x800L): null
            flag 12 (0x1000L): priceText is empty
            flag 13 (0x2000L): priceText is not empty
            flag 14 (0x4000L): price text hidden
            flag 15 (0x8000L): price text shown
        flag mapping end*/
        }
