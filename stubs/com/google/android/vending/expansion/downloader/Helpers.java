// Stand-in for the expansion downloader library's Helpers, which no registry here serves: only the member this project calls.
package com.google.android.vending.expansion.downloader;

import android.content.Context;

public class Helpers {
    /** The id of the app's string resource of that name, 0 when there is none. */
    public static int getStringResource(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
