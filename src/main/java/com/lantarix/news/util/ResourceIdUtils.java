/*
 * Looks up resource ids at run time by name in the context's own package, one method per resource
 * type, each passing its type name to Resources.getIdentifier. A name with no matching resource
 * gives 0, so callers check for 0 before using the id.
 */
package com.lantarix.news.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceIdUtils {

    public static int getId(Context context, String name) {
        Resources res = context.getResources();
        // Example: name "title" finds the id declared as @+id/title, the same value as R.id.title;
        // the type and package come from the arguments, so only the bare name is passed.
        return res.getIdentifier(name, "id", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStyleId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "style", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDimenId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "dimen", context.getPackageName());
    }

    public static int getAnimId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "anim", context.getPackageName());
    }

    public static int getMenuId(Context context, String name) {
        Resources res = context.getResources();
        return res.getIdentifier(name, "menu", context.getPackageName());
    }
}
