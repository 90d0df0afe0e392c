package com.vallenix.android.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.g;

import java.util.List;

import unnamed.LogHolder;
import unnamed.StringResourceIds;

/**
 * 应用配置信息实体 类展示
 *
 */
public abstract class FbAppConfig {

    /**
     * Build environments this app can target; isDev() tests for DEV only.
     */
    public enum ServerType {
        DEV, TEST, ONLINE
    }

    /**
     * Static holder with no setter here; getInstance() returns null until this field is assigned.
     */
    public static FbAppConfig instance;

    public PackageInfo packageInfo;

    public FbAppConfig() {

    }

    public static FbAppConfig getInstance() {
        return instance;
    }

    public String getCompanyName() {
        return g.a().getString(StringResourceIds.company_name);
    }

    public abstract String getAppName();

    public String getVersionName() {
        return getPackageInfo2().versionName;
    }

    public abstract String getChannel();

    public abstract ServerType getServerType();

    public abstract boolean isDebuggable();

    public abstract String getBaseUrl();

    public abstract Class getHomeActivityClass();

    public abstract List<Class<?>> getIgnoredActivityClasses();

    public boolean isDev() {
        return getServerType() == ServerType.DEV;
    }

    public abstract String getProductName();

    /**
     * True only for an exact, case-sensitive match of the product name with "linxuan"; a null
     * product name gives false.
     */
    public boolean isLinxuan() {
        return TextUtils.equals(getProductName(), "linxuan");
    }

    /**
     * Goes through AppRuntime.getInstance(), which throws if no runtime has been assigned yet.
     */
    public final Application getApplication() {
        return AppRuntime.getInstance().getApplication();
    }

    public PackageManager getPackageManager2() {
        return getApplication().getPackageManager();
    }

    /**
     * Looked up on first call and then cached. If the lookup fails, the error is reported and null
     * is returned; null is not cached, so the next call tries again.
     */
    public PackageInfo getPackageInfo2() {
        if (packageInfo == null) {
            try {
                packageInfo = getPackageManager2().getPackageInfo(getPackageName2(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                LogHolder.logger.error(getClass().getName(), e);
            }
        }

        return packageInfo;
    }

    public String getPackageName2() {
        return getApplication().getPackageName();
    }

}
