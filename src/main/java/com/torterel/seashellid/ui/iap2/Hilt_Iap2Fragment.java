/*
 * onAttach builds a context wrapper once and then injects the fragment once; getContext returns
 * that cached wrapper while a host exists. Injection goes through generatedComponent to
 * componentManager, which is built lazily under componentManagerLock. The injected flag stops
 * repeat attaches from injecting again.
 */
package com.torterel.seashellid.ui.iap2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's processor would generate for @AndroidEntryPoint Iap2Fragment, written by hand: the
 * fragment is injected on attach through Iap2Fragment_GeneratedInjector, its context and inflater
 * are wrapped so that views see the fragment, and its default view-model factory is Hilt's.
 */
public abstract class Hilt_Iap2Fragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injector is called, so a second onAttach on the same instance does
   * not inject again.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Detached: no context, as for a plain Fragment.
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is built here too, so a caller with a host gets it whether this method or
    // onAttach runs first.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // If the first check finds null, the second check under the lock lets only one thread build
    // the manager. volatile lets threads that skip the lock see the finished object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((Iap2Fragment_GeneratedInjector) generatedComponent()).injectIap2Fragment(UnsafeCasts.<Iap2Fragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the fragment's own default factory for view models that Hilt
    // does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
