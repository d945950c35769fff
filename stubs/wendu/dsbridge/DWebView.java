// Stand-in for DSBridge (wendu.dsbridge), written for this project: a WebView whose page calls the
// methods of the objects added with addJavascriptObject through window._dsbridge.call(name, args).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import callbacks.ValueCallback2;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Methods of object marked @JavascriptInterface become callable as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public final class Bridge {
        /**
         * args is {"data": value, "_dscbstub": "callbackName"}. A method of one parameter answers at
         * once with {"code":0,"data":result}; one of two gets a map and a handler whose answer goes to
         * the page's callback function.
         */
        @JavascriptInterface
        public String call(String methodName, String args) {
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject arg = args == null || args.isEmpty() ? new JSONObject() : JSON.parseObject(args);
            Object data = arg.get("data");
            String callbackName = arg.getString("_dscbstub");
            JSONObject answer = new JSONObject();
            answer.put("code", -1);
            if (target == null) return answer.toJSONString();
            try {
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) continue;
                    if (method.getParameterTypes().length == 2) {
                        JSONObject param = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                        ValueCallback2<String> handler = value -> mainHandler.post(() ->
                                evaluateJavascript("window." + callbackName + "(" + value + ")", null));
                        method.invoke(target, param, handler);
                        answer.put("code", 0);
                    } else {
                        Object msg = data instanceof JSONObject ? new org.json.JSONObject(((JSONObject) data).toJSONString()) : data;
                        answer.put("data", method.invoke(target, msg));
                        answer.put("code", 0);
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return answer.toJSONString();
        }
    }
}
