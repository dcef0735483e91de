/*
 * Activates AppMetrica analytics when the application process starts, using a key read from string
 * resources, then turns on automatic activity tracking.
 */
package dev.telnetix.beachlorn

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.craftium.pink.house.R

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        val config = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
