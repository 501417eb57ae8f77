/*
 * Builds two process-wide values when the class is first used. One is an HttpConfig made from a
 * client builder that has a TimeoutInterceptor set to level 2 added. The other is a lazily created
 * value from PermissionRequest(4).
 */
package app.config;

import helpers.ProviderSetBuilder;

import http.HttpClientBuilder;
import http.HttpConfig;

import network.TimeoutInterceptor;

import lazy.LazyValue;

import permissions.PermissionRequest;

public abstract class AppConfig {
    public static final HttpConfig appSettings;
    public static final LazyValue defaultSettings = ProviderSetBuilder.createLazy(new PermissionRequest(4));

    static {
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        TimeoutInterceptor timeoutInterceptor = new TimeoutInterceptor();
        timeoutInterceptor.setLevel(2);
        // The interceptor is configured and added before the builder is handed to HttpConfig.
        httpClientBuilder.interceptors.add(timeoutInterceptor);
        appSettings = new HttpConfig(httpClientBuilder);
    }
}
