// Stand-in for zhy flowlayout (unserved): only what this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. A tap toggles the tag's selected state and is reported to
 * the OnTagClickListener; the adapter's selected list replaces the selection.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The attributes are not read. The library's max_select attribute limits how many tags can be
     * selected at once; here a tap always toggles, so any number of tags can be selected.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        adapter.attach(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> {
                if (!selected.remove(position)) selected.add(position);
                showSelected(new HashSet<>(selected));
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
        showSelected(adapter.getPreCheckedList());
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    void showSelected(Set<Integer> positions) {
        selected.clear();
        selected.addAll(positions);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
    }
}
