package com.vallenix.android.web;

import com.vallenix.android.common.FbAppConfig;

import java.util.Collections;
import java.util.List;

/** The app's config for web tests until the app's own FbAppConfig is set at start. */
final class TestAppConfig extends FbAppConfig {
    static final TestAppConfig INSTANCE = new TestAppConfig();

    @Override
    public String getAppName() {
        return "health";
    }

    @Override
    public String getChannel() {
        return "test";
    }

    @Override
    public ServerType getServerType() {
        return null;
    }

    @Override
    public boolean isDebuggable() {
        return false;
    }

    @Override
    public String getBaseUrl() {
        return "http://127.0.0.1/";
    }

    @Override
    public Class getHomeActivityClass() {
        return null;
    }

    @Override
    public List<Class<?>> getIgnoredActivityClasses() {
        return Collections.emptyList();
    }

    @Override
    public String getProductName() {
        return "health";
    }
}
