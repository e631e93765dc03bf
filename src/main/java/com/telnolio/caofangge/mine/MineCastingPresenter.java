/*
 * Turns the activity's three requests into RxJava network calls that run on the io scheduler and
 * deliver on the Android main thread, and adds each subscription to mSubscriptionList. Results go
 * back to IMineCastingView: myMintList and main pass on the response data, and appBindOpenId
 * reports success. Only the casting list call reports failures to the view through onNetError,
 * which lets the activity undo a load-more page. The other two calls only toast server errors and
 * ignore network errors.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MyCastingBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCastingPresenter extends TBasePresenter<IMineCastingView> {

    @Override
    protected void start() {

    }

    public void myMintList(int pageNum,int pageSize,int userId){

        // The request parameters are boxed into a map under the keys the list call receives.
        HashMap<String,Object> map=new HashMap<>();

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);

        mSubscriptionList.add(ManagerNet.myMintList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<MyCastingBean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<MyCastingBean> result) {
                // getData may be null, and the view treats null as having no next page.
                getView().myMintList(result.getData());
            }

            @Override
            protected void onFail(String errorText, String errorCode) {
                // Server failures show the error text and are passed to the view like network errors.
                ToastUtils.showShortToast(errorText);
                getView().onNetError(errorText);
            }

            @Override
            protected void onNetError(String netErrorText) {
                getView().onNetError(netErrorText);
            }
        }));
    }

    /**
    * APP绑定微信
    */
    public void appBindOpenId(String openId){

        mSubscriptionList.add(ManagerNet.appBindOpenId(openId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Object> result) {

                // Binding failures are not sent to the view, so only success reaches
                // appBindOpenId.
                getView().appBindOpenId(result.getData());
            }

            @Override
            protected void onFail(String errorText, String errorCode) {
                ToastUtils.showShortToast(errorText);
            }

            @Override
            protected void onNetError(String netErrorText) {

            }
        }));
    }


    public void main(int userId){
        mSubscriptionList.add(ManagerNet.main(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<PersonInfoBean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<PersonInfoBean> result) {
                // Null data is stored as it is, which leaves the activity's bottom-bar click doing
                // nothing.
                getView().main(result.getData());
            }

            @Override
            protected void onFail(String errorText, String errorCode) {
                ToastUtils.showShortToast(errorText);
            }

            @Override
            protected void onNetError(String netErrorText) {

            }
        }));
    }
}
