/*
 * Receives the compound detail entries as a List of SyntheticRecordDetailBean rather than as one
 * wrapper bean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.SyntheticRecordDetailBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

/**
 * 合成记录详情
 */
public interface ISyntheticRecordDetailView extends TIBaseView{
    void getCompoundDetailList(List<SyntheticRecordDetailBean> result);
}
