// Stand-in for Mojang DataFixerUpper com.mojang.serialization.Codec: decodes Gson JSON only, as far as the mod's loot-modifier codec needs.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /** Host-only: the game decodes through DynamicOps; this stand-in reads Gson trees. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
