/*
 * Content provider kept for its onCreate hook, which runs during application startup: it stores
 * the application context in a static field and initializes MMKV with it. Query, insert and
 * getType answer null, and delete and update report zero rows.
 */
package com.cydetro.common;

import helpers.ContextProviderCompanion;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

public final class ContextProvider extends ContentProvider {
    public static final ContextProviderCompanion INSTANCE = new ContextProviderCompanion(null);
    /**
     * Null until onCreate runs, and it stays null when the provider has no context, in which case
     * MMKV is left uninitialized.
     */
    public static Context appContext;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        appContext = context != null ? context.getApplicationContext() : null;
        // The key-value store opens its file through this context, before any activity runs.
        if (appContext != null) {
            MMKV.initialize(appContext);
        }
        // Returning true tells the system that the provider loaded.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
