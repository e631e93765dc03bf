/*
 * Package-private view with one callback, which receives a ChainRecordBean.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TIBaseView;
import com.obrevo.baselibrary.bean.ChainRecordBean;

interface IBlockChainRecView extends TIBaseView {
    void listChainRecord(ChainRecordBean data);
}
