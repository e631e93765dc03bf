/*
 * Keeps one shared instance that sends the user to the login screen through an ARouter route. show
 * skips a finishing Activity and otherwise navigates, while the held DialogCommonSingBtn reference
 * is reused for the same owner, replaced for a different one, and cleared by dismiss.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 封装Dialog
 */
public class DialogLogin {
    private DialogCommonSingBtn dialogCommonSingBtn;

    private static DialogLogin dialogLogin;

    private DialogLogin() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static DialogLogin getInstance() {
        if (dialogLogin == null) {
            synchronized (DialogLogin.class) {
                if (dialogLogin == null) {
                    dialogLogin = new DialogLogin();
                }
            }
        }
        return dialogLogin;
    }

    /**
     * 显示弹框
     */
    public void show(Context context) {
        if (dialogCommonSingBtn == null) {
            // A finishing Activity gets no navigation, since a login screen started from it would
            // serve no purpose.
            if(context instanceof Activity){
                if(((Activity) context).isFinishing()){
                    return;
                }
            }
            createDialog(context);
        } else {
            // The same owner reuses the held dialog and only re-shows it when it is hidden.
            if (dialogCommonSingBtn.getOwnerActivity().equals(context)) {
                if (!dialogCommonSingBtn.isShowing()) {
                    dialogCommonSingBtn.show();
                }
            } else {
                // For a different context the old dialog is dismissed and dropped before
                // navigating again.
                dialogCommonSingBtn.dismiss();
                dialogCommonSingBtn = null;
                createDialog(context);
            }
        }
    }

    //跳转登录页
    private void createDialog(Context context) {
        // The context argument is not used; the route path alone selects the target screen.
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }


    public void dismiss(Context context) {
        if (dialogCommonSingBtn != null) {
            // Classes are compared rather than instances, so any instance of the same class
            // matches, and the reference is cleared only when the dialog is showing.
            if (dialogCommonSingBtn.getContext().getClass().equals(context.getClass())) {
                if (dialogCommonSingBtn.isShowing()) {
                    dialogCommonSingBtn.dismiss();
                    dialogCommonSingBtn = null;
                }
            }
        }
    }


}
