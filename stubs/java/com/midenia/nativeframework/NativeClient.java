// Stand-in for the native library client (not served by any registry): nothing to load, LJ reads its values from settings.
package com.midenia.nativeframework;

import android.content.Context;

public class NativeClient {

    public static void init(Context context) {
    }
}
