/**
 * Parameters in this package default to non-null, and ignored return values are flagged.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.graph;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
