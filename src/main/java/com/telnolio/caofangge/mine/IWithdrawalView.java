/*
 * Callbacks for the withdrawal screen: the withdrawable amount as a String, a TopUpBean from
 * deposit, the withdrawable list, real-name and binding status, and untyped results for
 * withdrawing and password checking.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 提现
 */
public interface IWithdrawalView extends TIBaseView{
    //获取当前可提现
    void getCanWithdrawAmount(String result);
    void deposit(TopUpBean result);
    void listCanWithdraw(WithdrawalListBean result);
    void getRealAuthAndBindAccount(RealAuthAndBindBean result);
    void withdraw(Object result);
    //校验支付密码
    void checkTxPassword(Object result);
}
