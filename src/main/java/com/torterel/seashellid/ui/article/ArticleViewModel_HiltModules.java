/*
 * BindsModule maps ArticleViewModel into a ViewModel map under its class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.torterel.seashellid.ui.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torterel.seashellid.ui.article.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey string in BindsModule, so the set entry names the same key as
      // the map binding.
      return "com.torterel.seashellid.ui.article.ArticleViewModel";
    }
  }
}
