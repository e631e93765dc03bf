/*
 * Connects MyWebviewActivity's webview and imvClose fields to views by id under a root view;
 * unbind clears them and throws if called a second time.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class MyWebviewActivity_ViewBinding implements Unbinder {
  private MyWebviewActivity target;

  public MyWebviewActivity_ViewBinding(MyWebviewActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWebviewActivity_ViewBinding(MyWebviewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.imvClose = null;
  }
}
