// Stand-in for zhy flowlayout (unserved): only what this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies the tag views of a TagFlowLayout and the positions shown as selected. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int p : poses) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        selected.clear();
        if (set != null) selected.addAll(set);
        if (layout != null) layout.showSelected(selected);
    }

    Set<Integer> getPreCheckedList() {
        return selected;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
