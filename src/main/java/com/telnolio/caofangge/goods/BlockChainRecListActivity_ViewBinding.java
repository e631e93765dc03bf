/*
 * Binds BlockChainRecListActivity's four view fields through ButterKnife by finding each id in the
 * given root view. Clicks on iv_select reach onViewClicked through a debouncing listener, and
 * unbind undoes all of this once per instance.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlockChainRecListActivity_ViewBinding implements Unbinder {
  private BlockChainRecListActivity target;

  private View ivSelectView;

  public BlockChainRecListActivity_ViewBinding(BlockChainRecListActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BlockChainRecListActivity_ViewBinding(final BlockChainRecListActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvBlockChain = Utils.findRequiredViewAsType(source, R.id.rv_block_chain, "field 'rvBlockChain'", RecyclerView.class);
    target.llChainEmpty = Utils.findRequiredViewAsType(source, R.id.ll_chain_empty, "field 'llChainEmpty'", LinearLayout.class);
    // The click view is also kept in ivSelectView, so unbind can detach its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlockChainRecListActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvBlockChain = null;
    target.llChainEmpty = null;
    target.ivSelect = null;

    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
