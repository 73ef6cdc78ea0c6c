// Stand-in for Velocity's API.
package com.velocitypowered.api.command;

import java.util.Collection;

public interface CommandMeta {
    Collection<String> getAliases();
    interface Builder {
        Builder aliases(String... aliases);
        Builder plugin(Object plugin);
        CommandMeta build();
    }
}
