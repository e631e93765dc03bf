/*
 * A two-outcome callback shared by the service interfaces here; both outcomes carry an untyped
 * Object.
 */
package com.obrevo.baselibrary.service;

public interface ICallBack {
    void onSuccess(Object value);

    void onFail(Object value);
}
