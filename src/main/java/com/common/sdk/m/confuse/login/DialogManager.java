/*
 * Keeps one shared manager that either starts the follow-up flow for an already logged-in user or
 * shows a fresh login dialog, and tracks whether that dialog is on screen. showDialog asks
 * LoginChecker first; if login is required and the user is already logged in, it hands off to
 * DialogLauncher, otherwise it replaces any visible SdkLoginDialog. The cancelable flag applies to
 * the next dialog built and is then reset. showAutoLogin uses the context stored by setContext
 * rather than taking one as a parameter.
 */
package com.common.sdk.m.confuse.login;

import android.content.Context;
import android.content.DialogInterface;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.check.LoginChecker;
import com.common.sdk.m.confuse.dialog.DialogLauncher;
import com.common.sdk.m.confuse.dialog.SdkLoginDialog;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.s.app.login.AutoLoginDialog;

public class DialogManager {
    private static volatile DialogManager instance;

    /**
     * Double-checked locking on a volatile field, so concurrent callers share one instance.
     */
    public static DialogManager getInstance(){
        if(instance == null){
            synchronized (DialogManager.class){
                if(instance == null){
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public boolean dialogShowing;

    public void setContext(Context mContext) {
        this.context=mContext;
    }

    public Context context;
    private SdkLoginDialog dialog;
    public boolean cancelable=true;


    public void show(Context context, SdkResultCallback callback){
        showDialog(context,callback,true);
    }

    /**
     * With isNeedLogin false, a new login dialog is shown whatever the login state.
     */
    public void showDialog(Context context,final SdkResultCallback callback,boolean isNeedLogin) {
        OUtils.log(C.o("")+isNeedLogin+C.o("")+LoginChecker.isLoggedIn(context));
        if(isNeedLogin&& LoginChecker.isLoggedIn(context)){
            DialogLauncher.launch(context,callback);
        }else {
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
            this.dialog=null;
            dialog=new SdkLoginDialog(context, callback);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Reads the dialog the manager currently holds, not the one being dismissed.
                    dialogShowing = DialogManager.this.dialog != null && DialogManager.this.dialog.isShowing();
                }
            });
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // Reset here so a non-cancelable setting affects only this one dialog.
            cancelable = true;
            if(dialog!=null&&!dialog.isShowing()){
                dialog.show();
                dialogShowing =true;
            }
        }
    }

    public void dismiss(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            // The reference is cleared only when the dialog was visible.
            dialog=null;
        }
    }

    public void showAutoLogin(final String type, final String nickname, final boolean isAutoshow, final SdkResultCallback callback) {
        AutoLoginDialog autoLoginDialog=new AutoLoginDialog(context);
        autoLoginDialog.setLoginCallback(new LoginCallback(callback, type, nickname,isAutoshow));
        autoLoginDialog.show();
        autoLoginDialog.setAccount(nickname);
    }
}
