// Stand-in for Velocity's API.
package com.velocitypowered.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike Velocity, name, version and authors have no defaults here, so all are required.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {
    String id();
    String name();
    String version();
    String[] authors();
}
