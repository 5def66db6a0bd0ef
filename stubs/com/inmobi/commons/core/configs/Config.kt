// Stand-in for the InMobi ads SDK's configs (com.inmobi.commons.core.configs), not served by any public
// registry: only the members that BrowserRedirectTimer reads.
package com.inmobi.commons.core.configs

open class Config

class TelemetryConfig(val lpConfig: LpConfig?) : Config() {
    /** Landing-page timings, in milliseconds. */
    class LpConfig(val ebRedirectionInterval: Long, val ebDeeplinkFallbackInterval: Long)
}
