/*
 * Gives provider sign-in its client id, redirect URI and theme through two single-instance
 * holders.
 */
package flowconfig

import com.norretec.mythings.R

/** What a provider sign-in is set up with: the app's client id (the older sign-in's) and its look. */
object FlowConfig {
    class Options private constructor() {
        fun clientId() = "YOUR_CLIENT_ID"

        fun redirectUri() = "com.norretec.mythings:/oauth2redirect"

        companion object {
            /**
             * Java also sees this as a static getInstance().
             */
            @JvmStatic
            val instance = Options()
        }
    }

    class Defaults private constructor() {
        /**
         * The theme resource for the sign-in screens.
         */
        fun theme() = R.style.AppTheme

        companion object {
            @JvmStatic
            val instance = Defaults()
        }
    }
}
