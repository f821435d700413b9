/*
 * The ApplicationContextModule is given this instance, so every Context-taking singleton in the
 * graph receives the application itself. No component exists until generatedComponent is first
 * called.
 */
package com.torterel.seashellid;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's processor would generate for @HiltAndroidApp MyApplication, written by hand: it owns
 * the singleton component (built on first use) and injects the application in onCreate.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so when MyApplication calls super.onCreate() its
    // members are set before the rest of its onCreate body.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection happen once, even if hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
