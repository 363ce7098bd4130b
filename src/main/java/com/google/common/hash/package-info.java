/**
 * Errorprone flags any call in this package whose return value is ignored.
 */
@PackageDefaults
@CheckReturnValue
package com.google.common.hash;

import defaults.PackageDefaults;

import com.google.errorprone.annotations.CheckReturnValue;
