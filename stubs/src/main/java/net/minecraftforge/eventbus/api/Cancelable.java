// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.Cancelable: plain, only what legendarymod uses.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Inherited
public @interface Cancelable {}
