package app.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent used to start an activity for result.
     *
     * @param context Context to be used to create the intent.
     * @param input The input value.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result of the started activity to the output value.
     *
     * @param resultCode `resultCode` received in `Activity#onActivityResult()`.
     * @param intent `intent` received in `Activity#onActivityResult()`.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Holds a result that is available without starting an activity.
     */
    class ResultValue<T>(val value: T)

    /**
     * Returns a result available without starting an activity; null by default.
     */
    open fun getSynchronousResult(context: Context, input: I): ResultValue<O>? {
        /**
         * Null means the activity has to be launched; subclasses return a ResultValue to skip
         * launching.
         */
        return null
    }
}
