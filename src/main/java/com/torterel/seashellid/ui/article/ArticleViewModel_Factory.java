/*
 * Builds ArticleViewModel, which takes no constructor arguments. create() returns one shared
 * factory, while get() and newInstance() produce a new view model on each call.
 */
package com.torterel.seashellid.ui.article;

import dagger.internal.Factory;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  @Override
  public ArticleViewModel get() {
    return newInstance();
  }

  public static ArticleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleViewModel newInstance() {
    return new ArticleViewModel();
  }

  private static final class InstanceHolder {
    private static final ArticleViewModel_Factory INSTANCE = new ArticleViewModel_Factory();
  }
}
