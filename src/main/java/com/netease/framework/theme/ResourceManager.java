/*
 * Wraps the application's Resources in one shared instance. Each getInstance call replaces that
 * instance's context with the application context of the one given, or with the BaseApplication
 * instance when it is null, so all callers share whatever the last call set.
 */
package com.netease.framework.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.BaseApplication;

/**
 * The one place views take their themed drawables, colours and numbers from. The app has one
 * theme, so every lookup goes to the application's resources.
 */
public class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    private Context context;

    /**
     * @param ctx may be null: the application context is used either way
     */
    public static ResourceManager getInstance(Context ctx) {
        instance.context = ctx != null ? ctx.getApplicationContext() : BaseApplication.getInstance();
        return instance;
    }

    private Resources resources() {
        return context.getResources();
    }

    public Drawable getDrawable(int id) {
        // Drawable and colour lookups pass the context's theme so that theme attributes inside
        // them resolve; integers and dimensions need no theme.
        return resources().getDrawable(id, context.getTheme());
    }

    public int getColor(int id) {
        return resources().getColor(id, context.getTheme());
    }

    public int getInteger(int id) {
        return resources().getInteger(id);
    }

    public float getDimension(int id) {
        return resources().getDimension(id);
    }
}
