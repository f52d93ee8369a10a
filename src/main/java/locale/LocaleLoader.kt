/*
 * Holds the Context that DefaultLocaleLoader uses to open bundled assets.
 */
package locale

import android.content.Context

class LocaleLoader(val context: Context)
