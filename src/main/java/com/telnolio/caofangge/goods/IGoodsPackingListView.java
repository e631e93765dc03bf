/*
 * Package-private view interface that adds nothing to TIBaseView.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TIBaseView;

interface IGoodsPackingListView extends TIBaseView {

}
