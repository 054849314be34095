package com.lanberex.findnow.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.evtetra.sdk.ui.custom_views.edit_text.VKPinEditText
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.host.AppHost
import com.lanberex.findnow.host.StubBackend
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.view.activity.main.MainActivity
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.desk360.ui.Desk360TicketActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Sign-up and log-in by phone verification, the own profile with its photo, log-out and the deletion request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class ProfileJobsTest {
    private val host = AppHost(File("target/screens/profile"))

    private fun start() {
        StubBackend.start()
        host.launch()
        host.settle(10000)
    }

    /** From the create-profile screen: the verification of the number by SMS code (tap names the button). */
    private fun verify(tap: String, national: String) {
        if (host.find(tap) == null) host.perform("tap profileFragment")
        host.perform("tap $tap")
        host.perform("type etPhoneNumber $national")
        host.perform("tap clContinueButton")
        host.perform("tap SMS")
        val issued = JsonParser.parseString(StubBackend.call("GET", "/_stub/otp?msisdn=1$national", null)).asJsonObject
        (host.find("edtOtpCode") as VKPinEditText).setCopyText(issued["code"].asString)
        host.perform("tap btnContinue")
        host.settle(3000)
    }

    private fun saveProfile(name: String, surname: String, mail: String) {
        host.perform("type tv_new_name $name")
        host.perform("type tv_new_last $surname")
        host.perform("type tv_new_mail $mail")
        host.perform("tap btn_save_profile")
        host.settle(2000)
    }

    private val main get() = host.current() as MainActivity

    private fun cachedUser(): ProfileData? =
        main.cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))

    private fun shown(): Fragment = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun signUpAndCreateTheProfileWithAPhotoFromTheGalleryThenTheCamera() {
        start()
        verify("btn_create_profile", "2025550201")
        assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
        assertEquals("+12025550201", main.cacheManager.getSyncData("user_phone", ""))

        // Android 13 and later grant photos through READ_MEDIA_IMAGES; the older storage permissions are refused there
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        host.perform("tap iv_photo")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Add photo", "Take photo", "Choose from library")))
        host.perform("tap tv_gallery")
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picture = File(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), "picked.jpg")
        FileOutputStream(picture).use {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val uri = FileProvider.getUriForFile(main, "com.lanberex.findnow.fileProvider", picture)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        host.settle(4000)

        saveProfile("Ada", "Lovelace", "ada@example.com")
        assertTrue(host.fragments().toString(), host.fragments().contains("ProfileFragment"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Ada Lovelace", "0")))
        val avatar = cachedUser()!!.profile!!.avatar!!
        assertTrue(avatar, avatar.startsWith(StubBackend.start() + "/_images/"))
        // the server keeps the compressed picture: a JPEG no larger than the app's limit
        val stored = java.net.URL(avatar).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        assertTrue(stored.width in 1..1600 && stored.width < 1600)

        // delete photo from the edit screen
        host.perform("tap tv_name")
        host.perform("tap iv_photo")
        host.perform("tap tv_delete_photo")
        assertEquals("", cachedUser()!!.profile!!.avatar.orEmpty())

        // a new photo from the camera: it writes the picture to the app's file behind the FileProvider address
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(main.packageManager).addActivityIfNotPresent(camera)
        shadowOf(main.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        host.perform("tap iv_photo")
        host.perform("tap tv_take_photo")
        val capture = shadowOf(main).nextStartedActivityForResult.intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.lanberex.findnow.fileProvider", output.authority)
        main.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null)
        host.settle(3000)
        host.perform("tap btn_save_profile")
        host.settle(2000)
        assertTrue(host.fragments().toString(), host.fragments().contains("ProfileFragment"))
        assertTrue(cachedUser()!!.profile!!.avatar!!.startsWith(StubBackend.start() + "/_images/"))
    }

    @Test
    fun ownProfileCountsLogOutLogInAndDeleteRequest() {
        start()
        verify("btn_create_profile", "2025550202")
        saveProfile("Grace", "Hopper", "grace@example.com")
        assertTrue(host.texts().toString(), host.texts().contains("Grace Hopper"))

        host.perform("tap ll_my_followers")
        assertTrue(host.fragments().toString(), host.fragments().contains("FollowFragment"))
        assertEquals(1, shown().requireArguments().getInt("index"))
        host.perform("back")

        host.perform("tap tv_log_out")
        assertTrue(host.fragments().toString(), host.fragments().contains("SearchFragment"))
        assertNull(cachedUser())
        host.perform("tap profileFragment")
        assertTrue(host.fragments().toString(), host.fragments().contains("CreateProfileFragment"))

        verify("vv_login_click", "2025550202")
        assertTrue(host.fragments().toString(), host.fragments().contains("ProfileFragment"))
        assertTrue(host.texts().toString(), host.texts().contains("Grace Hopper"))
        assertTrue(main.cacheManager.getSyncData("user_phone", "").contains("+12025550202"))

        host.perform("tap tv_delete_account")
        // Desk360's new-ticket screen opens for the account-deletion type the server's static keys name
        val ticket = host.current()!!
        assertEquals(Desk360TicketActivity::class.java, ticket.javaClass)
        assertEquals("7", ticket.intent.getStringExtra(Desk360SDK.EXTRA_TYPE_ID))
    }

    @Test
    fun forbiddenSessionLogInWithoutAccountAndEmptyFields() {
        start()
        // a cached user the server does not know on this device: 403 clears it and asks for verification again
        main.cacheManager.putSyncDataObject("user", Gson().fromJson("{\"profile\":{\"name\":\"Old\",\"surname\":\"User\"}}", ProfileData::class.java))
        main.cacheManager.putSyncData("user_phone", "+12025550299")
        host.perform("tap profileFragment")
        assertTrue(host.fragments().toString(), host.fragments().contains("CreateProfileFragment"))
        assertNull(cachedUser())

        // log-in with a number that has no account: the server's message, and no user is cached
        verify("vv_login_click", "2025550204")
        assertTrue(host.texts().toString(), host.texts().contains("No account was found for this number."))
        assertNull(cachedUser())
        host.perform("tap OK")

        verify("btn_create_profile", "2025550203")
        saveProfile("Alan", "", "")
        assertTrue(host.texts().toString(), host.texts().contains("Please fill in all fields."))
        assertTrue(host.fragments().toString(), host.fragments().contains("NewProfileFragment"))
        assertFalse(cachedUser()?.profile?.name.orEmpty().isNotEmpty())

        // sign-up again with that number while a named profile without a phone is cached: the server refuses
        // it, and the wait ends without a message
        host.perform("tap OK")
        host.perform("back")
        main.cacheManager.putSyncDataObject("user", Gson().fromJson("{\"profile\":{\"name\":\"Alan\"}}", ProfileData::class.java))
        main.cacheManager.putSyncData("user_phone", "null")
        verify("btn_create_profile", "2025550203")
        assertTrue(host.fragments().toString(), host.fragments().contains("CreateProfileFragment"))
        assertFalse(main.loading.isShowing)
    }
}
