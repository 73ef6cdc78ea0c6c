// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy;

import java.util.concurrent.CompletableFuture;

public interface ConnectionRequestBuilder {
    CompletableFuture<?> connect();
}
