/*
 * Groups the register, init and referrals use cases into one SplashManagerUseCaseParams object.
 * Each get call fetches one of each use case from its provider and passes all three to
 * SplashManagerModule.INSTANCE. The domain factories for these types build a fresh instance on
 * every call, so unless the providers given here cache their values, each bundle holds new
 * use-case objects.
 */
package com.teldetro.aresx.di;

import com.teldetro.aresx.network.domain.InitUseCase;
import com.teldetro.aresx.network.domain.ReferralsUseCase;
import com.teldetro.aresx.network.domain.RegisterUseCase;
import com.teldetro.aresx.splash.SplashManagerUseCaseParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory implements Factory<SplashManagerUseCaseParams> {
  /**
   * The register use case provider, asked first on each get call.
   */
  private final Provider<RegisterUseCase> registerUseCaseProvider;

  private final Provider<InitUseCase> initUseCaseProvider;

  private final Provider<ReferralsUseCase> referralsUseCaseProvider;

  public SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory(
      Provider<RegisterUseCase> registerUseCaseProvider, Provider<InitUseCase> initUseCaseProvider,
      Provider<ReferralsUseCase> referralsUseCaseProvider) {
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.initUseCaseProvider = initUseCaseProvider;
    this.referralsUseCaseProvider = referralsUseCaseProvider;
  }

  @Override
  public SplashManagerUseCaseParams get() {
    // The use cases are fetched in the order register, init, referrals, which matches the
    // parameter order of the module method.
    return provideSplashManagerUseCaseParams(registerUseCaseProvider.get(), initUseCaseProvider.get(), referralsUseCaseProvider.get());
  }

  public static SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory create(
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<InitUseCase> initUseCaseProvider,
      Provider<ReferralsUseCase> referralsUseCaseProvider) {
    return new SplashManagerModule_ProvideSplashManagerUseCaseParamsFactory(registerUseCaseProvider, initUseCaseProvider, referralsUseCaseProvider);
  }

  public static SplashManagerUseCaseParams provideSplashManagerUseCaseParams(
      RegisterUseCase registerUseCase, InitUseCase initUseCase,
      ReferralsUseCase referralsUseCase) {
    // If the module method returns null, this throws NullPointerException instead of returning a
    // value.
    return Preconditions.checkNotNullFromProvides(SplashManagerModule.INSTANCE.provideSplashManagerUseCaseParams(registerUseCase, initUseCase, referralsUseCase));
  }
}
