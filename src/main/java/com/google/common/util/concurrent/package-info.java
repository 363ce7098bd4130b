/**
 * Concurrency package parameters default to non-null, and discarded return values are flagged.
 */
@javax.annotation.ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CheckReturnValue;
