/*
 * Activity that stores itself in a static field when created and hands itself to the
 * DialogController singleton, which keeps only the first context it is given.
 */
package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The start that the host launches. */
public class UnityDownloaderActivity extends Activity {
    public static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DialogController.getInstance().init(this);
    }
}
