/*
 * Holds one carousel card's id and title, plus the selection, read-only and multi-select flags
 * that the card view reads and sets.
 */
package com.freshchat.consumer.sdk.beans.fragment;

/**
 * A carousel card. The carousel diff tells cards apart by id, and their content by the selection.
 */
public class CarouselCardDefaultFragment extends MessageFragment {

    private final String id;
    private final String title;
    private boolean selected;
    private boolean readOnly;
    private boolean multiSelect;

    public CarouselCardDefaultFragment(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use only the id, so two cards with the same id but a different
        // title or flags are equal. A null id throws here and in hashCode.
        return o instanceof CarouselCardDefaultFragment && id.equals(((CarouselCardDefaultFragment) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
