/*
 * Fetches the app version info and the secondary-market switch for the main screen. Each request
 * runs on the IO scheduler, delivers on the main thread and is kept in mSubscriptionList. Version
 * failures are dropped silently. Switch failures are reported to the view as false, so the view
 * always gets an answer.
 */
package com.telnolio.caofangge.main;

import com.telnolio.caofangge.mine.bean.VersionBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MainPresenter extends TBasePresenter<IMainView> {


    /**
     * 获取版本信息
     */
    public void getAppVersion(int type, String v) {

        // type and v are passed straight to the request; MainActivity sends 1 and the installed
        // version name.
        mSubscriptionList.add(ManagerNet.getAppVersion(type, v).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<VersionBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<VersionBean> t) {
                        getView().getAppVersion(t.getData());
                    }

                    // Ignoring failures here means a failed version check shows no dialog and no
                    // error.
                    @Override
                    protected void onFail(String message, String code) {

                    }

                    @Override
                    protected void onNetError(String msg) {

                    }
                }));
    }

    /**
     * 获取二级市场开关
     */
    public void getSecondaryMarketSwitch() {

        mSubscriptionList.add(ManagerNet.getSecondaryMarketSwitch().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Boolean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Boolean> t) {
                        // If this request fails, the view is told the switch is off so the
                        // main screen still builds its tabs.
                        getView().getSecondaryMarketSwitch(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // With false the activity builds the four-tab layout and records
                        // show_market as "0".
                        getView().getSecondaryMarketSwitch(false);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().getSecondaryMarketSwitch(false);
                    }
                }));
    }
    @Override
    protected void start() {

    }


}
