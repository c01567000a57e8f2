/*
 * Mutable holder of two independent values, a selection of type MyListFreeTextItemModel and a
 * detail of type MyListProductItemModel; both start null and are replaced through their setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

public class MyListState {

    private MyListFreeTextItemModel selection;
    private MyListProductItemModel detail;


    public MyListFreeTextItemModel getSelection() {
        return selection;
    }

    public MyListProductItemModel getDetail() {
        return detail;
    }

    public void setSelection(MyListFreeTextItemModel selection) {
        this.selection = selection;
    }

    public void setDetail(MyListProductItemModel detail) {
        this.detail = detail;
    }

}
