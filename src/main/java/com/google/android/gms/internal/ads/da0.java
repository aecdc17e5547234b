package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * MainScreen's view binding (activity_main_screen): a and e are both the root drawer.
 */
public final class da0 {
    public final DrawerLayout a;
    public final ImageView b;
    public final AdView c;
    public final ImageView d;
    public final DrawerLayout e;
    public final Guideline f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final NavigationView j;
    public final ProgressBar k;
    public final ImageView l;
    public final ImageView m;
    public final ScrollView n;
    public final ImageView o;
    public final ConstraintLayout p;
    public final TextView q;

    public da0(DrawerLayout root, ImageView reverse, AdView adView, ImageView changeVoice, DrawerLayout drawerLayout,
            Guideline guideLine, ImageView imageView, ImageView moreApp, ImageView menu, NavigationView navView,
            ProgressBar progressBar, ImageView recordAudio, ImageView save, ScrollView scrollView,
            ImageView speedChanger, ConstraintLayout toolbar, TextView toolbarTitle) {
        this.a = root;
        this.b = reverse;
        this.c = adView;
        this.d = changeVoice;
        this.e = drawerLayout;
        this.f = guideLine;
        this.g = imageView;
        this.h = moreApp;
        this.i = menu;
        this.j = navView;
        this.k = progressBar;
        this.l = recordAudio;
        this.m = save;
        this.n = scrollView;
        this.o = speedChanger;
        this.p = toolbar;
        this.q = toolbarTitle;
    }
}
