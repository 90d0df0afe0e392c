/*
 * Singleton router that maps page URIs to registered RouteMeta entries and opens them. init loads
 * routes from the generated RouterHub class; in debug mode it also scans legacy route classes to
 * compare the two lists and check for conflicts. Every navigation goes through
 * navigateWithCallback: the interceptor rewrites the request, then routeInternal parses the URI,
 * matches its path, lets the interceptor replace or take over the target, and starts an Activity
 * or delegates to a Routable. A NavigationLauncher hides whether a Context, an Activity or a
 * Fragment starts the intent. routeMetas, the default animations, debug and the interceptor are
 * shared mutable state on the single instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.router.RouterException;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.route.RouterHub;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Router
{
  /**
   * volatile so the double-checked lock in getInstance gives other threads a fully constructed
   * Router.
   */
  public static volatile Router instance;
  /**
   * Created lazily by getGson under the Router.class lock and shared by every buildQueryString
   * call.
   */
  public static Gson gson;

  /**
   * 新的 路由表
   */
  public List<RouteMeta> routeMetas = new ArrayList<>();

  /**
   * 进入下一页的动画
   */
  public int enterAnim;

  /**
   * 离开当前页的动画
   */
  public int exitAnim;

  /**
   * 是否开启debug模式。
   */
  public boolean debug;

  /**
   * 路由拦截器。
   */
  public RouterInterceptor routeInterceptor = RouterInterceptor.DEFAULT;

  /**
   * The unlocked first read skips locking once the instance exists. The second read inside the
   * lock stops two threads that both saw null from creating two routers.
   */
  public static Router getInstance()
  {
    if (instance == null) {
      synchronized (Router.class) {
        if (instance == null) {
          instance = new Router();
        }
      }
    }
    return instance;
  }

  public static synchronized Gson getGson()
  {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }



  /**
   * 查找页面。
   *
   * @param pageUri 页面uri
   */
  public static RouteMeta findRouteMeta(String pageUri, List<RouteMeta> routeMetas)
  {
    // routeInternal passes only the URI path here, never the scheme, host or query.
    return RouteMatcher.findRoute(pageUri, routeMetas);
  }

  /**
   * 获取interceptor。
   *
   * @return interceptor
   */
  public RouterInterceptor getRouteInterceptor()
  {
    return routeInterceptor;
  }

  /**
   * 初始化路由配置。
   *
   */
  public synchronized void init(final Context context)
  {
    // setDebug must be called before init for the legacy comparison and conflict check to run.
    // Checked exceptions are printed and swallowed, so init always returns normally.
    try {
      long s = System.currentTimeMillis();
      List<RouteMeta> routeMetaList = loadRouterHubRoutes();
      if (debug) {
        Log.i("Router", String.format("######## new routeMeta list created use time:%s", System.currentTimeMillis() - s));
      }
      // Appends rather than replaces, so each init call adds the loaded routes again. The hub
      // routes are added before the legacy scan, so they stay registered even if that scan throws.
      routeMetas.addAll(routeMetaList);

      // Legacy routes are loaded only for comparison and are never added to routeMetas.
      if (debug) {
        long s2 = System.currentTimeMillis();
        List<RouteMeta> legacyRouteMetaList = loadLegacyRoutes(context);
        Log.i("Router", String.format("######## legacy routeMeta list created use time:%s", System.currentTimeMillis() - s2));
        RouteMetaChecker.logRouteMetaDiff(routeMetaList, legacyRouteMetaList, !debug);
      }
      if (debug) {
        RouteMetaChecker.checkConflicts(routeMetaList);
      }
    }
    catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }
    catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    catch (InstantiationException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  /**
   * Any Throwable, errors included, is logged and turned into an empty list, so a missing or
   * broken RouterHub leaves the router with no routes instead of failing init.
   */
  public final List<RouteMeta> loadRouterHubRoutes()
  {
    try {
      RouteProvider routeProvider = (RouteProvider) RouterHub.class.getConstructor().newInstance();
      return routeProvider.routeList();
    }
    catch (Throwable e) {
      Log.e("Router", "failed to load RouterHub routes", e);
      return Collections.emptyList();
    }
  }


  @SuppressWarnings("unchecked")
  public final List<RouteMeta> loadLegacyRoutes(final Context context) throws PackageManager.NameNotFoundException, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, InterruptedException, NoSuchMethodException, InvocationTargetException
  {
    List<RouteMeta> legacyRouteMetaList = new ArrayList<>();
    // Each class name returned is loaded and instantiated through a public no-arg constructor,
    // whatever its type. One class without such a constructor throws NoSuchMethodException and
    // ends the whole scan.
    Set<String> classNames = ClassScanner.getClassNames(context, "com.vallenix.android.router.route");
    for (String className : classNames) {
      Class<?> routeProviderClz = Class.forName(className);
      Object routeProvider = routeProviderClz.getConstructor().newInstance();
      // Instances that are not LegacyRouteProvider are created and then dropped.
      if (routeProvider instanceof LegacyRouteProvider) {
        legacyRouteMetaList.addAll(((LegacyRouteProvider) routeProvider).routeList());
      }
    }
    return legacyRouteMetaList;
  }

  /**
   * 开启debug模式。
   *
   * @param debug 是否开启。
   */
  public void setDebug(boolean debug)
  {
    this.debug = debug;
  }

  public void setRouteInterceptor(RouterInterceptor routeInterceptor)
  {
    this.routeInterceptor = routeInterceptor;
  }

  /**
   * 路由入口。
   *
   * @param context          上下文
   * @param navigationLauncher 导航启动器
   * @param routeRequest       页面请求
   * @return true 给定的uri有对应的路由，false 没有对应的路由；
   */
  public boolean navigate(Context context, NavigationLauncher navigationLauncher, RouteRequest routeRequest)
  {
    return navigateWithCallback(context, navigationLauncher, routeRequest, null);
  }

  /**
   * 路由入口。
   *
   * @param context          上下文
   * @param navigationLauncher 导航启动器
   * @param routeRequest       页面请求
   * @return true 给定的uri有对应的路由，false 没有对应的路由；
   */
  public boolean navigateWithCallback(Context context, NavigationLauncher navigationLauncher, RouteRequest routeRequest, final RouteCallback callback)
  {
    // Only beforeRoute sees the caller's request; routing, afterRoute and onRouteNotFound all
    // receive the request it returns.
    RouteRequest newRouteRequest = routeInterceptor.beforeRoute(context, routeRequest, callback);
    boolean isSuccess = routeInternal(context, navigationLauncher, newRouteRequest, callback);
    // Runs after both success and failure, before the not-found fallback.
    routeInterceptor.afterRoute(context, newRouteRequest, callback);
    if (!isSuccess && routeInterceptor != null) {
      // onRouteNotFound gets a last chance, and its result becomes the return value.
      isSuccess = routeInterceptor.onRouteNotFound(context, navigationLauncher, newRouteRequest);
    }
    return isSuccess;
  }

  public final boolean routeInternal(Context context, NavigationLauncher navigationLauncher, RouteRequest routeRequest, final RouteCallback callback)
  {
    // 开始路由
    if (StringUtils.isEmpty(routeRequest.getPageUri())) {
      // Each failure path reports through the callback only when one is given; the false return
      // happens either way. Code 10 covers all three input errors: an empty uri, an unparsable URI
      // and a missing path.
      if (callback != null) {
        callback.onFailure(new RouterException(10, "page uri is empty"));
      }
      return false;
    }
    URI pageUri;
    try {
      // URI.create throws IllegalArgumentException on bad syntax, and that is caught below and
      // reported as code 10.
      pageUri = URI.create(routeRequest.getPageUri());
    }
    catch (Exception e) {
      if (callback != null) {
        callback.onFailure(new RouterException(10, e));
      }
      return false;
    }
    // Opaque URIs such as "tel:123" have a null path. A request whose path is /detail with a query
    // of id=5 is matched on /detail alone.
    String path = pageUri.getPath();
    if (path == null) {
      if (callback != null) {
        callback.onFailure(new RouterException(10, "empty path"));
      }
      return false;
    }
    RouteMeta routeMeta =  findRouteMeta(path, routeMetas);
    // The interceptor may keep the match, replace it, supply one when matching found nothing, or
    // return null, which fails with code 100.
    RouteMeta targetRouteMeta = routeInterceptor.resolveRouteMeta(context, routeRequest, routeMeta, routeMetas);

    if (targetRouteMeta == null) {
      if (callback != null) {
        callback.onFailure(new RouterException(100, "Route not found"));
      }
      return false;
    }

    if (routeInterceptor != null) {
      // A true result means the interceptor handled the navigation itself: nothing is started, the
      // router fires no callback, and the call still counts as successful.
      if (routeInterceptor.intercept(context, routeRequest, targetRouteMeta)) {
        return true;
      }
    }

    // 按路由类型处理
    switch (targetRouteMeta.getType()) {
      case ACTIVITY:
        return startActivityRoute(context, navigationLauncher, routeRequest, pageUri, targetRouteMeta, callback);
      case ROUTING:
        return startRoutingRoute(context, navigationLauncher, routeRequest, targetRouteMeta, pageUri, callback);
      // Any other route type is logged and returns false without calling the callback.
      default:
        Log.e("router", "Illegal route meta type");
    }

    return false;
  }

  /**
   * Creates the target through newInstance, which needs an accessible no-arg constructor.
   * Parameters taken from the URI are passed to the Routable as strings in a Bundle, and the
   * Routable's own routing result becomes the return value.
   */
  public final boolean startRoutingRoute(Context context, NavigationLauncher navigationLauncher, RouteRequest routeRequest, RouteMeta routeMeta, URI pageUri, RouteCallback callback)
  {
    try {
      Bundle bundle = new Bundle();
      Routable routable = (Routable)routeMeta.getTarget().newInstance();
      Map<String, String> params = routeMeta.extractParams(pageUri);
      // With no extracted parameters, injection is skipped, but an empty Bundle is still passed to
      // routing.
      if (params != null && params.keySet().size() > 0) {
        for (String key : params.keySet()) {
          bundle.putString(key, params.get(key).toString());
        }
        ParameterInjector.inject(bundle, routable);
      }
      return routable.routing(context, navigationLauncher, routeRequest, bundle, callback);
    }
    catch (IllegalAccessException e) {
      // Instantiation failures report code 115 and return false. A target that is not Routable
      // throws ClassCastException, which is not caught here and reaches the caller.
      if (callback != null) {
        callback.onFailure(new RouterException(115, e));
      }
      e.printStackTrace();
    }
    catch (InstantiationException e) {
      if (callback != null) {
        callback.onFailure(new RouterException(115, e));
      }
      e.printStackTrace();
    }
    return false;
  }

  public final boolean startActivityRoute(Context context, NavigationLauncher navigationLauncher, RouteRequest routeRequest, URI pageUri, RouteMeta routeMeta, RouteCallback callback)
  {
    try {
      // 创建Intent
      Intent intent = IntentFactory.createIntent(context, pageUri, routeMeta);

      // 添加Intent的flag
      if (routeRequest.getFlags() != 0) {
        // addFlags ORs the request's flags into those set by IntentFactory; 0 leaves them
        // unchanged.
        intent.addFlags(routeRequest.getFlags());
      }

      // 启动页面
      if (routeRequest.getOptions() != null) {
        // A requestCode of 0 means no result is expected, so 0 cannot serve as a real request
        // code.
        if (routeRequest.getRequestCode() != 0) {
          navigationLauncher.startActivityForResult(intent, routeRequest.getRequestCode(), routeRequest.getOptions().toBundle());
        }
        else {
          navigationLauncher.startActivity(intent, routeRequest.getOptions().toBundle());
        }
      }
      else {
        if (routeRequest.getRequestCode() != 0) {
          navigationLauncher.startActivityForResult(intent, routeRequest.getRequestCode(), null);
        }
        else {
          navigationLauncher.startActivity(intent, null);
        }
        // Animations apply only on the branch without options. The request's values win if either
        // one is nonzero, otherwise the router defaults apply. For example, a request with an
        // enterAnim and an exitAnim of 0 gets that enter animation and no exit animation, not the
        // default exit.
        int anim1 = enterAnim;
        int anim2 = exitAnim;
        if (routeRequest.getEnterAnim() != 0 || routeRequest.getExitAnim() != 0) {
          anim1 = routeRequest.getEnterAnim();
          anim2 = routeRequest.getExitAnim();
        }
        // overridePendingTransition needs an Activity, so a plain Context skips the animations.
        if (context instanceof Activity) {
          if (anim1 != 0 || anim2 != 0) {
            ((Activity) context).overridePendingTransition(anim1, anim2);
          }
        }
      }

      // Success is reported as soon as the launcher returns; only ActivityNotFoundException is
      // turned into a failure, and other runtime exceptions from the launcher reach the caller.
      if (callback != null) {
        callback.onSuccess();
      }
      return true;
    }
    catch (ActivityNotFoundException e) {
      // Code 110 marks an intent that no activity can handle.
      if (callback != null) {
        callback.onFailure(new RouterException(110, e));
      }
    }
    return false;
  }

  /**
   * 注入参数。
   *
   * @param activity Activity
   */
  public void injectActivityExtras(Activity activity)
  {
    // An activity with no intent, or an intent with no extras, is left untouched.
    Intent intent = activity.getIntent();
    if (intent == null) {
      return;
    }
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      ParameterInjector.inject(bundle, activity);
    }
  }

  /**
   * 注入参数。
   *
   * @param bundle bundle，可能来源于intent，fragment.getArguments()，etc.
   * @param target target
   */
  public void injectBundle(Bundle bundle, Object target)
  {
    ParameterInjector.inject(bundle, target);
  }


  /**
   * 打开页面。
   *
   * @param context Context
   * @param routeRequest 页面请求
   */
  public boolean openPage(Context context, RouteRequest routeRequest)
  {
    return openPageWithCallback(context, routeRequest, null);
  }

  /**
   * 打开页面。
   *
   * @param context Context
   * @param routeRequest 页面请求
   * @param callback 回调
   */
  public boolean openPageWithCallback(final Context context, RouteRequest routeRequest, final RouteCallback callback)
  {
    // startActivityForResult casts the captured Context to Activity, so asking for a result from a
    // non-Activity context throws ClassCastException.
    NavigationLauncher navigationLauncher = new NavigationLauncher() {
      @Override
      public void startActivity(Intent intent, @Nullable Bundle options) {
        if (options != null) {
          context.startActivity(intent, options);
        } else {
          context.startActivity(intent);
        }
      }

      @Override
      public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (options != null) {
          ((Activity) context).startActivityForResult(intent, requestCode, options);
        } else {
          ((Activity) context).startActivityForResult(intent, requestCode);
        }
      }
    };
    return navigateWithCallback(context, navigationLauncher, routeRequest, callback);
  }

  /**
   * 打开URL。
   *
   * @param context Context
   * @param url url
   */
  public boolean openUri(Context context, String url)
  {
    return openUriWithFlags(context, url, 0);
  }

  /**
   * 打开URL。
   *
   * @param context Context
   * @param url url
   * @param flags intent的flags
   */
  public boolean openUriWithFlags(Context context, String url, int flags)
  {
    return openUriWithAnim(context, url, flags, 0);
  }

  /**
   * 完整参数的打开URL。
   *
   * @param context Context
   * @param url url
   * @param flags intent的flags
   * @param enterAnim 进入动画
   */
  public boolean openUriWithAnim(Context context, String url, int flags, int enterAnim)
  {
    // A nonzero enterAnim makes the request's animations override the router defaults in
    // startActivityRoute.
    RouteRequest routeRequest = new RouteRequest.Builder().uri(url).flags(flags).enterAnim(enterAnim).build();
    return openPageWithCallback(context, routeRequest, null);
  }

  /**
   * 从Fragment中打开URL。
   *
   * @param fragment Fragment
   * @param routeRequest routeRequest
   */
  public boolean navigateFromFragment(final Fragment fragment, RouteRequest routeRequest)
  {
    return navigateFromFragmentWithCallback(fragment, routeRequest, null);
  }

  /**
   * 从Fragment中打开URL。
   *
   * @param fragment Fragment
   * @param routeRequest routeRequest
   */
  public boolean navigateFromFragmentWithCallback(final Fragment fragment, RouteRequest routeRequest, RouteCallback callback)
  {
    NavigationLauncher navigationLauncher = new NavigationLauncher() {
      @Override
      public void startActivity(Intent intent, @Nullable Bundle options) {
        fragment.startActivity(intent, options);
      }

      @Override
      public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
      }
    };
    // getContext is null for a detached fragment, and that null is passed on to the interceptor
    // and to routeInternal.
    return navigateWithCallback(fragment.getContext(), navigationLauncher, routeRequest, callback);
  }


  /**
   * Null values are skipped. String values are URL-encoded as they are, and any other value is
   * first written as JSON by the shared Gson. Pairs are joined with "&" in the HashMap's
   * unspecified order. For example, an id of 5 gives id=5, and a list of "a" and "b" gives
   * %5B%22a%22%2C%22b%22%5D as its value.
   */
  public static String buildQueryString(HashMap<String, Object> params)
  {
    List<String> queryStrList = new ArrayList<>();
    for (String key : params.keySet()) {
      Object value = params.get(key);
      if (value == null) {
        continue;
      }
      if (String.class == value.getClass()) {
        queryStrList.add(String.format("%s=%s", encodeUtf8(key), encodeUtf8(params.get(key).toString())));
      }
      else {
        queryStrList.add(String.format("%s=%s", encodeUtf8(key), encodeUtf8(getGson().toJson(value))));
      }
    }

    String queryString = "";
    for (String str : queryStrList) {
      if (queryString.length() == 0) {
        queryString = str;
      } else {
        queryString += "&" + str;
      }
    }

    return queryString;
  }

  /**
   * URLEncoder uses form encoding, so a space becomes "+" rather than %20. The empty string is
   * returned only if the UTF-8 charset lookup fails.
   */
  public static String encodeUtf8(@NonNull String str)
  {
    try {
      return URLEncoder.encode(str, "utf-8");
    }
    catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return "";
  }

}
