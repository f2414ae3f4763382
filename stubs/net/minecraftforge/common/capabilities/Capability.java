// Stand-in (stubs/) for Forge 43: a kind of capability a block entity may offer. Not Forge's code.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
