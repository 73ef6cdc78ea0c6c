// Stand-in for Velocity's API.
package com.velocitypowered.api.command;

public interface SimpleCommand extends Command {
    void execute(Invocation invocation);
    /**
     * Only source() here; Velocity's Invocation also has alias() and arguments().
     */
    interface Invocation {
        CommandSource source();
    }
}
