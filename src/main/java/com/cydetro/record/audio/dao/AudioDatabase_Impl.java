package com.cydetro.record.audio.dao;

import sentence.AudioDao;
import sentence.AudioDao_Impl;
import sentence.OpenHelperDelegate;

import android.content.Context;

import app.billing.M_2;
import app.billing.j0_2;
import app.billing.u_2;

import o0.a_2;

import r0.k_2;
import r0.m_2;
import r0.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudioDatabase_Impl extends AudioDatabase {
    public static final int initMarker;
    public volatile AudioDao_Impl audioDao;

    static {
        initMarker = 0;
    }

    @Override
    public final M_2 d() {
        return new M_2(this, new HashMap(0), new HashMap(0), "audio_history");
    }

    @Override
    public final o_2 e(u_2 config) {
        OpenHelperDelegate delegate = new OpenHelperDelegate(this, 1);
        j0_2 openCallback = new j0_2(config, delegate, "ad82c56c959d1cdc3a78fef2d746aab0", "e2732368be4a4c5c27e110caa1bbabc4");
        Context context = config.a;
        k_2 builder = new k_2(context);
        builder.b = config.b;
        m_2 sqliteConfig = new m_2(builder.a, builder.b, openCallback, false, false);
        return config.c.a(sqliteConfig);
    }

    @Override
    public final List g(LinkedHashMap specs) {
        // Returns an empty list whatever specs are passed in.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        HashMap hashMap = new HashMap();
        // AudioDao is the only key, and it maps to an empty list.
        hashMap.put(AudioDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lazily creates one AudioDao_Impl per database. The volatile field lets the unlocked first
     * check see a fully built instance. The second check inside the lock stops two threads from
     * both creating one.
     */
    @Override
    public final AudioDao audioDao() {
        AudioDao_Impl dao;
        if (this.audioDao != null) {
            return this.audioDao;
        }
        synchronized (this) {
            if (this.audioDao == null) {
                this.audioDao = new AudioDao_Impl(this);
            }
            dao = this.audioDao;
        }
        return dao;
    }
}
