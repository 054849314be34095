/*
 * Constructs ResponseHeaderInterceptor directly from a Context and an AresXUtils, resolving both
 * providers on each get(). Unlike the module-based factories in this package, newInstance calls
 * the constructor and applies no null check, since a constructor cannot return null.
 */
package app.main.di;

import android.content.Context;

import com.teldetro.aresx.core.helper.AresXUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseHeaderInterceptor_Factory implements Factory<ResponseHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<AresXUtils> aresXUtilsProvider;

  public ResponseHeaderInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    this.contextProvider = contextProvider;
    this.aresXUtilsProvider = aresXUtilsProvider;
  }

  @Override
  public ResponseHeaderInterceptor get() {
    // Every get() calls the constructor, so each call yields a new ResponseHeaderInterceptor;
    // nothing here keeps a previous one.
    return newInstance(contextProvider.get(), aresXUtilsProvider.get());
  }

  public static ResponseHeaderInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<AresXUtils> aresXUtilsProvider) {
    return new ResponseHeaderInterceptor_Factory(contextProvider, aresXUtilsProvider);
  }

  public static ResponseHeaderInterceptor newInstance(Context context, AresXUtils aresXUtils) {
    return new ResponseHeaderInterceptor(context, aresXUtils);
  }
}
