// Stand-in for Mojang DataFixerUpper com.mojang.datafixers.kinds.K1: marker of a one-argument kind.
package com.mojang.datafixers.kinds;

public interface K1 {}
