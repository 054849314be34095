/*
 * Returns the installed app's version name, looked up through the package manager by package name.
 */
package kairos.core.helper

import android.app.Application

object PackageHelper {

    fun getPackageVersionName(application: Application): String? {
        return application.packageManager?.getPackageInfo(
            application.packageName.toString(), 0
        )?.versionName.toString()
    }
}
