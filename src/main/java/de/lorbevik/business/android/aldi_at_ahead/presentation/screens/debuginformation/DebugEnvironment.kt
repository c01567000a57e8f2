package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.EnvironmentConfigEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment

/**
 * The backend environment the app runs against, taken from the build type of AppBuildConfig.
 * The environment is the BuildEnvironment name (TEST1 … MOCK); the label is the name the config
 * files and ids use: PROD is "release", TEST1 "uat", TEST2 "uat2", the others their lowercased name.
 */
object DebugEnvironment {

    val environment: String
        get() = AppBuildConfig.getInstance().buildType.uppercase()

    @JvmStatic
    fun getEnvironmentLabel(): String = when (BuildEnvironment.valueOf(environment)) {
        BuildEnvironment.PROD -> "release"
        BuildEnvironment.TEST1 -> "uat"
        BuildEnvironment.TEST2 -> "uat2"
        else -> environment.lowercase()
    }

    /**
     * The config of the named environment (a BuildEnvironment name, as the debug screen's spinner
     * lists them): the running config's hosts and keys under that build type.
     */
    @JvmStatic
    fun getConfig(name: String): EnvironmentConfigEntity {
        val gson = Gson()
        val config = gson.toJsonTree(AppBuildConfig.getInstance()).asJsonObject
        config.addProperty("BUILD_TYPE", BuildEnvironment.valueOf(name.uppercase()).get())
        return gson.fromJson(config, EnvironmentConfigEntity::class.java)
    }
}
