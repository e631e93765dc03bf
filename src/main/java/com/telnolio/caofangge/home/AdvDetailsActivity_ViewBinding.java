/*
 * Looks up the title, time and web views of AdvDetailsActivity by id, stores them in its fields
 * and clears them again in unbind; a missing or wrongly typed view makes the lookup throw.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AdvDetailsActivity_ViewBinding implements Unbinder {
    private AdvDetailsActivity target;

    public AdvDetailsActivity_ViewBinding(AdvDetailsActivity target) {
        // With no explicit root, the whole window's decor view is searched, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AdvDetailsActivity_ViewBinding(AdvDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
        target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        AdvDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDownTime = null;
        target.webview = null;
    }
}
