/*
 * Runs the two network calls behind the profile edit screens and reports results back to the
 * attached view. uploader sends a local file path through ManagerNet.video and passes the response
 * data to the view's uploader. updateUser builds a field map for ManagerNet.updateUser and passes
 * the response data to the view's updateUser. Both run on the io scheduler, deliver on the main
 * thread and keep their subscription in mSubscriptionList. Both show a toast on a failure response
 * and forward network errors to the view.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePersonInfoPresenter extends TBasePresenter<IUpdatePersonInfoView> {
    @Override
    protected void start() {

    }

    /**
     * The value handed to the view on success is whatever the response's data field holds; callers
     * store it as the avatar to save.
     */
    public void uploader(String imagesPath) {
        mSubscriptionList.add(ManagerNet.video(imagesPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> resultData) {
                        getView().uploader(resultData.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Only the message is shown; the code is not used.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String errorMsg) {
                        getView().onNetError(errorMsg);
                    }
                }));
    }


    /**
     * Sends only the text field, with no avatar key.
     */
    public void updateUser(int type, String content) {
        updateUser(type, content, null);
    }

    /**
     * As above, with the uploaded avatar sent under "avatar" when it is given.
     */
    public void updateUser(int type, String content, String avatar) {
        // Type 1 writes nickName and type 2 writes description; any other type sends only the
        // avatar, or an empty map. Example: updateUser(2, "hi", "a.png") sends {avatar=a.png,
        // description=hi}.
        HashMap<String, Object> map = new HashMap<>();
        if (avatar != null) {
            map.put("avatar", avatar);
        }
        if (type == 1) {
            map.put("nickName", content);
        } else if (type == 2) {
            map.put("description", content);
        }
        mSubscriptionList.add(ManagerNet.updateUser(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> resultData) {
                        getView().updateUser(resultData.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // As in uploader, only the message is shown.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String errorMsg) {
                        getView().onNetError(errorMsg);
                    }
                }));
    }
}
