/*
 * Binds MineAlbumActivity's album count text, grid, refresh layout and empty-state container, and
 * routes clicks on the create-album view to the activity's onClick. Only the create-album view is
 * kept in a field, because it alone carries a listener that unbind must remove.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAlbumActivity_ViewBinding implements Unbinder {
    private MineAlbumActivity target;

    private View view2131231683;

    public MineAlbumActivity_ViewBinding(MineAlbumActivity target) {
        // Lookups start at the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MineAlbumActivity_ViewBinding(final MineAlbumActivity target, View source) {
        this.target = target;

        View view;
        target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.llAlbumEmpty = Utils.findRequiredViewAsType(source, R.id.ll_album_empty, "field 'llAlbumEmpty'", LinearLayout.class);
        // The create-album view is looked up only for its click. The activity has no field for it,
        // so no cast follows.
        view = Utils.findRequiredView(source, R.id.tv_create_album, "method 'onClick'");
        view2131231683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineAlbumActivity target = this.target;
        // Unbinding twice throws; the first call clears the activity's view fields and the
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAlbumCount = null;
        target.rvAlbum = null;
        target.srl = null;
        target.llAlbumEmpty = null;

        view2131231683.setOnClickListener(null);
        view2131231683 = null;
    }
}
