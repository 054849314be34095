/*
 * Supplies the LanguageHelper binding, which LanguageHelperModule builds from a Context, a Cache
 * and a StaticKeysUseCase. get() resolves the three providers in the order context, cache, use
 * case and passes the results to the static provideLanguageHelper, which throws rather than return
 * a null helper. Code that already holds the three objects can call the static method directly.
 */
package app.main.di;

import android.content.Context;

import com.lanberex.findnow.cache.Cache;
import com.lanberex.findnow.helper.LanguageHelper;
import com.teldetro.aresx.network.domain.StaticKeysUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageHelperModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<StaticKeysUseCase> staticKeysUseCaseProvider;

  public LanguageHelperModule_ProvideLanguageHelperFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider, Provider<StaticKeysUseCase> staticKeysUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.staticKeysUseCaseProvider = staticKeysUseCaseProvider;
  }

  @Override
  public LanguageHelper get() {
    return provideLanguageHelper(contextProvider.get(), cacheProvider.get(), staticKeysUseCaseProvider.get());
  }

  public static LanguageHelperModule_ProvideLanguageHelperFactory create(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<StaticKeysUseCase> staticKeysUseCaseProvider) {
    // The factory keeps providers, not values, so each later get() sees whatever those providers
    // yield at that moment.
    return new LanguageHelperModule_ProvideLanguageHelperFactory(contextProvider, cacheProvider, staticKeysUseCaseProvider);
  }

  public static LanguageHelper provideLanguageHelper(Context context, Cache cache,
      StaticKeysUseCase staticKeysUseCase) {
    return Preconditions.checkNotNullFromProvides(LanguageHelperModule.INSTANCE.provideLanguageHelper(context, cache, staticKeysUseCase));
  }
}
