package com.lanbenix.languagepicker.activity

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * The first-run language picker: a list of languages; tapping one applies it to the app, saves it
 * and closes the picker.
 */
class LanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val saved = savedLanguage(this)
        val list = ListView(this).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(
                this@LanguageActivity, android.R.layout.simple_list_item_single_choice,
                LANGUAGES.map { Locale.forLanguageTag(it).let { locale -> locale.getDisplayName(locale) } }
            )
            setItemChecked(LANGUAGES.indexOf(saved).coerceAtLeast(0), true)
            setOnItemClickListener { _, _, position, _ ->
                select(LANGUAGES[position])
            }
        }
        setContentView(list)
    }

    private fun select(tag: String) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, tag).apply()
        apply(this, tag)
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val PREFS = "language_picker"
        private const val KEY_LANGUAGE = "language"
        val LANGUAGES = listOf("en", "es", "fr", "de", "pt", "vi", "hi", "ja")

        fun savedLanguage(context: Context): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)

        /** Makes the language the default for the app's resources. */
        @Suppress("DEPRECATION")
        fun apply(context: Context, tag: String) {
            val locale = Locale.forLanguageTag(tag)
            Locale.setDefault(locale)
            val resources = context.applicationContext.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
