/*
 * Provides the one shared logger, named okio.Okio, used for warnings such as failed socket closes.
 */
package io.okio;

import java.util.logging.Logger;

public abstract class Logging {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
