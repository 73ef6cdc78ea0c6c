// Stand-in for Velocity's API.
package com.velocitypowered.api.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Velocity's Subscribe also has an order element; this stub has none.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
