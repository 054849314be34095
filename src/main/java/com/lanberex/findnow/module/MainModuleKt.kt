/*
 * Declares the Koin modules that wire the app's objects together. mainModule registers utilities
 * and repositories as shared singletons and the screens' view models, each built by a create
 * function that receives the injection parameters. networkModule builds the HTTP stack: an
 * OkHttpClient factory, one Retrofit instance on top of it, and the RetrofitService API made from
 * that Retrofit. The two modules must be loaded together, because the client needs the
 * SharedPreferences registered in mainModule.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanberex.findnow.data.DecrypteInterceptor
import com.lanberex.findnow.data.EncrypteInterceptor
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.data.repository.SettingsRepository
import com.lanberex.findnow.data.repository.SplashRepository
import com.lanberex.findnow.ui.advertisement.RewardedAdViewModel
import com.lanberex.findnow.ui.commonpremium.CommonPremiumViewmodel
import com.lanberex.findnow.ui.contactlist.ContactListViewModel
import com.lanberex.findnow.ui.contactus.ContactUsViewModel
import com.lanberex.findnow.ui.dialog.PremiumDialogViewmodel
import com.lanberex.findnow.ui.guide.GuideViewModel
import com.lanberex.findnow.ui.intro.IntroViewModel
import com.lanberex.findnow.ui.invitation.SendInvitationViewModel
import com.lanberex.findnow.ui.main.MainViewModel
import com.lanberex.findnow.ui.map.MapViewModel
import com.lanberex.findnow.ui.profile.ProfileViewModel
import com.lanberex.findnow.ui.profile.editprofile.CreateProfileViewModel
import com.lanberex.findnow.ui.profile.follow.FollowViewModel
import com.lanberex.findnow.ui.profile.showcreate.ShowCreateProfileViewModel
import com.lanberex.findnow.ui.search.SearchViewModel
import com.lanberex.findnow.ui.settigns.SettingsViewModel
import com.lanberex.findnow.ui.splash.SplashViewModel
import com.lanberex.findnow.ui.userList.UserListViewModel
import com.lanberex.findnow.ui.vebview.WebViewModel
import com.lanberex.findnow.utils.helper.LocalizationHelper
import com.lanberex.findnow.utils.helper.PermissionManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each single is built lazily on first request and then shared, so any parameters passed through
 * it only affect that first creation; later lookups get the cached instance whatever they pass.
 */
val mainModule = module {

    // Utils
    single<SharedPreferences> { createSharedPreferences(it) }

    single<AppEventsLogger> { createAppEventsLogger(it) }

    single<FirebaseAnalytics> { createFirebaseAnalytics(it) }

    single<LocalizationHelper> { createLocalizationHelper(it) }


    //Repository

    single<PremiumRepository> { createPremiumRepository(it) }

    single<SplashRepository> { createSplashRepository(it) }

    single<GuideRepository> { createGuideRepository(it) }

    single<InitRepository> { createInitRepository(it) }

    single<ProfileRepository> { createProfileRepository(it) }

    single<PermissionManager> { createPermissionManager(it) }

    single<SearchRepository> { createSearchRepository(it) }

    single<SettingsRepository> { createSettingsRepository(it) }

    single<FollowRepository> { createFollowRepository(it) }

    // View Models

    viewModel<SplashViewModel> {
        // Each viewModel definition goes through the Android ViewModel factory, so one instance
        // lives per ViewModelStoreOwner and survives configuration changes instead of being a
        // global singleton.
        createSplashViewModel(it)
    }

    viewModel<MainViewModel> {
        createMainViewModel(it)
    }

    viewModel<SearchViewModel> {
        createSearchViewModel(it)
    }

    viewModel<RewardedAdViewModel> {
        createRewardedAdViewModel(it)
    }

    viewModel<CommonPremiumViewmodel> {
        createCommonPremiumViewmodel(it)
    }

    viewModel<ContactListViewModel> {
        createContactListViewModel(it)
    }

    viewModel<ContactUsViewModel> {
        createContactUsViewModel(it)
    }

    viewModel<PremiumDialogViewmodel> {
        createPremiumDialogViewmodel(it)
    }

    viewModel<GuideViewModel> {
        createGuideViewModel(it)
    }

    viewModel<IntroViewModel> {
        createIntroViewModel(it)
    }

    viewModel<SendInvitationViewModel> {
        createSendInvitationViewModel(it)
    }

    viewModel<MapViewModel> {
        createMapViewModel(it)
    }

    viewModel<CreateProfileViewModel> {
        createCreateProfileViewModel(it)
    }

    viewModel<FollowViewModel> {
        createFollowViewModel(it)
    }

    viewModel<ProfileViewModel> {
        createProfileViewModel(it)
    }

    viewModel<ShowCreateProfileViewModel> {
        createShowCreateProfileViewModel(it)
    }

    viewModel<SettingsViewModel> {
        createSettingsViewModel(it)
    }

    viewModel<UserListViewModel> { createUserListViewModel(it) }

    viewModel<WebViewModel> { createWebViewModel(it) }
}

val networkModule = module {
    // As a factory, every lookup of OkHttpClient builds a new client with its own interceptors and
    // pools; the Retrofit singleton below resolves it only once, so Retrofit uses a single client.
    factory {
        val clientBuilder = OkHttpClient.Builder()
        // Built but never added to the client
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val prefs: SharedPreferences = get()
        val encrypteInterceptor = EncrypteInterceptor(prefs)
        // Application interceptors run in the order they are added, so EncrypteInterceptor sees
        // each outgoing request before DecrypteInterceptor, and responses come back through
        // DecrypteInterceptor first; swapping these two lines reverses both orders.
        clientBuilder.addInterceptor(encrypteInterceptor)

        val decrypteInterceptor = DecrypteInterceptor()
        clientBuilder.addInterceptor(decrypteInterceptor)
        // The three 30-second limits apply separately to each read, write and connect step, with
        // no overall call timeout, so a slow call made of several steps can run longer than 30
        // seconds in total.
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.build()
    }

    single {
        // get() resolves the OkHttpClient factory above, and responses are converted to objects
        // with the Gson instance supplied by provideGson.
        val retrofitBuilder = Retrofit.Builder().client(get())
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
            .baseUrl("https://api.locator.example")
            .build()
        retrofitBuilder
    }

    // A new RetrofitService proxy is made per lookup, but all of them share the singleton Retrofit
    // and therefore the same client and converter.
    factory {
        val retrofit: Retrofit = get()
        retrofit.create(RetrofitService::class.java)
    }

}
