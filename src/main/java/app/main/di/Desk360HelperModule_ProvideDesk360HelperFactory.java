/*
 * Supplies a Desk360Helper built by Desk360HelperModule from a Cache and a Context. get() fetches
 * the Cache first, then the Context, and passes them to the static provideDesk360Helper, which
 * turns a null from the module into an exception.
 */
package app.main.di;

import android.content.Context;

import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.utils.Desk360Helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Desk360HelperModule_ProvideDesk360HelperFactory implements Factory<Desk360Helper> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  public Desk360HelperModule_ProvideDesk360HelperFactory(Provider<Cache> cacheProvider,
      Provider<Context> contextProvider) {
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Desk360Helper get() {
    return provideDesk360Helper(cacheProvider.get(), contextProvider.get());
  }

  public static Desk360HelperModule_ProvideDesk360HelperFactory create(
      Provider<Cache> cacheProvider, Provider<Context> contextProvider) {
    // create() only stores the providers; nothing is resolved until get() runs, so the Cache and
    // Context need not exist yet when the factory is made.
    return new Desk360HelperModule_ProvideDesk360HelperFactory(cacheProvider, contextProvider);
  }

  public static Desk360Helper provideDesk360Helper(Cache cache, Context context) {
    return Preconditions.checkNotNullFromProvides(Desk360HelperModule.INSTANCE.provideDesk360Helper(cache, context));
  }
}
