/*
 * Declares an ARouter provider for uploads that reports the outcome through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.List;

/**
 * 直接使用文件，自动上传的服务
 */
public interface IOssService extends IProvider {
    /**
     * The two overloads take either a list of local file paths or an in-memory byte array, and
     * share the same callback contract.
     */
    void uploadFiles(AbsBaseActivity activity,List<String> filePathList,ICallBack iCallBack);
    void uploadFiles(AbsBaseActivity activity,byte[] data,ICallBack iCallBack);

}
