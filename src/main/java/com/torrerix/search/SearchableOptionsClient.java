package com.torrerix.search;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint with an empty body; all behaviour comes from the mixins, which need no
 * registration here.
 */
public class SearchableOptionsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This is the client-side initialization point
	}
}
