/*
 * Keeps one shared context and uses it to show alert dialogs that cannot be dismissed, where the
 * single confirm button closes the app's activities. init must run before either dialog method,
 * because both read the stored context to load the icon and string resources. ExitApp finishes the
 * task stacks reached through the static contexts of the network-check and downloader activities.
 */
package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.vending.expansion.downloader.Helpers;

/**
 *
 * 단일 인스턴스로 생성 Activity 에 접근할 일이 잦으므로 필요
 *
 * AlertDialog 를 띄우고 ExitApp() - 액티비티종료
 * 등등의 기능을 하는 클래스*/
public class DialogController {
    /**
     * Created when the class loads, so getInstance always hands back this same object.
     */
    private static DialogController ourInstance = new DialogController();

    /**
     * Stays null until init runs, so get() returns null and both dialog methods throw before then.
     */
    private Context appContext;

    private DialogController() {

    }

    public static Context get() {
        return getInstance().getContext();
    }

    private Context getContext() {
        return appContext;
    }

    public static synchronized DialogController getInstance() {
        return ourInstance;
    }

    /**
     * The network-check activity is finished only when its context is set, while the downloader
     * activity's context is cast and finished on every call.
     */
    public void ExitApp() {
        if (NetworkCheckActivity.mContext != null) {
            ActivityCompat.finishAffinity((Activity) NetworkCheckActivity.mContext);
        }
        ActivityCompat.finishAffinity((Activity) UnityDownloaderActivity.mContext);
    }

    public void ShowAlertMessage(String message) {
        Drawable appIcon = appContext.getPackageManager().getApplicationIcon(appContext.getApplicationInfo());

        new AlertDialog.Builder(appContext)
                .setMessage(message)
                .setCancelable(false) // 경고창이 켜진상태로 유지되도록 설정
                .setTitle(appContext.getString(Helpers.getStringResource(appContext, "alert_title")))
                .setIcon(appIcon)
                .setPositiveButton(appContext.getString(Helpers.getStringResource(appContext, "confirm")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // 시스템을 종료시킨다.
                        ExitApp();
                    }
                }).show();
    }

    /**
     * The message is the localized unknown-error text followed directly by "Error Code : " and the
     * number, so code 5 ends with "Error Code : 5".
     */
    public void ShowErrorMessage(int errorCode) {
        Log.d("3F Obb Downloader Plugin", "Obb Download Failed Error Code = " + errorCode);

        Drawable appIcon = appContext.getPackageManager().getApplicationIcon(appContext.getApplicationInfo());

        new AlertDialog.Builder(appContext)
                .setMessage(appContext.getString(Helpers.getStringResource(appContext, "errorUnknown")) + "Error Code : " + errorCode)
                .setCancelable(false) // 경고창이 켜진상태로 유지되도록 설정
                .setTitle(appContext.getString(Helpers.getStringResource(appContext, "alert_title")))
                .setIcon(appIcon)
                .setPositiveButton(appContext.getString(Helpers.getStringResource(appContext, "confirm")), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // 시스템을 종료시킨다.
                        ExitApp();
                    }


                }).show();
    }

    /**
     * The first non-null context wins, and later calls leave it unchanged.
     */
    public void init(Context context) {
        if (appContext == null) {
            appContext = context;
        }
    }


}
