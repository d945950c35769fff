// Stand-in for ARouter's launcher. The real arouter-api finds its routes by scanning the installed dex
// files, which a Robolectric host does not have; here routes come from LogisticsCenter (the @Route
// annotations of the declared activities) and activities are started with a plain Intent.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter instance = new ARouter();
    private static Context appContext;
    static boolean logEnabled;
    static boolean debuggable;

    private ARouter() {
    }

    public static ARouter getInstance() {
        // Returns the router even before init, whereas ARouter throws InitException until init has
        // run.
        return instance;
    }

    public static void init(Application application) {
        appContext = application;
        LogisticsCenter.init(application);
    }

    public static synchronized void openLog() {
        logEnabled = true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated injector (TargetClass$$ARouter$$Autowired) if there is one. */
    public void inject(Object target) {
        Class<?> syringe;
        try {
            syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true,
                    target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + syringe.getName(), e);
        }
    }

    /** Service lookup by type. The app defines no service (SerializationService or other), so none is found. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /** Starts the activity routed to by the postcard; an unknown path only reaches callback.onLost. */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        try {
            // No interceptors run here, so onInterrupt is never called, unlike ARouter.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            if (callback != null) callback.onLost(postcard);
            return null;
        }
        if (callback != null) callback.onFound(postcard);
        Context ctx = context != null ? context : appContext;
        Intent intent = new Intent(ctx, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        if (callback != null) callback.onArrival(postcard);
        return null;
    }
}
