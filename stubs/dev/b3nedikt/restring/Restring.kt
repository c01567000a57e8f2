// Stand-in for Restring (dev.b3nedikt.restring, not served by Maven Central): keeps the texts the
// app loads as a map of locale -> key -> text, and answers them in place of the app's string
// resources of the same name. Lookups take the current locale, else any locale of its language.
package dev.b3nedikt.restring

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale
import java.util.WeakHashMap

object Restring {

    private val strings = HashMap<Locale, MutableMap<String, CharSequence>>()
    private val wrapped = WeakHashMap<Resources, Resources>()

    @JvmStatic
    var locale: Locale = Locale.getDefault()

    /** Nothing to set up: the texts are kept in memory and the app loads them on every start. */
    @JvmStatic
    fun init(application: Application) {
    }

    @JvmStatic
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        synchronized(this.strings) {
            this.strings.getOrPut(locale) { HashMap() }.putAll(strings)
        }
    }

    /** A context whose resources answer from the loaded texts first. */
    @JvmStatic
    fun wrapContext(context: Context): Context = object : ContextWrapper(context) {
        override fun getResources(): Resources = wrapResources(context.resources)
    }

    @JvmStatic
    fun wrapResources(base: Resources): Resources {
        if (base is RestringResources) return base
        return synchronized(wrapped) { wrapped.getOrPut(base) { RestringResources(base) } }
    }

    /** The loaded text for the key in the current locale, or null. */
    @JvmStatic
    fun getString(key: String): CharSequence? = synchronized(strings) {
        val current = locale
        strings[current]?.get(key)
            ?: strings.entries.firstOrNull { it.key.language == current.language && it.value.containsKey(key) }?.value?.get(key)
    }

    /** The text of the string resource: the loaded text of its name, else the resource's own. */
    @JvmStatic
    fun getText(resources: Resources, id: Int): CharSequence {
        val key = try {
            resources.getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
        return key?.let { getString(it) } ?: resources.getText(id)
    }
}

/** Resources answering string and text lookups from Restring before the wrapped resources. */
@Suppress("DEPRECATION")
internal class RestringResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    init {
        // This constructor takes the system class loader for drawables named by class in XML (the
        // progress bar's); the framework's own classes load through the loader of this class.
        Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
            .set(this, RestringResources::class.java.classLoader)
    }

    override fun getText(id: Int): CharSequence = Restring.getText(base, id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        try {
            Restring.getText(base, id)
        } catch (e: NotFoundException) {
            def
        }
}
