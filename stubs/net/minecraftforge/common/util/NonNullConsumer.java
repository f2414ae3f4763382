// Stand-in (stubs/) for Forge 43: a consumer of a value that is never null. Not Forge's code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {

    void accept(T value);
}
