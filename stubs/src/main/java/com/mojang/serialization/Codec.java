/* Stand-in for Mojang's Codec: the stand-in saves nothing, so a codec only marks data as saved. */
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
