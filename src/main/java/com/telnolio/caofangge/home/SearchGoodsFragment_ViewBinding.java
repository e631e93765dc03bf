/*
 * Binds the srl, rvSearchList and llSearchEmpty views of the inflated layout to a
 * SearchGoodsFragment and nulls them again when unbind is called.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is absent or the view has another
    // type, so the layout must define all three.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchGoodsFragment target = this.target;
    // Clearing target first means a repeated unbind hits this exception; the fields are then
    // nulled so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvSearchList = null;
    target.llSearchEmpty = null;
  }
}
