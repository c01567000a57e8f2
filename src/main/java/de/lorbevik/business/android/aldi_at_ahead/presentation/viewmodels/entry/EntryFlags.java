/*
 * Bundles eleven boolean switches for one entry, fixed at construction and read through getters.
 * There are no setters, and readOnly is also declared final.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry;

public class EntryFlags {

    private boolean sortable;
    private boolean filterable;
    private boolean searchable;
    private boolean expanded;
    private boolean visible;
    private boolean required;
    /**
     * Final, so this flag cannot change even if setters are later added for the other flags.
     */
    private final boolean readOnly;
    private boolean editable;
    private boolean multiSelect;
    private boolean clearable;
    private boolean sticky;

    /**
     * Parameter order differs from field order: expanded, visible, required and readOnly come
     * first, then sortable, filterable, searchable, editable, multiSelect, clearable and sticky.
     * Because every argument is a boolean, a swapped pair still compiles, so call sites must
     * follow this order exactly.
     */
    public EntryFlags(boolean expanded, boolean visible, boolean required,
                      boolean readOnly, boolean sortable, boolean filterable,
                      boolean searchable, boolean editable, boolean multiSelect, boolean clearable, boolean sticky
    ) {
        this.sortable = sortable;
        this.filterable = filterable;
        this.searchable = searchable;
        this.expanded = expanded;
        this.visible = visible;
        this.required = required;
        this.readOnly = readOnly;
        this.editable = editable;
        this.multiSelect = multiSelect;
        this.clearable = clearable;
        this.sticky = sticky;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSortable() {
        return sortable;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isClearable() {
        return clearable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isFilterable() {
        return filterable;
    }

    public boolean isVisible() {
        return visible;
    }
}
