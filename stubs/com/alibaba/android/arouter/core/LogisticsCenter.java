// Stand-in for ARouter's LogisticsCenter: the route table (path -> class) is read from the @Route
// annotations of the activities the app's package declares, instead of from generated classes in dex.
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.HashMap;
import java.util.Map;

public class LogisticsCenter {
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx;
        routes.clear();
        PackageInfo info;
        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.activities == null) return;
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> cls = Class.forName(activity.name, false, ctx.getClassLoader());
                Route route = cls.getAnnotation(Route.class);
                // Only declared activities become routes here; ARouter also routes fragments and
                // providers.
                if (route != null) routes.put(route.path(), cls);
            } catch (ClassNotFoundException | LinkageError ignored) {
                // declared but not on the class path: no route
            }
        }
    }

    /** Sets the postcard's destination, or throws NoRouteFoundException for an unknown path. */
    public static synchronized void completion(Postcard postcard) {
        Class<?> cls = routes.get(postcard.getPath());
        if (cls == null && context != null) {
            init(context); // activities may have been added to the package after ARouter.init
            cls = routes.get(postcard.getPath());
        }
        if (cls == null) throw new NoRouteFoundException("There is no route match the path [" + postcard.getPath() + "]");
        postcard.setDestination(cls);
    }
}
