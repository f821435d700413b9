/*
 * Fills MainActivity's three injected fields from providers. The constructor or create stores one
 * provider per dependency. injectMembers calls each provider's get and passes the result to the
 * matching static injector, which assigns the field directly. The fields are therefore written in
 * a fixed order: remote helper, then preferences, then repository.
 */
package com.torterel.seashellid;

import com.torterel.seashellid.data.datastore.UserPreferences;
import com.torterel.seashellid.data.firebase.RemoteHelper;
import com.torterel.seashellid.data.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RemoteHelper> remoteHelperProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppRepository> repoProvider;

  public MainActivity_MembersInjector(Provider<RemoteHelper> remoteHelperProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<AppRepository> repoProvider) {
    this.remoteHelperProvider = remoteHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RemoteHelper> remoteHelperProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<AppRepository> repoProvider) {
    return new MainActivity_MembersInjector(remoteHelperProvider, userPreferencesProvider, repoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injectMembers call, so an unscoped provider may hand over a new instance
    // each time.
    injectRemoteHelper(instance, remoteHelperProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  /**
   * The static injectors let a caller set one field with a value it already holds, without going
   * through the providers.
   */
  public static void injectRemoteHelper(MainActivity instance, RemoteHelper remoteHelper) {
    instance.remoteHelper = remoteHelper;
  }

  public static void injectUserPreferences(MainActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectRepo(MainActivity instance, AppRepository repo) {
    instance.repo = repo;
  }
}
